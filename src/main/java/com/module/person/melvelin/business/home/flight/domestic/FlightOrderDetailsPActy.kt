/*
 * Shows a domestic flight order and the actions allowed on it. initData reads the order ID and
 * calls onRefresh, which asks the presenter for the order; getOrderDetailSuccess stores the result
 * in orderDetails and fills each section, showing or hiding every button from the order's
 * pageBtnInfo flags. Click handlers live in the companion object and take the activity as a
 * parameter; they open another screen, show a dialog or call a presenter method whose reply
 * returns through the matching callback here (cancel result, confirmation list and details,
 * voucher list, policy URL). Handlers read orderDetails when they run, so a click before the first
 * load passes null values on.
 */
package com.module.person.melvelin.business.home.flight.domestic

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as ResUtils
import com.base.app.core.model.entity.confirm.OrderConfirmInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationDetailsEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationResult
import com.base.app.core.model.entity.flight.domestic.FlightOrderDetails
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity
import com.base.app.core.model.entity.flight.domestic.FlightReimbursementVoucherResult
import com.base.app.core.model.entity.flight.refundChange.OnlineTripInitResult
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.order.ButtonInfoEntity
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.custom.widget.R as WidgetR
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.R
import com.module.person.melvelin.business.base.BaseOrderDetailsPActy
import com.module.person.melvelin.business.common.order.OrderConfirmPActy
import com.module.person.melvelin.business.home.flight.OnlineFlightPActy
import com.module.person.melvelin.business.home.flight.adapter.PsgOrderPAdapter
import com.module.person.melvelin.business.home.flight.change.FlightChangeStep1PActy
import com.module.person.melvelin.business.home.flight.refund.FlightRefundStep1PActy
import com.module.person.melvelin.databinding.PActyFlightOrderDetailsBinding
import com.module.person.melvelin.dialog.home.flight.FlightConfirmationSelectPDialog
import com.module.person.melvelin.dialog.home.flight.FlightPolicySelectPDialog
import com.module.person.melvelin.dialog.home.flight.FlightPriceDetailsDialog
import com.module.person.melvelin.dialog.home.flight.FlightReimbursementVoucherPDialog
import com.module.person.melvelin.dialog.home.flight.book.FlightCabinRuleDialog
import com.module.person.melvelin.dialog.home.order.PayInfoDetailsPDialog
import com.module.person.melvelin.mvp.presenter.flight.domestic.FlightOrderDetailsPresenter

import com.lib.app.core.tool.event.XEventBus as EventBus2
import com.module.person.melvelin.mvp.contract.flight.domestic.FlightOrderDetailsContract
import app.dialog.AlertDialog2
import event.EventMessage
import com.base.app.core.third.router.HsOrderCenter
import app.flight.FlightViewFactory
import app.navigation.AppNavigator
import app.richtext.StarRatingViews
import app.richtext.TextSpanFactory
import app.order.navigation.PersonRouter
import app.util.ResourceHelper as AppResUtils
import app.util.StringUtils

/**
 * Registered under this router path; the activity is its own refresh listener, the click listener
 * for the cancel and invoice buttons, and the presenter's view.
 */
