/*
 * Shows one international flight order and lets the user act on it. The order is loaded through
 * the presenter on start, on pull-to-refresh and on every event-bus message. getOrderDetailSuccess
 * then fills the status, buttons, price breakdown, passengers, contacts, info rows, payment and
 * flight segments from the returned entity. That entity is kept in `details`, and every click
 * handler reads it: most handlers skip their work while it is null, while cancel and pay send an
 * empty id instead. `fromType` from the intent switches between the booker's actions (pay, cancel,
 * invoice at 0) and the approver's pass/reject actions (at 1).
 */
package com.module.unit.melvelin.business.intlFlight

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.flight.FlightPassengerEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightCabinRuleEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightOrderDetails
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.AlertDialog
import com.module.unit.common.widget.approval.ApprovalFlowDialog
import com.module.unit.common.widget.dialog.AlertEditDialog
import com.module.unit.common.widget.dialog.order.OrderTravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.adapter.ContactAdapter
import com.module.unit.melvelin.business.base.BaseOrderDetailsOldActivity
import com.module.unit.melvelin.business.flight.adapter.PassengerAdapter
import com.module.unit.melvelin.databinding.ActyIntlFlightOrderDetailsBinding
import com.module.unit.melvelin.dialog.flight.SegmentLegOrderDialog
import com.module.unit.melvelin.dialog.flight.SignLaggagePriceDialog
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.intlFlight.IntlFlightOrderDetailsPresenter
import com.module.unit.melvelin.util.view.IntlFlightViewBuild

/**
 * The activity is its own refresh and click listener, and it implements the contract View so the
 * presenter can hand back load, cancel and approval results.
 */
