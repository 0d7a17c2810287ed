/*
 * Shows a full-height dialog that lists application orders, lets the user narrow them by code, and
 * turns a tapped book button into a booking. The orders come from setDataList, initData shows them
 * all, and each debounced search entry re-runs filter over that same source list. A book tap
 * fetches the order's details, builds the bookable business types, and either opens booking at
 * once or first asks through ApplyBookDialog. Starting a booking finishes every stacked activity
 * except the main one, and then the host activity.
 */
package com.module.unit.melvelin.dialog.home.apply

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R.string
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.TitleBar
import com.custom.widget.empty.NullView
import com.custom.widget.text.MyEditView
import com.lib.app.core.R.style
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.util.view.ApplyViewBuild
import router.OaNavigator
import app.util.ResourceHelper
import app.util.StringUtils
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApplyQueryItemDialog(activity: Activity, private var applyType: Int) : BaseDialog(activity, true) {
    private val titleBar: TitleBar by bindView(R.id.top_bar_container)
    private val searchView: MyEditView by bindView(R.id.et_search)
    private val recyclerView: RecyclerView by bindView(R.id.rv_container)

    /**
     * Passed to buildUnHandleApplyItemList for every row; it is null if showWithTitle is called
     * with null.
     */
    private var title: String? = null
    /**
     * Unfiltered source list. filter always searches this list, never the adapter's current
     * contents, so clearing the search restores every order.
     */
    private var dataList: MutableList<AuthOrderItemEntity> = ArrayList()

    /**
     * Loaded the first time a row is bound, then shared by all later rows.
     */
    private val bookSettings: BaseSettingsEntity by lazy {
        SettingManage.getInstance().getBookBaseSettings(0, 17)
    }

    fun showWithTitle(title: String? = SettingManage.getApplyCodeTitle()) {
        this.title = title
        setContentView(R.layout.u_dialog_apply_code_query_choose)
        show()
    }

    override fun initView() {
        titleBar.setBackClickListener { dismiss() }
        searchView.bindDebounceListener(this) { s -> filter(s) }
    }

    /**
     * With orders present and a non-empty query, only orders whose code matches are shown;
     * otherwise the full list is shown.
     */
    private fun filter(filterStr: String) {
        if (dataList.isNotEmpty() && StringUtils.isNotEmpty(filterStr)) {
            launch {
                val locale = Locale.getDefault()
                // Matching runs on the IO dispatcher; only the adapter update after withContext
                // touches the views.
                val filterList = withContext(Dispatchers.IO) {
                    dataList.filter { item ->
                        return@filter if (StringUtils.isNotEmpty(item.code)) {
                            // The first test is case-sensitive and the second ignores case: code
                            // "ab12" with query "AB" fails the first test, but "AB12" contains
                            // "AB", so it matches. Orders with an empty code never match.
                            item.code!!.contains(filterStr) ||
                            item.code!!.uppercase(locale).contains(filterStr.uppercase(locale))
                        } else {
                            false
                        }
                    }.toMutableList()
                }
                adapter.setNewData(filterList)
                // The empty view is enabled only once data is set, so a search with no matches
                // shows it instead of a blank list.
                adapter.isUseEmpty = true
                emptyView.showWithRetry()
            }
        } else {
            adapter.setNewData(dataList)
            adapter.isUseEmpty = true
            emptyView.showWithRetry()
        }
    }

    private val emptyView : NullView by lazy {
        NullView(context)
    }

    /**
     * Built on first use, and building it also attaches the RecyclerView's layout manager and
     * adapter. The empty view stays off until filter or initData sets data.
     */
    private val adapter: ItemAdapter by lazy {
        ItemAdapter(ArrayList()).apply {
            setEmptyView(emptyView)
            isUseEmpty = false

            setOnItemChildClickListener { adapter, view, position ->
                ClickDebouncer.checkRapidClick {
                    val entity = getItem(position)
                    if (null != entity && null != view && view.id == R.id.tv_go_book) {
                        loadApplyDetails(entity)
                    }
                }
            }

            this@ApplyQueryItemDialog.recyclerView.layoutManager = LinearLayoutManager(this@ApplyQueryItemDialog.context)
            this@ApplyQueryItemDialog.recyclerView.setHasFixedSize(true)
            this@ApplyQueryItemDialog.recyclerView.isNestedScrollingEnabled = false
            this@ApplyQueryItemDialog.recyclerView.adapter = this
        }
    }

    private inner class ItemAdapter(data: MutableList<AuthOrderItemEntity>) :
        BaseQuickAdapter<AuthOrderItemEntity, BaseViewHolder>(R.layout.u_adapter_apply_code_item, data) {

        init {
            addChildClickViewIds(R.id.tv_go_book)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun convert(holder: BaseViewHolder, item: AuthOrderItemEntity) {
            // The book button shows only for items that are book segments.
            holder.setGone(R.id.tv_go_book, item.isBookSegment)
                .getView<LinearLayout>(R.id.ll_apply_item_container).run {
                    // Rows are recycled, so views left from the previous order must be cleared or
                    // they would pile up.
                    removeAllViews()
                    item.buildUnHandleApplyItemList(title, bookSettings).let { itemList ->
                        if (null != itemList && itemList.size > 0) {
                            for (entity in itemList) {
                                addView(ApplyViewBuild.bulidApplyItemView(this@ItemAdapter.context, entity))
                            }
                        }
                    }
                }
        }
    }

    /**
     * Posts the order code with Type 0 as a JSON body; a loading indicator covers the request and
     * is hidden on success and on failure.
     */
    private fun loadApplyDetails(item : AuthOrderItemEntity?) {
        showLoading()
        retrofit<ApplyOrderDetailsEntity> {
            api {
                val params: MutableMap<String?, Any?> = LinkedHashMap()
                params["Code"] = item?.code
                params["Type"] = 0
                NetHelper.getInstance().apiKt().getOAOrderDetails(TravelUtils.mapToJsonRequestBody(params))
            }
            onSuccess { data ->
                hideLoading()
                handleApplyDetails(item, data.resultData)
            }
            onFailed { error, _ ->
                hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    private fun handleApplyDetails(item : AuthOrderItemEntity?, data: ApplyOrderDetailsEntity) {
        // 构建预订列表，根据单据查询出的详情信息支持同时预订多个业务子单
        val booksList = data.buildBookList(item?.buildApplyBooks(applyType))

        // One entry marked isDirectBooking opens booking with no picker. One entry without that
        // flag, or several entries, go to the picker instead.
        if (booksList.size == 1 && booksList[0].isDirectBooking) {
            startBooking(booksList[0].businessType, data.code)
            return
        }

        // 生成 开始预订的弹窗
        if (booksList.size > 0) {
            // An empty book list falls past both branches and does nothing. The picker's choice
            // goes to the same startBooking as the direct path, with the detail's code.
            ApplyBookDialog(getActivity(), booksList) { type -> startBooking(type, data.code) }
                .showWithTitle(ResourceHelper.getAppString(string.ApplicationForBook))
        }
        return
    }

    private fun startBooking(type : Int, code: String?) {
        // Opens the booking screen for the chosen business type first, and only then closes the
        // apply screens behind it.
        OaNavigator.openTravelApplyQuery(type, code, null, getActivity(), null)

        // 开始预订界面，关闭所有因申请单功能添加的界面
        ActivityStack.getInstance().finishAllExceptMain(context)
        getActivity().finish()
    }

    override fun setAnimation(): Int {
        return style.animation_popup_right
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return super.setCanceledOnTouchOutside()
    }

    override fun setHeight(): Int {
        return super.fullHeight()
    }

    override fun initEvent() {
    }

    override fun initData() {
        // Shows the full list and enables the empty view, so no orders shows the empty state
        // rather than nothing.
        adapter.setNewData(dataList)
        adapter.isUseEmpty = true
        emptyView.showWithRetry()
    }

    /**
     * A null list becomes an empty one, so filter and initData never see null; returns this so
     * calls can be chained.
     */
    fun setDataList(list: MutableList<AuthOrderItemEntity>?): ApplyQueryItemDialog {
        this.dataList = list ?: ArrayList()
        return this
    }
}
