/*
 * Drives the hotel booking form: it shows the room, stay dates and occupancy passed in through the
 * intent, asks the presenter for booking-init data, and re-prices the order whenever the room
 * count, arrival time or vouchers change. Presenter replies come back through the contract
 * callbacks: getHotelBookInitSuccess, reCalculateFeeSuccess, checkHotelBookSuccess and
 * submitOrderSuccess. These callbacks store bookInit and chargeInfo and redraw the price panel.
 * Pressing next step runs nextAction, which validates the form in a fixed order, builds the order
 * and check parameters, and sends a booking check. The check result chooses between blocking
 * dialogs, a confirmation, the payment dialog and direct submission. After submission the user is
 * routed to payment or order details and the activity is closed.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.BookOtherInfoItemEntity
import com.base.app.core.model.entity.CheckVettingResult
import com.base.app.core.model.entity.hotel.CreditCardEntity
import com.base.app.core.model.entity.hotel.other.HotelArrivalTimeEntity
import com.base.app.core.model.entity.hotel.HotelBedInfoEntity
import com.base.app.core.model.entity.hotel.HotelGuestByRoomEntity
import com.base.app.core.model.entity.hotel.book.HotelSaveEntity
import com.base.app.core.model.entity.hotel.HotelStaticPageInfoResult
import com.base.app.core.model.entity.hotel.book.BookHotelInfoBean
import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity
import com.base.app.core.model.entity.hotel.book.HotelBookNewInitEntity
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.hotel.price.HotelChargeInfoEntity
import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.entity.vetting.VettingProcessEntity
import com.base.app.core.model.entity.voucher.VoucherEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.hotel.HotelVoucherParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelBookInitParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelOrderParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.base.app.core.util.banner.RemindBannerAdapter
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.calendar.util.HotelDateUtils
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.util.XUtils
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.Clickable
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.common.widget.VoucherListDialog
import com.module.unit.common.widget.approval.ApprovalProcessDialog
import com.module.unit.common.widget.dialog.book.PaymentItemDialog
import com.module.unit.common.widget.dialog.book.ReasonAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseHotelBookActivity
import com.module.unit.melvelin.databinding.ActyHotelBookNewBinding
import com.module.unit.melvelin.dialog.hotel.HotelSpecialNeedsDialog
import com.module.unit.melvelin.mvp.contract.hotel.HotelBookNewContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelBookNewPresenter
import com.youth.banner.Banner
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

/**
 * Activity behind the hotel booking screen. Validation markers, voucher and bed choices, and the
 * server charge data are held in the fields below and shared between the UI handlers and the
 * presenter callbacks.
 */
