/*
 * Runs the domestic hotel booking form: it reads the stay dates and the chosen rate plan, asks the
 * presenter for booking setup data, shows settings, price breakdown, vouchers, payment type and
 * arrival time, then validates the form and runs a chain of checks before opening the submit or
 * guarantee screen. initViews loads dates and hotelInfo, and initData builds the room picker and
 * requests setup data. getHotelBookInitSuccess stores bookInit and passes its charge info into
 * reCalculateFeeSuccess. That same method also handles every re-pricing triggered by room count,
 * arrival time, vouchers or payment type. On next step, nextAction validates and builds the
 * parameters, then checkHotelBookSuccess, checkHotelReasonCodeSuccess and checkOrderRepeatSuccess
 * each call the next presenter check until skipHotelSubmit starts the next screen. bookInit,
 * chargeInfo, selectedPayTypeInfo, roomAmount, selectVoucherList and arriveTimeList are shared by
 * all of these steps.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.base.app.core.R
import com.base.app.core.model.entity.CheckBookableResult
import com.base.app.core.model.entity.hotel.other.HotelArrivalTimeEntity
import com.base.app.core.model.entity.hotel.HotelBookInitEntity
import com.base.app.core.model.entity.hotel.HotelChargeInfoEntity
import com.base.app.core.model.entity.hotel.HotelInfoBean
import com.base.app.core.model.entity.hotel.HotelSubmitBean
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.order.PriceGroupEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.other.PayTypeEntity
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.CheckRankResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.vetting.VettingAndReasonResult
import com.base.app.core.model.entity.voucher.VoucherEntity
import com.base.app.core.model.manage.setting.CommonSettingsEntity
import com.base.app.core.model.manage.setting.EmployeeSettingsEntity
import com.base.app.core.model.manage.setting.HotelSettingsEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.hotel.HotelBookInitParams
import com.base.app.core.model.params.hotel.HotelOrderParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.util.HsViewTools
import com.base.app.core.util.view.ViewBuild
import com.base.app.core.widget.calendar.util.CalendarUtils
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.app.core.widget.dialog.RemindBottomDialog
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.listener.IAlertClickListener
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.AlertDialog
import com.lib.app.core.widget.AlertWarnDialog
import com.module.unit.common.widget.dialog.ItemManageDialog
import com.module.unit.common.widget.dialog.ReasonCodeDialog
import com.module.unit.common.widget.dialog.ReasonItemDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.business.adapter.RoomAdapter
import com.module.unit.melvelin.business.base.BaseBookNewActivity
import com.module.unit.melvelin.databinding.ActyHotelBookBinding
import com.module.unit.melvelin.dialog.hotel.HotelArriveTimeDialog
import com.module.unit.melvelin.dialog.hotel.HotelRemindDialog
import com.module.unit.melvelin.mvp.contract.hotel.HotelBookContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelBookPresenter
import com.module.unit.melvelin.dialog.home.hotel.VoucherListDialog
import com.module.unit.melvelin.dialog.hotel.HotelRatePlanDetailsDialog
import java.io.Serializable

/**
 * View side of HotelBookContract; the presenter requests start here and their answers come back
 * through the overrides below, all keyed to businessType 2.
 */
class HotelBookActivity : BaseBookNewActivity<ActyHotelBookBinding, HotelBookPresenter>(com.module.unit.melvelin.R.layout.acty_hotel_book), HotelBookContract.View {

    private val llRemindContainer: LinearLayout by bindView(com.module.unit.melvelin.R.id.ll_remid_container)
    private val llHotelInfoContainer: LinearLayout by bindView(com.module.unit.melvelin.R.id.ll_hotel_info_container)
    private val tvRoomTypeDetails: TextView by bindView(com.module.unit.melvelin.R.id.tv_room_type_details)
    private val tvHotelName: TextView by bindView(com.module.unit.melvelin.R.id.tv_hotel_name)
    private val tvHotelType: TextView by bindView(com.module.unit.melvelin.R.id.tv_hotel_type)
    private val tvHotelRoomInfo: TextView by bindView(com.module.unit.melvelin.R.id.tv_hotel_room_info)
    private val tvHotelDate: TextView by bindView(com.module.unit.melvelin.R.id.tv_hotel_date)
    private val llRatePlanConfirm: LinearLayout by bindView(com.module.unit.melvelin.R.id.ll_rate_plan_confirm)
    private val ivRatePlanConfirmType: ImageView by bindView(com.module.unit.melvelin.R.id.iv_rate_plan_confirm_type)
    private val tvRatePlanConfirmDesc: TextView by bindView(com.module.unit.melvelin.R.id.tv_rate_plan_confirm_desc)
    private val llHotelCancelRule: LinearLayout by bindView(com.module.unit.melvelin.R.id.ll_hotel_cancel_rule)
    private val tvHotelCancelRule: TextView by bindView(com.module.unit.melvelin.R.id.tv_hotel_cancel_rule)

    /**
     * Null until getHotelBookInitSuccess runs; while null, the next-step button, special needs and
     * custom item clicks do nothing, and the approver click only shows a toast.
     */
    private var bookInit: HotelBookInitEntity? = null
    /**
     * Written only through initPayTypeInfo; nextAction refuses to continue while it is null.
     */
    private var selectedPayTypeInfo: PayTypeEntity? = null
    private var hotelInfo: HotelInfoBean? = null
    /**
     * Copied from hotelInfo; value 1 switches to pay-at-store pricing, the guarantee button text
     * and possibly the guarantee screen.
     */
    private var orderType: Int = 0
    /**
     * Epoch millis read from SPUtil; 0 means no date, and getDepartDate then returns an empty
     * string.
     */
    private var checkInDate: Long = 0
    private var checkOutDate: Long = 0
    /**
     * The selected arrival time is whichever entry has isChecked set, see arrivalTime.
     */
    private var arriveTimeList: List<HotelArrivalTimeEntity>? = null//入住时间列表
    /**
     * Latest fee result; replaced on every reCalculateFeeSuccess and read by price display, pay
     * selection, vouchers and submit.
     */
    private var chargeInfo: HotelChargeInfoEntity? = null
    /**
     * Starts at 1 but is overwritten by initRoomAmount in initData before any fee request.
     */
    private var roomAmount = 1
    /**
     * Empty when the screen was not opened with an "oaAuthCode" extra; defaultApplyCode also
     * returns it.
     */
    private var oaAuthCode = ""
    /**
     * 1 when isOAQuery() holds, else 0; passed on through HotelSubmitBean.
     */
    private var querySource = 0

