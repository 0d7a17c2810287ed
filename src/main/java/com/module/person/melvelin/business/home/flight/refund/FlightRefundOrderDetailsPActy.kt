/*
 * Shows one flight refund order and lets the user cancel it. initData reads the order id, the
 * fromType value and the international flag from the intent, then calls onRefresh. onRefresh asks
 * the presenter for the refund details, and getRefundOrderDetailSuccess fills the status header,
 * refund amount, reminders, original flight segments, passengers and order info. The loaded
 * details are kept in refundDetails, and the price, copy, original-order and cancel handlers read
 * that field, so they have nothing to act on until a load succeeds. A successful cancel posts an
 * EventMessage, and every EventMessage that reaches onEventMessage reloads the page.
 */
package com.module.person.melvelin.business.home.flight.refund

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.AlertDialog2
import app.flight.FlightViewFactory
import app.order.navigation.PersonRouter
import app.util.ResourceHelper
import app.util.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundOrderDetails
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.lib.app.core.tool.IntentExtras
import com.module.person.melvelin.R as MelvelinR
import com.module.person.melvelin.business.base.BaseOrderDetailsPActy
import com.module.person.melvelin.business.home.flight.adapter.PassengerRefundPAdapter
import com.module.person.melvelin.databinding.PActyFlightRefundOrderDetailsBinding
import com.module.person.melvelin.dialog.home.flight.FlightPriceDetailsDialog
import com.module.person.melvelin.mvp.presenter.flight.refund.FlightRefundOrderDetailsPresenter
import event.EventMessage
import com.module.person.melvelin.mvp.contract.flight.refund.FlightRefundOrderDetailsContract
import com.base.app.core.third.router.HsOrderCenter
import com.lib.app.core.tool.event.XEventBus as EventBus2
import java.util.ArrayList

