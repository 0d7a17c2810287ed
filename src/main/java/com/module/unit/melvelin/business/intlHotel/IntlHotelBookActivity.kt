/*
 * Collects booking details for an international hotel room and then runs the booking through a
 * chain of presenter checks before it opens the submit screen. initViews reads the dates, travel
 * type and room count from SPUtil and the hotel from the intent. initData then asks the presenter
 * for booking init info, and getIntlHotelBookInitSuccess uses that result to set up the form and
 * start a fee recalculation. Changes to rooms, guests, vouchers or pay type rebuild
 * HotelBookInitParams and call the presenter again, and reCalculateFeeSuccess stores each fee
 * result and redraws the prices. The next-step button runs nextAction's checks, then goes through
 * checkHotelBookSuccess, checkHotelReasonCodeSuccess and checkOrderRepeatSuccess, in that order,
 * to skipHotelSubmit, all reading the shared bookInit, chargeInfo, selectedPayTypeInfo and
 * selectVoucherList.
 */
package com.module.unit.melvelin.business.intlHotel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.base.app.core.model.entity.CheckBookableResult
import com.base.app.core.model.entity.hotel.HotelBookInitEntity
import com.base.app.core.model.entity.hotel.HotelChargeInfoEntity
import com.base.app.core.model.entity.hotel.HotelInfoBean
import com.base.app.core.model.entity.hotel.HotelSubmitBean
import com.base.app.core.model.entity.intlHotel.IntlHotelGuestByRoomEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.other.PayTypeEntity
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.traveler.NationEntity
import com.base.app.core.model.entity.vetting.VettingAndReasonResult
import com.base.app.core.model.entity.voucher.VoucherEntity
import com.base.app.core.model.manage.setting.AuthCodeSettingsResult
import com.base.app.core.model.manage.setting.BaseExtendFieldResult
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.model.manage.setting.HotelSettingsEntity
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.hotel.HotelBookInitParams
import com.base.app.core.model.params.hotel.HotelOrderParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.util.HsViewTools
import com.base.app.core.widget.calendar.util.CalendarUtils
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.listener.IAlertClickListener
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.AlertDialog
import com.lib.app.core.widget.AlertWarnDialog
import com.module.unit.melvelin.dialog.home.hotel.VoucherListDialog
import com.module.unit.common.widget.dialog.ItemManageDialog
import com.module.unit.common.widget.dialog.ReasonCodeDialog
import com.module.unit.common.widget.dialog.ReasonItemDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.adapter.RoomAdapter
import com.module.unit.melvelin.business.base.BaseBookNewActivity
import com.module.unit.melvelin.business.hotel.HotelSubmitActivity
import com.module.unit.melvelin.databinding.ActyIntlhotelBookBinding
import com.module.unit.melvelin.dialog.hotel.HotelRatePlanDetailsDialog
import com.module.unit.melvelin.dialog.hotel.HotelRemindDialog
import com.module.unit.melvelin.dialog.hotel.IntlHotelArriveTimeDialog
import com.module.unit.melvelin.mvp.contract.intlHotel.IntlHotelBookContract
import com.module.unit.melvelin.mvp.presenter.intlHotel.IntlHotelBookPresenter
import com.module.unit.melvelin.util.view.ExtendFieldViewBuild

import java.io.Serializable

/**
 * Description:国际酒店预订
 */
class IntlHotelBookActivity : BaseMvpActy<ActyIntlhotelBookBinding, IntlHotelBookPresenter>(R.layout.acty_intlhotel_book) ,View.OnClickListener, IntlHotelBookContract.View{
    /**
     * Remind banner holder; initEvent hides and empties it, and only showRemind makes it visible
     * and fills it.
     */
    private val llRemindContainer: LinearLayout by bindView(R.id.ll_remid_container)
    /**
     * Tapping this header opens the rate plan details dialog; the listener is attached in
     * showHotelInfo.
     */
    private val llHotelInfoContainer: LinearLayout by bindView(R.id.ll_hotel_info_container)
    private val tvRoomTypeDetails: TextView by bindView(R.id.tv_room_type_details)
    private val tvHotelName: TextView by bindView(R.id.tv_hotel_name)
    private val tvHotelType: TextView by bindView(R.id.tv_hotel_type)
    private val tvHotelRoomInfo: TextView by bindView(R.id.tv_hotel_room_info)
    private val tvHotelDate: TextView by bindView(R.id.tv_hotel_date)
    private val llRatePlanConfirm: LinearLayout by bindView(R.id.ll_rate_plan_confirm)
    private val ivRatePlanConfirmType: ImageView by bindView(R.id.iv_rate_plan_confirm_type)
    private val tvRatePlanConfirmDesc: TextView by bindView(R.id.tv_rate_plan_confirm_desc)
    private val llHotelCancelRule: LinearLayout by bindView(R.id.ll_hotel_cancel_rule)
    private val tvHotelCancelRule: TextView by bindView(R.id.tv_hotel_cancel_rule)
    /**
     * Approver picked in the vetting dialog. nextAction stops while this is null if bookInit
     * requires a designated approver. Its id and name go into both the order params and the check
     * params, as empty strings when it is null.
     */
    private var approverCustom: ApproversEntity? = null
    /**
     * Set by ItemManageDialog and cleared by the cell's delete button; nextAction blocks when the
     * settings mark the custom item as required and this is null.
     */
    private var customItem: BusinessItemEntity<*>? = null
    /**
     * Read from hotelInfo in initViews, 0 when it is missing. The value 1 switches the price bar
     * to the pay-at-store layout with getTotalRate and the service fee, and it can turn the button
     * text into the guarantee label.
     */
    var orderType: Int = 0
    /**
     * Init result; null until getIntlHotelBookInitSuccess runs. Until then the next-step button,
     * the special needs dialog and the custom item dialog do nothing, and refreshTraveler skips
     * the auth code request.
     */
    private var bookInit: HotelBookInitEntity? = null
    /**
     * Room count, loaded from SPUtil in initViews with 1 as the default and changed by the room
     * grid; every params object and getPriceGroupsList read it.
     */
    private var roomAmount = 1
    private var isOAQuery = false//是否是应用的OA授权码
    /**
     * From hotelInfo.getMaxAmount(), falling back to 1; it is shown as the people limit and passed
     * to the guest selector together with roomAmount.
     */
    private var limitCount = 0

