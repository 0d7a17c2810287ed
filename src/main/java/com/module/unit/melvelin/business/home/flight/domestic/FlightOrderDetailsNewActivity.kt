/*
 * Loads one flight order through FlightOrderDetailsPresenter and renders it as a detail screen
 * with status, prices, flight segments, passengers and info lists, plus action buttons that open
 * follow-up screens or dialogs. initData reads the order ID and fromType from the intent and calls
 * onRefresh, which asks the presenter for the order; the presenter answers through callbacks such
 * as onOrderDetails, onConfirmationResult and onVettingPriceChecked. initEvent must run first: it
 * hides the optional sections and wires their click listeners, and onOrderDetails later decides
 * which sections are visible. The last loaded order is kept in orderDetails and read by every
 * later click handler, so taps before the first load see null fields. Any event-bus message
 * delivered here triggers a full reload.
 */
package com.module.unit.melvelin.business.home.flight.domestic

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.confirm.OrderConfirmInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationDetailsEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationResult
import com.base.app.core.model.entity.flight.domestic.FlightOrderDetails
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity
import com.base.app.core.model.entity.flight.domestic.FlightReimbursementVoucherResult
import com.base.app.core.model.entity.flight.refundChange.OnlineTripInitResult
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.order.ButtonInfoEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.model.entity.vetting.CheckVettingPriceResult
import com.base.app.core.model.entity.vetting.VettingFlowBean
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.model.params.VettingParams
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.hs.net.data.MarkInvoiceBean
import com.custom.extensions.setThrottledClickListener
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderDetailsActivity
import com.module.unit.melvelin.business.common.order.OrderConfirmActivity
import com.module.unit.melvelin.business.home.flight.OnlineFlightActivity
import com.module.unit.melvelin.business.home.flight.adapter.PsgOrderNewAdapter
import com.module.unit.melvelin.business.home.flight.change.FlightChangeStep1Activity
import com.module.unit.melvelin.business.home.flight.refund.FlightRefundStep1Activity
import com.module.unit.melvelin.databinding.ActyFlightOrderDetailsNewBinding
import com.module.unit.melvelin.dialog.home.flight.FlightConfirmationSelectDialog
import com.module.unit.melvelin.dialog.home.flight.FlightPolicySelectDialog
import com.module.unit.melvelin.dialog.home.flight.FlightReimbursementVoucherDialog
import com.module.unit.melvelin.dialog.home.flight.PriceDetailsDialog
import com.module.unit.melvelin.dialog.home.flight.book.FlightCabinRuleDialog
import com.module.unit.melvelin.dialog.home.order.OrderTravelRankDialog
import com.module.unit.melvelin.dialog.home.order.PayInfoDetailsDialog
import com.module.unit.melvelin.dialog.vetting.VettingDialog
import com.module.unit.melvelin.dialog.vetting.VettingFlowDialog
import com.module.unit.melvelin.dialog.vetting.VettingHandleDialog
import com.module.unit.melvelin.mvp.presenter.flight.domestic.FlightOrderDetailsPresenter
import app.util.ResourceHelper
import app.util.StringUtils
import flight.FlightConfirmationCallback
import app.dialog.AlertDialog2
import event.EventMessage
import com.lib.app.core.tool.event.XEventBus as EventBus2
import app.flight.ui.FlightViewFactory
import router.OrderNavigator
import app.navigation.AppNavigator
import app.router.business.BusinessRouter
import app.richtext.StarRatingViews
import app.richtext.TextSpanFactory
import app.theme.ColorTokens

/**
 * 国内机票订单详情
 */
@Route(path = "/flight/orderdetails")
class FlightOrderDetailsNewActivity : BaseOrderDetailsActivity<ActyFlightOrderDetailsNewBinding, FlightOrderDetailsPresenter>(R.layout.acty_flight_order_details_new), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, FlightConfirmationCallback {

    // 订单ID
    var orderId = ""

    // 订单详情
    var orderDetails: FlightOrderDetails? = null

    // 详情类型 0普通明细 1审批明细
    var fromType = 0