    /**
     * Only required when bookInit reports isBookNeedDesignatorVetting.
     */
    private var approverCustom: ApproversEntity? = null//指定审批人
    /**
     * Cleared by the cell's delete button; nextAction rejects a null value when the setting makes
     * the item required.
     */
    private var customItem: BusinessItemEntity<*>? = null//自定义项


    /**
     * Replaced by the voucher dialog, then overwritten again by chargeInfo's used coupons on each
     * fee result.
     */
    private var selectVoucherList: List<VoucherEntity> = ArrayList()


    override fun createBinding(): ActyHotelBookBinding {
        return ActyHotelBookBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HotelBookPresenter = HotelBookPresenter()

    /**
     * Sets up listeners and hides the sections whose content depends on the setup data that
     * arrives later.
     */
    override fun initEvent() {
        super.initEvent()
        // Both containers stay hidden until initData finds notices or getHotelBookInitSuccess
        // arrives.
        binding.llTipContainer.isVisible = false
        binding.llBaseInfoContainer.isVisible = false
        binding.cellSmallExpectedArrival.setOnClickListener(this)
        binding.cellSmallPay.setOnClickListener(this)
        binding.cellSmallVetting.setOnClickListener(this)//指定审批人
        binding.cellSmallInvoiceType.isVisible = false
        binding.customContactSelect.setActivityAndType(this, 2)
        binding.customAttachFileSelect.isVisible = false//不显示附件
        binding.customAttachFileSelect.init(context, 2)
        binding.customAttachFileSelect.setUploadAttachFileTitle(ResUtils.getStr(R.string.UploadCertificate))
        binding.llRoomAmount.setOnClickListener(this)
        binding.rvRoomAmount.isVisible = false
        // 270 degrees marks the collapsed room list; onClick toggles between 270 and 90 together
        // with the list's visibility.
        binding.ivRoomAmount.rotation = 270f
        binding.cellSmallCustomItem.setOnClickListener(this)
        // Only the field is cleared here; a required custom item then fails validation in
        // nextAction.
        binding.cellSmallCustomItem.setDeleteClickListener { v ->
            customItem = null
        }
        binding.cellSmallSpecialNeeds.setOnClickListener(this)
        binding.cellSmallSpecialNeeds.setDeleteClickListener(null)
        llRemindContainer.isVisible = false
        llRemindContainer.removeAllViews()

        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // Validation runs only once bookInit exists, so the settings read in nextAction come from
        // real setup data.
        binding.bottomPriceNextStep.setNextStepListener { v: View? ->
            binding.bottomPriceDetails.toggleDetails(true)
            if (bookInit != null) {
                hideKeyboard()
                nextAction()
            }
        }

        // Controlled by a stored flag that defaults to false, so vouchers stay hidden unless it
        // was set.
        binding.llVoucherContaienr.isVisible = SPUtil.get("IsDisplayVoucher", false) as Boolean
        binding.llVoucherContaienr.setOnClickListener { v ->
            ClickDelayUtils.isFastDoubleClick {
                // A null chargeInfo or a maximum of 0 means no dialog opens, only the "no
                // vouchers" toast.
                val maxUseCoupons = chargeInfo?.getMaxUseCoupons()?:0
                if (maxUseCoupons > 0) {
                    // The callback stores the chosen list and re-prices; the fee result then
                    // overwrites selectVoucherList with the coupons the result reports as used.
                    VoucherListDialog(context as Activity) { list ->
                        selectVoucherList = list
                        reCalculateFee()
                    }.setSelectedVouchers(selectVoucherList.toMutableList())
                        .setMaxUseCoupons(maxUseCoupons)
                        .setRecommendVouchers(chargeInfo?.getCashCoupons()?: ArrayList<VoucherEntity>())
                        .showWithType(2)
                } else {
                    ToastUtils.showShort(R.string.NoAvailableVouchersForUse)
                }
            }
        }
    }

    /**
     * Returns the first entry with isChecked set; it is null when the list is null, empty or has
     * nothing checked. Example: in a list of three where only the second is checked, the second is
     * returned.
     */
    private val arrivalTime: HotelArrivalTimeEntity?
        get() {
            arriveTimeList?.let {
                if (it.size > 0) {
                    for (obj in it) {
                        if (obj.isChecked) {
                            return obj
                        }
                    }
                }
            }
            return null
        }

    /**
     * Formats the check-in date as year-month-day, or gives an empty string while it is 0.
     */
    override fun getDepartDate(): String {
        return if (checkInDate == 0L) {
            ""
        } else DateUtils.forYMD(checkInDate)
    }

    /**
     * Dates must be loaded before initHotelInfo, which formats them into the header.
     */
    override fun initViews() {
        super.initViews()
        checkInDate = SPUtil.get("CheckInDate", 0L) as Long
        checkOutDate = SPUtil.get("CheckOutDate", 0L) as Long
        // Must be set before initData, which builds the title from it.
        travelType = SPUtil.getTravelType()

        val intent = intent
        // An empty HotelInfoBean is passed as the default for a missing extra.
        hotelInfo = IntentHelper.getSerializableExtra(intent, "hotelRoomInfo", HotelInfoBean())
        orderType = hotelInfo?.orderType?:0
        initHotelInfo(checkInDate, checkOutDate)

        //是否OA跳转过来的
        oaAuthCode = intent.getStringExtra("oaAuthCode") ?: ""
        // When opened from OA, the apply code field is prefilled with the OA code and locked
        // against editing.
        querySource = if (isOAQuery()) 1 else 0
        if (isOAQuery()) {
            customApplyCode.setApplyCode(oaAuthCode)
            customApplyCode.textNoEditing()
        }
    }

    /**
     * Fills static page content, builds the room picker and sends the first setup request.
     */
    override fun initData() {
        binding.topBarContainer.setTitle(HsUtil.getTravelTitle(travelType, resources.getString(R.string.BookDomesticHotel)))
        // Provisional button text from hotelInfo; displayPriceDetails later resets it from
        // chargeInfo's own guarantee flag.
        binding.bottomPriceNextStep.setButton(if (orderType == 1) ResUtils.getStr(if (hotelInfo != null && hotelInfo!!.isNeedGuarantee) R.string.ToGuarantee else R.string.NextStep) else ResUtils.getStr(R.string.NextStep))
        //入住信息
        binding.llTipContainer.isVisible = if (hotelInfo != null) hotelInfo!!.importantNotice.size > 0 else false
        binding.llTipInfo.removeAllViews()
        // Collects the same notices shown inline, so the "look" dialog shown by the listener below
        // can list them all.
        val listRemind: MutableList<RemindEntity> = ArrayList<RemindEntity>()
        if (hotelInfo != null) {
            if (hotelInfo?.importantNotice?.size ?: 0 > 0) {
                hotelInfo?.importantNotice?.forEach {
                    binding.llTipInfo.addView(ViewBuild.buildViewTip(context, it.category, it.text, true))
                    listRemind.add(RemindEntity(it.category, it.text))
                }
            }
        }
        binding.tvTipLook.setOnClickListener { v ->
            if (hotelInfo != null) {
                if (hotelInfo?.importantNotice?.size ?: 0 > 0) {
                    RemindBottomDialog(context as Activity)
                        .setTitle(resources.getString(R.string.RequiredReadingForHotel))
                        .build(listRemind)
                }
            }
        }
        binding.cellSmallExpectedArrival.setValue("")
        binding.tvRoomAmount.text = ResUtils.getIntX(R.string.Room_x, roomAmount)
        // maxAmount defaults to 1 and also sets the first room count. With remembered travelers
        // the rooms are ceil(n / roommax), and the options run up to n. Example: 5 travelers,
        // roommax 2 gives 3 rooms with options 3 to 5. With no travelers the options are 1 to 9.
        val roommax = hotelInfo?.maxAmount ?: 1
        binding.tvRoomAmountDesc.text = ResUtils.getIntX(R.string.CanAccommodateUpToXPeople_x, roommax)
        // Example: roommax 2 gives "1~2" per room, and roommax 1 gives just "1".
        customTravelerSelect.setTravelerSubTitle(ResUtils.getStrX(R.string.EachRoomNeedsToFillIn_x, (if (roommax > 1) "1~" else "") + roommax))

        //人员赋值
        val travelerList: MutableList<TravelerEntity>? = SPUtil.get("BeforeTravelerList", ArrayList<TravelerEntity>()) as MutableList<TravelerEntity>?
        if (travelerList != null && travelerList.size > 0) {
            //初始化房间
            initRoomAmount(travelerList.size / roommax + if (travelerList.size % roommax == 0) 0 else 1, travelerList.size + 1)
        } else {
            //初始化房间
            initRoomAmount(1, 10)
        }

        //获取初始化信息
        val hotelBookInitParams = HotelBookInitParams(hotelInfo, roomAmount, selectedPayTypeInfo)
        // Unlike later re-pricing, this request carries no arrival time or vouchers, and it takes
        // the auth code from the intent rather than the apply code field.
        hotelBookInitParams.setCheckGuests(selectTravelerList)
        hotelBookInitParams.isExceedStandardPay = IntentHelper.getBoolean(intent, "isExceedStandardPay", false)
        hotelBookInitParams.authorizationCode = IntentHelper.getString(intent, "oaAuthCode")
        mPresenter.getHotelBookInitInfo(hotelBookInitParams)
    }

    /**
     * Builds the fee parameters from the current form state. isNext travels through the presenter
     * to reCalculateFeeSuccess, where true re-enters nextAction(true).
     */
    private fun reCalculateFee(isNext: Boolean = false) {
        val at = arrivalTime
        val hotelBookInitParams = HotelBookInitParams(hotelInfo, roomAmount, selectedPayTypeInfo)
        hotelBookInitParams.setCheckGuests(selectTravelerList)
        // An empty string is sent while no arrival time is checked.
        hotelBookInitParams.arrivalTime = if (at != null) at.value else ""
        hotelBookInitParams.setUseCoupons(selectVoucherList)
        hotelBookInitParams.authorizationCode = customApplyCode.getApplyCode()

        mPresenter.reCalculateFee(isNext, hotelBookInitParams)
    }

    /**
     * Same parameters as reCalculateFee, but the guests come from the new selectList. The
     * presenter also gets the frequent list and the auth-code parameters, so prices and settings
     * are fetched again together.
     */
    override fun reGetPriceAndSetting(selectList: List<TravelerEntity>, quickFrequentList: List<TravelerEntity>?) {
        super.reGetPriceAndSetting(selectList, quickFrequentList)
        val at = arrivalTime
        val hotelBookInitParams = HotelBookInitParams(hotelInfo, roomAmount, selectedPayTypeInfo)
        hotelBookInitParams.setCheckGuests(selectList)
        hotelBookInitParams.arrivalTime = if (at != null) at.value else ""
        hotelBookInitParams.setUseCoupons(selectVoucherList)
        hotelBookInitParams.authorizationCode = customApplyCode.getApplyCode()
        mPresenter.reCalculateFee(hotelBookInitParams, selectList, quickFrequentList, getCheckAuthParams())
    }

    /**
     * Fills the header from hotelInfo. The night count is differentDays on the raw check-in and
     * check-out millis, while the shown check-in date first passes through
     * CalendarUtils.getCheckInDate.
     */
    private fun initHotelInfo(checkInDate: Long, checkOutDate: Long) {
        tvHotelName.text = hotelInfo?.hotelName
        tvHotelType.text = hotelInfo?.ratePlanName
        tvHotelRoomInfo.text = hotelInfo?.roomInfo
        tvHotelDate.text = ResUtils.getStrXXXXX(R.string.CheckInToCheckoutNight_x_x_x_x_x,
                DateUtils.convertToStr(CalendarUtils.getCheckInDate(checkInDate, false), "MM月dd日"),
                CalendarUtils.getWeekStr(true, checkInDate, false),
                DateUtils.convertToStr(checkOutDate, "MM月dd日"),
                CalendarUtils.getWeekStr(false, checkOutDate, false),
                DateUtils.differentDays(checkInDate, checkOutDate).toString())
        //确认方式
        llRatePlanConfirm.isVisible = StrUtil.isNotEmpty(hotelInfo?.confirmTypeDescription)
        // confirmType 0 gives the red icon; any other value, or a null hotelInfo, gives the green
        // one.
        ivRatePlanConfirmType.setImageResource(if (hotelInfo?.confirmType == 0) R.mipmap.hotel_confirm_red else R.mipmap.hotel_confirm_green)
        tvRatePlanConfirmDesc.text = hotelInfo?.confirmTypeDescription
        //取消规则
        llHotelCancelRule.isVisible = StrUtil.isNotEmpty(hotelInfo?.cancelRuleDesc)
        tvHotelCancelRule.text = hotelInfo?.cancelRuleDesc
        tvRoomTypeDetails.isVisible = true
        // Opens the rate plan details, with days falling back to 0 when hotelInfo is null.
        llHotelInfoContainer.setOnClickListener { v ->
            ClickDelayUtils.isFastDoubleClick {
                HotelRatePlanDetailsDialog(context as Activity?, hotelInfo, null, hotelInfo?.days ?: 0).build()
            }
        }
    }

    /**
     * Offers rooms from minRoom to maxRoom - 1 and preselects minRoom. Example: (3, 6) offers 3, 4
     * and 5 and starts at 3.
     */
    private fun initRoomAmount(minRoom: Int, maxRoom: Int) {
        roomAmount = minRoom
        //可选房间数：minRoom 至 maxRoom - 1
        val roomList: MutableList<Int> = ArrayList()
        for (room in minRoom until maxRoom) {
            roomList.add(room)
        }
        val roomAdapter = RoomAdapter(roomList, roomAmount)
        // Room numbers are laid out five per row.
        binding.rvRoomAmount.layoutManager = GridLayoutManager(context, 5)
        binding.rvRoomAmount.setHasFixedSize(true)
        binding.rvRoomAmount.isNestedScrollingEnabled = false
        binding.rvRoomAmount.adapter = roomAdapter
        roomAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (adapter.data.size > position && adapter.getItem(position) != null) {
                roomAmount = adapter.getItem(position) as Int
                binding.tvRoomAmount.text = ResUtils.getIntX(R.string.Room_x, roomAmount)
                roomAdapter.setDefaultRoom(roomAmount)
                // roomAmount is updated first because the fee request and limitCount both read it.
                reCalculateFee()
                setTravelerLimit()
            }
        }
        binding.tvRoomAmount.text = ResUtils.getIntX(R.string.Room_x, roomAmount)
        // Applies the traveler limit for the preselected room count even before the user picks
        // anything.
        setTravelerLimit()
    }

