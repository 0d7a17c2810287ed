/*
 * Shows a read-only confirmation of a hotel booking and submits it through the presenter. initData
 * reads the order parameters, the server-built submit bean and the attachments from the intent.
 * From these it works out whether payment is needed and whether approval applies, then fills the
 * hotel card, the info cells, the bottom price bar, the guest and contact lists and the extension
 * fields. The next-step button asks for confirmation and calls submitOrder; the presenter replies
 * through submitOrderSuccess, which opens either payment or the success page and then clears the
 * screen stack. The fields set in initData are read later by click handlers and callbacks, so
 * initData must run first.
 */
package com.module.unit.melvelin.business.hotel

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.hotel.CreditCardEntity
import com.base.app.core.model.entity.hotel.HotelChargeInfoEntity
import com.base.app.core.model.entity.hotel.HotelGuestEntity
import com.base.app.core.model.entity.hotel.HotelInfoBean
import com.base.app.core.model.entity.hotel.book.HotelSaveEntity
import com.base.app.core.model.entity.hotel.HotelSubmitBean
import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.params.hotel.HotelOrderParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.widget.calendar.util.CalendarUtils
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.cel.CellSmallText
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.AESUtil
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.AlertDialog
import com.module.unit.common.widget.approval.ApprovalProcessDialog
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.R
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.melvelin.business.adapter.ContactAdapter
import com.module.unit.melvelin.business.home.enquiry.SuccessRecommendActy
import com.module.unit.melvelin.business.hotel.adapter.GuestAdapter
import com.module.unit.melvelin.databinding.ActyHotelSubmitBinding
import com.module.unit.melvelin.dialog.hotel.HotelMapDialog
import com.module.unit.melvelin.dialog.hotel.HotelRatePlanDetailsDialog
import com.module.unit.melvelin.mvp.contract.hotel.HotelSubmitContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelSubmitPresenter

/**
 * Serves as the presenter's view through the HotelSubmitContract callbacks and as the click
 * listener for the vetting cell and the travel-standard notice icon.
 */
class HotelSubmitActivity : BaseMvpActy<ActyHotelSubmitBinding, HotelSubmitPresenter>(R.layout.acty_hotel_submit), View.OnClickListener, HotelSubmitContract.View {

    /**
     * Read from the "isInternational" extra. It picks trip type 11 or 2 on success, hides the
     * hotel phone row and is passed to the presenter and date helpers. The title, guest click and
     * map click read hotelSubmit.isInternational instead.
     */
    private var isInternational = false
    /**
     * Parsed from the "orderParams" JSON extra, falling back to an empty HotelOrderParams. Later
     * code dereferences it with !! throughout.
     */
    private var orderParams: HotelOrderParams? = null       // 入参
    /**
     * Parsed from the "orderSubmitParams" JSON extra, falling back to HotelSubmitBean(null, null).
     * initData passes orderParams into it through setOrderInfo before any of its fields are read.
     */
    private var hotelSubmit: HotelSubmitBean? = null        // 接口返回入参
    /**
     * Attachments handed over from the previous screen. They are shown in the attachment selector
     * and copied onto orderParams only at the moment of submission.
     */
    private var uploadImgList: MutableList<FileEntity>? = null
    /**
     * Copied from hotelSubmit.isNeedVetting. It drives the vetting cell text and arrow, the button
     * label and isVetting on the success bean.
     */
    private var canVetting = false
    /**
     * Set once in initData. It is read by the confirm dialog, the button label and the
     * pay-or-success choice after submission.
     */
    private var isNeedPay = false

