/*
 * Displays one international flight order and the actions that can be taken on it. initData reads
 * the order id and fromType from the launching intent and calls onRefresh, which asks the
 * presenter for the order. The presenter answers through the view callbacks, mainly
 * showOrderDetails, which stores the result in orderDetails and rebuilds every section of the page
 * from it. Click handlers, mostly private functions in the companion object that receive the
 * activity as an argument, read that stored orderDetails to open dialogs, start the change or
 * refund screens, or send further presenter requests whose answers come back through other
 * callbacks. fromType splits the buttons: order actions need 0 and the vetting pass/reject bar
 * needs 1.
 */
package com.module.unit.melvelin.business.home.flight.international

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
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
import com.base.app.core.model.entity.vetting.VettingFlowBean
import com.base.app.core.model.entity.vetting.VettingFlowNodeEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.hs.net.data.MarkInvoiceBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.extensions.setThrottledClickListener
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.business.base.BaseOrderDetailsActivity
import com.module.unit.melvelin.business.common.order.OrderConfirmActivity
import com.module.unit.melvelin.business.home.flight.adapter.PsgOrderNewAdapter
import com.module.unit.melvelin.business.home.flight.change.FlightChangeStep1Activity
import com.module.unit.melvelin.business.home.flight.refund.FlightRefundStep1Activity
import com.module.unit.melvelin.databinding.ActyIntlFlightOrderDetailsNewBinding
import com.module.unit.melvelin.dialog.home.flight.FlightConfirmationSelectDialog
import com.module.unit.melvelin.dialog.home.flight.FlightPolicySelectDialog
import com.module.unit.melvelin.dialog.home.flight.FlightReimbursementVoucherDialog
import com.module.unit.melvelin.dialog.home.flight.PriceDetailsDialog
import com.module.unit.melvelin.dialog.home.flight.book.FlightCabinRuleDialog
import com.module.unit.melvelin.dialog.home.order.OrderTravelRankDialog
import com.module.unit.melvelin.dialog.home.order.PayInfoDetailsDialog
import com.module.unit.melvelin.dialog.vetting.VettingFlowDialog
import com.module.unit.melvelin.dialog.vetting.VettingHandleDialog
import com.module.unit.melvelin.mvp.presenter.flight.intlFlight.IntlFlightOrderDetailsPresenter
import app.util.ResourceHelper
import app.util.StringUtils
import view.IntlFlightOrderDetailsView
import app.dialog.AlertDialog2
import event.EventMessage
import com.lib.app.core.tool.event.XEventBus as EventBus2
import app.flight.ui.IntlFlightViews
import app.navigation.AppNavigator
import router.OrderNavigator
import app.richtext.StarRatingViews
import app.richtext.TextSpanFactory
import app.router.business.BusinessRouter
import app.theme.ColorTokens

/**
 * Registered with ARouter under this path, so other modules can open the page by path rather than
 * by class.
 */
@Route(path = "/intlflight/orderdetails")
class IntlFlightOrderDetailsNewActivity : BaseOrderDetailsActivity<ActyIntlFlightOrderDetailsNewBinding, IntlFlightOrderDetailsPresenter>(com.module.unit.melvelin.R.layout.acty_intl_flight_order_details_new), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IntlFlightOrderDetailsView {
    /**
     * Order id taken from the launching intent and sent with every reload; it is never updated
     * from the loaded details, while the action handlers use orderDetails?.id instead.
     */
    private var orderId = ""
    /**
     * Read from the intent with a default of 0. The code tests only 0 and 1: 0 allows the pay,
     * cancel, invoice and origin-order controls, and 1 allows the vetting bar and marks the
     * approval flow as vetting details.
     */
    private var fromType = 0
    private val passengerTitle by lazyView<TextView>(com.module.unit.melvelin.R.id.tv_passenger_title)
    private val passengerRecycler by lazyView<RecyclerView>(com.module.unit.melvelin.R.id.rv_passenger)
    /**
     * Built on first use, which happens inside showOrderDetails, so the passenger title, layout
     * manager and RecyclerView adapter are wired only once the first details arrive; the apply
     * block runs once, with the adapter as this.
     */
    private val passengerAdapter: PsgOrderNewAdapter by lazy {
        createPassengerAdapter(this).apply {
            passengerTitle.text = ResourceHelper.getAppString(R.string.PassengerFlight)
            passengerRecycler.layoutManager = LinearLayoutManager(context2)
            passengerRecycler.isNestedScrollingEnabled = false
            passengerRecycler.adapter = this
        }
    }
    /**
     * Latest result from the presenter; null until the first load returns, or after a null result.
     * Almost every handler reads it at tap time, so a tap before loading passes a null or empty id
     * onward.
     */
    private var orderDetails: IntlFlightOrderDetails? = null
    /**
     * Returns the order's internal id, not the displayed orderNo, and an empty string before
     * details load.
     */
    override fun getOrderNo(): String =
        orderDetails?.id ?: ""

