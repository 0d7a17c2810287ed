/*
 * Shows one international flight refund order and lets the user cancel it, upload proof files, or
 * approve or reject it. initData reads orderID and fromType from the intent, hides the content and
 * calls onRefresh, which asks the presenter for the details. The presenter answers through
 * getRefundOrderDetailSuccess, which stores two copies of the order and rebuilds the header,
 * action buttons, flight segments, contact and passenger lists, info menu and price breakdown.
 * fromType gates the actions: 0 allows cancel and upload, and 1 allows the approval buttons.
 * Cancel and approval results post a MessageEvent, and every MessageEvent received here runs
 * onRefresh again.
 */
package com.module.unit.melvelin.business.intlFlight

import android.app.Activity
import app.navigation.AppNavigator
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.flight.FlightOrderSegmentsEntity
import com.base.app.core.model.entity.flight.FlightOriginOrderSegmentEntity
import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundOrderDetails
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity as RefundPassengerEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightRefundOrderDetails
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.HostUrl
import com.base.hs.net.data.MarkInvoiceBean
import com.base.hs.configlayer.arouter.OrderCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.AlertDialog
import com.module.unit.common.widget.approval.ApprovalFlowDialog
import com.module.unit.common.widget.dialog.AlertEditDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.adapter.ContactAdapter
import com.module.unit.melvelin.business.base.BaseOrderDetailsOldActivity
import com.module.unit.melvelin.databinding.ActyIntlFlightRefundOrderDetailsBinding
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightRefundOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.intlFlight.IntlFlightRefundOrderDetailsPresenter
import com.module.unit.melvelin.util.view.FlightViewBuild
import com.base.app.core.R as BaseR
import com.custom.widget.R as WidgetR

import java.util.ArrayList