    /**
     * 数据来源(0：表示来自平台审批或无需审批, 1：表示来自第三方OA)
     */
    private var querySource = 0

    /**
     * Changed only through initPayTypeInfo. nextAction stops while it is null, and pay types 1 and
     * 3 count as public payment for the mixed payment prompt.
     */
    var selectedPayTypeInfo: PayTypeEntity? = null
    /**
     * Latest fee result, replaced in reCalculateFeeSuccess. The payment picker needs it, the price
     * panel is drawn from it, and the voucher dialog opens only when its getMaxUseCoupons is above
     * 0.
     */
    var chargeInfo: HotelChargeInfoEntity? = null

    /**
     * Replaced by the voucher dialog's choice and again by each fee result's useCoupons, so later
     * requests and the order carry the list that the fee response reported.
     */
    var selectVoucherList: List<VoucherEntity> = arrayListOf()
    /**
     * Long dates read from SPUtil in initViews, 0 when absent; getDepartDate returns an empty
     * string for 0 instead of formatting it.
     */
    var checkInDate:Long = 0
    var checkOutDate:Long = 0
    var travelType:Int = 0
    /**
     * Read from the hotelRoomInfo intent extra with an empty HotelInfoBean as default; supplies
     * the header text, the people limit, the order type and the search key.
     */
    var hotelInfo: HotelInfoBean? = null

    /**
     * initViews replaces this start value with CalendarUtils.getDefaultArriveTime; an empty value
     * blocks nextAction.
     */
    private var arriveTime = "18:00"

    override fun createBinding(): ActyIntlhotelBookBinding = ActyIntlhotelBookBinding.inflate(layoutInflater)

    override fun createPresenter(): IntlHotelBookPresenter = IntlHotelBookPresenter()

    /**
     * Wires click listeners and hides sections that getIntlHotelBookInitSuccess later shows or
     * keeps hidden based on settings, such as the base info container, the invoice cell and the
     * attach-file picker.
     */
    override fun initEvent() {
        super.initEvent()
        binding.llBaseInfoContainer.visibility = View.GONE
        binding.cellSmallExpectedArrival.setOnClickListener(this)
        binding.cellSmallPay.setOnClickListener(this)
        binding.cellSmallVetting.setOnClickListener(this)
        binding.cellSmallInvoiceType.visibility = View.GONE
        binding.customContactSelect.setActivityAndType(this@IntlHotelBookActivity,11)
        binding.customApplyCode.init(this@IntlHotelBookActivity)
        binding.customAttachFileSelect.visibility = View.GONE
        binding.customAttachFileSelect.init(context,11)
        binding.customAttachFileSelect.setUploadAttachFileTitle(resources.getString(com.base.app.core.R.string.UploadCertificate))

        binding.cellSmallCustomItem.setOnClickListener(this)
        // Deleting the value resets customItem, so the required-custom-item check in nextAction
        // applies again.
        binding.cellSmallCustomItem.setDeleteClickListener {
            customItem = null
        }

        binding.cellSmallSpecialNeeds.setOnClickListener(this)
        binding.cellSmallSpecialNeeds.setDeleteClickListener(null)
        llRemindContainer.visibility = View.GONE
        llRemindContainer.removeAllViews()

        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // The button always calls toggleDetails(true) on the price panel, but it only hides the
        // keyboard and validates once bookInit has arrived.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.toggleDetails(true)
            if(bookInit != null) {
                hideKeyboard()
                nextAction()
            }
        }