    /**
     * 19 when the loaded order has a non-empty originOrderID, otherwise 6, so it is 6 before
     * loading. It feeds the pay center, origin-order navigation, display config lookup and
     * passenger details.
     */
    override fun getOrderType(): Int =
        if (hasOriginOrder()) 19 else 6

    override fun createPresenter(): IntlFlightOrderDetailsPresenter {
        return IntlFlightOrderDetailsPresenter()
    }

    override fun createBinding(): ActyIntlFlightOrderDetailsNewBinding {
        return ActyIntlFlightOrderDetailsNewBinding.inflate(this.layoutInflater)
    }

    /**
     * Wires every click target and puts the page into an empty state. The conditional sections
     * hidden here become visible only through showOrderDetails, once the loaded order says they
     * apply.
     */
    override fun initEvent() {
        super.initEvent()
        // Pull-to-refresh calls onRefresh, which reloads the same orderId and fromType.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.topBarContainer.setTitle(ResourceHelper.getAppString(R.string.OrderDetails))

        binding.tvVettingPass.setOnClickListener(this)
        binding.tvVettingReject.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvInvoice.setOnClickListener(this)
        // Both button bars start hidden so no action shows before the details decide which buttons
        // apply.
        binding.llVettingBtn.visibility = View.GONE
        binding.llOrderBtn.visibility = View.GONE
        binding.llOperationContainer.visibility = View.GONE
        // Keeps the container clickable without any action
        binding.llOperationContainer.setOnClickListener { }
        binding.customOrderApplyCode.visibility = View.GONE

        // The lambdas pass this activity into the companion helpers, which read orderDetails at
        // tap time rather than when the listener was set.
        binding.tvChange.setOnClickListener { onChangeClick(this, it) }
        binding.tvRefund.setOnClickListener { onRefundClick(this, it) }

        binding.llFlightContainer.visibility = View.GONE
        // Cleared so the flight section only ever holds the segment views that showOrderDetails
        // adds.
        binding.llFlightView.removeAllViews()

        binding.llTicketRestrictionsRule.setOnClickListener { onCabinRuleClick(this, it) }

        binding.tvToPay.setOnClickListener { onOrderActionClick(this, it) }

        binding.clLxd.visibility = View.GONE

        binding.llPriceDetails.setOnClickListener { onPriceDetailsClick(this, it) }

        binding.llCopyOrderNo.setOnClickListener { onCopyOrderNoClick(this, it) }

        binding.llOriginOrderSkip.visibility = View.GONE
        binding.llOriginOrderSkip.setOnClickListener { onOriginOrderClick(this, it) }

        binding.tvConfirmNumber.visibility = View.GONE
        binding.tvConfirmNumber.setOnClickListener { onConfirmationClick(this, it) }

        binding.tvReimbursementVoucher.visibility = View.GONE
        binding.tvReimbursementVoucher.setOnClickListener { onVoucherClick(this, it) }

        // Uses setThrottledClickListener instead of the ClickDebouncer check that the other
        // companion click helpers use.
        binding.tvGoInvoice.setThrottledClickListener { requestInvoice(this, it) }
    }

