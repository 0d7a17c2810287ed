/*
 * Shows one hotel order's details screen and lets the user act on it. It reads the order id and
 * flags from the launching intent and asks the presenter for the order. It then paints every
 * section from the single HotelOrderDetails held in orderDetails: status, action buttons, price
 * and pay-at-hotel notes, hotel and room info, tips, info cells, guests, refunds and contacts.
 * Button taps go through onClick or the static handlers in the companion object. Each handler
 * takes the activity explicitly and reads the latest orderDetails when it runs. Cancelling posts
 * an EventMessage, and the event-bus callback reloads the whole screen.
 */
package com.module.person.melvelin.business.home.hotel

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.dialog.AlertDialog2
import app.event.EventMessage
import com.lib.app.core.tool.event.XEventBus as EventBus2
import com.base.app.core.third.router.HsOrderCenter
import com.module.person.melvelin.mvp.contract.hotel.HotelOrderDetailsContract
import app.image.GlideImageLoader
import app.navigation.AppNavigator
import app.order.navigation.PersonRouter
import app.richtext.StarRatingViews
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.mipmap
import com.base.app.core.R.string
import com.base.app.core.model.entity.company.HSContactItemEntity
import com.base.app.core.model.entity.confirm.OrderConfirmInfoEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.order.HotelOrderDetails
import com.base.app.core.model.entity.hotel.order.HotelRefundOrderEntity
import com.base.app.core.model.entity.hotel.order.OrderHotelInfoEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity
import com.base.app.core.model.entity.hotel.other.HotelRoomDetailsEntity
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils as TextUtil
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.custom.widget.R.color
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import com.module.person.melvelin.business.base.BaseOrderDetailsPActy
import com.module.person.melvelin.business.common.order.OrderConfirmPActy
import com.module.person.melvelin.business.home.hotel.adapter.HotelGuestOrderPAdapter
import com.module.person.melvelin.business.home.hotel.adapter.HotelRefundOrderPAdapter
import com.module.person.melvelin.databinding.PActyHotelOrderDetailsBinding
import com.module.person.melvelin.dialog.home.hotel.HotelCallDialog
import com.module.person.melvelin.dialog.home.hotel.HotelCancelRuleDialog
import com.module.person.melvelin.dialog.home.hotel.HotelPriceDetailDialog
import com.module.person.melvelin.dialog.home.hotel.HotelRatePlanDetailsPDialog
import com.module.person.melvelin.dialog.home.hotel.CreditCardInfoDialog
import com.module.person.melvelin.dialog.home.order.PayInfoDetailsPDialog
import com.module.person.melvelin.mvp.presenter.hotel.HotelOrderDetailsPresenter

/**
 * Activity reached through the router path below. It implements the contract View, so the
 * presenter reports back through getOrderDetailSuccess, cancelOrderSuccess and
 * checkOrderCanRefundSuccess. It also acts as the refresh listener and as the shared click
 * listener for the bottom buttons.
 */
@StabilityInferred(parameters = 0)
@Route(path = "/person/hotel/orderdetails")
class HotelOrderDetailsPActy : BaseOrderDetailsPActy<PActyHotelOrderDetailsBinding, HotelOrderDetailsPresenter>(R.layout.p_acty_hotel_order_details), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, HotelOrderDetailsContract.View {
    /**
     * Chooses the order-type codes (11/2 for the order, 22/21 for refunds) and is passed to the
     * presenter, the rebooking query, the hotel detail URL and the rate-plan dialog. initData
     * overwrites it from the intent.
     */
    @JvmField
    var isInternational: Boolean = false
    /**
     * Id read from the intent. Every reload requests this id, and the refund screen is opened with
     * it rather than with orderDetails.orderID.
     */
    @JvmField
    var orderId: String = ""
    /**
     * Launch mode from the intent. Only 0 shows the customer action buttons. Only 1 can show the
     * vetting pass/reject bar, and then the normal button bar is hidden.
     */
    @JvmField
    var fromType: Int = 0

    /**
     * Last order the presenter returned, or null before the first response. All click handlers
     * read it at click time, so they act on the latest reload.
     */
    @JvmField
    var orderDetails: HotelOrderDetails? = null

    /**
     * Lazily built, and building it also attaches it to guestRecycler. The list is therefore only
     * wired up on first access.
     */
    val guestAdapter: HotelGuestOrderPAdapter by lazy { createGuestAdapter(this) }
    /**
     * Also lazy. The first access, which is the unconditional setNewData in getOrderDetailSuccess,
     * attaches it to refundOrderRecycler.
     */
    val refundAdapter: HotelRefundOrderPAdapter by lazy{ createRefundAdapter(this) }

