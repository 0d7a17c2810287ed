/*
 * Shows the details of one visa order, as either a normal or a refund order depending on the
 * "isRefund" intent extra. initData reads the order id and refund flag, then onRefresh asks the
 * presenter for the details. The presenter's result comes back through showOrderDetails, which
 * stores it and fills the title, status, price, order rows, extra fields, travelers, contacts and
 * attachments. The click handlers for price details, copying, the original order, payment info and
 * travelers all read the stored details, so before the first load they do nothing or pass null.
 * Any event message triggers a reload.
 */
package com.module.unit.melvelin.business.home.visa

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.router.business.BusinessRouter
import app.util.ResourceHelper
import app.util.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.file.OrderFileEntity
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.model.entity.visa.ExtendFieldEntity
import com.base.app.core.model.entity.visa.VisaOrderDetails
import com.base.app.core.model.entity.visa.VisaPassengerEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.TravelUtils
import com.base.hs.net.data.MarkInvoiceBean
import com.custom.extensions.setThrottledClickListener
import com.custom.util.ClickDebouncer
import com.custom.widget.R as WidgetR
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderDetailsActivity
import com.module.unit.homsom.business.home.visa.adapter.TravelerOrderAdapter
import com.module.unit.melvelin.databinding.ActyVisaOrderDetailsBinding
import com.module.unit.melvelin.dialog.home.order.PayInfoDetailsDialog
import com.module.unit.melvelin.mvp.presenter.visa.VisaOrderDetailsPresenter
import router.OrderNavigator
import pi.VisaOrderDetailsView
import event.EventMessage
import visa.PriceDetailDialog

/**
 * 签证订单详情
 */