    /**
     * Holds no state of its own; every helper reaches the order, presenter and context through the
     * activity argument, so it always sees the most recently loaded details.
     */
    companion object {
        /**
         * Runs startChangeFlow through ClickDebouncer.checkRapidClick, which decides whether a tap
         * counts or is dropped as a repeat.
         */
        private fun onChangeClick(activity: IntlFlightOrderDetailsNewActivity, view: View) {
            ClickDebouncer.checkRapidClick { startChangeFlow(activity) }
        }

        /**
         * Starts the change screen with the travel type, the order id and isInternational set to
         * true; the id extra is null if no details have loaded.
         */
        private fun startChangeFlow(activity: IntlFlightOrderDetailsNewActivity) {
            val intent = Intent(activity.context2, FlightChangeStep1Activity::class.java)
            intent.putExtra("travelType", activity.travelType)
            intent.putExtra("orderID", activity.orderDetails?.id)
            intent.putExtra("isInternational", true)
            activity.startActivity(intent)
        }

        private fun onRefundClick(activity: IntlFlightOrderDetailsNewActivity, view: View) {
            ClickDebouncer.checkRapidClick { startRefundFlow(activity) }
        }

        /**
         * Same extras as the change flow, sent to the refund screen instead.
         */
        private fun startRefundFlow(activity: IntlFlightOrderDetailsNewActivity) {
            val intent = Intent(activity.context2, FlightRefundStep1Activity::class.java)
            intent.putExtra("travelType", activity.travelType)
            intent.putExtra("orderID", activity.orderDetails?.id)
            intent.putExtra("isInternational", true)
            activity.startActivity(intent)
        }

        private fun onCabinRuleClick(activity: IntlFlightOrderDetailsNewActivity, view: View) {
            ClickDebouncer.checkRapidClick { showCabinRule(activity) }
        }

        /**
         * Passes the loaded order's cabinRuleInfo, or null before loading.
         */
        private fun showCabinRule(activity: IntlFlightOrderDetailsNewActivity) {
            FlightCabinRuleDialog(activity.context2, activity.orderDetails?.cabinRuleInfo).build()
        }

        private fun onOrderActionClick(activity: IntlFlightOrderDetailsNewActivity, view: View) {
            ClickDebouncer.checkRapidClick { runOrderAction(activity) }
        }

        /**
         * Opens the pay center with getOrderType(), so an order with an origin id is paid under
         * type 19 and any other under 6.
         */
        private fun runOrderAction(activity: IntlFlightOrderDetailsNewActivity) {
            AppNavigator.openPayCenterWithOrder(activity.getOrderType(), activity.orderDetails?.id)
        }

        private fun onPriceDetailsClick(activity: IntlFlightOrderDetailsNewActivity, view: View) {
            ClickDebouncer.checkRapidClick { showPriceDetails(activity) }
        }

        /**
         * Does nothing until details exist. The dialog title is the change-details string when the
         * order has an origin id, otherwise the price-details string, and the body comes from
         * chargeInfo.
         */
        private fun showPriceDetails(activity: IntlFlightOrderDetailsNewActivity) {
            activity.orderDetails?.let {
                PriceDetailsDialog(
                    activity.context2,
                    ResourceHelper.getAppString(if (activity.hasOriginOrder()) R.string.ChangeDetails else R.string.PriceDetails)
                ).showOrderPrice(it.chargeInfo)
            }
        }

        private fun onCopyOrderNoClick(activity: IntlFlightOrderDetailsNewActivity, view: View) {
            ClickDebouncer.checkRapidClick { copyOrderNo(activity) }
        }

        /**
         * Copies orderNo, the number shown in tvOrderNo, not the internal id.
         */
        private fun copyOrderNo(activity: IntlFlightOrderDetailsNewActivity) {
            TravelUtils.copyToClipboard(activity.orderDetails?.orderNo)
        }

        private fun onOriginOrderClick(activity: IntlFlightOrderDetailsNewActivity, view: View) {
            ClickDebouncer.checkRapidClick { openOriginOrder(activity) }
        }

        /**
         * Guarded by hasOriginOrder, so getOrderType() here always gives 19, which is passed along
         * with originOrderID.
         */
        private fun openOriginOrder(activity: IntlFlightOrderDetailsNewActivity) {
            if (activity.hasOriginOrder()) {
                OrderNavigator.openOrderDetail(activity.getOrderType(), activity.orderDetails?.originOrderID)
            }
        }

        private fun onConfirmationClick(activity: IntlFlightOrderDetailsNewActivity, view: View) {
            ClickDebouncer.checkRapidClick { requestConfirmation(activity) }
        }

        /**
         * The list comes back through onConfirmationResult.
         */
        private fun requestConfirmation(activity: IntlFlightOrderDetailsNewActivity) {
            activity.presenter.getConfirmationList(activity.orderDetails?.id)
        }

        private fun onVoucherClick(activity: IntlFlightOrderDetailsNewActivity, view: View) {
            ClickDebouncer.checkRapidClick { requestVoucher(activity) }
        }

        /**
         * The result comes back through showReimbursementVoucher.
         */
        private fun requestVoucher(activity: IntlFlightOrderDetailsNewActivity) {
            activity.presenter.getReimbursementVoucherList(activity.orderDetails?.id)
        }

        /**
         * Builds a MarkInvoiceBean constructed with 6, fills in the order id (empty before
         * loading) and travel type, and hands it to the presenter's checkOrderGoInvoice.
         */
        private fun requestInvoice(activity: IntlFlightOrderDetailsNewActivity, view: View) {
            val orderInvoiceInfo = MarkInvoiceBean(6)
            orderInvoiceInfo.id = activity.orderDetails?.id ?: ""
            orderInvoiceInfo.travelType = activity.travelType
            activity.presenter.checkOrderGoInvoice(orderInvoiceInfo)
        }

        /**
         * Handles taps on child views inside a passenger row. ll_container opens passenger details
         * only when both the row item and orderDetails exist. tv_electronic_policy opens the
         * policy picker even when the item is null, passing null insurances.
         */
        private fun onPassengerChildClick(
            activity: IntlFlightOrderDetailsNewActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Rapid repeat taps return before any branch runs.
            if (ClickDebouncer.isRapidClick()) {
                return
            }
            // Cast to a nullable type so a null item is tolerated and checked separately in each
            // branch.
            val passengerEntity = adapter.getItem(position) as FlightPassengerEntity?
            when (view.id) {
                com.module.unit.melvelin.R.id.ll_container -> {
                    passengerEntity?.let {
                        if (activity.orderDetails != null) {
                            val orderPsgDetailsBean = OrderPsgDetailsBean()
                            // Travel type from the order, 0 when null; the displayConfig lookup
                            // below uses activity.travelType, which falls back to 0 in the same
                            // way.
                            orderPsgDetailsBean.travelType = activity.orderDetails?.travelType ?: 0
                            orderPsgDetailsBean.displayConfig = SettingManage.getInstance()
                                .getDisplayConfig(activity.travelType, activity.getOrderType())
                            orderPsgDetailsBean.setOrderPsgDetails(passengerEntity)
                            BusinessRouter.openOrderPassengerDetails(
                                activity.context2,
                                activity.getOrderType(),
                                orderPsgDetailsBean
                            )
                        }
                    }
                }

                com.module.unit.melvelin.R.id.tv_electronic_policy -> {
                    // The picker's callback casts its result to String and requests the download
                    // URL for that code; the URL comes back through openDownloadUrl.
                    FlightPolicySelectDialog(activity.context2) { submitPolicy(activity, it as String) }
                        .showPolicies(passengerEntity?.insurances)
                }
            }
        }

        private fun submitPolicy(activity: IntlFlightOrderDetailsNewActivity, code: String) {
            activity.presenter.getInsurancePolicyDownloadUrl(activity.orderDetails?.id, code)
        }

        /**
         * The adapter is set to business type 6, and its child-click listener keeps a reference to
         * the given activity and forwards every tap to onPassengerChildClick.
         */
        private fun createPassengerAdapter(activity: IntlFlightOrderDetailsNewActivity): PsgOrderNewAdapter {
            val adapter = PsgOrderNewAdapter(ArrayList())
            adapter.setBusinessType(6)
            adapter.setOnItemChildClickListener { adapter, view, position ->
                onPassengerChildClick(activity, adapter, view, position)
            }
            return adapter
        }

        /**
         * An empty list ignores the tap. The list is the one captured when details were bound, and
         * each refresh installs a new listener that carries the new list.
         */
        private fun onRemindClick(list: List<RemindEntity>, activity: IntlFlightOrderDetailsNewActivity, view: View) {
            if (list.size > 0) {
                ClickDebouncer.checkRapidClick { showRemindDialog(activity, list) }
            }
        }

        /**
         * The dialog title is the change reading string for orders with an origin id, otherwise
         * the booking reading string.
         */
        private fun showRemindDialog(activity: IntlFlightOrderDetailsNewActivity, list: List<RemindEntity>) {
            RemindBottomNewDialog(activity.context2)
                .withTitle(ResourceHelper.getAppString(if (activity.hasOriginOrder()) R.string.RequiredReadingForChange else R.string.RequiredReadingForBook))
                .showReminders(StringUtils.copyList(list))
        }

        /**
         * Bound to tvLxd on every showOrderDetails; a tap asks the presenter for getLxdRule with
         * no debounce check.
         */
        private fun onPresenterActionClick(activity: IntlFlightOrderDetailsNewActivity, view: View) {
            activity.presenter.getLxdRule()
        }

        /**
         * Called by the confirmation picker with the chosen entry; the details come back through
         * openConfirmation.
         */
        private fun selectConfirmation(activity: IntlFlightOrderDetailsNewActivity, entity: FlightConfirmationItemEntity) {
            activity.presenter.getConfirmationDetails(activity.orderDetails?.id, entity)
        }

        /**
         * On success it posts an empty EventMessage, and onEventMessage on this page answers any
         * message it receives with a reload; either way a toast reports the outcome.
         */
        private fun onCancelResult0(activity: IntlFlightOrderDetailsNewActivity, isSuccess: Boolean) {
            if (isSuccess) {
                EventBus2.getDefault().post(EventMessage())
                ToastUtils.showResource(R.string.OrderCancelled)
            } else {
                ToastUtils.showResource(R.string.OrderCancelFailed)
            }
        }

        /**
         * Sends 1 with the remark typed in the vetting dialog; the reject path below sends 0.
         */
        fun submitVettingPass(activity: IntlFlightOrderDetailsNewActivity, approvalRemark: String) {
            activity.presenter.vettingHandleOrder(activity.orderDetails, 1, approvalRemark)
        }

        fun submitVettingReject(activity: IntlFlightOrderDetailsNewActivity, approvalRemark: String) {
            activity.presenter.vettingHandleOrder(activity.orderDetails, 0, approvalRemark)
        }

        /**
         * Sends an empty id if details have not loaded.
         */
        fun cancelOrder(activity: IntlFlightOrderDetailsNewActivity) {
            activity.presenter.cancelOrder(activity.orderDetails?.id ?: "")
        }
    }