        // Voucher row visibility follows the IsDisplayVoucher flag in SPUtil, hidden when the flag
        // is not stored.
        binding.llVoucherContaienr.visibility = if(SPUtil.get("IsDisplayVoucher",false) as Boolean) View.VISIBLE else View.GONE
        binding.llVoucherContaienr.setOnClickListener { ClickDelayUtils.isFastDoubleClick {
            // Opens only when the current fee result allows at least one coupon. With no fee
            // result yet the max counts as 0 and the no-vouchers toast shows instead. A choice
            // replaces selectVoucherList and starts a recalculation, whose result then replaces
            // the list again.
            if ((chargeInfo?.getMaxUseCoupons() ?: 0) > 0) {
                VoucherListDialog(context as Activity) {
                    selectVoucherList = it
                    reCalculateFee()
                }.setSelectedVouchers(selectVoucherList.toMutableList())
                    .setMaxUseCoupons(chargeInfo?.getMaxUseCoupons() ?: 0)
                    .setRecommendVouchers(chargeInfo?.cashCoupons ?: arrayListOf())
                    .showWithType(11)
            } else {
                ToastUtils.showShort(com.base.app.core.R.string.NoAvailableVouchersForUse)
            }
        }}
    }

    /**
     * Formats checkInDate as year-month-day, or returns an empty string when the date is 0.
     */
    private fun getDepartDate():String{
        if(checkInDate == 0L){
            return ""
        }
        return DateUtils.forYMD(checkInDate)
    }

    /**
     * Loads dates, travel type, hotel and room count before any request is made; initData later
     * relies on the roomAmount and limitCount set here.
     */
    override fun initViews() {
        super.initViews()
        checkInDate = SPUtil.get("CheckInDate",0L) as Long
        checkOutDate = SPUtil.get("CheckOutDate",0L) as Long
        travelType = SPUtil.getTravelType()
        hotelInfo = IntentHelper.getSerializableExtra(intent, "hotelRoomInfo", HotelInfoBean())
        limitCount = hotelInfo?.getMaxAmount() ?: 1
        roomAmount = SPUtil.get("IntlRoomAmount",1) as Int
        orderType = hotelInfo?.getOrderType() ?: 0
        showHotelInfo(checkInDate, checkOutDate)

        // The arrival time shown at start comes from CalendarUtils, not from the field's initial
        // value.
        arriveTime = CalendarUtils.getDefaultArriveTime(true)
        binding.cellSmallExpectedArrival.setValue(arriveTime)
        binding.tvRoomAmount.text = ResUtils.getIntX(com.base.app.core.R.string.Room_x, roomAmount)
        binding.tvRoomAmountDesc.text = ResUtils.getIntX(com.base.app.core.R.string.CanAccommodateUpToXPeople_x, limitCount)

        // A non-empty oaAuthCode extra marks an OA session: querySource becomes 1 and the apply
        // code is filled in and cannot be edited.
        val authCode = intent.getStringExtra("oaAuthCode")
        isOAQuery = StrUtil.isNotEmpty(authCode)
        querySource =
                if (isOAQuery) 1 else 0
        if (isOAQuery) {
            binding.customApplyCode.setApplyCode(authCode)
            binding.customApplyCode.textNoEditing()
        }
    }

    /**
     * Sets the title, posts event -100, builds the room grid and the guest selector, and then
     * requests the init info whose result arrives in getIntlHotelBookInitSuccess.
     */
    override fun initData() {
        binding.topBarContainer.setTitle(HsUtil.getTravelTitle(travelType,resources.getString(com.base.app.core.R.string.BookInternationalHotel)))
        XEventBus.getDefault().post(MessageEvent(-100))
        // The end bound is exclusive, so the grid offers 1 to 9 rooms.
        initRoomAmount(1,10)
        // Every guest change from the selector goes through refreshTraveler.
        binding.customGuestSelect.init(context as Activity,roomAmount, limitCount,SPUtil.getTravelType()){
            refreshTraveler(it)
        }
        // When a saved guest list exists, the grid and the arrow are hidden and the room header
        // gets no click listener, so the room count cannot be changed. Otherwise the grid starts
        // collapsed with the arrow at 270 degrees.
        val beforeGuest = SPUtil.get("BeforeIntlHotelGuestList",ArrayList<IntlHotelGuestByRoomEntity>()) as? ArrayList<IntlHotelGuestByRoomEntity>
        if(beforeGuest != null && beforeGuest.size > 0){
            binding.rvRoomAmount.visibility = View.GONE
            binding.ivRoomAmount.visibility = View.GONE
            binding.customGuestSelect.beforeTraveler(beforeGuest,true)
        }else{
            binding.llRoomAmount.setOnClickListener(this)
            binding.rvRoomAmount.visibility = View.GONE
            binding.ivRoomAmount.rotation = 270f
        }

        // The first request carries selectedPayTypeInfo, which is still null here, and takes the
        // authorization code from the intent rather than from the apply-code widget.
        val bookParams = HotelBookInitParams(hotelInfo, roomAmount,selectedPayTypeInfo)
        bookParams.setCheckGuests(binding.customGuestSelect.selectTravelerList)
        bookParams.isExceedStandardPay = IntentHelper.getBoolean(intent,"isExceedStandardPay",false)
        bookParams.authorizationCode = IntentHelper.getString(intent,"oaAuthCode")
        mPresenter.getIntlHotelBookInitInfo(bookParams)
    }


    /**
     * Builds params from the current rooms, guests, arrival time, vouchers, pay type and apply
     * code. isNext is passed on to the presenter, and reCalculateFeeSuccess continues into
     * nextAction(true) when it is true.
     */
    private fun reCalculateFee(isNext:Boolean = false){
        val bookInitParams = HotelBookInitParams(hotelInfo, roomAmount,selectedPayTypeInfo)
        bookInitParams.setCheckGuests(binding.customGuestSelect.selectTravelerList)
        bookInitParams.arrivalTime = arriveTime
        bookInitParams.useCoupons = selectVoucherList
        bookInitParams.authorizationCode = binding.customApplyCode.getApplyCode()
        mPresenter.reCalculateFee(isNext,bookInitParams)
    }

    /**
     * Used when auth codes are displayed. It builds auth code params with the hotel city and the
     * check-in and check-out dates, builds fee params through setCheckIntlGuests with the new
     * guests, and hands both, plus the guests, to the three-argument reCalculateFee.
     */
    private fun reGetPriceAndSetting(guests: List<IntlHotelGuestByRoomEntity>){
        val authCodeParams = CheckAuthCodeSettingsParams(11)
        // Without a hotel, the auth code params go out without a city or dates.
        if (hotelInfo != null) {
            authCodeParams.addCityCode(hotelInfo?.getCityID())
            authCodeParams.departDate = DateUtils.forYMD(checkInDate)
            authCodeParams.returnDate = DateUtils.forYMD(checkOutDate)
        }

        val bookInitParams = HotelBookInitParams(hotelInfo,roomAmount,selectedPayTypeInfo)
        bookInitParams.setCheckIntlGuests(guests)
        bookInitParams.arrivalTime = arriveTime
        bookInitParams.useCoupons = selectVoucherList
        bookInitParams.authorizationCode = binding.customApplyCode.getApplyCode()

        mPresenter.reCalculateFee(bookInitParams,authCodeParams,guests)
    }

    /**
     * Fills the header from hotelInfo and the given dates; the night count is
     * DateUtils.differentDays between check-in and check-out, and it is formatted with both dates
     * and their weekday strings.
     */
    private fun showHotelInfo(checkInDate:Long, checkOutDate:Long){
        tvHotelName.text = hotelInfo?.getHotelName()
        tvHotelType.text = hotelInfo?.getRatePlanName()
        tvHotelRoomInfo.text = hotelInfo?.getRoomInfo()
        // Check-in goes through CalendarUtils.getCheckInDate before formatting, while check-out is
        // formatted directly.
        val checkInStr = DateUtils.convertToStr(
            CalendarUtils.getCheckInDate(checkInDate, true),
            "MM月dd日"
        )
        val checkInWord = CalendarUtils.getWeekStr(true, checkInDate, true)
        val checkOutStr = DateUtils.convertToStr(checkOutDate, "MM月dd日")
        val checkOutWord = CalendarUtils.getWeekStr(false, checkOutDate, true)
        val night = DateUtils.differentDays(checkInDate, checkOutDate)

        tvHotelDate.text = ResUtils.getStrXXXXX(
            com.base.app.core.R.string.CheckInToCheckoutNight_x_x_x_x_x,
            checkInStr,
            checkInWord,
            checkOutStr,
            checkOutWord,
            night.toString()
        )

        // The confirm row shows only when a description exists. Confirm type 0 selects the red
        // icon; any other type, or a missing hotel, selects the green one.
        llRatePlanConfirm.visibility = if (StrUtil.isNotEmpty(hotelInfo?.getConfirmTypeDescription())) View.VISIBLE else View.GONE
        ivRatePlanConfirmType.setImageResource(if (hotelInfo != null && hotelInfo?.getConfirmType() == 0) com.base.app.core.R.mipmap.hotel_confirm_red else com.base.app.core.R.mipmap.hotel_confirm_green)
        tvRatePlanConfirmDesc.text = hotelInfo?.getConfirmTypeDescription()
        tvHotelCancelRule.text = hotelInfo?.getCancelRuleDesc()
        tvRoomTypeDetails.visibility = View.VISIBLE
        llHotelInfoContainer.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The details dialog gets hotelInfo.getDays(), or 0 when hotelInfo is null.
                HotelRatePlanDetailsDialog(context as Activity,hotelInfo,null,hotelInfo?.getDays() ?: 0).build()
            }
        }
    }

    /**
     * Fills a five-column grid with the values from begin up to end minus one and marks the
     * current roomAmount as selected.
     */
    private fun initRoomAmount(begin:Int,end:Int){
        val roomAmountList = arrayListOf<Int>()
        for (i in begin until end) {
            roomAmountList.add(i)
        }
        // An empty range, where begin is not below end, hides the grid.
        binding.rvRoomAmount.visibility = if(roomAmountList.size > 0)View.VISIBLE else View.GONE
        val roomAdapter = RoomAdapter(roomAmountList,roomAmount)

        binding.rvRoomAmount.layoutManager = GridLayoutManager(context,5)
        binding.rvRoomAmount.setHasFixedSize(true)
        binding.rvRoomAmount.isNestedScrollingEnabled = false
        binding.rvRoomAmount.adapter = roomAdapter
        // Tapping a different positive count updates roomAmount, the label, the adapter selection
        // and the guest selector's per-room slots, then recalculates fees. Tapping the current
        // count does nothing.
        roomAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter.data.size > position) {
                val roomNo = adapter.getItem(position) as Int
                if (roomAmount != roomNo && roomNo > 0) {
                    roomAmount = roomNo
                    binding.tvRoomAmount.text = ResUtils.getIntX(com.base.app.core.R.string.Room_x, roomAmount)
                    roomAdapter.setDefaultRoom(roomAmount)
                    binding.customGuestSelect.intIntlGuest(roomAmount, limitCount)
                    reCalculateFee()
                }
            }
        }

        binding.tvRoomAmount.text = ResUtils.getIntX(com.base.app.core.R.string.Room_x, roomAmount)
    }

    /**
     * Every result goes to all three widgets, whatever its request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.customGuestSelect.onActivityResult(requestCode,resultCode,data)
        binding.customContactSelect.onActivityResult(requestCode,resultCode,data)
        binding.customAttachFileSelect.onActivityResult(requestCode,resultCode,data)
    }

    /**
     * If bookInit displays auth codes, new guests trigger a combined fee and auth code request.
     * Otherwise the guests are applied directly with a setting that is not required and has no
     * applications, which also happens before bookInit arrives.
     */
    private fun refreshTraveler(guests: List<IntlHotelGuestByRoomEntity>){
        if (bookInit?.setting?.isDisplayAuthorizationCode == true){
            reGetPriceAndSetting(guests)
        }else{
            getAuthorizationCodeSettingSuccess(guests, AuthCodeSettingsResult(false, arrayListOf()))
        }
    }

    override fun onClick(view: View) {
        // Fast double clicks are dropped before any branch runs, and the keyboard is hidden for
        // every click that gets through.
        if (ClickDelayUtils.isFastDoubleClick()) return
        hideKeyboard()
        when (view.id) {
            // Toggles the room grid: the arrow turns to 90 degrees when the grid opens and to 270
            // when it closes.
            R.id.ll_room_amount -> {
                if (binding.rvRoomAmount.visibility == View.GONE) {
                    binding.rvRoomAmount.visibility = View.VISIBLE
                    binding.ivRoomAmount.rotation = 90f
                } else {
                    binding.rvRoomAmount.visibility = View.GONE
                    binding.ivRoomAmount.rotation = 270f
                }
            }
            R.id.cell_small_expected_arrival -> {
                // A new time only updates the field and the cell; no recalculation runs here, and
                // the time goes out with the next fee request or order.
                IntlHotelArriveTimeDialog(context as Activity, arriveTime) {
                    arriveTime = it
                    binding.cellSmallExpectedArrival.setValue(arriveTime)
                }.build(true)
            }

            R.id.cell_small_special_needs -> {
                // Options come from bookInit.roomRemarkInfo, and the cell's current value is
                // preselected.
                if(bookInit != null) {
                    ReasonItemDialog(context as Activity, {
                        binding.cellSmallSpecialNeeds.setValue(it)
                    })
                        .setTitle(resources.getString(com.base.app.core.R.string.RoomTypeRemarks))
                        .setReasonCodeList(bookInit!!.roomRemarkInfo.remarkItems)
                        .setShowOther(bookInit!!.roomRemarkInfo.isDisplayOtherItem)
                        .setDescription(bookInit!!.roomRemarkInfo.remarkDescription)
                        .setOtherTip(resources.getString(com.base.app.core.R.string.HotelRoomRemarkInputTip))
                        .setDefaultValue(binding.cellSmallSpecialNeeds.value)
                        .build(-1)
                }
            }
            R.id.cell_small_custom_item ->{
                // The dialog title and whether new items may be added come from the init settings.
                if(bookInit != null) {
                    ItemManageDialog(context as Activity, {
                        customItem = it
                        binding.cellSmallCustomItem.setValue(it.name)
                    }).setTitle(bookInit!!.getSetting().customItemName)
                        .setAdd(bookInit!!.getSetting().isAllowAddCustomItem).build(4)
                }
            }

            R.id.cell_small_vetting -> {
                // Choices are built from bookInit.approvers, each wrapped with its id and name. If
                // bookInit is missing or canSelectVetting rejects the list, a toast asks for the
                // approvers to be configured.
                if(bookInit != null && bookInit!!.canSelectVetting(bookInit!!.approvers)) {
                    val approvers = arrayListOf<BusinessItemEntity<*>>()
                    bookInit!!.approvers.forEach {
                        approvers.add(BusinessItemEntity<Any>(it.id, it.name, it))
                    }
                    BottomChooseDialog(context as Activity, {
                        // An entry without data is ignored, so the earlier approver stays
                        // selected.
                        if (it.data != null) {
                            approverCustom = it.data as ApproversEntity
                            binding.cellSmallVetting.setValue(approverCustom?.name)
                        }
                    })
                        .setItems(approvers)
                        .showWithTitle(resources.getString(com.base.app.core.R.string.Approver))
                }else{
                    ToastUtils.showShort(com.base.app.core.R.string.PleaseConfigureTheExaminerInTheBackground)
                }
            }

            R.id.cell_small_pay ->{
                // Needs a fee result, whose paymentInfos are the options. A pick sets the pay type
                // and redraws the prices at once from the old charge data, then asks for a fresh
                // calculation.
                if(chargeInfo == null)return
                val payTypeInfos = arrayListOf<SelectEntity<*>>()
                chargeInfo!!.paymentInfos.forEach {
                    payTypeInfos.add(SelectEntity(it.payType,it.payTypeName,it))
                }
                BottomSelectDialog(context as Activity, { _, item ->
                    if (item.data is PayTypeEntity) {
                        initPayTypeInfo(item.data as PayTypeEntity)
                        displayPriceDetails()
                        reCalculateFee()
                    }
                }).setTitleRes(com.base.app.core.R.string.PaymentWay).setClose(true).setDefault(binding.cellSmallPay.value).build(payTypeInfos)
            }
        }
    }

    /**
     * A null argument clears the selection and blanks the cell, which later stops nextAction; the
     * cell's visibility depends on travelType.
     */
    private fun initPayTypeInfo(payTypeInfo:PayTypeEntity?){
        selectedPayTypeInfo = payTypeInfo
        binding.cellSmallPay.setValue(selectedPayTypeInfo?.payTypeName)
        binding.cellSmallPay.setSubValue(selectedPayTypeInfo?.payTypeDesc)
        binding.cellSmallPay.visibility = HsUtil.getVisibility(travelType)
    }


    /**
     * Stores the init result and applies its settings to every form section. It shows the charge
     * info bundled with the result, then at once asks for a new calculation so that the current
     * guests, arrival time and vouchers are priced.
     */
    override fun getIntlHotelBookInitSuccess(entity: HotelBookInitEntity) {
        bookInit = entity
        bookInit?.let { init ->
            val setting = init.getSetting()
            binding.llBaseInfoContainer.visibility = View.VISIBLE

            if (setting.isDisplayCustomItem) {
                binding.cellSmallCustomItem.visibility = View.VISIBLE
                binding.cellSmallCustomItem.setTitle(setting.getCustomItemName())
                binding.cellSmallCustomItem.setHint(HsUtil.hintSelectText(setting.isRequiredCustomItem))
            } else {
                binding.cellSmallCustomItem.visibility = View.GONE
            }

            binding.cellSmallPurpose.visibility = if (setting.isDisplayPurpose) View.VISIBLE else View.GONE

            /**
             * 出行目的输入类型：0 为手动填写，其余为下拉列表选择
             */

            binding.cellSmallPurpose.setInput(setting.getPurposeType() == 0)
            binding.cellSmallPurpose.setShowRightImg(setting.getPurposeType() != 0)
            binding.cellSmallPurpose.setHint(HsUtil.hintText(setting.fieldPurposeType, setting.isRequiredPurpose()))

            // Only list types get a dialog; type 2 is the only one that also shows the free-text
            // other entry.
            if(setting.getPurposeType() != 0) {
                binding.cellSmallPurpose.setDeleteClickListener(null)
                binding.cellSmallPurpose.setOnClickListener{
                    ReasonItemDialog(context as Activity, {
                        binding.cellSmallPurpose.setValue(it)
                    }).setTitle(ResUtils.getStr(com.base.app.core.R.string.TravelPurpose))
                        .setShowOther(setting.getPurposeType() == 2)
                        .setDefaultValue(binding.cellSmallPurpose.value)
                        .setItemType(7)
                        .build(11)
                }
            }

            //OA应用内，不允许切换授权码
            binding.customApplyCode.setApplySetting(!isOAQuery, setting.authorizationCodeSettings)
            // Visibility follows the display setting, separately from the editability passed to
            // setApplySetting above.
            binding.customApplyCode.visibility = if (setting.isDisplayAuthorizationCode) View.VISIBLE else View.GONE
            /* 指定审核人 */
            binding.cellSmallVetting.visibility = if(init.isBookNeedDesignatorVetting) View.VISIBLE else View.GONE
            // Payment cell visibility here uses the travel type stored in SPUtil, not the
            // travelType field.
            binding.cellSmallPay.visibility = HsUtil.getVisibility(SPUtil.getTravelType())

            binding.customAttachFileSelect.setUploadAttachFileTitle(init.setting.uploadAttachFileName)
            binding.customAttachFileSelect.visibility = if(init.setting.isDisplayUploadAttachFile) View.VISIBLE else View.GONE

            // Contact and guest notice configs come from the same settings; the flag is false for
            // contacts and true for guests.
            val contactConfig = ConfigureNoticeInfo().apply { setSendMessageSettingsHotel(init.setting, false) }
            binding.customContactSelect.setSettings(contactConfig)
            binding.customContactSelect.setDefaultContact(init.getDefaultContact())

            ExtendFieldViewBuild.buildExtendFieldContainer(
                    context as Activity,
                    11,
                    setting,
                    binding.llExtendFieldContainer
            )

            // isNext is false, so the pay type is set from this charge info's defaultPayType.
            reCalculateFeeSuccess(false,init.chargeInfo)

            // This runs even though the charge info was just shown, and its result replaces that
            // charge info and the voucher list.
            reCalculateFee()
            // The invoice cell shows only when invoiceTag exists and its isShowInvoiceDesc is
            // true.
            binding.cellSmallInvoiceType.visibility = if(init.invoiceTag != null && init.invoiceTag!!.isShowInvoiceDesc) View.VISIBLE else View.GONE
            binding.cellSmallInvoiceType.setValue(init.invoiceTag?.invoiceDesc ?: "")

            val guestConfig = ConfigureNoticeInfo().apply { setSendMessageSettingsHotel(init.setting,true) }
            binding.customGuestSelect.setSettings(ConfigureEntity(init.commonSettings, init.employeeSettings), guestConfig)

            // The remind dialog shows only when the remind is marked for prompting and has
            // content.
            if(init.remind?.isPrompt == true && init.remind.content != null){
                HotelRemindDialog(context as Activity).build(init.remind)
            }
        }
    }

    /**
     * Replaces any earlier remind view instead of adding to it, and shows the container even when
     * remindResult is null.
     */
    override fun showRemind(remindResult: RemindResult?) {
        llRemindContainer.visibility = View.VISIBLE
        llRemindContainer.removeAllViews()
        llRemindContainer.addView(HsViewTools.buildHeadRemindViewNew(context as Activity,remindResult,false))
    }

    /**
     * Rebuilds the price breakdown for the current roomAmount and updates the bottom bar. With no
     * chargeInfo the container is only emptied before refreshLayout.
     */
    private fun displayPriceDetails() {
        val container = binding.bottomPriceDetails.showContainer
        container.removeAllViews()

        if (chargeInfo != null) {
            val priceGroupList = chargeInfo?.getPriceGroupsList(roomAmount)
            if (priceGroupList != null && priceGroupList.size > 0) {
                priceGroupList.forEach {
                    container.addView(HsViewBuild.buildPriceTitleView(context, it.label))
                    it.chargeList.forEach { detail ->
                        container.addView(HsViewBuild.buildPriceShowView(context, detail, false))
                    }
                }
            }

            val serviceCharge = chargeInfo!!.getServiceCharge()
            binding.tvBaseServicePrice.text = StrUtil.appendTo(resources.getString(com.base.app.core.R.string.ServiceFee),"  ", HsUtil.showPriceToStr(serviceCharge))

            // Orders with orderType 1 show pay-at-store with the service fee. Otherwise, when
            // exceed-standard payment is supported and pay type 4 is selected, the small title
            // splits the company and personal amounts. Every other case shows the total amount
            // title with no small price.
            binding.bottomPriceNextStep.setPriceTitle(if(orderType == 1) ResUtils.getStr(com.base.app.core.R.string.PayAtTheStore) else "")
            if(orderType == 1) {
                binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(com.base.app.core.R.string.ServiceFee))
                binding.bottomPriceNextStep.setSmallPrice(HsUtil.showPriceToStr(serviceCharge))
            }else if (chargeInfo!!.isSupportExceedStandardPay() && selectedPayTypeInfo != null){
                if(selectedPayTypeInfo!!.payType == 4){
                    binding.bottomPriceNextStep.setSmallTitle(
                            ResUtils.getStrXX(
                                    com.base.app.core.R.string.CompanyAndPersonalPayment_x_x,
                                    HsUtil.showPriceToStr(chargeInfo!!.companyPayPrice),
                                    HsUtil.showPriceToStr(chargeInfo!!.exceedStandardPayPrice)
                            )
                    )
                    binding.bottomPriceNextStep.setSmallPrice("")
                }else{
                    binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(com.base.app.core.R.string.TotalAmount))
                    binding.bottomPriceNextStep.setSmallPrice("")
                }
            }else{
                binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(com.base.app.core.R.string.TotalAmount))
                binding.bottomPriceNextStep.setSmallPrice("")
            }

            // The total is getTotalRate for orderType 1 and actualTotalPrice otherwise; the button
            // reads ToGuarantee only for orderType 1 when a guarantee is needed.
            binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(if(orderType == 1)chargeInfo!!.getTotalRate()else chargeInfo!!.actualTotalPrice))
            binding.bottomPriceNextStep.setButton(ResUtils.getStr(if(orderType == 1 && chargeInfo!!.isNeedGuarantee)com.base.app.core.R.string.ToGuarantee else com.base.app.core.R.string.NextStep))
        }

        binding.bottomPriceDetails.refreshLayout()
    }

    /**
     * Applies a fee result: it takes the vouchers from the response, updates the voucher label,
     * stores chargeInfo, sets the pay type and redraws the prices. With isNext it re-enters
     * nextAction(true), which skips the mixed payment prompt.
     */
    override fun reCalculateFeeSuccess(isNext:Boolean,chargeInfo: HotelChargeInfoEntity) {
        selectVoucherList = chargeInfo?.useCoupons ?: arrayListOf()
        val voucherPrice = chargeInfo?.getCouponsPrice() ?: 0.0
        // A max of 0 shows the gray no-vouchers text. A coupon price of 20 is shown in red as -20
        // through voucherPrice * -1. Any other case shows the red choose prompt.
        if(chargeInfo?.getMaxUseCoupons() == 0){
            binding.tvVoucherPrice.setTextColor(ContextCompat.getColor(context,com.custom.widget.R.color.gray_0))
            binding.tvVoucherPrice.text = ResUtils.getStr(com.base.app.core.R.string.NoAvailableVouchersForUse)
        }else if (voucherPrice > 0) {
            binding.tvVoucherPrice.setTextColor(ContextCompat.getColor(context,com.custom.widget.R.color.red_0))
            binding.tvVoucherPrice.text = StrUtil.showPriceToStr(SPUtil.getCurrencySymbol(),voucherPrice * -1,true)
        }else {
            binding.tvVoucherPrice.setTextColor(ContextCompat.getColor(context,com.custom.widget.R.color.red_0))
            binding.tvVoucherPrice.text = ResUtils.getStr(com.base.app.core.R.string.ToChoose)
        }

        chargeInfo?.reSetCashCoupons()
        this.chargeInfo = chargeInfo
        // Every fee result but one started with isNext resets the payment cell to the response's
        // defaultPayType. A pay type picked in the dialog is therefore kept only as far as the
        // recalculated response reports it as the default.
        initPayTypeInfo(if (isNext) selectedPayTypeInfo else chargeInfo?.defaultPayType)

        displayPriceDetails()

        if(isNext){
            nextAction(true)
        }
    }

    /**
     * Pushes the guests into the selector, then, when a setting came back, updates the apply-code
     * widget. The code counts as required only for travelType 0 when the setting also requires it.
     */
    override fun getAuthorizationCodeSettingSuccess(
            guests: List<IntlHotelGuestByRoomEntity>,
            authCodeSetting: AuthCodeSettingsResult?
    ) {
        binding.customGuestSelect.refreshTraveler(guests)
        if (authCodeSetting != null) {
            //OA应用内，不允许切换授权码
            binding.customApplyCode.setApplySetting(
                    !isOAQuery,
                    travelType == 0 && authCodeSetting.isRequiredAuthorizationCode,
                    authCodeSetting.applications
            )
        }
    }

    override fun checkHotelBookSuccess(orderParams: HotelOrderParams, bookInitParams: HotelBookInitParams, checkResult: CheckBookableResult) {
        // Result 2 shows a warning and stops. Result 1 continues to the reason code check only
        // after confirmation. Any other result, null included, continues at once.
        if (checkResult != null && checkResult.result == 2) {
            AlertWarnDialog(context as Activity, checkResult.message).build()
        }else if (checkResult != null && checkResult.result == 1) {
            AlertDialog(context as Activity, checkResult.message).setListener {
                mPresenter.checkHotelReasonCode(orderParams,bookInitParams)
            }.build()
        } else {
            mPresenter.checkHotelReasonCode(orderParams,bookInitParams)
        }
    }

    /**
     * 获取差旅差标结果
     */
    override fun getHotelTravelStandardSuccess(travelRank: TravelRankResult?) {
        // A null standard opens nothing.
        if(travelRank != null) {
            TravelRankDialog(context as Activity, travelRank)
                .build(2)
        }
    }

    override fun checkHotelReasonCodeSuccess(orderParams: HotelOrderParams, result: VettingAndReasonResult) {
        // Stops with a warning when vetting is needed and the approver differs. For a violation,
        // the dialog writes the violation name and the chosen reason into orderParams before the
        // repeat check, and its rank link loads the travel standard for the current guests.
        // Otherwise it goes straight to the repeat check.
        if (result != null && result.isNeedVetting && !result.isSameVetting) {
            AlertWarnDialog(context as Activity, com.base.app.core.R.string.IfTheApproverIsInconsistent).build()
        } else if (result != null && result.isViolate()) {
            ReasonCodeDialog(context as Activity, { _, reason ->
                orderParams?.violationRankName = result.getViolateName(2)
                orderParams?.violationRankReason = reason
                mPresenter.checkOrderRepeat(orderParams, result)
            }, result)
                .setViolateRank {
                    mPresenter.getHotelTravelStandard(binding.customGuestSelect.guestList)
                }.build(result.isDisplayOtherItem)
        } else {
            mPresenter.checkOrderRepeat(orderParams, result)
        }
    }

    override fun checkOrderRepeatSuccess(orderParams: HotelOrderParams, result: CheckOrderRepeatResult,vettingAndReason: VettingAndReasonResult?) {
        // A repeat order asks the user to continue before submitting; otherwise it submits at
        // once, passing the vetting result through.
        if (result != null && result.isRepeat) {
            AlertDialog(context as Activity, result.message).setListener {
                skipHotelSubmit(orderParams, vettingAndReason)
            }.setRightId(com.base.app.core.R.string.Continue).build()
        } else {
            skipHotelSubmit(orderParams, vettingAndReason)
        }
    }

    private fun getSelectContactList(): MutableList<ContactEntity> {
        // A null list from the widget becomes an empty one, so the size check in nextAction can
        // run.
        return binding.customContactSelect.selectContactList ?: arrayListOf()
    }

    /**
     * 是否要填写扩展字段
     */
    private fun isRequiredExtendField(settings:BaseExtendFieldResult):Boolean{
        // Stops at the first required field with an empty value, with a fill toast for type 0 and
        // a select toast otherwise, and returns true. A null or empty list returns false.
        if (settings.extendFieldSettingsList != null && settings.extendFieldSettingsList!!.size > 0) {
            settings.extendFieldSettingsList!!.forEach {
                if (it.isRequiredExtendField && StrUtil.isEmpty(it.value)) {
                    if (it.extendFieldType == 0) {
                        ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, it.extendFieldName))
                    } else {
                        ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, it.extendFieldName))
                    }
                    return true
                }
            }
        }
        return false
    }

    private fun isRequiredPurpose(settings: BaseSettingsEntity,purpose:String?):Boolean{
        // Returns true with a toast when a required purpose is empty; the toast says fill for
        // purpose type 0 and select otherwise, matching how the cell takes input.
        if (settings.isRequiredPurpose && StrUtil.isEmpty(purpose)) {
            if (settings.getPurposeType() == 0) {
                ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, ResUtils.getStr(com.base.app.core.R.string.TravelPurpose)))
            } else {
                ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.TravelPurpose)))
            }
            return true
        }
        return false
    }

    /**
     * Checks the form in a fixed order and stops at the first failure: guest details, arrival
     * time, custom item, purpose, apply code, approver, extend fields, pay type, attachments, and
     * then contacts. It then builds the order params and the check params from the same state.
     */
    private fun nextAction(isMixedPayment:Boolean = false){
        // A default HotelSettingsEntity stands in when bookInit is null.
        val setting:HotelSettingsEntity = bookInit?.setting ?: HotelSettingsEntity()
        val purpose: String? = binding.cellSmallPurpose.value
        val specificRequirements: String? = binding.cellSmallSpecialNeeds.value

        val applicationCode: String? = binding.customApplyCode.getApplyCode() //申请码
        val uploadImgList = binding.customAttachFileSelect.getUploadImgList()
        val intlGuestList: MutableList<IntlHotelGuestByRoomEntity> =
                binding.customGuestSelect.guestList
        if (binding.customGuestSelect.isIncompleteInformation(context as Activity)) return
        val guests = binding.customGuestSelect.selectTravelerList
        // Each selected guest's name is overwritten with its English name before the params are
        // built.
        guests.forEach { it.name = it?.nameEng }
        if(StrUtil.isEmpty(arriveTime)){
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectHotelArrivalTime)
            return
        }else if(setting.isRequiredCustomItem == true && customItem == null){
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x,setting.customItemName))
            return
        }else if (isRequiredPurpose(setting,purpose)) {
            return
        } else if (binding.customApplyCode.isRequiredAuthorizationCode(travelType) && StrUtil.isEmpty(applicationCode)) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, bookInit?.applyCodeTitle))
            return
        }else if (bookInit != null && bookInit!!.isBookNeedDesignatorVetting && approverCustom == null){
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectApprover)
            return
        }else if(isRequiredExtendField(setting)){
            return
        }else if (selectedPayTypeInfo == null) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectPaymentWay)
            return
        } else if (setting.isRequiredUploadAttachFile && (uploadImgList == null || uploadImgList.size == 0)) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, setting.uploadAttachFileName))
            return
        }else if (getSelectContactList().size == 0) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseAddContact)
            return
        } else if (BaseBookNewActivity.isIncompleteContact(getSelectContactList())) {
            return
        }

        val orderParams = HotelOrderParams(setting, hotelInfo,roomAmount).apply {
            searchKey = hotelInfo?.getSearchKey()
            useCoupons = selectVoucherList
            setIntlGuests(intlGuestList)
            contacts = getSelectContactList()
            this.specificRequirements = specificRequirements
            this.customItem = this@IntlHotelBookActivity.customItem
            this.arrivalTime = this@IntlHotelBookActivity.arriveTime
            this.purpose = purpose
            authorizationCode = applicationCode
            setPayTypeInfo(selectedPayTypeInfo)
            this.travelType = this@IntlHotelBookActivity.travelType
            appointVettingPersonID = approverCustom?.getID() ?: ""
            appointVettingPersonName = approverCustom?.getName() ?: ""
        }

        val bookParams = HotelBookInitParams(hotelInfo, roomAmount,selectedPayTypeInfo).apply {
            setCheckGuests(guests)
            arrivalTime = this@IntlHotelBookActivity.arriveTime
            customItem = this@IntlHotelBookActivity.customItem
            appointVettingPersonID = approverCustom?.getID() ?: ""
            appointVettingPersonName = approverCustom?.getName() ?: ""
            authorizationCode = applicationCode
            useCoupons = selectVoucherList
        }

        // Pay types 1 and 3 count as public payment.
        val isPublicPayType = (selectedPayTypeInfo != null && selectedPayTypeInfo!!.payType == 1) ||
               (selectedPayTypeInfo != null && selectedPayTypeInfo!!.payType == 3)

        // Offered only on the first pass. Confirming switches to exceedStandardPayType and
        // recalculates with isNext true, so reCalculateFeeSuccess calls back here with
        // isMixedPayment true and the params are rebuilt. The other choice goes on with the params
        // already built.
        if(!isMixedPayment && chargeInfo != null && chargeInfo!!.isSupportExceedStandardPay && isPublicPayType) {
            AlertDialog(
                context as Activity,
                ResUtils.getStrXXX(
                    com.base.app.core.R.string.MixedPaymentContent_x_x_x,
                    StrUtil.showPriceToStr(chargeInfo!!.getTotalPrice()),
                    StrUtil.showPriceToStr(chargeInfo!!.companyPayPrice),
                    StrUtil.showPriceToStr(chargeInfo!!.exceedStandardPayPrice)
                )
            )
                .setListener(object : IAlertClickListener {
                    override fun onConfirm() {
                        initPayTypeInfo(chargeInfo?.exceedStandardPayType)
                        reCalculateFee(true)
                    }

                    override fun onCancel() {
                        mPresenter.checkHotelBook(orderParams,bookParams)
                    }
                })
                .setLeftId(com.base.app.core.R.string.AllCompanyPayment)
                .setRightId(com.base.app.core.R.string.MixedPaymentSelfPayment)
                .build()
        }else{
            mPresenter.checkHotelBook(orderParams,bookParams)
        }
    }

    /**
     * Packs the init data, hotel, OA flags, nation, vetting info and chargeInfo into a submit
     * bean. It passes that bean and orderParams as JSON, plus the uploaded images, to
     * HotelSubmitActivity, and this screen stays open.
     */
    override fun skipHotelSubmit(
        orderParams: HotelOrderParams,
        result: VettingAndReasonResult?
    ) {
        val submitBean = HotelSubmitBean(bookInit, hotelInfo).apply {
            querySource = this@IntlHotelBookActivity.querySource
            authBrief = binding.customApplyCode.authBriefInfo
            // The nation comes from SPUtil, or a default NationEntity when none is stored.
            nation = SPUtil.get("IntlhotelNation",NationEntity("中国"))
            isInternational = true
            isNeedVetting = result?.isNeedVetting() == true
            vettingProcessList = result?.getVettingProcessList() ?: arrayListOf()
            chargeInfo = this@IntlHotelBookActivity.chargeInfo
            isOA = isOAQuery
        }

        val intent = Intent(context, HotelSubmitActivity::class.java).apply {
            putExtra("orderParams", JSONTools.objectToJson(orderParams))
            putExtra("orderSubmitParams", JSONTools.objectToJson(submitBean))
            putExtra("isInternational", true)
            putExtra("uploadAttachFile",binding.customAttachFileSelect.getUploadImgList() as Serializable)
        }
        startActivity(intent)
    }

    /**
     * Always shows the confirmation and returns false; the activity finishes only from the
     * dialog's listener.
     */
    override fun isFinishOnBackPressed(): Boolean {
        AlertDialog(context as Activity, com.base.app.core.R.string.YourOrderHasNotBeenFilledOut).setListener {
            finish()
        }.build()
        return false
    }


    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
