/*
 * Shows the details of one bus refund order and lets the user cancel it or view its refund proof.
 * initData reads the orderID extra and calls onRefresh, which asks the presenter for the order.
 * The presenter answers through getOrderDetailSuccess, which stores the result in details and
 * fills the header, trip block, bottom price panel, passenger and contact lists, and refund
 * reason. The cancel button opens a confirmation, then calls the presenter's cancelOrder. On
 * success a MessageEvent is posted, comes back through onEventMessage and triggers another
 * onRefresh, so the screen reloads after a cancel.
 */
package com.module.unit.melvelin.business.bus

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.bus.BusPassengerEntity
import com.base.app.core.model.entity.bus.BusRefundOrderDetails
import com.base.app.core.model.entity.bus.BusTripInfoEntity
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.order.PriceGroupEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.AlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.adapter.ContactAdapter
import com.module.unit.melvelin.business.apply.adapter.BusPassengerAdapter
import com.module.unit.melvelin.business.base.BaseOrderDetailsNewActivity
import com.module.unit.melvelin.databinding.ActyBusRefundOrderDetailsBinding
import com.module.unit.melvelin.mvp.contract.bus.BusRefundOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.bus.BusRefundOrderDetailsPresenter

/**
 * describe：汽车退单详情
 *
 */
