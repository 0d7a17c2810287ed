/*
 * Shows one international flight order and lets the user act on it. initData reads the order ID
 * and fromType from the launching intent, then onRefresh asks the presenter for the order. Results
 * come back through the contract's *Success overrides. getOrderDetailSuccess stores the order in
 * orderDetails and rebuilds every section from it. Click handlers read orderDetails later, so
 * before a load has arrived they either do nothing or pass a null ID. fromType gates the invoice,
 * cancel, pay and origin-order controls, which need 0, and the vetting bar, which needs 1; any
 * received event message reloads the order.
 */
package com.module.person.melvelin.business.home.flight.international

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.string
import com.base.app.core.model.entity.confirm.OrderConfirmInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationDetailsEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationResult
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity
import com.base.app.core.model.entity.flight.domestic.FlightReimbursementVoucherResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderDetails
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderSegmentEntity
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.custom.widget.R.color
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.R
import com.module.person.melvelin.business.base.BaseOrderDetailsPActy
import com.module.person.melvelin.business.common.order.OrderConfirmPActy
import com.module.person.melvelin.business.home.flight.adapter.PsgOrderPAdapter
import com.module.person.melvelin.business.home.flight.change.FlightChangeStep1PActy
import com.module.person.melvelin.business.home.flight.refund.FlightRefundStep1PActy
import com.module.person.melvelin.databinding.PActyIntlFlightOrderDetailsBinding
import com.module.person.melvelin.dialog.home.flight.FlightConfirmationSelectPDialog
import com.module.person.melvelin.dialog.home.flight.FlightPolicySelectPDialog
import com.module.person.melvelin.dialog.home.flight.FlightPriceDetailsDialog
import com.module.person.melvelin.dialog.home.flight.FlightReimbursementVoucherPDialog
import com.module.person.melvelin.dialog.home.flight.book.FlightCabinRuleDialog
import com.module.person.melvelin.dialog.home.order.PayInfoDetailsPDialog
import com.module.person.melvelin.mvp.contract.flight.intlFlight.IntlFlightOrderDetailsContract
import com.module.person.melvelin.mvp.presenter.flight.intlFlight.IntlFlightOrderDetailsPresenter
import app.dialog.AlertDialog2
import event.EventMessage
import com.lib.app.core.tool.event.XEventBus as EventBus2
import app.flight.FlightViews
import app.navigation.AppNavigator
import app.richtext.StarRatingViews
import app.richtext.TextSpanFactory
import app.order.navigation.PersonRouter
import com.base.app.core.third.router.HsOrderCenter
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import app.util.getAppString
import app.util.isNotEmpty

/**
 * The activity is its own pull-to-refresh listener, the click listener for the cancel and invoice
 * buttons, and the contract View that receives presenter results.
 */
@Route(path = "/person/intlflight/orderdetails")
class IntlFlightOrderDetailsPActy : BaseOrderDetailsPActy<PActyIntlFlightOrderDetailsBinding, IntlFlightOrderDetailsPresenter>(R.layout.p_acty_intl_flight_order_details), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IntlFlightOrderDetailsContract.View {

    /**
     * Set from the "orderID" extra in initData and sent on every refresh. Actions after loading
     * use orderDetails.id instead.
     */
    var orderId: String = ""
    /**
     * Defaults to 0 when the extra is absent. 0 enables the invoice, cancel, pay and origin-order
     * controls; 1 together with a pending vetting status shows the vetting bar in place of the
     * order buttons.
     */
    var fromType: Int = 0
    /**
     * Both views are looked up lazily and first touched when psgAdapter is created.
     */
    private val passengerListView by lazyView<RecyclerView>(R.id.rv_passenger)
    private val passengerTitleView by lazyView<TextView>(R.id.tv_passenger_title)
    /**
     * Creating the adapter also wires the passenger RecyclerView, so the list is set up on the
     * first successful load, not in initEvent.
     */
    private val psgAdapter: PsgOrderPAdapter by lazy { createPassengerAdapter() }
    /**
     * Null until the first successful load. Every click handler and hasOriginOrder read it, so its
     * value decides both visibility and which IDs are sent.
     */
    var orderDetails: IntlFlightOrderDetails? = null

    override fun createBinding(): PActyIntlFlightOrderDetailsBinding {
        return PActyIntlFlightOrderDetailsBinding.inflate(layoutInflater)
    }