    /**
     * Presenter callback after cancelOrder; it delegates to the companion so the toast and event
     * logic stay in one place.
     */
    override fun onCancelResult(isSuccess: Boolean) {
        onCancelResult0(this, isSuccess)
    }

    /**
     * Stores the new details first, because hasOriginOrder, getOrderType and travelType all read
     * orderDetails and are used throughout the binding below. A null result is still stored but
     * leaves the current views as they are. Every section is recomputed from the new details, with
     * lists replaced through setNewData and flight views removed before re-adding, so repeated
     * refreshes do not stack.
     */
    override fun showOrderDetails(orderDetails: IntlFlightOrderDetails?) {
        this.orderDetails = orderDetails
        orderDetails?.let { details ->
            val displayConfig = SettingManage.getInstance().getDisplayConfig(details.travelType, getOrderType())
            binding.topBarContainer.setTitle(TravelUtils.getTripTypeWithName(details.travelType, ResourceHelper.getAppString(R.string.OrderDetails)))

            binding.ivOrderStatus.setImageResource(TravelUtils.getStatusIconLarge(details.displayStatusValue))
            binding.tvOrderState.text = details.displayStatusName
            // The reason text is always set but shown only when displayStatusDesc is not empty.
            binding.tvOrderCancelReason.text = "/" + ResourceHelper.formatLabelWithRes(R.string.Reason, details.displayStatusDesc)
            binding.tvOrderCancelReason.visibility = if (StringUtils.isNotEmpty(details.displayStatusDesc)) View.VISIBLE else View.GONE

            binding.tvOrderNo.text = ResourceHelper.formatResWithString(R.string.OrderNumber_x, details.orderNo)
            binding.llCopyOrderNo.visibility = if (StringUtils.isNotEmpty(details.orderNo)) View.VISIBLE else View.GONE

            // The origin-order link appears only when fromType is 0 and the order has an
            // originOrderID.
            binding.llOriginOrderSkip.visibility = if (fromType == 0 && hasOriginOrder()) View.VISIBLE else View.GONE

            // The vetting bar needs fromType 1, vettingStatus 1 and a non-null vettingHandleInfo;
            // when it shows, llOrderBtn is hidden, so the two bars never appear together.
            val vettingValid = fromType == 1 && details.vettingStatus == 1 && details.vettingHandleInfo != null
            binding.llVettingBtn.visibility = if (vettingValid) View.VISIBLE else View.GONE

            val buttonInfo = details.pageBtnInfo
            binding.llOrderBtn.visibility = if (vettingValid) View.GONE else View.VISIBLE

            // Each button below needs its own flag in pageBtnInfo, and a null pageBtnInfo hides
            // them all. Invoice, go-invoice, cancel and pay also need fromType 0, while the
            // confirmation and voucher buttons do not.
            binding.tvInvoice.visibility = if (fromType == 0 && buttonInfo != null && buttonInfo.isAllowInvoice) View.VISIBLE else View.GONE

            binding.tvGoInvoice.visibility = if (fromType == 0 && buttonInfo != null && buttonInfo.isAllowInvoiceByOrder) View.VISIBLE else View.GONE

            binding.tvCancelOrder.visibility = if (fromType == 0 && buttonInfo != null && buttonInfo.isAllowCancel) View.VISIBLE else View.GONE

            binding.tvConfirmNumber.visibility = if (buttonInfo != null && buttonInfo.isCanLookConfirmation) View.VISIBLE else View.GONE

            binding.tvReimbursementVoucher.visibility = if (buttonInfo != null && buttonInfo.isCanLookReimbursementVoucher) View.VISIBLE else View.GONE

            // The pay flag also reshapes the price row. With pay shown, the container is vertical
            // and llTotalPrice wraps its content with weight 0. Without it, the container is
            // horizontal and llTotalPrice gets width 0 and weight 1, so it fills the space beside
            // the other children.
            val enablePayAction = fromType == 0 && buttonInfo != null && buttonInfo.isAllowPay
            binding.tvToPay.visibility = if (enablePayAction) View.VISIBLE else View.GONE

            val priceContainer = binding.llPriceContainer
            priceContainer.orientation = if (enablePayAction) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL

            val totalPriceLayoutParams = binding.llTotalPrice.layoutParams as LinearLayout.LayoutParams?
            binding.llTotalPrice.layoutParams = totalPriceLayoutParams?.apply {
                width = if (enablePayAction) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                weight = if (enablePayAction) 0f else 1f
            }

            // A missing chargeInfo gives 0.0 and isDisplayAmount false, which hides the amount and
            // uses the pending-approval title.
            val totalAmount = details.chargeInfo?.totalPrice ?: 0.0
            val isDisplayAmount = details.chargeInfo?.isDisplayAmount == true
            binding.tvTotalPrice.text = TravelUtils.formatPrice(totalAmount)
            binding.tvTotalPrice.visibility = if (isDisplayAmount) View.VISIBLE else View.GONE
            binding.tvPriceTitle.text = ResourceHelper.getAppString(if (isDisplayAmount) R.string.TotalAmount else R.string.TotalAmountPendingApproval)

            // The block shows only for a non-empty lxdRewardDesc, yet the text and the warning
            // badge image are built on every bind, with an empty string when the text is absent.
            binding.clLxd.visibility = if (StringUtils.isNotEmpty(details.chargeInfo?.lxdRewardDesc)) View.VISIBLE else View.GONE
            TextSpanFactory.newBuilder(details.chargeInfo?.lxdRewardDesc ?: "")
                .appendCenteredImage(context2, UiUtils.drawViewToBitmap(StarRatingViews.createWarningBadge(context2)))
                .applyTo(binding.tvLxd)
            binding.tvLxd.setOnClickListener { onPresenterActionClick(this, it) }

            binding.tvMixedPayment.visibility = if (details.isExceedStandardPay) View.VISIBLE else View.GONE
            // Both prices are formatted into the template here, and the same formatted strings are
            // then passed to applyColorId as the text to color.
            val total = ResourceHelper.formatResWithTwoStrings(
                R.string.CompanyAndPersonalPayment_1_x_x,
                TravelUtils.formatPrice(details.companyPayPrice),
                TravelUtils.formatPrice(details.exceedStandardPayPrice)
            )
            TextSpanFactory.newBuilder()
                .appendText(total)
                .applyColorId(TravelUtils.formatPrice(details.companyPayPrice), ColorTokens.redDeep)
                .applyColorId(TravelUtils.formatPrice(details.exceedStandardPayPrice), ColorTokens.redDeep)
                .applyTo(binding.tvMixedPayment)
            // Null remind data becomes an empty list, which hides the tip bar and makes its click
            // do nothing.
            val bookRemindList = details.bookRemind?.remindList ?: ArrayList()
            binding.llTipContainer.visibility = if (bookRemindList.size > 0) View.VISIBLE else View.GONE
            binding.tvTip.text = details.bookRemind?.remindItemStr ?: ""
            binding.llTipContainer.setOnClickListener { onRemindClick(bookRemindList, this, it) }

            // The flight section is shown even when there are no segments; old views are removed
            // first so a refresh does not duplicate them.
            binding.llFlightContainer.visibility = View.VISIBLE
            binding.llFlightView.removeAllViews()
            val segments = details.segments ?: ArrayList<IntlFlightOrderSegmentEntity>()
            if (segments.size > 0) {
                val flightRouteNum = details.routeType
                // count is the last index. With 3 segments it is 2, so only the view at position 2
                // gets isLowPriceFlight true, and only when lowestPriceFlight exists.
                val count = segments.size - 1
                segments.forEachIndexed { position, flightDetails ->
                    val typeText = TravelUtils.getSegmentTypeText(flightRouteNum, position + 1)
                    val isLowPriceFlight = position == count && details.lowestPriceFlight != null
                    val orderView = IntlFlightViews.createOrderDetailsView(context2, typeText, flightDetails, position, isLowPriceFlight)
                    binding.llFlightView.addView(orderView)
                }
            }

            // Cleared and rebuilt on every bind; the !! below runs only inside the branch where
            // lowestPriceFlight was found non-null.
            val hasLowPriceFlight = details.lowestPriceFlight != null
            binding.llFlightInfoLowPrice.visibility = if (hasLowPriceFlight) View.VISIBLE else View.GONE
            binding.llFlightInfoLowPrice.removeAllViews()
            if (hasLowPriceFlight) {
                binding.llFlightInfoLowPrice.addView(
                    IntlFlightViews.createLowPriceView(
                        context2,
                        details.lowestPriceFlight!!
                    )
                )
            }

            // The bar shows when change or refund is allowed, and each of its buttons also checks
            // its own flag.
            val operationVisible = buttonInfo != null && (buttonInfo.isCanChange || buttonInfo.isCanRefund)
            binding.llOperationContainer.visibility = if (operationVisible) View.VISIBLE else View.GONE
            binding.tvChange.visibility = if (buttonInfo != null && buttonInfo.isCanChange) View.VISIBLE else View.GONE
            binding.tvRefund.visibility = if (buttonInfo != null && buttonInfo.isCanRefund) View.VISIBLE else View.GONE

            // This first use of passengerAdapter is what builds it and wires the passenger list.
            passengerAdapter.setDisplayTicketNo(displayConfig.isDisplayTicketNo)
            passengerAdapter.setNewData(details.passengers)

            // Always built with the reschedule-type row, where changeType 0 gives voluntary and
            // any other value involuntary, but the container is shown only for orders with an
            // origin id.
            val changeOrderInfoList = ArrayList<OrderCellInfoEntity>()
            changeOrderInfoList.add(
                OrderCellInfoEntity(1).apply {
                    title = ResourceHelper.getAppString(R.string.TheRescheduleType)
                    value = ResourceHelper.getAppString(if (details.changeType == 0) R.string.VoluntaryReschedule else R.string.InvoluntaryReschedule)
                }
            )
            if (displayConfig.isDisplayChangeReason) {
                changeOrderInfoList.add(
                    OrderCellInfoEntity(2).apply {
                        title = ResourceHelper.getAppString(R.string.ReschedulingReason)
                        value = details.changeReason
                    }
                )
            }
            binding.llChangeOrderInfoContainer.visibility = if (hasOriginOrder()) View.VISIBLE else View.GONE
            changeOrderAdapter.setNewData(changeOrderInfoList)

            // This list always gets two rows, so its container is always visible; the payment row
            // shows an arrow only when isPayInfo is true.
            val orderInfoList = ArrayList<OrderCellInfoEntity>()
            orderInfoList.add(
                OrderCellInfoEntity(1).apply {
                    title = ResourceHelper.getAppString(R.string.PaymentWay)
                    value = TravelUtils.getPaymentTypeName(details.payType)
                    isDisplayArrow = details.isPayInfo
                }
            )
            orderInfoList.add(
                OrderCellInfoEntity(2).apply {
                    title = ResourceHelper.getAppString(R.string.OrderDateBookTime)
                    value = details.orderDate
                }
            )
            binding.llOrderInfoContainer.visibility = if (orderInfoList.size > 0) View.VISIBLE else View.GONE
            orderInfoAdapter.setNewData(orderInfoList)

            // Bound even when hidden; the last argument is true only in the vetting view, where
            // fromType is 1.
            binding.customOrderApplyCode.visibility = if (displayConfig.isDisplayAuthorizationCode) View.VISIBLE else View.GONE
            binding.customOrderApplyCode.bind(
                details.authorizationCode,
                details.isAllowJumpTripApplicationForm,
                fromType == 1
            )

            // Rows are added in a fixed order: purpose, approval info (only when flow nodes
            // exist), violation reason, custom item, then one row of type -1 per configured extend
            // field. For example, with purpose on, two flow nodes, no reasonCode, the custom item
            // off and three extend fields, the list has five rows.
            val otherInfoList = ArrayList<OrderCellInfoEntity>()
            if (displayConfig.isDisplayPurpose) {
                otherInfoList.add(
                    OrderCellInfoEntity(6).apply {
                        title = ResourceHelper.getAppString(R.string.TravelPurpose)
                        value = details.purpose
                    }
                )
            }
            if ((details.orderApprovalFlowNodeInfos ?: ArrayList<VettingFlowNodeEntity>()).size > 0) {
                otherInfoList.add(
                    OrderCellInfoEntity(7).apply {
                        title = ResourceHelper.getAppString(R.string.ApprovalInformation)
                        value = details.vettingStatusDesc
                        isDisplayArrow = true
                    }
                )
            }
            if (StringUtils.isNotEmpty(details.reasonCode)) {
                otherInfoList.add(
                    OrderCellInfoEntity(8).apply {
                        title = ResourceHelper.getAppString(R.string.ViolationOfRank)
                        value = details.reasonCode
                        // The arrow appears only when a violation result exists, matching the
                        // check in onOtherInfoTypeEightClick.
                        isDisplayArrow = details.orderDetailViolateRankResult != null
                    }
                )
            }
            if (displayConfig.isDisplayCustomItem) {
                otherInfoList.add(
                    OrderCellInfoEntity(9).apply {
                        title = displayConfig.customItemTitle
                        value = details.customItem?.name ?: ""
                    }
                )
            }
            val extendFields = displayConfig.orderExtendFields?.extendFieldSettingsList ?: ArrayList()
            if (extendFields.size > 0) {
                extendFields.forEach {
                    otherInfoList.add(
                        OrderCellInfoEntity(-1).apply {
                            title = it.extendFieldName
                            // Each field's value comes from getExtendField with the setting's
                            // type, empty when it returns null.
                            value = details.getExtendField(it.type) ?: ""
                        }
                    )
                }
            }
            binding.llOtherInfoContainer.visibility = if (otherInfoList.size > 0) View.VISIBLE else View.GONE
            otherInfoAdapter.setNewData(otherInfoList)

            contactAdapter.setNewData(details.contacts)

            // Shown only with at least one attachment, though the title setting and the file list
            // are bound either way.
            binding.customAttachFile.visibility = if ((details.attachFiles?.size ?: 0) > 0) View.VISIBLE else View.GONE
            binding.customAttachFile.setAttachFileSettings(displayConfig.uploadAttachFileTitle)
            binding.customAttachFile.bindFiles(context2, details.attachFiles)
        }
    }

