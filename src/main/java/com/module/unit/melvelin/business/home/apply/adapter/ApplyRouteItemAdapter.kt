/*
 * Renders each route of a travel application as a card of six tappable rows: start date, end date,
 * departure city, arrival cities, business needs and route type. Each bind clears the card and
 * inflates one row per field with buildEditView. Taps go to the listener as a type code plus the
 * route index: 0 after an arrival city tag is removed, 1 for delete, 3 to 8 for the field rows.
 * isCheck is shared by every row; once it is set, required fields that are empty get error
 * styling. isIncompleteInformation validates the routes in order and scrolls the NestedScrollView
 * passed to setScrollView to the first route that fails.
 */
package com.module.unit.melvelin.business.home.apply.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.apply.ApplyInfoItemEntity
import com.base.app.core.model.entity.apply.ApplyRouteItemBean
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.apply.BusinessBudgetSettings
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ToastUtils
import com.custom.util.XUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.SizeJavaUtils
import com.custom.util.java.StrJavaUtil
import com.google.android.flexbox.FlexboxLayout
import com.module.unit.melvelin.R

/**
 * 行程信息
 */
class ApplyRouteItemAdapter(data: MutableList<ApplyRouteItemBean>, private val listener: ((type: Int, pos: Int, adapter: ApplyRouteItemAdapter, isClear: Boolean) -> Unit)?) :
    BaseQuickAdapter<ApplyRouteItemBean, BaseViewHolder>(
        R.layout.u_adapter_apply_route_item, data
    ) {
    /**
     * When true, each required row with no valid value shows its error text and a thicker themed
     * bottom line. isIncompleteInformation sets it and nothing in this class clears it.
     */
    private var isCheck = false

    /**
     * A full refresh is needed because every row's error state depends on this flag.
     */
    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        notifyDataSetChanged()
    }

    /**
     * isClear is true only when a row's clear button is tapped; a plain row tap sends false.
     */
    private fun notifyItemEvent(type: Int, pos: Int, isClear: Boolean = false) {
        listener?.invoke(type, pos, this, isClear)
    }

    override fun convert(holder: BaseViewHolder, item: ApplyRouteItemBean) {
        // Index into data with header views excluded; the listener gets this index to find the
        // route.
        val pos = holder.layoutPosition - headerLayoutCount
        // The holder is kept out of the recycle pool, and each bind rebuilds its rows from
        // scratch.
        holder.setIsRecyclable(false)

        holder.setGone(R.id.ll_delete, data.size > 1)
        // The number is shown only when there are several routes: with three routes the second
        // card gets "2", and a single route passes an empty string.
        holder.setText(
            R.id.tv_route_title,
            ResJavaUtils.getStrX(com.base.app.core.R.string.ItineraryInfo_x, if (data.size > 1) "${pos + 1}" else "") //行程信息
        )
        holder.getView<LinearLayout>(R.id.ll_delete).setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                notifyItemEvent(1, pos)
            }
        }

        val view = holder.getView<LinearLayout>(R.id.ll_apply_info_item_view)
        // Without clearing, every rebind would append a second set of rows.
        view.removeAllViews()

        // Type codes 7 and 8 mark the start and end date rows; the listener and buildEditView rely
        // on these codes.
        val targetStartDate: ApplyInfoItemEntity = ApplyInfoItemEntity(7)
        targetStartDate.title = ResJavaUtils.getStr(com.base.app.core.R.string.StartDate)//开始时间
        targetStartDate.value = item.buildStartDate()
        targetStartDate.isRequired = true
        view.addView(buildEditView(targetStartDate, pos, item))

        val targetEndDate: ApplyInfoItemEntity = ApplyInfoItemEntity(8)
        targetEndDate.title = ResJavaUtils.getStr(com.base.app.core.R.string.EndDate)//结束时间
        targetEndDate.value = item.buildEndDate()
        targetEndDate.isRequired = true
        view.addView(buildEditView(targetEndDate, pos, item))

        val targetDepartCity: ApplyInfoItemEntity = ApplyInfoItemEntity(3)
        targetDepartCity.title = ResJavaUtils.getStr(com.base.app.core.R.string.DepartureCityAddress) //出发城市
        targetDepartCity.value = item.departCity?.nameShow
        targetDepartCity.isRequired = true
        view.addView(buildEditView(targetDepartCity, pos, item))

        // No text value is set; buildEditView draws arrival cities as tags from item.arriveCitys.
        val targetArriveCitys: ApplyInfoItemEntity = ApplyInfoItemEntity(4)
        targetArriveCitys.title = ResJavaUtils.getStr(com.base.app.core.R.string.ArrivalCityAddress) //到达城市
        targetArriveCitys.isRequired = true
        view.addView(buildEditView(targetArriveCitys, pos, item))

        // Read again on every bind; when the settings are null, the budget is not displayed and
        // the row is not required.
        val businessBudget: BusinessBudgetSettings? =
            SettingManage.getInstance().getApplySettings().businessBudgetSettings

        val target5: ApplyInfoItemEntity = ApplyInfoItemEntity(5)
        target5.title = ResJavaUtils.getStr(com.base.app.core.R.string.ApplyTravelNeeds) //商务出行诉求
        target5.value =
            item.buildBusinessTypesStr(businessBudget?.isDisplayBusinessBudget == true)
        target5.isRequired = businessBudget?.isRequiredBusinessBudget == true
        view.addView(buildEditView(target5, pos, item))

        val routeType: ApplyInfoItemEntity = ApplyInfoItemEntity(6)
        routeType.title = ResJavaUtils.getStr(com.base.app.core.R.string.RouteType_1) //行程类型
        routeType.value = item.buildRouteTypeStr()
        // Route type is never required, so it is never flagged as an error.
        routeType.isRequired = false
        view.addView(buildEditView(routeType, pos, item))
    }


    /**
     * 编辑视图
     */
    private fun buildEditView(
        applyInfoItem: ApplyInfoItemEntity,
        pos: Int,
        item: ApplyRouteItemBean
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_apply_info_item, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvValue = view.findViewById<TextView>(R.id.tv_value)
        val flexValue = view.findViewById<FlexboxLayout>(R.id.flex_value)
        val tvErrorValue = view.findViewById<TextView>(R.id.tv_error_value)
        val llClear = view.findViewById<LinearLayout>(R.id.ll_clear)
        val ivArrow = view.findViewById<ImageView>(R.id.iv_arrow)
        val vBottomLine = view.findViewById<View>(R.id.v_bottom_line)

        tvTitle.text = applyInfoItem.title
        tvValue.text = applyInfoItem.value
        flexValue.removeAllViews()

        //到达城市
        val cities: List<CityEntity?> = item.arriveCitys ?: mutableListOf()

        // For arrival cities, the clear button shows when at least one city is chosen and the
        // arrow shows when none is, and the hint is blanked once a tag is present.
        if (applyInfoItem.type == 4) {
            flexValue.isVisible = true
            llClear.isVisible = cities.size > 0
            ivArrow.isVisible = cities.size <= 0
            tvValue.hint = if (cities.size > 0) "" else ResJavaUtils.getStr(com.base.app.core.R.string.RequiredChooseArrivalCityAddressDesc) //请填写到达城市地址
            for (info in cities) {
                flexValue.addView(buildCityTag(info!!) {
                    // The city is removed from the bean directly, and type 0 then tells the host
                    // to refresh.
                    item.arriveCitys?.remove(it)
                    notifyItemEvent(0, pos)
                })
            }
        } else {
            // For the other rows, the clear button and the arrow swap depending on whether the
            // text value is empty.
            flexValue.isGone = true
            tvValue.hint = HsUtil.hintText(1, applyInfoItem.isRequired)
            llClear.isVisible = StrJavaUtil.isNotEmpty(applyInfoItem.value)
            ivArrow.isVisible = StrJavaUtil.isEmpty(applyInfoItem.value)
        }

        // The clear button reports the row's own type with isClear true, so the host can reset
        // that field.
        llClear.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                notifyItemEvent(applyInfoItem.type, pos, true)
            }
        }

        // Always computed. For type 5 it is the bean's business-type error, and for every other
        // row it is "please select" plus the row title.
        val errorValue = buildErrWarn(applyInfoItem, item)
        // Arrival cities fail when the list is empty, and business needs fail when the bean
        // reports an error message. Every other row fails when its value is empty. No row fails
        // before isCheck is set or when it is not required.
        val isError: Boolean =
            isCheck && applyInfoItem.isRequired && when (applyInfoItem.type) {
                4 -> {
                    cities.size == 0
                }

                5 -> {
                    StrJavaUtil.isNotEmpty(errorValue)
                }

                else -> {
                    StrJavaUtil.isEmpty(applyInfoItem.value)
                }
            }

        tvErrorValue.isVisible = isError
        // The text is set even while the view is hidden, so it is ready when the check turns on.
        tvErrorValue.text = errorValue

        vBottomLine.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (isError) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_line
            )
        )
        val lp: ViewGroup.LayoutParams = vBottomLine.layoutParams
        // An error line is 1dp high and a normal line is 0.5dp.
        lp.height = SizeJavaUtils.dp2px(if (isError) 1f else 0.5f)
        vBottomLine.layoutParams = lp

        // A tap on the whole row sends the row type with isClear false, and the host opens the
        // editor for that field.
        view.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                notifyItemEvent(applyInfoItem.type, pos)
            }
        }
        return view
    }

    /**
     * The callback receives the same CityEntity instance that is shown, so the caller can remove
     * that city from the route's list.
     */
    private fun buildCityTag(cityInfo: CityEntity, callBack: ((city: CityEntity) -> Unit)?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_adapter_apply_city_item, null)
        val tvName = view.findViewById<TextView>(R.id.tv_name)

        tvName.text = cityInfo.nameShow
        tvName.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                callBack?.invoke(cityInfo)
            }
        }
        return view
    }

    /**
     * Type 5 reads the budget setting again so that its message matches the required flag used in
     * isIncompleteInformation.
     */
    private fun buildErrWarn(applyInfoItem: ApplyInfoItemEntity, item: ApplyRouteItemBean): String {
        return if (applyInfoItem.type == 5) {
            val businessBudget: BusinessBudgetSettings? =
                SettingManage.getInstance().getApplySettings().businessBudgetSettings
            val isRequired = businessBudget?.isRequiredBusinessBudget == true
            item.errorBusinessTypes(isRequired)
        } else ResJavaUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, applyInfoItem.title)
    }

    /**
     * Set by the host. While it is null, the scroll calls are skipped and anchoring has no visible
     * effect.
     */
    private var scrollX: NestedScrollView? = null
    fun setScrollView(scrollX: NestedScrollView?) {
        this.scrollX = scrollX
    }

    /**
     * Screen Y of the scroll view's top, measured on first use. A value of 0 means it has not been
     * measured yet.
     */
    private var nestedScrollViewTop = 0

    // 每个 item 滚动的距离
    private fun scrollByDistance(dy: Int) {
        // dy is the route's screen Y. If the route sits at 1500 and the top at 200, dValue is
        // 1300; on a 2000px screen, smoothScrollBy then moves 1300 − 500 = 800.
        if (nestedScrollViewTop == 0) {
            val location = IntArray(2)
            scrollX?.getLocationOnScreen(location)
            nestedScrollViewTop = location[1]
        }
        val dValue = dy - nestedScrollViewTop
        scrollX?.fling(dValue)
        scrollX?.smoothScrollBy(0, dValue - XUtils.getScreenHeight(0.25))
    }

    /**
     * If the row at index is not laid out, getViewByPosition yields null. The cast then throws and
     * is caught, so no scroll happens.
     */
    private fun anchor(index: Int = 0) {
        try {
            val v = getViewByPosition(index, R.id.ll_route_view_item) as LinearLayout
            // 每个 item 在屏幕上的位置
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            scrollByDistance(location[1])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 校验行程信息是否不完整
     */
    fun isIncompleteInformation(): Boolean {
        // Turning the check on for all routes marks every missing field, not just the first one
        // found.
        this.isCheck = true
        notifyDataSetChanged()

        // Checks run per route in this order: start, end, departure, arrival, business. The first
        // failure anchors to its route, shows a toast and returns, so later routes are not
        // examined.
        for ((index, it) in data.withIndex()) {
            when {
                // A date of zero or less counts as not chosen.
                it.startDate <= 0 -> {
                    anchor(index)
                    ToastUtils.showShort(
                        ResJavaUtils.getStrX(
                            com.base.app.core.R.string.PleaseSelect_x, ResJavaUtils.getStr(com.base.app.core.R.string.StartDate)
                        )
                    )//请选择开始时间
                    return true
                }

                it.endDate <= 0 -> {
                    anchor(index)
                    ToastUtils.showShort(
                        ResJavaUtils.getStrX(
                            com.base.app.core.R.string.PleaseSelect_x, ResJavaUtils.getStr(com.base.app.core.R.string.EndDate)
                        )
                    )//请选择结束时间
                    return true
                }

                it.departCity == null -> {
                    anchor(index)
                    ToastUtils.showShort(
                        ResJavaUtils.getStrX(
                            com.base.app.core.R.string.PleaseSelect_x, ResJavaUtils.getStr(com.base.app.core.R.string.DepartureCityAddress)
                        )
                    )//请选择出发城市
                    return true
                }

                it.arriveCitys.isNullOrEmpty() -> {
                    anchor(index)
                    ToastUtils.showShort(
                        ResJavaUtils.getStrX(
                            com.base.app.core.R.string.PleaseSelect_x, ResJavaUtils.getStr(com.base.app.core.R.string.ArrivalCityAddress)
                        )
                    )//请选择到达城市
                    return true
                }

                else -> {
                    val businessBudget: BusinessBudgetSettings? =
                        SettingManage.getInstance().getApplySettings().businessBudgetSettings
                    val isRequired = businessBudget?.isRequiredBusinessBudget == true

                    // A non-empty message means the business needs are invalid. Route type is not
                    // validated here.
                    val errBusiness = it.errorBusinessTypes(isRequired)
                    if (StrJavaUtil.isNotEmpty(errBusiness)) {
                        anchor(index)
                        ToastUtils.showShort(errBusiness)
                        return true
                    }
                }
            }
        }

        // Reached only when every route passes all five checks.
        return false
    }
}
