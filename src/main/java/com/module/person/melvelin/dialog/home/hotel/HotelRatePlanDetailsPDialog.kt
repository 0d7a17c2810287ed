/*
 * Shows a bottom-anchored dialog with one hotel room's rate-plan details: an image banner or
 * placeholder, the name and tags, a facilities grid, confirmation and cancellation rules, a price
 * breakdown and a book button. Callers pass a HotelRoomDetailsEntity to setRoomDetails, then call
 * showDialog, which sets the layout and shows the dialog. initData fills every section from that
 * entity and treats a missing entity or list as empty. The facilities grid uses a lazily built
 * FacilitiesAdapter, and updateFacilities switches it between the first 20 items and the full
 * list, with the chevron's rotation serving as the expand state. ratePlanIndex chooses which bed
 * type and price groups are built, and a value above zero also shows the cost section and bottom
 * booking bar.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.VoidAction
import app.image.GlideImageLoader
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.hotel.book.HotelCancelRuleItemEntity
import com.base.app.core.model.entity.hotel.book.HotelFacilityItemEntity
import com.base.app.core.model.entity.hotel.other.HotelRoomDetailsEntity
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.banner.HotelImgRadiusBannerAdapter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.R as WidgetR
import com.custom.widget.containr.MyLinearLayout
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AppPreferences
import com.module.person.melvelin.R
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ratePlanIndex defaults to 0, which hides the cost container and bottom booking bar in initEvent.
 * onConfirm is only invoked from the book button while the room is on sale.
 */