    /**
     * Opens the approval flow dialog only when flow nodes exist. businessType is 12 for orders
     * with an origin id and 3 otherwise, and isVettingDetails is true only for fromType 1.
     */
    override fun onOtherInfoTypeSevenClick() {
        super.onOtherInfoTypeSevenClick()
        val nodeEntities = orderDetails?.orderApprovalFlowNodeInfos ?: ArrayList()
        if (nodeEntities.size > 0) {
            val sendVettingParams = SendVettingParams(orderDetails?.id)
            sendVettingParams.businessType = if (hasOriginOrder()) 12 else 3
            sendVettingParams.isVettingDetails = fromType == 1
            VettingFlowDialog(context2, sendVettingParams).initVetting(VettingFlowBean(fromType, orderDetails))
        }
    }

    /**
     * Exactly one confirmation skips the picker and requests its details directly; any other
     * count, including zero, goes to the picker.
     */
    override fun onConfirmationResult(confirmationResult: FlightConfirmationResult?) {
        val confirmationSheetInfos = confirmationResult?.confirmationSheetInfos ?: ArrayList<FlightConfirmationItemEntity>()
        if (confirmationSheetInfos.size == 1) {
            presenter.getConfirmationDetails(orderDetails?.id, confirmationSheetInfos[0])
        } else {
            FlightConfirmationSelectDialog(context2) { selectConfirmation(this, it as FlightConfirmationItemEntity) }
                .showWith(confirmationSheetInfos)
        }
    }

