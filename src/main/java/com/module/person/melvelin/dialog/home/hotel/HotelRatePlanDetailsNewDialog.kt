/*
 * Shows a bottom-anchored dialog with one hotel room rate plan. It covers the room's images, name
 * and tags, a facility grid that can collapse, confirmation text, a cancellation table, a price
 * breakdown and a book button. The caller builds it with a room count and an optional callback,
 * passes the room through setHotelRoomInfo, then calls build, which sets the layout and shows the
 * dialog. The hotelRoom field is the state that initData and refreshFacilities both read. The
 * facility expand or collapse state is not kept in a field; it is read back from the arrow icon's
 * rotation.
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

import com.base.app.core.model.entity.hotel.book.HotelCancelRuleItemEntity
import com.base.app.core.model.entity.hotel.book.HotelFacilityItemEntity
import com.base.app.core.model.entity.hotel.other.HotelRoomDetailsEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.base.app.core.util.banner.ImgRadiusBannerAdapter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.containr.MyLinearLayout
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.module.person.melvelin.R
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

/**
 * roomAmount defaults to 0, which hides the cost section and the booking bar. listener is called
 * only when a bookable room's button is tapped.
 */
class HotelRatePlanDetailsNewDialog(
    context: Activity,
    private val roomAmount: Int = 0,
    private val listener: (() -> Unit)? = null,
) : BaseDialog(context) {
    /**
     * Stays null until setHotelRoomInfo is called. Every read goes through safe calls, so a null
     * room gives placeholders, zero prices and hidden sections rather than a crash.
     */
    private var hotelRoom: HotelRoomDetailsEntity? = null

    private val mRoomBanner: Banner<String, ImgRadiusBannerAdapter> by bindView(R.id.banner)
    private val tvRoomImgCount: TextView by bindView(R.id.tv_room_img_count)
    private val ivRoom: ImageView by bindView(R.id.iv_room)
    private val flClose: FrameLayout by bindView(R.id.fl_close)
    private val tvRoomName: TextView by bindView(R.id.tv_room_name)
    private val flexRoomTagContainer: FlexboxLayout by bindView(R.id.flex_room_tag_container)
    private val tvRoomInfo: TextView by bindView(R.id.tv_room_info)

    private val llFacilities: LinearLayout by bindView(R.id.ll_facilities)
    private val rvFacilities: RecyclerView by bindView(R.id.rv_facilities)
    private val llFacilitiesMore: LinearLayout by bindView(R.id.ll_facilities_more)
    private val tvFacilitiesMore: TextView by bindView(R.id.tv_facilities_more)
    private val ivFacilitiesMore: ImageView by bindView(R.id.iv_facilities_more)

    private val llConfirmRule: LinearLayout by bindView(R.id.ll_confirm_rule)
    private val tvConfirmRule: TextView by bindView(R.id.tv_confirm_rule)
    private val tvConfirmRemake: TextView by bindView(R.id.tv_confirm_remake)

    private val llCancelRule: LinearLayout by bindView(R.id.ll_cancel_rule)
    private val tvCancelRule: TextView by bindView(R.id.tv_cancel_rule)
    private val llCancelRuleTable: LinearLayout by bindView(R.id.ll_cancel_rule_table)
    private val tvCancelRuleTableTitle: TextView by bindView(R.id.tv_cancel_rule_table_title)
    private val llCancelRuleTableItemView: LinearLayout by bindView(R.id.ll_cancel_rule_table_item_view)

    private val tvDateRoomNights: TextView by bindView(R.id.tv_date_room_nights)
    private val llCostDetails: MyLinearLayout by bindView(R.id.ll_cost_details)

    private val llCostContainer: LinearLayout by bindView(R.id.ll_cost_container)//费用详情
    private val llBottomBook: LinearLayout by bindView(R.id.ll_bottom_book)
    private val tvPriceTitle: TextView by bindView(R.id.tv_price_title)
    private val tvCurrency: TextView by bindView(R.id.tv_currency)
    private val tvPriceTotal: TextView by bindView(R.id.tv_price_total)
    private val tvSmallTitle: TextView by bindView(R.id.tv_small_title)
    private val tvBook: TextView by bindView(R.id.tv_book)

    /**
     * Collapsed limit for the facility grid: a list longer than 20 shows only its first 20 entries
     * until expanded.
     */
    private val FacilitiesNum = 20
    /**
     * Lazy, so the first access (the first refreshFacilities call) is what gives rvFacilities its
     * two-column grid and attaches this adapter.
     */
    private val facilitiesAdapter: FacilitiesAdapter by lazy {
        FacilitiesAdapter(ArrayList()).apply {
            val gridLayoutManager = GridLayoutManager(getActivity(), 2)
            rvFacilities.layoutManager = gridLayoutManager
            // View type 1 (a title) fills both columns and other types fill one. A title followed
            // by three entries lays out as a full-width title row, then a row of two, then a row
            // of one.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val itemViewType = getItemViewType(position)
                    return if (itemViewType == 1) {
                        2//标题占2
                    } else {
                        1//内容占1
                    }
                }
            }
            rvFacilities.adapter = this
        }
    }

    /**
     * The content view is set before show so the dialog opens with this layout.
     */
    fun build() {
        setContentView(R.layout.p_dialog_hotel_rate_plan_new)
        show()
    }

    /**
     * Only stores the entity and returns the dialog so the call can be chained before build.
     */
    fun setHotelRoomInfo(hotelRoom: HotelRoomDetailsEntity?): HotelRatePlanDetailsNewDialog {
        this.hotelRoom = hotelRoom
        return this
    }

    override fun initView() {

    }

    override fun initEvent() {
        llCostContainer.visibility = if (roomAmount > 0) View.VISIBLE else View.GONE
        llBottomBook.visibility = if (roomAmount > 0) View.VISIBLE else View.GONE
        // Starts hidden; refreshFacilities then shows it only when the facility count is above the
        // limit.
        llFacilitiesMore.visibility = View.GONE
        flClose.setOnClickListener { dismiss() }
    }

    override fun initData() {
        //房间图片
        (hotelRoom?.roomImageUrlList ?: ArrayList()).also {
            if (it.isNotEmpty()) {
                ivRoom.visibility = View.GONE
                mRoomBanner.visibility = View.VISIBLE
                tvRoomImgCount.visibility = View.VISIBLE
                // The counter starts at the first image, e.g. "1/4" for four images.
                tvRoomImgCount.text = StrUtil.appendTo("1/${it.size}")//第一张
                mRoomBanner.setAdapter(ImgRadiusBannerAdapter(it, 12, false))
                mRoomBanner.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int, positionOffset: Float, positionOffsetPixels: Int
                    ) {
                    }

                    // position is zero-based, so selecting the third of five images shows "3/5".
                    override fun onPageSelected(position: Int) {
                        if (it.isNotEmpty()) {
                            tvRoomImgCount.text = StrUtil.appendTo("${position + 1}/${it.size}")
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            } else {
                ivRoom.visibility = View.VISIBLE
                mRoomBanner.visibility = View.GONE
                tvRoomImgCount.visibility = View.GONE
                // With no images the banner and counter are hidden, and the single image view
                // shows the hotel_error_big drawable.
                XGlide.getDefault().with(getActivity()).setRadius(12, false, true)
                    .setDefaulImg(CoreR.mipmap.hotel_error_big)
                    .show(ivRoom, CoreR.mipmap.hotel_error_big)
            }
        }

        //房间详情
        var roomName = if (StrUtil.isNotEmpty(hotelRoom?.roomName)) hotelRoom?.roomName else "--"
        // roomName falls back to "--" when the entity or its name is null or empty.
        tvRoomName.text = roomName
        tvRoomInfo.text = hotelRoom?.roomInfo
        // Cleared before the tags are added so that running this again does not stack duplicate
        // tags.
        flexRoomTagContainer.removeAllViews()
        (hotelRoom?.tags ?: ArrayList()).apply {
            if (this.isNotEmpty()) {
                forEach {
                    flexRoomTagContainer.addView(HsViewTools.buildHotelTag(getActivity(), it))
                }
            }
        }

        (hotelRoom?.facilityList ?: ArrayList()).also {
            llFacilities.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
        //房间设施
        refreshFacilities(true)
        // Collapsed state sets the arrow to 90, so a tap while collapsed passes false (expand) and
        // a tap while expanded passes true (collapse).
        llFacilitiesMore.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val isMore = ivFacilitiesMore.rotation == 90F
                refreshFacilities(!isMore)
            }
        }
        //确认说明
        tvConfirmRule.text = hotelRoom?.confirmRuleDesc
        llConfirmRule.visibility =
            if (StrUtil.isNotEmpty(hotelRoom?.confirmRuleDesc)) View.VISIBLE else View.GONE
        // The remark line is always hidden here, whatever the room data holds.
        tvConfirmRemake.visibility = View.GONE

        //取消规则
        val cancelRule = hotelRoom?.cancelPolicy
        // The section is shown whenever a cancelPolicy object exists, even if both its table and
        // its description turn out empty.
        llCancelRule.visibility = if (cancelRule != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val cancelRulePolicy = cancelRule?.cancelRulePolicy ?: ArrayList()
        llCancelRuleTable.visibility =
            if (cancelRulePolicy.isNotEmpty()) View.VISIBLE else View.GONE
        tvCancelRuleTableTitle.text = ResUtils.getStr(CoreR.string.BeijingTime)
        llCancelRuleTableItemView.removeAllViews()
        // One inflated row per policy entry, in list order.
        cancelRulePolicy.forEach { llCancelRuleTableItemView.addView(buildCancelPolicyItem(it)) }
        tvCancelRule.text = cancelRule?.cancelRuleDesc ?: ""
        tvCancelRule.visibility =
            if (StrUtil.isNotEmpty(cancelRule?.cancelRuleDesc)) View.VISIBLE else View.GONE
        //费用详情
        tvDateRoomNights.text = hotelRoom?.dateRoomNight
        // A missing amount becomes 0.00, and these zeros decide the branches below.
        val onlinePayTotalPrice =
            hotelRoom?.priceInfo?.onlinePayInfo?.onlinePayTotalPrice ?: 0.00//在线支付金额
        tvCurrency.text = SPUtil.getCurrencySymbol()
        val checkInPayTotalPrice =
            hotelRoom?.priceInfo?.checkInPayInfo?.checkInPayTotalPrice ?: 0.00//前台支付金额
        val payTotalPriceInRoomRate = hotelRoom?.priceInfo?.checkInPayInfo?.roomRateInfo?.totalRate
            ?: 0.00//房费
        // A positive room rate in the check-in part shows the approximate check-in total.
        // Otherwise the line shows check-in taxes and fees, with the local price appended in
        // parentheses when it is non-empty.
        if (payTotalPriceInRoomRate > 0) {
            tvSmallTitle.text = ResUtils.getStrX(
                CoreR.string.PayAtTheStoreAbout_x, HsUtil.showPriceToStr(checkInPayTotalPrice)
            )
        } else {//无房费展示到店税费文案
            val priceInCheckInTax =
                hotelRoom?.priceInfo?.checkInPayInfo?.checkInTaxInfo?.price ?: 0.00//税费金额
            val localPrice = hotelRoom?.priceInfo?.checkInPayInfo?.checkInTaxInfo?.localPrice ?: ""
            tvSmallTitle.text = StrUtil.appendTo(
                ResUtils.getStrX(CoreR.string.PayAtTheStoreTaxesFees_x, HsUtil.showPriceToStr(priceInCheckInTax)),
                if (StrUtil.isNotEmpty(localPrice)) " ($localPrice)" else ""
            )
        }
        // A zero check-in total hides the line, and the online/check-in branch below may hide it
        // again.
        tvSmallTitle.visibility = if (checkInPayTotalPrice > 0.0) View.VISIBLE else View.GONE
        //总价以线上为优先
        if (onlinePayTotalPrice > 0) {
            // An online total above zero takes precedence as the headline price. For example,
            // online 500 with check-in 50 shows 500 as the online payment, with the check-in line
            // still visible.
            tvPriceTitle.text = ResUtils.getStr(CoreR.string.OnlinePayment)
            tvPriceTotal.text = StrUtil.doubleToStr(onlinePayTotalPrice)
        } else {
            tvPriceTitle.text = ResUtils.getStr(CoreR.string.PayAtTheStoreAbout)
            tvPriceTotal.text = StrUtil.doubleToStr(checkInPayTotalPrice)
            // With no online amount, the check-in total becomes the headline, so the small line is
            // hidden rather than repeating it. For example, online 0 with check-in 300 shows only
            // 300.
            tvSmallTitle.visibility = View.GONE
        }

        // Empty string when there is no room; it is passed with roomAmount to build the price
        // groups.
        val groupKeyReal = hotelRoom?.getBedTypeAndRoom(roomAmount) ?: ""
        val priceGroups = hotelRoom?.priceInfo?.buildPriceGroups(roomAmount, groupKeyReal)
        // Each group adds its big title and then its item rows, and the total row is added only
        // when there is at least one group.
        llCostDetails.removeAllViews()
        priceGroups?.also { list ->
            if (list.isNotEmpty()) {
                list.forEach { group ->
                    llCostDetails.addView(HsViewTools.buildPriceBigTitle(context, group))
                    group.itemList?.also {
                        if (it.isNotEmpty()) {
                            it.forEach { item ->
                                llCostDetails.addView(HsViewTools.buildPriceItemTitle(getActivity(), item))
                            }
                        }
                    }
                }

                //合计
                val totalPrice = hotelRoom?.priceInfo?.totalPrice ?: 0.00
                // The total comes from priceInfo.totalPrice, not from adding up the rows shown
                // above.
                llCostDetails.addView(HsViewTools.buildPriceTotal(context, totalPrice))
            }
        }

        //立即预定
        val isCanBook = hotelRoom?.isSale == true
        // Only isSale == true counts as bookable, so null is treated as fully booked.
        tvBook.setBackgroundResource(
            if (isCanBook) {
                CoreR.drawable.bg_btn_red
            } else {
                CoreR.drawable.bg_btn_gray
            }
        )
        tvBook.text =
            ResUtils.getStr(if (isCanBook) CoreR.string.Book_2 else CoreR.string.FullyBooked)
        tvBook.visibility = View.VISIBLE

        // Taps on an unbookable room do nothing. For a bookable room the listener runs first, then
        // a coroutine waits 500 ms on the IO dispatcher and returns to the launching context to
        // dismiss.
        tvBook.setOnClickListener {
            if (isCanBook) {
                listener?.invoke()
                launch {
                    withContext(Dispatchers.IO) {
                        delay(500)
                    }
                    dismiss()
                }
            }
        }
    }

    /**
     * isMore true means the collapsed view. With 25 facilities it shows 20 entries, "SeeAll" and
     * an arrow at 90; with false it shows all 25, "PackUp" and -90. Lists of 20 or fewer always
     * show in full with the toggle row hidden.
     */
    private fun refreshFacilities(isMore: Boolean) {
        (hotelRoom?.facilityList ?: ArrayList()).also {
            if (isMore && it.size > FacilitiesNum) {
                facilitiesAdapter.setNewData(it.subList(0, FacilitiesNum))
            } else {
                facilitiesAdapter.setNewData(it)
            }
            llFacilitiesMore.visibility =
                if (it.size <= FacilitiesNum) View.GONE else View.VISIBLE
            tvFacilitiesMore.text =
                if (isMore) ResUtils.getStr(CoreR.string.SeeAll) else ResUtils.getStr(CoreR.string.PackUp)
            ivFacilitiesMore.rotation = if (isMore) 90F else -90F
        }
    }

    /**
     * Each entity's own item type picks the layout: 1 inflates the title row and 2 the content
     * row.
     */
    class FacilitiesAdapter(data: MutableList<HotelFacilityItemEntity>) :
        BaseMultiItemQuickAdapter<HotelFacilityItemEntity, BaseViewHolder>(data) {
        init {
            addItemType(1, R.layout.p_adapter_hotel_rate_plan_facilities_title)//标题
            addItemType(2, R.layout.p_adapter_hotel_rate_plan_facilities_new)//内容
        }

        override fun convert(holder: BaseViewHolder, item: HotelFacilityItemEntity) {
            // The logo is visible only on title rows, but an icon load is started for every row.
            val isTitle = holder.itemViewType == 1//是否为标题
            holder.setVisible(R.id.iv_logo, isTitle)
                .setText(R.id.tv_name, item.name)
            val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
            XGlide.getDefault().with(context).show(ivLogo, item.iconUrl)
        }
    }

    //取消规则
    private fun buildCancelPolicyItem(policy: HotelCancelRuleItemEntity?): View {
        // A null policy yields a row with empty texts, no highlight and the fee text in the
        // default color.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.p_view_hotel_rule_item, null)
        val llRuleItem = view.findViewById<LinearLayout>(R.id.ll_rule_item)
        val tvRuleKey = view.findViewById<TextView>(R.id.tv_rule_key)
        val tvRuleValue = view.findViewById<TextView>(R.id.tv_rule_value)
        val llCurrent = view.findViewById<LinearLayout>(R.id.ll_current)
        // A policy marked as the current time period gets an orange gradient background and shows
        // the current marker.
        llRuleItem.setBackgroundResource(
            if (policy?.isCurrentTime == true) {
                CoreR.drawable.bg_orange_gradient
            } else {
                WidgetR.drawable.bg_transparent
            }
        )
        llCurrent.visibility = if (policy?.isCurrentTime == true) View.VISIBLE else View.GONE
        tvRuleKey.text = policy?.beiJingTime ?: ""
        tvRuleValue.text = policy?.cancelFeeDesc ?: ""
        // When isCancelFee is true the fee text is green; otherwise it uses color_hs_600.
        tvRuleValue.setTextColor(getColor(if (policy?.isCancelFee == true) WidgetR.color.color_green_300 else WidgetR.color.color_hs_600))
        return view
    }

    override fun setHeight(): Int {
        // Passes a fraction of 0.8 to fullHeight, and setGravity below anchors the dialog to the
        // bottom of the screen.
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