    /**
     * The extras must be read before onRefresh because the request uses orderId and fromType.
     */
    override fun initData() {
        intent.let {
            orderId = IntentExtras.getString(it, "orderID")
            fromType = IntentExtras.getInt(it, "fromType", 0)
        }

        onRefresh()
    }

    /**
     * Hides every data-dependent section: vetting bar, order buttons, change/refund row, flights,
     * lxd, origin link, confirmation and voucher buttons. Nothing shows before
     * getOrderDetailSuccess decides.
     */
    override fun initEvent() {
        super.initEvent()

        binding.refreshLayout.run {

            setOnRefreshListener(this@IntlFlightOrderDetailsPActy)
            setColorSchemeResources(color.red_0)
            setProgressBackgroundColorSchemeResource(color.white)
            setSize(SwipeRefreshLayout.DEFAULT)
        }
        binding.topBarContainer.setTitle(getAppString(string.OrderDetails))

                // Cancel and invoice go through onClick, which branches on view ID; the other
                // controls get their own lambdas.
                binding.tvCancelOrder.setOnClickListener(this)
        binding.tvInvoice.setOnClickListener(this)
        binding.llVettingBtn.setVisibility(View.GONE)
        binding.llOrderBtn.setVisibility(View.GONE)
        binding.llOperationContainer.setVisibility(View.GONE)
        binding.tvChange.setOnClickListener { view: View -> onChangeClick(view) }
        binding.tvRefund.setOnClickListener { view: View -> onRefundClick(view) }
        binding.llFlightContainer.setVisibility(View.GONE)
        binding.llFlightView.removeAllViews()
        binding.llTicketRestrictionsRule.setOnClickListener { view: View -> onCabinRuleClick(view) }
        binding.tvToPay.setOnClickListener { view: View -> onTripLogClick(view) }
        binding.clLxd.setVisibility(View.GONE)
        binding.llPriceDetails.setOnClickListener { view: View -> onPriceDetailsClick(view) }
        binding.llCopyOrderNo.setOnClickListener { view: View -> onCopyOrderNoClick(view) }
        binding.llOriginOrderSkip.setVisibility(View.GONE)
        binding.llOriginOrderSkip.setOnClickListener { view: View -> onOriginOrderClick(view) }
        binding.tvConfirmNumber.setVisibility(View.GONE)
        binding.tvConfirmNumber.setOnClickListener { view: View -> onConfirmationClick(view) }
        binding.tvReimbursementVoucher.setVisibility(View.GONE)
        binding.tvReimbursementVoucher.setOnClickListener { view: View -> onReimbursementClick(view) }
    }