    override fun onOrderInfoTypeOneClick() {
        // Pay infos are built from the loaded order, so the dialog gets null before loading.
        PayInfoDetailsDialog(context2).showWithPayInfo(orderDetails?.buildPayInfos())
    }

    override fun showReimbursementVoucher(reimbursementVoucherResult: FlightReimbursementVoucherResult?) {
        // Passes the order id and the presenter's result to the dialog, then shows it with 6.
        FlightReimbursementVoucherDialog(context2).setOrderNo(orderDetails?.id)
            .setResult(reimbursementVoucherResult).showVoucher(6)
    }

    /**
     * Opens the rank dialog only when a violation result exists, wrapping it in a one-element list
     * and passing reasonCode as the reason.
     */
    override fun onOtherInfoTypeEightClick() {
        super.onOtherInfoTypeEightClick()
        if (orderDetails?.orderDetailViolateRankResult != null) {
            OrderTravelRankDialog(context2, StringUtils.singletonList(orderDetails?.orderDetailViolateRankResult))
                .showWithReason(orderDetails?.reasonCode)
        }
    }

    /**
     * The extras must be read before onRefresh so the first request carries the intent's order id
     * and fromType.
     */
    override fun initData() {
        orderId = IntentExtras.getString(intent, "orderID")
        fromType = IntentExtras.getInt(intent, "fromType", 0)
        onRefresh()
    }