    /**
     * Never null; a missing selection becomes an empty list.
     */
    private val selectContactList: MutableList<ContactEntity>
        get() {
            val contactList = binding.customContactSelect.selectContactList
            return contactList ?: ArrayList()
        }

    /**
     * True only after setup data has arrived.
     */
    override fun isReGetSettings(): Boolean {
        return bookInit != null
    }

    /**
     * Upper bound on guests: maxAmount per room times rooms. Example: 2 per room and 3 rooms allow
     * 6; nextAction enforces it.
     */
    override val limitCount: Int
        get() {
            val roommax = hotelInfo?.maxAmount ?: 1
            return roommax * roomAmount
        }

    /**
     * Without hotelInfo only businessType is set; otherwise the city and both stay dates are
     * added.
     */
    override fun getCheckAuthParams(): CheckAuthCodeSettingsParams {
        val params = CheckAuthCodeSettingsParams(businessType)
        if (hotelInfo != null) {
            params.addCityCode(hotelInfo!!.cityID)
            params.departDate = DateUtils.forYMD(checkInDate)
            params.returnDate = DateUtils.forYMD(checkOutDate)
        }
        return params
    }

    /**
     * Falls back to a fresh default entity, so in practice the result is never null despite the
     * nullable type.
     */
    fun getCommonSettings(): CommonSettingsEntity? {
        return bookInit?.getCommonSettings() ?: CommonSettingsEntity()
    }

