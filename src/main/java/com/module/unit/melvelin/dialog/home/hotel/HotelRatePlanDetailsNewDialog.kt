/*
 * Shows a hotel room rate plan as a bottom dialog at 80% of the screen height. It fills in room
 * images, name, tags, facilities, confirmation and cancellation rules, a price breakdown and a
 * book button. Callers pass the room with setRoomDetails and then call showDialog, which stores
 * the booking permission, sets the layout and shows the dialog. initData reads only the stored
 * roomDetails and permission fields. initEvent hides the cost and book sections unless
 * ratePlanType is positive, and layoutMode 3 or 4 makes the dialog scroll to the confirmation or
 * cancellation rules once the layout is ready.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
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
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.banner.HotelImgRadiusBannerAdapter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.containr.MyLinearLayout
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AppPreferences
import com.module.unit.melvelin.R
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ratePlanType controls whether prices and booking appear and is passed on to build the bed text
 * and price groups. layoutMode chooses a rule section to scroll to. onConfirm runs only when a
 * bookable room's book button is tapped.
 */
class HotelRatePlanDetailsNewDialog(context: Activity, private val ratePlanType: Int = 0, private val layoutMode: Int = 0, private val onConfirm: VoidAction? = null) : BaseDialog(context) {
    /**
     * Room data; it may be null, in which case each section falls back to empty lists, "--" or
     * zero prices.
     */
    private var roomDetails: HotelRoomDetailsEntity? = null
    /**
     * Permission value checked with PermissionsManage.canBook to decide whether the book button is
     * shown.
     */
    private var permission: Int? = null

    val nestedScrollView: NestedScrollView by bindView(R.id.nested_scroll_view)
    private val v_img: View by bindView(R.id.v_img)
    private val img_layout: LinearLayout by bindView(R.id.ll_img)
    private val banner: Banner<String, HotelImgRadiusBannerAdapter> by bindView(R.id.banner)
    private val tv_room_img_count: TextView by bindView(R.id.tv_room_img_count)
    private val iv_room: ImageView by bindView(R.id.iv_room)
    private val img_close: FrameLayout by bindView(R.id.fl_close)
    private val tv_room_name: TextView by bindView(R.id.tv_room_name)
    private val fl_room_tag_container: FlexboxLayout by bindView(R.id.flex_room_tag_container)
    private val tv_room_info: TextView by bindView(R.id.tv_room_info)
    private val ll_facilities: LinearLayout by bindView(R.id.ll_facilities)
    private val facilities_recycler: RecyclerView by bindView(R.id.rv_facilities)
    private val ll_facilities_more: LinearLayout by bindView(R.id.ll_facilities_more)
    private val tv_facilities_more: TextView by bindView(R.id.tv_facilities_more)
    private val iv_facilities_more: ImageView by bindView(R.id.iv_facilities_more)
    private val ll_confirm_rule: LinearLayout by bindView(R.id.ll_confirm_rule)
    private val tv_confirm_rule: TextView by bindView(R.id.tv_confirm_rule)
    private val tv_confirm_remake: TextView by bindView(R.id.tv_confirm_remake)
    private val ll_cancel_rule: LinearLayout by bindView(R.id.ll_cancel_rule)
    private val tv_cancel_rule: TextView by bindView(R.id.tv_cancel_rule)
    private val ll_cancel_rule_table: LinearLayout by bindView(R.id.ll_cancel_rule_table)
    private val tv_cancel_rule_table_title: TextView by bindView(R.id.tv_cancel_rule_table_title)
    private val ll_cancel_rule_table_item_view: LinearLayout by bindView(R.id.ll_cancel_rule_table_item_view)
    private val tv_date_room_nights: TextView by bindView(R.id.tv_date_room_nights)
    private val ll_cost_details: MyLinearLayout by bindView(R.id.ll_cost_details)
    private val ll_cost_container: LinearLayout by bindView(R.id.ll_cost_container)
    private val ll_bottom_book: LinearLayout by bindView(R.id.ll_bottom_book)
    private val tv_price_title: TextView by bindView(R.id.tv_price_title)
    private val tv_currency: TextView by bindView(R.id.tv_currency)
    private val tv_price_total: TextView by bindView(R.id.tv_price_total)
    private val tv_small_title: TextView by bindView(R.id.tv_small_title)
    private val bookText: TextView by bindView(R.id.tv_book)