// 国际机票退票单详情
class IntlFlightRefundOrderDetailsActivity : BaseOrderDetailsOldActivity<ActyIntlFlightRefundOrderDetailsBinding
        , IntlFlightRefundOrderDetailsPresenter>(R.layout.acty_intl_flight_refund_order_details)
    , SwipeRefreshLayout.OnRefreshListener, View.OnClickListener
    , IntlFlightRefundOrderDetailsContract.View {

    // Read from the "orderID" intent extra in initData and sent unchanged on every onRefresh.
    private var orderID = ""
    // Read from the intent with a default of 0; the code compares it only against 0 (cancel and
    // upload editing) and 1 (approval buttons and the vetting-details flag).
    private var fromType = 0
    // Stays null until the first successful load, so every handler that reads it checks for null
    // first.
    private var details: IntlFlightRefundOrderDetails? = null
    // The presenter's model as received; the approve and reject dialogs pass this object, not the
    // converted copy, to vettingHandleOrder.
    private var refundDetails: FlightRefundOrderDetails? = null

    private val rvContact by bindView<RecyclerView>(R.id.rv_contact)
    private val rvPassenger by bindView<RecyclerView>(R.id.rv_passenger)

    private val tvPriceTitle by bindView<TextView>(R.id.tv_price_title)
    private val tvTotalPrice by bindView<TextView>(R.id.tv_total_price)
    private val tvPriceTip by bindView<TextView>(R.id.tv_price_tip)
    private val ivBottomPrice by bindView<ImageView>(R.id.iv_bottom_price)
    private val llBottomPrice by bindView<LinearLayout>(R.id.ll_bottom_price)

    // This is lazy, so the adapter and the rvPassenger setup are created on first use, which
    // happens only when a load returns a passenger.
    private val passengerAdapter by lazy {
        PassengerRefundAdapter(mutableListOf()).apply {
            setOnItemClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener

                val info = (adapter as PassengerRefundAdapter).getItem(position)
                // Both the clicked item and the loaded order are needed, because the display
                // config comes from the order.
                if (info == null || details == null) return@setOnItemClickListener
                val displayConfig = details!!.getDisplayConfig()
                // A JSON round trip converts the adapter's passenger type into the refund-package
                // passenger type that OrderPassengerDetailsBean takes; matching field names carry
                // the values across.
                val bean = OrderPassengerDetailsBean(JSONTools.jsonToBean(JSONTools.objectToJson(info), RefundPassengerEntity::class.java), displayConfig)
                RouterCenter.toOrderPassengerDetails(this@IntlFlightRefundOrderDetailsActivity.context as Activity, 16, bean)
            }
            rvPassenger.run {
                layoutManager = LinearLayoutManager(this@IntlFlightRefundOrderDetailsActivity.context)
                isNestedScrollingEnabled = false
                // this@apply is the adapter being built, so the RecyclerView is bound at the
                // moment the lazy value is created.
                adapter = this@apply
            }
        }
    }

    // Reuses the generic passenger row layout and sets the visibility of each section explicitly,
    // so views the refund screen does not fill are not left in the layout's default state.
    private class PassengerRefundAdapter(data: MutableList<FlightRefundPassengerEntity>)
        : BaseQuickAdapter<FlightRefundPassengerEntity, BaseViewHolder>(R.layout.adapter_passenger_item, data) {
        /**
         * The credential and phone sections depend on whether those values are non-empty. The
         * divider depends on layoutPosition > 0, so the first row is flagged differently from the
         * rest.
         */
        override fun convert(holder: BaseViewHolder, item: FlightRefundPassengerEntity) {
            holder.setText(R.id.tv_name, item.getName())
                .setGone(R.id.fl_children, false)
                .setGone(R.id.fl_baby, false)
                .setGone(R.id.tv_seat_info, false)
                .setGone(R.id.ll_ticket_status, false)
                .setText(R.id.tv_credential_name, item.getCredentialName())
                .setText(R.id.tv_credential_no, item.getCredentialNo())
                .setGone(R.id.flex_credential_info, StrUtil.isNotEmpty(item.getCredentialName()))
                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.getMobileCountryCode(), item.getMobile()))
                .setGone(R.id.ll_phone, StrUtil.isNotEmpty(item.getMobile()))
                .setGone(R.id.ll_ticket_no, false)
                .setGone(R.id.tv_driver_contact, false)
                .setGone(R.id.ll_electronic_policy, false)
                .setGone(R.id.flex_insurances, false)
                .setGone(R.id.v_line, holder.layoutPosition > 0)
        }

    }

    // This is lazy like passengerAdapter; the contact list is attached only when a load returns a
    // non-null contacts list.
    private val contactAdapter by lazy {
        ContactAdapter(mutableListOf()).apply {
            rvContact.run {
                layoutManager = LinearLayoutManager(this@IntlFlightRefundOrderDetailsActivity.context)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    override fun createBinding() = ActyIntlFlightRefundOrderDetailsBinding.inflate(layoutInflater)

    override fun createPresenter() = IntlFlightRefundOrderDetailsPresenter()

    // The four action views share this Activity as their click listener, and onClick dispatches on
    // the view id.
    override fun initEvent() {
        super.initEvent()
        binding.tvUploadProve.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvVettingPass.setOnClickListener(this)
        binding.tvVettingReject.setOnClickListener(this)
        binding.refreshLayout.setScrollUpChild(binding.bottomPriceDetails)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.bottomPriceDetails.setIvBottomDetails(ivBottomPrice)
        // The bottom price bar passes false to toggleDetails, while onRefresh passes true before
        // each reload.
        llBottomPrice.setOnClickListener { binding.bottomPriceDetails.toggleDetails(false) }
        tvPriceTitle.text = ResUtils.getStr(BaseR.string.RefundAmount)
    }

    // The content stays hidden until getRefundOrderDetailSuccess calls showContainer, so a failed
    // or null load leaves the page hidden.
    override fun initData() {
        super.hideContainer()
        orderID = IntentHelper.getString(intent, "orderID")
        fromType = IntentHelper.getInt(intent, "fromType", 0)

        // The button row is hidden until a load succeeds, so no action can run before details
        // exist.
        binding.llOrderBtn.visibility = View.GONE
        onRefresh()
    }

    override fun isEventBusEnable() = true

    // The event's content is not checked; any MessageEvent reloads the order, including the ones
    // this screen posts after a cancel or approval.
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cell_small_vetting_info -> skipApprovalInfo()
            R.id.tv_upload_prove -> {
                // Upload opens the attachment screen with the current files. Its last argument is
                // true only when fromType is 0 and the order allows uploading, so other users get
                // a read-only view.
                if (details != null)
                    RouterCenter.toOrderUploadAttachFile(context as Activity, 16, details?.getUploadAttachFileTitle()
                        , details!!.getID(), details!!.getAttachFiles(), fromType == 0 && details!!.isCanUploadAttachFile())
            }
            R.id.tv_cancel_order -> {
                AlertDialog(context as Activity, BaseR.string.AreYouSureToCancelTheOrder)
                    .setListener {
                        // Runs only after the user confirms; an empty id is sent if no order is
                        // loaded.
                        mPresenter.cancelOrder(details?.getID() ?: "")
                    }.build()
            }
            R.id.tv_vetting_pass -> {
                AlertEditDialog(context as Activity, ResUtils.getStr(BaseR.string.ApprovedPass)) {
                    // The dialog callback passes the entered text as it. Approve sends 1 and
                    // reject sends 0, and nothing is sent if no details have loaded.
                    refundDetails?.let { d -> mPresenter.vettingHandleOrder(d, 1, it) }
                }.build()
            }
            R.id.tv_vetting_reject -> {
                AlertEditDialog(context as Activity, ResUtils.getStr(BaseR.string.ApprovalRejection)) {
                    refundDetails?.let { d -> mPresenter.vettingHandleOrder(d, 0, it) }
                }.build()
            }
        }
    }

    override fun skipApprovalInfo() {
        super.skipApprovalInfo()

        // Shows nothing when no order is loaded or the order has no vetting records.
        if (details == null) return
        if (details!!.getVettingRecordInfos() == null) return
        val list: MutableList<String> = mutableListOf()
        // The list can hold at most the single passenger's name, so the joined label is that name
        // or an empty string.
        details!!.getPassenger()?.getName()?.let { list.add(it) }

        val params = SendVettingParams(details!!.getRefundNo(), 13)
        // The params are flagged as vetting details only when the screen was opened with fromType
        // 1.
        params.setVettingDetails(fromType == 1)
        ApprovalFlowDialog(context as Activity, details!!.getVettingRecordInfos(), StrUtil.joinString(" ", list), params).build(ResUtils.getStr(BaseR.string.Passenger))
    }

    // Builds one original-order card; each card holds its own segment list, numbered from 1.
    private fun buildSegmentView(item: FlightOriginOrderSegmentEntity): View {
        // Inflated with no parent; the caller adds the returned view to llFlightContainer.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_intl_flight_info_order_container, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvOriginOrder = view.findViewById<TextView>(R.id.tv_origin_order)
        val llSegmentContainer = view.findViewById<LinearLayout>(R.id.ll_segment_container)
        tvTitle.text = ResUtils.subColon(BaseR.string.OrderNumber, item.getOrderNo())
        tvOriginOrder.setOnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            // The origin-order link does nothing when the order has no itktID.
            if (StrUtil.isNotEmpty(item.getItktID())) OrderCenter.HSU.toOrderDetails(6, item.getItktID())
        }

        val segmentList = item.getSegments()
        // The container is cleared first, so the card holds only this item's segments.
        llSegmentContainer.removeAllViews()
        if (segmentList != null && segmentList.size > 0) {
            for (i in segmentList.indices) {
                // The position is passed as i + 1, so the first segment is labelled with
                // FlightIndex_x and 1.
                val v = buildFlightView(segmentList[i], i + 1)
                llSegmentContainer.addView(v)
            }
        }

        return view
    }

    private fun buildFlightView(item: FlightOrderSegmentsEntity, index: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_intl_flight_info_refund, null)

        val tvTrip = view.findViewById<TextView>(R.id.tv_trip)
        val tvDateInfo = view.findViewById<TextView>(R.id.tv_date_info)
        tvTrip.text = ResUtils.getIntX(BaseR.string.FlightIndex_x, index)
        tvDateInfo.text = item.getRouteTitle()

        val llFlightBaseContainer = view.findViewById<LinearLayout>(R.id.ll_flight_base_contianer)
        // The layout inside the card is filled from the segment by FlightViewBuild, with false as
        // its third argument.
        FlightViewBuild.initFlightInfoBase(context as Activity, llFlightBaseContainer, false, item)

        return view
    }

    // Rebuilds the price panel. For a non-empty charge list it adds a title row and then one row
    // per charge; only rows after the first pass true as the third argument. A null or empty list
    // just leaves the panel empty.
    private fun displayPriceDetails(chargeList: MutableList<PriceDetailsEntity>?) {
        val llContainer = binding.bottomPriceDetails.showContainer
        llContainer.removeAllViews()
        if (chargeList != null && chargeList.size > 0) {
            // Unless the refund status is 4, a tip entry is appended to the charge list itself.
            // For example, two charges at status 1 give a title row plus three price rows.
            if (details != null && details!!.getRefundStatus() != 4) {
                chargeList.add(PriceDetailsEntity(ResUtils.getStr(BaseR.string.TheRefundFeeIsSubjectToTheReviewOfTheAirlineCompany)))
            }
            llContainer.addView(HsViewBuild.buildPriceTitleView(context, ""))
            for (i in chargeList.indices) {
                llContainer.addView(HsViewBuild.buildPriceShowView(context, chargeList[i], i > 0))
            }
        }
        // Runs even when nothing was added, so the panel is laid out again after it is cleared.
        binding.bottomPriceDetails.refreshLayout()
    }

    // The spinner is turned off before the request is sent, so a pull-to-refresh does not keep
    // spinning while the presenter loads.
    override fun onRefresh() {
        binding.bottomPriceDetails.toggleDetails(true)
        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.isRefreshing = false
        mPresenter.getRefundOrderDetail(orderID)
    }

    override fun getRefundOrderDetailSuccess(refundDetails: FlightRefundOrderDetails?) {
        // The current model is read into the older one through JSON (the same field names); the
        // current one is kept for the approval call.
        this.refundDetails = refundDetails
        val details = refundDetails?.let { JSONTools.jsonToBean(JSONTools.objectToJson(it), IntlFlightRefundOrderDetails::class.java) }
        this.details = details
        // When conversion gives null, the method stops before showContainer, and the content and
        // buttons stay hidden.
        if (details == null) return
        super.showContainer()

        binding.topBarContainer.setTitle(HsUtil.getTravelTitle(details.getTravelType(), ResUtils.getStr(BaseR.string.RefundOrderDetails)))
        // The right-hand top-bar action appears only when the order has an itktID; its click
        // checks the id again.
        binding.topBarContainer.setRightTextVisibility(if (StrUtil.isNotEmpty(details.getItktID())) View.VISIBLE else View.GONE)
        binding.topBarContainer.setRightClickListener {
            if (StrUtil.isNotEmpty(details.getItktID())) OrderCenter.HSU.toOrderDetails(6, details.getItktID())
        }
        binding.tvOrderState.text = details.getDisplayStatusName()
        binding.tvOrderCancelReason.text = ResUtils.subColon(BaseR.string.CancelReason, details.getDisplayStatusDesc())
        binding.tvOrderCancelReason.visibility = if (StrUtil.isNotEmpty(details.getDisplayStatusDesc())) View.VISIBLE else View.GONE
        binding.tvOrderNo.text = ResUtils.subColon(BaseR.string.RefundOrderNumber, details.getRefundNo())
        binding.tvOrderDate.text = ResUtils.subColon(BaseR.string.RefundOrderTime, details.getBookTimeYMDHM())
        binding.tvOrderDate.visibility = if (StrUtil.isNotEmpty(details.getBookTimeYMDHM())) View.VISIBLE else View.GONE

        //底部按钮
        binding.llOrderBtn.visibility = View.VISIBLE
        // Cancel appears only for fromType 0 and refund status 1.
        binding.tvCancelOrder.visibility = if (fromType == 0 && details.getRefundStatus() == 1) View.VISIBLE else View.GONE
        binding.tvUploadProve.text = details.getUploadAttachFileTitle()
        // && binds tighter than ||, so the button shows either when fromType is 0 and uploading is
        // allowed, or when any attachments exist. For example, fromType 1 with two files shows it,
        // and the upload screen then opens read-only.
        binding.tvUploadProve.visibility = if (fromType == 0 && details.isCanUploadAttachFile() || (details.getAttachFiles() != null && details.getAttachFiles().size > 0)) View.VISIBLE else View.GONE
        // Approval needs all three conditions: fromType 1, vetting status 1 and non-null handle
        // info.
        if (fromType == 1 && details.getVettingStatus() == 1 && details.getVettingHandleInfo() != null) {
            binding.tvVettingPass.visibility = View.VISIBLE
            binding.tvVettingReject.visibility = View.VISIBLE
        } else {
            binding.tvVettingPass.visibility = View.GONE
            binding.tvVettingReject.visibility = View.GONE
        }

        // Cleared before adding, so a refresh replaces the cards instead of appending to them.
        binding.llFlightContainer.removeAllViews()
        if (details.getOriginOrders() != null && details.getOriginOrders().size > 0) {
            for (item in details.getOriginOrders()) {
                binding.llFlightContainer.addView(buildSegmentView(item))
            }
        }

        if (details.getContacts() != null) {
            contactAdapter.setNewData(details.getContacts())
        }

        // The order has a single passenger, which is wrapped in a one-item list for the adapter.
        if (details.getPassenger() != null) {
            val list: MutableList<FlightRefundPassengerEntity> = mutableListOf()
            details.getPassenger()?.let { list.add(it) }
            passengerAdapter.setNewData(list)
        }

        // When shown, the apply-code view gets the code and whether jumping to the trip
        // application is allowed.
        if (details.isDisplayAuthorizationCode()) {
            binding.customOrderApplyCode.visibility = View.VISIBLE
            binding.customOrderApplyCode.setOrderApply(details.getAuthorizationCode(), details.isAllowJumpTripApplicationForm())
        } else {
            binding.customOrderApplyCode.visibility = View.GONE
        }

        val otherInfo: ArrayList<OrderInfoMenuEntity> = arrayListOf()
        // This entry is always added, so otherInfo is never empty and the visibility check below
        // always resolves to VISIBLE.
        val refundType = OrderInfoMenuEntity(3)
        refundType.setTitle(ResUtils.getStr(BaseR.string.ReasonForTheRefundTicket))
        // Refund type 0 shows the voluntary text; any other value shows the involuntary one.
        refundType.setValue(ResUtils.getStr(if (details.getRefundType() == 0) BaseR.string.VoluntaryRefundDesc else BaseR.string.InvoluntaryRefundDesc))
        otherInfo.add(refundType)

        if (details.isDisplayRefundReason()) {
            val refundReason = OrderInfoMenuEntity(4)
            refundReason.setTitle(ResUtils.getStr(BaseR.string.RefundReason))
            refundReason.setValue(details.getRefundReason())
            otherInfo.add(refundReason)
        }
        //额外字段
        if (details.getExtendFieldSettingsList() != null && details.getExtendFieldSettingsList().size > 0) {
            for (item: ExtendFieldSettingsEntity in details.getExtendFieldSettingsList()) {
                val infoMenuEntity = OrderInfoMenuEntity(-1)
                infoMenuEntity.setTitle(item.extendFieldName)
                // A setting with no matching extend-field value is shown with an empty value.
                infoMenuEntity.setValue(details.getExtendField(item.type) ?: "")
                otherInfo.add(infoMenuEntity)
            }
        }
        // The approval row is added only when records exist and is marked to show an arrow.
        if (details.getVettingRecordInfos() != null && details.getVettingRecordInfos().size > 0) {
            val approvalInfo = OrderInfoMenuEntity(9)
            approvalInfo.setTitle(ResUtils.getStr(BaseR.string.ApprovalInformation))
            approvalInfo.setValue(details.getVettingStatusDesc())
            approvalInfo.setDisplayArrow(true)
            otherInfo.add(approvalInfo)
        }
        llOtherInfoContainer?.visibility = if (otherInfo.size > 0) View.VISIBLE else View.GONE
        orderInfoMenuAdapter.setNewData(otherInfo)
        // The order's own charge list is passed in, so the refund-fee tip is appended to that
        // list.
        displayPriceDetails(details.getChargeList())
        tvTotalPrice.text = HsUtil.showPriceToStr(details.getRefundToGuestAmount())
        tvPriceTip.visibility = View.VISIBLE
        // The tip is shown under the total on every successful load, whatever the refund status.
        tvPriceTip.text = ResUtils.getStr(BaseR.string.TheRefundFeeIsSubjectToTheReviewOfTheAirlineCompany)
    }

    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // On success no reload is started directly; the posted event is the kind
            // onEventMessage answers with onRefresh.
            XEventBus.getDefault().post(MessageEvent())
            ToastUtils.showShort(BaseR.string.OrderCancelled)
        } else {
            ToastUtils.showShort(BaseR.string.OrderCancelFailed)
        }
    }

    override fun vettingHandleOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // On success there is no toast; only the posted event follows. On failure, a toast is
            // shown.
            XEventBus.getDefault().post(MessageEvent())
        } else {
            ToastUtils.showShort(BaseR.string.ApprovalFail)
        }
    }

    override fun getLxdRuleSuccess(url: String?) {
        // Opens the rules URL from the presenter in a web dialog.
        HWebViweDialog(context, url).setTitle(ResUtils.getStr(BaseR.string.LxdRules)).build()
    }

    override fun checkOrderGoInvoiceSuccess(order: MarkInvoiceBean) {
        // The invoice URL is built from the order and opened through the app navigator.
        AppNavigator.openUrl(HostUrl.Invoice.getOrderMakeInvoiceUrl(order))
    }

}