    public override fun createPresenter(): HotelOrderDetailsPresenter {
        return HotelOrderDetailsPresenter()
    }

    override fun createBinding(): PActyHotelOrderDetailsBinding {
        return PActyHotelOrderDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Reads the intent extras before the first load, because onRefresh sends orderId and
     * isInternational to the presenter.
     */
    override fun initData() {
        super.showContainer()
        // Falls back to true when the extra is missing, unlike the field's own default of false.
        isInternational = intent.getBooleanExtra("isInternational", true)
        orderId = IntentExtras.getString(intent, "orderID")
        fromType = IntentExtras.getInt(intent, "fromType", 0)
        onRefresh()
    }

    /**
     * Wires listeners once. The visibility states set here are only placeholders until
     * getOrderDetailSuccess sets each view from the loaded order.
     */
    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.topBar.setTitle(ResourceHelper.getAppString(string.OrderDetails))

        // These seven views share onClick and are told apart by view id. The remaining views get
        // dedicated lambdas that go to the companion handlers.
        binding.vettingPass.setOnClickListener( this)
        binding.vettingReject.setOnClickListener( this)
        binding.cancelOrder.setOnClickListener( this)
        binding.invoice.setOnClickListener( this)
        binding.refundOrder.setOnClickListener( this)
        binding.lookRefund.setOnClickListener( this)
        binding.reBook.setOnClickListener( this)

        // Hidden until an order is loaded, so the send-confirmation action cannot run before
        // details exist.
        binding.confirmNumber.visibility = View.GONE
        binding.confirmNumber.setOnClickListener { v: View? -> onSendConfirmClick(this, v) }
        binding.toPay.setOnClickListener { v: View -> onInvoiceClick(this, v) }
        binding.lxdContainer.visibility = View.GONE
        binding.priceDetailsLayout.setOnClickListener { v: View -> onPriceDetailsClick(this, v) }
        binding.copyOrderNoLayout.setOnClickListener { v: View -> onCopyOrderNumberClick(this, v) }
        binding.memberCardView.visibility = View.GONE
    }

