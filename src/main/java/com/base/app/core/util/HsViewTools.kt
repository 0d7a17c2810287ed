/*
 * Builds the Android views for price breakdowns, hotel tags, discount labels and announcement
 * banners, and picks which view in a row should give way to views on its right. Each builder
 * inflates a layout with no parent, fills it from an entity, wires clicks to explain or reminder
 * dialogs (throttled by ClickDelayUtils except on the announcement root) and returns the view for
 * the caller to attach. findTargetViewId runs a first width check, then recurses through
 * nextFindTargetViewId, which uses findSubListByTargetId and findPreViewId to slide the target
 * along viewList. The object holds no fields; the only state carried between steps is the widths
 * it adds to the caller's ViewBean list.
 */
package com.base.app.core.util

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.base.app.core.R
import com.base.app.core.model.entity.ViewBean
import com.base.app.core.model.entity.hotel.other.HotelTagEntity
import com.base.app.core.model.entity.hotel.price.HotelTagPrcieEntity
import com.base.app.core.model.entity.price.HsPriceDetailItemEntity
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.user.ProductTagEntity
import com.base.app.core.util.banner.RemindBannerAdapter
import com.base.app.core.widget.dialog.ProductExplainNewDialog
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.dialog.RemindNewDialog
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.SizeJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.text.MyTextView
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextSpanTools
import com.youth.banner.Banner

/**
 * Stateless holder: every function builds its result from its arguments, so calls may come in any
 * order.
 */
object HsViewTools {

    /**
     * 找到真实的目标布局
     */
    fun findTargetViewId(
        parentWidth: Int,
        viewList: List<Pair<View, Int>>, rightViewList: MutableList<ViewBean>, defaultViewId: Int
    ): Int {
        // dp2px converts to pixels for the current screen, so the padding added below varies with
        // density.
        val dp4 = SizeJavaUtils.dp2px(4F)
        // Widens every right-side ViewBean in place, so the caller's objects keep the extra width
        // after the call, and calling twice with the same list pads them twice.
        rightViewList.forEach {
            it.width += dp4
        }
        // Only the first right-side width is used in this pass; the rest are checked one by one in
        // nextFindTargetViewId.
        val firstOther = rightViewList.getOrNull(0)
        // 筛选出所有再0号视图出现超出边界的view
        val tempFirstList = viewList.map { ViewBean(it.first.id, it.second + (firstOther?.width ?: 0) > parentWidth) }
        // 找到最后一个超出边界的view
        val lastItem = tempFirstList.findLast { it.isBeyond }
        // With no view past the edge, the search starts from defaultViewId; an empty rightViewList
        // marks nothing as beyond, and the recursion then returns at once.
        return nextFindTargetViewId(parentWidth, viewList, rightViewList, 1, lastItem?.viewId ?: defaultViewId)
    }

    /**
     * For right-side item index, looks only at views after the current target, finds the last one
     * whose offset plus that item's width passes parentWidth, and steps back index places from it
     * to get the new target. Example: viewList A,B,C,D with target B and index 1 gives the slice
     * [C,D]; if D is the last one past the edge, stepping back 1 from D's position 3 makes C the
     * new target.
     */
    private fun nextFindTargetViewId(
        parentWidth: Int,
        viewList: List<Pair<View, Int>>,
        rightViewList: MutableList<ViewBean>,
        index: Int,
        targetViewId: Int
    ): Int {
        // Stops once every right-side item has been applied; with a single right-side item the
        // first-pass target comes back unchanged.
        if (index >= rightViewList.size) {
            return targetViewId
        }
        val subList = findSubListByTargetId(targetViewId, viewList, index)
        val otherItem = rightViewList.getOrNull(index)
        val tempFirstList = subList.map { ViewBean(it.first.id, it.second + (otherItem?.width ?: 0) > parentWidth) }
        val lastItem = tempFirstList.findLast { it.isBeyond }
        // If nothing in the slice passes the edge, or stepping back leaves the list, the current
        // target is kept.
        val findValueId = findPreViewId(lastItem?.viewId, viewList, index)?.first?.id ?: targetViewId
        return nextFindTargetViewId(parentWidth, viewList, rightViewList, index + 1, findValueId)
    }