    fun getEmployeeSettings(): EmployeeSettingsEntity? {
        return bookInit?.getEmployeeSettings() ?: EmployeeSettingsEntity()
    }

    /**
     * Without bookInit the notice info stays at its defaults; with it, hotel message settings are
     * applied for either passengers or contacts.
     */
    fun getNoticeInfo(isPassenger: Boolean): ConfigureNoticeInfo {
        val configureNoticeInfo = ConfigureNoticeInfo()
        bookInit?.let {
            configureNoticeInfo.setSendMessageSettingsHotel(it.getSetting(), isPassenger)
        }
        return configureNoticeInfo
    }

    /**
     * Rebuilds the price panel from chargeInfo; clearing first keeps repeated calls from stacking
     * rows. With a null chargeInfo the panel is only emptied and refreshed.
     */
    override fun displayPriceDetails() {
        binding.bottomPriceDetails.showContainer.removeAllViews()
        if (chargeInfo != null) {
            // Groups are fetched for the current room count. Each group adds one header row and
            // then one row per charge.
            val priceGroupsList: List<PriceGroupEntity>? = chargeInfo!!.getPriceGroupsList(roomAmount)
            if (priceGroupsList != null && priceGroupsList.size > 0) {
                for (i in priceGroupsList.indices) {
                    val priceGroupEntity = priceGroupsList[i]
                    binding.bottomPriceDetails.showContainer.addView(HsViewBuild.buildPriceView(context, true, priceGroupEntity.label, priceGroupEntity.getPriceDetails()))
                    for (j in priceGroupEntity.chargeList.indices) {
                        val priceDetailsEntity = priceGroupEntity.getChargeList()[j] as PriceDetailsEntity
                        binding.bottomPriceDetails.showContainer.addView(HsViewBuild.buildPriceView(context, false,  priceGroupEntity.label   , priceDetailsEntity))
                    }
                }
            }
            val serviceCharge = chargeInfo!!.getServiceCharge()
            binding.tvBaseServicePrice.text = StrUtil.appendTo(resources.getString(R.string.ServiceFee), "  ", HsUtil.showPriceToStr(serviceCharge))

            // For orderType 1 the bar shows "pay at the store" with the service fee underneath.
            // Otherwise the small line shows the company and personal split for payType 4 when
            // exceed-standard payment is supported, and a plain total label in every other case.
            binding.bottomPriceNextStep.setPriceTitle(if (orderType == 1) ResUtils.getStr(R.string.PayAtTheStore) else "")
            if (orderType == 1) {
                binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(R.string.ServiceFee))
                binding.bottomPriceNextStep.setSmallPrice(HsUtil.showPriceToStr(serviceCharge))
            } else {
                if (chargeInfo?.isSupportExceedStandardPay() == true && selectedPayTypeInfo != null) {
                    val payType = selectedPayTypeInfo!!.payType
                    if (payType == 4) {//超标差额支付
                        binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStrXX(R.string.CompanyAndPersonalPayment_x_x,
                                HsUtil.showPriceToStr(chargeInfo!!.getCompanyPayPrice()), HsUtil.showPriceToStr(chargeInfo!!.getExceedStandardPayPrice())))
                        binding.bottomPriceNextStep.setSmallPrice("")
                    } else {
                        binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(R.string.TotalAmount))
                        binding.bottomPriceNextStep.setSmallPrice("")
                    }
                } else {
                    binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(R.string.TotalAmount))
                    binding.bottomPriceNextStep.setSmallPrice("")
                }
            }

            // Pay-at-store orders show the total rate; all other orders show the actual total
            // price.
            binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(if (orderType == 1) chargeInfo!!.getTotalRate() else chargeInfo!!.getActualTotalPrice()))
            binding.bottomPriceNextStep.setButton(if (orderType == 1) ResUtils.getStr(if (chargeInfo!!.isNeedGuarantee()) R.string.ToGuarantee else R.string.NextStep) else ResUtils.getStr(R.string.NextStep))
        }
        binding.bottomPriceDetails.refreshLayout()
    }

    /**
     * A null pay type empties the cell, and nextAction will then stop with the payment toast.
     */
    private fun initPayTypeInfo(payTypeInfo: PayTypeEntity?) {
        this.selectedPayTypeInfo = payTypeInfo
        binding.cellSmallPay.setValue(selectedPayTypeInfo?.payTypeName)
        binding.cellSmallPay.setSubValue(selectedPayTypeInfo?.payTypeDesc)
        binding.cellSmallPay.visibility = HsUtil.getVisibility(travelType)
    }

