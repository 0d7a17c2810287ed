/*
 * Shows one hotel order and lets the user act on it. initData reads the order id, the
 * international flag and fromType from the intent, then asks the presenter to load the order.
 * showOrderDetails receives the loaded HotelOrderDetails, stores it in orderDetails and fills
 * every section. fillHotelInfo turns the hotel part into a new Compose state that RenderRoomInfo
 * draws. The click handlers sit in the companion object, take the activity as a parameter and read
 * orderDetails at click time. Until the first load arrives, orderDetails is null, so most actions
 * do nothing or pass empty ids.
 */
package com.module.unit.melvelin.business.home.hotel

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.checkin.DateUtils
import hotel.HotelOrderDetailsView
import app.dialog.AlertDialog2
import event.EventMessage
import com.lib.app.core.tool.event.XEventBus
import app.image.GlideImageLoader
import app.navigation.AppNavigator
import router.OrderNavigator
import app.richtext.StarRatingViews
import app.richtext.TextSpanFactory
import app.router.business.BusinessRouter
import app.theme.ColorTokens
import app.theme.ComposeColors
import app.util.StringUtils as CommonUtils
import app.util.ResourceHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.company.HSContactItemEntity
import com.base.app.core.model.entity.confirm.OrderConfirmInfoEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.order.HotelOrderDetails
import com.base.app.core.model.entity.hotel.order.HotelRefundOrderEntity
import com.base.app.core.model.entity.hotel.order.OrderHotelInfoEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity
import com.base.app.core.model.entity.hotel.other.HotelRoomDetailsEntity
import com.base.app.core.model.entity.hotel.other.HotelTagDto
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.model.entity.user.ProductTagEntity
import com.base.app.core.model.entity.vetting.VettingFlowBean
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.ProductExplainDialog
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.hs.net.data.MarkInvoiceBean
import com.custom.extensions.setComposeContent
import com.custom.extensions.setThrottledClickListener
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.custom.widget.R as WidgetR
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R as MelvelinR
import com.module.unit.melvelin.business.base.BaseOrderDetailsActivity
import com.module.unit.melvelin.business.common.order.OrderConfirmActivity
import com.module.unit.melvelin.business.home.hotel.adapter.HotelGuestOrderAdapter
import com.module.unit.melvelin.business.home.hotel.adapter.HotelRefundOrderAdapter
import com.module.unit.melvelin.business.home.hotel.refund.HotelRefundBookActivity
import com.module.unit.melvelin.business.home.hotel.ui.component.HotelOrderRoomInfoActions
import com.module.unit.melvelin.business.home.hotel.ui.component.HotelOrderRoomInfoState
import com.module.unit.melvelin.business.home.hotel.ui.component.HotelOrderRoomInfoUI
import com.module.unit.melvelin.databinding.ActyHotelOrderDetailsNewBinding
import com.module.unit.melvelin.dialog.home.hotel.CancelRuleDialog
import com.module.unit.melvelin.dialog.home.hotel.CreditCardDetailDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelCallDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelRatePlanDetailsNewDialog
import com.module.unit.melvelin.dialog.home.hotel.PriceDetailDialog
import com.module.unit.melvelin.dialog.home.order.OrderTravelRankDialog
import com.module.unit.melvelin.dialog.home.order.PayInfoDetailsDialog
import com.module.unit.melvelin.dialog.vetting.VettingFlowDialog
import com.module.unit.melvelin.dialog.vetting.VettingHandleDialog
import com.module.unit.melvelin.mvp.presenter.hotel.HotelOrderDetailsNewPresenter

/**
 * 酒店订单详情页。
 */
@Route(path = "/hotel/orderdetails")
class HotelOrderDetailsNewActivity : BaseOrderDetailsActivity<ActyHotelOrderDetailsNewBinding, HotelOrderDetailsNewPresenter>(MelvelinR.layout.acty_hotel_order_details_new), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, HotelOrderDetailsView {

    /** 入住客适配器，初始化时绑定列表数据与条目点击回调。 */
    private val guestAdapter by lazy { createGuestAdapter(this) }
    /** 退款单适配器。 */
    private val refundAdapter by lazy { createRefundAdapter(this) }

    /**
     * Order id taken from the "orderID" intent extra. It is used to fetch details and to start
     * refund booking, while most other actions use orderDetails.orderID from the loaded order.
     */
    private var orderId = ""
    /**
     * initData overwrites this from the intent, and a missing extra gives true. It picks the order
     * type (11 or 2), the approval business type (5 or 4) and the refund detail type (22 or 21).
     */
    private var isInternational = false
    /**
     * Null until the presenter first delivers details, and reset to whatever showOrderDetails
     * receives, null included. Every reader uses ?. or checks it first.
     */
    private var orderDetails: HotelOrderDetails? = null
    /**
     * From the "fromType" intent extra, default 0. Value 1 can show the approval buttons and marks
     * the approval dialog as details mode. Every order action button, plus re-book and confirm
     * info, needs 0.
     */
    private var fromType = 0
    /**
     * Held in Compose MutableState, so giving .value a new object in fillHotelInfo makes
     * RenderRoomInfo recompose with the new data.
     */
    private val uiState: MutableState<HotelOrderRoomInfoState> = mutableStateOf(HotelOrderRoomInfoState())

    /**
     * This code feeds the display config lookup, invoicing, the pay center, passenger details and
     * the gate at onGoInvoiceClick.
     */
    override fun getOrderType(): Int =
        if (isInternational) 11 else 2

    /**
     * Empty string until details load.
     */
    override fun getOrderNo(): String =
        orderDetails?.orderID ?: ""