    /**
     * 根据目标ID找到，目标ID以及链表后的LIST
     */
    private fun findSubListByTargetId(targetId: Int?, list: List<Pair<View, Int>>, index: Int = 1): List<Pair<View, Int>> {
        if (targetId == null) {
            return emptyList()
        }
        // Matches by View id, so the first view in the list with that id decides the position.
        var findIndex = list.indexOfFirst { it.first.id == targetId }
        findIndex += index
        return if (findIndex >= 0 && findIndex < list.size) {
            // ArrayList copies the subList so the result does not stay a view backed by the
            // caller's list.
            ArrayList(list.subList(findIndex, list.size))
        } else {
            emptyList()
        }
    }

    /**
     * 找到上一个View
     */
    private fun findPreViewId(targetId: Int?, list: List<Pair<View, Int>>, index: Int = 1): Pair<View, Int>? {
        if (targetId == null) {
            return null
        }
        var findIndex = list.indexOfFirst { it.first.id == targetId }
        findIndex -= index
        return if (findIndex < 0 || findIndex >= list.size) {
            null
        } else {
            list[findIndex]
        }
    }

    /**总费用*/
    fun buildPriceTotal(context: Context, price: Double): View {
        // Inflating with a null parent means the root's own layout_* attributes are not applied
        // until the caller adds it to a container.
        val view = LayoutInflater.from(context).inflate(R.layout.hs_view_price_total, null)
        val tvTotalPrice = view.findViewById<TextView>(R.id.tv_total_price)
        // The price is formatted by HsUtil.showPriceToStr before being put into the TotalPrice_x
        // string.
        tvTotalPrice.text = ResJavaUtils.getStrX(R.string.TotalPrice_x, HsUtil.showPriceToStr(price))
        return view
    }

    /**
     * 价格大标题
     */
    fun buildPriceBigTitle(context: Context, group: HsPriceGroupEntity): View {
        // A group with an empty title gets a spacer layout with a transparent background instead
        // of a header.
        return if (StrJavaUtil.isNotEmpty(group.title)) {
            val view = LayoutInflater.from(context).inflate(R.layout.hs_view_price_big_title, null)
            val tvBigTitle = view.findViewById<TextView>(R.id.tv_big_title)
            val tvTotalCurrency = view.findViewById<TextView>(R.id.tv_total_currency)
            val tvTotalPrice = view.findViewById<TextView>(R.id.tv_total_price)
            tvBigTitle.text = group.title
            // lableType 1 shows the text value as given with no currency; other types build the
            // currency from prefix and a symbol picked by the price's sign, and show the absolute
            // price. Example: prefix empty and price -12.5 asks SPUtil for the negative-price
            // symbol and shows 12.5.
            if (group.lableType == 1) {
                tvTotalCurrency.text = ""
                tvTotalPrice.text = group.value ?: ""
            } else {
                tvTotalCurrency.text = StrJavaUtil.appendTo(group.prefix, SPUtil.getCurrencySymbol(group.price < 0))
                tvTotalPrice.text = StrJavaUtil.doubleToStrPositive(group.price)
            }
            // isRed colors both the currency and the amount with the theme color; otherwise the
            // regular text color is used.
            val redColor = ContextCompat.getColor(
                context,
                if (group.isRed) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_text_0
            )
            tvTotalCurrency.setTextColor(redColor)
            tvTotalPrice.setTextColor(redColor)
            view
        } else {
            LayoutInflater.from(context).inflate(R.layout.hs_view_price_new_title_empty, null).apply {
                this.findViewById<View>(R.id.v_empty_bg).setBackgroundResource(com.custom.widget.R.color.transparent)
            }
        }
    }