    // 旅客列表
    private val passengerTitleView by lazyView<TextView>(R.id.tv_passenger_title)
    /**
     * Set up lazily by the first access of passengerAdapter below, which also sets its layout
     * manager and adapter.
     */
    private val passengerRecyclerView by lazyView<RecyclerView>(R.id.rv_passenger)
    /**
     * Built on first access, which happens in onOrderDetails. Building it also sets the passenger
     * section title and wires the RecyclerView, so that setup runs once, on the first successful
     * load, not at creation.
     */
    val passengerAdapter by lazy {
        val adapter = PsgOrderNewAdapter(arrayListOf()).also {
            it.setBusinessType(1)
            // Child clicks are dispatched by view ID; a null item, such as one from an
            // out-of-range position cast to a nullable type, leads to no navigation on the
            // container branch.
            it.setOnItemChildClickListener { adapter, view, position ->
                if (!ClickDebouncer.isRapidClick()) {
                    // Nullable cast so a missing item does not throw; the branches below deal with
                    // null themselves.
                    val item = adapter.getItem(position) as FlightPassengerEntity?
                    when (view.id) {
                        R.id.ll_container -> {
                            // Opens passenger details only once an order has loaded, because
                            // travelType and the order type are read from orderDetails.
                            item?.takeIf { orderDetails != null }?.let {
                                val bean = OrderPsgDetailsBean().apply {
                                    // The qualified this is needed because inside apply the
                                    // receiver is the OrderPsgDetailsBean, whose own travelType
                                    // would be shadowed.
                                    travelType = this@FlightOrderDetailsNewActivity.getTravelType()
                                    displayConfig = SettingManage.getInstance().getDisplayConfig(this@FlightOrderDetailsNewActivity.getTravelType(), getOrderType())
                                    setOrderPsgDetails(it)
                                }
                                BusinessRouter.openOrderPassengerDetails(context, getOrderType(), bean)
                            }
                        }

                        // 电子保单
                        R.id.tv_electronic_policy -> {
                            // The dialog lists the passenger's insurances, and the chosen policy
                            // name plus the order ID go to the presenter to fetch a download URL.
                            FlightPolicySelectDialog(context) { policyName ->
                                presenter.getInsurancePolicyDownloadUrl(orderDetails?.id, policyName)
                            }.showPolicies(item?.insurances)
                        }
                    }
                }
            }
        }
        // 初始化 RecyclerView
        passengerTitleView.setText(ResourceHelper.getAppString(com.base.app.core.R.string.PassengerFlight))
        // Nested scrolling is turned off because this list sits inside the page's own scrolling
        // layout and should scroll with it, not on its own.
        passengerRecyclerView.layoutManager = LinearLayoutManager(context)
        passengerRecyclerView.isNestedScrollingEnabled = false
        passengerRecyclerView.setAdapter(adapter)

        // The lazy block returns the configured adapter as the value of passengerAdapter.
        adapter
    }

    // 是否改签订单
    private fun isChangeOrder() = StringUtils.isNotEmpty(orderDetails?.originBookingID)

    // 订单类型
    override fun getOrderType(): Int {
        // A non-empty originBookingID marks a change order, giving 13, and every other order gives
        // 1. This value feeds the display config, the pay center, the price-dialog title and the
        // original-order link.
        return if (isChangeOrder()) 13 else 1
    }

    override fun getOrderNo(): String {
        // Empty string until an order has loaded.
        return orderDetails?.id ?: ""
    }

    override fun createPresenter(): FlightOrderDetailsPresenter = FlightOrderDetailsPresenter()

    override fun createBinding(): ActyFlightOrderDetailsNewBinding = ActyFlightOrderDetailsNewBinding.inflate(layoutInflater)

    /**
     * Falls back to 0 before the order has loaded or when it has no travel type.
     */
    fun getTravelType(): Int = orderDetails?.travelType ?: 0

