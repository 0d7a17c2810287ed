/*
 * Shows one visa order, or its refund record, and keeps the screen in step with fresh data.
 * initData reads the order id and refund flag from the intent and calls onRefresh, which asks the
 * presenter for the details. The presenter answers through getOrderDetailSuccess, which stores
 * orderDetails and fills the header, price, info cells, travelers and contacts. Swipe refresh and
 * every event-bus message repeat the same request. All click handlers read the stored
 * orderDetails, so before the first successful load they show nothing or pass null.
 */
package com.module.person.melvelin.business.home.visa

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.model.entity.visa.VisaOrderDetails
import com.base.app.core.model.entity.visa.VisaPassengerEntity
import com.base.app.core.util.TravelUtils
import com.custom.util.ClickDebouncer
import com.lib.app.core.tool.IntentExtras
import com.module.person.melvelin.R
import com.module.person.melvelin.business.base.BaseOrderDetailsPActy
import com.module.person.melvelin.business.home.visa.adapter.TravelerOrderAdapter
import com.module.person.melvelin.databinding.PActyVisaOrderDetailsBinding
import com.module.person.melvelin.dialog.home.order.PayInfoDetailsPDialog
import com.module.person.melvelin.mvp.presenter.visa.VisaOrderDetailsPresenter
import app.visa.ui.VisaPriceDetailsDialog
import event.EventMessage
import com.base.app.core.third.router.HsOrderCenter
import app.order.navigation.PersonRouter
import app.util.ResourceHelper
import app.util.StringUtils
import com.module.person.melvelin.mvp.contract.visa.VisaOrderDetailsContract
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

/**
 * 签证订单详情
 */
