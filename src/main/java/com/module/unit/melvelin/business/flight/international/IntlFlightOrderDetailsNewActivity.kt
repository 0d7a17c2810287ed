/*
 * Shows one international flight order and lets the user act on it. initData reads the order id
 * and entry source from the intent, and onRefresh asks the presenter for the order. The presenter
 * answers through getOrderDetailSuccess, which stores the result in details and rebuilds every
 * section. The click handlers, dialogs and menu builders all read that shared details, so before
 * the first load they pass null or empty ids. The entry source decides which actions appear: 1
 * shows the approve/reject row, and 0 shows the order buttons. Presenter callbacks and event-bus
 * messages lead back to a reload.
 */
package com.module.unit.melvelin.business.flight.international

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.OrderConfirmInfoEntity
import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationDetailsEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationResult
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderDetails
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertEditDialog
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.widget.approval.ApprovalFlowDialog
import com.module.unit.common.widget.dialog.flight.FlightCabinRuleNewDialog
import com.module.unit.common.widget.dialog.order.OrderTravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderDetailsNewActivity
import com.module.unit.melvelin.business.common.OrderConfirmActivity
import com.module.unit.melvelin.business.home.flight.adapter.PsgOrderNewAdapter
import com.module.unit.melvelin.business.flight.change.FlightChangeStep1Activity
import com.module.unit.melvelin.business.flight.refund.FlightRefundStep1Activity
import com.module.unit.melvelin.databinding.ActyIntlFlightOrderDetailsNewBinding
import com.module.unit.melvelin.dialog.PayInfoDetailsDialog
import com.module.unit.melvelin.dialog.flight.FlightConfirmationSelectDialog
import com.module.unit.melvelin.dialog.flight.FlightPolicySelectDialog
import com.module.unit.melvelin.dialog.flight.FlightPriceDetailsDialog
import com.module.unit.melvelin.mvp.contract.flight.intlFlight.IntlFlightOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.flight.intlFlight.IntlFlightOrderDetailsPresenter
import com.module.unit.melvelin.util.view.IntlFlightViewTools
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

/**
 * Acts as the view side of the order-details contract. The presenter calls the *Success methods,
 * and the class is also its own pull-to-refresh listener and the click listener for the cancel,
 * invoice and vetting buttons.
 */