    /**
     * Runs the first load: the intent extras must be read before onRefresh, because onRefresh
     * sends orderId and fromType to the presenter.
     */
    override fun initData() {
        orderId = IntentExtras.getString(intent, "orderID")
        // 0 means the normal order view and 1 means the approval view, with 0 used when the extra
        // is missing.
        fromType = IntentExtras.getInt(intent, "fromType", 0)
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        // Pull-to-refresh calls onRefresh through this activity, which implements
        // SwipeRefreshLayout.OnRefreshListener.
        binding.refreshLayout.run {
            setOnRefreshListener(this@FlightOrderDetailsNewActivity)
            setColorSchemeResources(com.custom.widget.R.color.red_0)
            setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
            setSize(SwipeRefreshLayout.DEFAULT)
        }

        // Placeholder title; onOrderDetails replaces it with one prefixed by the trip type.
        binding.topBarContainer.setTitle(ResourceHelper.getAppString(com.base.app.core.R.string.OrderDetails))

        // 审批
        binding.tvVettingPass.setOnClickListener(this)
        // These four buttons share onClick, which tells them apart by view ID.
        binding.tvVettingReject.setOnClickListener(this)

        // 撤单
        binding.tvCancelOrder.setOnClickListener(this)

        // 开票
        binding.tvInvoice.setOnClickListener(this)

        // 审批按钮
        binding.llVettingBtn.visibility = View.GONE
        // 订单按钮
        binding.llOrderBtn.visibility = View.GONE
        // 改签|退票|在线值机按钮
        binding.llOperationContainer.visibility = View.GONE
        // An empty listener makes the container clickable, so taps on its empty space are handled
        // here and do not reach the views underneath.
        binding.llOperationContainer.setOnClickListener { }

        // 授权单号和出差申请单号
        binding.customOrderApplyCode.visibility = View.GONE

        // 改签
        binding.tvChange.setOnClickListener {
            // Debounced so a double tap does not start two change screens; the order ID may be
            // null if nothing has loaded yet.
            ClickDebouncer.checkRapidClick {
                val intent = Intent(context, FlightChangeStep1Activity::class.java).also {
                    it.putExtra("travelType", getTravelType())
                    it.putExtra("orderID", orderDetails?.id)
                }
                startActivity(intent)
            }
        }

        // 退票
        binding.tvRefund.setOnClickListener {
            // Same extras as the change flow: travel type and order ID.
            ClickDebouncer.checkRapidClick {
                val intent = Intent(context, FlightRefundStep1Activity::class.java).also {
                    it.putExtra("travelType", getTravelType())
                    it.putExtra("orderID", orderDetails?.id)
                }
                startActivity(intent)
            }
        }

        // 在线值机
        binding.tvOnlineFlight.setOnClickListener {
            // The whole order is serialized into the intent as JSON through OnlineTripInitResult,
            // so the check-in screen gets a snapshot taken at tap time.
            ClickDebouncer.checkRapidClick {
                val intent = Intent(context, OnlineFlightActivity::class.java).also {
                    it.putExtra("orderID", orderDetails?.id)
                    it.putExtra("onlineTripInfo", JsonUtil.toJson3(OnlineTripInitResult(orderDetails)))
                }
                startActivity(intent)
            }
        }

        // 行程航班列表
        binding.llFlightContainer.visibility = View.GONE
        // Cleared here and again on each load so segment views are never stacked twice.
        binding.llFlightView.removeAllViews()

        // 舱位限制规则
        binding.llTicketRestrictionsRule.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // Passes the order's cabin rule info, which is null before the first load.
                FlightCabinRuleDialog(context, orderDetails?.cabinRuleInfo).build()
            }
        }

        // 去支付按钮
        binding.tvToPay.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // Uses the same order type that getOrderType derives, so change orders go to
                // payment under their own type.
                AppNavigator.openPayCenterWithOrder(getOrderType(), orderDetails?.id)
            }
        }

        // LXD 奖励相关
        binding.clLxd.visibility = View.GONE

        // 费用明细
        binding.llPriceDetails.setOnClickListener {
            // Does nothing until an order has loaded. The dialog title shows change details for
            // change orders and price details otherwise.
            ClickDebouncer.checkRapidClick {
                orderDetails?.let {
                    PriceDetailsDialog(context, ResourceHelper.getAppString(if (isChangeOrder()) com.base.app.core.R.string.ChangeDetails else com.base.app.core.R.string.PriceDetails)).showOrderPrice(it.chargeInfo)
                }
            }
        }

        // 复制单号
        binding.llCopyOrderNo.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // Copies travelID, which is also the number shown in tvOrderNo, not the internal
                // id.
                TravelUtils.copyToClipboard(orderDetails?.travelID)
            }
        }

        // 原订单点击
        binding.llOriginOrderSkip.visibility = View.GONE
        // Hidden at start; onOrderDetails shows it only for change orders opened from the normal
        // order view.
        binding.llOriginOrderSkip.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // Checked again at tap time because orderDetails may have been replaced by a
                // refresh since the view was shown.
                if (isChangeOrder()) {
                    OrderNavigator.openOrderDetail(getOrderType(), orderDetails?.originBookingID)
                }
            }
        }

        // 出票文件查看
        binding.tvConfirmNumber.visibility = View.GONE
        // The presenter's reply comes back through onConfirmationResult.
        binding.tvConfirmNumber.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                presenter.getConfirmationList(orderDetails?.id)
            }
        }
        // 报销凭证下载
        binding.tvReimbursementVoucher.visibility = View.GONE
        binding.tvReimbursementVoucher.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // The reply comes back through onReimbursementVoucher.
                presenter.getReimbursementVoucherList(orderDetails?.id)
            }
        }

        // 去开票
        binding.tvGoInvoice.setThrottledClickListener {
            // Builds the invoice request from getID(), or an empty string before load, and the
            // current travel type.
            presenter.checkOrderGoInvoice(MarkInvoiceBean(1).apply {
                id = orderDetails?.getID() ?: ""
                travelType = this@FlightOrderDetailsNewActivity.getTravelType()
            })
        }
    }

    /**
     * Applies a freshly loaded order to every section. The order is stored first because
     * getOrderType, isChangeOrder and later click handlers read orderDetails. A null result keeps
     * nothing rendered but still clears the stored order.
     */
    override fun onOrderDetails(details: FlightOrderDetails?) {
        orderDetails = details
        details?.let {
            // Looked up per travel type and order type, so change orders can show different
            // fields, such as the change reason, than normal bookings.
            val displayConfig = SettingManage.getInstance().getDisplayConfig(it.travelType, getOrderType())
            // 详情来源普通明细
            val fromOrderDetails = (fromType == 0)
            // 展示审批
            val displayVetting = fromType == 1 && it.vettingStatus == 1 && it.vettingHandleInfo != null

            // 标题
            binding.topBarContainer.setTitle(
                TravelUtils.getTripTypeWithName(it.travelType, ResourceHelper.getAppString(com.base.app.core.R.string.OrderDetails))
            )

            // 订单状态
            binding.ivOrderStatus.setImageResource(TravelUtils.getStatusIconLarge(it.getDisplayStatusValue()))
            // The state name comes straight from the server display fields, with the large icon
            // chosen from getDisplayStatusValue.
            binding.tvOrderState.text = it.displayStatusName

            // The leading slash separates the reason from the state name shown before it; the line
            // is hidden when displayStatusDesc is empty.
            binding.tvOrderCancelReason.text = "/" + ResourceHelper.formatLabelWithRes(com.base.app.core.R.string.Reason, it.displayStatusDesc)
            binding.tvOrderCancelReason.visibility = if (StringUtils.isNotEmpty(it.displayStatusDesc)) View.VISIBLE else View.GONE

            // 订单号
            binding.tvOrderNo.text = ResourceHelper.formatResWithString(com.base.app.core.R.string.OrderNumber_x, it.travelID)
            // The copy action only shows when there is a travel ID to copy.
            binding.llCopyOrderNo.visibility = if (StringUtils.isNotEmpty(it.travelID)) View.VISIBLE else View.GONE

            // 原订单按钮
            binding.llOriginOrderSkip.visibility = if (fromOrderDetails && isChangeOrder()) View.VISIBLE else View.GONE

            // 审批按钮-只有审批详情才显示
            binding.llVettingBtn.visibility = if (displayVetting) View.VISIBLE else View.GONE

            // 订单按钮
            val pageBtnInfo = it.pageBtnInfo ?: ButtonInfoEntity()
            // The approval bar and the order bar are exclusive. For example, fromType 1 with
            // vettingStatus 1 and a vettingHandleInfo shows approval buttons and hides order
            // buttons; every other case does the reverse.
            val displayOrderBtn = displayVetting // 审批详情-互斥明细详情
            // Even when this bar is visible, each of its buttons below has its own flag, and most
            // also require fromType 0.
            binding.llOrderBtn.visibility = if (displayOrderBtn) View.GONE else View.VISIBLE

            // 发票按钮
            binding.tvInvoice.visibility = if (fromOrderDetails && pageBtnInfo.isAllowInvoice) View.VISIBLE else View.GONE
            // 去开票按钮
            binding.tvGoInvoice.visibility = if (fromOrderDetails && pageBtnInfo.isAllowInvoiceByOrder) View.VISIBLE else View.GONE
            // 撤单
            binding.tvCancelOrder.visibility = if (fromOrderDetails && pageBtnInfo.isAllowCancel) View.VISIBLE else View.GONE
            // 订单出票文件查看
            binding.tvConfirmNumber.visibility = if (pageBtnInfo.isCanLookConfirmation) View.VISIBLE else View.GONE
            // 订单报销凭证
            binding.tvReimbursementVoucher.visibility = if (pageBtnInfo.isCanLookReimbursementVoucher) View.VISIBLE else View.GONE

            // 去支付
            val displayToPay = fromOrderDetails && pageBtnInfo.isAllowPay
            // The pay button takes room in the price row, so the row layout below switches with
            // it.
            binding.tvToPay.visibility = if (displayToPay) View.VISIBLE else View.GONE
            // With pay shown, the price block stacks vertically and the total wraps its content.
            // Without it, the row is horizontal and the total gets width 0 with weight 1 so it
            // fills the remaining space.
            binding.llPriceContainer.orientation = if (displayToPay) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            // The params may be null if the view has no LinearLayout params yet, in which case
            // nothing is changed.
            val layoutParams = binding.llTotalPrice.layoutParams as LinearLayout.LayoutParams?
            layoutParams?.let {
                it.width = if (displayToPay) LinearLayout.LayoutParams.WRAP_CONTENT else 0
                it.weight = if (displayToPay) 0.0F else 1.0F
            }
            // Assigning the params back makes the view apply the changed width and weight.
            binding.llTotalPrice.layoutParams = layoutParams
            // 合计价格
            val totalPrice = it.getChargeInfo()?.getTotalPrice() ?: 0.0
            val displayTotalPrice = it.getChargeInfo()?.isDisplayAmount ?: false
            binding.tvTotalPrice.text = TravelUtils.formatPrice(totalPrice)
            binding.tvTotalPrice.visibility = if (displayTotalPrice) View.VISIBLE else View.GONE
            // When the amount is hidden, the label changes to the pending-approval wording
            // instead.
            binding.tvPriceTitle.text = ResourceHelper.getAppString(if (displayTotalPrice) com.base.app.core.R.string.TotalAmount else com.base.app.core.R.string.TotalAmountPendingApproval)
            // 是否存在未出票金额
            val unissuedTicketPrice = it.getChargeInfo()?.getUnIssuedPriceInfo()?.getTotalPrice() ?: 0.0
            binding.tvUnissuedPrice.visibility = if (unissuedTicketPrice > 0) View.VISIBLE else View.GONE
            // The amount is shown negated. For example, an unissued total of 200.0 is formatted
            // from -200.0 and wrapped in parentheses after the label.
            binding.tvUnissuedPrice.text = StringUtils.concatNonEmpty("(", ResourceHelper.getAppString(com.base.app.core.R.string.UnissuedTicketAmount), ":", TravelUtils.formatPrice(-unissuedTicketPrice), ")")

            // LXD 奖励说明
            val lxdDesc = it.getChargeInfo()?.lxdRewardDesc
            // The description and its badge image are rebuilt on every load; the section is hidden
            // when the description is empty.
            binding.clLxd.visibility = if (StringUtils.isNotEmpty(lxdDesc)) View.VISIBLE else View.GONE
            // 将视图绘制为图片并追加到文字后
            TextSpanFactory.newBuilder(lxdDesc ?: "").appendCenteredImage(context, UiUtils.drawViewToBitmap(StarRatingViews.createWarningBadge(context))).applyTo(binding.tvLxd)
            // Tapping the reward text asks the presenter for the reward rule.
            binding.tvLxd.setOnClickListener {
                presenter.getLxdRule()
            }

            // 混合支付
            binding.tvMixedPayment.visibility = if (it.isExceedStandardPay) View.VISIBLE else View.GONE
            // Both amounts are formatted once for the sentence and again to find and color the
            // same substrings red in the text.
            val mixedPayText = ResourceHelper.formatResWithTwoStrings(com.base.app.core.R.string.CompanyAndPersonalPayment_1_x_x, TravelUtils.formatPrice(it.companyPayPrice), TravelUtils.formatPrice(it.exceedStandardPayPrice))
            TextSpanFactory.newBuilder().appendText(mixedPayText).applyColorId(TravelUtils.formatPrice(it.companyPayPrice), ColorTokens.getRedDeep())
                .applyColorId(TravelUtils.formatPrice(it.exceedStandardPayPrice), ColorTokens.getRedDeep())
                .applyTo(binding.tvMixedPayment)

            // 温馨提示
            val remindEntity = it.bookRemind
            // Captured by the click listener below, so a tap uses the list from the latest load.
            val remindList = remindEntity?.remindList ?: arrayListOf()
            // 有温馨提示才显示
            binding.llTipContainer.visibility = if (remindList.size > 0) View.VISIBLE else View.GONE
            // The short summary line is shown inline; the full list opens in a bottom dialog on
            // tap.
            binding.tvTip.text = remindEntity?.remindItemStr ?: ""
            binding.llTipContainer.setOnClickListener {
                // Guards the tap as well, so a hidden container with an empty list never opens an
                // empty dialog.
                if (remindList.size > 0) {
                    ClickDebouncer.checkRapidClick {
                        // A copy of the list is passed to the dialog, and the title depends on
                        // whether this is a change order.
                        RemindBottomNewDialog(context).withTitle(ResourceHelper.getAppString(if (isChangeOrder()) com.base.app.core.R.string.RequiredReadingForChange else com.base.app.core.R.string.RequiredReadingForBook)).showReminders(StringUtils.copyList(remindList))
                    }
                }
            }

            // 订单航班内容区域显示
            binding.llFlightContainer.visibility = View.VISIBLE
            // Old segment views are removed first so a refresh does not append a second set.
            binding.llFlightView.removeAllViews()
            // A null or empty segment list leaves the flight area visible but empty.
            val segments = it.segments
            segments?.let { items ->
                if (items.size > 0) {
                    // The route type together with the 1-based position picks each segment's
                    // label, for example positions 1 and 2 for a two-segment trip.
                    val routeType = it.routeType // 航程类型
                    for ((index, item) in items.withIndex()) {
                        // index + 1 turns the 0-based loop index into a 1-based segment number.
                        val segmentTypeText = TravelUtils.getSegmentTypeText(routeType, index + 1) // 根据索引计算段落类型
                        // Each segment view gets its label, the segment, its index and its lowest
                        // price.
                        val flightView = FlightViewFactory.createOrderDetailsView(
                            context,
                            segmentTypeText,
                            item,
                            index,
                            item.getLowestPrice()
                        )
                        // Views are added in list order, so segment order on screen follows the
                        // server list.
                        binding.llFlightView.addView(flightView)
                    }
                }
            }

            // 改签退票操作在线值机
            val displayOperation = pageBtnInfo.isCanChange || pageBtnInfo.isCanRefund || pageBtnInfo.isCanCheckInOnline
            // The shared operation bar shows if at least one of change, refund or online check-in
            // is allowed; each button then follows its own flag.
            binding.llOperationContainer.visibility = if (displayOperation) View.VISIBLE else View.GONE
            // 改签
            binding.tvChange.visibility = if (pageBtnInfo.isCanChange) View.VISIBLE else View.GONE
            // 退票
            binding.tvRefund.visibility = if (pageBtnInfo.isCanRefund) View.VISIBLE else View.GONE
            // 在线值机
            binding.tvOnlineFlight.visibility = if (pageBtnInfo.isCanCheckInOnline) View.VISIBLE else View.GONE

            // 乘机人
            passengerAdapter.setDisplayTicketNo(displayConfig.isDisplayTicketNo)
            // Replaces the whole passenger list on every load, after the ticket-number flag from
            // the display config is set.
            passengerAdapter.setNewData(it.passengers)

            // 改签信息
            val changeOrderInfoList = ArrayList<OrderCellInfoEntity>()
            // 改签类型
            changeOrderInfoList.add(OrderCellInfoEntity(1).apply {
                title = ResourceHelper.getAppString(com.base.app.core.R.string.TheRescheduleType)
                // A change type of 0 is shown as voluntary and any other value as involuntary.
                value = ResourceHelper.getAppString(if (it.getChangeType() == 0) com.base.app.core.R.string.VoluntaryReschedule else com.base.app.core.R.string.InvoluntaryReschedule)
            })
            // 展示改签原因
            if (displayConfig.isDisplayChangeReason) {
                // The reason row is added only when the display config asks for it.
                changeOrderInfoList.add(OrderCellInfoEntity(2).apply {
                    title = ResourceHelper.getAppString(com.base.app.core.R.string.ReschedulingReason)
                    // The reason comes from the order's getChangeReason.
                    value = it.getChangeReason()
                })
            }
            // The list is built for every order, but its container is shown only for change
            // orders.
            binding.llChangeOrderInfoContainer.visibility = if (isChangeOrder()) View.VISIBLE else View.GONE
            // The adapter gets the list even when its container is hidden.
            changeOrderAdapter.setNewData(changeOrderInfoList)

            // 订单信息
            val orderInfoList = ArrayList<OrderCellInfoEntity>()
            // Payment row: the arrow shows only when isPayInfo says pay details exist;
            // onOrderInfoTypeOneClick opens them.
            orderInfoList.add(OrderCellInfoEntity(1).apply {
                title = ResourceHelper.getAppString(com.base.app.core.R.string.PaymentWay)
                value = TravelUtils.getPaymentTypeName(it.payType)
                isDisplayArrow = it.isPayInfo()
            })
            orderInfoList.add(OrderCellInfoEntity(2).apply {
                title = ResourceHelper.getAppString(com.base.app.core.R.string.OrderDateBookTime)
                // The booking time is shown as the server string, without formatting.
                value = it.orderDate
            })

            // Always visible in practice, because the two rows above are always added.
            binding.llOrderInfoContainer.visibility = if (orderInfoList.size > 0) View.VISIBLE else View.GONE
            orderInfoAdapter.setNewData(orderInfoList)

            // 显示授权单
            binding.customOrderApplyCode.visibility = if (displayConfig.isDisplayAuthorizationCode) View.VISIBLE else View.GONE
            // The last argument tells the view whether this is the approval view.
            binding.customOrderApplyCode.bind(it.authorizationCode, it.isAllowJumpTripApplicationForm, fromType == 1)

            // 其他信息
            val otherInfoList = ArrayList<OrderCellInfoEntity>()
            // Rows below are optional and each depends on either the display config or the order's
            // own data, so the list may end up empty.
            if (displayConfig.isDisplayPurpose) {
                otherInfoList.add(OrderCellInfoEntity(6).apply {
                    title = ResourceHelper.getAppString(com.base.app.core.R.string.TravelPurpose)
                    value = it.purpose
                })
            }
            // A missing flow list counts as empty, and the approval row is added only when at
            // least one node exists.
            val flowList = it.orderApprovalFlowNodeInfos ?: arrayListOf()
            if (flowList.size > 0) {
                otherInfoList.add(OrderCellInfoEntity(7).apply {
                    title = ResourceHelper.getAppString(com.base.app.core.R.string.ApprovalInformation)
                    value = it.getVettingStatusDesc()
                    // The arrow marks the row as tappable; onOtherInfoTypeSevenClick opens the
                    // flow dialog.
                    isDisplayArrow = true
                })
            }
            // The violation row is added only when a reason code exists.
            if (StringUtils.isNotEmpty(it.reasonCode)) {
                otherInfoList.add(OrderCellInfoEntity(8).apply {
                    title = ResourceHelper.getAppString(com.base.app.core.R.string.ViolationOfRank)
                    value = it.reasonCode
                    // The arrow shows only when the order has at least one violation result; null
                    // counts as 0.
                    isDisplayArrow = it.violateRankResults?.size ?: 0 > 0
                })
            }
            if (displayConfig.isDisplayCustomItem) {
                // The title comes from the display config, not from string resources, and the
                // value is empty when the order has no custom item.
                otherInfoList.add(OrderCellInfoEntity(9).apply {
                    title = displayConfig.customItemTitle
                    value = it.customItem?.name ?: ""
                })
            }
            // Each configured extension field becomes one row with type -1, in config order.
            val otherExtendFieldList = displayConfig.orderExtendFields?.extendFieldSettingsList ?: arrayListOf()
            if (otherExtendFieldList.size > 0) {
                otherExtendFieldList.forEach { item ->
                    otherInfoList.add(OrderCellInfoEntity(-1).apply {
                        title = item.extendFieldName
                        // The value is looked up by the field's type and shown as empty when the
                        // order has none.
                        value = it.getExtendField(item.type) ?: ""
                    })
                }
            }

            // The section is hidden when no optional row was added.
            binding.llOtherInfoContainer.visibility = if (otherInfoList.size > 0) View.VISIBLE else View.GONE
            otherInfoAdapter.setNewData(otherInfoList)

            // 联系人
            contactAdapter.setNewData(it.contacts)

            // 附件文件
            binding.customAttachFile.visibility = if (it.attachFiles != null && it.attachFiles.size > 0) View.VISIBLE else View.GONE
            // The section title comes from the display config; the files are then bound even when
            // the section is hidden.
            binding.customAttachFile.setAttachFileSettings(displayConfig.uploadAttachFileTitle)
            binding.customAttachFile.bindFiles(context, it.attachFiles)
        }
    }

    /**
     * Builds the payment info from the current order; before any load this passes null.
     */
    override fun onOrderInfoTypeOneClick() {
        PayInfoDetailsDialog(context).showWithPayInfo(orderDetails?.buildPayInfos())
    }

    // 其它信息详情点击
    override fun onOtherInfoTypeSevenClick() {
        // The parent handler runs first, then the approval flow dialog opens only when the order
        // has flow nodes.
        super.onOtherInfoTypeSevenClick()
        // 审批信息
        val flowList = orderDetails?.orderApprovalFlowNodeInfos ?: arrayListOf()
        if (flowList.size > 0) {
            val sendBody = SendVettingParams(orderDetails?.id).apply {
                // Change orders use business type 10 and normal orders use 2, and the
                // approval-view flag follows fromType.
                businessType = if (isChangeOrder()) 10 else 2
                isVettingDetails = fromType == 1
            }
            // The dialog gets both the request body and the fromType and order snapshot.
            VettingFlowDialog(context, sendBody).initVetting(VettingFlowBean(fromType, orderDetails))
        }
    }

    // 违背差标
    override fun onOtherInfoTypeEightClick() {
        // The parent handler runs first; the rank dialog opens only when there are violation
        // results and shows the reason code with them.
        super.onOtherInfoTypeEightClick()
        // 违背差标信息
        val rankList = orderDetails?.violateRankResults ?: arrayListOf()
        if (rankList.size > 0) {
            OrderTravelRankDialog(context, rankList).showWithReason(orderDetails?.reasonCode)
        }
    }

    override fun onReimbursementVoucher(reimbursementVoucherResult: FlightReimbursementVoucherResult?) {
        // The dialog gets the order ID and the presenter's result, then is shown with mode 1.
        FlightReimbursementVoucherDialog(context).setOrderNo(orderDetails?.id).setResult(reimbursementVoucherResult).showVoucher(1)
    }

    /**
     * With exactly one sheet its details are requested at once. With zero or several, a selection
     * dialog is shown, so an empty result opens a dialog with nothing to choose.
     */
    override fun onConfirmationResult(confirmationResult: FlightConfirmationResult?) {
        val confirmationSheetInfos = confirmationResult?.confirmationSheetInfos ?: arrayListOf()
        if (confirmationSheetInfos.size == 1) {
            presenter.getConfirmationDetails(orderDetails?.id, confirmationSheetInfos[0])
        } else {
            FlightConfirmationSelectDialog(context) { confirmation ->
                presenter.getConfirmationDetails(orderDetails?.id, confirmation)
            }.showWith(confirmationSheetInfos)
        }
    }

    /**
     * Packs the chosen sheet's ID, name and file URL into an OrderConfirmInfoEntity and passes it
     * as JSON to OrderConfirmActivity with business type 1.
     */
    override fun onConfirmationDetails(confirmationResult: FlightConfirmationDetailsEntity?) {
        OrderConfirmInfoEntity(orderDetails?.id).also {
            it.confirmId = confirmationResult?.confirmationSheetInfoId
            it.name = confirmationResult?.name
            it.fileUrl = confirmationResult?.url
        }.let {
            val intent = Intent(context, OrderConfirmActivity::class.java)
            intent.putExtra("businessType", 1)
            intent.putExtra("confirmInfo", JsonUtil.toJson3(it))
            startActivity(intent)
        }
    }

    /**
     * Both branches collect a memo and call vettingHandleOrder. When the check reports a price
     * change, changePriceKey is also copied into the params so the change can be accepted with the
     * approval.
     */
    override fun onVettingPriceChecked(vettingParams: VettingParams?, vettingResult: CheckVettingPriceResult?) {
        if (vettingResult != null && vettingResult.isChangePrice) {
            VettingDialog(context) { vettingMemo ->
                vettingParams?.vettingMemo = vettingMemo
                vettingParams?.changePriceKey = vettingResult.changePriceKey
                presenter.vettingHandleOrder(vettingParams)
            }.bind(vettingResult.changePriceContent, vettingResult.cabin).showForStatus(1)
        } else {
            // This branch also covers a null result; the dialog then gets null content and cabin.
            VettingDialog(context) { vettingMemo ->
                vettingParams?.vettingMemo = vettingMemo
                presenter.vettingHandleOrder(vettingParams)
            }.bind(vettingResult?.changePriceContent, vettingResult?.cabin).showForStatus(1)
        }
    }

    /**
     * Any EventMessage delivered here reloads the order, whatever its content.
     */
    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        onRefresh()
    }

    /**
     * Returning true opts this activity into the event bus, which is what lets onEventMessage
     * receive messages.
     */
    override fun isEventBusEnable(): Boolean = true

    /**
     * One debounced handler for the approve, reject, cancel and invoice buttons wired in
     * initEvent.
     */
    override fun onClick(v: View?) {
        if (!ClickDebouncer.isRapidClick()) {
            when (v?.id) {
                R.id.tv_vetting_pass -> {
                    // Approve sends action 1 with an empty memo to checkVettingOrder, while reject
                    // below collects its memo first and calls vettingHandleOrder directly with
                    // action 0.
                    presenter.checkVettingOrder(VettingParams(1, "", orderDetails))
                }

                R.id.tv_vetting_reject -> {
                    // The dialog's text input becomes the memo of the reject request.
                    VettingHandleDialog(context) {
                        presenter.vettingHandleOrder(VettingParams(0, it, orderDetails))
                    }.initActionType(0)
                }

                R.id.tv_cancel_order -> {
                    // The order is cancelled only after the user confirms through the left-side
                    // callback; the ID falls back to an empty string.
                    AlertDialog2(context, com.base.app.core.R.string.AreYouSureToCancelTheOrder).setLeftCallback {
                        presenter.cancelOrder(orderDetails?.id ?: "")
                    }.build()
                }

                R.id.tv_invoice -> {
                    // Opens the order detail route with code -15, the travel ID and 1.
                    OrderNavigator.openOrderDetail(-15, orderDetails?.travelID, 1)
                }
            }
        }
    }

    /**
     * The spinner is cleared at once rather than when data arrives, so the pull gesture never
     * stays in a loading state; new data arrives through onOrderDetails.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        presenter.getOrderDetail(orderId, fromType)
    }

    /**
     * Reports the result of order cancellation: success posts an empty EventMessage on the shared
     * bus so listeners reload, then shows the cancelled toast; failure only shows a toast.
     */
    override fun onLoadingChanged(isSuccess: Boolean) {
        if (isSuccess) {
            EventBus2.getDefault().post(EventMessage())
            ToastUtils.showResource(com.base.app.core.R.string.OrderCancelled)
        } else {
            ToastUtils.showResource(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    /**
     * Opens the given string with AndroidUtils.openUrl.
     */
    override fun showErrorMessage(downLoadUrl: String?) {
        AndroidUtils.openUrl(context, downLoadUrl)
    }
}