    private val tvHotelName: TextView by bindView(R.id.tv_hotel_name)                                   // 酒店信息
    private val llHotelInfoContainer: LinearLayout by bindView(R.id.ll_hotel_info_container)
    private val tvRoomTypeDetails: TextView by bindView(R.id.tv_room_type_details)
    private val tvHotelType: TextView by bindView(R.id.tv_hotel_type)
    private val tvHotelRoomInfo: TextView by bindView(R.id.tv_hotel_room_info)
    private val tvHotelDate: TextView by bindView(R.id.tv_hotel_date)
    private val tvArriveTime: TextView by bindView(R.id.tv_arrive_time)
    private val llRatePlanConfirm: LinearLayout by bindView(R.id.ll_rate_plan_confirm)
    private val ivRatePlanConfirmType: ImageView by bindView(R.id.iv_rate_plan_confirm_type)
    private val tvRatePlanConfirmDesc: TextView by bindView(R.id.tv_rate_plan_confirm_desc)
    private val llHotelCancelRule: LinearLayout by bindView(R.id.ll_hotel_cancel_rule)
    private val tvHotelCancelRule: TextView by bindView(R.id.tv_hotel_cancel_rule)
    private val tvHotelAddress: TextView by bindView(R.id.tv_hotel_address)
    private val ivAddress: ImageView by bindView(R.id.iv_address)
    private val llMobileContainer: LinearLayout by bindView(R.id.ll_mobile_container)
    private val tvHotelMobile: TextView by bindView(R.id.tv_hotel_mobile)
    private val ivCallMobile: ImageView by bindView(R.id.iv_call_mobile)

    val rvContact: RecyclerView by bindView(R.id.rv_contact)                                    // 联系人
    val tvPassengerTitle: TextView by bindView(R.id.tv_passenger_title)
    val rvPassenger: RecyclerView by bindView(R.id.rv_passenger)

    /**
     * Lazy, so the passenger RecyclerView receives its layout manager and adapter only on first
     * access, which is setNewData in initData.
     */
    private val guestAdapter: GuestAdapter by lazy {
        GuestAdapter(mutableListOf()).apply guest@{
            setOnItemClickListener { adapter, _, position -> // 查看详情
                val item = adapter.getItem(position) as HotelGuestEntity?
                if (item != null && hotelSubmit != null) {
                    val traveType = if (hotelSubmit!!.isInternational) 11 else 2
                    // Converts between two HotelGuestEntity classes in different packages by
                    // serialising to JSON and parsing back, so only fields with matching JSON
                    // names carry over.
                    val bean = OrderPassengerDetailsBean(JSONTools.jsonToBean(JSONTools.objectToJson(item), com.base.app.core.model.entity.hotel.other.HotelGuestEntity::class.java))
                    CRouterCenter.toOrderPassengerDetails(this@HotelSubmitActivity, traveType, bean)
                }
            }
            rvPassenger.apply {
                layoutManager = LinearLayoutManager(this@HotelSubmitActivity.context)
                // Nested scrolling is turned off so the list scrolls with the outer page instead
                // of on its own.
                isNestedScrollingEnabled = false
                adapter = this@guest
            }
        }
    }

    /**
     * Lazy like guestAdapter; rvContact gets its adapter when initData first calls setNewData.
     */
    private val contactAdapter: ContactAdapter by lazy {
        ContactAdapter(mutableListOf()).apply contact@{
            rvContact.apply {
                layoutManager = LinearLayoutManager(this@HotelSubmitActivity.context)
                isNestedScrollingEnabled = false
                adapter = this@contact
            }
        }
    }