    override fun createPresenter() = HotelOrderDetailsNewPresenter()
    /**
     * Falls back to 0 before details load. That value is then used for display config and invoice
     * requests.
     */
    override fun getTravelType(): Int = orderDetails?.travelType ?: 0
    override fun createBinding() = ActyHotelOrderDetailsNewBinding.inflate(layoutInflater)

    /** 订单取消结果回调，成功时发布事件刷新本页，失败时吐司提示。 */
    override fun onCancelOrderResult(isSuccess: Boolean) {
        // On success the posted EventMessage reaches onEventMessage, which reloads the order, so
        // the page shows the new status without a manual refresh.
        if (isSuccess) XEventBus.getDefault().post(EventMessage()) else ToastUtils.showResource(R.string.OrderCancelFailed)
    }

    /**
     * Handles the approval information cell (type 7). That cell is only added when the approval
     * node list is non-empty, and the same check is repeated here.
     */
    override fun onOtherInfoTypeSevenClick() {
        super.onOtherInfoTypeSevenClick()
        val list = orderDetails?.orderApprovalFlowNodeInfos ?: ArrayList()
        if (list.size > 0) {
            // The !! cannot fail here: the list is non-empty only when orderDetails was non-null,
            // because a null order yields an empty ArrayList above.
            val params = SendVettingParams(orderDetails!!.orderID)
            params.businessType = if (isInternational) 5 else 4
            params.isVettingDetails = fromType == 1
            VettingFlowDialog(context2, params).initVetting(VettingFlowBean(fromType, isInternational, orderDetails))
        }
    }

    /**
     * Handles the credit guarantee cells (type 4). It passes the room total, or 0.0 when absent,
     * along with the card, which may be null.
     */
    override fun onOrderInfoTypeFourClick() {
        val roomPrice = orderDetails?.totalRoomPrice ?: 0.0
        CreditCardDetailDialog(context2).showDetail(roomPrice, orderDetails?.creditCard)
    }

    /**
     * Handles the payment way cell (type 1), which shows an arrow only when isPayInfo is true.
     */
    override fun onOrderInfoTypeOneClick() {
        PayInfoDetailsDialog(context2).showWithPayInfo(orderDetails?.buildPayInfos())
    }

    /** 违反差标点击，弹出差标详情。 */
    override fun onOtherInfoTypeEightClick() {
        super.onOtherInfoTypeEightClick()
        // The rank cell (type 8) exists only when reasonCode is non-empty, and it shows an arrow
        // only when this result is non-null. Without a result, a tap does nothing.
        val rankResult = orderDetails?.orderDetailViolateRankResult
        if (rankResult != null) {
            // The dialog takes a list, so the single result is wrapped in a one-element list.
            OrderTravelRankDialog(context2, CommonUtils.singletonList(rankResult))
                .showWithReason(orderDetails!!.reasonCode)
        }
    }

    /**
     * The order matters: the extras must be read before onRefresh, because the fetch uses orderId
     * and isInternational.
     */
    override fun initData() {
        super.showContainer()
        // The default here is true, unlike the field's initial false, so a caller that omits the
        // flag gets international codes.
        isInternational = intent.getBooleanExtra("isInternational", true)
        orderId = IntentExtras.getString(intent, "orderID")
        fromType = IntentExtras.getInt(intent, "fromType", 0)
        // First load of the order. Later loads come from a swipe or from an event bus message.
        onRefresh()
    }