    /**
     * Every event message, including the one posted after a successful cancel, reloads the order.
     */
    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        onRefresh()
    }

    /**
     * Rapid taps return before dispatch. Pass and reject open the same dialog type with action 1
     * or 0, and its String result goes to the matching companion submit helper. Cancel asks for
     * confirmation and cancels from the left button. Invoice opens an order detail of type -15
     * with the order id and 6.
     */
    override fun onClick(v: View?) {
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        when (v?.id) {
            com.module.unit.melvelin.R.id.tv_vetting_pass -> {
                VettingHandleDialog(context2) { submitVettingPass(this, it as String) }
                    .initActionType(1)
            }

            com.module.unit.melvelin.R.id.tv_vetting_reject -> {
                VettingHandleDialog(context2) { submitVettingReject(this, it as String) }
                    .initActionType(0)
            }

            com.module.unit.melvelin.R.id.tv_cancel_order -> {
                AlertDialog2(context2, R.string.AreYouSureToCancelTheOrder).setLeftCallback { cancelOrder(this) }.build()
            }

            com.module.unit.melvelin.R.id.tv_invoice -> {
                OrderNavigator.openOrderDetail(-15, orderDetails?.id, 6)
            }
        }
    }

    override fun onRefresh() {
        // The spinner is cleared before the request is sent, so it does not stay up while the
        // response is pending.
        binding.refreshLayout.isRefreshing = false
        presenter.getOrderDetail(orderId, fromType)
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    override fun openDownloadUrl(downLoadUrl: String?) {
        // Receives the policy URL requested by submitPolicy and opens it through
        // AndroidUtils.openUrl.
        AndroidUtils.openUrl(context2, downLoadUrl)
    }

    /**
     * Builds an OrderConfirmInfoEntity from the order id and the chosen sheet's id, name and file
     * URL, serializes it to JSON, and passes it with business type 6 to OrderConfirmActivity.
     */
    override fun openConfirmation(confirmationResult: FlightConfirmationDetailsEntity?) {
        val intent = Intent(context2, OrderConfirmActivity::class.java)
        val orderConfirmInfoEntity = OrderConfirmInfoEntity(orderDetails?.id)
        orderConfirmInfoEntity.confirmId = confirmationResult?.confirmationSheetInfoId
        orderConfirmInfoEntity.name = confirmationResult?.name
        orderConfirmInfoEntity.fileUrl = confirmationResult?.url
        intent.putExtra("businessType", 6)
        intent.putExtra("confirmInfo", JsonUtil.toJson3(orderConfirmInfoEntity))
        startActivity(intent)
    }

    /**
     * True only for a non-empty originOrderID, so false before loading. It switches the order
     * type, dialog titles, approval business type and change-info visibility.
     */
    private fun hasOriginOrder(): Boolean {
        return StringUtils.isNotEmpty(orderDetails?.originOrderID)
    }

    /**
     * Travel type of the loaded order, 0 before loading; change, refund, invoice and
     * display-config lookups read it at call time.
     */
    private val travelType: Int
        get() = orderDetails?.travelType ?: 0
}