@Route(path = "/person/flight/refund/orderdetails")
class FlightRefundOrderDetailsPActy : BaseOrderDetailsPActy<PActyFlightRefundOrderDetailsBinding, FlightRefundOrderDetailsPresenter>(MelvelinR.layout.p_acty_flight_refund_order_details), FlightRefundOrderDetailsContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private val passengerTitleView by lazyView<TextView>(MelvelinR.id.tv_passenger_title)
    private val passengerRecyclerView by lazyView<RecyclerView>(MelvelinR.id.rv_passenger)
    /**
     * Besides building the adapter, the apply block sets the passenger title and sets up the
     * RecyclerView. That setup only runs the first time passengerAdapter is read, which happens in
     * getRefundOrderDetailSuccess. Tapping a passenger turns the entity into an
     * OrderPsgDetailsBean and opens the passenger details page with the current orderType.
     */
    val passengerAdapter by lazy {
        PassengerRefundPAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, _, position ->
                ClickDebouncer.checkRapidClick {
                    // The item is cast as nullable, so a missing item at that position opens
                    // nothing.
                    val details = adapter.getItem(position) as FlightRefundPassengerEntity?
                    details?.let { entity -> PersonRouter.openOrderPassengerDetails(context2, orderType, OrderPsgDetailsBean().also { it.setOrderPsgDetails(entity) }) }
                }
            }

            passengerTitleView.text = ResourceHelper.getAppString(R.string.PassengerFlight)
            passengerRecyclerView.layoutManager = LinearLayoutManager(context2)
            passengerRecyclerView.isNestedScrollingEnabled = false
            passengerRecyclerView.adapter = this
        }
    }
    private var refundDetails: FlightRefundOrderDetails? = null
    private var orderId = ""
    /**
     * Only the value 0 lets getRefundOrderDetailSuccess show the original-order link and the
     * cancel button. Any other value hides both.
     */
    private var fromType = 0

    /**
     * 是否为国际机票
     */
    private var isInternational = false
    override fun isEventBusEnable(): Boolean {
        return true
    }

    override val orderType: Int
        get() {
            // The value depends only on isInternational and is passed when opening a passenger's
            // details.
            return if (isInternational) 16 else 12
        }

    override fun createPresenter(): FlightRefundOrderDetailsPresenter {
        return FlightRefundOrderDetailsPresenter()
    }

    override fun createBinding(): PActyFlightRefundOrderDetailsBinding {
        return PActyFlightRefundOrderDetailsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        intent.apply {
            orderId = IntentExtras.getString(this, "orderID")
            fromType = IntentExtras.getInt(this, "fromType", 0)
            isInternational = IntentExtras.getBoolean(this, "isInternational", false)
        }

        // The first load must come after the extras are read, because onRefresh sends orderId and
        // isInternational to the presenter.
        onRefresh()
    }

    /**
     * 初始化View控件
     */
    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.topBarContainer.setTitle(ResourceHelper.getAppString(R.string.RefundOrderDetails))
        binding.tvCancelOrder.setOnClickListener(this)
        // The button row and the flight section stay hidden until details arrive.
        // getRefundOrderDetailSuccess makes them visible again.
        binding.llOrderBtn.visibility = View.GONE
        // 航班
        binding.llFlightContainer.visibility = View.GONE
        binding.llFlightView.removeAllViews()
        // 价格明细
        binding.llPriceDetails.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // While no details have loaded, refundDetails is null and the tap does nothing.
                refundDetails?.apply {
                    FlightPriceDetailsDialog(context2, ResourceHelper.getAppString(R.string.RefundDetails)).showRefundPrices(chargeInfo)
                }
            }
        }
        binding.llCopyOrderNo.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                TravelUtils.copyToClipboard(refundDetails?.refundNo)
            }
        }

        // 原单跳转
        binding.llOriginOrderSkip.visibility = View.VISIBLE
        // The link starts out visible here, but each successful load hides it unless fromType is 0
        // and the original order has an order number.
        binding.llOriginOrderSkip.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // Passes 6 for international orders and 1 otherwise, together with an order number
                // that can be null if nothing has loaded.
                HsOrderCenter.HSP.toOrderDetails(if (isInternational) 6 else 1, refundDetails?.originOrder?.orderNo)
            }
        }
    }

    override fun onEventMessage(eventMessage: EventMessage?) {
        super.onEventMessage(eventMessage)
        onRefresh()
    }

    override fun onRefresh() {
        // The spinner is stopped at once when the request is sent, not when the response comes
        // back.
        binding.refreshLayout.isRefreshing = false
        presenter.getRefundOrderDetail(isInternational, orderId)
    }

    /**
     * If details is null, the stored details are cleared but the views keep whatever they showed
     * before.
     */
    override fun getRefundOrderDetailSuccess(details: FlightRefundOrderDetails?) {
        refundDetails = details
        // 标题
        if (details != null) {
            binding.topBarContainer.setTitle(ResourceHelper.getAppString(R.string.RefundOrderDetails))
            binding.ivOrderStatus.setImageResource(TravelUtils.getStatusIconSmall(details.displayStatusValue))
            binding.tvOrderState.text = details.displayStatusName
            // The reason text is always built, but the next line hides it when displayStatusDesc
            // is empty.
            binding.tvOrderCancelReason.text = "/" + ResourceHelper.formatLabelWithRes(R.string.Reason, details.displayStatusDesc)
            binding.tvOrderCancelReason.visibility = if (StringUtils.isNotEmpty(details.displayStatusDesc)) View.VISIBLE else View.GONE
            binding.tvOrderNo.text = ResourceHelper.formatResWithString(R.string.RefundOrderNumber_x, details.refundNo)
            binding.llCopyOrderNo.visibility = if (StringUtils.isNotEmpty(details.refundNo)) View.VISIBLE else View.GONE
            // 原单跳转
            binding.llOriginOrderSkip.visibility = if (fromType == 0 && StringUtils.isNotEmpty(details.originOrder?.orderNo)) View.VISIBLE else View.GONE
            // 取消废单
            binding.llOrderBtn.visibility = View.VISIBLE
            // The button row itself is always shown here. The cancel button inside it appears only
            // when fromType is 0 and refundStatus is 1.
            binding.tvCancelOrder.visibility = if (fromType == 0 && details.refundStatus == 1) View.VISIBLE else View.GONE

            // 退款金额，是否显示
            val refundPrice = details.chargeInfo?.refundTotalPrice ?: 0.0
            // With no chargeInfo, the amount becomes 0.0 and is hidden. The title then switches to
            // the pending-approval text and the description is shown instead.
            val isDisplayAmount = details.chargeInfo?.isDisplayAmount ?: false
            binding.tvRefundPrice.text = TravelUtils.formatPrice(refundPrice)
            binding.tvRefundPrice.visibility = if (isDisplayAmount) View.VISIBLE else View.GONE
            binding.tvRefundPriceTitle.text = ResourceHelper.getAppString(if (isDisplayAmount) R.string.RefundAmount else R.string.RefundAmountPendingApproval)
            binding.tvRefundPriceDesc.visibility = if (isDisplayAmount) View.GONE else View.VISIBLE
            // 重要提醒
            val tipList = details.bookRemind?.remindList ?: ArrayList()
            binding.llTipContainer.visibility = if (tipList.size > 0) View.VISIBLE else View.GONE
            binding.tvTip.text = details.bookRemind?.remindItemStr ?: ""
            binding.llTipContainer.setOnClickListener {
                if (tipList.size > 0) ClickDebouncer.checkRapidClick {
                    RemindBottomNewDialog(context2).withTitle(ResourceHelper.getAppString(R.string.RequiredReadingForRefund)).showReminders(StringUtils.copyList(tipList))
                }
            }
            // 航班
            binding.llFlightContainer.visibility = View.VISIBLE
            binding.llFlightView.removeAllViews()
            // Each segment gets a label from routeType and a 1-based position. For example, the
            // second segment (i = 1) is labelled with position 2.
            val srcSegmentList = details.originOrder?.segments ?: ArrayList()
            val routeType = details.originOrder?.routeType ?: 0
            if (srcSegmentList.size > 0) srcSegmentList.forEachIndexed { i, segment ->
                binding.llFlightView.addView(FlightViewFactory.createOriginSegmentView(context2, TravelUtils.getSegmentLabel(routeType, i + 1), segment))
            }

            // 时间变更提醒
            binding.llDepartTimeWarn.visibility = if (isInternational) View.VISIBLE else View.GONE

            // 乘机人
            passengerAdapter.setNewData(details.passengers)

            // 订单信息
            val orderInfoList = ArrayList<OrderCellInfoEntity>()
            // 订单时间
            orderInfoList.add(OrderCellInfoEntity(2).also {
                it.title = ResourceHelper.getAppString(R.string.RefundOrderTime)
                it.value = details.createDate
            })
            // 退票原因
            orderInfoList.add(OrderCellInfoEntity(1).also {
                it.title = ResourceHelper.getAppString(R.string.ReasonForTheRefundTicket)
                // A refundType of 0 shows the voluntary text, and any other value shows the
                // involuntary text.
                it.value = ResourceHelper.getAppString(if (details.refundType == 0) R.string.VoluntaryRefund else R.string.InvoluntaryRefund)
            })
            // The list always holds the two entries added above, so this container is shown after
            // every successful load.
            binding.llOrderInfoContainer.visibility = if (orderInfoList.size > 0) View.VISIBLE else View.GONE
            orderInfoAdapter.setNewData(orderInfoList)

            // 其他信息
            val otherInfoList = ArrayList<OrderCellInfoEntity>()
            binding.llOtherInfoContainer.visibility = if (otherInfoList.size > 0) View.VISIBLE else View.GONE
            otherInfoAdapter.setNewData(otherInfoList)

            // 联系人
            if (details.contacts != null) contactAdapter.setNewData(details.contacts)
        }
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are ignored. Only the cancel button is handled: it shows a confirm
        // dialog, and the dialog's left callback asks the presenter to cancel using the loaded
        // refund id, which is null if no details are loaded.
        if (!ClickDebouncer.isRapidClick()) {
            // 取消订单
            if (v?.id == MelvelinR.id.tv_cancel_order) AlertDialog2(context2, R.string.AreYouSureToCancelTheOrder).setLeftCallback { presenter.cancelOrder(isInternational, refundDetails?.id) }.build()
        }
    }

    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // Every EventMessage that reaches onEventMessage triggers a reload of the details.
            EventBus2.getDefault().post(EventMessage()) // 发送刷新消息
            ToastUtils.showResource(R.string.OrderCancelled)
        } else ToastUtils.showResource(R.string.OrderCancelFailed)
    }
}