@Route(path = "/visa/orderdetails")
class VisaOrderDetailsActivity : BaseOrderDetailsActivity<ActyVisaOrderDetailsBinding, VisaOrderDetailsPresenter>(R.layout.acty_visa_order_details),
        SwipeRefreshLayout.OnRefreshListener,
        VisaOrderDetailsView {

    /**
     * Last result handed to showOrderDetails. It stays null until the first load, and a later null
     * result clears it again while the views keep their old content.
     */
    private var orderDetails: VisaOrderDetails? = null
    /**
     * Taken from the "orderID" extra in initData. It is used both to load the details and to
     * request an invoice.
     */
    private var orderId: String = ""
    /**
     * Must be set before the first load, because it picks the request sent to the presenter, the
     * order type (-19 or 20), the labels and which total is shown.
     */
    private var isRefund: Boolean = false

    override fun createBinding(): ActyVisaOrderDetailsBinding = ActyVisaOrderDetailsBinding.inflate(getLayoutInflater())

    // 退款订单为 -19，普通订单为 20
    override fun getOrderType(): Int = if (isRefund) -19 else 20

    /**
     * Returns an empty string while no details have loaded.
     */
    override fun getOrderNo(): String = orderDetails?.getOrderId() ?: ""

    /**
     * 下发订单详情信息
     */
    override fun showOrderDetails(entity: VisaOrderDetails?) {
        // The result is stored before the null check, so a null result also resets what the click
        // handlers read.
        this.orderDetails = entity
        if (entity != null) {

            // 详情标题
            binding.topBar.setTitle(TravelUtils.getTripTypeWithName(entity.getTravelType(), ResourceHelper.getAppString(CoreR.string.OrderDetails)))

            // 订单状态图标
            binding.orderStatusImage.setImageResource(TravelUtils.getOrderStatusIcon(entity.getOrderStatus()))

            // 订单状态
            binding.orderStateText.setText(entity.getOrderStatusDesc())
            // The cancel-reason line is hidden on every update of this screen.
            binding.orderCancelReasonText.setVisibility(View.GONE)

            // 订单号码
            val orderNoValue = ResourceHelper.formatResWithString(if (isRefund) CoreR.string.RefundOrderNumber_1_x else CoreR.string.OrderNumber_x, entity.getOrderNo())
            binding.orderNoText.setText(orderNoValue)
            // The copy button appears only when the order number is non-empty. The original-order
            // link appears only when the order carries an original order id.
            binding.copyOrderNoContainer.setVisibility(if (StringUtils.isNotEmpty(entity.getOrderNo())) View.VISIBLE else View.GONE)
            binding.originOrderSkipContainer.setVisibility(if (StringUtils.isNotEmpty(entity.getOriginalOrderId())) View.VISIBLE else View.GONE)
            binding.goInvoiceText.setVisibility(if (entity.isAllowInvoiceByOrder()) View.VISIBLE else View.GONE)

            // 总价格
            val totalAmount: Double = entity.getTotalPriceInfo(isRefund)
            // A total of 0.0 or less hides the whole price block. For example, a refund amount of
            // 0.0 leaves no price or price-details entry visible.
            binding.priceContainer.setVisibility(if (totalAmount > 0.0) View.VISIBLE else View.GONE)
            binding.totalPriceText.setText(TravelUtils.formatPrice(totalAmount))
            binding.priceTitleText.setText(ResourceHelper.getAppString(if (isRefund) CoreR.string.RefundAmount else CoreR.string.TotalAmount))

            // 订单信息
            val orderInfoList = ArrayList<OrderCellInfoEntity>()

            // 产品名称
            orderInfoList.add(OrderCellInfoEntity(18).apply {
                title = ResourceHelper.getAppString(CoreR.string.ProduceName)
                value = entity.getProductName()
                isBold = true
            })

            // 退款订单
            if (isRefund) {
                // Refund orders show only the product, refund time and refund reason rows.
                binding.orderTitleText.setText(ResourceHelper.getAppString(CoreR.string.OrderInformationRefund))

                // 退款时间
                orderInfoList.add(OrderCellInfoEntity(0).apply {
                    title = ResourceHelper.getAppString(CoreR.string.ChargebackDateTime)
                    value = entity.getRefundTime()
                })

                // 退款原因
                orderInfoList.add(OrderCellInfoEntity(0).apply {
                    title = ResourceHelper.getAppString(CoreR.string.RefundOrderReason)
                    value = entity.getRefundReason()
                })

            } else {
                // Normal orders show the product, booker, payment, order time, travel date and
                // materials rows.
                binding.orderTitleText.setText(ResourceHelper.getAppString(CoreR.string.OrderInformation))

                // 预订人姓名
                orderInfoList.add(OrderCellInfoEntity(20).apply {
                    title = ResourceHelper.getAppString(CoreR.string.Booker)
                    value = entity.getBookUserName()
                })

                // 支付方式
                orderInfoList.add(OrderCellInfoEntity(1).apply {
                    title = ResourceHelper.getAppString(CoreR.string.PaymentWay)
                    value = entity.getPayType()
                    // The payment row shows an arrow only when the order says payment info is
                    // available, which is what onOrderInfoTypeOneClick then displays.
                    isDisplayArrow = entity.isPayInfo()
                })

                // 下单时间
                orderInfoList.add(OrderCellInfoEntity(2).apply {
                    title = ResourceHelper.getAppString(CoreR.string.OrderDateBookTime)
                    value = entity.getOrderTime()
                })

                // 入境日期
                orderInfoList.add(OrderCellInfoEntity(2).apply {
                    title = ResourceHelper.getAppString(CoreR.string.ExpectedTravelDate)
                    value = entity.getTravelDate()
                })

                // 提交材料
                orderInfoList.add(OrderCellInfoEntity(19).apply {
                    title = ResourceHelper.getAppString(CoreR.string.SubmittedMaterials)
                    value = entity.getSubmittedMaterial()
                })
            }
            // The product row is always added, so this container is always visible once details
            // arrive.
            binding.orderInfoContainer.setVisibility(if (orderInfoList.size > 0) View.VISIBLE else View.GONE)
            orderInfoAdapter.setNewData(orderInfoList)

            // 其他信息
            val otherInfoList = ArrayList<OrderCellInfoEntity>()
            // A null result from buildExtendFields is treated as an empty list. Each extend field
            // becomes one row that uses the field's own name as its title.
            val extendList = entity.buildExtendFields() ?: ArrayList<ExtendFieldEntity>()
            if (extendList.size > 0) {
                extendList.forEach {
                    otherInfoList.add(OrderCellInfoEntity(-1).apply {
                        title = it.getName()
                        value = it.getValue()
                    })
                }
            }
            // With no extend fields, the whole "other info" block is hidden.
            binding.otherInfoContainer.setVisibility(if (otherInfoList.size > 0) View.VISIBLE else View.GONE)
            otherInfoAdapter.setNewData(otherInfoList)

            // 出行人
            travelerAdapter.setNewData(entity.getTraveler())

            // 联系人
            contactAdapter.setNewData(entity.getContactInfo())

            // 附件信息
            val fileList: List<OrderFileEntity> = entity.buildAttachFiles() ?: ArrayList<OrderFileEntity>()
            // With no attachments the view is hidden, but it is still configured and bound with
            // the empty list, so stale files are replaced.
            binding.attachFileView.setVisibility(if (fileList.size > 0) View.VISIBLE else View.GONE)
            binding.attachFileView.setAttachFileSettings(ResourceHelper.getAppString(CoreR.string.AttachFile))
            binding.attachFileView.bindFiles(context2, fileList)

        }
    }

    // 出行人
    private val passengerTitleView: TextView by lazyView(R.id.tv_passenger_title)
    private val passengerRecyclerView: RecyclerView by lazyView(R.id.rv_passenger)

    // 出行人适配器
    val travelerAdapter: TravelerOrderAdapter by lazy { setupTravelerList() }

    /**
     * 出行人
     *
     * @return 出行人适配器
     */
    private fun setupTravelerList(): TravelerOrderAdapter {
        // Starts empty and is filled from showOrderDetails. The first access to travelerAdapter
        // runs this setup, including the title and layout manager.
        val adapter = TravelerOrderAdapter(ArrayList<VisaPassengerEntity>())
        adapter.setOnItemChildClickListener { adapter, view, i ->
            if (!ClickDebouncer.isRapidClick()) {
                // The safe cast yields null for any item that is not a VisaPassengerEntity, and
                // such taps are ignored.
                val item = adapter.getItem(i) as? VisaPassengerEntity?
                if (view.getId() == R.id.ll_container) {

                    // 出行人
                    if (item != null && orderDetails != null) {
                        // This is reached only for taps on the row container, and only when both
                        // the passenger and the loaded order exist. The travel type and display
                        // config come from the loaded order and the refund-dependent order type.
                        val detailsBean = OrderPsgDetailsBean()
                        // 产品类型
                        detailsBean.travelType = getTravelType()
                        // 获取显示配置
                        detailsBean.displayConfig = SettingManage.instance.getDisplayConfig(getTravelType(), getOrderType())
                        // 出行人信息
                        detailsBean.setOrderPsgDetails(item)
                        // 打开出行人详情
                        BusinessRouter.openOrderPassengerDetails(context2, getOrderType(), detailsBean)
                    }
                }
            }
        }

        // 出行人标题
        passengerTitleView.setText(ResourceHelper.getAppString(CoreR.string.Traveler))
        // Nested scrolling is turned off, so this list does not scroll on its own.
        passengerRecyclerView.setLayoutManager(LinearLayoutManager(context2))
        passengerRecyclerView.setNestedScrollingEnabled(false)
        passengerRecyclerView.setAdapter(adapter)
        return adapter
    }

    /**
     * 加载订单详情
     */
    override fun initData() {
        val intent: Intent? = getIntent()
        // A missing "isRefund" extra means a normal order.
        orderId = IntentExtras.getString(intent, "orderID")
        isRefund = IntentExtras.getBoolean(intent, "isRefund", false)
        // The first load goes through the same path as a pull-to-refresh.
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()

        // 下拉刷新
        val mRefreshLayout = binding.refreshLayout
        // Pull-to-refresh calls onRefresh on this activity.
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        mRefreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        // 详情标题
        binding.topBar.setTitle(ResourceHelper.getAppString(CoreR.string.OrderDetails))

        // 查看价格明细
        binding.priceDetailsContainer.setOnClickListener(View.OnClickListener { view: View? ->
            ClickDebouncer.checkRapidClick { onDetailsActionClick() }
        })

        // 复制订单号
        binding.copyOrderNoContainer.setOnClickListener(View.OnClickListener { view: View? ->
            ClickDebouncer.checkRapidClick { onOrderNoCopyClick() }
        })
        // The link starts hidden and is shown by showOrderDetails only when an original order id
        // exists.
        binding.originOrderSkipContainer.setVisibility(View.GONE);
        binding.originOrderSkipContainer.setOnClickListener(View.OnClickListener { v: View? ->
            ClickDebouncer.checkRapidClick { onOriginalOrderClick() }
        })

        // 申请发票
        binding.goInvoiceText.setThrottledClickListener { v: View? ->
            presenter.checkOrderGoInvoice(MarkInvoiceBean(20).apply {
                // The invoice request uses the id from the intent, not from the loaded details.
                // Before any load, getTravelType sends 0.
                id = orderId
                this.isRefund = this@VisaOrderDetailsActivity.isRefund
                travelType = getTravelType()
            })
        }
    }

    override fun onOrderInfoTypeOneClick() {

        // 支付方式
        val dialog = PayInfoDetailsDialog(context2);
        // If no details have loaded, this passes null to the dialog.
        dialog.showWithPayInfo(orderDetails?.buildPayInfos());

    }

    /**
     * 查看价格明细
     */
    private fun onDetailsActionClick() {
        // Copied to a local value so that the null check still holds inside the dialog call.
        val details = orderDetails
        if (details != null) {
            val dialog = PriceDetailDialog(context2)
            dialog.showPriceDetails(isRefund, details)
        }
    }

    /**
     * 复制订单号码
     */
    private fun onOrderNoCopyClick() {
        // Before the first load this copies null.
        TravelUtils.copyToClipboard(orderDetails?.getOrderNo())
    }

    /**
     * 打开原订单
     */
    private fun onOriginalOrderClick() {
        // Opens the original order with type 20, the same type this screen uses for normal orders.
        // The id is null if no details have loaded.
        OrderNavigator.openOrderDetail(20, orderDetails?.getOriginalOrderId())
    }

    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        // Every event message triggers a full reload, whatever the message contains.
        onRefresh()
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {

        // 关闭下拉刷新动画
        binding.refreshLayout.setRefreshing(false)

        // 加载详情数据
        presenter.getOrderDetail(isRefund, orderId)
    }

    /**
     * Returning true opts this screen in to the messages that reach onEventMessage.
     */
    override fun isEventBusEnable(): Boolean {
        return true
    }

    override fun createPresenter(): VisaOrderDetailsPresenter = VisaOrderDetailsPresenter()

    /**
     * Falls back to 0 until the details load.
     */
    override fun getTravelType(): Int = orderDetails?.getTravelType() ?: 0

}
