/*
 * Shows one domestic flight order and lets the user act on it: cancel, pay, invoice, approve or
 * reject, change, refund, check in online, and view confirmation sheets. initData reads the order
 * ID and fromType from the intent, and onRefresh asks the presenter for the order.
 * getOrderDetailSuccess stores the result in details and rebuilds every section of the page. Most
 * click handlers and base-class hooks read details when they are clicked, so they act on the
 * latest loaded order. Presenter callbacks open dialogs, start other screens or trigger a reload,
 * and a bus event reloads the page the same way.
 */
package com.module.unit.melvelin.business.flight.domestic

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.R as BaseR
import com.base.app.core.model.entity.OrderConfirmInfoEntity
import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationDetailsEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationResult
import com.base.app.core.model.entity.flight.domestic.FlightOrderDetails
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity
import com.base.app.core.model.entity.order.ButtonInfoEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.entity.vetting.CheckVettingPriceResult
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.model.params.VettingParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.model.entity.flight.refundChange.OnlineTripInitResult
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.R as WidgetR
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
import com.module.unit.common.widget.dialog.flight.FlightEditDialog
import com.module.unit.common.widget.dialog.order.OrderTravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderDetailsNewActivity
import com.module.unit.melvelin.business.common.OrderConfirmActivity
import com.module.unit.melvelin.business.home.flight.adapter.PsgOrderNewAdapter
import com.module.unit.melvelin.business.flight.change.FlightChangeStep1Activity
import com.module.unit.melvelin.business.flight.refund.FlightRefundStep1Activity
import com.module.unit.melvelin.business.flight.OnlineFlightActivity
import com.module.unit.melvelin.databinding.ActyFlightOrderDetailsNewBinding
import com.module.unit.melvelin.dialog.PayInfoDetailsDialog
import com.module.unit.melvelin.dialog.flight.FlightConfirmationSelectDialog
import com.module.unit.melvelin.dialog.flight.FlightPolicySelectDialog
import com.module.unit.melvelin.dialog.flight.FlightPriceDetailsDialog
import com.module.unit.melvelin.mvp.contract.flight.domestic.FlightOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.flight.domestic.FlightOrderDetailsPresenter
import com.module.unit.melvelin.util.view.FlightViewTools

/**
 * The activity is the refresh listener for the swipe layout, the click listener for the cancel,
 * invoice, approve and reject buttons (see onClick), and the contract View that receives each
 * presenter result.
 */
