/*
 * Builds Android views for price breakdowns, hotel tags and travel reminders. Each builder
 * inflates a layout with a null parent, fills it from entity fields and sets click listeners that
 * open explanation or reminder dialogs through ClickDebouncer.checkRapidClick. A price item view
 * puts one detail view per non-null detail entry into a container, and tapping the row folds or
 * unfolds that container by turning an arrow between 90 and -90 degrees. The findOverflow helpers
 * take views paired with their start x and recurse with a growing offset, testing start plus a
 * measured width against a limit x to pick a view id. The object keeps no state between calls.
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
import app.callback.VoidAction
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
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
import com.base.app.core.widget.dialog.ProductExplainDialog
import com.base.app.core.widget.dialog.RemindTipsBottomDialog
import com.base.app.core.widget.dialog.RemindTipsCenterDialog
import com.custom.util.ClickDebouncer
import com.custom.widget.text.MyTextView
import com.lib.app.core.tool.AppPreferences
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

object HsPriceViewFactory {

    /**
     * 点击事件：弹窗  详情
     * */
    fun onPriceDetailClick(activity: Activity, label: HsPriceDetailItemEntity, v: View) {
        // The dialog shows the detail's title and explain text, so it is only useful when explain
        // is set; the question icon that calls this is hidden otherwise.
        ClickDebouncer.checkRapidClick {
            ProductExplainDialog(activity).showProductTag(ProductTagEntity(label.title,label.explain))
        }
    }

    /**
     * 点击事件：展开  更多按钮
     * */
    fun onPriceTitleMoreClick(ivTitleMore: ImageView, llPriceModelContainer: LinearLayout, v: View) {
        ClickDebouncer.checkRapidClick {
            // A hidden arrow means there is nothing to fold, so the tap is ignored. A rotation of
            // exactly 90 marks the folded state: a folded row turns to -90 and shows the
            // container. Any other rotation counts as unfolded, so the row turns to 90 and hides
            // the container.
            if (ivTitleMore.visibility == View.VISIBLE) {
                val isFold = ivTitleMore.rotation == 90f
                ivTitleMore.rotation = if (isFold) -90f else 90F
                llPriceModelContainer.visibility = if (isFold) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 点击事件：弹窗  标题
     * */
    fun onPriceTitleQuestionClick(activity: Activity, label: HsPriceItemEntity, v: View) {
        // Opens the same explanation dialog as a detail tap, but it uses the item's label as the
        // title.
        ClickDebouncer.checkRapidClick {
            ProductExplainDialog(activity).showProductTag(ProductTagEntity(label.label,label.explain))
        }
    }

    /**
     * 加载价格明细view
     * */
    fun createPriceItemView(context: Activity, label: HsPriceItemEntity?, callback: VoidAction? = null): View {
        // A null label or null itemsDetails becomes an empty list, so the size checks below never
        // see null.
        val items: MutableList<HsPriceDetailItemEntity> = label?.itemsDetails ?: mutableListOf()
        // && binds tighter than ||, so the placeholder is used when label is null, or when its
        // text is empty and it has no detail items. A label with text and no items still gets the
        // full row.
        if (label == null || !StringUtils.isNotEmpty(label.label) && items.size <= 0) {
            return LayoutInflater.from(context).inflate(R.layout.hs_view_price_new_title_empty, null).apply {
                val v = findViewById<View>(R.id.v_empty_line)
                // In the placeholder, the divider line is shown only for lableType 1. A null label
                // hides it.
                v.visibility = if (label != null && label.lableType == 1) View.VISIBLE else View.GONE
            }
        }
        val view = LayoutInflater.from(context).inflate(R.layout.hs_view_price_new_title, null).apply {
            val llTitle = findViewById<LinearLayout>(R.id.ll_price_details_title)
            val tvTitle = findViewById<TextView>(R.id.tv_title)
            val llTitleQuestion = findViewById<LinearLayout>(R.id.ll_title_question)
            val tvCurrency = findViewById<TextView>(R.id.tv_currency)
            val tvPrice = findViewById<TextView>(R.id.tv_price)

            tvTitle.text = label.label ?: ""

            // lableType 1 shows the preformatted value with no currency. Any other type builds the
            // currency from prefix and getCurrencyDisplay, which is told whether price is below
            // zero. The price text comes from formatAbsMoney(price) plus priceUnit. For example,
            // price -20 passes true to getCurrencyDisplay.
            if (label.lableType == 1) {
                tvCurrency.text = ""
                tvPrice.text = label.value ?: ""
            } else {
                tvCurrency.text = StringUtils.concatNonEmpty(label.prefix, AppPreferences.getCurrencyDisplay(label.price < 0))
                tvPrice.text = StringUtils.concatNonEmpty(StringUtils.formatAbsMoney(label.price), label.priceUnit)
            }

            // isRed colours the currency and the amount in the theme colour. The title keeps its
            // layout colour.
            val color = ContextCompat.getColor(context, if (label.isRed) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_text_0)
            tvCurrency.setTextColor(color)
            tvPrice.setTextColor(color)

            // The listener is set even when explain is empty, but a GONE view gets no taps.
            llTitleQuestion.visibility = if (StringUtils.isNotEmpty(label.explain)) View.VISIBLE else View.GONE
            llTitleQuestion.setOnClickListener { v ->
                onPriceTitleQuestionClick(context, label, v)
            }
            // lableType 2 hides the whole title row, so only the detail lines show.
            llTitle.visibility = if (label.lableType == 2) {
                View.GONE
            } else {
                View.VISIBLE
            }

            val ivTitleMore = findViewById<ImageView>(R.id.tv_title_more)
            val llPriceModelContainer = findViewById<LinearLayout>(R.id.ll_price_details_container)
            // At first the details show only when the item is not folded and has entries. The
            // arrow shows only when it is folded and has entries. An unfolded item therefore has
            // no arrow, and its root tap does nothing.
            llPriceModelContainer.visibility = if (!label.isFold && items.size != 0) View.VISIBLE else View.GONE
            ivTitleMore.visibility = if (label.isFold && items.size > 0) View.VISIBLE else View.GONE
            // Clears any children the inflated layout brings, so the container holds only the
            // views built here.
            llPriceModelContainer.removeAllViews()
            if (items.isNotEmpty()) {
                items.forEach {
                    // Null entries in itemsDetails are skipped and leave no gap.
                    if (it != null) {
                        val v = createPriceDetailView(context, it, callback)
                        llPriceModelContainer.addView(v)
                    }
                }
            }
            // The tap target is the whole inflated root, not just the arrow. onPriceTitleMoreClick
            // still checks whether the arrow is visible.
            setOnClickListener {
                onPriceTitleMoreClick(ivTitleMore, llPriceModelContainer, it)
            }
        }
        return view
    }

    /**
     * 总价
     * */
    fun createTotalPriceView(context: Context, totalPrice: Double): View {
        return LayoutInflater.from(context).inflate(R.layout.hs_view_price_total, null).apply {
            val tvTotalPrice = findViewById<TextView>(R.id.tv_total_price)
            // The formatted total is put into the TotalPrice_x string resource.
            tvTotalPrice.text = ResourceHelper.formatResWithString(R.string.TotalPrice_x, TravelUtils.formatPrice(totalPrice))
        }
    }

    /**
     * 创建酒店标签的view
     *
     * */
    fun createHotelTagView(activity: Activity, label: HotelTagEntity): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.hs_view_hotel_tag, null)
        val llHotelTag = view.findViewById<LinearLayout>(R.id.ll_hotel_tag)
        val ivHotelTag = view.findViewById<ImageView>(R.id.iv_hotel_tag)
        val tvHotelTag = view.findViewById<TextView>(R.id.tv_hotel_tag)
        tvHotelTag.text = label.name
        // The info icon shows only when desc has text. onHotelTagClick uses the same check, so the
        // tag is tappable only when it shows the icon.
        ivHotelTag.visibility = if (StringUtils.isNotEmpty(label.desc)) View.VISIBLE else View.GONE
        // tagType 1 gets the orange background, text and icon tint. Every other tagType gets the
        // grey style.
        if (label.tagType == 1) {
            llHotelTag.setBackgroundResource(R.drawable.bg_tag_type_3)
            tvHotelTag.setTextColor(Color.parseColor(ColorTokens.orangeBrightAlt))
            ivHotelTag.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, com.custom.widget.R.color.color_orange_300))
        } else {
            llHotelTag.setBackgroundResource(R.drawable.bg_tag_type_2)
            tvHotelTag.setTextColor(Color.parseColor(ColorTokens.greyDeep5))
            ivHotelTag.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, com.custom.widget.R.color.color_hs_80))
        }
        view.setOnClickListener {
            onHotelTagClick(label, activity, it)
        }
        return view
    }

    fun createHotelTagTypeOneView(activity: Context, label: String?, pos: Int, isOverNight: Boolean = false): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.hs_view_hotel_tag_type_1, null)
        val v = view.findViewById<View>(R.id.v_left)
        val llHotelTag = view.findViewById<LinearLayout>(R.id.ll_hotel_tag)
        val ivTime = view.findViewById<ImageView>(R.id.iv_hotel_tag)
        val tvHotelTag = view.findViewById<MyTextView>(R.id.tv_hotel_tag)
        // pos is the tag's index in its row. Only tags after the first get the left spacer.
        v.visibility = if (pos > 0) View.VISIBLE else View.GONE
        tvHotelTag.text = label ?: ""
        ivTime.visibility = if (isOverNight) View.VISIBLE else View.GONE
        // This tag always uses the bold amber style with no tag type. isOverNight only shows or
        // hides the time icon.
        tvHotelTag.setBold(true)
        llHotelTag.setBackgroundResource(R.drawable.bg_tag_type_12)
        tvHotelTag.setTextColor(Color.parseColor(ColorTokens.amberDeep))
        ivTime.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, com.custom.widget.R.color.color_text_80))
        return view
    }

    fun createHotelTagTypeTwoView(activity: Activity, label: HotelTagEntity, pos: Int,  isOverNight: Boolean = false): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.hs_view_hotel_tag_type_2, null)
        val v = view.findViewById<View>(R.id.v_left)
        val ivTime = view.findViewById<ImageView>(R.id.iv_time)
        val llHotelTag = view.findViewById<LinearLayout>(R.id.ll_hotel_tag)
        val tvHotelTag = view.findViewById<MyTextView>(R.id.tv_hotel_tag)
        val ivHotelTag = view.findViewById<ImageView>(R.id.iv_hotel_tag)

        v.visibility = if (pos > 0) View.VISIBLE else View.GONE
        tvHotelTag.text = label.name
        ivTime.visibility = if (isOverNight) View.VISIBLE else View.GONE
        ivHotelTag.visibility = if (StringUtils.isNotEmpty(label.desc)) View.VISIBLE else View.GONE
        // Unlike createHotelTagView, the tag type here only picks the text colour. The background
        // stays fixed and the info icon keeps its layout tint.
        val isOrange = label.tagType == 1

        llHotelTag.setBackgroundResource(R.drawable.bg_tag_type_11)
        tvHotelTag.setTextColor(Color.parseColor(if (isOrange) ColorTokens.orangeBrightAlt else ColorTokens.greyDeep5))

        view.setOnClickListener {
            onHotelTagTypeTwoClick(label, activity, it)
        }
        return view
    }

    fun createHotelTagPriceView(activity: Context, label: HotelTagPrcieEntity, pos: Int): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.hs_view_hotel_tag_price_new, null)
        val v = view.findViewById<View>(R.id.v_line)
        val tvPriceDiscountValue = view.findViewById<TextView>(R.id.tv_discount_value)
        tvPriceDiscountValue.text = label.name
        // The separator line is shown before every tag except the first (pos 0).
        v.visibility = if (pos > 0) View.VISIBLE else View.GONE
        return view
    }

    /**
     * 点击事件：标签detail
     * */
    private fun onHotelTagClick(label: HotelTagEntity, context: Activity, v: View) {
        // With an empty desc the tap is dropped before the debouncer is called.
        if (StringUtils.isNotEmpty(label.desc)) {
            ClickDebouncer.checkRapidClick {
                ProductExplainDialog(context).showProductTag(ProductTagEntity(label.name,label.desc))
            }
        }
    }

    /**
     * 点击事件：标签detail t2
     * */
    private fun onHotelTagTypeTwoClick(label: HotelTagEntity, context: Activity, v: View) {
        // Same check and dialog as onHotelTagClick, kept as its own handler for the type-two tag.
        if (StringUtils.isNotEmpty(label.desc)) {
            ClickDebouncer.checkRapidClick {
                ProductExplainDialog(context).showProductTag(ProductTagEntity(label.name,label.desc))
            }
        }
    }

    fun createPriceGroupView(context: Context, group: HsPriceGroupEntity): View {
        // A group with a title gets the big title row. A group without one gets the empty
        // placeholder with a transparent background, which only takes up space.
        return if (StringUtils.isNotEmpty(group.title)) {
            LayoutInflater.from(context).inflate(R.layout.hs_view_price_big_title, null).apply {
                val tvTitle = findViewById<TextView>(R.id.tv_big_title)
                val tvSymbol = findViewById<TextView>(R.id.tv_total_currency)
                val tvTotalPrice = findViewById<TextView>(R.id.tv_total_price)
                tvTitle.text = group.title
                // Same rule as createPriceItemView: lableType 1 shows value as given, and other
                // types build the currency from the sign of price and format the amount. No
                // priceUnit is added here.
                if (group.lableType == 1) {
                    tvSymbol.text = ""
                    tvTotalPrice.text = group.value ?: ""
                } else {
                    tvSymbol.text = StringUtils.concatNonEmpty(group.prefix, AppPreferences.getCurrencyDisplay(group.price < 0))
                    tvTotalPrice.text = StringUtils.formatAbsMoney(group.price)
                }

                val color = ContextCompat.getColor(context, if (group.isRed) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_text_0)
                tvSymbol.setTextColor(color)
                tvTotalPrice.setTextColor(color)
            }
        } else {
            LayoutInflater.from(context).inflate(R.layout.hs_view_price_new_title_empty, null).apply {
                val v = findViewById<View>(R.id.v_empty_bg)
                v.setBackgroundResource(com.custom.widget.R.color.transparent)
            }
        }
    }

    /**
     * 价格明细子项
     * */
    fun createPriceDetailView(context: Activity, label: HsPriceDetailItemEntity, callback: VoidAction?): View {
        // itemType 6 uses its own layout. A non-blank value gets a "+" in front ("5" becomes
        // "+5"). Tapping the row runs callback, and nothing happens if callback is null.
        if (label.itemType == 6) {
            return LayoutInflater.from(context).inflate(R.layout.hs_view_price_lxd_details, null).apply {
                val llLxdView = findViewById<LinearLayout>(R.id.ll_lxd_item)
                val tvSubTitle = findViewById<TextView>(R.id.tv_sub_title)
                val tvSubPrice = findViewById<TextView>(R.id.tv_sub_price)
                tvSubTitle.text = label.title
                tvSubPrice.text = if (com.custom.util.StringUtils.hasText(label.value)) {
                    "+${label.value}"
                } else {
                    ""
                }
                llLxdView.setOnClickListener {
                    callback?.invoke()
                }
            }
        }
        return LayoutInflater.from(context).inflate(R.layout.hs_view_price_new_details, null).apply {
            val tvSubTitle = findViewById<TextView>(R.id.tv_sub_title)
            val llSubTitleQuestion = findViewById<LinearLayout>(R.id.ll_sub_title_question)
            val tvSubPrice = findViewById<TextView>(R.id.tv_sub_price)
            // A non-empty subTitle is added after the title in parentheses, in orange, through the
            // span builder. Otherwise the title is set as plain text.
            if (StringUtils.isNotEmpty(label.subTitle)) {
                TextSpanFactory.newBuilder(label.title)
                    .appendColorIdText("(${label.subTitle})", ColorTokens.orangeMain)
                    .applyTo(tvSubTitle)
            } else {
                tvSubTitle.text = label.title
            }
            tvSubPrice.text = label.value

            llSubTitleQuestion.visibility = if (StringUtils.isNotEmpty(label.explain)) View.VISIBLE else View.GONE
            llSubTitleQuestion.setOnClickListener { v ->
                onPriceDetailClick(context, label, v)
            }
        }
    }

    // ==================== findOverflow* 辅助方法 ====================

    fun getSubListFromOffset(viewId: Int?, views: List<Pair<View, Int>>, offset: Int): List<Pair<View, Int>> {
        // A null id gives an empty list. If the id is not found, indexOfFirst returns -1 and
        // target becomes offset-1, so with offset 1 the whole list comes back. Example: ids
        // [a,b,c,d], viewId b, offset 2 gives target 3, so the result is [d]. The result is a new
        // ArrayList, not a view of views.
        viewId ?: return emptyList()
        val startIndex = views.indexOfFirst { it.first.id == viewId }
        val target = startIndex + offset
        if (target !in views.indices) return emptyList()
        return ArrayList(views.subList(target, views.size))
    }

    /**
     * This subtracts the offset where getSubListFromOffset adds it. Example: ids [a,b,c,d], viewId
     * d (index 3), offset 2 gives b. An unknown id or an index below 0 gives null.
     */
    fun getPairAtOffset(viewId: Int?, views: List<Pair<View, Int>>, offset: Int): Pair<View, Int>? {
        viewId ?: return null
        val startIndex = views.indexOfFirst { it.first.id == viewId }
        val target = startIndex - offset
        if (target !in views.indices) return null
        return views[target]
    }

    fun findOverflowViewId(
        startX: Int,
        viewList: List<Pair<View, Int>>,
        rightViewList: List<ViewBean>,
        viewId: Int,
    ): Int {
        // This adds 4dp to every width in rightViewList by changing the passed ViewBeans in place.
        // Calling it again on the same list adds another 4dp.
        val numInt = 4
        val v = DensityUtils.dpToPx(numInt.toFloat())
        rightViewList.forEach {
            it.width = it.width + v
        }
        // The first widened width is the space kept for the offset-0 pass. An empty rightViewList
        // gives 0.
        val firstId = rightViewList.getOrNull(0)?.width ?: 0
        val list = viewList.map {
            val view = it.first
            val childStartX = it.second
            // A view counts as beyond when its start plus that width passes startX. Example:
            // startX 300, width 60, a child at 250 gives 310 > 300, so it is beyond.
            ViewBean((view.id), (childStartX + firstId) > startX)
        }
        // The last beyond view wins. If none is beyond, the given viewId is used, and the
        // recursion starts at offset 1.
        val tmpViewId = list.findLast { it.isBeyond }?.viewId ?: viewId
        return findOverflowViewIdFrom(startX, viewList, rightViewList, 1, tmpViewId)
    }

    fun findOverflowViewIdFrom(
        startX: Int,
        views: List<Pair<View, Int>>,
        childMeasuredWidthList: List<ViewBean>,
        startOffset: Int,
        viewId: Int
    ): Int {
        // Each call raises startOffset by one, so the recursion stops once it reaches the number
        // of widths and returns the current id.
        if (startOffset >= childMeasuredWidthList.size) return viewId
        // Takes the views from viewId's index plus startOffset onward and tests each against the
        // width at index startOffset.
        val rightViews = getSubListFromOffset(viewId, views, startOffset)
        val rightList = rightViews.map {
            val view = it.first
            val childStartX = it.second
            val width = childMeasuredWidthList.getOrNull(startOffset)?.width ?: 0
            ViewBean((view.id), (childStartX + width) > startX)
        }
        // The last beyond view is moved back by startOffset to get the next id. Example: offset 1
        // with d beyond gives c. If none is beyond, or the index goes out of range, the current
        // viewId is kept.
        val tmpViewId = rightList.findLast { it.isBeyond }?.viewId
        val nextViewId = getPairAtOffset(tmpViewId, views, startOffset)?.first?.id ?: viewId
        return findOverflowViewIdFrom(startX, views, childMeasuredWidthList, startOffset + 1, nextViewId)
    }

    /**
     * 创建头部提示
     *
     * */
    fun createRemindHeadView(context: Activity, remindResult: RemindResult?, isUserDialog: Boolean = true): View {
        val view = LayoutInflater.from(context).inflate(R.layout.hs_view_remind_head_new, null)
        val llRemidContainer = view.findViewById<LinearLayout>(R.id.ll_remid_container)
        val bannerRemind = view.findViewById<Banner<RemindEntity, RemindBannerAdapter>>(R.id.banner_remid)
        val ivRemind = view.findViewById<ImageView>(R.id.iv_remind)
        // The reminder icon is always tinted yellow, even when the container is hidden.
        ivRemind.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.custom.widget.R.color.color_yellow_300))
        val travelTips = remindResult?.travelTips ?: mutableListOf()
        // With no travelTips the container is hidden and the banner, its listeners and the centre
        // dialog are all skipped.
        llRemidContainer.visibility = if (travelTips.size > 0) View.VISIBLE else View.GONE
        if (travelTips.size > 0) {
            bannerRemind?.setAdapter(RemindBannerAdapter(travelTips))
            bannerRemind?.setOrientation(Banner.VERTICAL)
            // The banner scrolls through tips vertically every 3000 ms.
            bannerRemind?.setLoopTime(3000)
            bannerRemind?.setOnBannerListener(OnBannerListener<RemindEntity> { data, position ->
                onRemindBannerClick(travelTips, context, data, position)
            })
            // A tap anywhere on the head opens the same bottom dialog as a banner tap.
            view.setOnClickListener { v ->
                onRemindHeadClick(context, travelTips, v)
            }
            val showTravelTips = remindResult?.showTravelTips ?: mutableListOf()
            // A RemindTipsCenterDialog gets the showTravelTips items each time this view is built,
            // and only when isUserDialog is true and that list is not empty.
            if (isUserDialog && showTravelTips.size > 0) {
                RemindTipsCenterDialog(context).setItems(showTravelTips)
            }
        }
        return view
    }

    /**
     * 点击事件：展示提示信息
     * */
    private fun onRemindBannerClick(tips: MutableList<RemindEntity>, context: Activity, data: RemindEntity, pos: Int) {
        // The tapped item and its position are not used; the dialog always lists all tips.
        ClickDebouncer.checkRapidClick {
            if (tips.size > 0) {
                RemindTipsBottomDialog(context).withTitle(ResourceHelper.getAppString(R.string.AnnouncementInformation)).showItems(tips)
            }
        }
    }

    /**
     * 点击事件：展示提示信息
     * */
    private fun onRemindHeadClick(context: Activity, tips: MutableList<RemindEntity>, v: View) {
        // No size check here, because this listener is only attached when tips is not empty.
        ClickDebouncer.checkRapidClick {
            RemindTipsBottomDialog(context).withTitle(ResourceHelper.getAppString(R.string.AnnouncementInformation)).showItems(tips)
        }
    }
}