class BusRefundOrderDetailsActivity :
    BaseOrderDetailsNewActivity<ActyBusRefundOrderDetailsBinding, BusRefundOrderDetailsPresenter>(R.layout.acty_bus_refund_order_details),
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener,
    BusRefundOrderDetailsContract.View {

    /**
     * These views are looked up by id with bindView instead of being read from binding; they drive
     * the price bar and the passenger list.
     */
    val rvContact by bindView<RecyclerView>(R.id.rv_contact)
    val rvPassenger by bindView<RecyclerView>(R.id.rv_passenger)
    val tvPriceTitle by bindView<TextView>(R.id.tv_price_title)
    val tvTotalPrice by bindView<TextView>(R.id.tv_total_price)
    val ivBottomPrice by bindView<ImageView>(R.id.iv_bottom_price)
    val llBottomPrice by bindView<LinearLayout>(R.id.ll_bottom_price)

    /**
     * Last loaded refund order; stays null until the first load, and is set back to null if the
     * presenter delivers a null result.
     */
    private var details: BusRefundOrderDetails? = null

    /**
     * Lazy, so the RecyclerView is only set up the first time a load brings a non-null passenger
     * list.
     */
    private val orderPassengerAdapter: BusPassengerAdapter by lazy {
        val adapter = BusPassengerAdapter(arrayListOf())
        adapter.setOnItemClickListener { recyclerView, itemView, childAdapterPosition ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            val bean: BusPassengerEntity? = recyclerView.getItem(childAdapterPosition) as BusPassengerEntity?
            if (bean != null && details != null) {
                RouterCenter.toOrderPassengerDetails(context as Activity, -7,
                    OrderPassengerDetailsBean(bean, details!!.displayConfig))
            }
        }
        rvPassenger.layoutManager = LinearLayoutManager(context)
        rvPassenger.isNestedScrollingEnabled = false
        rvPassenger.adapter = adapter
        return@lazy adapter
    }

    /**
     * Empty until initData reads the intent extra; every later refresh reuses this id.
     */
    private var orderID = ""

    override fun getBusinessType(): Int = -7

    /**
     * Falls back to 0 while no order is loaded.
     */
    override fun getTravelType(): Int = details?.travelType ?: 0

    override fun createBinding(): ActyBusRefundOrderDetailsBinding {
        return ActyBusRefundOrderDetailsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BusRefundOrderDetailsPresenter {
        return BusRefundOrderDetailsPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvCancelOrder.setOnClickListener(this)
        binding.refreshLayout.setScrollUpChild(binding.bottomPriceDetails)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.topBarContainer.setRightTextVisibility(View.GONE)
        binding.tvUploadProve.setOnClickListener(this)
        binding.bottomPriceDetails.setIvBottomDetails(ivBottomPrice)
        // Tapping the price bar opens or closes the breakdown that displayPriceDetails fills.
        llBottomPrice.setOnClickListener {
            binding.bottomPriceDetails.toggleDetails(false)
        }

        // The price bar shows the refund amount on this screen, not a booking total.
        tvPriceTitle.text = ResUtils.getStr(com.base.app.core.R.string.RefundAmount)
    }

    override fun initData() {
        // Content stays hidden until a load returns a non-null order, which calls showContainer.
        super.hideContainer()

        orderID = IntentHelper.getString(intent, "orderID")
        onRefresh()
    }

    override fun onRefresh() {
        // The spinner is stopped at once rather than when the request ends; pull-to-refresh,
        // initData and onEventMessage all reload through here.
        binding.refreshLayout.isRefreshing = false
        mPresenter.getOrderDetail(orderID)
    }

    override fun onClick(v: View) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }

        when (v.id) {
            R.id.tv_upload_prove -> {
                // Nothing happens before an order has loaded or when it has no attachment list;
                // the button itself is only shown when the list is non-empty.
                if (this.details != null && this.details!!.attachFiles != null) {
                    RouterCenter.toOrderUploadAttachFile(
                        context as Activity, -7, ResUtils.getStr(com.base.app.core.R.string.RefundCertificate),
                        details!!.orderId, details!!.attachFiles, false)
                }
            }

            R.id.tv_cancel_order -> {
                // The cancel request is sent only after the user confirms; if no order is loaded,
                // an empty refund id is sent.
                AlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder)
                    .setListener {
                        mPresenter.cancelOrder(details?.refundId ?: "")
                    }.build()
            }
        }
    }

    private fun displayPriceDetails(priceGroup: List<PriceGroupEntity>?) {
        val priceContainer = binding.bottomPriceDetails.showContainer
        // Cleared first so that each refresh replaces the rows instead of adding to them.
        priceContainer.removeAllViews()

        // A null or empty group list leaves the panel empty, but refreshLayout below still runs.
        if (priceGroup != null && priceGroup.size > 0) {
            for (group in priceGroup) {
                //价格标题
                priceContainer.addView(HsViewBuild.buildPriceTitleView(context, group.label))

                // The flag is false for the first charge of each group and true for the rest; a
                // group with three charges gets false, true, true. Each item is cast to
                // PriceDetailsEntity, and the cast throws if an item has another type.
                for (i in group.chargeList.indices) {
                    priceContainer.addView(
                        HsViewBuild.buildPriceShowView(
                            context,
                            group.chargeList[i] as PriceDetailsEntity,
                            i > 0
                        )
                    )
                }
            }
        }

        binding.bottomPriceDetails.refreshLayout()
    }

    /**
     * A null result is stored, but nothing on screen changes, so the view keeps whatever it showed
     * before.
     */
    override fun getOrderDetailSuccess(details: BusRefundOrderDetails?) {
        this.details = details

        if (details != null) {
            super.showContainer()
            //标题
            binding.topBarContainer.setTitle(HsUtil.getTravelTitle(details.travelType, ResUtils.getStr(com.base.app.core.R.string.RefundOrderDetails)))
            //详情
            binding.topBarContainer.setRightTextVisibility(if (StrUtil.isNotEmpty(details.orderId)) View.VISIBLE else View.GONE)
            // The listener reads the order from this load, and it does nothing when that order has
            // no order id.
            binding.topBarContainer.setRightClickListener {
                if (StrUtil.isNotEmpty(details.orderId)) {
                    OrderCenter.HSU.toOrderDetails(18, details.orderId, 1)
                }
            }
            //退单状态
            binding.tvOrderState.text = details.refundStatusDesc
            //退单号
            binding.tvOrderNo.text = ResUtils.subColon(com.base.app.core.R.string.RefundOrderNumber, details.refundNo)
            //订单生成时间
            binding.tvOrderDate.text = ResUtils.subColon(com.base.app.core.R.string.RefundOrderTime, details.bookTimeYMDHM)
            //取消订单
            binding.tvCancelOrder.visibility = if (details.pageBtnInfo != null && details.pageBtnInfo.isAllowCancel) View.VISIBLE else View.GONE
            //退款凭证
            binding.tvUploadProve.visibility = if (details.attachFiles.size > 0) View.VISIBLE else View.GONE

            //汽车信息
            showBusInfo(details.tripInfo)

            //底部价格
            displayPriceDetails(details.priceDetails)
            tvTotalPrice.text = HsUtil.showPriceToStr(details.refundTotalAmount)
            // The amount text is always set, but it is only shown when refundStatus is 6.
            // INVISIBLE keeps its space in the layout, so the bar does not shift.
            tvTotalPrice.visibility = if (details.refundStatus == 6) View.VISIBLE else View.INVISIBLE

            //乘客信息
            if (details.passengers != null) {
                // A null passenger list keeps the rows from the previous load; the contacts below
                // follow the same rule.
                orderPassengerAdapter.setNewData(details.passengers)
            }

            //联系人信息
            if (details.contacts != null) {
                contactAdapter.setNewData(details.contacts)
            }
            //基本信息
            binding.llBaseInfoContainer.visibility = if (StrUtil.isNotEmpty(details.refundReason)) View.VISIBLE else View.GONE

            //退单原因
            binding.cellSmallRefundReason.setValue(details.refundReason)
        }
    }

    private fun showBusInfo(busTripInfo: BusTripInfoEntity?) {
        // The trip block is hidden when the order carries no trip info, and then its texts are
        // left unchanged.
        binding.llBusContainer.visibility = if (busTripInfo != null) View.VISIBLE else View.GONE

        if (busTripInfo != null) {
            binding.tvBusTitle.text = busTripInfo.timeMDEHM

            //开始城市
            binding.tvFromAdress.text = busTripInfo.departAddress
            //结束城市
            binding.tvToAdress.text = busTripInfo.arriveAddress
        }
    }

    /**
     * On failure only a toast is shown, and the screen is not reloaded.
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // isEventBusEnable returns true, so this screen also receives this event and reloads itself
            // through onEventMessage.
            XEventBus.getDefault().post(MessageEvent())
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelled)
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    /**
     * The base handling runs first; after that, any MessageEvent reaching this screen reloads the
     * same orderID.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh(
        )
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

}