@Route(path = "/person/visa/orderdetails")
class VisaOrderDetailsPActy : BaseOrderDetailsPActy<PActyVisaOrderDetailsBinding, VisaOrderDetailsPresenter>(
    R.layout.p_acty_visa_order_details
), SwipeRefreshLayout.OnRefreshListener, VisaOrderDetailsContract.View {

    /**
     * Set once in initData from the "orderID" extra and sent with every detail request; the
     * private setter leaves it read-only to other classes.
     */
    var orderId: String = ""
        private set

    /**
     * Holds the last result the presenter delivered; it is null until a load succeeds.
     */
    var orderDetails: VisaOrderDetails? = null
        private set

    /**
     * Chooses the refund variant of the request, order type, labels, price and info cells; it
     * comes from the "isRefund" extra and defaults to false.
     */
    var isRefund: Boolean = false
        private set

    private val passengerTitleLazy = lazyView<TextView>(R.id.tv_passenger_title)
    private val passengerTitle: TextView by passengerTitleLazy

    private val passengerListLazy = lazyView<RecyclerView>(R.id.rv_passenger)
    private val passengerList: RecyclerView by passengerListLazy

    /**
     * The adapter is built the first time travelerAdapter is read, which here is in
     * getOrderDetailSuccess. Building it also sets the passenger title, layout manager and adapter
     * on the list, so that section is set up only once data arrives.
     */
    val travelerAdapterLazy = lazy {
        val travelerAdapter = TravelerOrderAdapter(mutableListOf())
        travelerAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickDebouncer.isRapidClick()) return@setOnItemChildClickListener
            // The item is cast to a nullable type, so a missing item falls through the null check
            // below instead of throwing.
            val traveler = adapter.getItem(position) as VisaPassengerEntity?
            if (view.id == R.id.ll_container && traveler != null && orderDetails != null) {
                OrderPsgDetailsBean().let {
                    it.setOrderPsgDetails(traveler)
                    PersonRouter.openOrderPassengerDetails(context2, orderType, it)
                }
            }
        }
        passengerTitle.text = ResourceHelper.getAppString(CoreR.string.Traveler)
        passengerList.layoutManager = LinearLayoutManager(context2)
        passengerList.isNestedScrollingEnabled = false
        passengerList.adapter = travelerAdapter
        travelerAdapter
    }
    val travelerAdapter: TravelerOrderAdapter by travelerAdapterLazy

    /**
     * Yields -19 for a refund and 20 otherwise; this value is passed on when opening a passenger's
     * details.
     */
    override val orderType: Int
        get() = if (isRefund) -19 else 20

    override fun initData() {
        val intent = intent
        orderId = IntentExtras.getString(intent, "orderID")
        isRefund = IntentExtras.getBoolean(intent, "isRefund", false)

        // Starts the first load as soon as the extras are read.
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.topBarContainer.setTitle(ResourceHelper.getAppString(CoreR.string.OrderDetails))
        binding.llPriceDetails.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                orderDetails?.let { VisaPriceDetailsDialog(context2).showPriceDetails(isRefund, it) }
            }
        }
        binding.llCopyOrderNo.setOnClickListener {
            ClickDebouncer.checkRapidClick { TravelUtils.copyToClipboard(orderDetails?.orderNo) }
        }
        // Stays hidden until a loaded order has a non-empty originalOrderId, at which point
        // getOrderDetailSuccess shows it.
        binding.llOriginOrderSkip.visibility = View.GONE
        binding.llOriginOrderSkip.setOnClickListener {
            // Always passes the fixed type 20, whether or not this screen shows a refund.
            ClickDebouncer.checkRapidClick { HsOrderCenter.HSP.toOrderDetails(20, orderDetails?.originalOrderId) }
        }
    }

    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        // Any message, whatever it contains and even if null, triggers a full reload.
        onRefresh()
    }

    override fun createPresenter(): VisaOrderDetailsPresenter {
        return VisaOrderDetailsPresenter()
    }

    override fun onRefresh() {
        // Stops the spinner before the request is sent, so no indicator is visible while the data
        // loads.
        binding.refreshLayout.isRefreshing = false
        presenter.getOrderDetail(isRefund, orderId)
    }

    /**
     * Returning true lets onEventMessage receive bus messages.
     */
    override fun isEventBusEnable(): Boolean {
        return true
    }

    override fun createBinding(): PActyVisaOrderDetailsBinding {
        return PActyVisaOrderDetailsBinding.inflate(layoutInflater)
    }

    override fun getOrderDetailSuccess(data: VisaOrderDetails?) {
        // Stored before the null check, so a null result clears the old details, but the views
        // keep what they last showed.
        orderDetails = data
        data?.let {
            binding.ivOrderStatus.setImageResource(TravelUtils.getOrderStatusIcon(data.orderStatus))
            binding.tvOrderState.text = data.orderStatusDesc
            binding.tvOrderCancelReason.visibility = View.GONE
            binding.tvOrderNo.text = ResourceHelper.formatResWithString(
                if (isRefund) CoreR.string.RefundOrderNumber_1_x else CoreR.string.OrderNumber_x,
                data.orderNo
            )
            // The copy button appears only when there is an order number to copy.
            binding.llCopyOrderNo.visibility =
                if (StringUtils.isNotEmpty(data.orderNo)) View.VISIBLE else View.GONE
            binding.llOriginOrderSkip.visibility =
                if (StringUtils.isNotEmpty(data.originalOrderId)) View.VISIBLE else View.GONE
            val price = data.getTotalPriceInfo(isRefund)
            // A zero or negative total, such as 0, hides the price block, but the text below is
            // still set.
            binding.llPriceContainer.visibility = if (price > 0) View.VISIBLE else View.GONE
            binding.tvTotalPrice.text = TravelUtils.formatPrice(price)
            binding.tvPriceTitle.text = ResourceHelper.getAppString(if (isRefund) CoreR.string.RefundAmount else CoreR.string.TotalAmount)

            // Despite its name, this list holds the order info cells for orderInfoAdapter, not
            // passengers.
            val travelers: MutableList<OrderCellInfoEntity> = mutableListOf()
            // The product-name cell is added first and shown in bold in both branches.
            val orderInfoEntity = OrderCellInfoEntity(18)
            orderInfoEntity.title = ResourceHelper.getAppString(CoreR.string.ProduceName)
            orderInfoEntity.value = data.productName
            orderInfoEntity.isBold = true
            travelers.add(orderInfoEntity)
            // A refund adds refund time and reason, for three cells in all. An order adds booker,
            // payment way, order time, travel time and materials, for six.
            if (isRefund) {
                binding.tvOrderTitle.text = ResourceHelper.getAppString(CoreR.string.OrderInformationRefund)
                OrderCellInfoEntity(0).apply {
                    title = ResourceHelper.getAppString(CoreR.string.ChargebackDateTime)
                    value = data.refundTime
                }.let { travelers.add(it) }
                OrderCellInfoEntity(0).apply {
                    title = ResourceHelper.getAppString(CoreR.string.RefundOrderReason)
                    value = data.refundReason
                }.let { travelers.add(it) }
            } else {
                binding.tvOrderTitle.text = ResourceHelper.getAppString(CoreR.string.OrderInformation)
                val bookerInfoEntity = OrderCellInfoEntity(20)
                bookerInfoEntity.title = ResourceHelper.getAppString(CoreR.string.Booker)
                bookerInfoEntity.value = data.bookUserName
                travelers.add(bookerInfoEntity)
                val payTypeInfoEntity = OrderCellInfoEntity(1)
                payTypeInfoEntity.title = ResourceHelper.getAppString(CoreR.string.PaymentWay)
                payTypeInfoEntity.value = data.payType
                // Shows the arrow on the payment cell only when isPayInfo is true.
                payTypeInfoEntity.isDisplayArrow = data.isPayInfo
                travelers.add(payTypeInfoEntity)
                val orderTimeInfoEntity = OrderCellInfoEntity(2)
                orderTimeInfoEntity.title = ResourceHelper.getAppString(CoreR.string.OrderDateBookTime)
                orderTimeInfoEntity.value = data.orderTime
                travelers.add(orderTimeInfoEntity)

                val travelerInfoEntity = OrderCellInfoEntity(2)
                travelerInfoEntity.title = ResourceHelper.getAppString(CoreR.string.TravelTime)
                travelerInfoEntity.value = data.travelDate
                travelers.add(travelerInfoEntity)
                val visaInfoEntity = OrderCellInfoEntity(19)
                visaInfoEntity.title = ResourceHelper.getAppString(CoreR.string.SubmittedMaterials)
                visaInfoEntity.value = data.submittedMaterial
                travelers.add(visaInfoEntity)
            }
            // The product cell is always added, so the list is never empty and this block always
            // becomes visible.
            binding.llOrderInfoContainer.visibility = if (travelers.size > 0) View.VISIBLE else View.GONE
            orderInfoAdapter.setNewData(travelers)
            val passengers = data.traveler
            // This first read of travelerAdapter runs its lazy setup before the new data is set.
            travelerAdapter.setNewData(passengers)
            val contactInfos = data.contactInfo
            contactAdapter.setNewData(contactInfos)
        }
    }

    override fun onTypeOneClick() {
        // If nothing has loaded, buildPayInfos is skipped and the dialog receives null.
        PayInfoDetailsPDialog(context2).showWith(orderDetails?.buildPayInfos())
    }
}