class FlightOrderDetailsNewActivity : BaseOrderDetailsNewActivity<ActyFlightOrderDetailsNewBinding, FlightOrderDetailsPresenter>(R.layout.acty_flight_order_details_new),
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener,
    FlightOrderDetailsContract.View{

    /**
     * Both views are bound by id, and only passengerAdapter's initializer touches them.
     */
    private val tvPassengerTitle by bindView<TextView>(R.id.tv_passenger_title)
    private val rvPassenger by bindView<RecyclerView>(R.id.rv_passenger)
    /**
     * The lazy initializer also sets the section title and the layout manager, and attaches itself
     * to rvPassenger. The list is therefore wired on its first use, which is in
     * getOrderDetailSuccess.
     */
    private val passengerAdapter by lazy {
        PsgOrderNewAdapter(mutableListOf()).apply {
            setBusinessType(1)
            // This one listener handles child clicks for both the passenger row container and the
            // electronic-policy link.
            onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@OnItemChildClickListener
                // The item is cast with as?, so it is null for any other item type. Both branches
                // then do nothing useful with it.
                val item = adapter.getItem(position) as? FlightPassengerEntity
                when (view.id) {
                    R.id.ll_container -> {
                        item?.let{ passenger ->
                            details?.let {
                                // The display config is looked up with the current travel type and
                                // business type, so change orders use code 13 and other orders use
                                // code 1.
                                val displayConfig = SettingManage.getInstance().getDisplayConfig(travelType, this@FlightOrderDetailsNewActivity.getBusinessType())
                                val bean = OrderPassengerDetailsBean(passenger, displayConfig)
                                CRouterCenter.toOrderPassengerDetails(context, this@FlightOrderDetailsNewActivity.getBusinessType(), bean)
                            }
                        }
                    }
                    R.id.tv_electronic_policy ->{
                        // The dialog lists the passenger's insurances, and picking one asks for
                        // that policy's download URL. The answer comes back in
                        // getInsurancePolicyDownloadUrlSuccess.
                        FlightPolicySelectDialog(context) { insuranceNo: String ->
                            mPresenter.getInsurancePolicyDownloadUrl(details?.id, insuranceNo)
                        }.build(item?.insurances)
                    }
                }
            }

            tvPassengerTitle.text = ResUtils.getStr(BaseR.string.PassengerFlight)
            rvPassenger.layoutManager = LinearLayoutManager(context)
            rvPassenger.isNestedScrollingEnabled = false
            rvPassenger.adapter = this
        }
    }

    override fun createBinding(): ActyFlightOrderDetailsNewBinding {
        return ActyFlightOrderDetailsNewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): FlightOrderDetailsPresenter {
        return FlightOrderDetailsPresenter()
    }

    /**
     * Read once in initData and reused on every refresh. It stays empty if the intent has no
     * "orderID".
     */
    private var orderId = ""
    /**
     * The last order received from the presenter, or null before the first load. It is replaced on
     * every reload, including by a null result.
     */
    private var details:FlightOrderDetails?=null
    /**
     * Compared against 0 and 1 throughout the page. Value 1 allows the approval bar and the
     * approval-details flag. Value 0 allows cancel, pay, invoice and the jump to the original
     * order.
     */
    private var fromType = 0

    /**
     * An order counts as a change order whenever it carries a non-empty originBookingID. For
     * example, an empty ID means a normal booking.
     */
    private fun isChange() : Boolean{
        return StrUtil.isNotEmpty(details?.originBookingID)
    }

    /**
     * Returns 13 for change orders and 1 otherwise. The result feeds display-config lookups, the
     * pay route and the order-details routes.
     */
    override fun getBusinessType(): Int {
        return if (isChange()) 13 else 1
    }

    /**
     * Falls back to 0 while details is null.
     */
    override fun getTravelType(): Int {
        return details?.travelType?: 0
    }

    /**
     * Sets up listeners and the default hidden state before any data arrives. The approval bar,
     * order bar, operation bar, flight block, original-order link and confirmation button all
     * start as GONE. getOrderDetailSuccess decides later which of them to show.
     */
    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.topBarContainer.setTitle(ResUtils.getStr(BaseR.string.OrderDetails))
        binding.tvVettingPass.setOnClickListener(this)
        binding.tvVettingReject.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvInvoice.setOnClickListener(this)
        binding.llVettingBtn.visibility = View.GONE
        binding.llOrderBtn.visibility = View.GONE
        binding.llOperationContainer.visibility = View.GONE

        // The change, refund and online check-in screens all receive details?.id, so before the
        // first load they get a null order ID.
        binding.tvChange.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val intent = Intent(context, FlightChangeStep1Activity::class.java)
                intent.putExtra("travelType", travelType)
                intent.putExtra("orderID", details?.id)
                startActivity(intent)
            }
        }
        binding.tvRefund.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val intent = Intent(context, FlightRefundStep1Activity::class.java)
                intent.putExtra("travelType", travelType)
                intent.putExtra("orderID", details?.id)
                startActivity(intent)
            }
        }
        binding.tvOnlineFlight.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val intent = Intent(context, OnlineFlightActivity::class.java)
                intent.putExtra("orderID", details?.id)
                // The online check-in screen gets the trip data as a JSON string built from the
                // whole loaded order.
                intent.putExtra("onlineTripInfo", JSONTools.objectToJson(OnlineTripInitResult(details)))
                startActivity(intent)
            }
        }
        binding.llFlightContainer.visibility = View.GONE
        // Clears any flight views so the container starts empty. It is rebuilt in
        // getOrderDetailSuccess.
        binding.llFlightView.removeAllViews()
        binding.llTicketRestrictionsRule.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                FlightCabinRuleNewDialog(context,details?.cabinRuleInfo).build()
            }
        }

        binding.tvToPay.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // A missing order ID is sent as an empty string instead of null.
                ARouterCenter.toUnitSDKPay(businessType,details?.id?:"")
            }
        }
        binding.llPriceDetails.setOnClickListener{
            ClickDelayUtils.isFastDoubleClick {
                details?.let{
                    // The same price dialog serves both order kinds. Only its title changes, to
                    // change details for change orders, and it is built from the order's
                    // chargeInfo.
                    FlightPriceDetailsDialog(context,
                        ResUtils.getStr(if (isChange()) BaseR.string.ChangeDetails else BaseR.string.PriceDetails)
                    ).build(it.chargeInfo)
                }
            }
        }
        binding.llCopyOrderNo.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HsUtil.copy(details?.travelID)
            }
        }
        binding.llOriginOrderSkip.visibility = View.GONE
        binding.llOriginOrderSkip.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Checked again at click time, so the link does nothing for a normal order even if
                // it were visible.
                if (isChange()) {
                    OrderCenter.HSU.toOrderDetails(businessType,details?.originBookingID)
                }
            }
        }
        binding.tvConfirmNumber.visibility = View.GONE
        binding.tvConfirmNumber.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The result arrives in getConfirmationListSuccess, which either fetches the
                // single sheet directly or lets the user pick one.
                mPresenter.getConfirmationList(details?.id)
            }
        }
    }

    override fun initData() {
        // Both values come from the launching intent. fromType defaults to 0 when absent.
        intent.let {
            orderId = IntentHelper.getString(intent, "orderID")
            fromType = IntentHelper.getInt(intent, "fromType", 0)
        }
        // Starts the first load. onRefresh also stops the refresh spinner.
        onRefresh()
    }

    override fun onClick(v: View?) {
        // One shared double-click guard covers all four buttons routed here.
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (v?.id) {
            R.id.tv_cancel_order -> {//取消订单
                // Cancelling needs confirmation first. The result arrives in cancelOrderSuccess,
                // and a missing ID is sent as an empty string.
                HsAlertDialog(context, BaseR.string.AreYouSureToCancelTheOrder)
                    .setListener { mPresenter.cancelOrder(details?.id ?: "") }
                    .build()
            }
            R.id.tv_invoice ->{
                // Reuses the order-details route with -15 as the first argument, the travel ID,
                // and the current business type.
                OrderCenter.HSU.toOrderDetails(-15, details?.travelID,businessType)
            }
            R.id.tv_vetting_pass -> {
                // Approval is a two-step flow. It is checked first with content 1 and an empty
                // remark, then checkVettingOrderSuccess asks for confirmation before the actual
                // handling call.
                mPresenter.checkVettingOrder(VettingParams(1, "", details))
            }
            R.id.tv_vetting_reject -> {
                // Rejection skips the check step. The text typed into the dialog becomes the
                // remark of a content-0 VettingParams, which goes straight to vettingHandleOrder.
                HsAlertEditDialog(context)
                    .setTitle(ResUtils.getStr(BaseR.string.ApprovalRejection))
                    .setRightId(BaseR.string.Reject)
                    .setListener { inputVal -> mPresenter.vettingHandleOrder(VettingParams(0, inputVal, details)) }
                    .build()
            }
        }
    }

    /**
     * Opens the payment breakdown from the order's regular, mixed and travel-bean pay info. These
     * are the same three fields that decide whether the payment-way row shows an arrow.
     */
    override fun skipPaymentWay() {
        PayInfoDetailsDialog(context)
            .setMiexedPayInfo(details?.exceedStandardPayInfo)
            .setLxdPayInfo(details?.travelBeanPayInfo)
            .build(details?.payInfo)
    }

    override fun skipTravelPolicy() {
        super.skipTravelPolicy()
        // A null list is treated as empty, so the dialog opens only when at least one violation
        // result exists.
        val violateRankResults = (details?.violateRankResults ?: ArrayList())
        if (violateRankResults.size > 0) {
            OrderTravelRankDialog(context, violateRankResults).build(details?.reasonCode)
        }
    }

    override fun skipApprovalInfo() {
        super.skipApprovalInfo()
        // Nothing opens without approval records. Passengers are optional and only supply the
        // names shown in the dialog.
        val vettingRecordInfos = details?.vettingRecordInfos ?: ArrayList()
        val passengers = details?.passengers ?: ArrayList()
        if (vettingRecordInfos.size > 0) {
            val psgList: MutableList<String> = mutableListOf()
            if (passengers.size > 0) {
                for (passengerEntity in passengers) {
                    psgList.add(passengerEntity.name)
                }
            }
            val sendVettingParams = SendVettingParams(details?.id)
            // This dialog uses its own codes, 10 for a change order and 2 otherwise, not the 13/1
            // from getBusinessType.
            sendVettingParams.setBusinessType(if (isChange()) 10 else 2)
            sendVettingParams.setVettingDetails(fromType == 1)
            // Passenger names are joined with a single space. For example, names A and B give "A
            // B".
            val psgStr = StrUtil.joinStrNotEmpty(" ",psgList)
            ApprovalFlowDialog(context, vettingRecordInfos, psgStr, sendVettingParams)
                .build(ResUtils.getStr(BaseR.string.PassengerFlight))
        }
    }

    override fun onRefresh() {
        // The spinner is stopped right away, so it does not wait for the presenter's answer. The
        // request always uses the orderId and fromType saved in initData.
        binding.refreshLayout.setRefreshing(false)
        mPresenter.getOrderDetail(orderId,fromType)
    }

    override fun getOrderDetailSuccess(page: FlightOrderDetails?) {
        // details is assigned before the null check, so a null result clears the stored order but
        // leaves the page as it was.
        details = page
        page?.let{ details->
            val  displayConfig = SettingManage.getInstance().getDisplayConfig(details.travelType,businessType)
            binding.topBarContainer.setTitle(HsUtil.getTravelTitle(details.travelType,ResUtils.getStr(BaseR.string.OrderDetails)))
            binding.ivOrderStatus.setImageResource(HsUtil.getDisplayOrderStatusIcon(details.displayStatusValue))
            binding.tvOrderState.text = details.displayStatusName
            binding.tvOrderCancelReason.text = details.displayStatusDesc ?:""
            binding.tvOrderCancelReason.visibility = if (StrUtil.isNotEmpty(details.displayStatusDesc)) View.VISIBLE else View.GONE

            binding.tvOrderNo.text = ResUtils.getStrX(BaseR.string.OrderNumber_x,details.travelID)
            binding.llCopyOrderNo.visibility = if (StrUtil.isNotEmpty(details.travelID)) View.VISIBLE else View.GONE
            // The jump to the original order appears only in the normal view (fromType 0) and only
            // for change orders.
            binding.llOriginOrderSkip.visibility = if (fromType == 0 && isChange()) View.VISIBLE else View.GONE

            // The approval bar needs fromType 1, vettingStatus 1 and non-null vettingHandleInfo.
            // The order bar is shown exactly when the approval bar is not, so the two never appear
            // together.
            val isVetting = (fromType == 1 && details.vettingStatus == 1 && details.vettingHandleInfo != null)
            binding.llVettingBtn.visibility = if (isVetting) View.VISIBLE else View.GONE

            // A missing pageBtnInfo becomes a default ButtonInfoEntity, and every flag below is
            // read from it.
            val pageBtnInfo = details.pageBtnInfo?:ButtonInfoEntity()
            binding.llOrderBtn.visibility = if (!isVetting) View.VISIBLE else View.GONE
            binding.tvInvoice.visibility = if (fromType == 0 && pageBtnInfo.isAllowInvoice) View.VISIBLE else View.GONE

            binding.tvCancelOrder.visibility = if (fromType == 0 && pageBtnInfo.isAllowCancel) View.VISIBLE else View.GONE

            binding.tvConfirmNumber.visibility = if (pageBtnInfo.isCanLookConfirmation) View.VISIBLE else View.GONE

            // When the pay button shows, the price row stacks vertically and the total wraps its
            // content. Without it, the row is horizontal and the total gets width 0 with weight 1,
            // so it fills the remaining space.
            val payBtn = fromType == 0 && pageBtnInfo.isAllowPay
            binding.tvToPay.visibility = if (payBtn) View.VISIBLE else View.GONE
            binding.llPriceContainer.orientation = if (payBtn) LinearLayout.VERTICAL else  LinearLayout.HORIZONTAL
            binding.llTotalPrice.layoutParams = (binding.llTotalPrice.layoutParams as LinearLayout.LayoutParams?)?.apply {
                width = if(payBtn) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                weight = if(payBtn) 0.0f else 1.0f
            }

            // A null chargeInfo counts as not displaying the amount. The total text is still set
            // from 0.0 but hidden, and the title switches to the pending-approval wording.
            val isDisplayAmount = details.chargeInfo?.isDisplayAmount == true
            binding.tvTotalPrice.text = HsUtil.showPriceToStr(details.chargeInfo?.totalPrice?:0.0)
            binding.tvTotalPrice.visibility = if(isDisplayAmount) View.VISIBLE else View.GONE
            binding.tvPriceTitle.text = ResUtils.getStr(if(isDisplayAmount) BaseR.string.TotalAmount else BaseR.string.TotalAmountPendingApproval)

            binding.tvMixedPayment.visibility = if (details.isExceedStandardPay) View.VISIBLE else View.GONE
            // Both prices are formatted once for the template. setTextColorAll then colors every
            // occurrence of the same formatted strings, so the colored parts match what was
            // inserted.
            val txt:String = ResUtils.getStrXX(BaseR.string.CompanyAndPersonalPayment_1_x_x,
                HsUtil.showPriceToStr(details.companyPayPrice),
                HsUtil.showPriceToStr(details.exceedStandardPayPrice)
            )
            TextSpanTools.create()
                .addSection(txt)
                .setTextColorAll(
                    HsUtil.showPriceToStr(details.companyPayPrice),
                    Colors.color_theme_300)
                .setTextColorAll(
                    HsUtil.showPriceToStr(details.exceedStandardPayPrice),
                    Colors.color_theme_300)
                .showIn(binding.tvMixedPayment)

            // The click listener captures this reload's remind list. Each reload replaces the
            // listener, so the dialog always shows the latest list.
            val remindList = details.bookRemind?.remindList ?: ArrayList()
            binding.llTipContainer.visibility = if (remindList.size > 0) View.VISIBLE else View.GONE
            binding.tvTip.text = details.bookRemind?.remindItemStr ?:""
            binding.llTipContainer.setOnClickListener {
                if (remindList.size > 0) {
                    ClickDelayUtils.isFastDoubleClick {
                        RemindBottomNewDialog(context)
                            .setTitle(ResUtils.getStr(if(isChange()) BaseR.string.RequiredReadingForChange else BaseR.string.RequiredReadingForBook))
                            .build(StrUtil.buildList(remindList))
                    }
                }
            }

            binding.llFlightContainer.visibility = View.VISIBLE
            // Views are cleared before adding, so repeated refreshes do not pile up flight cards.
            binding.llFlightView.removeAllViews()
            if (details.segments != null && details.segments.size > 0) {
                val routeType = details.routeType
                details.segments.forEachIndexed { index, segmentEntity ->
                    val routeName = HsUtil.getRouteName(routeType, index + 1)
                    binding.llFlightView.addView(
                        FlightViewTools.buildFlightInfoDetailsViewForOrder(
                            context,
                            routeName,
                            segmentEntity,
                            index,
                            segmentEntity.lowestPrice)
                    )
                }
            }

            // The operation bar shows if any one of change, refund or online check-in is allowed,
            // and each button follows its own flag.
            val isChangeRefundOnline = pageBtnInfo.isCanChange || pageBtnInfo.isCanRefund || pageBtnInfo.isCanCheckInOnline
            binding.llOperationContainer.visibility = if (isChangeRefundOnline) View.VISIBLE else View.GONE
            binding.tvChange.visibility = if (pageBtnInfo.isCanChange) View.VISIBLE else View.GONE
            binding.tvRefund.visibility = if (pageBtnInfo.isCanRefund) View.VISIBLE else View.GONE
            binding.tvOnlineFlight.visibility = if (pageBtnInfo.isCanCheckInOnline) View.VISIBLE else View.GONE

            // This is the first access to passengerAdapter, which wires up the passenger
            // RecyclerView through its lazy initializer.
            passengerAdapter.setDisplayTicketNo(displayConfig.isDisplayTicketNo)
            passengerAdapter.setNewData(details.passengers)

            // The reschedule-type row is always added, with changeType 0 shown as voluntary and
            // any other value as involuntary. The whole section is hidden for non-change orders.
            val changeInfoList: MutableList<OrderInfoMenuEntity> =  ArrayList()
            OrderInfoMenuEntity(1).apply {
                title = ResUtils.getStr(BaseR.string.TheRescheduleType)
                value = ResUtils.getStr(if(details.changeType == 0) BaseR.string.VoluntaryReschedule else BaseR.string.InvoluntaryReschedule)
                changeInfoList.add(this)
            }
            if(displayConfig.isDisplayChangeReason) {
                OrderInfoMenuEntity(2).apply {
                    title = ResUtils.getStr(BaseR.string.ReschedulingReason)
                    value = details.changeReason
                    changeInfoList.add(this)
                }
            }
            binding.llChangeOrderInfoContainer.visibility = if(isChange()) View.VISIBLE else View.GONE
            changeInfoMenuAdapter.setNewData(changeInfoList)


            // Holds the payment-way row and the booking-time row, both always added here.
            val orderInfoList: MutableList<OrderInfoMenuEntity> =  ArrayList()
            OrderInfoMenuEntity(1).apply {
                title = ResUtils.getStr(BaseR.string.PaymentWay)
                value = HsUtil.getPayType(details.payType)
                // The payment row gets an arrow when any of the three pay infos used by
                // skipPaymentWay is present.
                displayArrow = details.payInfo != null || details.exceedStandardPayInfo != null || details.travelBeanPayInfo != null
                orderInfoList.add(this)
            }
            OrderInfoMenuEntity(2).apply {
                title = ResUtils.getStr(BaseR.string.OrderDateBookTime)
                value = details.orderDate
                orderInfoList.add(this)
            }
            binding.llOrderInfoContainer.visibility = if(orderInfoList.size > 0) View.VISIBLE else View.GONE
            orderInfoMenuAdapter.setNewData(orderInfoList)

            // Rows are added in a fixed order: purpose, approval, violation, custom item, extend
            // fields, then application code. Each is added only if its config flag or data allows,
            // and the section hides when none qualify.
            val otherInfoList: MutableList<OrderInfoMenuEntity> =  ArrayList()
            if(displayConfig.isDisplayPurpose) {
                OrderInfoMenuEntity(6).apply {
                    title = ResUtils.getStr(BaseR.string.TravelPurpose)
                    value = details.purpose
                    otherInfoList.add(this)
                }
            }
            if(details.vettingRecordInfos != null && details.vettingRecordInfos.size > 0) {
                OrderInfoMenuEntity(7).apply {
                    title = ResUtils.getStr(BaseR.string.ApprovalInformation)
                    value = details.vettingStatusDesc
                    displayArrow = details.vettingRecordInfos != null && details.vettingRecordInfos.size > 0
                    otherInfoList.add(this)
                }
            }
            if(StrUtil.isNotEmpty(details.reasonCode)) {
                OrderInfoMenuEntity(8).apply {
                    title = ResUtils.getStr(BaseR.string.ViolationOfRank)
                    value = details.reasonCode
                    displayArrow = details.violateRankResults != null && details.violateRankResults.size > 0
                    otherInfoList.add(this)
                }
            }
            if(displayConfig.isDisplayCustomItem) {
                OrderInfoMenuEntity(9).apply {
                    title = displayConfig.customItemTitle
                    value = details.customItem?.name?:""
                    otherInfoList.add(this)
                }
            }
            //自定义字段
            val extendFieldSettings = displayConfig.extendFieldSettings
            // Each configured extend field becomes one row with id -1, and its value is looked up
            // by the field's type. A missing value shows as an empty string.
            val extendFieldSettingsList = extendFieldSettings?.extendFieldSettingsList?: ArrayList()
            if(extendFieldSettingsList.size > 0) {
                for (extendFieldSettingsEntity in extendFieldSettingsList) {
                    OrderInfoMenuEntity(-1).apply {
                        title = extendFieldSettingsEntity.extendFieldName
                        value = details.getExtendField(extendFieldSettingsEntity.type) ?: ""
                        otherInfoList.add(this)
                    }
                }
            }
            //申请单号
            if(displayConfig.isDisplayAuthorizationCode) {
                // The application-code row is read-only in the fromType 1 view. It shows an arrow
                // only when the order allows jumping to the trip application form.
                OrderInfoMenuEntity(10).apply {
                    title = SettingManage.getApplyCodeTitle()
                    value = details.authorizationCode
                    authorizationCode = details.authorizationCode
                    displayArrow = details.isAllowJumpTripApplicationForm
                    readOnly = fromType == 1
                    otherInfoList.add(this)
                }
            }
            binding.llOtherInfoContainer.visibility = if(otherInfoList.size > 0) View.VISIBLE else View.GONE
            otherInfoMenuAdapter.setNewData(otherInfoList)

            contactAdapter.setNewData(details.contacts)

            // The attachment block hides without files, but its title and file list are still
            // initialised from the config and the possibly null list.
            binding.customAttachFile.visibility = if(details.attachFiles != null && details.attachFiles.size > 0) View.VISIBLE else View.GONE
            binding.customAttachFile.setAttachFileSettings(displayConfig.uploadAttachFileTitle)
            binding.customAttachFile.init(context,details.attachFiles)
        }
    }

    override fun cancelOrderSuccess(isSuccess: Boolean) {
        // On failure only a toast is shown, and the page keeps its current data.
        if(isSuccess){
            // This activity also listens on the bus (isEventBusEnable is true), so this post makes it
            // reload the order as well.
            XEventBus.getDefault().post(MessageEvent())
            ToastUtils.showShort(BaseR.string.OrderCancelled)
        }else{
            ToastUtils.showShort(BaseR.string.OrderCancelFailed)
        }
    }

    override fun getInsurancePolicyDownloadUrlSuccess(downLoadUrl: String?) {
        // Hands the policy URL, which may be null, to the browser share helper.
        AppUtils.shareBrowser(context,downLoadUrl)
    }

    override fun checkVettingOrderSuccess(
        vettingParams: VettingParams?,
        vettingResult: CheckVettingPriceResult?
    ) {
        // The title warns of a price change only when a result exists and reports one. Otherwise
        // it shows plain approval, using any changed-price text and recommended cabin from the
        // result.
        FlightEditDialog(context)
            .setTitle(ResUtils.getStr(if(vettingResult!=null && vettingResult.isChangePrice) BaseR.string.TicketPricesHaveChanged else BaseR.string.ApprovedPass))
            .setContentStr(vettingResult?.changePriceContent)
            .setFlightRecommendCabin(vettingResult?.cabin)
            .setRightId(BaseR.string.Pass)
            .setConfirmListener {
                // On confirm, the same params from the check step are marked with content 1 and
                // carry the result's changePriceKey, so the handling call refers to the price the
                // user saw.
                vettingParams?.setVettingContent(1)
                vettingParams?.setChangePriceKey(vettingResult?.changePriceKey)
                mPresenter.vettingHandleOrder(vettingParams)
            }
            .build()
    }

    override fun getConfirmationListSuccess(confirmationResult: FlightConfirmationResult?) {
        val confirmationSheetInfos = confirmationResult?.confirmationSheetInfos ?:ArrayList()
        // With exactly one sheet its details are fetched directly. With zero or several, the
        // select dialog is built from the list, which may be empty.
        if(confirmationSheetInfos.size == 1){
            mPresenter.getConfirmationDetails(details?.id,confirmationSheetInfos[0])
        }else{
            FlightConfirmationSelectDialog(context) { entity: FlightConfirmationItemEntity ->
                mPresenter.getConfirmationDetails(details?.id,entity)
            }.build(confirmationSheetInfos)
        }
    }

    override fun getConfirmationDetailsSuccess(confirmationResult: FlightConfirmationDetailsEntity?) {
        // The confirmation screen gets the order ID plus the sheet's id, name and file URL as one
        // JSON extra. Its businessType extra is the constant 1.
        val confirmInfo = OrderConfirmInfoEntity(details?.id)
        confirmInfo.confirmId = confirmationResult?.confirmationSheetInfoId
        confirmInfo.name = confirmationResult?.name
        confirmInfo.fileUrl = confirmationResult?.url
        val intent = Intent(context, OrderConfirmActivity::class.java)
        intent.putExtra("businessType", 1)
        intent.putExtra("confirmInfo", JSONTools.objectToJson(confirmInfo))
        startActivity(intent)
    }

    /**
     * Any MessageEvent reloads the order, including the one this activity posts after a successful
     * cancel.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    /**
     * Returning true keeps this activity on the event bus so onEventMessage is called.
     */
    override fun isEventBusEnable(): Boolean {
        return true
    }

}