    /**
     * 价格小标题
     */
    fun buildPriceItemTitle(context: Activity, groupItem: HsPriceItemEntity?): View {
        // A null or missing details list is treated as empty so the size checks below need no null
        // tests.
        val itemsDetails = groupItem?.itemsDetails ?: ArrayList()
        // The row is built when there is a label or at least one detail; otherwise an empty layout
        // whose line shows only for lableType 1, so a null item gets no line.
        return if (groupItem != null && (StrJavaUtil.isNotEmpty(groupItem.label) || itemsDetails.size > 0)) {
            val view = LayoutInflater.from(context).inflate(R.layout.hs_view_price_new_title, null)
            val llPriceDetailsTitle = view.findViewById<LinearLayout>(R.id.ll_price_details_title)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val llTitleQuestion = view.findViewById<LinearLayout>(R.id.ll_title_question)
            val tvCurrency = view.findViewById<TextView>(R.id.tv_currency)
            val tvPrice = view.findViewById<TextView>(R.id.tv_price)
            tvTitle.text = groupItem.label ?: ""
            if (groupItem.lableType == 1) {
                tvCurrency.text = ""
                tvPrice.text = groupItem.value ?: ""
            } else {
                tvCurrency.text = StrJavaUtil.appendTo(groupItem.prefix, SPUtil.getCurrencySymbol(groupItem.price < 0))
                // Unlike the big title, the unit is appended after the absolute price, e.g. 200
                // with a unit of per night.
                tvPrice.text = StrJavaUtil.appendTo(StrJavaUtil.doubleToStrPositive(groupItem.price), groupItem.priceUnit)
            }
            val redColor = ContextCompat.getColor(
                context,
                if (groupItem.isRed) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_text_0
            )
            tvCurrency.setTextColor(redColor)
            tvPrice.setTextColor(redColor)
            // The question mark appears only when there is explain text; its click opens the
            // explanation with the label as its heading.
            llTitleQuestion.visibility = if (StrJavaUtil.isNotEmpty(groupItem.explain)) View.VISIBLE else View.GONE
            llTitleQuestion.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    ProductExplainNewDialog(context).build(ProductTagEntity(groupItem.label, groupItem.explain))
                }
            }
            // lableType 2 hides the whole title row, while the details below it can still show.
            llPriceDetailsTitle.visibility = if (groupItem.lableType == 2) View.GONE else View.VISIBLE
            val tvTitleMore = view.findViewById<ImageView>(R.id.tv_title_more)
            val llPriceDetailsContainer = view.findViewById<LinearLayout>(R.id.ll_price_details_container)
            // Details start open only when the item is not folded and has details; the arrow shows
            // only when the item is folded and has details, so an unfolded item has no toggle.
            llPriceDetailsContainer.visibility = if (!groupItem.isFold && itemsDetails.size != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            tvTitleMore.visibility = if (groupItem.isFold && itemsDetails.size > 0) View.VISIBLE else View.GONE
            // Clears the container so it ends up holding only the detail rows added below.
            llPriceDetailsContainer.removeAllViews()
            if (itemsDetails.size > 0) {
                itemsDetails.forEach {
                    // Null entries in itemsDetails are skipped.
                    it?.let {
                        llPriceDetailsContainer.addView(buildPriceItemDetails(context, it))
                    }
                }
            }
            // The whole row toggles the details, but only while the arrow is visible. An arrow at
            // 90 degrees turns to -90 and shows the details; any other angle turns to 90 and hides
            // them, so the first tap depends on the angle set by the layout.
            view.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    if (tvTitleMore.visibility == View.VISIBLE) {
                        val isOpen = tvTitleMore.rotation == 90F
                        tvTitleMore.rotation = if (isOpen) -90F else 90F
                        llPriceDetailsContainer.visibility = if (isOpen) View.VISIBLE else View.GONE
                    }
                }
            }
            view
        } else {
            LayoutInflater.from(context).inflate(R.layout.hs_view_price_new_title_empty, null).apply {
                this.findViewById<View>(R.id.v_empty_line).visibility = if (groupItem?.lableType == 1) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 创建价格明细Item
     */
    private fun buildPriceItemDetails(context: Activity, item: HsPriceDetailItemEntity): View {
        val view = LayoutInflater.from(context).inflate(R.layout.hs_view_price_new_details, null)
        val tvSubTitle = view.findViewById<TextView>(R.id.tv_sub_title)
        val llSubTitleQuestion = view.findViewById<LinearLayout>(R.id.ll_sub_title_question)
        val tvSubPrice = view.findViewById<TextView>(R.id.tv_sub_price)
        // A subtitle is appended to the title in parentheses in yellow; with no subtitle only the
        // title is shown.
        if (StrJavaUtil.isNotEmpty(item.subTitle)) {
            TextSpanTools.create(item.title)
                .addTextColorSection("(${item.subTitle})", Colors.color_yellow_300)
                .showIn(tvSubTitle)
        } else {
            tvSubTitle.text = item.title
        }
        tvSubPrice.text = item.value
        llSubTitleQuestion.visibility = if (StrJavaUtil.isNotEmpty(item.explain)) View.VISIBLE else View.GONE
        llSubTitleQuestion.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                ProductExplainNewDialog(context).build(ProductTagEntity(item.title, item.explain))
            }
        }
        return view
    }

    /**
     * Builds a bold gray tag with an optional icon; index above 0 shows the left spacer so the
     * first tag in a row has no leading gap.
     */
    fun buildTag(activity: Context, label: String?, index: Int, isGood: Boolean = false): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.hs_view_hotel_tag_type_1, null)
        val vLeft = view.findViewById<View>(R.id.v_left)
        val llHotelTag = view.findViewById<LinearLayout>(R.id.ll_hotel_tag)
        val ivHotelTag = view.findViewById<ImageView>(R.id.iv_hotel_tag)
        val tvHotelTag = view.findViewById<MyTextView>(R.id.tv_hotel_tag)
        vLeft.visibility = if (index > 0) View.VISIBLE else View.GONE
        tvHotelTag.text = label ?: ""
        ivHotelTag.visibility = if (isGood) View.VISIBLE else View.GONE
        tvHotelTag.setBold(true)
        llHotelTag.setBackgroundResource(R.drawable.bg_tag_type_12)
        tvHotelTag.setTextColor(Color.parseColor(Colors.color_text_80))
        ivHotelTag.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(activity, com.custom.widget.R.color.color_text_80))
        return view
    }

    /**
     * Tag for a HotelTagEntity: tagType 1 is orange, any other type uses the hs_600 color.
     * isWaitTime shows the clock icon, and the info icon and the click-to-explain appear only when
     * desc is non-empty.
     */
    fun buildTag(activity: Activity, label: HotelTagEntity, index: Int, isWaitTime: Boolean = false): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.hs_view_hotel_tag_type_2, null)
        val vLeft = view.findViewById<View>(R.id.v_left)
        val ivTime = view.findViewById<ImageView>(R.id.iv_time)
        val llHotelTag = view.findViewById<LinearLayout>(R.id.ll_hotel_tag)
        val tvHotelTag = view.findViewById<MyTextView>(R.id.tv_hotel_tag)
        val ivHotelTag = view.findViewById<ImageView>(R.id.iv_hotel_tag)
        vLeft.visibility = if (index > 0) View.VISIBLE else View.GONE
        tvHotelTag.text = label.name
        ivTime.visibility = if (isWaitTime) View.VISIBLE else View.GONE
        ivHotelTag.visibility = if (StrJavaUtil.isNotEmpty(label.desc)) View.VISIBLE else View.GONE
        val isOther = label.tagType == 1
        llHotelTag.setBackgroundResource(R.drawable.bg_tag_type_11)
        tvHotelTag.setTextColor(Color.parseColor(if (isOther) Colors.color_orange_300 else Colors.color_hs_600))
        view.setOnClickListener {
            if (StrJavaUtil.isNotEmpty(label.desc)) {
                ClickDelayUtils.isFastDoubleClick {
                    ProductExplainNewDialog(activity).build(ProductTagEntity(label.name, label.desc))
                }
            }
        }
        return view
    }

    /**
     * Standalone hotel tag: tagType 1 gets the orange background, text and icon tint; every other
     * type gets the default style. A tap opens the explanation only when desc is non-empty.
     */
    fun buildHotelTag(activity: Activity, label: HotelTagEntity): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.hs_view_hotel_tag, null)
        val llHotelTag = view.findViewById<LinearLayout>(R.id.ll_hotel_tag)
        val tvHotelTag = view.findViewById<TextView>(R.id.tv_hotel_tag)
        val ivHotelTag = view.findViewById<ImageView>(R.id.iv_hotel_tag)
        tvHotelTag.text = label.name
        ivHotelTag.visibility = if (StrJavaUtil.isNotEmpty(label.desc)) View.VISIBLE else View.GONE
        when (label.tagType) {
            1 -> {
                llHotelTag.setBackgroundResource(R.drawable.bg_tag_type_3)
                tvHotelTag.setTextColor(Color.parseColor(Colors.color_orange_300))
                ivHotelTag.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(activity, com.custom.widget.R.color.color_orange_300))
            }
            else -> {
                llHotelTag.setBackgroundResource(R.drawable.bg_tag_type_2)
                tvHotelTag.setTextColor(Color.parseColor(Colors.color_hs_600))
                ivHotelTag.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(activity, com.custom.widget.R.color.color_hs_80))
            }
        }
        view.setOnClickListener {
            if (StrJavaUtil.isNotEmpty(label.desc)) {
                ClickDelayUtils.isFastDoubleClick {
                    ProductExplainNewDialog(activity).build(ProductTagEntity(label.name, label.desc))
                }
            }
        }
        return view
    }

    /**
     * Newer discount layout with a divider before every tag but the first. Called with two
     * arguments, Kotlin picks the overload below, because a function that needs no default
     * arguments wins, so this one runs only when index is passed.
     */
    fun buildHotelTagPrice(activity: Context, label: HotelTagPrcieEntity, index: Int = 0): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.hs_view_hotel_tag_price_new, null)
        val vLine = view.findViewById<View>(R.id.v_line)
        val tvDiscountVlue = view.findViewById<TextView>(R.id.tv_discount_value)
        tvDiscountVlue.text = label.name
        vLine.visibility = if (index > 0) View.VISIBLE else View.GONE
        return view
    }

    /**
     * Older discount layout: name and desc each hide when empty, so a label with neither shows an
     * empty row.
     */
    fun buildHotelTagPrice(activity: Context, label: HotelTagPrcieEntity): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.hs_view_hotel_tag_price_old, null)
        val tvDiscountKey = view.findViewById<TextView>(R.id.tv_discount_key)
        val tvDiscountValue = view.findViewById<TextView>(R.id.tv_discount_value)
        tvDiscountKey.text = label.name
        tvDiscountKey.visibility = if (StrJavaUtil.isNotEmpty(label.name)) View.VISIBLE else View.GONE
        tvDiscountValue.text = label.desc
        tvDiscountValue.visibility = if (StrJavaUtil.isNotEmpty(label.desc)) View.VISIBLE else View.GONE
        return view
    }

    /**
     * 头部公告
     */
    fun buildHeadRemindViewNew(context: Activity, remindResult: RemindResult?, isShow: Boolean = true): View {
        val view = LayoutInflater.from(context).inflate(R.layout.hs_view_remind_head_new, null)
        val llRemidContainer = view.findViewById<LinearLayout>(R.id.ll_remid_container)
        val bannerRemid = view.findViewById<Banner<RemindEntity, RemindBannerAdapter>>(R.id.banner_remid)
        view.findViewById<ImageView>(R.id.iv_remind).imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, com.custom.widget.R.color.color_yellow_300))
        // A null result or null list counts as no tips, leaving the container hidden and no
        // listeners or dialogs set.
        val travelTips = remindResult?.travelTips ?: ArrayList()
        llRemidContainer.visibility = if (travelTips.size > 0) View.VISIBLE else View.GONE
        if (travelTips.size > 0) {
            bannerRemid?.setAdapter(RemindBannerAdapter(travelTips))
            bannerRemid?.setOrientation(Banner.VERTICAL)
            bannerRemid?.setLoopTime(3000)
            // The tapped item and position are not used; any tap lists every tip, not just the one
            // shown.
            bannerRemid?.setOnBannerListener { data, position ->
                ClickDelayUtils.isFastDoubleClick {
                    if (travelTips.size > 0) {
                        RemindBottomNewDialog(context).withTitle(ResJavaUtils.getStr(R.string.AnnouncementInformation))
                            .showReminders(StrJavaUtil.buildList(travelTips))
                    }
                }
            }
            // The root click goes straight to the dialog without the fast-double-click check used
            // on the banner.
            view.setOnClickListener {
                RemindBottomNewDialog(context).withTitle(ResJavaUtils.getStr(R.string.AnnouncementInformation))
                    .showReminders(StrJavaUtil.buildList(travelTips))
            }
            val showTravelTips = remindResult?.showTravelTips ?: ArrayList()
            if (isShow && showTravelTips.size > 0) {
                RemindNewDialog(context).build(StrJavaUtil.buildList(showTravelTips))
            }
        }
        return view
    }

}