class HotelRatePlanDetailsPDialog(context: Activity, private val ratePlanIndex: Int = 0, private val onConfirm: VoidAction? = null) :
    BaseDialog(context) {

    private val imgView by bindView<View>(R.id.v_img)
    private val imgContainer by bindView<LinearLayout>(R.id.ll_img)
    private val banner by bindView<Banner<String, HotelImgRadiusBannerAdapter>>(R.id.banner)
    private val imgCount by bindView<TextView>(R.id.tv_room_img_count)
    private val roomImage by bindView<ImageView>(R.id.iv_room)
    private val closeButton by bindView<FrameLayout>(R.id.fl_close)
    private val roomName by bindView<TextView>(R.id.tv_room_name)
    private val tagContainer by bindView<FlexboxLayout>(R.id.flex_room_tag_container)
    private val roomInfo by bindView<TextView>(R.id.tv_room_info)
    private val facilitiesContainer by bindView<LinearLayout>(R.id.ll_facilities)
    private val facilitiesList by bindView<RecyclerView>(R.id.rv_facilities)
    private val facilitiesMoreContainer by bindView<LinearLayout>(R.id.ll_facilities_more)
    private val facilitiesMoreText by bindView<TextView>(R.id.tv_facilities_more)
    private val facilitiesMoreIcon by bindView<ImageView>(R.id.iv_facilities_more)

    private val confirmRuleContainer by bindView<LinearLayout>(R.id.ll_confirm_rule)
    private val confirmRuleText by bindView<TextView>(R.id.tv_confirm_rule)
    private val confirmRemakeText by bindView<TextView>(R.id.tv_confirm_remake)

    private val cancelRuleContainer by bindView<LinearLayout>(R.id.ll_cancel_rule)
    private val cancelRuleText by bindView<TextView>(R.id.tv_cancel_rule)
    private val cancelRuleTable by bindView<LinearLayout>(R.id.ll_cancel_rule_table)
    private val cancelRuleTableTitle by bindView<TextView>(R.id.tv_cancel_rule_table_title)
    private val cancelRuleItemsContainer by bindView<LinearLayout>(R.id.ll_cancel_rule_table_item_view)

    private val dateRoomNights by bindView<TextView>(R.id.tv_date_room_nights)
    private val costDetails by bindView<MyLinearLayout>(R.id.ll_cost_details)
    private val costContainer by bindView<LinearLayout>(R.id.ll_cost_container)
    private val bottomBookContainer by bindView<LinearLayout>(R.id.ll_bottom_book)
    private val priceTitle by bindView<TextView>(R.id.tv_price_title)
    private val currencyText by bindView<TextView>(R.id.tv_currency)
    private val priceTotal by bindView<TextView>(R.id.tv_price_total)
    private val smallTitle by bindView<TextView>(R.id.tv_small_title)
    private val bookButton by bindView<TextView>(R.id.tv_book)

    /**
     * Threshold for the collapsed facilities grid: a list longer than this shows only this many
     * items plus the more/less toggle.
     */
    private val maxFacilityCount = 20

    /**
     * Lazy, so the RecyclerView's grid layout manager and adapter are attached on first use, which
     * is the first updateFacilities call from initData.
     */
    private val facilitiesAdapter by lazy { createFacilitiesAdapter() }

    /**
     * Single source for every section. A null value makes every list empty, every price 0.0 and
     * the room name "--".
     */
    private var roomDetails: HotelRoomDetailsEntity? = null

    /**
     * Returns the dialog itself so the call can be chained before showDialog.
     */
    fun setRoomDetails(roomDetails: HotelRoomDetailsEntity?): HotelRatePlanDetailsPDialog {
        this.roomDetails = roomDetails
        return this
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    private var selectedValue: Int? = null

    /**
     * Stores the optional value, sets the rate-plan layout, then shows the dialog.
     */
    fun showDialog(integer: Int? = null) {
        selectedValue = integer
        setContentView(R.layout.p_dialog_hotel_rate_plan_new)
        show()
    }

    override fun initView() {
    }

    override fun setGravity(): Int {
        // Anchors the dialog to the bottom of the screen.
        return Gravity.BOTTOM
    }

    override fun initData() {

        val imgList = roomDetails?.roomImageUrlList ?: ArrayList()

        // Exactly one of the two is visible: the banner container when there are images, the plain
        // image area when there are none.
        imgContainer.visibility = if (imgList.size > 0) View.VISIBLE else View.GONE
        imgView.visibility = if (imgList.size == 0) View.VISIBLE else View.GONE

        if (imgList.size > 0) {
            roomImage.visibility = View.GONE
            banner.visibility = View.VISIBLE
            imgCount.visibility = View.VISIBLE
            // The counter starts at the first page, for example "1/5" for five images.
            imgCount.text = StringUtils.concatNonEmpty("1/${imgList.size}")
            banner.setAdapter(HotelImgRadiusBannerAdapter(imgList, 12))

            banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the counter in step with the banner, so selecting position 2 of 5
                    // shows "3/5".
                    if (imgList.size > 0) {
                        imgCount.text = StringUtils.concatNonEmpty("${position + 1}/${imgList.size}")
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        } else {
            roomImage.visibility = View.VISIBLE
            banner.visibility = View.GONE
            imgCount.visibility = View.GONE
            // With no images, the room image shows the hotel error bitmap both as placeholder and
            // as the loaded resource.
            GlideImageLoader.getInstance().withContext(getActivity()).roundCorners(12, true, false)
                .placeholder(CoreR.mipmap.hotel_error_big)
                .loadResId(roomImage, CoreR.mipmap.hotel_error_big)
        }

        val roomNameText = roomDetails?.roomName
        roomName.text = if (StringUtils.isNotEmpty(roomNameText)) roomNameText else "--"
        roomInfo.text = roomDetails?.roomInfo

        // Clearing first keeps the tag row from growing if initData runs again. The cancel-rule
        // and cost containers below are cleared the same way.
        tagContainer.removeAllViews()
        val tags = roomDetails?.tags ?: ArrayList()
        if (tags.isNotEmpty()) {
            for (tag in tags) {
                val tagView = HsPriceViewFactory.createHotelTagView(getActivity(), tag)
                tagContainer.addView(tagView)
            }
        }

        val facilityList = roomDetails?.facilityList ?: ArrayList()
        facilitiesContainer.visibility = if (facilityList.size > 0) View.VISIBLE else View.GONE
        // Starts collapsed: for a list longer than maxFacilityCount only the first 20 entries are
        // shown.
        updateFacilities(true)

        facilitiesMoreContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // The chevron's rotation is the only record of state. 90 degrees means collapsed,
                // so a tap passes false and expands to the full list, while -90 passes true and
                // collapses again.
                val isOpen = facilitiesMoreIcon.rotation == 90f
                updateFacilities(!isOpen)
            }
        }

        val confirmRuleDesc = roomDetails?.confirmRuleDesc
        confirmRuleText.text = confirmRuleDesc
        // The confirmation section appears only when its description is non-empty. The remark line
        // is always hidden.
        confirmRuleContainer.visibility = if (StringUtils.isNotEmpty(confirmRuleDesc)) View.VISIBLE else View.GONE
        confirmRemakeText.visibility = View.GONE

        val cancelPolicy = roomDetails?.cancelPolicy
        // The cancellation section follows the policy object alone, so a policy with no rules and
        // no description still shows an empty section.
        cancelRuleContainer.visibility = if (cancelPolicy != null) View.VISIBLE else View.GONE

        val cancelRules = cancelPolicy?.cancelRulePolicy ?: ArrayList()
        // The rule table is shown only when there is at least one rule, and its rows are rebuilt
        // from scratch, one view per rule, in list order.
        cancelRuleTable.visibility = if (cancelRules.size > 0) View.VISIBLE else View.GONE
        cancelRuleTableTitle.text = ResourceHelper.getAppString(CoreR.string.BeijingTime)
        cancelRuleItemsContainer.removeAllViews()

        for (rule in cancelRules) {
            val ruleView = createCancelRuleView(rule)
            cancelRuleItemsContainer.addView(ruleView)
        }

        val cancelRuleDesc = cancelPolicy?.cancelRuleDesc ?: ""
        cancelRuleText.text = cancelRuleDesc
        cancelRuleText.visibility = if (StringUtils.isNotEmpty(cancelRuleDesc)) View.VISIBLE else View.GONE

        dateRoomNights.text = roomDetails?.dateRoomNight

        // Missing price fields fall back to 0.0, and the branches below treat any non-positive
        // total as absent.
        val onlinePayTotal = roomDetails?.priceInfo?.onlinePayInfo?.onlinePayTotalPrice ?: 0.0
        currencyText.text = AppPreferences.currencySymbol

        val checkInTotal = roomDetails?.priceInfo?.checkInPayInfo?.checkInPayTotalPrice ?: 0.0
        val modifiedTotal = roomDetails?.priceInfo?.checkInPayInfo?.roomRateInfo?.totalRate ?: 0.0

        // A positive room-rate total selects the "pay at store about" text with the check-in
        // total. Otherwise the text shows the check-in tax price, followed by the local price in
        // parentheses when one is present.
        if (modifiedTotal > 0) {
            smallTitle.text = ResourceHelper.formatResWithString(CoreR.string.PayAtTheStoreAbout_x, TravelUtils.formatPrice(checkInTotal))
        } else {
            val taxPrice = roomDetails?.priceInfo?.checkInPayInfo?.checkInTaxInfo?.price ?: 0.0
            val taxLocalPrice = roomDetails?.priceInfo?.checkInPayInfo?.checkInTaxInfo?.localPrice ?: ""
            val taxText = ResourceHelper.formatResWithString(CoreR.string.PayAtTheStoreTaxesFees_x, TravelUtils.formatPrice(taxPrice))
            val localText = if (StringUtils.isNotEmpty(taxLocalPrice)) " ($taxLocalPrice)" else ""
            smallTitle.text = StringUtils.concatNonEmpty(taxText, localText)
        }

        // The small title needs a positive check-in amount. The else branch below hides it again
        // when there is no online payment.
        smallTitle.visibility = if (checkInTotal > 0) View.VISIBLE else View.GONE

        // Online payment wins. For example, online 500 and check-in 30 shows the online title with
        // 500 and keeps the 30 note visible, while online 0 and check-in 300 shows the store title
        // with 300 and no note.
        if (onlinePayTotal > 0) {
            priceTitle.text = ResourceHelper.getAppString(CoreR.string.OnlinePayment)
            priceTotal.text = StringUtils.formatMoney(onlinePayTotal)
        } else {
            priceTitle.text = ResourceHelper.getAppString(CoreR.string.PayAtTheStoreAbout)
            priceTotal.text = StringUtils.formatMoney(checkInTotal)
            smallTitle.visibility = View.GONE
        }

        // Both the bed type and the price groups depend on ratePlanIndex, and the bed type falls
        // back to an empty string.
        val bedType = roomDetails?.getBedTypeAndRoom(ratePlanIndex) ?: ""
        val priceGroups = roomDetails?.priceInfo?.buildPriceGroups(ratePlanIndex, bedType)

        costDetails.removeAllViews()
        // Each group adds its header view followed by its item views. One total row is appended
        // after all groups, and nothing at all, not even the total, is added when there are no
        // groups.
        if (priceGroups != null && priceGroups.size > 0) {
            for (group in priceGroups) {
                val groupView = HsPriceViewFactory.createPriceGroupView(context, group)
                costDetails.addView(groupView)

                val items = group.itemList
                if (items != null && items.size > 0) {
                    for (item in items) {
                        val itemView = HsPriceViewFactory.createPriceItemView(getActivity(), item)
                        costDetails.addView(itemView)
                    }
                }
            }

            val total = roomDetails?.priceInfo?.totalPrice ?: 0.0
            val totalView = HsPriceViewFactory.createTotalPriceView(context, total)
            costDetails.addView(totalView)
        }

        // Read once here. The listener below uses this captured value, and the button's background
        // and label switch between the red "book" and the gray "fully booked" styles.
        val isSale = roomDetails?.isSale == true
        bookButton.setBackgroundResource(if (isSale) CoreR.drawable.bg_btn_red else CoreR.drawable.bg_btn_gray)
        bookButton.text = ResourceHelper.getAppString(if (isSale) CoreR.string.Book_2 else CoreR.string.FullyBooked)
        bookButton.visibility = if (roomDetails?.isIntl == true) View.VISIBLE else View.VISIBLE

        bookButton.setOnClickListener {
            if (isSale) {
                onConfirm?.invoke()
                // close shortly after the booking callback
                launch {
                    delay(500L)
                    dismiss()
                }
            }
        }
    }

    override fun initEvent() {
        // Both the cost container and the bottom booking bar are shown only for a rate plan index
        // above zero.
        costContainer.visibility = if (ratePlanIndex > 0) View.VISIBLE else View.GONE
        bottomBookContainer.visibility = if (ratePlanIndex > 0) View.VISIBLE else View.GONE
        facilitiesMoreContainer.visibility = View.GONE

        // 点击关闭按钮时关闭弹窗
        closeButton.setOnClickListener {
            dismiss()
        }
    }

    private fun createCancelRuleView(rule: HotelCancelRuleItemEntity?): View {
        // 加载 item 的布局
        val inflater = LayoutInflater.from(context)
        // Inflating with a null parent means the root's layout_ attributes are not applied.
        // addView then gives the row the container's default layout parameters.
        val itemView = inflater.inflate(R.layout.p_view_hotel_rule_item, null)

        val llRuleItem = itemView.findViewById<LinearLayout>(R.id.ll_rule_item)
        val tvRuleKey = itemView.findViewById<TextView>(R.id.tv_rule_key)
        val tvRuleValue = itemView.findViewById<TextView>(R.id.tv_rule_value)
        val llCurrent = itemView.findViewById<LinearLayout>(R.id.ll_current)

        // 设置当前时间标识
        llRuleItem.setBackgroundResource(if (rule?.isCurrentTime == true) CoreR.drawable.bg_orange_gradient else WidgetR.drawable.bg_transparent)
        llCurrent.visibility = if (rule?.isCurrentTime == true) View.VISIBLE else View.GONE

        // 设置北京时间
        val beiJingTime = rule?.beiJingTime ?: ""
        tvRuleKey.text = beiJingTime

        // 设置取消费用描述
        val cancelFeeDesc = rule?.cancelFeeDesc ?: ""
        tvRuleValue.text = cancelFeeDesc

        // Text turns green_300 when the rule is flagged as a cancellation fee and hs_600
        // otherwise, including for a null rule.
        val isCancelFee = rule?.isCancelFee ?: false
        val color = if (isCancelFee) getColor(WidgetR.color.color_green_300) else getColor(WidgetR.color.color_hs_600)
        tvRuleValue.setTextColor(color)
        return itemView
    }

    private fun createFacilitiesAdapter(): FacilitiesAdapter {
        val adapter = FacilitiesAdapter(java.util.ArrayList())
        val layoutManager = GridLayoutManager(getActivity(), 2)
        facilitiesList.layoutManager = layoutManager

        // Two-column grid: type 1 rows (titles) span both columns, and every other type takes one
        // column, so content items sit two per row under their title.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == 1) 2 else 1
            }
        }

        facilitiesList.adapter = adapter
        return adapter
    }

    /**
     * When true and the list is longer than maxFacilityCount, only the first 20 items are shown,
     * the label offers "see all" and the chevron rests at 90 degrees. When false, the full list is
     * shown with the "pack up" label at -90 degrees. toMutableList hands the adapter its own list
     * rather than the entity's.
     */
    private fun updateFacilities(isShowMore: Boolean) {
        val facilities = roomDetails?.facilityList ?: ArrayList()

        if (isShowMore && facilities.size > maxFacilityCount) {
            val limitedList = facilities.subList(0, maxFacilityCount).toMutableList()
            facilitiesAdapter.setNewData(limitedList)
        } else {
            facilitiesAdapter.setNewData(facilities.toMutableList())
        }

        // The toggle is shown only when there is something to expand, for example 25 facilities
        // but not 20.
        facilitiesMoreContainer.visibility = if (facilities.size > maxFacilityCount) View.VISIBLE else View.GONE
        facilitiesMoreText.text = ResourceHelper.getAppString(if (isShowMore) CoreR.string.SeeAll else CoreR.string.PackUp)
        facilitiesMoreIcon.rotation = if (isShowMore) 90f else -90f
    }

    /**
     * The view type comes from each entity's item type: type 1 inflates the title layout and type
     * 2 the content layout.
     */
    class FacilitiesAdapter(data: MutableList<HotelFacilityItemEntity>) :
        BaseMultiItemQuickAdapter<HotelFacilityItemEntity, BaseViewHolder>(data) {

        init {
            addItemType(1, R.layout.p_adapter_hotel_rate_plan_facilities_title) // 显示标签
            addItemType(2, R.layout.p_adapter_hotel_rate_plan_facilities_new) // 显示内容
        }

        override fun convert(holder: BaseViewHolder, item: HotelFacilityItemEntity) {
            // Both layouts bind the same ids. The logo is visible only on type 1 rows, though an
            // icon URL is loaded into it for every row.
            holder.setVisible(R.id.iv_logo, holder.itemViewType == 1).setText(R.id.tv_name, item.name)

            val logoView = holder.getView<ImageView>(R.id.iv_logo)
            GlideImageLoader.getInstance().withContext(context).loadUrl(logoView, item.iconUrl)
        }
    }
}