    /**
     * Stops the spinner at once instead of waiting for the response, so pull-to-refresh shows no
     * progress while the request runs. Also called from initData and onEventMessage.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        presenter.getOrderDetail(orderId, fromType)

    }

    // Orders that change an earlier order use their own business type
    override val orderType: Int get() {
        // Example: any non-empty origin order ID gives 19, and an empty or null one gives 6.
        // Before orderDetails has loaded, hasOriginOrder is false, so the value is 6.
        if(hasOriginOrder())
            return 19
        else
            return 6
    }

    override fun createPresenter(): IntlFlightOrderDetailsPresenter {
        return IntlFlightOrderDetailsPresenter()
    }

    /**
     * Stores details first because hasOriginOrder, called below, reads orderDetails. A null result
     * clears orderDetails but leaves the previous views as they were.
     */
    override fun getOrderDetailSuccess(details: IntlFlightOrderDetails?) {
        orderDetails = details
        details?.let {

            binding.topBarContainer.setTitle(getAppString(string.OrderDetails))

            binding.ivOrderStatus.setImageResource(TravelUtils.getStatusIconLarge(it.displayStatusValue))
            binding.tvOrderState.setText(it.displayStatusName)
            // The slash and reason label are always set, but the view is hidden when the
            // description is empty.
            binding.tvOrderCancelReason.text = "/" + ResourceHelper.formatLabelWithRes(string.Reason, it.displayStatusDesc)
            binding.tvOrderCancelReason.visibility = if(StringUtils.isNotEmpty(it.displayStatusDesc)) View.VISIBLE else View.GONE
            binding.tvOrderNo.setText(ResourceHelper.formatResWithString(string.OrderNumber_x, it.orderNo))
            binding.llCopyOrderNo.visibility = if(StringUtils.isNotEmpty(it.orderNo)) View.VISIBLE else View.GONE
            // The origin-order link needs fromType 0 and a non-empty origin order ID.
            binding.llOriginOrderSkip.visibility = if(fromType == 0 && hasOriginOrder()) View.VISIBLE else View.GONE

            // The vetting bar needs all three conditions: fromType 1, vettingStatus 1 and non-null
            // handle info. When it shows, the regular order button bar is hidden.
            val isShowVetting = fromType == 1 && it.vettingStatus == 1 && it.vettingHandleInfo!=null
            binding.llVettingBtn.visibility = if(isShowVetting) View.VISIBLE else View.GONE
            val buttonInfo = it.pageBtnInfo
            binding.llOrderBtn.visibility = if(isShowVetting) View.GONE else View.VISIBLE
            // Invoice and cancel also require fromType 0. A null pageBtnInfo hides every button
            // that depends on it.
            binding.tvInvoice.visibility =  if(fromType == 0 && buttonInfo!=null && buttonInfo.isAllowInvoice()) View.VISIBLE else View.GONE
            binding.tvCancelOrder.visibility = if(fromType == 0 && buttonInfo!=null && buttonInfo.isAllowCancel()) View.VISIBLE else View.GONE

            binding.tvConfirmNumber.visibility = if(buttonInfo!=null && buttonInfo.isCanLookConfirmation()) View.VISIBLE else View.GONE
            //报销凭证
            binding.tvReimbursementVoucher.visibility = if(buttonInfo!=null && buttonInfo.isCanLookReimbursementVoucher()) View.VISIBLE else View.GONE

            // The pay button drives the price layout. With it, the row stacks vertically and the
            // total wraps its content. Without it, the row is horizontal and the total takes the
            // spare width through weight 1 and width 0.
            val isShowBottom = fromType == 0 && buttonInfo!=null && buttonInfo.isAllowPay()
            binding.tvToPay.visibility = if(isShowBottom) View.VISIBLE else View.GONE
            binding.llPriceContainer.orientation = if(isShowBottom) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            val params = binding.llTotalPrice.layoutParams as LinearLayout.LayoutParams?
            if (params != null) {
                if(isShowBottom){
                    params.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    params.weight = 0f
                }else{
                    params.width = 0
                    params.weight = 1f
                }
            }
            // Reassigning layoutParams requests a new layout, so the width and weight changes take
            // effect.
            binding.llTotalPrice.layoutParams = params
            // A missing chargeInfo formats 0.0, but isPriceShow is then false. The amount is
            // hidden and the title switches to the pending-approval text.
            val totalPrice = it.chargeInfo?.totalPrice?:0.0
            val isPriceShow = it.chargeInfo != null && it.chargeInfo.isDisplayAmount
            binding.tvTotalPrice.setText(TravelUtils.formatPrice(totalPrice))
            binding.tvTotalPrice.visibility = if(isPriceShow) View.VISIBLE else View.GONE
            binding.tvPriceTitle.text = getAppString(if(isPriceShow) string.TotalAmount else string.TotalAmountPendingApproval)
            binding.clLxd.visibility = if(StringUtils.isNotEmpty(it.chargeInfo?.lxdRewardDesc)) View.VISIBLE else View.GONE
            // The badge is appended after the reward text even when that text is empty; clLxd is
            // hidden in that case.
            TextSpanFactory
                .newBuilder(it.chargeInfo?.lxdRewardDesc ?: "")
                .appendCenteredImage(context, UiUtils.drawViewToBitmap(StarRatingViews.createWarningBadge(context)))
                .applyTo(binding.tvLxd)
            // Tapping the reward text reloads the order through onRewardClick.
            binding.tvLxd.setOnClickListener{ onRewardClick(it) }

            // The mixed-payment line appears only when the order exceeds the standard; it is still
            // composed every time.
            val isPriceOver = it.isExceedStandardPay
            binding.tvMixedPayment.visibility = if(isPriceOver) View.VISIBLE else View.GONE
            val priceOverStr = ResourceHelper.formatResWithTwoStrings(
                string.CompanyAndPersonalPayment_1_x_x,
                TravelUtils.formatPrice(it.companyPayPrice),
                TravelUtils.formatPrice(it.exceedStandardPayPrice)
            )
            // Colors the company and personal amounts deep red by matching their formatted text
            // inside the sentence.
            TextSpanFactory
                .newBuilder()
                .appendText(priceOverStr)
                .applyColorId(TravelUtils.formatPrice(it.companyPayPrice), ColorTokens.instance.redDeep)
                .applyColorId(TravelUtils.formatPrice(it.exceedStandardPayPrice), ColorTokens.instance.redDeep)
                .applyTo(binding.tvMixedPayment)

            val remind = it.bookRemind
            // remindCount holds the list itself. An absent list becomes empty, which hides the tip
            // row and makes its click a no-op.
            val remindCount = remind?.remindList?: ArrayList<RemindEntity>()
            binding.llTipContainer.visibility = if(remindCount.size>0) View.VISIBLE else View.GONE
            binding.tvTip.text = it.bookRemind?.remindItemStr?:""
            // The listener captures the list from this load; a later refresh installs a new one.
            binding.llTipContainer.setOnClickListener { view -> onRequiredReadingClick(remindCount, view) }

            binding.llFlightContainer.visibility = View.VISIBLE

            // Old segment views are removed before new ones are added, so a refresh never
            // duplicates flights.
            binding.llFlightView.removeAllViews()
            val segments = it.segments?: ArrayList<IntlFlightOrderSegmentEntity>()
            if(segments.size>0){
                var routeType = it.routeType
                // Each segment label comes from routeType and a 1-based position: the first
                // segment passes 1, the second 2.
                for ((index, info) in segments.withIndex()) {
                    val segName = TravelUtils.getSegmentTypeText(routeType, index + 1)
                    val view = FlightViews.createOrderDetailsView(context, segName, info, index)
                    binding.llFlightView.addView(view)
                }
            }

            // The row shows when either change or refund is allowed; each button then shows on its
            // own flag.
            val isShow = buttonInfo!=null && (buttonInfo.isCanChange() || buttonInfo.isCanRefund())
            binding.llOperationContainer.visibility = if(isShow) View.VISIBLE else View.GONE
            binding.tvChange.visibility = if(buttonInfo!=null && buttonInfo.isCanChange()) View.VISIBLE else View.GONE
            binding.tvRefund.visibility = if(buttonInfo!=null && buttonInfo.isCanRefund()) View.VISIBLE else View.GONE

            // This first access to psgAdapter also creates and attaches the adapter.
            psgAdapter.isDisplayTicketNo = true
            psgAdapter.setNewData(it.passengers)
            var changeList = ArrayList<OrderCellInfoEntity>()
            // The change section is built on every load but shown only when the order has an
            // origin order. Reschedule type 0 reads as voluntary; any other value reads as
            // involuntary.
            val changeType = OrderCellInfoEntity(1)
            changeType.title = (getAppString(string.TheRescheduleType))
            val changeTypeValue = getAppString(
                if(it.changeType == 0) string.VoluntaryReschedule else string.InvoluntaryReschedule
            )
            changeType.value = changeTypeValue
            changeList.add(changeType)
            binding.llChangeOrderInfoContainer.visibility = if(hasOriginOrder()) View.VISIBLE else View.GONE
            changeOrderAdapter.setNewData(changeList)

            val otherList = ArrayList<OrderCellInfoEntity>()
            val isPayInfo = it.isPayInfo
            // The pay information row comes first, with an empty value and an arrow.
            if(isPayInfo){
                val payInfoModel = OrderCellInfoEntity(1)
                payInfoModel.title = (getAppString(string.PayInformation))
                payInfoModel.value = ""
                payInfoModel.isDisplayArrow = true
                otherList.add(payInfoModel)
            }
            // The date row is always added, so otherList is never empty and the order info section
            // always shows.
            val orderDateData = OrderCellInfoEntity(2)
            orderDateData.title = (getAppString(string.OrderDateBookTime))
            orderDateData.value = it.getOrderDate()
            otherList.add(orderDateData)
            binding.llOrderInfoContainer.visibility = if(otherList.size>0) View.VISIBLE else View.GONE
            orderInfoAdapter.setNewData(otherList)

            // The cost-center section is always hidden and given an empty list.
            val costCenterList = ArrayList<OrderCellInfoEntity>()
            binding.llOtherInfoContainer.visibility = View.GONE
            otherInfoAdapter.setNewData(costCenterList)

            contactAdapter.setNewData(it.contacts)
        }
    }