    override fun createBinding(): ActyHotelSubmitBinding {
        return ActyHotelSubmitBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HotelSubmitPresenter = HotelSubmitPresenter()

    /**
     * Only wires listeners here. The values the handlers read (orderParams, isNeedPay,
     * uploadImgList) are filled later by initData and are read at click time.
     */
    override fun initEvent() {
        super.initEvent()
        binding.cellSmallVetting.setOnClickListener(this)
        binding.ivRankNotice.setOnClickListener(this)

        tvPassengerTitle.text = resources.getString(com.base.app.core.R.string.Roomer)

        // Links the expandable price-details panel to the bottom bar, so the bar can open the
        // panel.
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        binding.bottomPriceNextStep.setNextStepListener {
            // The details panel is closed before the confirm dialog so the two do not overlap.
            binding.bottomPriceDetails.onCloseClick(binding.bottomPriceDetails)
            if (orderParams != null) {
                // HsUtil.submitAlert(isNeedPay) chooses the dialog content. Nothing is sent unless
                // the user confirms in the dialog.
                AlertDialog(context, HsUtil.submitAlert(isNeedPay)).setListener {
                    // Attachments are attached here, not in initData, so the params sent match the
                    // list held when the user confirms.
                    orderParams?.setUploadAttachFiles(uploadImgList)
                    mPresenter.submitOrder(orderParams!!, isInternational)
                }.build()
            }
        }
    }

    override fun initData() {
        intent.run {
            isInternational = getBooleanExtra("isInternational", false)
            orderParams = IntentHelper.getJsonExtra(this, "orderParams", HotelOrderParams::class.java, HotelOrderParams())
            hotelSubmit = IntentHelper.getJsonExtra(this, "orderSubmitParams", HotelSubmitBean::class.java, HotelSubmitBean(null, null))
            uploadImgList = IntentHelper.getSerializableExtra(this, "uploadAttachFile", ArrayList<FileEntity>())
        }

        // Must come before reading hotelSubmit fields, because it passes the order parameters into
        // the bean.
        hotelSubmit?.setOrderInfo(orderParams)
        canVetting = hotelSubmit!!.isNeedVetting
        // Missing charge info becomes 0.0 for each amount, so the checks below treat it as no
        // service fee and no price.
        val serviceCharge = hotelSubmit?.chargeInfo?.serviceCharge ?: 0.0
        val actualTotalPrice = hotelSubmit?.chargeInfo?.actualTotalPrice ?: 0.0
        val exceedStandardPayPrice = hotelSubmit?.chargeInfo?.exceedStandardPayPrice ?: 0.0
        // Payment is needed only when payType is 2 or 4, the order is not pay-at-store (orderType
        // 1) unless it carries a service charge, and the form type is not 1. Example: payType 2,
        // orderType 1, serviceCharge 0 gives false. payType 4, orderType 0, form type 0 gives
        // true.
        isNeedPay = orderParams != null && (orderParams!!.payType == 2 || orderParams!!.payType == 4)
                && (orderParams!!.orderType != 1 || serviceCharge > 0) && hotelSubmit!!.applicationFormType != 1

        val title = if (hotelSubmit!!.isInternational) {
            resources.getString(com.base.app.core.R.string.InternationalHotelOrderConfirmation)
        } else {
            resources.getString(com.base.app.core.R.string.DomesticHotelOrderConfirmation)
        }
        // The domestic or international title is passed through getTravelTitle together with the
        // order's travelType.
        binding.topBarContainer.setTitle(HsUtil.getTravelTitle(orderParams!!.travelType, title))

        // 酒店信息
        val hotelInfo: HotelInfoBean = hotelSubmit!!.hotelInfo
        initHotelInfo(hotelInfo)

        // 信用卡信息
        val creditCard = orderParams!!.creditCard
        // The card row appears only when a card number is present. The number is kept encrypted
        // and is decrypted only for display.
        if (creditCard != null && StrUtil.isNotEmpty(creditCard.cardNumber)) {
            binding.cellSmallCreditCard.visibility = View.VISIBLE
            binding.cellSmallCreditCard.setValue(AESUtil.decrypt(creditCard.cardNumber))
            binding.cellSmallCreditCard.setOnClickListener {
                val guaranteeInfo = hotelSubmit?.chargeInfo?.guaranteeInfo
                val intent = Intent(context, HotelGuaranteeInfoActy::class.java).apply {
                    putExtra("creditCardInfo", JSONTools.objectToJson(CreditCardEntity(creditCard)))
                    // The guarantee amount is sent as a formatted string, and 0.0 is used when
                    // there is no guarantee info.
                    putExtra("totalPrice", StrUtil.doubleToStr(guaranteeInfo?.guaranteeAmount ?: 0.0))
                }
                startActivity(intent)
            }
        } else {
            binding.cellSmallCreditCard.visibility = View.GONE
        }

        binding.llBaseInfoContainer.visibility = View.VISIBLE
        // An empty special-requirements text hides the row, but the value is still set.
        binding.cellSmallSpecialNeeds.visibility = if (StrUtil.isNotEmpty(hotelSubmit!!.specificRequirements)) View.VISIBLE else View.GONE
        binding.cellSmallSpecialNeeds.setValue(hotelSubmit!!.specificRequirements)
        if (hotelSubmit!!.isDisplayCustomItem){ // 显示自定义项
            binding.cellSmallCustomItem.visibility = View.VISIBLE
            binding.cellSmallCustomItem.setTitle(hotelSubmit!!.customItemTitle)
            binding.cellSmallCustomItem.setValue(hotelSubmit!!.customItemName)
        }else{
            binding.cellSmallCustomItem.visibility = View.GONE
        }
        if (hotelSubmit!!.isDisplayPurpose){ // 显示出差事由
            binding.cellSmallPurpose.visibility = View.VISIBLE
            binding.cellSmallPurpose.setValue(hotelSubmit!!.purpose)
        }else{
            binding.cellSmallPurpose.visibility = View.GONE
        }
        // Compared with true because the bean may be null here; a null bean hides the
        // authorization code block.
        if (hotelSubmit?.isDisplayAuthorizationCode == true) {
            binding.customApplyCode.visibility = View.VISIBLE
            binding.customApplyCode.textNoEditing()
            binding.customApplyCode.setApplyCode(hotelSubmit?.authorizationCode)
            binding.customApplyCode.addAuthBrief(hotelSubmit?.authBrief)
        } else {
            binding.customApplyCode.visibility = View.GONE
        }
        // Shown only when an invoice tag exists and asks for its description to be shown; the
        // value falls back to an empty string.
        binding.cellSmallInvoiceType.visibility = if (hotelSubmit?.invoiceTag != null && hotelSubmit?.invoiceTag!!.isShowInvoiceDesc) View.VISIBLE else View.GONE
        binding.cellSmallInvoiceType.setValue(hotelSubmit?.invoiceTag?.invoiceDesc ?: "")

        // The payment and approval rows appear only for travelType 0.
        binding.cellSmallPay.visibility = if (orderParams!!.travelType == 0) View.VISIBLE else View.GONE
        binding.cellSmallPay.setValue(orderParams!!.payTypeName)
        binding.cellSmallPay.setSubValue(orderParams!!.payTypeDesc)

        binding.cellSmallVetting.visibility = if (orderParams!!.travelType == 0) View.VISIBLE else View.GONE

        binding.cellSmallVetting.setValue(resources.getString(if (canVetting) com.base.app.core.R.string.ApprovalInformation else com.base.app.core.R.string.NoApprovalRequired))
        // The value text is hidden only when the app language is Chinese and approval is required.
        // INVISIBLE keeps the row's layout space. In every other case the text shows.
        binding.cellSmallVetting.setValueVisibility(if (!SPUtil.isLanguageCH() || !canVetting) View.VISIBLE else View.INVISIBLE)
        // The arrow follows canVetting; onClick uses that arrow to decide whether the approval
        // dialog may open.
        binding.cellSmallVetting.setShowRightImg(canVetting)

        // 超标原因
        binding.llReasonCodeContainer.visibility = if (StrUtil.isNotEmpty(orderParams!!.violationRankReason)) View.VISIBLE else View.GONE
        binding.tvReasonCode.text = orderParams!!.violationRankReason

        // The amount on the pay button is chosen in order. payType 4 uses the over-standard
        // personal part. A pay-at-store order with a service charge uses that charge. Otherwise
        // the actual total is used. Example: payType 2, orderType 1, serviceCharge 30 shows 30 on
        // the button.
        if (isNeedPay) {
            val payPrice: Double = if (orderParams?.payType == 4) {
                exceedStandardPayPrice
            } else if (orderParams?.orderType == 1 && serviceCharge > 0) {
                serviceCharge
            } else {
                actualTotalPrice
            }
            binding.bottomPriceNextStep.setButton(ResUtils.getStrX(com.base.app.core.R.string.GoToPay_x, HsUtil.showPriceToStr(payPrice)))
        } else {
            // Without payment, the label only says whether the order goes to approval or is
            // submitted directly.
            if (canVetting) {
                binding.bottomPriceNextStep.setButton(ResUtils.getStr(com.base.app.core.R.string.SubmitVetting))
            } else {
                binding.bottomPriceNextStep.setButton(ResUtils.getStr(com.base.app.core.R.string.SubmitOrder))
            }
        }
        displayPriceDetails(hotelSubmit!!.chargeInfo, orderParams!!.orderType, orderParams!!.payType)

        // The first access to each lazy adapter here also attaches it to its RecyclerView.
        guestAdapter.setNewData(orderParams!!.guests)
        contactAdapter.setNewData(orderParams!!.contacts)
        binding.customAttachFileSelect.init(context, 2, uploadImgList)
        binding.customAttachFileSelect.setUploadAttachFileTitle(hotelSubmit!!.uploadAttachFileTitle)
        // The selector is initialised even when the list is empty, but then it stays hidden.
        binding.customAttachFileSelect.visibility = if (uploadImgList.isNullOrEmpty()) View.GONE else View.VISIBLE

        // 拓展字段
        binding.llExtendFieldContainer.removeAllViews()
        hotelSubmit?.run {
            if (extendFieldSettingsList.size > 0) {
                for (entity in extendFieldSettingsList) {
                    // Each configured extension field becomes one row. Its value is looked up in
                    // orderParams by the setting's type.
                    val extendFieldView = CellSmallText(context).apply {
                        setLineTop(true)
                        setTitle(entity.extendFieldName)
                        setValue(orderParams!!.getExtendField(entity.type))
                    }
                    binding.llExtendFieldContainer.addView(extendFieldView)
                }
            }
        }
    }

    /**
     * Fills the hotel card from the submit bean's hotel info and orderParams, and sets up taps on
     * the card for details, the map icon and the phone icon.
     */
    private fun initHotelInfo(hotelInfo: HotelInfoBean) {
        tvRoomTypeDetails.visibility = View.VISIBLE
        llHotelInfoContainer.setOnClickListener {
            // Opens the rate plan details dialog, guarded by the fast double-click helper.
            ClickDelayUtils.isFastDoubleClick {
                // 酒店详情
                HotelRatePlanDetailsDialog(context, hotelInfo, null, hotelInfo.days).build()
            }
        }
        tvHotelName.text = hotelInfo.hotelName
        // The formatted room count, a space, then the rate plan name.
        val type = ResUtils.getIntX(com.base.app.core.R.string.Room_x, orderParams!!.roomAmount) + " " + hotelInfo.ratePlanName
        tvHotelType.text = type
        binding.cellSmallExpectedArrival.setValue(ResUtils.getStrX(com.base.app.core.R.string.GoToTheStoreBeforeOClock_x, orderParams!!.arrivalTime)) // 预期到店
        tvHotelRoomInfo.text = hotelInfo.roomInfo

        // The date strings are converted to milliseconds. The check-in day is adjusted by
        // getCheckInDate for domestic or international handling, then both days are formatted with
        // a weekday. The night count comes from hotelSubmit.days.
        val checkInDate = DateUtils.convertToMillis(orderParams!!.checkInDate); val checkOutDate = DateUtils.convertToMillis(orderParams!!.checkOutDate)
        val checkInDay = CalendarUtils.getCheckInDate(checkInDate, isInternational); val checkOutDay = checkOutDate
        val checkIn = DateUtils.convertToStr(checkInDay, "MM月dd日"); val inWeek = CalendarUtils.getWeekStr(true, checkInDate, isInternational)
        val checkOut = DateUtils.convertToStr(checkOutDay, "MM月dd日"); val outWeek = CalendarUtils.getWeekStr(false, checkOutDate, isInternational)
        val checkInOut = ResUtils.getStrXXXXX(com.base.app.core.R.string.CheckInToCheckoutNight_x_x_x_x_x, checkIn, inWeek, checkOut, outWeek, hotelSubmit!!.days.toString())
        tvHotelDate.text = checkInOut
        tvArriveTime.visibility = View.GONE

        // The cancellation and confirmation rows hide themselves when their description text is
        // empty.
        llHotelCancelRule.visibility = if (StrUtil.isNotEmpty(hotelInfo.cancelRuleDesc)) View.VISIBLE else View.GONE
        tvHotelCancelRule.text = hotelInfo.cancelRuleDesc

        llRatePlanConfirm.visibility = if (StrUtil.isNotEmpty(hotelInfo.confirmTypeDescription)) View.VISIBLE else View.GONE
        // confirmType 0 gets the red icon; any other value gets the green one.
        ivRatePlanConfirmType.setImageResource(if (hotelInfo.confirmType == 0) com.base.app.core.R.mipmap.hotel_confirm_red else com.base.app.core.R.mipmap.hotel_confirm_green)
        tvRatePlanConfirmDesc.text = hotelInfo.confirmTypeDescription

        tvHotelAddress.text = hotelInfo.address
        val contactHotel = resources.getString(com.base.app.core.R.string.ContactHotel)
        tvHotelMobile.text = StrUtil.appendTo(contactHotel, "：", hotelInfo.phone)
        // The phone row is hidden when no number exists or the booking is international.
        llMobileContainer.visibility = if (StrUtil.isEmpty(hotelInfo.phone) || isInternational) View.GONE else View.VISIBLE

        // International hotels open a web map with latitude, longitude and the hotel name as query
        // parameters. The name is URI-encoded so spaces or ampersands do not break the query.
        // Domestic hotels open the in-app map dialog with the bean's latLng.
        ivAddress.setOnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            // 地址
            if (hotelSubmit != null && hotelSubmit!!.hotelInfo != null) {
                if (hotelSubmit!!.isInternational) {
                    ARouterCenter.APP.toWebUrl(StrUtil.appendTo("https://h5.travel.example/intlHotelMap", "?latitude=", hotelSubmit!!.hotelInfo.latitude, "&longitude=", hotelSubmit!!.hotelInfo.longitude, "&name=", Uri.encode(hotelSubmit!!.hotelInfo.hotelName)))
                } else {
                    HotelMapDialog(context, hotelSubmit!!.latLng, hotelSubmit!!.hotelInfo.hotelName).build()
                }
            }
        }
        // Starts a phone call to the hotel's number through HsUtil.callPhone, after the
        // double-click guard.
        ivCallMobile.setOnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            // 电话
            if (orderParams != null && hotelSubmit!!.hotelInfo != null) {
                HsUtil.callPhone(context, hotelSubmit!!.hotelInfo.phone)
            }
        }
    }

    /**
     * Rebuilds the expandable price list and sets the bottom bar labels. The panel is cleared and
     * refreshed even when chargeInfo or orderParams is null, in which case it stays empty.
     */
    private fun displayPriceDetails(chargeInfo: HotelChargeInfoEntity?, orderType: Int, payType: Int) {
        binding.bottomPriceDetails.showContainer.run {
            removeAllViews()
            if (chargeInfo != null && orderParams != null) {
                // Groups depend on roomAmount, so totals per group follow the number of rooms.
                val priceGroupsList = chargeInfo.getPriceGroupsList(orderParams!!.roomAmount)
                if (priceGroupsList != null && priceGroupsList.size > 0) {
                    for (groupEntity in priceGroupsList) {
                        // Each group adds a title view, then one price row per charge entry.
                        addView(HsViewBuild.buildPriceTitleView(this@HotelSubmitActivity.context, groupEntity.label))
                        for (i in groupEntity.chargeList.indices) {
                            val detailsEntity = groupEntity.chargeList[i] as PriceDetailsEntity
                            // Each entry is converted by a JSON round trip into the
                            // PriceDetailsEntity class that HsViewBuild expects.
                            addView(HsViewBuild.buildPriceShowView(this@HotelSubmitActivity.context, JSONTools.jsonToBean(JSONTools.objectToJson(detailsEntity), com.base.app.core.model.entity.price.PriceDetailsEntity::class.java), false))
                        }
                    }
                }
                val serviceCharge = chargeInfo.serviceCharge
                // Pay-at-store orders (orderType 1) get a pay-at-store title and show the service
                // fee as the small line.
                binding.bottomPriceNextStep.setPriceTitle(if (orderType == 1) ResUtils.getStr(com.base.app.core.R.string.PayAtTheStore) else "")
                if (orderType == 1) {
                    binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(com.base.app.core.R.string.ServiceFee))
                    binding.bottomPriceNextStep.setSmallPrice(HsUtil.showPriceToStr(serviceCharge))
                } else if (chargeInfo.isSupportExceedStandardPay && payType == 4) {
                    binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStrXX(com.base.app.core.R.string.CompanyAndPersonalPayment_x_x, HsUtil.showPriceToStr(chargeInfo.companyPayPrice), HsUtil.showPriceToStr(chargeInfo.exceedStandardPayPrice)))
                    binding.bottomPriceNextStep.setSmallPrice("")
                } else {
                    binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(com.base.app.core.R.string.TotalAmount))
                    binding.bottomPriceNextStep.setSmallPrice("")
                }
                // The headline total is totalRate for pay-at-store orders and actualTotalPrice
                // otherwise.
                binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(if (orderType == 1) chargeInfo.totalRate else chargeInfo.actualTotalPrice))
            }
        }
        binding.bottomPriceDetails.refreshLayout()
    }

    /**
     * One handler serves both registered views, behind the fast double-click guard.
     */
    override fun onClick(view: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        if (view.id == R.id.cell_small_vetting) { // 查看审批流程
            // The arrow is visible only when canVetting is true, so the approval dialog never
            // opens for orders that need no approval.
            if (binding.cellSmallVetting.isRightArrowVisible()) {
                ApprovalProcessDialog(context, hotelSubmit!!.vettingProcessList).build(resources.getString(com.base.app.core.R.string.Roomer))
            }
        } else if (view.id == R.id.iv_rank_notice) { // 差标
            // Asks the presenter for the travel standard; the reply arrives in
            // getHotelTravelStandardSuccess.
            mPresenter.getHotelTravelStandard(orderParams!!, isInternational)
        }
    }

    override fun submitOrderSuccess(saveResult: HotelSaveEntity?) {
        // Form type 1 with a querySource other than 0 skips the success and pay screens and only
        // closes. A null saveResult does not match and goes on to the normal flow.
        if (saveResult?.applicationFormType == 1 && hotelSubmit?.querySource != 0) {
            closeActivity()
            return
        }
        val traveType = if(isInternational) 11 else 2
        BookSuccessBean(traveType).run {
            displayStatusName = saveResult?.displayStatusName
            orderIds = StrUtil.buildListAdd(saveResult?.orderID)
            orderNumber = saveResult?.orderNo
            // Joins the guest names with commas.
            passenger = StrUtil.join(",", this@HotelSubmitActivity.orderParams!!.nameList) //乘客名字拼接
            isVetting = this@HotelSubmitActivity.canVetting
            travelType = this@HotelSubmitActivity.orderParams!!.travelType
            segment = mutableListOf<BookSuccessBean.Segment>().apply {
                add(BookSuccessBean.Segment().apply {
                    name = this@HotelSubmitActivity.orderParams!!.cityName
                    number = this@HotelSubmitActivity.hotelSubmit!!.hotelInfo.hotelName
                    departDate = this@HotelSubmitActivity.orderParams!!.checkInDate
                })
            }
            // Payment starts only for a single order id when isNeedPay is set. Several ids or no
            // payment open the success page instead, with the same bean passed as JSON.
            if (orderIds.size == 1 && this@HotelSubmitActivity.isNeedPay) {
                ARouterCenter.APP.toUnitSDKPay(businessType, orderID, JSONTools.objectToJson(this))
            } else {
                startActivity(Intent(this@HotelSubmitActivity, SuccessRecommendActy::class.java).putExtra("bookSuccess", JSONTools.objectToJson(this)))
            }
        }

        // Runs after either screen has been started, so this screen and the stack back to home go
        // away behind it.
        closeActivity()
    }

    /**
     * Posts an empty MessageEvent on the bus, removes activities back to home, logs the
     * "HotelOrder" click event and finishes this screen.
     */
    private fun closeActivity() {
        XEventBus.getDefault().post(MessageEvent())
        ActyCollector.getInstance().removeToHome(context)
        EventUtils.clickEvent(context, "HotelOrder")
        finish()
    }

    /**
     * A null result shows nothing; otherwise the standard dialog opens with type 2.
     */
    override fun getHotelTravelStandardSuccess(travelStandard: TravelStandardResult?) {
        if (travelStandard != null) {
            // 查看差标
            TravelRankNewDialog(this, travelStandard).showForType(2)
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun isHideLoadingOnPause(): Boolean {
        return false
    }
}
