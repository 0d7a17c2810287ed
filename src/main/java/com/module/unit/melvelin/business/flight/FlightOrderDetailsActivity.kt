/*
 * Shows one flight order and the actions a booker or an approver may take on it. initData reads
 * the order ID and fromType from the intent, hides the content and calls onRefresh, which asks the
 * presenter to load the order; getOrderDetailSuccess stores the result in details and rebuilds
 * every section from it. Click handlers, dialogs and the two lazy adapters all read that shared
 * details field, so most actions do nothing until a load has succeeded. fromType 0 can offer pay,
 * cancel and invoice, while fromType 1 can offer approve and reject. A successful cancel or
 * approval posts a MessageEvent, and onEventMessage answers every such event by reloading.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.flight.AirFlightSeatEntity
import com.base.app.core.model.entity.flight.AirFlightSeatShowInfo
import com.base.app.core.model.entity.flight.domestic.AirOnlineEntity
import com.base.app.core.model.entity.flight.AirSeatInfo
import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.FlightOrderDetails
import com.base.app.core.model.entity.flight.FlightOrderSegmentsEntity
import com.base.app.core.model.entity.flight.FlightPassengerEntity
import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.app.core.model.entity.flight.LowestPriceFlightBean
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.order.PriceGroupEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.AppUtils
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
import com.module.unit.melvelin.databinding.ActyFlightOrderDetailsBinding
import com.module.unit.melvelin.dialog.flight.FlightCabinRuleDialog
import com.module.unit.melvelin.dialog.flight.FlightPolicySelectDialog
import com.module.unit.melvelin.dialog.flight.FlightSeatInfoShowDialog
import com.module.unit.melvelin.mvp.contract.flight.FlightOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightOrderDetailsPresenter
import com.module.unit.melvelin.util.view.FlightViewBuild

import java.io.Serializable
import java.util.ArrayList

import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

class FlightOrderDetailsActivity : BaseOrderDetailsOldActivity<ActyFlightOrderDetailsBinding, FlightOrderDetailsPresenter>(R.layout.acty_flight_order_details),
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, FlightOrderDetailsContract.View {
    /**
     * Read from the "orderID" intent extra in initData and reused by every reload, seat request
     * and check-in; it stays empty until then.
     */
    private var orderID: String = ""
    /**
     * Replaced by each load result before the null check, so a null result leaves the previous
     * views on screen while later clicks see null.
     */
    var details: FlightOrderDetails? = null
    /**
     * Read from the "fromType" extra, defaulting to 0 when it is missing. Only 0 allows the pay,
     * cancel and invoice buttons; only 1 allows the approve and reject buttons and sets
     * isVettingDetails in the approval dialog parameters.
     */
    private var fromType = 0

    private val rvContact by bindView<RecyclerView>(R.id.rv_contact)
    private val tvPassengerTitle by bindView<TextView>(R.id.tv_passenger_title)
    private val rvPassenger by bindView<RecyclerView>(R.id.rv_passenger)
    private val llPayContainer by bindView<LinearLayout>(R.id.ll_pay_container)
    private val llLxdPayContainer by bindView<LinearLayout>(R.id.ll_lxd_pay_container)
    private val llExceedStandardPayContainer by bindView<LinearLayout>(R.id.ll_exceed_standard_pay_container)
    private val tvPriceTitle by bindView<TextView>(R.id.tv_price_title)
    /**
     * Comes from the widget library's R rather than this module's R, unlike the views around it.
     */
    private val tvPriceDesc by bindView<TextView>(WidgetR.id.tv_price_desc)
    private val tvTotalPrice by bindView<TextView>(R.id.tv_total_price)
    private val tvPriceTip by bindView<TextView>(R.id.tv_price_tip)
    private val ivBottomPrice by bindView<ImageView>(R.id.iv_bottom_price)
    private val llBottomPrice by bindView<LinearLayout>(R.id.ll_bottom_price)

    override fun createPresenter(): FlightOrderDetailsPresenter {
        return FlightOrderDetailsPresenter()
    }

    override fun createBinding(): ActyFlightOrderDetailsBinding {
        return ActyFlightOrderDetailsBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvToPay.setOnClickListener(this)
        binding.tvUploadProve.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvInvoice.setOnClickListener(this)
        binding.tvVettingPass.setOnClickListener(this)
        binding.tvVettingReject.setOnClickListener(this)
        binding.refreshLayout.setScrollUpChild(binding.bottomPriceDetails)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        // Stays hidden until a loaded order has a non-empty originBookingID, which makes
        // getOrderDetailSuccess show it as a link to the original booking.
        binding.topBarContainer.setRightTextVisibility(View.GONE)
        tvPassengerTitle.text = ResUtils.getStr(CoreR.string.PassengerFlight)

        binding.bottomPriceDetails.setBottomDetailsView(null, ivBottomPrice)
        // Tapping the bottom price bar calls hideDetails(false) on the price details panel that
        // displayPriceDetails fills.
        llBottomPrice.setOnClickListener {
            binding.bottomPriceDetails.hideDetails(false)
        }
    }

    /**
     * hideContainer runs before any data exists, and only getOrderDetailSuccess calls
     * showContainer, and only for a non-null order, so a failed first load leaves the content
     * hidden. The button row is likewise hidden here and made visible by a successful load.
     */
    override fun initData() {
        super.hideContainer()
        orderID = IntentHelper.getString(intent, "orderID")
        fromType = IntentHelper.getInt(intent, "fromType", 0)
        binding.llOrderBtn.visibility = View.GONE
        onRefresh()
    }

    override fun onClick(view: View) {
        // A single guard for all the buttons: a second tap that arrives too soon after the first
        // is dropped before the view ID is checked.
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (view.id) {
            //上传附件
            R.id.tv_upload_prove -> {
                // This needs only a non-null attachFiles list, but the button is shown only when
                // that list has at least one file.
                if (details != null && details!!.attachFiles != null) {
                    RouterCenter.toOrderUploadAttachFile(context as Activity?, 1, details!!.getUploadAttachFileTitle(), details!!.getID(), details!!.getAttachFiles(), false)
                }
            }

            //支付
            R.id.tv_to_pay -> {
                skipToPay(details)
            }

            //取消订机票订单
            R.id.tv_cancel_order -> {
                // Cancelling asks for confirmation first and falls back to an empty ID when no
                // order is loaded; the result comes back through cancelOrderSuccess.
                AlertDialog(context as Activity?,CoreR.string.AreYouSureToCancelTheOrder).setListener { mPresenter.cancelOrder(details?.getID()?:"") }.build()
            }

            //审批通过
            R.id.tv_vetting_pass -> {
                // Approve and reject share the presenter call and differ only in the flag, 1 here
                // and 0 below. Each one also passes the text typed into the dialog, and the result
                // comes back through vettingHandleOrderSuccess.
                AlertEditDialog(context as Activity?, ResUtils.getStr(CoreR.string.ApprovedPass)) { etContext ->
                    mPresenter.vettingHandleOrder(details, 1, etContext)
                }.build()
            }

            //审批拒绝
            R.id.tv_vetting_reject -> {
                AlertEditDialog(context as Activity?, ResUtils.getStr(CoreR.string.ApprovalRejection)) { etContext ->
                    mPresenter.vettingHandleOrder(details, 0, etContext)
                }.build()
            }

            //申请开票
            R.id.tv_invoice -> {
                // The invoice page is opened with the order's travel ID, not with orderID.
                OrderCenter.HSU.toOrderDetails(-15,details?.getTravelID(),1)
            }
        }
    }

    //查看违反差标结果
    override fun skipTravelPolicy() {
        super.skipTravelPolicy()
        // The dialog opens only when there are violation results, which is the same test that
        // decides whether the violation info row gets an arrow.
        if (details != null && details!!.violateRankResults != null && details!!.violateRankResults.size > 0) {
            OrderTravelRankDialog(context as Activity?, details!!.violateRankResults).build(details!!.reasonCode)
        }
    }

    //查看审批信息
    override fun skipApprovalInfo() {
        super.skipApprovalInfo()
        if (details != null && details!!.vettingRecordInfos != null) {
            // Passenger names are joined with single spaces for the dialog subtitle; for example,
            // passengers "A" and "B" give "A B". A null passenger list gives an empty string.
            val passengerNames = arrayListOf<String>()
            if (details!!.passengers != null) {
                for (entity in details!!.passengers) {
                    passengerNames.add(entity.name)
                }
            }
            var params = SendVettingParams(details!!.id).apply {
                // A non-empty originBookingID, which marks a rescheduled order throughout this
                // screen, selects business type 10; any other order uses 2.
                businessType = when {
                    StrUtil.isNotEmpty(details!!.originBookingID) -> 10
                    else -> 2
                }
                isVettingDetails = fromType==1
            }
            ApprovalFlowDialog(
                    context as Activity?,
                    details!!.vettingRecordInfos,
                    StrUtil.joinString(" ", passengerNames), params)
                    .build(ResUtils.getStr(CoreR.string.Passenger))
        }
    }

    /**
     * The spinner is cleared at once instead of when the response arrives. The pull gesture,
     * initData and every MessageEvent all reload through here with the saved orderID and fromType.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        mPresenter.getOrderDetail(orderID, fromType)
    }

    /**
     * Builds one segment card. index is 1-based, so the top divider appears from the second card
     * onward, and isDifferentAirport arrives true only for the second segment.
     */
    private fun buildFlightView(index: Int, item: FlightOrderSegmentsEntity, tripTitle: String?, isDifferentAirport: Boolean) : View {
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_flight_info_order, null)
        itemView.findViewById<View>(R.id.v_top_line).visibility = if (index > 1) View.VISIBLE else View.GONE
        val tvTrip = itemView.findViewById<TextView>(R.id.tv_trip)
        val tvDateInfo = itemView.findViewById<TextView>(R.id.tv_date_info)
        tvTrip.text = tripTitle
        tvDateInfo.text = item.routeTitle

        val llFlightBaseContainer = itemView.findViewById<LinearLayout>(R.id.ll_flight_base_contianer)
        FlightViewBuild.initFlightInfoBase(context as Activity?, llFlightBaseContainer, isDifferentAirport, item)

        // The low-price stub is inflated only when the segment has a lowestPrice; each card is
        // newly inflated, so its stub is never inflated twice.
        if (item.lowestPrice != null) {
            val viewStubLowPrice = itemView.findViewById<ViewStub>(R.id.view_stub_low_price)
            val byLowPrice = viewStubLowPrice.inflate()
            FlightViewBuild.initLowPriceFlightInfo(context as Activity?, byLowPrice, LowestPriceFlightBean(item.lowestPrice))
        }

        val llOperationButton = itemView.findViewById<LinearLayout>(R.id.ll_operation_container)
        val tvChangeTicket = itemView.findViewById<TextView>(R.id.tv_change)
        val tvRefundTicket = itemView.findViewById<TextView>(R.id.tv_refund)
        val tvSelectSeat = itemView.findViewById<TextView>(R.id.tv_select_seat)
        val tvOnlineFlight = itemView.findViewById<TextView>(R.id.tv_online_flight)
        val tvWithdrawalPolicy = itemView.findViewById<TextView>(R.id.tv_withdrawal_policy)
        tvChangeTicket.visibility = if (item.isCanChange) View.VISIBLE else View.GONE
        tvRefundTicket.visibility = if (item.isCanRefund) View.VISIBLE else View.GONE
        tvSelectSeat.visibility = View.GONE
        tvOnlineFlight.visibility = if (item.isCanCheckInOnline) View.VISIBLE else View.GONE
        // The button row stays visible if at least one of change, refund or online check-in is
        // allowed. The seat button does not count toward this test.
        llOperationButton.visibility = if (item.isCanChange || item.isCanRefund || item.isCanCheckInOnline) View.VISIBLE else View.GONE
        tvChangeTicket.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val intent = Intent(context, FlightChangeActivity::class.java)
                intent.putExtra("PnrID", item.pnrID)
                intent.putExtra("ItktID", details?.getID()?:"")
                // Change stores the travel type in SPUtil before starting the change screen, while
                // refund below passes it as a "travelType" extra. Each screen gets it only by its
                // own route.
                SPUtil.setTravelType(details?.getTravelType()?:0)
                startActivity(intent)
            }
        }
        tvRefundTicket.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val intent = Intent(context, FlightRefundActivity::class.java)
                intent.putExtra("PnrID", item.pnrID)
                intent.putExtra("ItktID", details?.getID()?:"")
                intent.putExtra("travelType", details?.getTravelType()?:0)
                startActivity(intent)
            }
        }
        tvSelectSeat.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                mPresenter.getChooseSeatMapInitInfo(orderID, item.getID())
            }
        }
        tvOnlineFlight.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Check-in needs the loaded order for its passenger ID list and sends the screen's
                // orderID together with this segment's ID; the reply arrives in
                // checkInOnlineSuccess.
                if (details != null) {
                    mPresenter.checkInOnline(orderID, item.getID(),details!!.psgIdList)
                }
            }
        }

        tvWithdrawalPolicy.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                //退改政策
                val cabinRule: FlightCabinRuleEntity = FlightCabinRuleEntity(item.cabinRule)
                cabinRule.setUnNormalCabinRule(item.rule)
                FlightCabinRuleDialog(context as Activity?, true, cabinRule).build()
            }
        }
        return itemView
    }

    private fun displayPriceDetails() {
        // Groups from feeDetails come first and are followed by those from otherFeeGroupList.
        // Either list may be null, and a missing order gives an empty result.
        val totalFeeDetails: MutableList<PriceGroupEntity> = details?.feeDetails ?: arrayListOf()
        totalFeeDetails.addAll(if (details != null) details!!.otherFeeGroupList?: arrayListOf() else arrayListOf())
        // The container is cleared first so that a reload replaces the rows instead of adding a
        // second copy.
        binding.bottomPriceDetails.showContainer.removeAllViews()

        if (totalFeeDetails.isNotEmpty()) {
            for (feeGroupEntity in totalFeeDetails) {
                binding.bottomPriceDetails.showContainer.addView(HsViewBuild.buildPriceTitleView(context, feeGroupEntity.label))
                // Each group adds one title view and then one row per charge. The flag is false
                // only for the first row, so a group with 3 charges gives a title plus rows
                // flagged false, true, true. Every charge must be a PriceDetailsEntity, or the
                // cast throws.
                for (i in 0 until feeGroupEntity.chargeList.size) {
                    binding.bottomPriceDetails.showContainer.addView(HsViewBuild.buildPriceShowView(context, feeGroupEntity.chargeList[i] as PriceDetailsEntity, i > 0))
                }
            }
        }
        // The panel height is reset after the rows change so that the panel fits the new content.
        binding.bottomPriceDetails.reSetHeight()
    }

    override fun getOrderDetailSuccess(details: FlightOrderDetails?) {
        this.details = details
        if (details != null) {
            super.showContainer()
            // The title combines the order's travel type with the "Order Details" string.
            binding.topBarContainer.setTitle(HsUtil.getTravelTitle(details.getTravelType(), ResUtils.getStr(CoreR.string.OrderDetails)))
            binding.topBarContainer.setRightTextVisibility(if (StrUtil.isNotEmpty(details.originBookingID)) View.VISIBLE else View.GONE)
            // This listener captures this load's details, so the link follows the order that was
            // current when it was set.
            binding.topBarContainer.setRightClickListener {
                if (StrUtil.isNotEmpty(details.originBookingID)) {
                    OrderCenter.HSU.toOrderDetails(1,details.originBookingID)
                }
            }
            binding.tvOrderState.text = details.getDisplayStatusName()
            binding.tvOrderCancelReason.text = StrUtil.splicing(CoreR.string.CancelReason, details.getDisplayStatusDesc())
            // The cancel reason row is shown only when the status description is non-empty,
            // although its text is set either way.
            binding.tvOrderCancelReason.visibility = if (StrUtil.isNotEmpty(details.getDisplayStatusDesc())) View.VISIBLE else View.GONE
            binding.tvOrderNo.text = ResUtils.subColon(CoreR.string.OrderNumber, details.travelID)
            binding.tvOrderDate.text = ResUtils.subColon(CoreR.string.OrderDateBookTime, details.bookTimeYMDHM)
            binding.tvOrderDate.visibility = if (StrUtil.isNotEmpty(details.bookTimeYMDHM)) View.VISIBLE else View.GONE

            val pageBtnInfo = details.getPageBtnInfo()
            binding.llOrderBtn.visibility = View.VISIBLE
            // A null pageBtnInfo hides pay, cancel and invoice together, and an approver (fromType
            // 1) never sees them.
            binding.tvToPay.visibility = if (fromType == 0 && pageBtnInfo != null && pageBtnInfo.isAllowPay) View.VISIBLE else View.GONE
            // The pay label shows the amount above the travel standard only when that amount is
            // positive; otherwise the label keeps the text it already had.
            if (details.isExceedStandardPay && details.exceedStandardPayPrice > 0) {
                binding.tvToPay.text = ResUtils.getStrX(CoreR.string.GoToPay_x, HsUtil.showPriceToStr(details.exceedStandardPayPrice))
            }
            binding.tvCancelOrder.visibility = if (fromType == 0 && pageBtnInfo != null && pageBtnInfo.isAllowCancel) View.VISIBLE else View.GONE
            binding.tvUploadProve.text = details.getUploadAttachFileTitle()
            //上传附件
            binding.tvUploadProve.visibility = if (details.attachFiles != null && details.attachFiles.size > 0) View.VISIBLE else View.GONE
            //申请发票
            binding.tvInvoice.visibility = if (fromType == 0 && pageBtnInfo != null && pageBtnInfo.isAllowInvoice) View.VISIBLE else View.GONE
            //审批
            if (fromType == 1 && details.vettingStatus == 1 && details.vettingHandleInfo != null) {
                binding.tvVettingPass.visibility = View.VISIBLE
                binding.tvVettingReject.visibility = View.VISIBLE
            } else {
                binding.tvVettingPass.visibility = View.GONE
                binding.tvVettingReject.visibility = View.GONE
            }


            val isBackTrip = details.isBackTrip
            // A second segment counts as a return leg only when the order is not a back trip. For
            // example, two segments with isBackTrip false give isRoundTrip true, and three or more
            // segments give the same result.
            val isRoundTrip = !isBackTrip && details.getSegments() != null && details.getSegments().size > 1
            // The cards are cleared before they are rebuilt, so a refresh does not stack duplicate
            // segments.
            binding.llFlightContainer.removeAllViews()
            if (details.getSegments() != null && details.getSegments().size > 0) {
                for ((index, item) in details.getSegments().withIndex()) {
                    // getRouteName receives the 1-based position that buildFlightView also uses
                    // for its divider.
                    val tvTripTitle = HsUtil.getRouteName(isBackTrip, isRoundTrip, index + 1)
                    binding.llFlightContainer.addView(buildFlightView(index + 1, item,tvTripTitle,index==1&&details.isDifferentAirport))
                }
            }

            displayPriceDetails()
            tvTotalPrice.text = HsUtil.showPriceToStr(details.totalPrice)
            // INVISIBLE rather than GONE keeps the line's space when the order has no
            // over-standard payment. The text below is set either way.
            tvPriceDesc.visibility = if (details.isExceedStandardPay) View.VISIBLE else View.INVISIBLE
            tvPriceDesc.text = ResUtils.getStrXX(CoreR.string.CompanyAndPersonalPayment_x_x, HsUtil.showPriceToStr(details.companyPayPrice), HsUtil.showPriceToStr(details.exceedStandardPayPrice))

            val priceTip = details.changePriceDesc
            // The price change tip appears only for rescheduled orders that carry tip text.
            if (StrUtil.isNotEmpty(details.originBookingID) && StrUtil.isNotEmpty(priceTip)) {
                tvPriceTip.visibility = View.VISIBLE
                tvPriceTip.text = priceTip
            } else {
                tvPriceTip.visibility = View.GONE
            }

            if (details.passengers != null) {
                // Passenger status is initialised before the list reaches the adapter. A null
                // isDisplayTicketNo counts as false. The first use of passengerAdapter also
                // creates it and attaches it to rvPassenger.
                details.initPassengerStatus()
                passengerAdapter.setDisplayTicketNo(details.isDisplayTicketNo?:false)
                passengerAdapter.setNewData(details.passengers)
            }
            if (details.contacts != null) {
                contactAdapter.setNewData(details.contacts)
            }

            // The main pay block is always built. The two blocks below it are shown only when
            // their own pay info exists, and the over-standard block also needs
            // isExceedStandardPay.
            HsViewBuild.buildPayInfo(llPayContainer, details.payType, details.payInfo, details.travelType)
            if (details.travelBeanPayInfo!=null) {
                llLxdPayContainer.visibility = View.VISIBLE
                HsViewBuild.buildPayInfo(llLxdPayContainer,details.travelBeanPayInfo)
            } else {
                llLxdPayContainer.visibility = View.GONE
            }
            if (details.isExceedStandardPay&&details.exceedStandardPayInfo!=null) {
                llExceedStandardPayContainer.visibility = View.VISIBLE
                HsViewBuild.buildPayInfo(llExceedStandardPayContainer,details.exceedStandardPayInfo)
            } else {
                llExceedStandardPayContainer.visibility = View.GONE
            }

            //出行申请单
            if (details.isDisplayAuthorizationCode) {
                binding.customOrderApplyCode.visibility = View.VISIBLE
                binding.customOrderApplyCode.setOrderApply(details.authorizationCode,details.isAllowJumpTripApplicationForm)
            } else {
                binding.customOrderApplyCode.visibility = View.GONE
            }

            // The order of the adds below sets the display order of the info rows: reschedule
            // type, reschedule reason, custom item, purpose, extended fields, approval, then
            // violation.
            val orderInfoList = arrayListOf<OrderInfoMenuEntity>()
            // isRefund is true whenever originBookingID is non-empty, which is the same test that
            // picks 13 over 1 for payment and for passenger details.
            val isRefund = StrUtil.isNotEmpty(details.originBookingID)
            if (isRefund) {
                val entity = OrderInfoMenuEntity(1).apply {
                    title = ResUtils.getStr(CoreR.string.TheRescheduleType)
                    // A changeType of 0 shows the voluntary text, and any other value shows the
                    // involuntary text.
                    value = ResUtils.getStr(if (details.changeType==0) CoreR.string.VoluntaryRescheduleDesc else CoreR.string.InvoluntaryRescheduleDesc)
                }
                orderInfoList.add(entity)
            }
            if (isRefund&&details.isDisplayChangeReason) {
                val entity = OrderInfoMenuEntity(2).apply {
                    title = ResUtils.getStr(CoreR.string.ReschedulingReason)
                    value = details.changeReason
                }
                orderInfoList.add(entity)
            }

            if (details.isDisplayCustomItem) {
                val entity = OrderInfoMenuEntity(5).apply {
                    title = details.customItemTitle
                    value = details.customItem?.name?:""
                }
                orderInfoList.add(entity)
            }

            if (details.isDisplayPurpose) {
                val entity = OrderInfoMenuEntity(6).apply {
                    title = ResUtils.getStr(CoreR.string.TravelPurpose)
                    value = details.purpose
                }
                orderInfoList.add(entity)
            }


            if (details.getExtendFieldSettingsList() != null && details.getExtendFieldSettingsList().size > 0) {
                // Each configured extended field adds one row, named by the setting; the value is
                // looked up by the setting's type, and an empty string is used when none exists.
                for (scfg in details.getExtendFieldSettingsList()) {
                    val entity = OrderInfoMenuEntity(-1).apply {
                        title = scfg.extendFieldName
                        value = details.getExtendField(scfg.type)?:""
                    }
                    orderInfoList.add(entity)
                }
            }

            if (details.vettingRecordInfos != null && details.vettingRecordInfos.size > 0) {
                val entity = OrderInfoMenuEntity(9).apply {
                    title = ResUtils.getStr(CoreR.string.ApprovalInformation)
                    value = details.vettingStatusDesc
                    // The arrow on the approval row marks it as tappable; skipApprovalInfo opens
                    // the dialog only when vettingRecordInfos is non-null.
                    isDisplayArrow = true
                }
                orderInfoList.add(entity)
            }
            if (StrUtil.isNotEmpty(details.reasonCode)) {
                val entity = OrderInfoMenuEntity(10).apply {
                    title = ResUtils.getStr(CoreR.string.ViolationOfRank)
                    value = details.reasonCode
                    // The arrow appears only when there are violation results to show, which
                    // matches the guard in skipTravelPolicy.
                    isDisplayArrow = details.violateRankResults != null && details.violateRankResults.size > 0
                }
                orderInfoList.add(entity)
            }

            // The whole other-info section is hidden when no row qualifies.
            llOtherInfoContainer?.visibility = if (orderInfoList.size > 0) View.VISIBLE else View.GONE
            orderInfoMenuAdapter.setNewData(orderInfoList)
        }
    }

    //联系人
    private val contactAdapter by  lazy {
        // The adapter is created on first use, which is the first load with contacts, and it wires
        // rvContact at that moment. Nested scrolling is switched off on the list.
        ContactAdapter(ArrayList()).apply {
            rvContact.layoutManager = LinearLayoutManager(context)
            rvContact.isNestedScrollingEnabled = false
            rvContact.adapter = this
        }
    }

    //乘机人
    private val passengerAdapter by  lazy {
        PassengerAdapter(ArrayList()).apply {
            businessType = 1
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                val entity= adapter.getItem(position) as FlightPassengerEntity?
                when (view.id) {
                    //座位信息
                    R.id.tv_seat_info -> {
                        // The seat dialog opens only for a passenger who has at least one chosen
                        // seat, and it combines that passenger with the loaded order.
                        if (entity!=null&&entity.chooseSeats!=null&&entity.chooseSeats.size>0) {
                            FlightSeatInfoShowDialog(context as Activity?, AirFlightSeatShowInfo(details,entity)).build()
                        }
                    }

                    R.id.ll_container ->{
                        if (entity!=null&&details!=null) {
                            val isRefund = StrUtil.isNotEmpty(details!!.originBookingID)
                            // Route type 13 is used for rescheduled orders and 1 for all others,
                            // which mirrors skipToPay.
                            RouterCenter.toOrderPassengerDetails(context as Activity?,if (isRefund) 13 else 1 ,OrderPassengerDetailsBean(entity, details!!.displayConfig))
                        }
                    }
                    //下载电子保单
                    R.id.ll_electronic_policy -> {
                        val policyList = arrayListOf<SelectEntity<*>>()
                        if (entity!=null&&entity.insurances!=null) {
                            // One entry is added for every policy number across all of the
                            // passenger's insurances, each paired with its insurance category. For
                            // example, insurances holding 2 and 1 numbers give 3 entries, and the
                            // dialog is built even when no entry exists.
                            for (entit in entity.insurances) {
                                if (entit.policyNos!=null&&entit.policyNos.size>0) {
                                    for (no in entit.policyNos) {
                                        policyList.add(SelectEntity(no, entit.insuranceCategory))
                                    }
                                }
                            }
                        }
                        // The chosen entry's id is sent with the order ID, and the URL comes back
                        // through getInsurancePolicyDownloadUrlSuccess.
                        FlightPolicySelectDialog(context as Activity?,{position,selectItem-> mPresenter.getInsurancePolicyDownloadUrl(details?.id,selectItem.id)}).build(policyList)
                    }
                }
            }
            rvPassenger.layoutManager = LinearLayoutManager(context)
            rvPassenger.isNestedScrollingEnabled = false
            rvPassenger.adapter = this
        }
    }

    override fun getFlightTravelStandardSuccess(queryInit: FlightQueryInit) {

    }

    /**
     * A posted MessageEvent reaches onEventMessage, which reloads the order, so the screen
     * refreshes after a cancel.
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            XEventBus.getDefault().post(MessageEvent())
            ToastUtils.showShort(CoreR.string.OrderCancelled)
        } else {
            ToastUtils.showShort(CoreR.string.OrderCancelFailed)
        }
    }

    /**
     * Unlike a cancel, a successful approval shows no toast; only the posted event follows, and it
     * makes the screen reload.
     */
    override fun vettingHandleOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            XEventBus.getDefault().post(MessageEvent())
        } else {
            ToastUtils.showShort(CoreR.string.ApprovalFail)
        }
    }

    override fun getChooseSeatMapInitInfoSuccess(seatInfo: AirFlightSeatEntity) {
        val intent = Intent(context, FlightSeatActivity::class.java)
        // Casting to Serializable makes Kotlin pick the putExtra overload that takes a
        // Serializable.
        intent.putExtra("airSeatInfo", AirSeatInfo(seatInfo) as Serializable)
        startActivity(intent)
    }

    override fun checkInOnlineSuccess(airOnline: AirOnlineEntity?) {
        // A null reply does nothing. A non-empty message is shown first, and the web page opens
        // only from that dialog's listener; with no message the page opens at once.
        if (airOnline == null) return
        if (StrUtil.isNotEmpty(airOnline.getMessage())) {
            AlertDialog(context as Activity?, airOnline.getMessage()).setListener {
                skipOnline(airOnline.getUrl())
            }.build()
        } else {
            skipOnline(airOnline.getUrl())
        }
    }

    override fun getInsurancePolicyDownloadUrlSuccess(downLoadUrl: String?) {
        // The URL is passed on unchanged, even when it is null.
        AppUtils.shareBrowser(context as Activity?,downLoadUrl)
    }

    private fun skipOnline(url:String) {
        // Opens the check-in URL in a web page titled with the online check-in string.
        ARouterCenter.toWeb(ResUtils.getStr(CoreR.string.OnlineFlight), url)
    }

    private fun skipToPay(details: FlightOrderDetails?) {
        //原订单号为空走预订流程
        ARouterCenter.toUnitSDKPay(if (StrUtil.isNotEmpty(details?.getOriginBookingID())) 13 else 1,details?.getID()?:"")
    }


    /**
     * Every MessageEvent reloads the order, whatever it carries, which includes the events this
     * screen posts itself.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }
}