    /**
     * On first access this also gives the list a two-column grid and attaches the adapter, so the
     * RecyclerView is only set up once something uses the adapter.
     */
    val facilitiesAdapter by lazy { FacilitiesAdapter(ArrayList()).also { adapter ->
        val manager = GridLayoutManager(getActivity(), 2)
        facilities_recycler.layoutManager = manager
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items of type 1 are titles and take the full row. For example, a title followed
                // by three facilities gives one full-width row, then two rows of at most two
                // items.
                return if (adapter.getItemViewType(position) == 1) 2 else 1
            }
        }
        facilities_recycler.adapter = adapter
    } }

    /**
     * Number of facilities shown while the list is collapsed; a longer list gets the See All
     * toggle.
     */
    private val facilityPreviewCount = 20

    override fun initData() {
        val roomImageUrlList = roomDetails?.roomImageUrlList ?: ArrayList()
        // The image block and the v_img view are always opposite: one is visible exactly when the
        // other is gone.
        img_layout.visibility = if(roomImageUrlList.isNotEmpty()) View.VISIBLE else View.GONE
        v_img.visibility = if(roomImageUrlList.isEmpty()) View.VISIBLE else View.GONE

        if (roomImageUrlList.isNotEmpty()) {
            iv_room.visibility = View.GONE
            banner.visibility = View.VISIBLE
            tv_room_img_count.visibility = View.VISIBLE
            // The counter starts on the first page, so five images show "1/5".
            tv_room_img_count.text = StringUtils.concatNonEmpty("1/" + roomImageUrlList.size)

            banner.setAdapter(HotelImgRadiusBannerAdapter(roomImageUrlList, 12))
            banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    if (roomImageUrlList.isNotEmpty()) {
                        // Pages are zero-based, so position 2 out of five images shows "3/5".
                        tv_room_img_count.text = StringUtils.concatNonEmpty((position + 1).toString() + "/" + roomImageUrlList.size)
                    }
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
        } else {
            iv_room.visibility = View.VISIBLE
            banner.visibility = View.GONE
            tv_room_img_count.visibility = View.GONE
            val errorRes = CoreR.mipmap.hotel_error_big
            // With no images, the error drawable is used both as the placeholder and as the loaded
            // image, with a corner radius of 12.
            GlideImageLoader.instance().withContext(getActivity()).roundCorners(12, true, false).placeholder(errorRes).loadResId(iv_room, errorRes)
        }
        tv_room_name.text = if (StringUtils.isNotEmpty(roomDetails?.roomName)) roomDetails?.roomName else "--"
        tv_room_info.text = roomDetails?.roomInfo

        // Views are cleared before adding, so running this again does not duplicate tags.
        fl_room_tag_container.removeAllViews()
        (roomDetails?.tags ?: ArrayList()).forEach { tag ->
            fl_room_tag_container.addView(HsPriceViewFactory.createHotelTagView(getActivity(), tag))
        }

        val facilities = roomDetails?.facilityList ?: ArrayList()
        ll_facilities.visibility = if (facilities.isNotEmpty()) View.VISIBLE else View.GONE

        // The facility list starts collapsed.
        updateFacilities(true)
        ll_facilities_more.setOnClickListener { ClickDebouncer.checkRapidClick {
            // A rotation of 90 means collapsed, so a tap expands the list; any other rotation
            // collapses it. ClickDebouncer filters rapid repeat taps.
            updateFacilities(iv_facilities_more.rotation != 90f)
        } }

        tv_confirm_rule.text = roomDetails?.confirmRuleDesc
        ll_confirm_rule.visibility = if (StringUtils.isNotEmpty(roomDetails?.confirmRuleDesc)) View.VISIBLE else View.GONE
        tv_confirm_remake.visibility = View.GONE

        // The cancellation section shows whenever a cancelPolicy object exists, even if it has no
        // rules and no description.
        ll_cancel_rule.visibility = if (roomDetails?.cancelPolicy != null) View.VISIBLE else View.GONE
        val cancelRules = roomDetails?.cancelPolicy?.cancelRulePolicy ?: ArrayList()
        ll_cancel_rule_table.visibility = if (cancelRules.isNotEmpty()) View.VISIBLE else View.GONE
        tv_cancel_rule_table_title.text = ResourceHelper.getAppString(CoreR.string.BeijingTime)
        ll_cancel_rule_table_item_view.removeAllViews()
        cancelRules.forEach { item ->
            ll_cancel_rule_table_item_view.addView(createRuleItemView(item))
        }

        val cancelDesc = roomDetails?.cancelPolicy?.cancelRuleDesc ?: ""
        tv_cancel_rule.text = cancelDesc
        tv_cancel_rule.visibility = if (StringUtils.isNotEmpty(cancelDesc)) View.VISIBLE else View.GONE

        // This runs after the rule sections have their visibility set, because
        // scrollToRulesSection skips a target that is hidden.
        scrollToRulesSection()

        tv_date_room_nights.text = roomDetails?.dateRoomNight

        val onlinePayPrice = roomDetails?.priceInfo?.onlinePayInfo?.onlinePayTotalPrice ?: 0.0
        tv_currency.text = AppPreferences.currencySymbol
        val checkInTotalPrice = roomDetails?.priceInfo?.checkInPayInfo?.checkInPayTotalPrice ?: 0.0
        // If the room rate has a positive total, the subtitle shows the approximate pay-at-store
        // total. Otherwise it shows taxes and fees, with the local price in parentheses when one
        // is present.
        if ((roomDetails?.priceInfo?.checkInPayInfo?.roomRateInfo?.totalRate ?: 0.0) > 0) {
            tv_small_title.text = ResourceHelper.formatResWithString(CoreR.string.PayAtTheStoreAbout_x, TravelUtils.formatPrice(checkInTotalPrice))
        } else {
            val price = roomDetails?.priceInfo?.checkInPayInfo?.checkInTaxInfo?.price ?: 0.0
            val localPrice = roomDetails?.priceInfo?.checkInPayInfo?.checkInTaxInfo?.localPrice ?: ""
            tv_small_title.text = StringUtils.concatNonEmpty(ResourceHelper.formatResWithString(CoreR.string.PayAtTheStoreTaxesFees_x, TravelUtils.formatPrice(price)), if (StringUtils.isNotEmpty(localPrice)) " ($localPrice)" else "")
        }
        // The subtitle is shown only when the pay-at-store total is positive; the branch below can
        // still hide it.
        tv_small_title.visibility = if (checkInTotalPrice > 0) View.VISIBLE else View.GONE

        // A positive online price takes the main price line. Otherwise the pay-at-store total
        // moves there and the subtitle is hidden so the same amount is not shown twice.
        if (onlinePayPrice > 0) {
            tv_price_title.text = ResourceHelper.getAppString(CoreR.string.OnlinePayment)
            tv_price_total.text = StringUtils.formatMoney(onlinePayPrice)
        } else {
            tv_price_title.text = ResourceHelper.getAppString(CoreR.string.PayAtTheStoreAbout)
            tv_price_total.text = StringUtils.formatMoney(checkInTotalPrice)
            tv_small_title.visibility = View.GONE
        }

        val bedTypeAndRoom = roomDetails?.getBedTypeAndRoom(ratePlanType) ?: ""
        val priceGroups = roomDetails?.priceInfo?.buildPriceGroups(ratePlanType, bedTypeAndRoom)
        ll_cost_details.removeAllViews()
        // The total row is added only after at least one price group, so a room without groups
        // shows an empty cost section.
        if (priceGroups != null && priceGroups.isNotEmpty()) {
            priceGroups.forEach { group ->
                ll_cost_details.addView(HsPriceViewFactory.createPriceGroupView(context, group))
                group.itemList?.forEach { item ->
                    ll_cost_details.addView(HsPriceViewFactory.createPriceItemView(getActivity(), item))
                }
            }
            val total = roomDetails?.priceInfo?.totalPrice ?: 0.0
            ll_cost_details.addView(HsPriceViewFactory.createTotalPriceView(context, total))
        }

        // A null room or a null isSale both count as not bookable.
        val canBook = roomDetails?.isSale == true
        bookText.setBackgroundResource(if (canBook) CoreR.drawable.bg_btn_red else CoreR.drawable.bg_btn_gray)
        bookText.text = ResourceHelper.getAppString(if (canBook) CoreR.string.Book_2 else CoreR.string.FullyBooked)
        // International rooms check permission type 11 and others type 2. INVISIBLE keeps the
        // button's space in the layout.
        val permissionType = if (roomDetails?.isIntl == true) 11 else 2
        bookText.visibility = if (PermissionsManage.canBook(permissionType, permission)) View.VISIBLE else View.INVISIBLE

        // Tapping an unbookable room does nothing. Otherwise onConfirm runs first, and the dialog
        // closes 500 ms later.
        bookText.setOnClickListener { if (canBook) {
            onConfirm?.invoke(); launch { delay(500); dismiss() }
        } }
    }

    override fun initEvent() {
        // With the default ratePlanType of 0, both the cost details and the bottom book bar are
        // hidden.
        ll_cost_container.visibility = if (ratePlanType > 0) View.VISIBLE else View.GONE
        ll_bottom_book.visibility = if (ratePlanType > 0) View.VISIBLE else View.GONE
        // The toggle starts hidden; updateFacilities shows it again when there are more than
        // facilityPreviewCount items.
        ll_facilities_more.visibility = View.GONE
        img_close.setOnClickListener { dismiss() }
    }

    override fun initView() {}

    /**
     * Only layoutMode 3 (confirmation rule) and 4 (cancellation rule) have a target; other modes
     * leave the scroll position alone.
     */
    fun scrollToRulesSection() {
        val targetLayout = when (layoutMode) {
            3 -> ll_confirm_rule
            4 -> ll_cancel_rule
            else -> null
        }

        if (targetLayout == null || targetLayout.visibility != View.VISIBLE) return

        // Posting waits for layout to finish, so the views' top offsets are measured before they
        // are used.
        nestedScrollView.post {
            scrollToView(targetLayout)
        }
    }

    // Adds up the view's offsets within its parents until the scroll view is reached
    private fun scrollToView(targetView: View) {
        var position = 0
        var view: View = targetView
        // Each step adds the view's top and moves up to its parent. For example, a rule layout at
        // top 40 inside a container at top 300, directly inside the scroll view, gives 340. The
        // walk also stops at the root if the scroll view is never found.
        while (view != nestedScrollView && view.parent is View) {
            position += view.top
            view = view.parent as View
        }
        nestedScrollView.smoothScrollTo(0, position)
    }

    /**
     * Returns this so it can be chained with showDialog; passing null makes every section fall
     * back to defaults.
     */
    fun setRoomDetails(details: HotelRoomDetailsEntity?): HotelRatePlanDetailsNewDialog { roomDetails = details; return this }
    override fun setHeight() = fullHeight(0.8)
    override fun setGravity() = Gravity.BOTTOM
    /**
     * The layout is set here, so views bound with bindView exist only after this call.
     */
    fun showDialog(permission: Int?) { this.permission = permission; setContentView(R.layout.u_dialog_hotel_rate_plan_new); show() }

    /**
     * isTitle true means collapsed. With 25 facilities, collapsed shows 20 with "See All" and the
     * arrow at 90°, and expanded shows all 25 with "Pack Up" and the arrow at -90°. With 20 or
     * fewer, the whole list is shown and the toggle is hidden.
     */
    private fun updateFacilities(isTitle: Boolean) {
        val allFacilities = roomDetails?.facilityList ?: ArrayList()
        if (isTitle && allFacilities.size > facilityPreviewCount) {
            facilitiesAdapter.setNewData(allFacilities.subList(0, facilityPreviewCount))
        } else {
            facilitiesAdapter.setNewData(allFacilities)
        }
        ll_facilities_more.visibility = if (allFacilities.size > facilityPreviewCount) View.VISIBLE else View.GONE
        tv_facilities_more.text = ResourceHelper.getAppString(if (isTitle) CoreR.string.SeeAll else CoreR.string.PackUp)
        iv_facilities_more.rotation = if (isTitle) 90f else -90f
    }

    /**
     * Builds one row of the cancellation table. The row for the current time period gets an orange
     * background and its current marker. The fee text is green when isCancelFee is true and a
     * neutral grey tone otherwise.
     */
    private fun createRuleItemView(rule: HotelCancelRuleItemEntity?): View {
        // The row is inflated without a parent and only added to the table by the caller.
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_hotel_rule_item, null)
        val ll = view.findViewById<LinearLayout>(R.id.ll_rule_item)
        val tvKey = view.findViewById<TextView>(R.id.tv_rule_key)
        val tvValue = view.findViewById<TextView>(R.id.tv_rule_value)
        val llCurrent = view.findViewById<LinearLayout>(R.id.ll_current)

        ll.setBackgroundResource(if (rule?.isCurrentTime == true) CoreR.drawable.bg_orange_gradient else com.custom.widget.R.drawable.bg_transparent)
        llCurrent.visibility = if (rule?.isCurrentTime == true) View.VISIBLE else View.GONE

        tvKey.text = rule?.beiJingTime ?: ""
        tvValue.text = rule?.cancelFeeDesc ?: ""
        tvValue.setTextColor(getColor(if (rule?.isCancelFee == true) com.custom.widget.R.color.color_green_300 else com.custom.widget.R.color.color_hs_600))

        return view
    }

    /**
     * Item type 1 uses the title layout and type 2 the facility layout. Each entity supplies its
     * own item type.
     */
    class FacilitiesAdapter(data: MutableList<HotelFacilityItemEntity>) : BaseMultiItemQuickAdapter<HotelFacilityItemEntity, BaseViewHolder>(data) {
        init { addItemType(1, R.layout.u_adapter_hotel_rate_plan_facilities_title); addItemType(2, R.layout.u_adapter_hotel_rate_plan_facilities_new) }
        override fun convert(holder: BaseViewHolder, item: HotelFacilityItemEntity) {
            // The logo is visible only on type 1 rows, yet the icon URL is loaded for every row.
            holder.setVisible(R.id.iv_logo, holder.itemViewType == 1).setText(R.id.tv_name, item.name)
            GlideImageLoader.instance().withContext(context).loadUrl(holder.getView<ImageView>(R.id.iv_logo), item.iconUrl)
        }
    }
}