class IntlFlightOrderDetailsNewActivity :
    BaseOrderDetailsNewActivity<ActyIntlFlightOrderDetailsNewBinding, IntlFlightOrderDetailsPresenter>(R.layout.acty_intl_flight_order_details_new),
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IntlFlightOrderDetailsContract.View {

    /**
     * 详情
     */
    var details: IntlFlightOrderDetails? = null

    /**
     * 入口来源（0 或 1）
     */
    private var fromType: Int = 0

    /**
     * Resolved through bindView on first use and configured inside passengerAdapter's also block.
     */
    private val tvPassengerTitle: TextView by bindView(this, R.id.tv_passenger_title)
    private val rvPassenger: RecyclerView by bindView(this, R.id.rv_passenger)
    /**
     * Lazy, so the adapter is created only on its first access, in getOrderDetailSuccess. That
     * first access also attaches it to rvPassenger and sets the section title, so the passenger
     * list has no adapter until an order has loaded.
     */
    private val passengerAdapter: PsgOrderNewAdapter by lazy {
        PsgOrderNewAdapter(mutableListOf()).apply {
            // Passes a fixed 6 to the adapter, independent of what getBusinessType() returns for
            // this order.
            setBusinessType(6)
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                // The item may be null, and each branch below deals with that.
                val item = adapter.getItem(position) as FlightPassengerEntity?
                when (view.id) {
                    R.id.ll_container -> {
                        // Opens passenger details only when both the tapped passenger and the
                        // loaded order exist.
                        if (item != null && details != null) {
                            // Reads the display config with the same travel-type and business-type
                            // keys that getOrderDetailSuccess uses.
                            val displayConfig = SettingManage.getInstance().getDisplayConfig(
                                this@IntlFlightOrderDetailsNewActivity.getTravelType(),
                                this@IntlFlightOrderDetailsNewActivity.getBusinessType()
                            )
                            val bean = OrderPassengerDetailsBean(item, displayConfig)
                            CRouterCenter.toOrderPassengerDetails(
                                this@IntlFlightOrderDetailsNewActivity.context as Activity,
                                this@IntlFlightOrderDetailsNewActivity.getBusinessType(),
                                bean
                            )
                        }
                    }
                    // Lets the user pick one of the passenger's insurances. The pick goes to the
                    // presenter together with the order id, and the resulting URL comes back
                    // through getInsurancePolicyDownloadUrlSuccess.
                    R.id.tv_electronic_policy -> FlightPolicySelectDialog(this@IntlFlightOrderDetailsNewActivity.context as Activity) {
                        mPresenter.getInsurancePolicyDownloadUrl(details?.id, it)
                    }.build(item?.insurances)
                }
            }
        }.also {
            tvPassengerTitle.setText(ResUtils.getStr(CoreR.string.PassengerFlight))
            rvPassenger.layoutManager = LinearLayoutManager(context)
            // Turns off nested scrolling so the list scrolls together with its parent and does not
            // scroll on its own.
            rvPassenger.isNestedScrollingEnabled = false
            rvPassenger.adapter = it
        }
    }

    /**
     * ID
     */
    private var orderId = ""

    override fun createBinding(): ActyIntlFlightOrderDetailsNewBinding = ActyIntlFlightOrderDetailsNewBinding.inflate(layoutInflater)

    override fun createPresenter() = IntlFlightOrderDetailsPresenter()

    /**
     * 改签单
     */
    private fun isChange(): Boolean = StrUtil.isNotEmpty(details?.originOrderID)

    /**
     * Decided by isChange(), which checks whether originOrderID is non-empty. An order with
     * originOrderID set gives 19, and one with an empty or null originOrderID gives 6. Before
     * details loads, isChange() is false, so the result is 6.
     */
    override fun getBusinessType(): Int {
        return if (isChange()) {
            19
        } else {
            6
        }
    }

    /**
     * Falls back to 0 while details is null.
     */
    override fun getTravelType() = details?.travelType ?: 0

    /**
     * Wires the listeners and hides every section that depends on order data.
     * getOrderDetailSuccess later sets their visibility from the loaded order.
     */
    override fun initEvent() {
        super.initEvent()

        // A pull gesture calls this class's onRefresh, which reloads the order.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.topBarContainer.setTitle(ResUtils.getStr(CoreR.string.OrderDetails))

        binding.tvVettingPass.setOnClickListener(this)
        binding.tvVettingReject.setOnClickListener(this)

        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvInvoice.setOnClickListener(this)


        // All three button rows start hidden so that no action shows before the order's flags are
        // known.
        binding.llVettingBtn.visibility = View.GONE
        binding.llOrderBtn.visibility = View.GONE
        binding.llOperationContainer.visibility = View.GONE


        // Starts the change flow with the travel type, the order id and an international flag. The
        // order id is null if details has not loaded yet.
        binding.tvChange.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                Intent(context, FlightChangeStep1Activity::class.java).apply {
                    putExtra("travelType", getTravelType())
                    putExtra("orderID", details?.id)
                    putExtra("isInternational", true)
                }.also { startActivity(it) }
            }
        }
        // Starts the refund flow with the same three extras as the change flow.
        binding.tvRefund.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                Intent(context, FlightRefundStep1Activity::class.java).apply {
                    putExtra("travelType", getTravelType())
                    putExtra("orderID", details?.id)
                    putExtra("isInternational", true)
                }.also { startActivity(it) }
            }
        }

        // Stays hidden until getOrderDetailSuccess builds the segment views.
        binding.llFlightContainer.visibility = View.GONE
        binding.llFlightView.removeAllViews()

        // Shows the cabin rules from details, which may be null before the load.
        binding.llTicketRestrictionsRule.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                FlightCabinRuleNewDialog(context as Activity, details?.cabinRuleInfo).build()
            }
        }

        // Sends an empty id when details is missing. The business type follows getBusinessType().
        binding.tvToPay.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { ARouterCenter.toUnitSDKPay(getBusinessType(), details?.id ?: "") }
        }

        // Does nothing until details exists. The dialog title reads "change details" for a change
        // order and "price details" otherwise.
        binding.llPriceDetails.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                details?.let {
                    FlightPriceDetailsDialog(
                        context as Activity, ResUtils.getStr(
                            if (isChange()) {
                                CoreR.string.ChangeDetails
                            } else {
                                CoreR.string.PriceDetails
                            }
                        )
                    ).build(it.chargeInfo)
                }
            }
        }

        // Copies the order number, which is null before the load.
        binding.llCopyOrderNo.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { HsUtil.copy(details?.orderNo) }
        }

        //原单跳转
        binding.llOriginOrderSkip.visibility = View.GONE
        // Navigates only for a change order. It opens the originOrderID with this order's business
        // type, which getBusinessType() makes 19 in that case.
        binding.llOriginOrderSkip.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (isChange()) {
                    OrderCenter.HSU.toOrderDetails(getBusinessType(), details?.originOrderID)
                }
            }
        }

        // The presenter's answer arrives in getConfirmationListSuccess, which either fetches a
        // single sheet or offers a choice.
        binding.tvConfirmNumber.visibility = View.GONE
        binding.tvConfirmNumber.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { mPresenter.getConfirmationList(details?.id) }
        }
    }

    /**
     * orderId has to be set before onRefresh, because the request reads it. fromType defaults to 0
     * when the extra is missing.
     */
    override fun initData() {
        intent.apply {
            //订单Id
            orderId = IntentHelper.getString(this, "orderID")
            fromType = IntentHelper.getInt(this, "fromType", 0)
        }
        onRefresh()
    }

    /**
     * Handles the four buttons registered in initEvent. Any other id falls through and does
     * nothing.
     */
    override fun onClick(v: View?) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (v?.id) {
            R.id.tv_cancel_order -> {
                // Asks for confirmation first. The cancel request uses an empty id if details is
                // null, and its result comes back through cancelOrderSuccess.
                HsAlertDialog(context as Activity, CoreR.string.AreYouSureToCancelTheOrder).setListener {
                    mPresenter.cancelOrder(details?.id ?: "")
                }.build()
            }
            R.id.tv_invoice -> {
                // Passes -15 as the first argument, with this order's id and business type after
                // it.
                OrderCenter.HSU.toOrderDetails(-15, details?.id, getBusinessType())
            }
            /*通过*/
            R.id.tv_vetting_pass -> {
                // Takes free text from the edit dialog and sends it with decision 1. The reject
                // branch below sends the same call with 0.
                HsAlertEditDialog(context as Activity)
                    .setTitle(ResUtils.getStr(CoreR.string.ApprovedPass))
                    .setRightId(CoreR.string.Pass)
                    .setListener { mPresenter.vettingHandleOrder(details, 1, it) }
                    .build()
            }
            R.id.tv_vetting_reject -> {
                HsAlertEditDialog(context as Activity)
                    .setTitle(ResUtils.getStr(CoreR.string.ApprovalRejection))
                    .setRightId(CoreR.string.Reject)
                    .setListener { mPresenter.vettingHandleOrder(details, 0, it) }
                    .build()
            }
        }
    }

    /**
     * Combines the excess-standard, travel-bean and main pay infos into one dialog. Any of them
     * may be null.
     */
    override fun skipPaymentWay() {
        PayInfoDetailsDialog(context as Activity)
            .setMiexedPayInfo(details?.exceedStandardPayInfo)//超标支付信息
            .setLxdPayInfo(details?.travelBeanPayInfo)//差旅豆支付信息
            .build(details?.payInfo)//支付方式
    }

    /**
     * Opens the rank dialog only when the violation result is present, wrapping it in a
     * single-element list and adding the reason code.
     */
    override fun skipTravelPolicy() {
        super.skipTravelPolicy()
        val rank = details?.orderDetailViolateRankResult
        rank?.also {
            OrderTravelRankDialog(context as Activity, StrUtil.buildList(it)).build(details?.reasonCode)
        }
    }

    /**
     * Opens the approval flow only when there is at least one record. Passenger names are joined
     * with spaces. The approval business type is 12 for a change order and 3 otherwise, and
     * fromType 1 marks the view as vetting details.
     */
    override fun skipApprovalInfo() {
        super.skipApprovalInfo()

        val vettingRecordList = details?.vettingRecordInfos ?: mutableListOf()
        val passengerList = details?.passengers ?: mutableListOf()

        if (vettingRecordList.size > 0) {
            val list = mutableListOf<String>()
            if (passengerList.size > 0) {
                for (psg in passengerList) {
                    list.add(psg.name)
                }
            }
            val params = SendVettingParams(details?.id)
            params.businessType = if (isChange()) 12 else 3
            //审批详情
            params.isVettingDetails = fromType == 1

            ApprovalFlowDialog(context as Activity, vettingRecordList, StrUtil.joinStrNotEmpty(" ", list), params)
                .build(ResUtils.getStr(CoreR.string.PassengerFlight))
        }
    }

    /**
     * Stops the spinner right away instead of waiting for the response, and then requests the
     * order with the current orderId and fromType.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        mPresenter.getOrderDetail(orderId, fromType)
    }

    /**
     * Stores the result even when it is null. In that case the let block is skipped and the views
     * keep whatever the previous load showed.
     */
    override fun getOrderDetailSuccess(data: IntlFlightOrderDetails?) {
        this.details = data
        details?.let {
            // details is assigned above before this line runs, so getBusinessType() already
            // reflects whether the new order is a change order.
            val displayConfig = SettingManage.getInstance().getDisplayConfig(it.travelType, getBusinessType())

            binding.topBarContainer.setTitle(HsUtil.getTravelTitle(it.travelType, ResUtils.getStr(CoreR.string.OrderDetails)))

            binding.ivOrderStatus.setImageResource(HsUtil.getDisplayOrderStatusIcon(it.displayStatusValue))

            binding.tvOrderState.setText(it.displayStatusName)
            binding.tvOrderCancelReason.setText(it.displayStatusDesc ?: "")
            // The status-description line is hidden when there is no text.
            binding.tvOrderCancelReason.visibility = if (StrUtil.isNotEmpty(it.displayStatusDesc)) View.VISIBLE else View.GONE

            binding.tvOrderNo.setText(ResUtils.getStrX(CoreR.string.OrderNumber_x, it.orderNo))
            binding.llCopyOrderNo.visibility = if (StrUtil.isNotEmpty(it.orderNo)) View.VISIBLE else View.GONE

            // Shows the original-order link only for a change order opened from entry source 0.
            binding.llOriginOrderSkip.visibility = if (fromType == 0 && isChange()) View.VISIBLE else View.GONE

            val pageBtnInfo = it.pageBtnInfo

            //待审批
            val isVetting = fromType == 1 && it.vettingStatus == 1 && it.vettingHandleInfo != null
            // The vetting row needs entry source 1, vettingStatus 1 and non-null handle info. The
            // order-button row below is its exact complement, so exactly one of the two shows.
            binding.llVettingBtn.visibility = if (isVetting) View.VISIBLE else View.GONE

            //操作按钮
            binding.llOrderBtn.visibility = if (!isVetting) View.VISIBLE else View.GONE
            // Invoice and cancel also need entry source 0 and their flags. The confirmation button
            // ignores fromType.
            binding.tvInvoice.visibility = if (fromType == 0 && pageBtnInfo != null && pageBtnInfo.isAllowInvoice) View.VISIBLE else View.GONE
            binding.tvCancelOrder.visibility = if (fromType == 0 && pageBtnInfo != null && pageBtnInfo.isAllowCancel) View.VISIBLE else View.GONE
            binding.tvConfirmNumber.visibility = if (pageBtnInfo?.isCanLookConfirmation == true) View.VISIBLE else View.GONE
            val isPay = fromType == 0 && pageBtnInfo != null && pageBtnInfo.isAllowPay
            binding.tvToPay.visibility = if (isPay) View.VISIBLE else View.GONE

            // With the pay button shown, the price block stacks vertically and the total takes its
            // content width. Without it, the block is horizontal and the total gets width 0 with
            // weight 1, so it fills the remaining row.
            binding.llPriceContainer.orientation = if (isPay) {
                LinearLayout.VERTICAL
            } else {
                LinearLayout.HORIZONTAL
            }
            // Writes the params back to the view so the new width and weight take effect. When the
            // view has no LinearLayout params, null is assigned instead.
            binding.llTotalPrice.layoutParams = (binding.llTotalPrice.layoutParams as LinearLayout.LayoutParams?)?.also { lp ->
                lp.width = if (isPay) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                lp.weight = if (isPay) 0F else 1F
            }


            // A missing charge info shows 0.0, hides the amount, and switches the title to the
            // pending-approval text.
            val totalAmount = it.chargeInfo?.totalPrice ?: 0.0
            val displayAmount = it.chargeInfo?.isDisplayAmount ?: false

            binding.tvTotalPrice.setText(HsUtil.showPriceToStr(totalAmount))
            binding.tvTotalPrice.visibility = if (displayAmount) View.VISIBLE else View.GONE
            binding.tvPriceTitle.setText(ResUtils.getStr(if (displayAmount) CoreR.string.TotalAmount else CoreR.string.TotalAmountPendingApproval))

            //个人垫付
            binding.tvMixedPayment.visibility = if (it.isExceedStandardPay) View.VISIBLE else View.GONE
            // Fills both formatted prices into the template and then colors every occurrence of
            // each string. If the two prices format alike, the same text is colored twice.
            val strXX = ResUtils.getStrXX(
                CoreR.string.CompanyAndPersonalPayment_1_x_x,
                HsUtil.showPriceToStr(it.companyPayPrice),
                HsUtil.showPriceToStr(it.exceedStandardPayPrice)
            )
            TextSpanTools.create()
                .addSection(strXX)
                .setTextColorAll(HsUtil.showPriceToStr(it.companyPayPrice), Colors.color_theme_300)
                .setTextColorAll(HsUtil.showPriceToStr(it.exceedStandardPayPrice), Colors.color_theme_300)
                .showIn(binding.tvMixedPayment)

            //预定提醒
            val bookRemind = it.bookRemind
            // An empty or missing reminder list hides the tip row and makes its tap do nothing.
            // The listener captures this load's list, and each reload installs a new listener.
            val remindList = bookRemind?.remindList ?: mutableListOf()
            binding.llTipContainer.visibility = if (remindList.size > 0) View.VISIBLE else View.GONE
            binding.tvTip.text = bookRemind?.remindItemStr ?: ""
            binding.llTipContainer.setOnClickListener(View.OnClickListener {
                if (remindList.size > 0) {
                    ClickDelayUtils.isFastDoubleClick {
                        RemindBottomNewDialog(context as Activity)
                            .setTitle(
                                ResUtils.getStr(
                                    if (isChange()) {
                                        CoreR.string.RequiredReadingForChange
                                    } else {
                                        CoreR.string.RequiredReadingForBook
                                    }
                                )
                            ).build(StrUtil.buildList(remindList))
                    }

                }
            })

            // Removes the old segment views first so that a refresh does not add a second copy of
            // every segment.
            binding.llFlightContainer.visibility = View.VISIBLE
            binding.llFlightView.removeAllViews()
            // routeIndex is incremented before use, so titles are numbered from 1 while the index
            // passed to the view builder counts from 0. With two segments, the titles use 1 and 2
            // and the indices are 0 and 1.
            var routeIndex = 0
            val routeType = it.routeType
            val segments = it.segments
            segments?.also {
                if (it.size > 0) {
                    for ((index, segment) in it.withIndex()) {
                        routeIndex++
                        val title = HsUtil.getRouteName(routeType, routeIndex)
                        val view = IntlFlightViewTools.buildFlightInfoDetailsViewForOrder(
                            context as Activity,
                            title,
                            segment,
                            index
                        )
                        binding.llFlightView.addView(view)
                    }
                }
            }

            //操作按钮
            val canChange = pageBtnInfo?.isCanChange == true
            // The operation row appears when either change or refund is allowed, and each button
            // shows only for its own flag.
            val canRefund = pageBtnInfo?.isCanRefund == true
            binding.llOperationContainer.visibility = if (canChange || canRefund) View.VISIBLE else View.GONE
            binding.tvChange.visibility = if (canChange) View.VISIBLE else View.GONE
            binding.tvRefund.visibility = if (canRefund) View.VISIBLE else View.GONE

            //乘机人
            passengerAdapter.setDisplayTicketNo(displayConfig.isDisplayTicketNo)
            // The line above was the first access to passengerAdapter, which created it and bound
            // it to the list. This call replaces the passengers shown.
            passengerAdapter.setNewData(it.passengers)

            //改签单
            val orderInfoList = mutableListOf<OrderInfoMenuEntity>()
            //改期类型
            OrderInfoMenuEntity(1)
                .apply {
                    title = ResUtils.getStr(CoreR.string.TheRescheduleType)
                    // A changeType of 0 reads as voluntary. Any other value, including an unset
                    // one, reads as involuntary.
                    value = ResUtils.getStr(if (it.changeType == 0) CoreR.string.VoluntaryReschedule else CoreR.string.InvoluntaryReschedule)
                }
                .also { info -> orderInfoList.add(info) }
            //改期原因
            if (displayConfig.isDisplayChangeReason) {
                // The reason row appears only when the display config turns it on.
                OrderInfoMenuEntity(2)
                    .apply {
                        title = ResUtils.getStr(CoreR.string.ReschedulingReason)
                        value = it.changeReason
                    }
                    .also { info -> orderInfoList.add(info) }
            }
            // The section shows only for a change order, even though the list always has at least
            // the type row.
            binding.llChangeOrderInfoContainer.visibility = if (isChange()) View.VISIBLE else View.GONE
            changeInfoMenuAdapter.setNewData(orderInfoList)

            //订单信息
            val orderInfoList2 = mutableListOf<OrderInfoMenuEntity>()
            //支付方式
            OrderInfoMenuEntity(1)
                .apply {
                    title = ResUtils.getStr(CoreR.string.PaymentWay)
                    value = HsUtil.getPayType(it.payType)
                    // The arrow appears when any of the three pay infos exists, which are the same
                    // objects skipPaymentWay shows.
                    isDisplayArrow = it.payInfo != null || it.exceedStandardPayInfo != null || it.travelBeanPayInfo != null
                }
                .also { info -> orderInfoList2.add(info) }
            //下单时间
            OrderInfoMenuEntity(2)
                .apply {
                    title = ResUtils.getStr(CoreR.string.OrderDateBookTime)
                    value = it.orderDate
                }
                .also { info -> orderInfoList2.add(info) }
            // This list always holds two rows, so the container is visible whenever an order
            // loads.
            binding.llOrderInfoContainer.visibility = if (orderInfoList2.size > 0) View.VISIBLE else View.GONE
            orderInfoMenuAdapter.setNewData(orderInfoList2)

            //其他信息
            val orderInfoList3 = mutableListOf<OrderInfoMenuEntity>()
            if (displayConfig.isDisplayPurpose) {
                //出行事由
                OrderInfoMenuEntity(6)
                    .apply {
                        title = ResUtils.getStr(CoreR.string.TravelPurpose)
                        value = it.purpose
                    }
                    .also { info -> orderInfoList3.add(info) }
            }
            // Elvis binds tighter than >, so this reads (size ?: 0) > 0, and a missing record list
            // counts as none.
            if (it.vettingRecordInfos?.size ?: 0 > 0) {
                //审批信息
                OrderInfoMenuEntity(7)
                    .apply {
                        title = ResUtils.getStr(CoreR.string.ApprovalInformation)
                        value = it.vettingStatusDesc
                        isDisplayArrow = it.vettingRecordInfos?.size ?: 0 > 0
                    }
                    .also { info -> orderInfoList3.add(info) }
            }
            // The arrow appears only when there is a rank result for skipTravelPolicy to show.
            if (StrUtil.isNotEmpty(it.reasonCode)) {
                //差标内容
                OrderInfoMenuEntity(8)
                    .apply {
                        title = ResUtils.getStr(CoreR.string.ViolationOfRank)
                        value = it.reasonCode
                        isDisplayArrow = it.orderDetailViolateRankResult != null
                    }
                    .also { info -> orderInfoList3.add(info) }
            }
            if (displayConfig.isDisplayCustomItem) {
                //自定义项
                OrderInfoMenuEntity(9)
                    .apply {
                        title = displayConfig.customItemTitle
                        value = it.customItem?.name ?: ""
                    }
                    .also { info -> orderInfoList3.add(info) }
            }

            // Adds one row per configured extension field, with the value looked up by the
            // setting's type. A missing value shows as empty text.
            val extendFieldSettingsList = displayConfig.extendFieldSettings?.extendFieldSettingsList ?: mutableListOf()
            if (extendFieldSettingsList.size > 0) {
                for (setting in extendFieldSettingsList) {
                    OrderInfoMenuEntity(-1)
                        .apply {
                            title = setting.extendFieldName
                            value = it.getExtendField(setting.type) ?: ""
                        }
                        .also { info -> orderInfoList3.add(info) }
                }
            }
            // The code is read-only for entry source 1. The arrow follows the order's permission
            // to open the application form.
            if (displayConfig.isDisplayAuthorizationCode) {
                //授权码
                OrderInfoMenuEntity(10)
                    .apply {
                        title = SettingManage.getApplyCodeTitle()
                        value = it.authorizationCode
                        authorizationCode = it.authorizationCode
                        isDisplayArrow = it.isAllowJumpTripApplicationForm
                        isReadOnly = fromType == 1
                    }
                    .also { info -> orderInfoList3.add(info) }
            }
            // Hidden when none of the optional rows above were added.
            binding.llOtherInfoContainer.visibility = if (orderInfoList3.size > 0) View.VISIBLE else View.GONE
            otherInfoMenuAdapter.setNewData(orderInfoList3)

            //联系人
            contactAdapter.setNewData(it.contacts)

            //上传附件
            binding.customAttachFile.visibility = if ((it.attachFiles?.size ?: 0) > 0) View.VISIBLE else View.GONE
            // The section is hidden when there are no files, but the title setting and init still
            // run.
            binding.customAttachFile.setAttachFileSettings(displayConfig.uploadAttachFileTitle)
            binding.customAttachFile.init(context, it.attachFiles)

        }

    }

    /**
     * A failed cancel shows only a toast and posts no event, so the page is not reloaded.
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // The posted event can reach this screen's own onEventMessage, which reloads the
            // order.
            XEventBus.getDefault().post(MessageEvent())
            ToastUtils.showShort(CoreR.string.OrderCancelled)
        } else {
            ToastUtils.showShort(CoreR.string.OrderCancelFailed)
        }
    }

    /**
     * Exactly one sheet is fetched directly. Any other count, including zero, opens the selection
     * dialog, whose choice goes to the same details request.
     */
    override fun getConfirmationListSuccess(result: FlightConfirmationResult?) {
        val confirmationSheetInfos = result?.confirmationSheetInfos ?: mutableListOf()
        if (confirmationSheetInfos.size == 1) {
            mPresenter.getConfirmationDetails(details?.id, confirmationSheetInfos[0])
        } else {
            FlightConfirmationSelectDialog(context as Activity) {
                mPresenter.getConfirmationDetails(details?.id, it)
            }.build(confirmationSheetInfos)
        }
    }

    /**
     * Builds the confirmation info from this order's id and the returned sheet, then passes it to
     * the confirmation screen as JSON with a fixed business type of 6.
     */
    override fun getConfirmationDetailsSuccess(result: FlightConfirmationDetailsEntity?) {
        OrderConfirmInfoEntity(details?.id).apply {
            this.confirmId = result?.confirmationSheetInfoId
            this.name = result?.name
            this.fileUrl = result?.url
        }.also {
            Intent(context, OrderConfirmActivity::class.java).apply {
                putExtra("businessType", 6)
                putExtra("confirmInfo", JSONTools.objectToJson(it))
            }.also { startActivity(it) }
        }
    }

    /**
     * Opens the returned URL through AppUtils.shareBrowser.
     */
    override fun getInsurancePolicyDownloadUrlSuccess(downLoadUrl: String?) {
        AppUtils.shareBrowser(context as Activity, downLoadUrl)
    }

    private fun skipOnline(url: String?) {
        ARouterCenter.toWeb(ResUtils.getStr(CoreR.string.OnlineFlight), url)
    }

    /**
     * Every event that reaches this screen reloads the order after the base class has handled it.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    /**
     * Without this, onEventMessage is not registered and no event reloads the page.
     */
    override fun isEventBusEnable(): Boolean {
        return true
    }
}