    /**
     * Ignores the view and reloads through refreshData.
     */
    private fun onRewardClick(view: View?) {
        refreshData()
    }

    /**
     * Passes a copy of the list to the dialog. The title depends on whether the order has an
     * origin order.
     */
    private fun onRequiredReadingClick(remind: List<RemindEntity>, view: View?) {
        if(remind.size>0){
            ClickDebouncer.checkRapidClick {
                RemindBottomNewDialog(context)
                    .withTitle(getAppString(if(hasOriginOrder()) string.RequiredReadingForChange else string.RequiredReadingForBook))
                    .showReminders(StringUtils.copyList(remind))
            }
        }
    }


    /**
     * Opens the pay center with orderType, so an order with an origin order sends 19 and a plain
     * one sends 6.
     */
    private fun onTripLogClick(view: View?) {
        ClickDebouncer.checkRapidClick {
            val busType = orderType
            AppNavigator.openPayCenterWithOrder(busType, orderDetails?.id)
        }
    }

    /**
     * Does nothing until orderDetails has loaded; the dialog title follows the same origin-order
     * check.
     */
    private fun onPriceDetailsClick(view: View?) {
        ClickDebouncer.checkRapidClick {
            orderDetails?.let {
                FlightPriceDetailsDialog(
                    context,
                    getAppString(if(hasOriginOrder()) string.ChangeDetails else string.PriceDetails)
                ).showFlightOrderPrices(it.chargeInfo)
            }
        }
    }