    /**
     * Wires listeners once. The views hidden here stay hidden until showOrderDetails decides their
     * visibility from the loaded order.
     */
    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.topBarContainer.setTitle(ResourceHelper.getAppString(R.string.OrderDetails))
        binding.tvVettingPass.setOnClickListener(this)
        binding.tvVettingReject.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvInvoice.setOnClickListener(this)
        binding.tvRefundOrder.setOnClickListener(this)
        binding.tvLookRefund.setOnClickListener(this)
        binding.tvReBook.setOnClickListener(this)
        binding.customOrderApplyCode.visibility = View.GONE
        binding.customOrderHotelMemberCard.visibility = View.GONE
        binding.tvConfirmNumber.visibility = View.GONE
        // These lambdas hand the activity to companion handlers, which read orderDetails only when
        // tapped, so they always act on the latest loaded order.
        binding.tvConfirmNumber.setOnClickListener { onConfirmInfoClick(this, it) }
        binding.tvToPay.setOnClickListener { onOrderFileClick(this, it) }
        binding.clLxd.visibility = View.GONE // 联享贷默认隐藏
        binding.llTotalPrice.setOnClickListener { onPriceDetailsClick(this, it) }
        binding.llCopyOrderNo.setOnClickListener { onCopyOrderNumberClick(this, it) }
        // This one uses the throttled listener instead of ClickDebouncer, because onGoInvoiceClick
        // has no debounce of its own.
        binding.tvGoInvoice.setThrottledClickListener { onGoInvoiceClick(this, it) }
        // The Compose content is set once. Later updates arrive only through uiState, not by
        // calling setComposeContent again.
        binding.composeRoomInfo.setComposeContent { RenderRoomInfo(this@HotelOrderDetailsNewActivity) }
    }

    /**
     * Any event message reloads the order, whatever its content, including the one posted after a
     * successful cancel.
     */
    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        onRefresh()
    }

    override fun onClick(v: View?) {
        // One shared debounce guards every button routed through onClick. A tap that comes too
        // soon after the last one is dropped.
        if (ClickDebouncer.isRapidClick()) return
        when (v?.id) {
            MelvelinR.id.tv_cancel_order -> { // 取消订单
                // The cancel request is sent only from the dialog's left-button callback. It reads
                // the order id at confirm time and falls back to an empty string.
                AlertDialog2(context2, R.string.AreYouSureToCancelTheOrder).setLeftCallback {
                    val orderID = orderDetails?.orderID ?: ""
                    presenter.cancelOrder(orderID, isInternational)
                }.build()
            }
            MelvelinR.id.tv_refund_order -> { // 退单
                // The presenter only checks whether a refund is allowed. openRefundBook is the
                // view callback that opens the refund booking screen.
                presenter.checkOrderCanRefund(orderDetails?.orderID ?: "")
            }
            MelvelinR.id.tv_look_refund -> { // 查看退款
                // The refund detail type is 22 for international orders and 21 for domestic ones.
                // This button is shown only when there is no refund list but a refund order number
                // exists.
                OrderNavigator.openOrderDetail(if (isInternational) 22 else 21, orderDetails?.refundOrderID)
            }
            MelvelinR.id.tv_re_book -> { // 重订
                // The button's visibility uses the same hotelID check. This check covers a tap
                // that arrives after a reload removed the hotel.
                if (orderDetails?.hotelInfo != null && CommonUtils.isNotEmpty(orderDetails?.hotelInfo?.hotelID)) {
                    // A new hotel search is built from the old order: search key, hotel, city,
                    // dates and travel type.
                    val hotel = HotelQueryDetailsEntity(isInternational, 3)
                    orderDetails?.let {
                        hotel.searchKey = it.reBookingSearchKey
                        hotel.hotelID = it.hotelInfo?.hotelID
                        hotel.cityID = it.hotelInfo?.cityCode
                        hotel.cityName = it.hotelInfo?.cityName
                        // The old check-in millis are adjusted by CheckInTimes for the domestic or
                        // international flag. Check-out is then derived from that adjusted
                        // check-in and the old check-out millis.
                        hotel.checkInDate = CheckInTimes.getCheckInTime(DateUtils.parseMillis(it.checkInDate), hotel.isIntl)
                        hotel.checkOutDate = CheckInTimes.nextDay(hotel.checkInDate, DateUtils.parseMillis(it.checkOutDate))
                        hotel.travelType = it.travelType
                    }
                    BusinessRouter.openHotelQueryDetails(context2, null, hotel)
                }
            }
            MelvelinR.id.tv_invoice -> { // 查看发票
                // Invoice details are opened by orderNumber, not orderID, together with the
                // current order type.
                OrderNavigator.openOrderDetail(-15, orderDetails?.orderNumber, getOrderType())
            }
            MelvelinR.id.tv_vetting_pass -> { // 审批同意
                // Action type 1 pairs with approveOrder and 0 with rejectOrder. The dialog's
                // callback passes the entered text on as vettingContent.
                VettingHandleDialog(context2) { approveOrder(this, it) }.initActionType(1)
            }
            MelvelinR.id.tv_vetting_reject -> { // 审批拒绝
                VettingHandleDialog(context2) { rejectOrder(this, it) }.initActionType(0)
            }
        }
    }

    /**
     * The spinner is cleared at once, not when the data arrives. A failed load therefore leaves no
     * spinner and the old content in place.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        presenter.getOrderDetail(orderId, isInternational)
    }

    override fun isEventBusEnable() = true

    /**
     * Passes the intent-derived orderId and flag rather than values from orderDetails.
     */
    override fun openRefundBook() {
        startActivity(Intent(this, HotelRefundBookActivity::class.java).apply {
            putExtra("orderID", orderId)
            putExtra("isInternational", isInternational)
        })
    }

    /** 将后台返回的订单详情填充到所有详情 UI 区块。 */
    override fun showOrderDetails(orderDetails: HotelOrderDetails?) {
        // Stored even when null. In that case nothing below runs, so the screen keeps its previous
        // content while the handlers see a null order.
        this.orderDetails = orderDetails
        orderDetails?.let {
            // The display config for this travel type and order type controls the authorization
            // code, purpose, custom item, extend fields and attachment title below.
            val item = SettingManage.getInstance().getDisplayConfig(it.travelType, getOrderType())

            binding.topBarContainer.setTitle(TravelUtils.getTripTypeWithName(it.travelType, ResourceHelper.getAppString(R.string.OrderDetails)))
            binding.tvOrderState.text = it.displayStatusName
            // The reason text is always set with a leading "/", but the view is shown only when
            // displayStatusDesc is non-empty.
            binding.tvOrderCancelReason.text = "/" + ResourceHelper.formatLabelWithRes(R.string.Reason, it.displayStatusDesc)
            binding.tvOrderCancelReason.visibility =
                if (CommonUtils.isNotEmpty(it.displayStatusDesc)) View.VISIBLE else View.GONE
            binding.tvOrderNo.text = ResourceHelper.formatResWithString(R.string.OrderNumber_x, it.orderNumber)
            binding.tvRefundTypeDesc.text = it.refundTypeDesc
            binding.tvRefundTypeDesc.visibility = if (StringUtils.hasText(it.refundTypeDesc)) View.VISIBLE else View.GONE
            binding.llCopyOrderNo.visibility =
                if (CommonUtils.isNotEmpty(it.orderNumber)) View.VISIBLE else View.GONE

            // 审批按钮区 / 订单按钮区
            val isVetting = fromType == 1 && it.vettingStatus == 1 && it.vettingHandleInfo != null
            // The approval bar and the order bar are mutually exclusive. For example, fromType 1
            // with vettingStatus 2 shows the order bar, yet every order button in it stays hidden
            // because each one needs fromType 0.
            binding.llVettingBtn.visibility = if (isVetting) View.VISIBLE else View.GONE
            val btnInfo = it.pageBtnInfo
            binding.llOrderBtn.visibility = if (!isVetting) View.VISIBLE else View.GONE
            // Each order button needs three things: fromType 0, a non-null pageBtnInfo, and its
            // own allow flag.
            binding.tvConfirmNumber.visibility = if (fromType == 0 && btnInfo != null && btnInfo.isSendConfirmInfo) View.VISIBLE else View.GONE
            binding.tvInvoice.visibility = if (fromType == 0 && btnInfo != null && btnInfo.isAllowInvoice) View.VISIBLE else View.GONE
            binding.tvGoInvoice.visibility = if (fromType == 0 && btnInfo != null && btnInfo.isAllowInvoiceByOrder) View.VISIBLE else View.GONE
            binding.tvCancelOrder.visibility = if (fromType == 0 && btnInfo != null && btnInfo.isAllowCancel) View.VISIBLE else View.GONE
            binding.tvRefundOrder.visibility = if (fromType == 0 && btnInfo != null && btnInfo.isAllowRefund) View.VISIBLE else View.GONE

            val refundList = it.refundOrders
            // This single "look refund" button appears only when refundOrders is empty and
            // refundOrderNumber is set. A non-empty list shows the refund list container instead.
            binding.tvLookRefund.visibility =
                if (refundList.isEmpty() && CommonUtils.isNotEmpty(it.refundOrderNumber)) View.VISIBLE else View.GONE
            val hotelInfo = it.hotelInfo
            binding.tvReBook.visibility =
                if (fromType == 0 && hotelInfo != null && CommonUtils.isNotEmpty(hotelInfo.hotelID)) View.VISIBLE else View.GONE

            // Must run after the assignment above, because fillHotelInfo reads this.orderDetails
            // for dates, room count and tips.
            fillHotelInfo(it.hotelInfo)

            // When payment is allowed, the pay button shows and the price block stacks vertically
            // at wrap-content width. Otherwise it lies horizontal, with width 0 and weight 1, so
            // it fills the row.
            val isFlag = fromType == 0 && btnInfo != null && btnInfo.isAllowPay
            binding.tvToPay.visibility = if (isFlag) View.VISIBLE else View.GONE
            binding.llPriceDetails.orientation = if (isFlag) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            val priceLayoutParams = binding.llPriceContainer.layoutParams as LinearLayout.LayoutParams?
            if (priceLayoutParams != null) {
                priceLayoutParams.width = if (isFlag) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                priceLayoutParams.weight = if (isFlag) 0f else 1f
            }
            binding.llPriceContainer.layoutParams = priceLayoutParams

            val onlinePayInfo = it.onlinePayInfo
            // The displayed total is the online actual total. It shows as 0.0 when there is no
            // online pay info.
            val totalPrice = onlinePayInfo?.actualTotalPrice ?: 0.0 // 支付价格
            binding.tvTotalPrice.text = TravelUtils.formatPrice(totalPrice)
            binding.tvMixedPayment.visibility =
                if (it.isExceedStandardPay) View.VISIBLE else View.GONE // 混合支付
            // The combined text holds both formatted amounts. The builder then colors text
            // matching each formatted amount in the deep red token.
            val mixedPayText = ResourceHelper.formatResWithTwoStrings(R.string.CompanyAndPersonalPayment_1_x_x, TravelUtils.formatPrice(it.companyPayPrice), TravelUtils.formatPrice(it.exceedStandardPayPrice))
            TextSpanFactory.newBuilder().appendText(mixedPayText)
                .applyColorId(TravelUtils.formatPrice(it.companyPayPrice), ColorTokens.redDeep)
                .applyColorId(TravelUtils.formatPrice(it.exceedStandardPayPrice), ColorTokens.redDeep).applyTo(binding.tvMixedPayment)
            val checkInPayInfo = it.checkInPayInfo
            val checkInPayTotalPrice = checkInPayInfo?.checkInPayTotalPrice ?: 0.0 // 店付价格
            val roomRateInfo = checkInPayInfo?.roomRateInfo
            val totalRate = roomRateInfo?.totalRate ?: 0.0
            // Shown only when the pay-at-hotel total is above 0. If the room rate total is above
            // 0, it shows an approximate store payment of that total. Otherwise it shows the
            // check-in tax, with the local price in parentheses when present, for example tax 12.5
            // and local "10.00" gives the tax label plus " (10.00)".
            binding.tvAdditionalTaxesFees.visibility = if (checkInPayTotalPrice > 0) View.VISIBLE else View.GONE
            binding.tvAdditionalTaxesFees.text = if (totalRate > 0) {
                ResourceHelper.formatResWithString(R.string.PayAtTheStoreAbout_x, TravelUtils.formatPrice(checkInPayTotalPrice))
            } else {
                val checkInTaxInfo = checkInPayInfo?.checkInTaxInfo
                val taxPrice = checkInTaxInfo?.price ?: 0.0
                val localPrice = checkInTaxInfo?.localPrice ?: ""
                CommonUtils.concatNonEmpty(ResourceHelper.formatResWithString(R.string.PayAtTheStoreTaxesFees_x, TravelUtils.formatPrice(taxPrice)), if (CommonUtils.isNotEmpty(localPrice)) " ($localPrice)" else "")
            }
            // The reward text is always built, with a warning badge bitmap appended, but the block
            // is shown only when lxdRewardDesc is non-empty.
            binding.clLxd.visibility = if (CommonUtils.isNotEmpty(it.lxdRewardDesc)) View.VISIBLE else View.GONE // 联享贷
            TextSpanFactory.newBuilder(it.lxdRewardDesc ?: "").appendCenteredImage(context2, UiUtils.drawViewToBitmap(StarRatingViews.createWarningBadge(context2)))
                .applyTo(binding.tvLxd)
            binding.tvLxd.setOnClickListener { presenter.getLxdRule() }
            binding.tvHotelCancelRule.text = it.cancelRuleV2?.cancelRuleTitle ?: ""
            // The lambda captures this load's details. A later reload sets a new listener, so the
            // dialog never shows stale rules.
            binding.llHotelCancelRule.setOnClickListener { view -> onCancelRuleClick(this, it, view) }

            // The first access of guestAdapter here creates it and attaches it to rvGuest. When
            // guests is null, the previous guest list is left as it was.
            if (it.guests != null) guestAdapter.setNewData(it.getHotelGuestByRoomList())

            binding.llRefundOrderContainer.visibility = if (refundList.isNotEmpty()) View.VISIBLE else View.GONE
            // The first access here creates and attaches the refund adapter. An empty list hides
            // the container but still clears the adapter.
            refundAdapter.setNewData(refundList)

            // The order info cells use numbered types; the overridden hooks' names match types 1
            // and 4. Payment way, booking date, arrival time and confirm number are always added,
            // so this list never has fewer than four cells.
            val orderInfoData = ArrayList<OrderCellInfoEntity>()
            val payTypeEntity = OrderCellInfoEntity(1)
            payTypeEntity.title = ResourceHelper.getAppString(R.string.PaymentWay)
            payTypeEntity.value = TravelUtils.getPaymentTypeName(it.payType)
            payTypeEntity.isDisplayArrow = it.isPayInfo
            orderInfoData.add(payTypeEntity)
            val bookDateEntity = OrderCellInfoEntity(2)
            bookDateEntity.title = ResourceHelper.getAppString(R.string.OrderDateBookTime)
            bookDateEntity.value = it.bookDate
            orderInfoData.add(bookDateEntity)
            val arrivalTimeEntity = OrderCellInfoEntity(3)
            arrivalTimeEntity.title = ResourceHelper.getAppString(R.string.ETA)
            arrivalTimeEntity.value = it.arrivalTime
            orderInfoData.add(arrivalTimeEntity)
            // The guarantee type text and the masked card number both become type 4 cells with the
            // same title. Only the card cell shows an arrow.
            if (CommonUtils.isNotEmpty(it.guaranteeType)) {
                val guaranteeEntity = OrderCellInfoEntity(4)
                guaranteeEntity.title = ResourceHelper.getAppString(R.string.CreditGuarantee)
                guaranteeEntity.value = it.guaranteeType
                orderInfoData.add(guaranteeEntity)
            }
            val creditCard = it.creditCard
            if (CommonUtils.isNotEmpty(creditCard?.cardNumber)) {
                val creditCardEntity = OrderCellInfoEntity(4)
                creditCardEntity.title = ResourceHelper.getAppString(R.string.CreditGuarantee)
                creditCardEntity.value = it.creditCard?.cardNumber ?: ""
                creditCardEntity.isDisplayArrow = true
                orderInfoData.add(creditCardEntity)
            }
            val confirmNumberEntity = OrderCellInfoEntity(14)
            confirmNumberEntity.title = ResourceHelper.getAppString(R.string.HotelConfirmNumber)
            confirmNumberEntity.value = it.hotelConfirmNumber
            // The confirm number row is always present, but it offers copy only when the number is
            // non-empty.
            confirmNumberEntity.isCopy = CommonUtils.isNotEmpty(it.hotelConfirmNumber)
            orderInfoData.add(confirmNumberEntity)
            // This is always visible in practice, since at least four cells were added above.
            binding.llOrderInfoContainer.visibility = if (orderInfoData.size > 0) View.VISIBLE else View.GONE
            orderInfoAdapter.setNewData(orderInfoData)
            binding.customOrderApplyCode.visibility = if (item.isDisplayAuthorizationCode) View.VISIBLE else View.GONE
            binding.customOrderApplyCode.bind(it.authorizationCode, it.isAllowJumpTripApplicationForm, fromType == 1)
            binding.customOrderHotelMemberCard.visibility = if (it.hotelMemberCardInfo != null) View.VISIBLE else View.GONE
            binding.customOrderHotelMemberCard.bindMemberCard(it.hotelMemberCardInfo)
            // The service preference cell is always added, so this section is never empty. The
            // remaining cells depend on the display config or the order's own data.
            val otherInfoData = ArrayList<OrderCellInfoEntity>()
            val servicePreferencesEntity = OrderCellInfoEntity(5)
            servicePreferencesEntity.title = ResourceHelper.getAppString(R.string.HotelServicePreferences_1)
            servicePreferencesEntity.value = it.servicePreferences
            servicePreferencesEntity.isDisplayArrow = false
            otherInfoData.add(servicePreferencesEntity)
            if (item.isDisplayPurpose) {
                val purposeEntity = OrderCellInfoEntity(6)
                purposeEntity.title = ResourceHelper.getAppString(R.string.TravelPurpose)
                purposeEntity.value = it.purpose
                otherInfoData.add(purposeEntity)
            }
            // The approval cell (type 7) appears only when approval nodes exist, which is the same
            // rule onOtherInfoTypeSevenClick checks.
            val list = it.orderApprovalFlowNodeInfos ?: ArrayList()
            if (list.size > 0) {
                val approvalEntity = OrderCellInfoEntity(7)
                approvalEntity.title = ResourceHelper.getAppString(R.string.ApprovalInformation)
                approvalEntity.value = it.vettingStatusDesc
                approvalEntity.isDisplayArrow = true
                otherInfoData.add(approvalEntity)
            }
            if (CommonUtils.isNotEmpty(it.reasonCode)) {
                val rankEntity = OrderCellInfoEntity(8)
                rankEntity.title = ResourceHelper.getAppString(R.string.ViolationOfRank)
                rankEntity.value = it.reasonCode
                rankEntity.isDisplayArrow = it.orderDetailViolateRankResult != null
                otherInfoData.add(rankEntity)
            }
            if (item.isDisplayCustomItem) {
                val customEntity = OrderCellInfoEntity(9)
                customEntity.title = item.customItemTitle
                customEntity.value = it.customItem
                otherInfoData.add(customEntity)
            }
            // Each configured extend field adds a type -1 row. Its value is looked up by the
            // field's type and becomes an empty string when the order has none.
            val extendFields = item.orderExtendFields?.extendFieldSettingsList ?: ArrayList()
            if (extendFields.size > 0) for (extend in extendFields) {
                val extendEntity = OrderCellInfoEntity(-1)
                extendEntity.title = extend.extendFieldName
                extendEntity.value = it.getExtendField(extend.type) ?: ""
                otherInfoData.add(extendEntity)
            }
            binding.llOtherInfoContainer.visibility = if (otherInfoData.size > 0) View.VISIBLE else View.GONE
            otherInfoAdapter.setNewData(otherInfoData)
            // When contacts is null, the previous contact list stays.
            if (it.contacts != null) contactAdapter.setNewData(it.contacts)
            // Hidden for a null or empty attachment list, but the settings and files are still
            // passed to the view either way.
            binding.customAttachFile.visibility = if (it.attachFiles != null && it.attachFiles.size > 0) View.VISIBLE else View.GONE
            binding.customAttachFile.setAttachFileSettings(item.uploadAttachFileTitle)
            binding.customAttachFile.bindFiles(context2, it.attachFiles)
        }
    }

    /** 填充酒店信息区块（名称、地址、封面、入住时间、房间信息、提醒）。 */
    private fun fillHotelInfo(hotelInfo: OrderHotelInfoEntity?) {
        // The primary name is English when the app language is English or the two names are equal.
        // In that case the secondary English line is hidden.
        val showEnglishName = SettingsStore.isEnglish() || CommonUtils.equalsNullSafe(hotelInfo?.hotelName, hotelInfo?.hotelNameEN)
        binding.tvHotelName.text = if (showEnglishName) hotelInfo?.hotelNameEN ?: "" else hotelInfo?.hotelName ?: ""
        binding.tvHotelNameEn.text = hotelInfo?.hotelNameEN ?: ""
        // The English line is also hidden for domestic orders under Chinese. Example: an
        // international order, Chinese UI, names differ, so the Chinese name is primary and the
        // English line shows.
        binding.tvHotelNameEn.visibility = if ((!isInternational && SettingsStore.isChinese()) || showEnglishName) View.GONE else View.VISIBLE
        binding.tvHotelAddress.text = hotelInfo?.hotelAddress
        // An image is loaded only when a URL exists. Otherwise ivRoom keeps whatever it showed
        // before.
        if (CommonUtils.isNotEmpty(hotelInfo?.introductionImageUrl)) {
            GlideImageLoader.getInstance().withContext(context2).roundAllCorners(3).placeholder(R.mipmap.hotel_error_small).loadUrl(binding.ivRoom, hotelInfo?.introductionImageUrl)
        }
        binding.ivHotelArrow.visibility = if (CommonUtils.isNotEmpty(hotelInfo?.hotelID)) View.VISIBLE else View.GONE
        binding.llHotelDetails.setOnClickListener { onHotelDetailsClick(hotelInfo, this, it) }
        binding.tvHotelAddressCopy.setOnClickListener { onAddressClick(hotelInfo, it) }
        // The phone list drives both the call area and its divider. Both hide when the list is
        // empty.
        val telList = hotelInfo?.buildTelephones() ?: ArrayList()
        binding.llHotelCall.visibility = if (telList.size > 0) View.VISIBLE else View.GONE
        binding.vHotelCenter.visibility = if (telList.size > 0) View.VISIBLE else View.GONE
        binding.llHotelCall.setOnClickListener { onPhoneClick(telList, this, it) }
        binding.llHotelAddress.setOnClickListener { onMapClick(this, hotelInfo, it) }
        // The check-in and check-out times are shown only when both descriptions are non-empty.
        val showCheck = CommonUtils.isNotEmpty(hotelInfo?.checkInTimeDesc) && CommonUtils.isNotEmpty(hotelInfo?.checkOutTimeDesc)
        val tipList = orderDetails?.tipList ?: ArrayList()

        // Tags are copied with a color chosen by type: type 1 gets the pale red token and every
        // other type gets the blue stone token.
        val tags: MutableList<HotelTagDto> = mutableListOf()
        hotelInfo?.tags?.forEach { item ->
            val c = if (item.tagType == 1) {
                ComposeColors.redPale
            } else {
                ComposeColors.blueStone
            }
            tags.add(HotelTagDto(tagType = item.tagType, name = item.name, desc = item.desc, color = c))
        }

        // The whole state object is replaced, so no field from an earlier load survives. Room
        // count defaults to 1, and the tip line is the first tip's content or empty.
        uiState.value = HotelOrderRoomInfoState(
            isVisible = true,
            checkInDate = DateHelper.formatDateString(orderDetails?.checkInDate, "MM月dd日(EE)"),
            checkInTime = hotelInfo?.checkInTimeDesc ?: "",
            checkOutDate = DateHelper.formatDateString(orderDetails?.checkOutDate, "MM月dd日(EE)"),
            checkOutTime = hotelInfo?.checkOutTimeDesc ?: "",
            nightAmount = orderDetails?.nightAmount?.toString() ?: "",
            isTimeVisible = showCheck,
            roomAmount = orderDetails?.roomAmount ?: 1,
            roomInfo = hotelInfo?.buildRoomInfos(orderDetails?.roomAmount ?: 1) ?: "",
            tags = tags,
            tipContent = tipList.firstOrNull()?.content ?: "",
            tipList = tipList.map { it.content }
        )
    }

    /**
     * Reads uiState.value during composition, which subscribes it to later replacements made in
     * fillHotelInfo.
     */
    @Composable
    fun RenderRoomInfo(activity: HotelOrderDetailsNewActivity) {
        HotelOrderRoomInfoUI(
            state = activity.uiState.value,
            actions = HotelOrderRoomInfoActions(
                onRoomDetailsClick = { showRatePlanDetails(activity) },
                onTipClick = { showRequiredReadingDialog(activity) },
                onTagClick = { tag -> showTagDialog(activity, tag) }
            )
        )
    }

    companion object {

        /**
         * Lazy creation here has a side effect: it also configures rvGuest and attaches the
         * adapter. The first access must therefore happen after binding is ready, which is the
         * case in showOrderDetails.
         */
        private fun createGuestAdapter(activity: HotelOrderDetailsNewActivity): HotelGuestOrderAdapter = HotelGuestOrderAdapter(ArrayList(), callBack = { entity -> onGuestItemClick(activity, entity) }).also {
            activity.binding.rvGuest.layoutManager = LinearLayoutManager(activity.context2)
            activity.binding.rvGuest.isNestedScrollingEnabled = false
            activity.binding.rvGuest.setAdapter(it)
        }

        /**
         * Same pattern as the guest adapter, for rvRefundOrder. Each tap goes to
         * onRefundOrderClick with the tapped entity.
         */
        private fun createRefundAdapter(activity: HotelOrderDetailsNewActivity): HotelRefundOrderAdapter = HotelRefundOrderAdapter(ArrayList(), callBack = { onRefundOrderClick(activity, it) }).also {
            activity.binding.rvRefundOrder.layoutManager = LinearLayoutManager(activity.context2)
            activity.binding.rvRefundOrder.isNestedScrollingEnabled = false
            activity.binding.rvRefundOrder.setAdapter(it)
        }

        /** 退款单点击，防抖后打开退款详情。 */
        private fun onRefundOrderClick(activity: HotelOrderDetailsNewActivity, entity: HotelRefundOrderEntity?) {
            // The adapter callback bypasses onClick, so it repeats the shared debounce here.
            if (ClickDebouncer.isRapidClick()) return
            val refundId = entity?.refundId
            // Blank or missing refund ids are ignored. Otherwise it opens detail type 22 or 21,
            // like the look-refund button.
            if (StringUtils.hasText(refundId)) {
                OrderNavigator.openOrderDetail(if (activity.isInternational) 22 else 21, refundId)
            }
        }

        /** 价格明细点击，弹出 [PriceDetailDialog]。 */
        private fun onPriceDetailsClick(activity: HotelOrderDetailsNewActivity, view: View) = ClickDebouncer.checkRapidClick {
            // Before details load, the tap does nothing. Afterwards the dialog receives the total,
            // the price groups and the reward data built from the order.
            activity.orderDetails?.let { details ->
                PriceDetailDialog(activity.context2).showPrices(
                    details.totalPrice,
                    details.buildPriceGroups(),
                    details.buildLxd(),
                )
            }
        }

        /** 复制订单号到剪贴板。 */
        private fun onCopyOrderNumberClick(activity: HotelOrderDetailsNewActivity, view: View) = ClickDebouncer.checkRapidClick { TravelUtils.copyToClipboard(activity.orderDetails?.orderNumber) }

        /** 自助开票。 */
        private fun onGoInvoiceClick(activity: HotelOrderDetailsNewActivity, view: View) = activity.presenter.checkOrderGoInvoice(MarkInvoiceBean(activity.getOrderType()).apply { this.id = activity.orderDetails?.orderID ?: ""; this.travelType = activity.getTravelType() })

        /** 取消政策点击，弹出 [CancelRuleDialog] 展示取消规则。 */
        private fun onCancelRuleClick(activity: HotelOrderDetailsNewActivity, details: HotelOrderDetails, view: View) = ClickDebouncer.checkRapidClick {
            // Shows the cancel rules captured when the listener was set in showOrderDetails. These
            // may be null.
            CancelRuleDialog(activity.context2).showCancelRule(details.cancelRuleV2)
        }

        /** 联系电话点击，单电话直拨，多号码弹出 [HotelCallDialog] 列表。 */
        private fun onPhoneClick(list: MutableList<HSContactItemEntity>, activity: HotelOrderDetailsNewActivity, view: View) = ClickDebouncer.checkRapidClick {
            // Exactly one number dials directly. Any other count opens the chooser dialog, even
            // though the call area is hidden when the list is empty.
            if (list.size == 1) TravelUtils.dialPhone(activity.context2, list[0].phone)
            else HotelCallDialog(activity.context2, list).build()
        }

        /** 打开地图导航。 */
        private fun onMapClick(activity: HotelOrderDetailsNewActivity, hotelInfo: OrderHotelInfoEntity?, view: View) = ClickDebouncer.checkRapidClick {
            // Passes an empty string as the second argument and the hotel's latLng, which may be
            // null.
            AndroidUtils.navigateWithMap(activity.context2, "", hotelInfo?.latLng)
        }

        /** 入住客点击，防抖后跳转入住客详情页。 */
        private fun onGuestItemClick(activity: HotelOrderDetailsNewActivity, entity: HotelGuestEntity?) {
            // The adapter callback needs its own debounce, and nothing opens until both the entity
            // and the order are present.
            if (ClickDebouncer.isRapidClick()) return
            if (entity != null && activity.orderDetails != null) {
                val orderPsgDetailsBean = OrderPsgDetailsBean()
                orderPsgDetailsBean.travelType = activity.getTravelType()
                // Uses the same display config lookup as the page, keyed by the current travel
                // type and order type.
                orderPsgDetailsBean.displayConfig = SettingManage.getInstance().getDisplayConfig(activity.getTravelType(), activity.getOrderType())
                orderPsgDetailsBean.setOrderPsgDetails(entity)
                BusinessRouter.openOrderPassengerDetails(activity.context2, activity.getOrderType(), orderPsgDetailsBean)
            }
        }

        /** 房型名称点击，弹出 [HotelRatePlanDetailsNewDialog] 展示房型详情。 */
        private fun showRatePlanDetails(activity: HotelOrderDetailsNewActivity) {
            // Builds room details from the whole loaded order. Before load it does nothing.
            activity.orderDetails?.let {
                HotelRatePlanDetailsNewDialog(activity).setRoomDetails(
                    HotelRoomDetailsEntity(activity.isInternational, it),
                ).showDialog(it.travelType)
            }
        }

        /** 必读事项点击，弹出 [RemindBottomNewDialog] 展示入住提示列表。 */
        private fun showRequiredReadingDialog(activity: HotelOrderDetailsNewActivity) {
            // The dialog opens only when the loaded order has at least one tip. Without one the
            // tap is ignored.
            activity.orderDetails?.tipList?.let {
                if (it.isNotEmpty()) {
                    RemindBottomNewDialog(activity).withTitle(activity.resources.getString(R.string.RequiredReadingForHotel))
                        .showReminders(it.toMutableList())
                }
            }
        }

        /** 标签点击，弹出 [ProductExplainDialog] 展示标签说明。 */
        private fun showTagDialog(activity: HotelOrderDetailsNewActivity, tag: HotelTagDto) {
            // Tags without a description text ignore the tap.
            if (StringUtils.hasText(tag.desc)) {
                ProductExplainDialog(activity).showProductTag(ProductTagEntity(tag.name, tag.desc))
            }
        }

        /** 发送确认信息，跳转 [OrderConfirmActivity]。 */
        private fun onConfirmInfoClick(activity: HotelOrderDetailsNewActivity, view: View) = ClickDebouncer.checkRapidClick {
            // The confirm payload carries the order id, the hotel's primary name field and the
            // check-in voucher URL. It is sent as JSON in the "confirmInfo" extra, with
            // businessType 2.
            val info = OrderConfirmInfoEntity(activity.orderDetails?.orderID).apply {
                this.name = activity.orderDetails?.hotelInfo?.hotelName
                this.fileUrl = activity.orderDetails?.checkInVoucherUrl
            }
            val intent = Intent(activity.context2, OrderConfirmActivity::class.java).apply {
                putExtra("businessType", 2)
                putExtra("confirmInfo", JsonUtil.toJson3(info))
            }
            activity.startActivity(intent)
        }

        /** 前往支付。 */
        private fun onOrderFileClick(activity: HotelOrderDetailsNewActivity, view: View) = ClickDebouncer.checkRapidClick {
            // Payment goes to the pay center with the current order type and the loaded order id,
            // which is null before load.
            AppNavigator.openPayCenterWithOrder(activity.getOrderType(), activity.orderDetails?.orderID)
        }

        /** 酒店详情，防抖后打开酒店详情网页。 */
        private fun onHotelDetailsClick(hotelInfo: OrderHotelInfoEntity?, activity: HotelOrderDetailsNewActivity, view: View) = ClickDebouncer.checkRapidClick {
            // Without a hotel id no page opens. That matches the arrow being hidden in
            // fillHotelInfo.
            if (CommonUtils.isNotEmpty(hotelInfo?.hotelID)) {
                val url = TravelUtils.buildHotelDetailUrl(activity.isInternational, hotelInfo?.hotelID, hotelInfo?.cityCode)
                AppNavigator.openWebWithTitle(url, ResourceHelper.getAppString(R.string.HotelDetails))
            }
        }

        /** 复制酒店地址到剪贴板。 */
        private fun onAddressClick(hotelInfo: OrderHotelInfoEntity?, view: View) = ClickDebouncer.checkRapidClick { TravelUtils.copyToClipboard(hotelInfo?.hotelAddress) }

        /** 通过审批。 */
        private fun approveOrder(activity: HotelOrderDetailsNewActivity, vettingContent: String) {
            // Approve sends 1 and reject below sends 0, matching initActionType(1) and initActionType(0)
            // in onClick.
            activity.presenter.vettingHandleOrder(activity.orderDetails, 1, vettingContent, activity.isInternational)
        }

        /** 驳回审批。 */
        private fun rejectOrder(activity: HotelOrderDetailsNewActivity, vettingContent: String) {
            // Sends the order as it is currently loaded. The vettingContent text comes straight
            // from the VettingHandleDialog callback.
            activity.presenter.vettingHandleOrder(activity.orderDetails, 0, vettingContent, activity.isInternational)
        }
    }
}