class HotelBookNewActivity :
    BaseHotelBookActivity<ActyHotelBookNewBinding, HotelBookNewPresenter>(R.layout.acty_hotel_book_new),
    HotelBookNewContract.View {
    /**
     * Vouchers sent with every re-price and order. reCalculateFeeSuccess replaces this list with
     * the server's useCoupons, so after each re-price it mirrors what the server applied.
     */
    private var selectVoucherList: MutableList<VoucherEntity> = mutableListOf()
    /**
     * Arrival time chosen by the user. It is seeded from bookInit.defaultArrivalTime, and its
     * isNeedGuarantee flag decides whether a credit card is required and sent.
     */
    internal var selectArriveTime: HotelArrivalTimeEntity? = null
    /**
     * Selected bed option. While it is null and bookInit offers bed infos, the bed-type error is
     * shown and nextAction stops.
     */
    private var bedNeeds: HotelBedInfoEntity? = null
    private var specialNeeds: String? = null
    /**
     * Credit card guarantee data. nextAction only puts it into the order when the selected arrival
     * time needs a guarantee; otherwise it sends null.
     */
    internal var guaranteeInfo: CreditCardEntity? = null

    override fun createBinding(): ActyHotelBookNewBinding = ActyHotelBookNewBinding.inflate(layoutInflater)

    /**
     * Returns 11 for international bookings and 2 otherwise. The same value is passed to the
     * auth-code params, voucher dialog, payment dialog, pay routing and order details, so all of
     * them agree on the kind of booking.
     */
    override fun getBusinessType(): Int = if (bookEditingInfo.isIntl) 11 else 2
    override fun getTravelType(): Int = bookEditingInfo.travelType

    /**
     * Falls back to an empty string when the intent data carries no OA auth code.
     */
    override fun defaultApplyCode(): String = bookEditingInfo.oaAuthCode ?: ""

    override fun getDepartDate(): String = bookEditingInfo.checkInDateStr

    /**
     * Builds the auth-code settings query from the hotel city, the check-in and check-out dates
     * and the currently selected travelers.
     */
    override fun getCheckAuthParams(): CheckAuthCodeSettingsParams {
        val checkAuthCodeSettingsParams =
            CheckAuthCodeSettingsParams(getBusinessType())
        checkAuthCodeSettingsParams.addCityCode(bookEditingInfo.cityID)
        checkAuthCodeSettingsParams.departDate = bookEditingInfo.checkInDateStr
        checkAuthCodeSettingsParams.returnDate = bookEditingInfo.checkOutDateStr
        checkAuthCodeSettingsParams.travelers = selectTravelerList
        return checkAuthCodeSettingsParams
    }

    /**
     * Requests approval-flow info for the current form. The parameters carry the same fields the
     * final booking check sends, so the approval preview matches what will be submitted.
     */
    override fun getApprovalInitInfo(
        customItem: BookOtherInfoItemEntity?,
        checkVetting: ApproversEntity?
    ) {
        // When bookInit says a custom item is needed for vetting and none is chosen, it only shows
        // a toast and makes no request. A null customItem also fails this check.
        if (bookInit?.isBookNeedCustomItemVetting == true && customItem?.businessItem == null) {
            ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseSelect_x, customItem?.title))
        } else {
            mPresenter.getApprovalInitInfo(
                bookEditingInfo,
                IntlHotelBookInitParams(bookEditingInfo).also {
                    it.setCheckGuests(selectTravelerList)
                    it.setArrivalTime(selectArriveTime?.value)
                    it.setCustomItem(customItem?.businessItem)
                    it.setAppointVettingPersonID(checkVetting?.id)
                    it.setAppointVettingPersonName(checkVetting?.name)
                    it.setAuthorizationCode(applCodeItem?.value)
                    it.setUseCoupons(selectVoucherList)
                })
        }
    }

    /**
     * Parsed once, on first access, from the "HotelBookInfo" JSON extra. An empty
     * HotelBookDetailsNewEntity is used when the extra is missing. refreshRoomNumberInfo runs
     * before the object is handed out, so roomNumberInfo is ready for initHotelInfo and
     * setRoomNumber.
     */
    internal val bookEditingInfo: HotelBookDetailsNewEntity by lazy {
        val hotelBookInfo = IntentHelper.getJsonExtra(
            intent,
            "HotelBookInfo",
            HotelBookDetailsNewEntity::class.java,
            HotelBookDetailsNewEntity()
        )
        hotelBookInfo.refreshRoomNumberInfo()
        hotelBookInfo
    }

    /**
     * Recomputes the guarantee and bed-type error markers. Both stay hidden unless check is true,
     * so a call with false clears them.
     */
    override fun initErrorInfo(check: Boolean) {
        super.initErrorInfo(check)
        isCheck = check
        // Example: check=true, arrival time needs a guarantee and guaranteeInfo is null, so the
        // error text and its line become visible. If guaranteeInfo is set, both are hidden.
        val guarantee = check && selectArriveTime?.isNeedGuarantee == true && guaranteeInfo == null
        binding.includeArrivalGuarantee.errorHotelGuaranteeText.visibility = if (guarantee) View.VISIBLE else View.GONE
        binding.includeArrivalGuarantee.guaranteeBottomLine.visibility = if (guarantee) View.VISIBLE else View.GONE

        val bedInfos: MutableList<HotelBedInfoEntity> = bookInit?.bedInfos ?: mutableListOf()
        // An empty or missing bedInfos list never flags the bed type, because a missing list is
        // replaced with an empty one.
        val bedType = check && bedInfos.size > 0 && bedNeeds == null
        binding.tvErrorBedType.visibility = if (bedType) View.VISIBLE else View.GONE
        binding.vBedTypeBottomLine.visibility = if (bedType) View.VISIBLE else View.GONE
    }

    /**
     * Turns error markers on, then scrolls so the failed view sits offset pixels below the top.
     * For example, v.top = 1500 and offset = 400 scrolls to y = 1100. The other-info section
     * passes offset 0.
     */
    private fun anchor(v: View, offset: Int = XUtils.getScreenHeight(0.2)) {
        initErrorInfo(true)
        binding.nsvContainer.smoothScrollTo(0, (v.top - offset))
    }

    internal val llRemidContainer: LinearLayout by bindView(R.id.ll_remid_container)
    private val bannerRemid: Banner<RemindEntity, RemindBannerAdapter> by bindView(R.id.banner_remid)
    private val ivRemidClose: ImageView by bindView(R.id.iv_remid_close)

    private val llHotelInfoContainer: LinearLayout by bindView(R.id.ll_hotel_info_container)
    private val llHotelRoomDetails: LinearLayout by bindView(R.id.ll_hotel_room_details)
    private val tvHotelRoomName: TextView by bindView(R.id.tv_hotel_room_name)
    private val tvHotelRoomInfo: TextView by bindView(R.id.tv_hotel_room_info)
    private val flexHotelRoomTagContainer: FlexboxLayout by bindView(R.id.flex_hotel_room_tag_container)
    private val llHotelRoomConfirm: LinearLayout by bindView(R.id.ll_hotel_room_confirm)
    private val ivHotelRoomConfirmImmediately: ImageView by bindView(R.id.iv_hotel_room_confirm_immediately)
    private val tvHotelRoomConfirmType: TextView by bindView(R.id.tv_hotel_room_confirm_type)
    private val llHotelRoomCancel: LinearLayout by bindView(R.id.ll_hotel_room_cancel)
    private val ivHotelRoomCancelNot: ImageView by bindView(R.id.iv_hotel_room_cancel_not)
    private val tvHotelRoomCancelType: TextView by bindView(R.id.tv_hotel_room_cancel_type)

    private val llHotelTipContainer: LinearLayout by bindView(R.id.ll_hotel_tip_container)
    private val tvHotelTip: TextView by bindView(R.id.tv_hotel_tip)

    /**
     * Wires listeners and sets the starting visibility. Sections that depend on server data, such
     * as hotel info, remind, guarantee and payment, start hidden and are shown by the presenter
     * callbacks.
     */
    override fun initEvent() {
        super.initEvent()
        binding.customGuestSelect.setScrollView(binding.nsvContainer)
        binding.llHotelDetails.setOnClickListener { ClickDelayUtils.isFastDoubleClick { hotelDetailsAction() } }
        llHotelInfoContainer.visibility = View.GONE
        llRemidContainer.visibility = View.GONE
        ivRemidClose.setOnClickListener { ClickDelayUtils.isFastDoubleClick { remindCloseAction() } }

        // Pushes the room, occupancy and people counts from the intent data into the base class
        // before any server reply arrives.
        refreshRoomNumber(
            bookEditingInfo.roomNumber,
            bookEditingInfo.maxOccupancy,
            bookEditingInfo.peopleNumber
        )

        // Travelers stored earlier under "BeforeTravelerList" in preferences, with an empty list
        // if none are stored. Their count also caps the room counter below.
        val beforeTravelerList: MutableList<TravelerEntity> =
            SPUtil["BeforeTravelerList", mutableListOf<TravelerEntity>()]
        beforeTraveler(beforeTravelerList)
        binding.cvRoomCount.visibility = if (bookEditingInfo.isIntl) View.GONE else View.VISIBLE
        // One room per stored traveler: 3 travelers gives a range of 1..3. With 0 or 10 or more
        // travelers the maximum is 10.
        val maxRoom = if (beforeTravelerList.size in 1..9) beforeTravelerList.size else 10
        binding.cvRoomCount.setRange(1, maxRoom)
        // Each change of the room counter goes through setRoomNumber, together with the stored
        // traveler count.
        binding.cvRoomCount.setOnNumberChangedListener {
            setRoomNumber(it, beforeTravelerList.size)
        }
        // Tapping the select control of the counter calls maxRoomSelectAction with the cap
        // computed above.
        binding.cvRoomCount.addSelectListener { ClickDelayUtils.isFastDoubleClick { maxRoomSelectAction(maxRoom) } }

        // Explicit room and people rows are shown only for international bookings, while the room
        // counter above is shown only for domestic ones.
        binding.llHotelRoomNumber.visibility = if (bookEditingInfo.isIntl) View.VISIBLE else View.GONE
        binding.llHotelPeopleNumber.visibility = if (bookEditingInfo.isIntl) View.VISIBLE else View.GONE

        binding.includeArrivalGuarantee.hotelArrivalTimeText.text = ""
        binding.includeArrivalGuarantee.hotelArrivalTimeLayout.setOnClickListener { ClickDelayUtils.isFastDoubleClick { arrivalTimeAction() } }

        // Guarantee row and its error stay hidden until an arrival time that needs a guarantee is
        // selected.
        binding.includeArrivalGuarantee.hotelGuaranteeLayout.visibility = View.GONE
        binding.includeArrivalGuarantee.errorHotelGuaranteeText.visibility = View.GONE
        binding.includeArrivalGuarantee.guaranteeBottomLine.visibility = View.GONE
        binding.includeArrivalGuarantee.errorHotelGuaranteeText.text =
            ResUtils.getStrX(CoreR.string.PleaseFill_x, ResUtils.getStr(CoreR.string.CreditGuarantee))
        binding.includeArrivalGuarantee.hotelGuaranteeLayout.setOnClickListener { ClickDelayUtils.isFastDoubleClick { guaranteeAction() } }

        binding.llSpecialNeedsContainer.visibility = View.VISIBLE
        binding.tvErrorBedType.visibility = View.GONE
        binding.vBedTypeBottomLine.visibility = View.GONE
        binding.llClearBedType.visibility = View.GONE
        binding.ivArrowBedType.visibility = View.VISIBLE
        binding.tvErrorBedType.text =
            ResUtils.getStrX(CoreR.string.PleaseSelect_x, ResUtils.getStr(CoreR.string.BedType))
        binding.llClearBedType.setOnClickListener { ClickDelayUtils.isFastDoubleClick { clearBedTypeAction() } }
        binding.llSpecialNeeds.setOnClickListener { ClickDelayUtils.isFastDoubleClick { specialNeedsAction() } }

        // Voucher row visibility comes from the "IsDisplayVoucher" preference, which defaults to
        // false. Its text starts as "no vouchers" until a charge reply arrives.
        val display = SPUtil["IsDisplayVoucher", false]
        binding.llVoucherContainer.visibility = if (display) View.VISIBLE else View.GONE
        binding.tvVoucherPrice.setTextColor(ContextCompat.getColor(context, WidgetR.color.text_hint))
        binding.tvVoucherPrice.text = ResUtils.getStr(CoreR.string.NoAvailableVouchersForUse)
        binding.llVoucherContainer.setOnClickListener { ClickDelayUtils.isFastDoubleClick { voucherAction() } }

        binding.llPayContainer.visibility = View.GONE
        binding.llMixedPayment.visibility = View.GONE

        // Tapping anywhere in the notice row toggles the agreement checkbox. nextAction refuses to
        // continue while it is unchecked.
        binding.llBookNoticeContainer.setOnClickListener {
            binding.cbBookNotice.isChecked = !binding.cbBookNotice.isChecked
        }
        binding.bottomPriceDetails.visibility = View.VISIBLE
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.visibility = View.VISIBLE
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // Collapses the price details first. Nothing else happens until bookInit has been loaded,
        // so the form cannot be submitted before init data exists.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.hideDetails(true)
            if (bookInit == null) return@setNextStepListener
            hideInput()
            nextAction()
        }
    }

    /**
     * Does nothing when the count did not change. Otherwise it updates roomNumberInfo, redraws the
     * room and people text, syncs the base class, and then re-prices. That order means the fee
     * request reads the new roomNumber.
     */
    private fun setRoomNumber(roomNumber: Int, roomMan: Int) {
        if (bookEditingInfo.roomNumber != roomNumber) {
            bookEditingInfo.roomNumberInfo.setNumberData(
                roomNumber, bookEditingInfo.maxOccupancy, roomMan
            )
            refreshRoomNumberInfo(bookEditingInfo.roomNumberInfo)
            refreshRoomNumber(
                bookEditingInfo.roomNumber,
                bookEditingInfo.maxOccupancy,
                bookEditingInfo.peopleNumber
            )
            reCalculateFee()
        }
    }

    override fun createPresenter(): HotelBookNewPresenter = HotelBookNewPresenter()

    /**
     * Picks the title language. With an English UI, or with equal Chinese and English names, the
     * English name is the title and the subtitle is empty. A domestic hotel in a Chinese UI shows
     * only the Chinese name. Any other case shows the Chinese name with the English name as
     * subtitle.
     */
    override fun initData() {
        val hotelNameCh = bookEditingInfo.hotelInfo?.hotelNameCh
        val hotelNameEn = bookEditingInfo.hotelInfo?.hotelNameEn
        val isEqName =
            SPUtil.isLanguageEN() || StrUtil.equals(hotelNameCh, hotelNameEn) // 是否中英文相同
        val title = if (isEqName) hotelNameEn else hotelNameCh
        binding.topBarContainer.title = title
        binding.topBarContainer.subTitle =
            if ((!bookEditingInfo.isIntl && SPUtil.isLanguageCH()) || isEqName) "" else bookEditingInfo.hotelInfo?.hotelNameEn

        initHotelInfo(bookEditingInfo.hotelInfo)
        // Initial server request. Its reply arrives in getHotelBookInitSuccess and carries the
        // first charge info.
        mPresenter.getHotelBookInitInfo(
            bookEditingInfo, IntlHotelBookInitParams(bookEditingInfo).also {
                it.setRoomAmount(bookEditingInfo.roomNumber)
                it.setAuthorizationCode(bookEditingInfo.oaAuthCode)
                it.setCheckGuests(selectTravelerList)
            })
    }

    /**
     * Asks the presenter to re-price with the current room count, travelers, arrival time (empty
     * string when none is chosen), vouchers and auth code. guestList is passed through unchanged,
     * and the reply lands in reCalculateFeeSuccess.
     */
    fun reCalculateFee(guestList: MutableList<HotelGuestByRoomEntity>? = null) {
        mPresenter.reCalculateFee(
            bookEditingInfo, IntlHotelBookInitParams(bookEditingInfo).also {
                it.setRoomAmount(bookEditingInfo.roomNumber)
                it.setCheckGuests(selectTravelerList)
                it.setArrivalTime(selectArriveTime?.value ?: "")
                it.setUseCoupons(selectVoucherList)
                it.setAuthorizationCode(applCodeItem?.value)
            }, guestList
        )
    }

    /**
     * 填充酒店房间信息
     */
    private fun initHotelInfo(hotelInfo: BookHotelInfoBean?) {
        // The hotel block is shown only when the hotel info has a non-empty hotelID.
        llHotelInfoContainer.visibility =
            if (StrUtil.isNotEmpty(hotelInfo?.hotelID)) View.VISIBLE else View.GONE
        tvHotelRoomName.text = hotelInfo?.ratePlanName
        // Every "|" separator in the room info text is drawn in the line color.
        TextSpanTools.create(hotelInfo?.roomInfo)
            .setTextColorAll("|", Colors.color_line).showIn(tvHotelRoomInfo)

        // Clears the old tags first so that repeated calls do not stack duplicates.
        flexHotelRoomTagContainer.removeAllViews()
        hotelInfo?.tags?.forEach {
            flexHotelRoomTagContainer.addView(HsViewTools.buildHotelTag(context as Activity, it))
        }

        // A confirm type of 1 shows the immediate-confirm icon and green text. The whole confirm
        // row is hidden when the type name is empty.
        val isConfirm = hotelInfo?.confirmRule?.confirmType == 1
        val confirmType = hotelInfo?.confirmRule?.confirmTypeName
        llHotelRoomConfirm.visibility =
            if (StrUtil.isNotEmpty(confirmType)) View.VISIBLE else View.GONE
        ivHotelRoomConfirmImmediately.visibility = if (isConfirm) View.VISIBLE else View.GONE
        tvHotelRoomConfirmType.text = confirmType
        tvHotelRoomConfirmType.setTextColor(
            ContextCompat.getColor(
                context,
                if (isConfirm) WidgetR.color.color_green_300 else WidgetR.color.color_text_0
            )
        )
        // A cancel type of 2 shows its icon and red text. The row is hidden when the cancel name
        // is empty.
        val cancelNot = hotelInfo?.cancelRule?.cancelType == 2
        val cancelType = hotelInfo?.cancelRule?.cancelTypeName
        llHotelRoomCancel.visibility =
            if (StrUtil.isNotEmpty(cancelType)) View.VISIBLE else View.GONE
        ivHotelRoomCancelNot.visibility = if (cancelNot) View.VISIBLE else View.GONE
        tvHotelRoomCancelType.text = cancelType
        tvHotelRoomCancelType.setTextColor(
            ContextCompat.getColor(
                context,
                if (cancelNot) WidgetR.color.color_red_300 else WidgetR.color.color_text_0
            )
        )
        llHotelTipContainer.visibility = View.GONE
        llHotelRoomDetails.setOnClickListener { ClickDelayUtils.isFastDoubleClick { hotelRoomDetailsAction() } }

        // Builds a line of the form "check-in date + weekday - check-out date (MM月dd日) + weekday".
        // Only the two weekday parts get the accent color and 12sp size.
        val checkInDate = bookEditingInfo.checkInDate
        val checkOutDate = bookEditingInfo.checkOutDate
        val dayInString = HotelDateUtils.getWeekStr(true, checkInDate, false)
        val dayOutString = HotelDateUtils.getWeekStr(false, checkOutDate, false)
        TextSpanTools.create()
            .addSection(HotelDateUtils.getCheckInDateCMD(checkInDate, false))
            .addSection(dayInString)
            .setTextColorSection(
                dayInString,
                ContextCompat.getColor(context, WidgetR.color.color_hs_100)
            )
            .setTextSizeSection(dayInString, SizeUtils.sp2px(12f))
            .addSection(" - ")
            .addSection(DateTools.convertToStr(checkOutDate, "MM月dd日"))
            .addSection(dayOutString)
            .setTextColorSection(
                dayOutString,
                ContextCompat.getColor(context, WidgetR.color.color_hs_100)
            )
            .setTextSizeSection(dayOutString, SizeUtils.sp2px(12f))
            .showIn(binding.tvHotelCheckDate)
        binding.tvHotelNight.text =
            ResUtils.getStrX(CoreR.string.TotalNights_1, bookEditingInfo.nights.toString())

        val roomNumberInfo = bookEditingInfo.roomNumberInfo
        refreshRoomNumberInfo(roomNumberInfo)
    }

    /**
     * The counter value comes from bookEditingInfo.roomNumber, while the labels come from the
     * passed roomNumberInfo. Callers pass bookEditingInfo.roomNumberInfo, so the two match.
     */
    private fun refreshRoomNumberInfo(roomNumberInfo: RoomNumberInfoEntity) {
        binding.cvRoomCount.number = bookEditingInfo.roomNumber
        binding.tvHotelRoomNumber.text =
            ResUtils.getStrX(CoreR.string.Room_x, roomNumberInfo.roomNumber.toString())
        // With children, it appends the child-age list in an accent color at 12sp after the adult
        // and child counts. Otherwise only the adult count is shown.
        if (roomNumberInfo.childNumber > 0) {
            val ageList = roomNumberInfo.childAgeListStr
            TextSpanTools.create()
                .addSection(
                    ResUtils.getStrXX(
                        CoreR.string.Adults_Children_x_x,
                        roomNumberInfo.adultNumber.toString(),
                        roomNumberInfo.childNumber.toString(),
                    )
                )
                .addSection(ageList)
                .setTextColorSection(
                    ageList,
                    ContextCompat.getColor(context, WidgetR.color.color_hs_100)
                )
                .setTextSizeSection(
                    ageList,
                    SizeUtils.sp2px(12f)
                )
                .showIn(binding.tvHotelRoomPeople)
        } else {
            binding.tvHotelRoomPeople.text =
                ResUtils.getStrX(CoreR.string.Adults_1_x, roomNumberInfo.adultNumber.toString())
        }
    }

    /**
     * Rapid repeated clicks are ignored. Any other click only hides the soft keyboard.
     */
    override fun onClick(view: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        hideInput()
    }

    /**
     * Rebuilds the price panel from chargeInfo. The container is cleared first, so each call fully
     * replaces the content. With null chargeInfo only the button and a total of 0.0 are set.
     */
    override fun displayPriceDetails() {
        val priceShow = binding.bottomPriceDetails.showContainer()
        priceShow.removeAllViews()
        chargeInfo?.run {
            buildPriceGroups(
                bookEditingInfo.roomNumber, bookEditingInfo.bedTypeAndRoom
            )?.run {
                // This return leaves only the inner run, so with no groups the group list and its
                // total are skipped but the buildLxd items below are still added.
                if (size <= 0) return@run
                forEach { group ->
                    priceShow.addView(
                        HsViewTools.buildPriceBigTitle(
                            context, group
                        )
                    )
                    group.itemList?.forEach {
                        priceShow.addView(
                            HsViewTools.buildPriceItemTitle(
                                context as Activity, it
                            )
                        )
                    }
                }
                priceShow.addView(HsViewTools.buildPriceTotal(context, totalPrice))

            }

            val itemArrayList = buildLxd() ?: arrayListOf()
            if (itemArrayList.size > 0) {
                itemArrayList.forEach {
                    priceShow.addView(
                        HsViewTools.buildPriceItemTitle(
                            context as Activity, it
                        )
                    )
                }
            }

            // The pay-at-hotel subtitle follows a priority: a positive room rate shows the
            // store-paid total. Otherwise a positive tax shows the tax amount. Otherwise the
            // subtitle is cleared.
            val roomRateInfo = checkInPayInfo?.roomRateInfo?.totalRate ?: 0.0
            val taxInfoPrice = checkInPayInfo?.checkInTaxInfo?.price ?: 0.0
            if (roomRateInfo > 0) {
                val checkInPayTotalPrice = checkInPayInfo?.checkInPayTotalPrice ?: 0.0
                binding.bottomPriceNextStep.setSmallTitle(
                    ResUtils.getStrX(
                        CoreR.string.PayAtTheStoreAbout_x, HsUtil.showPriceToStr(checkInPayTotalPrice)
                    )
                )
            } else if (taxInfoPrice > 0) {
                // A non-empty local price is added in parentheses, for example "taxes X (local)".
                // When it is empty nothing is appended.
                val localPrice = checkInPayInfo?.checkInTaxInfo?.localPrice ?: ""
                val smallTitle = StrUtil.appendTo(
                    ResUtils.getStrX(
                        CoreR.string.PayAtTheStoreTaxesFees_x, HsUtil.showPriceToStr(taxInfoPrice)
                    ), if (StrUtil.isNotEmpty(localPrice)) " (${localPrice})" else ""
                )
                binding.bottomPriceNextStep.setSmallTitle(smallTitle)
            } else {
                binding.bottomPriceNextStep.setSmallTitle("")
            }
        }
        // Travel type 1 labels the button "go to pay". Every other type labels it "submit order".
        if (getTravelType() == 1) {
            binding.bottomPriceNextStep.setButton(ResUtils.getStr(CoreR.string.GoToPay))
        } else {
            binding.bottomPriceNextStep.setButton(ResUtils.getStr(CoreR.string.SubmitOrder))
        }
        // The bottom total is the online actual total, or 0.0 when missing.
        val actualTotalPrice = chargeInfo?.onlinePayInfo?.actualTotalPrice ?: 0.0
        binding.bottomPriceNextStep.setTotalPrice(actualTotalPrice)
        binding.bottomPriceDetails.reSetHeight()
    }

    /**
     * Latest server pricing, stored in reCalculateFeeSuccess. The price panel, voucher dialog and
     * voucher params read it.
     */
    internal var chargeInfo: HotelChargeInfoEntity? = null
    /**
     * Server init data, set in getHotelBookInitSuccess. While it is null the next-step button does
     * nothing, and no bed options are required.
     */
    internal var bookInit: HotelBookNewInitEntity? = null

    /**
     * Opens the needs dialog preset with the current bed ID and special-needs text, listing the
     * bed infos from bookInit. The dialog result goes to refreshSpecialNeeds.
     */
    internal fun choiceSpecialNeeds() {
        HotelSpecialNeedsDialog(context as Activity) { bedTypeEntity, specialNeeds ->
            refreshSpecialNeeds(bedTypeEntity, specialNeeds)
        }
            .setDefaultBedNeeds(bedNeeds?.bedID)
            .setDefaultSpecialNeeds(specialNeeds)
            .setNeedsList(bookInit?.bedInfos).build(bookInit?.roomRemarkInfo?.remarkDescription)
    }

    /**
     * Stores the chosen bed and special-needs text and shows them joined by commas, skipping empty
     * parts. The clear button replaces the arrow whenever either part is non-empty. It ends by
     * re-evaluating the error markers.
     */
    fun refreshSpecialNeeds(
        bedTypeEntity: HotelBedInfoEntity? = null, specialNeedsContent: String? = ""
    ) {
        val isNoneNeeds =
            StrUtil.isEmpty(bedTypeEntity?.bedType) && StrUtil.isEmpty(specialNeedsContent)
        binding.llClearBedType.visibility = if (isNoneNeeds) View.GONE else View.VISIBLE
        binding.ivArrowBedType.visibility = if (isNoneNeeds) View.VISIBLE else View.GONE
        this.bedNeeds = bedTypeEntity
        this.specialNeeds = specialNeedsContent
        binding.tvSpecialNeeds.text =
            StrUtil.joinStrNotEmpty(",", bedTypeEntity?.bedType, specialNeedsContent)
        initErrorInfo()
    }

    /**
     * Opens the voucher dialog only when the server allows at least one coupon, so 0 or missing
     * data does nothing. A confirmed selection replaces selectVoucherList and triggers a re-price.
     */
    internal fun choiceVoucher() {
        val maxUseCoupons = chargeInfo?.onlinePayInfo?.maxUseCoupons ?: 0
        if (maxUseCoupons > 0) {
            VoucherListDialog(context as Activity) {
                selectVoucherList = it
                reCalculateFee()
            }.setSelectVoucherList(
                selectVoucherList
            ).setMaxUseCoupons(maxUseCoupons)
                .setRecommendVoucherList(chargeInfo?.onlinePayInfo?.cashCoupons ?: arrayListOf())
                .setVoucherParams(HotelVoucherParams(chargeInfo, bookEditingInfo))
                .build(getBusinessType())
        }
    }

    /**
     * Reads whether the details panel is hidden before collapsing it, then returns that earlier
     * state.
     */
    override fun isHidePrice(): Boolean {
        val details = binding.bottomPriceDetails.isHideGray
        binding.bottomPriceDetails.hideDetails(true)
        return details
    }

    /**
     * Handles the init reply. refreshSettings runs before bookInit is stored. A null reply leaves
     * the fields below unchanged.
     */
    override fun getHotelBookInitSuccess(bookInit: HotelBookNewInitEntity?) {
        refreshSettings(bookInit, bookInit?.limitNameType)
        this.bookInit = bookInit
        bookInit?.run {
            // The server's default arrival time becomes the selection, and the guarantee row is
            // shown only if it needs a guarantee.
            selectArriveTime = this.defaultArrivalTime
            binding.includeArrivalGuarantee.hotelArrivalTimeText.text = selectArriveTime?.name ?: ""
            binding.includeArrivalGuarantee.hotelGuaranteeLayout.visibility =
                if (selectArriveTime?.isNeedGuarantee == true) View.VISIBLE else View.GONE

            // this@run points at bookInit, so its embedded charge info is applied without another
            // request. This fills the price panel and voucher state.
            reCalculateFeeSuccess(this@run.chargeInfo)

            if ((bookInit.bedInfos?.size ?: 0) > 0) {
                binding.tvSpecialNeeds.hint =
                    ResUtils.getStrX(CoreR.string.PleaseSelect_x, ResUtils.getStr(CoreR.string.BedType))
            }
            addDefaultContact(bookInit.defaultContact)
            val remindList: MutableList<RemindEntity> = bookInit.remind?.remindList ?: mutableListOf()
            // The required-reading dialog opens by itself only when the server asks for a prompt
            // and the list is non-empty. The tip row below can reopen it whenever reminders exist.
            if (bookInit.remind?.isPrompt == true) {
                if (remindList.size > 0) {
                    RemindBottomNewDialog(context as Activity).setTitle(resources.getString(CoreR.string.RequiredReadingForHotel))
                        .build(StrUtil.buildList(remindList))
                }
            }
            llHotelTipContainer.visibility = if (remindList.size > 0) View.VISIBLE else View.GONE
            tvHotelTip.text = bookInit.remind?.remindItemStr ?: ""
            llHotelTipContainer.setOnClickListener {
                if (remindList.size > 0) {
                    RemindBottomNewDialog(context as Activity).setTitle(resources.getString(CoreR.string.RequiredReadingForHotel))
                        .build(StrUtil.buildList(remindList))
                }
            }
        }
    }


    /**
     * Applies a charge reply and syncs vouchers with what the server used. Voucher text has three
     * states: a maxUseCoupons of 0 means none available. A positive coupon price is shown as a
     * negative amount, so 30.0 displays as minus 30. Anything else shows "do not use".
     */
    override fun reCalculateFeeSuccess(chargeInfo: HotelChargeInfoEntity?) {
        selectVoucherList = chargeInfo?.onlinePayInfo?.useCoupons ?: mutableListOf()
        val disY = chargeInfo?.onlinePayInfo?.couponsPrice ?: 0.0

        // When chargeInfo or onlinePayInfo is null, the check against 0 is false, so the voucher
        // icon stays visible.
        binding.ivVoucher.visibility =
            if (chargeInfo?.onlinePayInfo?.maxUseCoupons == 0) View.GONE else View.VISIBLE
        if (chargeInfo?.onlinePayInfo?.maxUseCoupons == 0) {
            binding.tvVoucherPrice.setTextColor(ContextCompat.getColor(context, WidgetR.color.text_hint))
            binding.tvVoucherPrice.text = ResUtils.getStr(CoreR.string.NoAvailableVouchersForUse)
        } else if (disY > 0) {
            binding.tvVoucherPrice.setTextColor(
                ContextCompat.getColor(
                    context, WidgetR.color.color_theme_300
                )
            )
            binding.tvVoucherPrice.text =
                StrUtil.showPriceToStr(SPUtil.getCurrencySymbol(), -disY, true)
        } else {
            binding.tvVoucherPrice.setTextColor(ContextCompat.getColor(context, WidgetR.color.color_hs_600))
            binding.tvVoucherPrice.text = ResUtils.getStr(CoreR.string.DoNotUse)
        }
        // reSetCashCoupons runs before the value is stored and drawn, so later readers see the
        // adjusted coupons.
        chargeInfo?.reSetCashCoupons()
        this.chargeInfo = chargeInfo
        displayPriceDetails()
    }

    /**
     * Presets the agreement checkbox and turns each page title found in the notice into a link
     * that opens its URL in a web dialog.
     */
    override fun showBookNotice(pageInfo: HotelStaticPageInfoResult?) {
        pageInfo?.run {
            binding.cbBookNotice.isChecked = this.isChecked
            val ssb = SpannableStringBuilder(this.bookNotice)
            this.staticPageList.forEach {
                if (this.bookNotice.contains(it.title)) {
                    // indexOf finds only the first occurrence, so a title that appears twice is
                    // linked once.
                    val i = this.bookNotice.indexOf(it.title)
                    ssb.setSpan(
                        Clickable({ _ ->
                            if (!ClickDelayUtils.isFastDoubleClick()) {
                                HWebViweDialog(context as Activity, it.url).build()
                            }
                        }, ContextCompat.getColor(context, WidgetR.color.color_theme_300), ContextCompat.getColor(context, WidgetR.color.transparent)),
                        i,
                        i + it.title.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.tvWarn.text = ssb
            binding.tvWarn.visibility = View.VISIBLE
            // LinkMovementMethod is needed for the clickable spans to receive taps.
            binding.tvWarn.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Configures the banner only when tips exist: it scrolls vertically, switches every 6000 ms
     * and follows this activity's lifecycle. Without tips the container stays hidden.
     */
    override fun showRemind(remindResult: RemindResult?) {
        val travelTips = remindResult?.travelTips ?: arrayListOf()
        if (travelTips.size > 0) {
            bannerRemid.setAdapter(RemindBannerAdapter(travelTips))
            bannerRemid.setOrientation(Banner.VERTICAL)
            bannerRemid.setLoopTime(6000L)
            bannerRemid.addBannerLifecycleObserver(this)
            bannerRemid.setOnBannerListener { _, _ ->
                ClickDelayUtils.isFastDoubleClick { remindBannerAction(travelTips) }
            }
        }
        llRemidContainer.visibility = if (travelTips.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * When approval is needed, the server's process list is shown. Otherwise the dialog gets a
     * single entry built from the selected travelers.
     */
    override fun getApprovalInitInfoSuccess(vettingInfoResult: CheckVettingResult?) {
        if (vettingInfoResult?.isNeedVetting == true) {
            ApprovalProcessDialog(context as Activity, vettingInfoResult.vettingProcessList).build(
                resources.getString(CoreR.string.Roomer)
            )
        } else {
            ApprovalProcessDialog(context as Activity, mutableListOf<VettingProcessEntity>().apply {
                add(VettingProcessEntity(selectTravelerList))
            }).build(resources.getString(CoreR.string.Roomer))
        }
    }

    /**
     * Routes the booking check result. A common result of 2 blocks with a reason dialog. A
     * violateRankResult of 2 shows the violation dialog with a travel-standard lookup. A common
     * result of 1 asks for confirmation and then continues to payment. Any other result goes
     * straight to payment. Null values count as 0.
     */
    override fun checkHotelBookSuccess(orderParams: IntlHotelOrderParams?, checkResult: CheckBookingResult?) {
        val commonCheckResult = checkResult?.commonCheckResult ?: 0
        val commonCheckContentList: MutableList<String> = checkResult?.commonCheckContentList ?: arrayListOf()
        if (commonCheckResult == 2) {
            ReasonAlertDialog(context as Activity).setViolateList(commonCheckContentList).build()
        } else {
            val checkReasonCodeResult = checkResult?.checkReasonCodeResult
            val violateRank = checkReasonCodeResult?.violateRankResult == 2
            if (violateRank) { //公司标准
                ReasonAlertDialog(context as Activity).setViolateList(checkReasonCodeResult?.violateRankInfoList)
                    .setViolateRank { mPresenter.getHotelTravelStandard(bookEditingInfo, selectTravelerList) }
                    .build(checkReasonCodeResult?.violateRankTitle)
            } else if (commonCheckResult == 1) {
                // Messages are joined with their index, and more than one message is left-aligned.
                HsAlertDialog(
                    context as Activity, StrUtil.joinStrIndex(commonCheckContentList)
                ).setListener { selectPaymentMethod(orderParams, checkResult) }
                    .setGravity(if (commonCheckContentList.size > 1) Gravity.LEFT else Gravity.CENTER)
                    .build()
            } else {
                selectPaymentMethod(orderParams, checkResult)
            }
        }
    }

    /**
     * For travel type 1 the server's default pay type is applied and the order is submitted at
     * once. For other types a payment dialog is shown, and a null check result does nothing.
     */
    private fun selectPaymentMethod(
        orderParams: IntlHotelOrderParams?, checkResult: CheckBookingResult?
    ) {
        if (getTravelType() == 1) {
            orderParams?.payTypeInfo = checkResult?.defaultPayType
            mPresenter.submitOrder(bookEditingInfo, orderParams)
        } else {
            if (null != checkResult) {
                PaymentItemDialog(
                    context as Activity,
                    paymentMethodAction(orderParams, checkResult, this),
                    checkResult
                ).setViolateRank {
                    mPresenter.getHotelTravelStandard(bookEditingInfo, selectTravelerList)
                }
                    .setOrdetType(bookEditingInfo.orderType)
                    .build(getBusinessType())
            }
        }
    }

    /**
     * Validates in order: guests, guarantee card, bed type, other info, contacts, attachments,
     * designated approver, agreement checkbox. It stops at the first failure and scrolls to it.
     */
    private fun nextAction() {
        val bedInfos: MutableList<HotelBedInfoEntity> = bookInit?.bedInfos ?: mutableListOf()
        // Incomplete guests only turn on error markers and do not scroll.
        if (binding.customGuestSelect.isIncompleteInformation(bookEditingInfo.peopleNumber)) {
            initErrorInfo(true)
            return
        }
        if (selectArriveTime?.isNeedGuarantee == true && guaranteeInfo == null) {
            anchor(binding.includeArrivalGuarantee.hotelGuaranteeLayout)
            ToastUtils.showShort(
                ResUtils.getStrX(CoreR.string.PleaseFill_x, ResUtils.getStr(CoreR.string.CreditGuarantee))
            )
            return
        }
        if (bedNeeds == null && bedInfos.size > 0) {
            anchor(binding.llSpecialNeedsContainer)
            ToastUtils.showShort(
                ResUtils.getStrX(CoreR.string.PleaseSelect_x, ResUtils.getStr(CoreR.string.BedType))
            )
            return
        }
        if (binding.customOtherInfo.isIncompleteOtherInfo()) {
            anchor(binding.llOtherInfoContainer, 0)
            return
        }
        if (binding.customContactSelect.isIncompleteInformation()) {
            anchor(binding.llContactSelect)
            return
        }
        if (binding.customAttachFileSelect.isIncompleteInformation()) {
            anchor(binding.llAttachFileSelect)
            return
        }
        if (binding.customVettingInfo.isBookNeedDesignatorVetting()) {
            anchor(binding.llVettingContainer)
            ToastUtils.showShort(CoreR.string.PleaseSelectApprover)
            return
        }
        if (!binding.cbBookNotice.isChecked) {
            anchor(binding.llBookNoticeContainer)
            ToastUtils.showShort(CoreR.string.PleaseCheckTheBoxToAgreeAfterReadingTheRelevantTermsAndConditions)
            return
        }
        // From here all checks have passed, and the values are collected from the custom views for
        // the order.
        val otherInfo = binding.customOtherInfo.datas
        val uploadImgList = binding.customAttachFileSelect.uploadImgList
        val selectTravelerList = selectTravelerList
        val selectContactList = binding.customContactSelect.selectContactList
        val checkVetting = binding.customVettingInfo.approverCustomItem
        val orderParams = IntlHotelOrderParams(bookEditingInfo, otherInfo).also {
            it.setSearchKey(bookEditingInfo.searchKey)
            it.setUseCoupons(selectVoucherList)
            it.setGuests(selectTravelerList)
            it.setContacts(selectContactList)
            it.setSpecificRequirements(specialNeeds)
            it.setArrivalTime(selectArriveTime?.value)
            it.setAppointVettingPersonID(checkVetting?.id ?: "")
            it.setAppointVettingPersonName(checkVetting?.name ?: "")
            it.setBedID(bedNeeds?.bedID)
            it.setSpecificRequirements(specialNeeds)
            // The card is attached only when the chosen arrival time needs a guarantee.
            it.setCreditCard(if (selectArriveTime?.isNeedGuarantee == true) guaranteeInfo else null)
            it.setAuthorizationCode(applCodeItem?.value)
            it.setUploadAttachFiles(uploadImgList)
        }
        // The check parameters copy arrival time, custom item, approver and auth code from
        // orderParams, so the check and the order carry the same values.
        val initParams = IntlHotelBookInitParams(bookEditingInfo).also {
            it.setCheckGuests(selectTravelerList)
            it.setArrivalTime(orderParams.arrivalTime)
            it.setCustomItem(orderParams.customItem)
            it.setAppointVettingPersonID(orderParams.appointVettingPersonID)
            it.setAppointVettingPersonName(orderParams.appointVettingPersonName)
            it.setAuthorizationCode(orderParams.authorizationCode)
            it.setUseCoupons(selectVoucherList)
        }
        // Travel type 1 asks for confirmation before the check. Other types send the check
        // immediately.
        if (getTravelType() == 1) {
            HsAlertDialog(
                context as Activity, CoreR.string.AreYouSureToSubmitYourOrder
            ).setListener { mPresenter.checkHotelBook(bookEditingInfo, orderParams, initParams) }.build()
        } else {
            mPresenter.checkHotelBook(bookEditingInfo, orderParams, initParams)
        }
    }

    /**
     * An applicationFormType of 1 opens the OA apply-order details, but only when the order has an
     * auth code. Otherwise a positive pay price opens the payment SDK, and any other price opens
     * order details. The activity closes in every case.
     */
    override fun submitOrderSuccess(orderParams: IntlHotelOrderParams?, saveResult: HotelSaveEntity?) {
        val applicationFormType = saveResult?.applicationFormType == 1
        if (!applicationFormType) {
            if ((saveResult?.payPrice ?: 0.0) > 0) {
                // The JSON payload describes the booking for the pay flow: status, order ID list,
                // order number, guest names joined by commas, and the travel type.
                ARouterCenter.toUnitSDKPay(getBusinessType(), saveResult?.orderID, JSONTools.objectToJson(
                    BookSuccessBean(getBusinessType()).also {
                        it.displayStatusName = saveResult?.displayStatusName
                        it.orderIds = StrUtil.buildList(saveResult?.orderID)
                        it.orderNumber = saveResult?.orderNo
                        it.passenger = StrUtil.joinStrNotEmpty(",", orderParams?.nameList)
                        it.travelType = getTravelType()
                        val segmentList: MutableList<BookSuccessBean.Segment> = mutableListOf()
                        // One segment holds the city name, the hotel's Chinese name and the
                        // check-in date.
                        val segment = BookSuccessBean.Segment()
                        segment.name = bookEditingInfo.cityName
                        segment.number = bookEditingInfo.hotelInfo?.hotelNameCh
                        segment.departDate = bookEditingInfo.checkInDateStr
                        segmentList.add(segment)
                        it.segment = segmentList
                    })
                )
            } else {
                OrderCenter.HSU.toOrderDetails(getBusinessType(), saveResult?.orderID)
            }
        } else {
            if (StrUtil.isNotEmpty(orderParams?.authorizationCode)) {
                OrderCenter.OA.toApplyOrderDetails(orderParams?.authorizationCode)
            }
        }
        closeActivity()
    }

    /**
     * Clears the activity stack back to home, logs a "HotelOrder" click event, and finishes this
     * screen.
     */
    private fun closeActivity() {
        ActyCollector.getInstance().removeToHome(context)
        EventUtils.clickEvent(context, "HotelOrder")
        finish()
    }
}