@Route(path = "/person/flight/orderdetails")
class FlightOrderDetailsPActy : BaseOrderDetailsPActy<PActyFlightOrderDetailsBinding, FlightOrderDetailsPresenter>(R.layout.p_acty_flight_order_details),
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener,
    FlightOrderDetailsContract.View {

    // 订单ID
    private var orderId = ""

    // 机票订单数据
    private var orderDetails: FlightOrderDetails? = null

    /**
     * Resolved lazily by ID, so these views are first looked up inside createPassengerAdapter.
     */
    private val passengerTitle: TextView by lazyView(R.id.tv_passenger_title)
    private val passengerList: RecyclerView by lazyView(R.id.rv_passenger)
    /**
     * First read in getOrderDetailSuccess; building it also sets the passenger title and binds the
     * list, so nothing is attached to passengerList before the first order arrives.
     */
    private val passengerAdapter: PsgOrderPAdapter by lazy { createPassengerAdapter(this) }

    /**
     * Evaluated on every read: it is 13 only once a loaded order has a non-empty originBookingID,
     * and 1 before any load, so the pay center, origin order and passenger detail navigation get
     * the value for the current order.
     */
    override val orderType: Int get() = if (hasOriginBooking()) 13 else 1

    override fun createPresenter(): FlightOrderDetailsPresenter = FlightOrderDetailsPresenter()

    override fun createBinding(): PActyFlightOrderDetailsBinding = PActyFlightOrderDetailsBinding.inflate(layoutInflater)

    override fun initData() {
        // The ID comes from the "orderID" extra, the same key this screen hands to the change,
        // refund and check-in screens; the first load starts at once.
        orderId = IntentExtras.getString(intent, "orderID")
        onRefresh()
    }

    /**
     * Sets the listeners and hides the sections that depend on order data; getOrderDetailSuccess
     * shows them again. The lambdas pass this activity to companion functions rather than keeping
     * their own state.
     */
    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.titleBar.setTitle(AppResUtils.getString(ResUtils.string.OrderDetails))
        binding.cancelOrderText.setOnClickListener(this)
        binding.invoiceText.setOnClickListener(this)

        // Hidden until an order is loaded; getOrderDetailSuccess makes the button bar visible on
        // each load.
        binding.orderButtons.setVisibility(View.GONE)

        binding.operationContainer.setVisibility(View.GONE)
        binding.changeText.setOnClickListener { v -> onChangeClick(this@FlightOrderDetailsPActy, v) }
        binding.refundText.setOnClickListener { v -> onRefundClick(this@FlightOrderDetailsPActy, v) }
        binding.onlineFlightText.setOnClickListener { v -> onOnlineCheckInClick(this@FlightOrderDetailsPActy, v) }

        // The segment views are removed here and again on every load, so segments are never added
        // twice.
        binding.flightContainer.setVisibility(View.GONE)
        binding.flightView.removeAllViews()

        binding.ticketRestrictionsRule.setOnClickListener { v -> onCabinRuleClick(this@FlightOrderDetailsPActy, v) }
        // The pay button goes through onInvoiceClick, which opens the pay center for this order.
        binding.toPayText.setOnClickListener { v -> onInvoiceClick(this@FlightOrderDetailsPActy, v) }

        binding.lxdLayout.setVisibility(View.GONE)
        binding.priceDetails.setOnClickListener { v -> onPriceDetailsClick(this@FlightOrderDetailsPActy, v) }

        binding.copyOrderNoLayout.setOnClickListener { v -> onCopyTravelIdClick(this@FlightOrderDetailsPActy, v) }

        binding.originOrderSkip.setVisibility(View.GONE)
        binding.originOrderSkip.setOnClickListener { v -> onOriginOrderClick(this@FlightOrderDetailsPActy, v) }

        binding.confirmNumberText.setVisibility(View.GONE)
        binding.confirmNumberText.setOnClickListener { v -> onConfirmationClick(this@FlightOrderDetailsPActy, v) }

        binding.reimbursementVoucherText.setVisibility(View.GONE)
        binding.reimbursementVoucherText.setOnClickListener { v -> onReimbursementVoucherClick(this@FlightOrderDetailsPActy, v) }
    }

    override fun onClick(view: View?) {
        // The debounce check comes before the ID switch, so a rapid second tap on either button is
        // dropped.
        if (ClickDebouncer.isRapidClick()) return
        when (view?.getId()) {
            R.id.tv_cancel_order -> {
                // Cancelling needs confirmation: only the dialog's left button sends the request.
                AlertDialog2(context2, ResUtils.string.AreYouSureToCancelTheOrder)
                    .setLeftCallback { cancelOrderRequest(this@FlightOrderDetailsPActy) }
                    .build()
            }
            R.id.tv_invoice -> {
                // Uses the order's travelID, while most other actions use the internal id.
                HsOrderCenter.HSP.toOrderDetails(-15, orderDetails?.travelID, 1)
            }
        }
    }

    override fun isEventBusEnable(): Boolean = true

    /**
     * Every message delivered here reloads the order, whatever its content.
     */
    override fun onEventMessage(messageEntity: EventMessage?) {
        super.onEventMessage(messageEntity)
        this.onRefresh()
    }

    // region -- OrderDetailsView实现
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // An empty EventMessage is posted so that screens listening on the bus can reload; it
            // carries no data.
            EventBus2.getDefault().post(EventMessage())
            ToastUtils.showResource(ResUtils.string.OrderCancelled)
        } else {
            ToastUtils.showResource(ResUtils.string.OrderCancelFailed)
        }
    }

    /**
     * The dialog gets the internal order id and the result as returned; a null result is passed
     * through.
     */
    override fun getReimbursementVoucherListSuccess(reimbursementVoucherResult: FlightReimbursementVoucherResult?) {
        val dialog = FlightReimbursementVoucherPDialog(context2)
        dialog.setOrderNo(orderDetails?.id)
            .setVoucherResult(reimbursementVoucherResult)
            .showInfo(1)
    }

    override fun getConfirmationListSuccess(confirmationResult: FlightConfirmationResult?) {
        // A null result or a missing list both become an empty list.
        val list: List<FlightConfirmationItemEntity> = confirmationResult?.confirmationSheetInfos ?: ArrayList<FlightConfirmationItemEntity>()
        // Exactly one sheet skips the picker and goes straight to its details; zero or several
        // sheets open the selection dialog, so an empty list still shows it.
        if (list.size == 1) {
            presenter.getConfirmationDetails(orderDetails?.id, list[0])
        } else {
            FlightConfirmationSelectPDialog(context2) { entity -> onConfirmationItemSelected(this@FlightOrderDetailsPActy, entity) }.showWith(list.toMutableList())
        }
    }

    override fun getConfirmationDetailsSuccess(confirmationResult: FlightConfirmationDetailsEntity?) {
        // Copies the sheet's ID, name and file URL into an entity keyed by the order id; the next
        // screen receives it as JSON in "confirmInfo" with business type 1.
        val orderConfirmInfo = OrderConfirmInfoEntity(orderDetails?.id)
        orderConfirmInfo.confirmId = confirmationResult?.confirmationSheetInfoId
        orderConfirmInfo.name = confirmationResult?.name
        orderConfirmInfo.fileUrl = confirmationResult?.url
        val intent = Intent(context2, OrderConfirmPActy::class.java)
        intent.putExtra("businessType", 1)
        intent.putExtra("confirmInfo", JsonUtil.toJson3(orderConfirmInfo))
        startActivity(intent)
    }

    override fun onTypeOneClick() {
        val dialog = PayInfoDetailsPDialog(context2)
        // Pay details are built from the loaded order; before any load null is passed.
        dialog.showWith(orderDetails?.buildPayInfos())
    }

    override fun getInsurancePolicyDownloadUrlSuccess(url: String?) {
        AndroidUtils.openUrl(context2, url)
    }

    /**
     * Replaces orderDetails and redraws each section from it; a null result clears the stored
     * order but leaves the views as they were.
     */
    override fun getOrderDetailSuccess(result: FlightOrderDetails?) {
        orderDetails = result
        if (orderDetails != null) {
            // 订单标题
            binding.titleBar.setTitle(AppResUtils.getString(ResUtils.string.OrderDetails))
            // 订单状态
            binding.orderStatusImage.setImageResource(TravelUtils.getStatusIconLarge(orderDetails!!.displayStatusValue))
            // 订单状态说明
            binding.orderStateText.setText(orderDetails!!.displayStatusName)
            // 订单取消原因
            binding.orderCancelReasonText.setText("/" + AppResUtils.formatLabelWithRes(ResUtils.string.Reason, orderDetails!!.displayStatusDesc))
            // The reason text is always set but shown only when displayStatusDesc is non-empty.
            binding.orderCancelReasonText.setVisibility(if (StringUtils.isNotEmpty(orderDetails!!.displayStatusDesc)) View.VISIBLE else View.GONE)
            // 订单编号
            binding.orderNoText.setText(AppResUtils.formatResWithString(ResUtils.string.OrderNumber_x, orderDetails!!.travelID))
            // The copy entry is shown only when there is a travelID to copy.
            binding.copyOrderNoLayout.setVisibility(if (StringUtils.isNotEmpty(orderDetails!!.travelID)) View.VISIBLE else View.GONE)

            // [原始订单跳转] 入口
            binding.originOrderSkip.setVisibility(if (hasOriginBooking()) View.VISIBLE else View.GONE)

            // A missing button block becomes a default entity, so every button then follows that
            // entity's flags.
            val pageBtnInfo = orderDetails!!.pageBtnInfo ?: ButtonInfoEntity()

            // [订单底部按钮] 容器
            binding.orderButtons.setVisibility(View.VISIBLE)
            // 开票按钮
            binding.invoiceText.setVisibility(if (pageBtnInfo.isAllowInvoice) View.VISIBLE else View.GONE)
            // 取消订单按钮
            binding.cancelOrderText.setVisibility(if (pageBtnInfo.isAllowCancel) View.VISIBLE else View.GONE)
            // 查看确认单按钮
            binding.confirmNumberText.setVisibility(if (pageBtnInfo.isCanLookConfirmation) View.VISIBLE else View.GONE)
            // 查看行程单按钮
            binding.reimbursementVoucherText.setVisibility(if (pageBtnInfo.isCanLookReimbursementVoucher) View.VISIBLE else View.GONE)
            // 支付按钮
            val isAllowPay = pageBtnInfo.isAllowPay
            binding.toPayText.setVisibility(if (isAllowPay) View.VISIBLE else View.GONE)
            // 价格 总计
            binding.priceContainer.setOrientation(if (isAllowPay) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL)
            val totalPriceParams = binding.totalPriceLayout.getLayoutParams() as LinearLayout.LayoutParams?
            if (totalPriceParams != null) {
                totalPriceParams.width = if (isAllowPay) LinearLayout.LayoutParams.WRAP_CONTENT else 0
                totalPriceParams.weight = if (isAllowPay) 0.0f else 1.0f
            }
            // Set back so the changed width and weight take effect in the next layout pass.
            binding.totalPriceLayout.setLayoutParams(totalPriceParams)
            // 总金额
            val totalPrice = orderDetails!!.chargeInfo?.totalPrice ?: 0.0
            // Only an explicit true shows the amount; null or false hides it and switches the
            // title to the pending-approval text.
            val isDisplayAmount = orderDetails!!.chargeInfo?.isDisplayAmount == true
            // 金额
            binding.totalPriceText.setText(TravelUtils.formatPrice(totalPrice))
            binding.totalPriceText.setVisibility(if (isDisplayAmount) View.VISIBLE else View.GONE)
            binding.priceTitleText.setText(AppResUtils.getString(if (isDisplayAmount) ResUtils.string.TotalAmount else ResUtils.string.TotalAmountPendingApproval))

            // 未出票金额
            val unIssuedPriceInfo = orderDetails!!.chargeInfo?.unIssuedPriceInfo
            // A missing unissued block counts as 0.0.
            val unissuedPrice = unIssuedPriceInfo?.totalPrice ?: 0.0
            // Shown only for a positive amount, which is formatted negated: an unissued 120.0 goes
            // to formatPrice as -120.0 inside the parentheses.
            binding.unissuedPriceText.setVisibility(if (unissuedPrice > 0) View.VISIBLE else View.GONE)
            binding.unissuedPriceText.setText(
                StringUtils.concatNonEmpty(
                    "(",
                    AppResUtils.getString(ResUtils.string.UnissuedTicketAmount),
                    ":",
                    TravelUtils.formatPrice(-unissuedPrice),
                    ")"
                )
            )

            // 奖励说明区域
            binding.lxdLayout.setVisibility(if (StringUtils.isNotEmpty(orderDetails!!.chargeInfo?.lxdRewardDesc)) View.VISIBLE else View.GONE)
            // A warning badge is drawn to a bitmap and appended after the description, even when
            // the layout is hidden.
            TextSpanFactory.newBuilder(orderDetails!!.chargeInfo?.lxdRewardDesc ?: "")
                .appendImage(
                    context2,
                    UiUtils.drawViewToBitmap(StarRatingViews.createWarningBadge(context2))
                )
                .applyTo(binding.lxdText)
            binding.lxdText.setOnClickListener {
                refreshData()
            }

            // 提醒
            val tips: List<RemindEntity> = orderDetails!!.bookRemind?.remindList ?: ArrayList<RemindEntity>()
            // Visibility follows the size of remindList while the text comes from remindItemStr;
            // the click handler gets the same list captured here.
            binding.tipContainer.setVisibility(if (tips.size > 0) View.VISIBLE else View.GONE)
            binding.tipText.setText(orderDetails!!.bookRemind?.remindItemStr ?: "")
            binding.tipContainer.setOnClickListener { v -> onRemindClick(tips, this@FlightOrderDetailsPActy, v) }

            // 航班
            binding.flightContainer.setVisibility(View.VISIBLE)
            // Cleared first so a reload replaces the segments instead of adding to them.
            binding.flightView.removeAllViews()
            if (!orderDetails!!.segments.isNullOrEmpty()) {
                val routeType = orderDetails!!.routeType
                for ((index, segment) in orderDetails!!.segments!!.withIndex()) {
                    // The segment number is index + 1, so the first leg is 1; the view itself gets
                    // the zero-based index and the segment's lowest price.
                    val segmentTypeText = TravelUtils.getSegmentTypeText(routeType, index + 1)
                    val flightView = FlightViewFactory
                        .createOrderDetailsView(context2, segmentTypeText, segment, index, segment.lowestPrice)
                    binding.flightView.addView(flightView)
                }
            }

            // 订单操作
            val isOperation: Boolean = pageBtnInfo.isCanChange || pageBtnInfo.isCanRefund || pageBtnInfo.isCanCheckInOnline
            // The row appears if change, refund or online check-in is allowed; each button inside
            // follows its own flag.
            binding.operationContainer.setVisibility(if (isOperation) View.VISIBLE else View.GONE)
            // 改签按钮
            binding.changeText.setVisibility(if (pageBtnInfo.isCanChange) View.VISIBLE else View.GONE)
            // 退票按钮
            binding.refundText.setVisibility(if (pageBtnInfo.isCanRefund) View.VISIBLE else View.GONE)
            // 线上值机按钮
            binding.onlineFlightText.setVisibility(if (pageBtnInfo.isCanCheckInOnline) View.VISIBLE else View.GONE)

            // 乘机人
            passengerAdapter.isDisplayTicketNo = true
            // The first use here builds the adapter, which also binds it to the passenger list.
            passengerAdapter.setNewData(orderDetails!!.passengers)
            // [改签信息] 改签类型
            val changeOrderInfoDatas: MutableList<OrderCellInfoEntity> = ArrayList<OrderCellInfoEntity>()
            val changeOrderInfo = OrderCellInfoEntity(1)
            changeOrderInfo.title = AppResUtils.getString(ResUtils.string.TheRescheduleType)
            // changeType 0 shows as voluntary and any other value as involuntary.
            changeOrderInfo.value = AppResUtils.getString(if (orderDetails!!.changeType == 0) ResUtils.string.VoluntaryReschedule else ResUtils.string.InvoluntaryReschedule)
            changeOrderInfoDatas.add(changeOrderInfo)
            // [改签信息] 容器
            binding.changeOrderInfoContainer.setVisibility(if (hasOriginBooking()) View.VISIBLE else View.GONE)
            // 设置[改签信息]数据
            changeOrderAdapter.setNewData(changeOrderInfoDatas)

            // 其他信息
            val datas: MutableList<OrderCellInfoEntity> = ArrayList<OrderCellInfoEntity>()

            // [其他信息] 支付信息
            if (orderDetails!!.isPayInfo) {
                // Added only when isPayInfo is true, with empty value text and an arrow.
                val payInfoEntity = OrderCellInfoEntity(1)
                payInfoEntity.title = AppResUtils.getString(ResUtils.string.PayInformation)
                payInfoEntity.value = ""
                payInfoEntity.isDisplayArrow = true
                datas.add(payInfoEntity)
            }
            // [其他信息] 下单时间
            val orderDateEntity = OrderCellInfoEntity(2)
            orderDateEntity.title = AppResUtils.getString(ResUtils.string.OrderDateBookTime)
            orderDateEntity.value = orderDetails!!.orderDate
            datas.add(orderDateEntity)
            // [其他信息] 容器
            binding.orderInfoContainer.setVisibility(if (datas.size > 0) View.VISIBLE else View.GONE)
            orderInfoAdapter.setNewData(datas)

            // The other-info section is hidden and emptied on every load.
            binding.otherInfoContainer.setVisibility(View.GONE)
            otherInfoAdapter.setNewData(ArrayList<OrderCellInfoEntity>())

            // 联系人
            contactAdapter.setNewData(orderDetails!!.contacts)
        }
    }

    override fun onRefresh() {
        // Stops the spinner at once rather than waiting for the reply, then requests the order
        // again with the ID from initData.
        binding.refreshLayout.setRefreshing(false)
        presenter.getOrderDetail(orderId)
    }
    // endregion -- OrderDetailsView实现

    private fun hasOriginBooking(): Boolean {
        // A null or empty originBookingID, including before any order loads, counts as no origin
        // booking.
        return StringUtils.isNotEmpty(orderDetails?.originBookingID)
    }

    /**
     * These handlers get the activity as a parameter and read its current orderDetails when they
     * run, so each click uses the latest loaded order.
     */
    companion object {

        private fun onConfirmationItemSelected(act: FlightOrderDetailsPActy, item: FlightConfirmationItemEntity) {
            // Called by the selection dialog with the picked sheet; the reply reaches
            // getConfirmationDetailsSuccess.
            act.presenter.getConfirmationDetails(act.orderDetails?.id, item)
        }

        private fun onRemindClick(
            data: List<RemindEntity>,
            act: FlightOrderDetailsPActy,
            view: View
        ) {
            // An empty list does nothing; the tip section is hidden in that case anyway.
            if (data.size > 0) {
                ClickDebouncer.checkRapidClick { showRemindDialog(act, data) }
            }
        }

        private fun showRemindDialog(act: FlightOrderDetailsPActy, list: List<RemindEntity>) {
            // The dialog title depends on whether the order has an origin booking.
            RemindBottomNewDialog(act.context2)
                .withTitle(
                    AppResUtils.getString(
                        if (act.hasOriginBooking()) ResUtils.string.RequiredReadingForChange
                        else ResUtils.string.RequiredReadingForBook
                    )
                )
                .showReminders(StringUtils.copyList(list))
        }

        private fun onCabinRuleClick(
            act: FlightOrderDetailsPActy,
            view: View
        ) {
            ClickDebouncer.checkRapidClick { showCabinRule(act) }
        }

        private fun showCabinRule(act: FlightOrderDetailsPActy) {
            // Passes the loaded cabin rule info, which is null before the first load.
            FlightCabinRuleDialog(act.context2, act.orderDetails?.cabinRuleInfo)
                .build()
        }

        private fun onInvoiceClick(
            act: FlightOrderDetailsPActy,
            view: View
        ) {
            ClickDebouncer.checkRapidClick { openInvoice(act) }
        }

        private fun openInvoice(
            act: FlightOrderDetailsPActy
        ) {
            // Passes orderType, so an order with an origin booking opens the pay center with 13
            // and others with 1.
            AppNavigator.openPayCenterWithOrder(act.orderType, act.orderDetails?.id)
        }

        private fun onPriceDetailsClick(act: FlightOrderDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick { showPriceDetails(act) }
        }

        private fun showPriceDetails(act: FlightOrderDetailsPActy) {
            // Nothing happens until an order is loaded; the title reads change details for orders
            // with an origin booking and price details otherwise.
            act.orderDetails?.let { data ->
                val title = AppResUtils.getString(
                    if (act.hasOriginBooking()) ResUtils.string.ChangeDetails
                    else ResUtils.string.PriceDetails
                )
                FlightPriceDetailsDialog(act.context2, title).showFlightOrderPrices(data.chargeInfo)
            }
        }

        private fun onCopyTravelIdClick(act: FlightOrderDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick { copyTravelId(act) }
        }

        private fun copyTravelId(act: FlightOrderDetailsPActy) {
            // Copies travelID, the number shown in orderNoText, not the internal id.
            TravelUtils.copyToClipboard(act.orderDetails?.travelID)
        }

        private fun onOriginOrderClick(act: FlightOrderDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick { openOriginOrder(act) }
        }

        private fun openOriginOrder(act: FlightOrderDetailsPActy) {
            // Checked again at click time, since the order may have been reloaded after the entry
            // was shown.
            if (act.hasOriginBooking()) {
                HsOrderCenter.HSP.toOrderDetails(act.orderType, act.orderDetails?.originBookingID)
            }
        }

        private fun onConfirmationClick(act: FlightOrderDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick { requestConfirmationList(act) }
        }

        private fun requestConfirmationList(act: FlightOrderDetailsPActy) {
            // The reply arrives in getConfirmationListSuccess.
            act.presenter.getConfirmationList(act.orderDetails?.id)
        }

        private fun onReimbursementVoucherClick(act: FlightOrderDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick { requestReimbursementVoucher(act) }
        }

        private fun requestReimbursementVoucher(act: FlightOrderDetailsPActy) {
            // The reply arrives in getReimbursementVoucherListSuccess.
            act.presenter.getReimbursementVoucherList(act.orderDetails?.id)
        }

        private fun onChangeClick(act: FlightOrderDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick { openChangeFlight(act) }
        }

        private fun openChangeFlight(act: FlightOrderDetailsPActy) {
            // The change, refund and check-in screens each get the internal order id under
            // "orderID".
            val intent = Intent(act.context2, FlightChangeStep1PActy::class.java)
            intent.putExtra("orderID", act.orderDetails?.id)
            act.startActivity(intent)
        }

        private fun onRefundClick(act: FlightOrderDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick { openRefundFlight(act) }
        }

        private fun openRefundFlight(act: FlightOrderDetailsPActy) {
            val intent = Intent(act.context2, FlightRefundStep1PActy::class.java)
            intent.putExtra("orderID", act.orderDetails?.id)
            act.startActivity(intent)
        }

        private fun onOnlineCheckInClick(act: FlightOrderDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick { openOnlineCheckIn(act) }
        }

        private fun openOnlineCheckIn(act: FlightOrderDetailsPActy) {
            val intent = Intent(act.context2, OnlineFlightPActy::class.java)
            intent.putExtra("orderID", act.orderDetails?.id)
            // The check-in screen also gets the whole loaded order, wrapped in
            // OnlineTripInitResult and sent as JSON.
            intent.putExtra("onlineTripInfo", JsonUtil.toJson3(OnlineTripInitResult(act.orderDetails)))
            act.startActivity(intent)
        }

        private fun cancelOrderRequest(act: FlightOrderDetailsPActy) {
            // A null id is sent as an empty string; the reply comes back through
            // cancelOrderSuccess.
            act.presenter.cancelOrder(act.orderDetails?.id ?: "")
        }

        /**
         * Builds the adapter and also sets the title, layout manager and adapter on the activity's
         * passenger list; nested scrolling is off so the list scrolls with the page.
         */
        private fun createPassengerAdapter(act: FlightOrderDetailsPActy): PsgOrderPAdapter {
            // 乘机人
            val adapter = PsgOrderPAdapter(ArrayList())
            adapter.businessType = 1
            adapter.setOnItemChildClickListener { adapter1, view, position ->
                onPassengerItemChildClick(act, adapter1, view, position)
            }

            act.passengerTitle.setText(AppResUtils.getString(ResUtils.string.PassengerFlight))
            act.passengerList.setLayoutManager(LinearLayoutManager(act.context2))
            act.passengerList.setNestedScrollingEnabled(false)
            act.passengerList.setAdapter(adapter)
            return adapter
        }

        private fun onPassengerItemChildClick(
            act: FlightOrderDetailsPActy,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            if (ClickDebouncer.isRapidClick()) return
            // The cast allows null, so a position with no item gives a null passenger.
            val passenger = adapter.getItem(position) as FlightPassengerEntity?
            val id = view.id
            // 点击行
            if (id == R.id.ll_container) {
                // A row tap opens passenger details only when both the passenger and the order are
                // present; the bean is filled from the passenger and sent with the current
                // orderType.
                if (passenger == null || act.orderDetails == null) return
                val listData = OrderPsgDetailsBean()
                listData.setOrderPsgDetails(passenger)
                PersonRouter.openOrderPassengerDetails(act.context2, act.orderType, listData)
            }
            // 电子保险单
            else if (id == R.id.tv_electronic_policy) {
                // The policy tap shows the passenger's insurances in a picker, passing null when
                // there is no passenger; picking a policy requests its download URL.
                FlightPolicySelectPDialog(act.context2) { policyNo -> onPolicySelected(act, policyNo) }.showPolicies(
                    passenger?.insurances
                )
            }
        }

        private fun onPolicySelected(act: FlightOrderDetailsPActy, policyNo: String) {
            // The URL comes back in getInsurancePolicyDownloadUrlSuccess, which opens it.
            act.presenter.getInsurancePolicyDownloadUrl(act.orderDetails?.id, policyNo)
        }
    }
}