//---------------------------------------------------------------------------------------------
    override fun getHotelBookInitSuccess(hotelBookInitEntity: HotelBookInitEntity) {
        // Stores the setup data, then applies settings, arrival times, contacts, prices, the
        // forced reminder, invoice info and travelers in that order.
        this.bookInit = hotelBookInitEntity
        if (this.bookInit != null) {
            refreshSettings(this.bookInit!!.getSetting(), binding.llExtendFieldContainer)
            binding.cellSmallPay.visibility = HsUtil.getVisibility(travelType)
            val hotelSettings = bookInit!!.getSetting()
            binding.llBaseInfoContainer.isVisible = true
            if (hotelSettings.isDisplayCustomItem) {
                binding.cellSmallCustomItem.isVisible = true
                binding.cellSmallCustomItem.setTitle(hotelSettings.getCustomItemName())
                binding.cellSmallCustomItem.setHint(HsUtil.hintSelectText(hotelSettings.isRequiredCustomItem))
            } else {
                binding.cellSmallCustomItem.isVisible = false
            }
            binding.cellSmallVetting.isVisible = bookInit!!.isBookNeedDesignatorVetting//显示指定审批人
            // The default arrival time is whichever entry the setup data marks as checked.
            arriveTimeList = bookInit!!.getHotelArrivalTimes()
            val at = arrivalTime
            binding.cellSmallExpectedArrival.setValue(at?.name?:"")
            //附件
            binding.customAttachFileSelect.setUploadAttachFileTitle(bookInit!!.getSetting().uploadAttachFileName)
            binding.customAttachFileSelect.isVisible = bookInit!!.getSetting().isDisplayUploadAttachFile
            //联系人
            binding.customContactSelect.setSettings(getNoticeInfo(false))
            binding.customContactSelect.setDefaultContact(bookInit!!.getDefaultContact())
            //计算费用
            reCalculateFeeSuccess(false, bookInit!!.getChargeInfo())
            //强制提醒
            if (bookInit!!.getRemind() != null && bookInit!!.getRemind().isPrompt() && bookInit!!.getRemind().getContent() != null) {
                // Shown only when the reminder exists, is marked to prompt and has content.
                HotelRemindDialog(context as Activity).build(bookInit!!.getRemind())
            }
            //开票信息
            binding.cellSmallInvoiceType.isVisible = bookInit!!.getInvoiceTag()?.isShowInvoiceDesc?:false
            // Without an invoice tag the cell stays hidden and its value is empty.
            binding.cellSmallInvoiceType.setValue(bookInit!!.getInvoiceTag()?.invoiceDesc?:"")
            //获取以前乘客信息
            val travelerList: MutableList<TravelerEntity>? = SPUtil.get("BeforeTravelerList", ArrayList<TravelerEntity>()) as MutableList<TravelerEntity>?
            if (travelerList != null && travelerList.size > 0) {
                // Remembered travelers are restored; otherwise the presenter fetches frequent
                // travelers for business type 2.
                super.beforeTraveler(travelerList)
            } else {
                //获取常用旅客
                mPresenter.quickFrequentTraveler(travelType, 2)
            }
        }
    }

    /**
     * Replaces any earlier reminder view, so only the latest one is shown.
     */
    override fun showRemind(remindResult: RemindResult?) {
        llRemindContainer.isVisible = true
        llRemindContainer.removeAllViews()
        llRemindContainer.addView(HsViewTools.buildHeadRemindViewNew(context as Activity, remindResult, false))
    }

    override fun reCalculateFeeSuccess(isNext: Boolean, chargeInfo: HotelChargeInfoEntity) {
        // The result's used coupons become the selection, so the voucher list always matches what
        // was actually applied.
        selectVoucherList = chargeInfo?.getUseCoupons() ?: ArrayList()
        val couponsPrice = chargeInfo?.getCouponsPrice() ?: 0.0//优惠券优惠金额
        // Three label states: a maximum of 0 gives gray "none available"; a discount above 0 gives
        // a red negative amount, so 20.0 shows as minus 20 with the currency symbol; anything else
        // gives red "to choose".
        if (chargeInfo?.getMaxUseCoupons() == 0) {
            binding.tvVoucherPrice.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_0))
            binding.tvVoucherPrice.text = ResUtils.getStr(R.string.NoAvailableVouchersForUse)
        } else if (couponsPrice > 0) {
            binding.tvVoucherPrice.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.red_0))
            binding.tvVoucherPrice.text = StrUtil.showPriceToStr(SPUtil.getCurrencySymbol(), -couponsPrice, true)
        } else {
            binding.tvVoucherPrice.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.red_0))
            binding.tvVoucherPrice.text  = ResUtils.getStr(R.string.ToChoose)
        }

        chargeInfo?.reSetCashCoupons()

        // Stored before initPayTypeInfo and displayPriceDetails, which both read it.
        this.chargeInfo = chargeInfo
        // Every fee result resets the payment type to the result's default pay type.
        initPayTypeInfo(chargeInfo?.getDefaultPayType()?:null)
        displayPriceDetails()
        // True only for reCalculateFee(true) after mixed payment was accepted; nextAction(true)
        // skips the mixed-payment prompt, so it does not loop.
        if (isNext) {
            nextAction(true)
        }
    }

    /**
     * Result 2 shows a warning and stops. Result 1 asks for confirmation and continues only on
     * confirm. Any other result goes straight to the reason-code check.
     */
    override fun checkHotelBookSuccess(orderParams: HotelOrderParams, bookInitParams: HotelBookInitParams, body: CheckBookableResult) {

        if (body != null && body.getResult() == 2)
            AlertWarnDialog(context as Activity, body.getMessage()).build()
        else if (body != null && body.getResult() == 1)
            AlertDialog(context as Activity, body.getMessage())
                    .setListener(object : IAlertClickListener {
                        override fun onConfirm() {
                            mPresenter.checkHotelReasonCode(orderParams, bookInitParams)
                        }

                        override fun onCancel() {}
                    }).build()
        else
            mPresenter.checkHotelReasonCode(orderParams, bookInitParams)
    }