    /**
     * Any event delivered to this screen triggers a full reload, including the EventMessage posted
     * after a successful cancel. Delivery depends on isEventBusEnable returning true.
     */
    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        onRefresh()
    }

    /**
     * Every button routed here first passes the rapid-click guard. Then exactly one branch runs,
     * chosen by view id, and unknown ids do nothing.
     */
    public override fun onClick(view: View?) {
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        val viewId = view?.id
        if (viewId == R.id.tv_cancel_order) {
            // The cancel request is only sent from the dialog's left-button callback. Dismissing
            // the dialog sends nothing.
            AlertDialog2(context2, string.AreYouSureToCancelTheOrder)
                .setLeftCallback {
                    cancelOrder(this)
                }
                .build()
        } else if (viewId == R.id.tv_refund_order) {
            // Only asks whether a refund is allowed. If the presenter answers yes,
            // checkOrderCanRefundSuccess opens the refund form. An empty id is sent when no order
            // is loaded.
            presenter.checkOrderCanRefund(orderDetails?.orderID ?: "")
        } else if (viewId == R.id.tv_look_refund) {
            // The refund order type is 22 when international, otherwise 21. onRefundItemClick uses
            // the same mapping.
            val orderType = if (isInternational) 22 else 21
            HsOrderCenter.HSP.toOrderDetails(orderType, orderDetails?.refundOrderID)
        } else if (viewId == R.id.tv_re_book) {
            // Rebooking needs a hotel id. Without one, the tap is ignored, matching the rule that
            // hides reBook.
            if (orderDetails?.hotelInfo == null || !StringUtils.isNotEmpty(orderDetails?.hotelInfo?.hotelID)) {
                return
            }
            // Builds a new search for the same hotel. The check-in time is adjusted by
            // CheckInTimes using the entity's isIntl flag, and check-out is derived from that
            // adjusted check-in together with the original check-out millis.
            val hotelQueryDetailsEntity = HotelQueryDetailsEntity(isInternational, 3)
            orderDetails?.let {
                hotelQueryDetailsEntity.searchKey = it.reBookingSearchKey
                hotelQueryDetailsEntity.hotelID = it.hotelInfo?.getHotelID()
                hotelQueryDetailsEntity.cityID = it.hotelInfo?.getCityCode()
                hotelQueryDetailsEntity.cityName = it.hotelInfo?.cityName
                hotelQueryDetailsEntity.checkInDate = CheckInTimes.getCheckInTime(DateUtils.parseMillis(it.checkInDate), hotelQueryDetailsEntity.isIntl)
                hotelQueryDetailsEntity.checkOutDate = CheckInTimes.nextDay(hotelQueryDetailsEntity.checkInDate, DateUtils.parseMillis(it.checkOutDate))
            }
            PersonRouter.openHotelQueryDetails(context2, null, hotelQueryDetailsEntity)
        } else if (viewId == R.id.tv_invoice) {
            // Passes the fixed code -15 together with the order number and this screen's
            // orderType.
            HsOrderCenter.HSP.toOrderDetails(-15, orderDetails?.orderNumber, orderType)
        }
    }

    /**
     * Clears the swipe spinner at once instead of waiting for the response. The presenter call
     * reloads the order, and the result comes back through getOrderDetailSuccess.
     */
    public override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        presenter.getOrderDetail(orderId, isInternational)
    }

    public override fun isEventBusEnable(): Boolean = true

    /**
     * Stores the result even when it is null. A null result leaves every view as it was. A
     * non-null result repaints all sections, so repeated reloads must overwrite or reset each view
     * rather than append.
     */
    public override fun getOrderDetailSuccess(hotelOrderDetails: HotelOrderDetails?) {
        orderDetails = hotelOrderDetails
        if (orderDetails != null) {
            super.showContainer()
            binding.topBar.setTitle(ResourceHelper.getAppString(string.OrderDetails))
            orderDetails?.let {
                binding.orderState.setText(it.displayStatusName)
                // The reason is prefixed with "/" so it reads as a suffix of the status. The view
                // is hidden when the status description is empty.
                binding.orderCancelReason.setText("/" + ResourceHelper.formatLabelWithRes(string.Reason, it.displayStatusDesc))
                binding.orderCancelReason.setVisibility(if (StringUtils.isNotEmpty(it.displayStatusDesc)) View.VISIBLE else View.GONE)
                binding.orderNo.setText(ResourceHelper.formatResWithString(string.OrderNumber_x, it.orderNumber))
                binding.refundTypeDesc.text = it.refundTypeDesc
                binding.refundTypeDesc.visibility = if (TextUtil.hasText(it.refundTypeDesc)) View.VISIBLE else View.GONE
                binding.copyOrderNoLayout.visibility = if (StringUtils.isNotEmpty(it.orderNumber)) View.VISIBLE else View.GONE
                // Vetting requires all three conditions. For example, fromType 1 with
                // vettingStatus 1 but no vettingHandleInfo shows the normal button bar instead.
                val isVetting = fromType == 1 && it.vettingStatus == 1 && it.vettingHandleInfo != null
                binding.vettingBtnLayout.visibility = if (isVetting) View.VISIBLE else View.GONE
                val orderBtn = it.pageBtnInfo
                binding.orderBtnLayout.visibility = if (!isVetting) View.VISIBLE else View.GONE
                // Each customer button needs both fromType 0 and its own pageBtnInfo flag. A null
                // pageBtnInfo makes every comparison false, so the button is hidden.
                binding.confirmNumber.visibility = if (fromType == 0 && orderBtn?.isSendConfirmInfo() == true) View.VISIBLE else View.GONE
                binding.invoice.visibility = if (fromType == 0 && orderBtn?.isAllowInvoice() == true) View.VISIBLE else View.GONE
                binding.cancelOrder.visibility = if (fromType == 0 && orderBtn?.isAllowCancel() == true) View.VISIBLE else View.GONE
                binding.refundOrder.visibility = if (fromType == 0 && orderBtn?.isAllowRefund() == true) View.VISIBLE else View.GONE
                var refundOrderEntities = it.refundOrders
                // The single view-refund button shows only when there is no refund list but a
                // refund number exists. When the list is not empty, the refund section below is
                // used instead.
                binding.lookRefund.visibility = if (refundOrderEntities.isEmpty() && StringUtils.isNotEmpty(it.refundOrderNumber)) View.VISIBLE else View.GONE
                binding.reBook.visibility = if (fromType == 0 && it.hotelInfo != null && StringUtils.isNotEmpty(it.hotelInfo?.hotelID)) View.VISIBLE else View.GONE
                bindHotelInfo(it.hotelInfo)
                // When payment is possible, the price block stacks vertically and the total keeps
                // its natural width. Otherwise the total takes the remaining row width through
                // weight 1 and width 0.
                val isAllowPay = fromType == 0 && orderBtn?.isAllowPay() == true
                binding.toPay.visibility = if (isAllowPay) View.VISIBLE else View.GONE
                binding.priceContainer.orientation = if (isAllowPay) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
                val buttonGroupParams = (binding.totalPriceLayout.layoutParams as LinearLayout.LayoutParams?)?.apply {
                    width = if (isAllowPay) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                    weight = if (isAllowPay) 0f else 1f
                }
                binding.totalPriceLayout.layoutParams = buttonGroupParams
                val onlinePayInfo = it.onlinePayInfo
                // The total shown is the online-pay actual total, or 0.0 when there is no online
                // pay info.
                val actualPrice = if (onlinePayInfo == null) 0.0 else onlinePayInfo.getActualTotalPrice()
                binding.totalPrice.setText(TravelUtils.formatPrice(actualPrice))
                binding.mixedPayment.visibility = if (it.isExceedStandardPay) View.VISIBLE else View.GONE
                // Builds the company/personal split sentence, then colours each formatted amount
                // where it appears in that sentence. The text is set even when the view is hidden.
                TextSpanFactory.newBuilder(ResourceHelper.formatResWithTwoStrings(string.CompanyAndPersonalPayment_1_x_x, TravelUtils.formatPrice(it.companyPayPrice), TravelUtils.formatPrice(it.exceedStandardPayPrice)))
                    .applyColorId(TravelUtils.formatPrice(it.companyPayPrice), ColorTokens.getRedDeep())
                    .applyColorId(TravelUtils.formatPrice(it.exceedStandardPayPrice), ColorTokens.getRedDeep())
                    .applyTo(binding.mixedPayment)
                // Pay-at-hotel amounts are read defensively: each missing level of checkInPayInfo
                // gives 0.0 or an empty string.
                val checkInPayTotalPrice = if (it.checkInPayInfo == null) 0.0 else it.checkInPayInfo!!.checkInPayTotalPrice
                var totalRate = 0.0
                if (it.checkInPayInfo != null) {
                    val roomRateInfo = it.checkInPayInfo!!.roomRateInfo
                    if (roomRateInfo != null) {
                        totalRate = roomRateInfo.totalRate
                    }
                }
                // The note shows only for a positive pay-at-hotel total. Its wording depends on
                // whether a room rate is present. For example, totalRate 120 gives the "pay at the
                // store about" text with the total; totalRate 0 gives the taxes-and-fees text with
                // the tax price.
                binding.additionalTaxesFees.visibility = if (checkInPayTotalPrice > 0) View.VISIBLE else View.GONE
                if (totalRate > 0) {
                    binding.additionalTaxesFees.text = ResourceHelper.formatResWithString(string.PayAtTheStoreAbout_x, TravelUtils.formatPrice(checkInPayTotalPrice))
                } else {
                    val totalTaxPrice = if (it.checkInPayInfo == null || it.checkInPayInfo!!.checkInTaxInfo == null) {
                        0.0
                    } else {
                        it.checkInPayInfo!!.checkInTaxInfo!!.price
                    }
                    val taxCurrencySymbol = if (it.checkInPayInfo == null || it.checkInPayInfo!!.checkInTaxInfo == null) {
                        ""
                    } else {
                        it.checkInPayInfo!!.checkInTaxInfo!!.localPrice ?: ""
                    }
                    // Appends the tax info's localPrice in brackets only when it is not empty.
                    // Otherwise only the formatted tax line is kept.
                    binding.additionalTaxesFees.text = StringUtils.concatNonEmpty(
                        ResourceHelper.formatResWithString(string.PayAtTheStoreTaxesFees_x, TravelUtils.formatPrice(totalTaxPrice)),
                        if (StringUtils.isNotEmpty(taxCurrencySymbol)) " ($taxCurrencySymbol)" else ""
                    )
                }

                // The reward row shows only when there is a description. The badge image is
                // appended after the text in either case.
                binding.lxdContainer.visibility = if (StringUtils.isNotEmpty(it.lxdRewardDesc)) View.VISIBLE else View.GONE
                TextSpanFactory.newBuilder(it.lxdRewardDesc ?: "").appendCenteredImage(context2, UiUtils.drawViewToBitmap(StarRatingViews.createWarningBadge(context2))).applyTo(binding.lxdText)
                // Tapping the reward text calls refreshData on the activity through onBackClick.
                binding.lxdText.setOnClickListener { v: View -> onBackClick(this, v) }
                binding.hotelCancelRule.text = it.cancelRuleV2?.cancelRuleTitle ?: ""
                // The lambda captures this load's order object, so the cancel-rule dialog shows
                // the rules from the most recent repaint.
                binding.hotelCancelRuleLayout.setOnClickListener { v: View -> onCancelRuleClick(this, it, v) }
                // The guest list is only replaced when guests is non-null, and the rows come from
                // hotelGuestByRoomList. A null guests value keeps the previous rows.
                if (it.guests != null) {
                    guestAdapter.setNewData(it.hotelGuestByRoomList)
                }
                binding.refundOrderContainer.visibility = if (refundOrderEntities.isNotEmpty()) View.VISIBLE else View.GONE
                refundAdapter.setNewData(refundOrderEntities)
            }
            // Builds the order-info cells. The integer passed to each cell is its type. Type 1
            // (pay info) and type 4 (credit card) show an arrow, and onTypeOneClick and
            // onTypeFourClick open the matching dialogs.
            val infoList = ArrayList<OrderCellInfoEntity>()
            if (orderDetails?.isPayInfo == true) {
                val payEntity = OrderCellInfoEntity(1)
                payEntity.title = ResourceHelper.getAppString(string.PayInformation)
                payEntity.value = ""
                payEntity.isDisplayArrow = true
                infoList.add(payEntity)
            }
            val bookDateEntity = OrderCellInfoEntity(2)
            bookDateEntity.title = ResourceHelper.getAppString(string.OrderDateBookTime)
            bookDateEntity.value = orderDetails?.bookDate
            infoList.add(bookDateEntity)
            val arrivalEntity = OrderCellInfoEntity(3)
            arrivalEntity.title = ResourceHelper.getAppString(string.ETA)
            arrivalEntity.value = orderDetails?.arrivalTime
            infoList.add(arrivalEntity)
            // Both the guarantee-type cell and the credit-card cell use type 4 and the same title.
            // Either, both or neither may be added, depending on which strings are present.
            if (StringUtils.isNotEmpty(orderDetails?.guaranteeType)) {
                val guaranteeEntity = OrderCellInfoEntity(4)
                guaranteeEntity.title = ResourceHelper.getAppString(string.CreditGuarantee)
                guaranteeEntity.value = orderDetails?.guaranteeType
                infoList.add(guaranteeEntity)
            }
            val creditCard = orderDetails?.creditCard
            if (StringUtils.isNotEmpty(creditCard?.cardNumber)) {
                val creditCardEntity = OrderCellInfoEntity(4)
                creditCardEntity.title = ResourceHelper.getAppString(string.CreditGuarantee)
                creditCardEntity.value = orderDetails?.creditCard?.cardNumber ?: ""
                creditCardEntity.isDisplayArrow = true
                infoList.add(creditCardEntity)
            }
            binding.orderInfoContainer.visibility = if (infoList.isNotEmpty()) View.VISIBLE else View.GONE
            orderInfoAdapter.setNewData(infoList)
            // The member card view is told about the card even when the card is null and the view
            // is hidden.
            binding.memberCardView.visibility = if (orderDetails?.hotelMemberCardInfo != null) View.VISIBLE else View.GONE
            binding.memberCardView.bindMemberCard(orderDetails?.hotelMemberCardInfo)
            val otherList = ArrayList<OrderCellInfoEntity>()
            val servicePrefEntity = OrderCellInfoEntity(5)
            servicePrefEntity.title = ResourceHelper.getAppString(string.HotelServicePreferences_1)
            servicePrefEntity.value = orderDetails?.servicePreferences
            servicePrefEntity.isDisplayArrow = false
            otherList.add(servicePrefEntity)
            binding.otherInfoContainer.visibility = if (otherList.isNotEmpty()) View.VISIBLE else View.GONE
            otherInfoAdapter.setNewData(otherList)
            // Contacts are only replaced when the list is non-null. A null list keeps the previous
            // contacts.
            orderDetails?.contacts?.let {
                contactAdapter.setNewData(it)
            }
        }
    }

    /**
     * Order type passed to the passenger details, pay center and invoice calls: 11 when
     * international, otherwise 2.
     */
    override val orderType: Int get() {
        return if (isInternational) 11 else 2
    }

    public override fun onTypeFourClick() {
        // Uses the total room price, or 0.0 when no order is loaded, together with the card info,
        // which may be null.
        CreditCardInfoDialog(context2).show2(if (orderDetails == null) 0.0 else orderDetails!!.totalRoomPrice, orderDetails?.creditCard)
    }

    public override fun onTypeOneClick() {
        // Pay rows are built from the current order. With no order loaded, null is passed.
        PayInfoDetailsPDialog(context2).showWith(orderDetails?.buildPayInfos())
    }

    /**
     * Fills the hotel, stay and room sections. It is called from getOrderDetailSuccess after
     * orderDetails is set, because the dates, night count and tips come from orderDetails rather
     * than hotelInfo.
     */
    fun bindHotelInfo(hotelInfo: OrderHotelInfoEntity?) {
        // The English name is treated as the main name when the app language is English or both
        // names are equal (including both null). For example, matching names mean the second line
        // is hidden instead of repeating the name.
        val isUsEnglish = SettingsStore.isEnglish() || StringUtils.equalsNullSafe(hotelInfo?.hotelName, hotelInfo?.hotelNameEN)
        binding.hotelName.text = if (isUsEnglish) hotelInfo?.hotelNameEN ?: "" else (hotelInfo?.hotelName ?: "")
        binding.hotelNameEn.text = hotelInfo?.hotelNameEN ?: ""
        // The English line is hidden for domestic orders in Chinese, or when it is already the
        // main name.
        binding.hotelNameEn.visibility = if ((!isInternational && SettingsStore.isChinese()) || isUsEnglish) View.GONE else View.VISIBLE
        binding.hotelAddress.text = hotelInfo?.hotelAddress
        // The image is only loaded when a URL exists. Otherwise the view keeps whatever it showed
        // before.
        if (StringUtils.isNotEmpty(hotelInfo?.introductionImageUrl)) {
            GlideImageLoader.instance().withContext(context2).roundAllCorners(3).placeholder(mipmap.hotel_error_small).loadUrl(binding.roomImage, hotelInfo?.introductionImageUrl)
        }
        binding.hotelArrow.visibility = if (StringUtils.isNotEmpty(hotelInfo?.hotelID)) View.VISIBLE else View.GONE
        // These listeners capture the hotelInfo passed in, so they are rebound on each load and
        // always act on the latest hotel.
        binding.hotelDetailsLayout.setOnClickListener { v: View -> onHotelNameClick(hotelInfo, this, v) }
        binding.hotelAddressCopy.setOnClickListener { v: View -> onHotelAddressClick(hotelInfo, v) }
        // The call row and its divider are hidden when there are no phones. This means callHotel
        // only runs with at least one phone.
        val phones = hotelInfo?.buildTelephones() ?: ArrayList()
        binding.hotelCallLayout.visibility = if (phones.isNotEmpty()) View.VISIBLE else View.GONE
        binding.hotelCenterDivider.visibility = if (phones.isNotEmpty()) View.VISIBLE else View.GONE
        binding.hotelCallLayout.setOnClickListener { v: View -> onPhoneClick(phones, this, v) }
        binding.hotelAddressLayout.setOnClickListener { v: View -> onMapClick(this, hotelInfo, v) }
        binding.checkInDate.hint = ""
        // The check-in and check-out dates are formatted with the same month/day/weekday pattern.
        binding.checkInDate.text = DateHelper.formatDateString(orderDetails?.checkInDate, "MM月dd日(EE)")
        binding.checkInTime.text = hotelInfo?.checkInTimeDesc ?: ""
        binding.checkOutDate.hint = ""
        binding.checkOutDate.text = DateHelper.formatDateString(orderDetails?.checkOutDate, "MM月dd日(EE)")
        binding.checkOutTime.text = hotelInfo?.checkOutTimeDesc ?: ""
        // A null night count gives an empty string inside the formatted text rather than "null".
        val nightAmount = if (orderDetails?.nightAmount == null) "" else orderDetails?.nightAmount.toString()
        binding.nightCount.text = ResourceHelper.formatResWithString(string.TotalNights, nightAmount)
        // Both time descriptions must be present to show either of them. This keeps the two
        // columns and their divider consistent.
        val showTime = if (StringUtils.isNotEmpty(hotelInfo?.checkInTimeDesc) && StringUtils.isNotEmpty(hotelInfo?.checkOutTimeDesc)) View.VISIBLE else View.GONE
        binding.checkInTime.visibility = showTime
        binding.checkOutTime.visibility = showTime
        binding.containerDivider.visibility = showTime
        binding.hotelRoomName.text = if (StringUtils.isNotEmpty(hotelInfo?.roomType)) hotelInfo?.roomType else "--"
        // Falls back to 1 room when the count is null.
        binding.hotelRoomNumber.text = ResourceHelper.formatResWithNumber(string.Room_x, orderDetails?.roomAmount ?: 1)
        // Every "|" separator inside the room info is coloured grey.
        TextSpanFactory.newBuilder(hotelInfo?.roomInfo).applyColorId("|", ColorTokens.getGreyLight()).applyTo(binding.hotelRoomInfo)
        // Tags
        binding.flexRoomTagContainer.removeAllViews()
        val tags = hotelInfo?.tags ?: ArrayList()
        if (tags.isNotEmpty()) {
            tags.forEach {
                binding.flexRoomTagContainer.addView(HsPriceViewFactory.createHotelTagView(context2, it))
            }
        }
        // Tips
        val warnings = orderDetails?.tipList ?: ArrayList()
        // Only the first tip is previewed inline. The tap passes the full list to the
        // required-reading dialog.
        val warnEntity = if (warnings.isNotEmpty()) warnings[0] else null
        binding.hotelTipContainer.visibility = if (warnEntity == null) View.GONE else View.VISIBLE
        binding.hotelTip.text = warnEntity?.content ?: ""
        binding.hotelTipContainer.setOnClickListener { v: View -> showRequiredReading(warnings, this, v) }
        binding.hotelRoomDetailsLayout.setOnClickListener { v: View -> onRatePlanClick(this, v) }
    }

    /**
     * A successful cancel only posts an event, and the reload happens in onEventMessage. A failed
     * cancel shows a toast and keeps the screen as it is.
     */
    public override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            EventBus2.getDefault().post(EventMessage())
        } else {
            ToastUtils.showResource(string.OrderCancelFailed)
        }
    }

    override fun checkOrderCanRefundSuccess() {
        // Opens the refund form with the intent's orderId and the international flag.
        val intent = Intent(this, HotelRefundBookPActy::class.java)
        intent.putExtra("orderID", orderId)
        intent.putExtra("isInternational", isInternational)
        startActivity(intent)
    }

    /**
     * Click handlers live here as static functions that receive the activity. Most wrap their
     * action in ClickDebouncer.checkRapidClick, while the list-item handlers call isRapidClick
     * directly.
     */
    companion object {
        @JvmStatic
        private fun onBackClick(acty: HotelOrderDetailsPActy, view: View) {
            acty.refreshData()
        }

        @JvmStatic
        private fun onCancelRuleClick(acty: HotelOrderDetailsPActy, details: HotelOrderDetails, view: View) {
            ClickDebouncer.checkRapidClick {
                showCancelRuleDialog(acty, details)
            }
        }

        @JvmStatic
        private fun showCancelRuleDialog(acty: HotelOrderDetailsPActy, details: HotelOrderDetails) {
            // Shows the rules object of the order captured when the listener was bound.
            HotelCancelRuleDialog(acty.context2).showRules(details.cancelRuleV2)
        }

        /**
         * Creates the guest adapter and, as a side effect, attaches it to the recycler. Because of
         * the lazy delegate this happens once, on first use, so binding must already exist by
         * then.
         */
        @JvmStatic
        private fun createGuestAdapter(acty: HotelOrderDetailsPActy): HotelGuestOrderPAdapter {
            return HotelGuestOrderPAdapter(ArrayList()) { entity ->
                onGuestItemClick(acty, entity)
            }.also {
                acty.binding.guestRecycler.layoutManager = LinearLayoutManager(acty.context2)
                // Nested scrolling is turned off so the list scrolls with the page instead of on
                // its own.
                acty.binding.guestRecycler.isNestedScrollingEnabled = false
                acty.binding.guestRecycler.adapter = it
            }
        }

        @JvmStatic
        private fun onGuestItemClick(acty: HotelOrderDetailsPActy, entity: HotelGuestEntity?) {
            if (ClickDebouncer.isRapidClick()) return
            // Taps are ignored until an order has loaded or when the row has no entity.
            if (entity == null || acty.orderDetails == null) {
                return
            }
            val bean = OrderPsgDetailsBean().apply {
                this.setOrderPsgDetails(entity)
            }
            // The passenger page receives this screen's orderType, so it is 11 or 2 depending on
            // isInternational.
            PersonRouter.openOrderPassengerDetails(acty.context2, acty.orderType, bean)
        }

        @JvmStatic
        private fun onPriceDetailsClick(acty: HotelOrderDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick {
                showPriceDetails(acty)
            }
        }

        @JvmStatic
        private fun showPriceDetails(acty: HotelOrderDetailsPActy) {
            // Does nothing when no order is loaded.
            acty.orderDetails?.let {
                HotelPriceDetailDialog(acty.context2).setDetails(it.totalPrice, it.buildPriceGroups(), it.buildLxd()
                )
            }
        }

        @JvmStatic
        private fun onCopyOrderNumberClick(acty: HotelOrderDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick {
                copyOrderNumber(acty)
            }
        }

        @JvmStatic
        private fun copyOrderNumber(acty: HotelOrderDetailsPActy) {
            TravelUtils.copyToClipboard(acty.orderDetails?.orderNumber)
        }

        @JvmStatic
        private fun onSendConfirmClick(acty: HotelOrderDetailsPActy, view: View?) {
            ClickDebouncer.checkRapidClick {
                sendConfirmInfo(acty)
            }
        }

        @JvmStatic
        private fun sendConfirmInfo(acty: HotelOrderDetailsPActy) {
            val confirmInfoEntity = OrderConfirmInfoEntity(acty.orderDetails?.orderID)
            confirmInfoEntity.setName(acty.orderDetails?.hotelInfo?.hotelName)
            confirmInfoEntity.setFileUrl(acty.orderDetails?.checkInVoucherUrl)
            val intent = Intent(acty.context2, OrderConfirmPActy::class.java)
            intent.putExtra("businessType", 2)
            intent.putExtra("confirmInfo", JsonUtil.toJson3(confirmInfoEntity))
            acty.startActivity(intent)
        }

        @JvmStatic
        private fun onInvoiceClick(acty: HotelOrderDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick {
                openInvoice(acty)
            }
        }

        @JvmStatic
        private fun openInvoice(acty: HotelOrderDetailsPActy) {
            AppNavigator.openPayCenterWithOrder(acty.orderType, acty.orderDetails?.orderID)
        }

        @JvmStatic
        private fun onHotelNameClick(entity: OrderHotelInfoEntity?, acty: HotelOrderDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick {
                openHotelDetails(entity, acty)
            }
        }

        @JvmStatic
        private fun openHotelDetails(entity: OrderHotelInfoEntity?, acty: HotelOrderDetailsPActy) {
            if (StringUtils.isNotEmpty(entity?.hotelID)) {
                val url = TravelUtils.buildHotelDetailUrl(acty.isInternational, entity?.hotelID, entity?.cityCode)
                AppNavigator.openWebWithTitle(url, ResourceHelper.getAppString(string.HotelDetails))
            }
        }

        @JvmStatic
        private fun onHotelAddressClick(entity: OrderHotelInfoEntity?, view: View) {
            ClickDebouncer.checkRapidClick {
                copyHotelAddress(entity)
            }
        }

        @JvmStatic
        private fun copyHotelAddress(entity: OrderHotelInfoEntity?) {
            TravelUtils.copyToClipboard(entity?.hotelAddress)
        }

        @JvmStatic
        private fun onPhoneClick(phones: List<HSContactItemEntity>, acty: HotelOrderDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick {
                callHotel(phones, acty)
            }
        }

        @JvmStatic
        private fun callHotel(phones: List<HSContactItemEntity>, acty: HotelOrderDetailsPActy) {
            if (phones.size == 1) {
                TravelUtils.dialPhone(acty.context2, phones[0].phone)
            } else {
                HotelCallDialog(acty.context2, phones.toMutableList()).build()
            }
        }

        @JvmStatic
        private fun onMapClick(acty: HotelOrderDetailsPActy, entity: OrderHotelInfoEntity?, view: View) {
            ClickDebouncer.checkRapidClick {
                openMap(acty, entity)
            }
        }

        @JvmStatic
        private fun openMap(acty: HotelOrderDetailsPActy, entity: OrderHotelInfoEntity?) {
            AndroidUtils.navigateWithMap(acty.context2, "", entity?.latLng)
        }

        @JvmStatic
        private fun showRequiredReading(warnings: MutableList<RemindEntity>, acty: HotelOrderDetailsPActy, view: View) {
            // An empty tip list opens nothing. The container is already hidden in that case.
            if (warnings.size > 0) {
                RemindBottomNewDialog(acty.context2)
                    .withTitle(acty.resources.getString(string.RequiredReadingForHotel))
                    .showReminders(warnings)
            }
        }

        @JvmStatic
        private fun onRatePlanClick(acty: HotelOrderDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick {
                showRatePlanDetails(acty)
            }
        }

        @JvmStatic
        private fun showRatePlanDetails(acty: HotelOrderDetailsPActy) {
            HotelRatePlanDetailsPDialog(acty.context2)
                .setRoomDetails(HotelRoomDetailsEntity(acty.isInternational, acty.orderDetails))
                .showDialog()
        }

        @JvmStatic
        private fun cancelOrder(acty: HotelOrderDetailsPActy ) {
            acty.presenter.cancelOrder(acty.orderDetails?.orderID ?: "" , acty.isInternational )
        }

        @JvmStatic
        private fun createRefundAdapter(acty: HotelOrderDetailsPActy): HotelRefundOrderPAdapter {
            return HotelRefundOrderPAdapter(ArrayList()) { item ->
                onRefundItemClick(acty, item)
            }.also {
                acty.binding.refundOrderRecycler.layoutManager = LinearLayoutManager(acty.context2)
                acty.binding.refundOrderRecycler.isNestedScrollingEnabled = false
                acty.binding.refundOrderRecycler.adapter = it
            }
        }

        @JvmStatic
        private fun onRefundItemClick(acty: HotelOrderDetailsPActy, entity: HotelRefundOrderEntity?) {
            if(ClickDebouncer.isRapidClick()) {
                return
            }
            // Only refunds with a non-blank id open, using the same 22/21 type mapping as the
            // view-refund button.
            val refundId = entity?.getRefundId()
            if(TextUtil.hasText(refundId)){
                val orderType = if (acty.isInternational) 22 else 21
                HsOrderCenter.HSP.toOrderDetails(orderType, refundId)
            }
        }
    }
}