    private fun onCopyOrderNoClick(view: View?) {
        ClickDebouncer.checkRapidClick {
            TravelUtils.copyToClipboard(orderDetails?.orderNo)
        }
    }

    /**
     * Checks hasOriginOrder again even though the row only shows when it is true, and passes this
     * order's orderType.
     */
    private fun onOriginOrderClick(view: View?) {
        ClickDebouncer.checkRapidClick {
            if(hasOriginOrder())
                HsOrderCenter.HSP.toOrderDetails(orderType, orderDetails?.getOriginOrderID())
        }
    }

    private fun onConfirmationClick(view: View?) {
        ClickDebouncer.checkRapidClick { presenter.getConfirmationList(orderDetails?.id) }
    }

    /**
     * A single confirmation sheet skips the picker and fetches its details directly. Zero or
     * several sheets open the selection dialog, which may then be empty.
     */
    override fun getConfirmationListSuccess(confirmationResult: FlightConfirmationResult?){
        val confirmationSheetInfos =
            confirmationResult?.confirmationSheetInfos ?: ArrayList<FlightConfirmationItemEntity>()
        if (confirmationSheetInfos.size == 1) {
            presenter.getConfirmationDetails(orderDetails?.id, confirmationSheetInfos[0])
        } else {
            val dialog = FlightConfirmationSelectPDialog(context) { entity ->
                onConfirmationItemSelected(entity)
            }
            dialog.showWith(confirmationSheetInfos.toMutableList())
        }
    }

    private fun onConfirmationItemSelected(entity: FlightConfirmationItemEntity?) {
        presenter.getConfirmationDetails(orderDetails?.id, entity)
    }

    /**
     * Packs the order ID plus the sheet's ID, name and URL into JSON for OrderConfirmPActy.
     * businessType is fixed at 6 whatever orderType is.
     */
    override fun getConfirmationDetailsSuccess(confirmationResult: FlightConfirmationDetailsEntity?) {
        val confirmInfo = OrderConfirmInfoEntity(orderDetails?.id)
        confirmInfo.setConfirmId(confirmationResult?.confirmationSheetInfoId)
        confirmInfo.setName(confirmationResult?.name)
        confirmInfo.setFileUrl(confirmationResult?.url)
        val intent = Intent(context, OrderConfirmPActy::class.java)
        intent.putExtra("businessType", 6)
        intent.putExtra("confirmInfo", JsonUtil.toJson3(confirmInfo))
        startActivity(intent)
    }


    private fun onReimbursementClick(view: View?) {
        ClickDebouncer.checkRapidClick { presenter.getReimbursementVoucherList(orderDetails?.id) }
    }

    /**
     * showInfo receives the same fixed 6 that the confirmation and passenger adapter use.
     */
    override fun getReimbursementVoucherListSuccess(reimbursementVoucherResult: FlightReimbursementVoucherResult?) {
        //报销凭证弹框
        FlightReimbursementVoucherPDialog(context)
            .setOrderNo(orderDetails?.id)
            .setVoucherResult(reimbursementVoucherResult)
            .showInfo(6)
    }

    /**
     * The change and refund screens receive the loaded order's id, not the orderId extra, and both
     * set isInternational to true.
     */
    private fun onChangeClick(view: View?) {
        ClickDebouncer.checkRapidClick {
            val intent = Intent(context, FlightChangeStep1PActy::class.java)
            intent.putExtra("orderID", orderDetails?.id)
            intent.putExtra("isInternational", true)
            startActivity(intent)
        }
    }