//---------------------------------------------------------------------------------------------------
    override fun getHotelTravelStandardSuccess(travelRankResult: TravelRankResult?) {
        // A null result shows nothing; otherwise the travel standard dialog opens.
        if (travelRankResult != null) {
            TravelRankDialog(context as Activity, travelRankResult)
                    .build(2)
        }
    }

    /**
     * Stops with a warning when approval is needed but the approvers differ. A policy violation
     * asks for a reason, writes the violation name and reason onto orderParams, then checks for
     * repeat orders. Without a violation the repeat check runs directly.
     */
    override fun checkHotelReasonCodeSuccess(orderParams: HotelOrderParams, body: VettingAndReasonResult) {
        //查询是否需要审批
            if (body!= null && body.isNeedVetting && !body.isSameVetting)
                AlertWarnDialog(context as Activity, R.string.IfTheApproverIsInconsistent).build()
            else {
                if (body != null && body.isViolate) {
                    ReasonCodeDialog(context as Activity, { dialog, otherReason ->
                        //违背规则
                        orderParams?.setViolationRankName(body.getViolateName(2))
                        orderParams?.setViolationRankReason(otherReason)
                        mPresenter.checkOrderRepeat(orderParams, body)
                    }, body as CheckRankResult?)
                            .setViolateRank {
                                (mPresenter as HotelBookPresenter?)?.getHotelTravelStandard(selectTravelerList)
                            }
                            .build(body.isDisplayOtherItem)
                } else {
                    mPresenter.checkOrderRepeat(orderParams, body)
                }
            }

    }

    override fun checkOrderRepeatSuccess(orderParams: HotelOrderParams, body: CheckOrderRepeatResult, vettingAndReasonResult: VettingAndReasonResult?) {
        // For a repeated order the user must confirm "Continue" to go on; cancelling leaves them
        // on the form.
        if (body != null && (body.isRepeat()))
            AlertDialog(context as Activity, body.getMessage())
                    .setListener(object : IAlertClickListener {
                        override fun onConfirm() {
                            //验证通过
                            skipHotelSubmit(orderParams, vettingAndReasonResult)
                        }

                        override fun onCancel() {}
                    })
                    .setRightId(R.string.Continue)
                    .build()
        else
            skipHotelSubmit(orderParams, vettingAndReasonResult)
    }

    /**
     * Checks run in a fixed order and the first failure returns. Some fail with a toast here; the
     * failures of isIncompleteInformation, isRequiredPurpose, isRequiredExtendField and
     * isIncompleteContact return without a toast in this method.
     */
    private fun nextAction(isMixedPayment: Boolean = false) {

        // Defaults are only a fallback, since the next-step listener calls this only when bookInit
        // is set.
        val setting = bookInit?.getSetting() ?: HotelSettingsEntity()
        val purpose = binding.cellSmallPurpose.value
        val customSpecialRequirements = binding.cellSmallSpecialNeeds.value
        val authorizationCode = customApplyCode.getApplyCode()
        val imgFileList = binding.customAttachFileSelect.getUploadImgList()
        // A local copy, so the arrival time is read once and smart-casts to non-null after the
        // check below.
        var arrivalTime = arrivalTime

        if ((selectTravelerList?.size?:0) == 0) {
            // Catches both a null and an empty guest list.
            ToastUtils.showShort(R.string.PleaseSelectGuest)
            return
        } else if (isIncompleteInformation) {
            return
        } else if (selectTravelerList?.size!! < roomAmount) {
            // Each room needs at least one guest. Example: 3 rooms need at least 3 guests.
            ToastUtils.showShort(ResUtils.getIntX(R.string.ChooseAtLeastXPeople_x, roomAmount))
            return
        } else if (selectTravelerList?.size!! > limitCount) {
            // Example: 2 per room and 2 rooms stop at 5 guests.
            ToastUtils.showShort(ResUtils.getStrXX(R.string.CanOnlySelectUpToXpassengers_x_x, limitCount, ResUtils.getStr(R.string.Roomer)))
            return
        } else if (arrivalTime == null || StrUtil.isEmpty(arrivalTime.name)) {
            // Fails when no entry is checked or the checked entry has an empty name.
            ToastUtils.showShort(R.string.PleaseSelectHotelArrivalTime)
            return
        } else if (setting.isRequiredCustomItem && customItem == null) {
            ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelect_x, setting.getCustomItemName()))
            return
        } else if (isRequiredPurpose(setting, purpose)) {
            return
        } else if (isRequiredAuthorizationCode() && StrUtil.isEmpty(authorizationCode)) {
            // The message uses the apply code title from the setup data.
            ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseFill_x, bookInit?.getApplyCodeTitle() ?: null))
            return
        } else if (isRequiredExtendField) {
            return
        } else if (bookInit != null && bookInit!!.isBookNeedDesignatorVetting && approverCustom == null) {
            // An approver is required only when the setup data asks for a designated approver.
            ToastUtils.showShort(R.string.PleaseSelectApprover)
            return
        } else if (selectedPayTypeInfo == null) {
            ToastUtils.showShort(R.string.PleaseSelectPaymentWay)
            return
        } else if (setting.isRequiredUploadAttachFile && (imgFileList == null || imgFileList.size == 0)) {
            // Triggers only when the setting requires attachments and none were picked.
            ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelect_x, setting.getUploadAttachFileName()))
            return
        } else if (selectContactList?.size == 0) {
            // An empty contact list fails here; a list with incomplete entries fails on the next
            // check.
            ToastUtils.showShort(R.string.PleaseAddContact)
            return
        } else if (isIncompleteContact(selectContactList)) {
            return
        }

        // Built only after every check passed, so arrivalTime is non-null below.
        var orderParams = HotelOrderParams(setting, hotelInfo, roomAmount)
        orderParams.searchKey = hotelInfo?.searchKey ?: null
        orderParams.setUseCoupons(selectVoucherList)
        // 0.0 is sent when there is no fee result.
        orderParams.exceedStandardPayPrice = chargeInfo?.exceedStandardPayPrice ?:0.0
        orderParams.setGuests(selectTravelerList)
        orderParams.contacts = selectContactList
        orderParams.specificRequirements = customSpecialRequirements
        orderParams.setCustomItem(customItem)
        orderParams.arrivalTime = arrivalTime.value
        orderParams.purpose = purpose
        orderParams.authorizationCode = authorizationCode
        orderParams.setPayTypeInfo(selectedPayTypeInfo)
        orderParams.travelType = travelType
        // Empty strings are sent when no approver was chosen.
        orderParams.setAppointVettingPersonID(approverCustom?.getID() ?: "")
        orderParams.setAppointVettingPersonName(approverCustom?.getName() ?: "")

        // Mirrors the order's selections so the bookability check sees the same guests, arrival
        // time, approver, code and vouchers.
        val bookInitParams = HotelBookInitParams(hotelInfo, roomAmount, selectedPayTypeInfo)
        bookInitParams.setCheckGuests(selectTravelerList)
        bookInitParams.setArrivalTime(arrivalTime.value)
        bookInitParams.setCustomItem(orderParams.getCustomItem())
        bookInitParams.setAppointVettingPersonID(orderParams.getAppointVettingPersonID())
        bookInitParams.setAppointVettingPersonName(orderParams.getAppointVettingPersonName())
        bookInitParams.setAuthorizationCode(authorizationCode)
        bookInitParams.setUseCoupons(selectVoucherList)

        // True for payType 1 or 3.
        val isPay = (selectedPayTypeInfo != null && selectedPayTypeInfo!!.payType == 1) || (selectedPayTypeInfo != null && selectedPayTypeInfo!!.payType == 3)//是否能超标支付
        // Offers mixed payment once, when the fee result supports exceed-standard payment.
        // Confirming switches to the exceed-standard pay type and re-prices with isNext true,
        // which comes back here as nextAction(true). Cancelling, labelled as full company payment,
        // continues with the current parameters.
        if (!isMixedPayment && chargeInfo?.isSupportExceedStandardPay() == true && isPay) {
            // The message lists the total, the company part and the self-paid part from
            // chargeInfo.
            val content = ResUtils.getStrXXX(R.string.MixedPaymentContent_x_x_x, StrUtil.showPriceToStr(chargeInfo!!.getTotalPrice()), StrUtil.showPriceToStr(chargeInfo!!.getCompanyPayPrice()), StrUtil.showPriceToStr(chargeInfo!!.getExceedStandardPayPrice()))
            AlertDialog(context as Activity, content)
                    .setListener(object : IAlertClickListener {
                        override fun onConfirm() {
                            initPayTypeInfo(chargeInfo?.getExceedStandardPayType())//超标差额支付
                            reCalculateFee(true)
                        }

                        override fun onCancel() {
                            mPresenter.checkHotelBook(orderParams, bookInitParams)
                        }
                    })
                    .setLeftId(R.string.AllCompanyPayment)
                    .setRightId(R.string.MixedPaymentSelfPayment)
                    .build()
        } else {
            mPresenter.checkHotelBook(orderParams, bookInitParams)
        }
    }

    /**
     * Opens HotelGuaranteeActy only for orderType 1 when chargeInfo needs a guarantee; every other
     * case opens HotelSubmitActivity. Both parameter objects travel as JSON strings.
     */
    override fun skipHotelSubmit(orderParams: HotelOrderParams, body: VettingAndReasonResult?) {
        var intentH = Intent()
        if (orderType == 1) {
            if (chargeInfo != null) {
                if (chargeInfo!!.isNeedGuarantee()) {
                    intentH.setClass(context!!, HotelGuaranteeActy::class.java)
                } else {
                    intentH.setClass(context!!, HotelSubmitActivity::class.java)
                }
            } else {
                intentH.setClass(context!!, HotelSubmitActivity::class.java)
            }
        } else {
            intentH.setClass(context!!, HotelSubmitActivity::class.java)
        }

        // Carries the setup data, hotel, OA flag, approval outcome and fee details that the next
        // screen needs.
        val orderSubmitParams = HotelSubmitBean(bookInit, hotelInfo)
        orderSubmitParams.setQuerySource(querySource)
        orderSubmitParams.setAuthBrief(customApplyCode.authBriefInfo)
        orderSubmitParams.setNeedVetting(body?.isNeedVetting ?: false)
        orderSubmitParams.setVettingProcessList(body?.vettingProcessList ?: ArrayList())
        orderSubmitParams.setChargeInfo(chargeInfo)//费用详细数据
        orderSubmitParams.setOA(isOAQuery())
        intentH.putExtra("orderParams", JSONTools.objectToJson(orderParams))
        intentH.putExtra("orderSubmitParams", JSONTools.objectToJson(orderSubmitParams))

        //附件
        val imgFileList = binding.customAttachFileSelect.getUploadImgList()

        // Attachments travel as a Serializable extra under "uploadAttachFile".
        intentH.putExtra("uploadAttachFile", imgFileList as Serializable)
        startActivity(intentH)
    }

    /**
     * 2 identifies hotel bookings here; it is also compared with resultCode in onActivityResult.
     */
    override val businessType: Int get() = 2

    /**
     * Set from SPUtil in initViews before any other use.
     */
    override var travelType: Int = 0

    override fun defaultApplyCode(): String = oaAuthCode

    /**
     * Drops fast repeated taps, hides the keyboard and then handles the click by view id.
     */
    override fun onClick(v: View) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        hideKeyboard()
        if (v.id == com.module.unit.melvelin.R.id.ll_room_amount) {
            // Toggles the room list; the arrow turns to 90 degrees when open and back to 270 when
            // closed.
            if (binding.rvRoomAmount.visibility == View.GONE) {
                binding.rvRoomAmount.visibility = View.VISIBLE
                binding.ivRoomAmount.rotation = 90f
            } else {
                binding.rvRoomAmount.visibility = View.GONE
                binding.ivRoomAmount.rotation = 270f
            }
        } else if (v.id == com.module.unit.melvelin.R.id.cell_small_expected_arrival) {
            // The dialog hands back the whole list with the new entry checked; re-pricing follows
            // because arrival time is part of the fee parameters.
            HotelArriveTimeDialog(context as Activity) { list ->
                arriveTimeList = list
                val at = arrivalTime
                binding.cellSmallExpectedArrival.setValue(at?.name)
                reCalculateFee()
            }
                    .build(arriveTimeList?.toMutableList())
        } else if (v.id == com.module.unit.melvelin.R.id.cell_small_special_needs) {
            // Needs bookInit, because the remark options come from its room remark info.
            if (bookInit != null) {
                ReasonItemDialog(context as Activity, { value ->
                    binding.cellSmallSpecialNeeds.setValue(value)
                })
                        .setTitle(resources.getString(R.string.RoomTypeRemarks))
                        .setReasonCodeList(bookInit!!.getRoomRemarkInfo().getRemarkItems())
                        .setShowOther(bookInit!!.getRoomRemarkInfo().isDisplayOtherItem())
                        .setDescription(bookInit!!.getRoomRemarkInfo().getRemarkDescription())
                        .setOtherTip(resources.getString(R.string.HotelRoomRemarkInputTip))
                        .setDefaultValue(binding.cellSmallSpecialNeeds.value)
                        .build(-1)
            }
        } else if (v.id == com.module.unit.melvelin.R.id.cell_small_custom_item) {//自定义项
            if (bookInit != null) {
                // The chosen item is stored for the order and its name shown in the cell.
                ItemManageDialog(context as Activity, { itemC ->
                    customItem = itemC
                    binding.cellSmallCustomItem.setValue(itemC.name)
                })
                        .setTitle(bookInit!!.getSetting().getCustomItemName())
                        .setAdd(bookInit!!.getSetting().isAllowAddCustomItem)
                        .build(4)
            }
        } else if (v.id == com.module.unit.melvelin.R.id.cell_small_vetting) {//审批人
            // Shows the toast when setup data is missing or its approver list cannot be used.
            if (bookInit == null || !bookInit!!.canSelectVetting(bookInit!!.getApprovers())) {
                ToastUtils.showShort(R.string.PleaseConfigureTheExaminerInTheBackground)
                return
            }
            val itemList: MutableList<BusinessItemEntity<ApproversEntity?>> = ArrayList()
            for (approvers in bookInit!!.getApprovers()) {
                // Each approver is wrapped with its id and name so the chooser can list it and
                // return the entity.
                itemList.add(BusinessItemEntity<ApproversEntity?>(approvers.getID(), approvers.getName(), approvers))
            }
            BottomChooseDialog(context as Activity, { data ->
                if (data.getData() != null) {
                    approverCustom = data.getData() as ApproversEntity
                    binding.cellSmallVetting.setValue(approverCustom!!.getName())
                }
            })
                    .setItems(itemList)
                    .showWithTitle(resources.getString(R.string.Approver))

        } else if (v.id == com.module.unit.melvelin.R.id.cell_small_pay) {//个人支付 企业支付
            // Payment options come from chargeInfo, so nothing opens before the first fee result.
            if (chargeInfo == null) return
            val itemList: MutableList<SelectEntity<*>> = ArrayList()
            for (pay in chargeInfo!!.getPaymentInfos()) {
                val selectEntity: SelectEntity<*> = SelectEntity(pay.payType, pay.payTypeName, pay)
                itemList.add(selectEntity)
            }
            BottomSelectDialog(context as Activity, { position, data ->
                if (data.data is PayTypeEntity) {
                    initPayTypeInfo(data.data as PayTypeEntity)
                    // Redraws at once for the chosen type; the re-pricing result then resets the
                    // type to chargeInfo's default.
                    displayPriceDetails()
                    reCalculateFee()
                }
            })
                    .setTitleRes(R.string.PaymentWay)
                    .setClose(true)
                    .setDefault(binding.cellSmallPay.value)
                    .build(itemList)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The contact picker only receives results whose resultCode equals businessType; the
        // attachment picker receives every result.
        if (resultCode == businessType) {
            binding.customContactSelect.onActivityResult(requestCode, resultCode, data)
        }
        binding.customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
    }

}