class IntlFlightOrderDetailsActivity :
    BaseOrderDetailsOldActivity<ActyIntlFlightOrderDetailsBinding, IntlFlightOrderDetailsPresenter>(R.layout.acty_intl_flight_order_details),
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IntlFlightOrderDetailsContract.View {

    private val rvContact: RecyclerView by bindView(R.id.rv_contact)
    private val tvPassengerTitle: TextView by bindView(R.id.tv_passenger_title)
    private val rvPassenger: RecyclerView by bindView(R.id.rv_passenger)

    private val llPayContainer by bindView<LinearLayout>(R.id.ll_pay_container)
    private val llLxdPayContainer by bindView<LinearLayout>(R.id.ll_lxd_pay_container)
    private val tvTotalPrice: TextView by bindView(R.id.tv_total_price)
    private val ivBottomPrice: ImageView by bindView(R.id.iv_bottom_price)
    private val llBottomPrice by bindView<LinearLayout>(R.id.ll_bottom_price)

    /**
     * Holds the last result of getOrderDetailSuccess. It stays null until a load succeeds, and a
     * load that returns null resets it to null without clearing the views already filled.
     */
    private var details: IntlFlightOrderDetails? = null

    /**
     * Read from the intent with default 0. Value 0 allows the pay, cancel and invoice buttons.
     * Value 1 allows the approval buttons and sets the vetting-details flag in SendVettingParams.
     */
    private var fromType: Int = 0

    /**
     * Built on first use in getOrderDetailSuccess. The apply block also sets up the RecyclerView's
     * layout manager and adapter, so the list is not attached until passengers are first shown.
     */
    private val passengerAdapter: PassengerAdapter by lazy {
        PassengerAdapter(arrayListOf()).apply {
            rvPassenger.layoutManager = LinearLayoutManager(getContext())
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                // The cast gives null for any item that is not a FlightPassengerEntity, and the
                // tap is then ignored.
                val item = adapter.getItem(position) as? FlightPassengerEntity
                if (view.id == R.id.ll_container && item != null) {
                    details?.run {
                        // Pairs the tapped passenger with the order's display config. The code 6
                        // that follows is the same one passed to every router call on this screen.
                        val bean = OrderPassengerDetailsBean(item, details!!.getDisplayConfig())
                        RouterCenter.toOrderPassengerDetails(
                            getContext() as Activity,
                            6,
                            bean
                        )
                    }
                }
            }
            // Nested scrolling is turned off so the list moves with the page instead of scrolling
            // by itself.
            rvPassenger.isNestedScrollingEnabled = false

            rvPassenger.adapter = this
        }
    }

    /**
     * Set up the same lazy way as the passenger list, but without a click listener, so contact
     * rows are display only.
     */
    private val contactAdapter: ContactAdapter  by lazy {
        ContactAdapter(arrayListOf()).apply {
            rvContact.layoutManager = LinearLayoutManager(getContext())
            rvContact.isNestedScrollingEnabled = false
            rvContact.adapter = this
        }
    }

    /**
     * Set in initData and sent with every detail request made by onRefresh.
     */
    private var orderID: String = ""

    override fun createBinding(): ActyIntlFlightOrderDetailsBinding {
        return ActyIntlFlightOrderDetailsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IntlFlightOrderDetailsPresenter {
        return IntlFlightOrderDetailsPresenter()
    }

    /**
     * Wires every button to the shared onClick and sets up the refresh indicator. It also hides
     * the title bar's right text until a loaded order turns out to have an originOrderID.
     */
    override fun initEvent() {
        super.initEvent()
        binding.tvUploadProve.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvInvoice.setOnClickListener(this)
        binding.tvToPay.setOnClickListener(this)
        binding.tvVettingPass.setOnClickListener(this)
        binding.tvVettingReject.setOnClickListener(this)
        binding.tvSignLuggagePolicy.setOnClickListener(this)
        binding.refreshLayout.setScrollUpChild(binding.bottomPriceDetails)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.llFlightContainer.setOnClickListener(this)
        binding.llOperationContainer.visibility = View.VISIBLE
        binding.topBarContainer.setRightTextVisibility(View.GONE)
        tvPassengerTitle.text = ResUtils.getStr(com.base.app.core.R.string.PassengerFlight)

        binding.bottomPriceDetails.setBottomDetailsView(null, ivBottomPrice)
        // Tapping the bottom price bar asks the price panel to collapse through
        // hideDetails(false).
        llBottomPrice.setOnClickListener {
            binding.bottomPriceDetails.hideDetails(false)
        }
    }

    override fun initData() {
        // Content stays hidden until the first successful load calls showContainer.
        hideContainer()
        orderID = IntentHelper.getString(intent, "orderID")
        fromType = IntentHelper.getInt(intent, "fromType", 0)

        // The order buttons stay hidden until a load decides which of them apply.
        binding.llOrderBtn.visibility = View.GONE
        // The first load goes through onRefresh, so opening the screen and pull-to-refresh use the
        // same request path.
        onRefresh()
    }

    override fun onClick(view: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (view.id) {
            R.id.tv_upload_prove -> {
                details?.run {
                    // The upload screen opens whenever attachFiles is not null, even if it is
                    // empty. The button itself is only visible when the list has at least one
                    // file.
                    if (details!!.attachFiles != null) {
                        RouterCenter.toOrderUploadAttachFile(
                            getContext() as Activity,
                            6,
                            details!!.uploadAttachFileTitle,
                            details!!.id,
                            details!!.attachFiles,
                            false
                        )
                    }
                }
            }
            R.id.ll_flight_container -> {
                details?.run {
                    // The segment dialog opens only when at least one segment exists. Otherwise
                    // the tap does nothing.
                    if (details!!.segments != null && details!!.segments.size > 0) {
                        SegmentLegOrderDialog(
                            getContext() as Activity,
                            details!!.segments
                        ).build()
                    }
                }
            }
            R.id.tv_to_pay -> {
                skipToPay(details)
            }
            R.id.tv_cancel_order -> {
                // The cancel request is sent only after confirmation. If no order is loaded, an
                // empty id is sent.
                AlertDialog(getContext() as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder)
                    .setListener { mPresenter?.cancelOrder(details?.id ?: "") }
                    .build()
            }
            R.id.tv_vetting_pass -> {
                // The entered text goes to the presenter with result code 1 here and 0 for
                // rejection. The presenter receives the current `details`, even if it is null.
                AlertEditDialog(
                    getContext() as Activity, ResUtils.getStr(com.base.app.core.R.string.ApprovedPass),
                    AlertEditDialog.AlertPopListener {
                        mPresenter?.vettingHandleOrder(details, 1, it)
                    }).build()
            }
            R.id.tv_vetting_reject -> {
                AlertEditDialog(
                    getContext() as Activity, ResUtils.getStr(com.base.app.core.R.string.ApprovalRejection),
                    AlertEditDialog.AlertPopListener {
                        mPresenter?.vettingHandleOrder(details, 0, it)
                    }).build()
            }
            R.id.tv_sign_luggage_policy -> {
                // The fare rules and baggage allowance are combined into one
                // IntlFlightCabinRuleEntity for the dialog.
                if (details != null) {
                    SignLaggagePriceDialog(
                        getContext() as Activity,
                        IntlFlightCabinRuleEntity(details!!.ruleInfo, details!!.baggageAllowance)
                    ).build()
                }
            }
            //发票申请
            R.id.tv_invoice -> {
                // Passes -15 together with the order number. The order number is null when no
                // order is loaded.
                OrderCenter.HSU.toOrderDetails(-15, details?.orderNo, 6)
            }
        }
    }

    /**
     * Opens the rank dialog only when the order carries a violation result, and reasonCode is
     * given to build. Info row 10 shows its arrow under the same condition.
     */
    override fun skipTravelPolicy() {
        super.skipTravelPolicy()
        if (details?.orderDetailViolateRankResult != null) {
            OrderTravelRankDialog(
                getContext() as Activity,
                StrUtil.buildList(details?.orderDetailViolateRankResult)
            ).build(details!!.reasonCode)
        }
    }

    /**
     * Passenger names are joined with single spaces, so two passengers give "A B". The vetting
     * parameters carry the order id and 3, with the details flag on only when fromType is 1.
     */
    override fun skipApprovalInfo() {
        super.skipApprovalInfo()
        if (details?.vettingRecordInfos != null) {
            var listPassenger = arrayListOf<String>()
            if (details!!.passengers != null) {
                details!!.passengers.forEach {
                    listPassenger.add(it.name)
                }
            }
            ApprovalFlowDialog(
                getContext() as Activity, details!!.vettingRecordInfos,
                StrUtil.joinString(" ", listPassenger),
                SendVettingParams(details?.id, 3).apply { setVettingDetails(fromType == 1) }
            ).build(ResUtils.getStr(com.base.app.core.R.string.Passenger))
        }
    }

    override fun onRefresh() {
        // The spinner is cleared at once instead of waiting for the response, so a slow or failed
        // request never leaves it spinning.
        binding.refreshLayout.isRefreshing = false
        mPresenter?.getOrderDetail(orderID, fromType)
    }

    /**
     * Rebuilds the price panel from scratch on every call, so repeated refreshes do not stack up
     * rows. The title row is always added, even when chargeList is null or empty. Each charge row
     * gets the flag i > 0, so three charges are built with false, true, true. The panel height is
     * reset after the rows change.
     */
    private fun displayPriceDetails(chargeList: MutableList<PriceDetailsEntity>?) {
        val container = binding.bottomPriceDetails.showContainer
        container.removeAllViews()
        container.addView(HsViewBuild.buildPriceTitleView(getContext(), ""))
        if (chargeList != null && chargeList.size > 0) {
            for (i in 0 until chargeList.size) {
                val item = chargeList[i]
                container.addView(HsViewBuild.buildPriceShowView(getContext(), item, i > 0))
            }
        }
        (binding.bottomPriceDetails)?.reSetHeight()
    }

    override fun getOrderDetailSuccess(details: IntlFlightOrderDetails?) {
        this.details = details
        // When the result is null, the views keep the previous order's contents while `details`
        // becomes null.
        if (details != null) {
            showContainer()
            binding.topBarContainer.setTitle(
                HsUtil.getTravelTitle(
                    details.travelType,
                    ResUtils.getStr(com.base.app.core.R.string.OrderDetails)
                )
            )
            // The right text links to the original order and shows only when originOrderID is
            // non-empty. The listener captures this load's `details`.
            binding.topBarContainer.setRightTextVisibility(if (StrUtil.isNotEmpty(details.originOrderID)) View.VISIBLE else View.GONE)
            binding.topBarContainer.setRightClickListener {
                if (StrUtil.isNotEmpty(details.originOrderID)) {
                    OrderCenter.HSU.toOrderDetails(
                        6,
                        details.originOrderID
                    )
                }
            }
            binding.tvOrderState.text = details.displayStatusName
            binding.tvOrderCancelReason.text =
                StrUtil.splicing(com.base.app.core.R.string.CancelReason, details.displayStatusDesc)
            // The cancel reason line is shown only when displayStatusDesc has text.
            binding.tvOrderCancelReason.visibility =
                if (StrUtil.isNotEmpty(details.displayStatusDesc)) View.VISIBLE else View.GONE
            binding.tvOrderNo.text =
                ResUtils.subColon(com.base.app.core.R.string.OrderNumber, details.orderNo)
            binding.tvOrderDate.text =
                ResUtils.subColon(com.base.app.core.R.string.OrderDateBookTime, details.bookTimeYMDHM)
            binding.tvOrderDate.visibility =
                if (StrUtil.isNotEmpty(details.bookTimeYMDHM)) View.VISIBLE else View.GONE

            // pageBtnInfo may be null. In that case pay, cancel and invoice all stay hidden,
            // because each check needs it to equal true.
            var bottomInfo = details.pageBtnInfo
            binding.llOrderBtn.visibility = View.VISIBLE
            binding.tvToPay.visibility =
                if (fromType == 0 && bottomInfo?.isAllowPay == true) View.VISIBLE else View.GONE
            binding.tvCancelOrder.visibility =
                if (fromType == 0 && bottomInfo?.isAllowCancel == true) View.VISIBLE else View.GONE

            binding.tvUploadProve.text = details.uploadAttachFileTitle
            binding.tvUploadProve.visibility =
                if (details.attachFiles != null && details.attachFiles.size > 0) View.VISIBLE else View.GONE
            binding.tvInvoice.visibility =
                if (fromType == 0 && bottomInfo?.isAllowInvoice == true) View.VISIBLE else View.GONE

            // Both approval buttons appear only on the approver's view, with vettingStatus 1 and
            // handle info present. Otherwise both are hidden together.
            if (fromType == 1 && details.vettingStatus == 1 && details.vettingHandleInfo != null) {
                    binding.tvVettingPass.visibility = View.VISIBLE
                    binding.tvVettingReject.visibility =  View.VISIBLE
            }else{
                binding.tvVettingPass.visibility = View.GONE
                binding.tvVettingReject.visibility =  View.GONE
            }

            displayPriceDetails(details.chargeList)
            //订单总金额
            tvTotalPrice.text = HsUtil.showPriceToStr(details.totalPrice)
            // The passenger and contact lists are replaced only when the new data is non-null. A
            // null list leaves the previous rows on screen.
            if (details.passengers != null) {
                passengerAdapter.isDisplayTicketNo = details.isDisplayTicketNo
                passengerAdapter.setNewData(details.passengers)
            }

            if (details.contacts != null) {
                contactAdapter.setNewData(details.contacts)
            }

            // The authorization-code view is filled only when it is displayed, together with
            // whether it may jump to the trip application form.
            if (details.isDisplayAuthorizationCode) {
                binding.customOrderApplyCode.visibility = View.VISIBLE
                binding.customOrderApplyCode.setOrderApply(
                    details.authorizationCode,
                    details.isAllowJumpTripApplicationForm
                )
            } else {
                binding.customOrderApplyCode.visibility = View.GONE
            }

            // Info rows are added in a fixed order, and that order is the display order. For
            // example, a rescheduled order that shows a change reason and a purpose gives rows
            // typed 1, 2 and 6.
            val listInfo: MutableList<OrderInfoMenuEntity> = arrayListOf()
            var bl = StrUtil.isNotEmpty(details.originOrderID)
            if (bl) {
                listInfo.add(OrderInfoMenuEntity(1).apply {
                    title = ResUtils.getStr(com.base.app.core.R.string.TheRescheduleType)
                    value = ResUtils.getStr(
                        if (details.changeType == 0) com.base.app.core.R.string.VoluntaryRescheduleDesc else com.base.app.core.R.string.InvoluntaryRescheduleDesc
                    )
                })
            }
            // The reschedule reason row also requires an originOrderID, so it never appears on an
            // order that was not rescheduled.
            if (bl && details.isDisplayChangeReason) {
                listInfo.add(OrderInfoMenuEntity(2).apply {
                    title = ResUtils.getStr(com.base.app.core.R.string.ReschedulingReason)
                    value = details.changeReason
                })
            }
            if (details.isDisplayCustomItem) {
                listInfo.add(OrderInfoMenuEntity(5).apply {
                    title = details.customItemTitle
                    // Falls back to an empty string when no custom item is set.
                    value = details.customItem?.name ?: ""
                })
            }
            if (details.isDisplayPurpose) {
                listInfo.add(OrderInfoMenuEntity(6).apply {
                    title = ResUtils.getStr(com.base.app.core.R.string.TravelPurpose)
                    value = details.purpose
                })
            }
            if (details.extendFieldSettingsList != null && details.extendFieldSettingsList.size > 0) {
                for (i in 0 until details.extendFieldSettingsList.size) {
                    val item = details.extendFieldSettingsList[i]
                    // Adds one row per configured extra field, all typed -1. Each value is looked
                    // up by the field's type and defaults to an empty string.
                    listInfo.add(OrderInfoMenuEntity(-1).apply {
                        title = item.extendFieldName
                        value = details.getExtendField(item.type) ?: ""
                    })
                }
            }

            if (details.vettingRecordInfos != null && details.vettingRecordInfos.size > 0) {
                //审批信息
                listInfo.add(OrderInfoMenuEntity(9).apply {
                    title = ResUtils.getStr(com.base.app.core.R.string.ApprovalInformation)
                    value = details.vettingStatusDesc
                    // This row shows an arrow, unlike the reschedule, custom, purpose and
                    // extra-field rows.
                    isDisplayArrow = true
                })
            }
            //违规
            if (StrUtil.isNotEmpty(details.reasonCode)) {
                listInfo.add(OrderInfoMenuEntity(10).apply {
                    title = ResUtils.getStr(com.base.app.core.R.string.ViolationOfRank)
                    value = details.reasonCode
                    // The arrow appears only when a violation result exists, which is the same
                    // check skipTravelPolicy uses before opening its dialog.
                    isDisplayArrow = details.orderDetailViolateRankResult != null
                })
            }

            //组装数据
            llOtherInfoContainer?.visibility = if (listInfo.size > 0) View.VISIBLE else View.GONE
            // The info container is hidden when no rows apply, and the adapter is still given the
            // empty list, so old rows are cleared.
            orderInfoMenuAdapter.setNewData(listInfo)

            // Main payment info is built from the pay type and info. Travel-bean payment gets its
            // own container, which is shown only when that info exists.
            HsViewBuild.buildPayInfo(llPayContainer, details.payType, details.payInfo, details.travelType)

            //差旅豆费用
            if (details.travelBeanPayInfo != null) {
                llLxdPayContainer.visibility = View.VISIBLE
                HsViewBuild.buildPayInfo(llLxdPayContainer, details.travelBeanPayInfo)
            } else {
                llLxdPayContainer.visibility = View.GONE
            }

            // The route is cleared before rebuilding, so refreshes do not duplicate segments. Only
            // the last index is flagged, so three segments give false, false, true.
            binding.llFlightRoute.removeAllViews()
            if (details.segments != null && details.segments.size > 0) {
                details.segments.forEachIndexed { index, segment ->
                    var isStopover = index == details.segments.size - 1

                    binding.llFlightRoute.addView(
                        IntlFlightViewBuild.buildOrderSegmentView(
                            getContext(),
                            segment,
                            isStopover
                        )
                    )
                }
            }
            binding.tvDifferentAirport.visibility = if (details.isDifferentAirport) View.VISIBLE else View.GONE

            binding.tvChange.visibility = View.VISIBLE
            // The change and refund buttons follow isCanChange and isCanRefund on every load.
            binding.tvChange.visibility = if (details.isCanChange) View.VISIBLE else View.GONE
            binding.tvRefund.visibility = if (details.isCanRefund) View.VISIBLE else View.GONE
            // Listeners are set again on every load, so they always capture the newest `details`.
            // The travel type is stored before the change screen starts.
            binding.tvChange.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    var intent = Intent(getContext(), IntlFlightChangeActivity::class.java)
                    intent.putExtra("orderID", details.id)
                    SPUtil.setTravelType(details.travelType)
                    startActivity(intent)
                }
            }
            //退款
            binding.tvRefund.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    // The refund screen receives the PNR id, the order id under the key ItktID,
                    // and the travel type.
                    var intent = Intent(getContext(), IntlFlightRefundActivity::class.java)
                    intent.putExtra("PnrID", details.pnrID)
                    intent.putExtra("ItktID", details.id)
                    intent.putExtra("travelType", details.travelType)
                    startActivity(intent)
                }
            }
        }

    }

    override fun cancelOrderSuccess(isSuccess: Boolean) {
        // On success, the posted event comes back through onEventMessage and reloads the order.
        // On failure only a toast is shown.
        if (isSuccess) {
            XEventBus.getDefault().post(MessageEvent())
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    /**
     * Works like cancelOrderSuccess: success posts the reload event, and failure shows the
     * approval-failure toast.
     */
    override fun vettingHandleOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            XEventBus.getDefault().post(MessageEvent())
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.ApprovalFail)
        }
    }

    private fun skipToPay(item: IntlFlightOrderDetails?) {
        // Starts payment with code 6 and the order id, or an empty id when no order is loaded.
        ARouterCenter.toUnitSDKPay(6, item?.id ?: "")
    }

    /**
     * Every event reloads the order, including the ones this screen posts after cancel or
     * approval.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    /**
     * Turns on the event-bus delivery that the reload in onEventMessage relies on.
     */
    override fun isEventBusEnable(): Boolean {
        return true
    }
}