    private fun onRefundClick(view: View?) {
        ClickDebouncer.checkRapidClick {
            val intent = Intent(context, FlightRefundStep1PActy::class.java)
            intent.putExtra("orderID", orderDetails?.id)
            intent.putExtra("isInternational", true)
            startActivity(intent)
        }
    }

    private fun onCabinRuleClick(view: View?){
        ClickDebouncer.checkRapidClick { FlightCabinRuleDialog(context, orderDetails?.getCabinRuleInfo()).build() }
    }

    /**
     * True only when a loaded order returns a non-empty origin order ID; false before loading.
     */
    private fun hasOriginOrder(): Boolean {
        return StringUtils.isNotEmpty(orderDetails?.getOriginOrderID())
    }

    /**
     * Sends an empty string when nothing has loaded.
     */
    private fun cancelOrder() {
        val orderId = orderDetails?.id?: ""
        presenter.cancelOrder(orderId)
    }

    /**
     * On success, posts an empty EventMessage. Because isEventBusEnable returns true and
     * onEventMessage reloads, any such event delivered here refreshes this screen.
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            EventBus2.getDefault().post(EventMessage())
            ToastUtils.showResource(string.OrderCancelled)
        } else {
            ToastUtils.showResource(string.OrderCancelFailed)
        }
    }

    override fun getInsurancePolicyDownloadUrlSuccess(downLoadUrl: String?) {
        AndroidUtils.openUrl(context, downLoadUrl)
    }

    /**
     * Every event triggers a full reload, whatever it carries.
     */
    override fun onEventMessage(messageEntity: EventMessage?) {
        super.onEventMessage(messageEntity)
        onRefresh()
    }

    /**
     * Called only through the psgAdapter delegate. It also sets the passenger title and disables
     * nested scrolling on the list.
     */
    private fun createPassengerAdapter(): PsgOrderPAdapter {
        val adapter = PsgOrderPAdapter(ArrayList<FlightPassengerEntity>())
        adapter.businessType = 6
        adapter.setOnItemChildClickListener { quickAdapter, view, position -> onPassengerChildClick(quickAdapter, view, position) }

        passengerTitleView.text = getAppString(string.PassengerFlight)
        passengerListView.layoutManager = LinearLayoutManager(context)
        passengerListView.isNestedScrollingEnabled = false
        passengerListView.adapter = adapter
        return adapter
    }

    /**
     * Rapid taps are dropped first. A row tap needs both the passenger and a loaded order. The
     * policy button opens the picker even when the passenger or its insurances are null.
     */
    private fun onPassengerChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickDebouncer.isRapidClick()) return
        val information = adapter.getItem(position) as FlightPassengerEntity?
        val id = view.id
        if (id == R.id.ll_container) {
            if (information == null || orderDetails == null) return
            val model = OrderPsgDetailsBean()
            model.setOrderPsgDetails(information)
            PersonRouter.openOrderPassengerDetails(context, orderType, model)
        } else if (id == R.id.tv_electronic_policy) {
            val dialog = FlightPolicySelectPDialog(context
            ) {
                submitPolicy(
                    it
                )
            }
            dialog.showPolicies(information?.insurances)
        }
    }

    /**
     * The chosen policy ID goes to the presenter; the resulting URL is opened in
     * getInsurancePolicyDownloadUrlSuccess.
     */
    private fun submitPolicy(insurancePolicyId: String) {
        presenter.getInsurancePolicyDownloadUrl(orderDetails?.id, insurancePolicyId)
    }

    override fun onTypeOneClick() {
        PayInfoDetailsPDialog(context)
            .showWith(orderDetails?.buildPayInfos())
    }

    /**
     * Cancel asks for confirmation and cancels only from the left-button callback. Invoice opens
     * order details with -15 and 6 as given.
     */
    override fun onClick(v: View?) {
        if (ClickDebouncer.isRapidClick()) return
        val id = v?.id
        if (id == R.id.tv_cancel_order) {
            AlertDialog2(context, string.AreYouSureToCancelTheOrder)
                .setLeftCallback { cancelOrder() }
                .build()
        } else if (id == R.id.tv_invoice) {
            HsOrderCenter.HSP.toOrderDetails(-15, orderDetails?.id, 6)
        }
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

}
