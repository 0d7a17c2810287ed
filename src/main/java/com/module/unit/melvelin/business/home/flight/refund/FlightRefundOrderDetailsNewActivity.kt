/*
 * Shows one refund request and lets the user act on it. initData reads the order id, source type
 * and international flag from the intent and calls onRefresh, which asks the presenter for the
 * record. The presenter answers through loadRefundOrderDetails, which stores the record in details
 * and rebuilds every section of the screen from it. Later actions (cancel, approve, reject,
 * attachment upload or delete, copying the refund number, opening the origin order) read details
 * and isInternational to build presenter requests or navigation. Any incoming bus event calls
 * onRefresh, so the screen reloads after changes elsewhere.
 */
package com.module.unit.melvelin.business.home.flight.refund

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lib.app.core.tool.event.XEventBus as EventBus2
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.string
import com.base.app.core.model.entity.AttachFileEntity
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripItemEntity
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundOrderDetails
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.model.entity.vetting.CheckVettingPriceResult
import com.base.app.core.model.entity.vetting.VettingFlowBean
import com.base.app.core.model.entity.vetting.VettingFlowNodeEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.model.params.VettingParams
import com.base.app.core.model.params.flight.refundChange.DeleteRefundAttachFileParams
import com.base.app.core.model.params.flight.UploadRefundAttachFileParams
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderDetailsActivity
import com.module.unit.melvelin.business.home.flight.adapter.PassengerRefundAdapter
import com.module.unit.melvelin.components.attachFile.AttachFileOrderView
import com.module.unit.melvelin.components.attachFile.UploadAttachFileNewView
import com.module.unit.melvelin.databinding.ActyFlightRefundOrderDetailsNewBinding
import com.module.unit.melvelin.dialog.home.flight.PriceDetailsDialog
import com.module.unit.melvelin.dialog.vetting.VettingDialog
import com.module.unit.melvelin.dialog.vetting.VettingFlowDialog
import com.module.unit.melvelin.dialog.vetting.VettingHandleDialog
import com.module.unit.melvelin.mvp.presenter.flight.refund.FlightRefundOrderDetailsPresenter
import ai.RefundOrderDetailsView
import app.dialog.AlertDialog2
import event.EventMessage
import app.flight.ui.FlightViewFactory
import app.util.ResourceHelper
import app.util.StringUtils
import router.OrderNavigator
import app.router.business.BusinessRouter

// Order detail screen for a refund request.
@Route(path = "/flight/refund/orderdetails")
class FlightRefundOrderDetailsNewActivity : BaseOrderDetailsActivity<ActyFlightRefundOrderDetailsNewBinding, FlightRefundOrderDetailsPresenter>(R.layout.acty_flight_refund_order_details_new),
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefundOrderDetailsView {

    /**
     * Read from the "fromType" extra, default 0. With 0 the screen can offer cancel, the
     * origin-order link and attachment upload; with 1 it can offer the vetting buttons. Any other
     * value offers none of these.
     */
    private var fromType: Int = 0

    /**
     * Selects order type 16 or 12, business type 13 or 11 and origin-order navigation type 6 or 1.
     * It also picks the international variant of each presenter call and shows the departure-time
     * warning.
     */
    private var isInternational: Boolean = false

    private val passengerTitle by lazyView<TextView>(R.id.tv_passenger_title)
    private val passengerRecycler by lazyView<RecyclerView>(R.id.rv_passenger)
    private val attachFileSelectLayout by lazyView<LinearLayout>(R.id.ll_attach_file_select)
    private val uploadAttachFileView by lazyView<UploadAttachFileNewView>(R.id.custom_attach_file_select)
    val attachFileOrderView by lazyView<AttachFileOrderView>(R.id.custom_attach_file)

    /**
     * The apply block also sets the passenger title and attaches the adapter to passengerRecycler.
     * That setup runs only on first access, which happens in loadRefundOrderDetails through
     * setNewData, so the section stays unconfigured until a record loads.
     */
    val passengerAdapter by lazy {
        PassengerRefundAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, _, position ->
                ClickDebouncer.checkRapidClick { // Check debounce.
                    // The cast allows null, so a null item at the clicked position is ignored
                    // instead of opening details.
                    val item = adapter.getItem(position) as FlightRefundPassengerEntity?
                    if (item != null) {
                        val bean = OrderPsgDetailsBean().apply {
                            // travelType falls back to 0 while details is null.
                            this.travelType = this@FlightRefundOrderDetailsNewActivity.travelType
                            this.displayConfig = SettingManage.getInstance().getDisplayConfig(this@FlightRefundOrderDetailsNewActivity.travelType, this@FlightRefundOrderDetailsNewActivity.getOrderType())
                            this.setOrderPsgDetails(item)
                        }
                        BusinessRouter.openOrderPassengerDetails(context2, this@FlightRefundOrderDetailsNewActivity.getOrderType(), bean)
                    }
                }
            }

            passengerTitle.text = ResourceHelper.getStr(string.PassengerFlight)

            passengerRecycler.layoutManager = LinearLayoutManager(context2)
            passengerRecycler.isNestedScrollingEnabled = false
            passengerRecycler.adapter = this
        }
    }

    /**
     * Empty until initData runs; sent unchanged with every refresh request.
     */
    private var orderId: String = ""
    /**
     * Null until the first load. It is reassigned on every load, even when the presenter returns
     * null, and the getters below fall back to defaults in that case.
     */
    private var details: FlightRefundOrderDetails? = null

    override fun createPresenter() = FlightRefundOrderDetailsPresenter()

    /**
     * Feeds the display-config lookups, the upload view's init and the passenger-details route, so
     * all of them follow isInternational.
     */
    override fun getOrderType(): Int {
        return if (isInternational) 16 else 12
    }

    val travelType: Int
        get() = details?.travelType ?: 0

    /**
     * Returns the record id, not refundNo, and an empty string before a record loads.
     */
    override fun getOrderNo(): String {
        return details?.id ?: ""
    }

    override fun getLoadingText(): String =
        ResourceHelper.getStr(string.RefundOrderDetails)

    override fun createBinding(): ActyFlightRefundOrderDetailsNewBinding {
        return ActyFlightRefundOrderDetailsNewBinding.inflate(layoutInflater)
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    /**
     * Extras must be read before onRefresh, because the request uses orderId and isInternational.
     */
    override fun initData() {
        orderId = IntentExtras.getString(intent, "orderID")
        fromType = IntentExtras.getInt(intent, "fromType", 0)
        isInternational = IntentExtras.getBoolean(intent, "isInternational", false)
        onRefresh()
    }

    /**
     * Hides the vetting row, order buttons, flight block, apply-code view and both attachment
     * views until data arrives. loadRefundOrderDetails then sets their real visibility.
     */
    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.topBarContainer.setTitle(ResourceHelper.getStr(string.RefundOrderDetails))

        binding.tvVettingPass.setOnClickListener(this)
        binding.tvVettingReject.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)

        binding.llVettingBtn.visibility = View.GONE
        binding.llOrderBtn.visibility = View.GONE
        binding.llFlightContainer.visibility = View.GONE
        binding.llFlightView.removeAllViews()
        binding.customOrderApplyCode.visibility = View.GONE
        binding.llPriceDetails.setOnClickListener { ClickDebouncer.checkRapidClick { showChargeInfoDialog() } }
        binding.llCopyOrderNo.setOnClickListener { ClickDebouncer.checkRapidClick { copyRefundNo() } }

        // Shown here, but each load hides it again unless fromType is 0 and the origin order has a
        // non-empty number.
        binding.llOriginOrderSkip.visibility = View.VISIBLE
        binding.llOriginOrderSkip.setOnClickListener { ClickDebouncer.checkRapidClick { showOriginOrderLog() } }

        attachFileOrderView.visibility = View.GONE

        attachFileSelectLayout.visibility = View.GONE
        // getOrderType() reflects isInternational only after initData has read the intent.
        uploadAttachFileView.init(context2, getOrderType())
        // Sends the record id with a one-element list holding the deleted file's id. The list
        // position travels with the request. Before a record loads, the id is null.
        uploadAttachFileView.deleteFileListener = { position, file ->
            presenter.deleteOrderAttachFile(isInternational, position, DeleteRefundAttachFileParams().apply {
                id = details?.id
                attachFileIDs = ArrayList()
                attachFileIDs.add(file.id)
            })
        }
        // A file with an empty URL still produces a request, but with an empty attachFiles list.
        uploadAttachFileView.uploadFileListener = { file ->
            presenter.uploadOrderAttachFile(isInternational, UploadRefundAttachFileParams().apply {
                id = details?.id
                attachFiles = ArrayList()
                if (StringUtils.isNotEmpty(file.fileUrl)) {
                    attachFiles.add(AttachFileEntity(0, file))
                }
            })
        }
    }

    /**
     * The pull indicator is cleared at once, so the gesture does not wait for the network result.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        presenter.getRefundOrderDetail(isInternational, orderId)
    }

    /**
     * Opens the approval-flow dialog only when the record has at least one flow node. The same
     * check decides whether loadRefundOrderDetails adds the approval cell. isVettingDetails is
     * true only for fromType 1.
     */
    override fun onOtherInfoTypeSevenClick() {
        super.onOtherInfoTypeSevenClick()
        val nodeList = details?.orderApprovalFlowNodeInfos ?: ArrayList<VettingFlowNodeEntity>()
        if (nodeList.size > 0) {
            val params = SendVettingParams(details?.refundNo)
            params.businessType = if (isInternational) 13 else 11
            params.isVettingDetails = fromType == 1
            VettingFlowDialog(context2, params).initVetting(VettingFlowBean(fromType, isInternational, details))
        }
    }

    /**
     * Rebuilds every section from the record in place, so repeated refreshes replace content
     * instead of appending to it.
     */
    override fun loadRefundOrderDetails(details: FlightRefundOrderDetails?) {
        this.details = details
        // A null record clears details but leaves the existing views untouched, so later actions
        // send null ids.
        details ?: return

        val displayConfig = SettingManage.getInstance().getDisplayConfig(details.travelType, getOrderType())

        binding.topBarContainer.setTitle(TravelUtils.getTripTypeWithName(details.travelType, ResourceHelper.getStr(string.RefundOrderDetails)))
        binding.ivOrderStatus.setImageResource(TravelUtils.getStatusIconSmall(details.displayStatusValue))
        binding.tvOrderState.text = details.displayStatusName
        // The text is set even when the description is empty; only visibility hides it.
        binding.tvOrderCancelReason.text = "/" + ResourceHelper.formatLabelWithRes(string.Reason, details.displayStatusDesc)
        binding.tvOrderCancelReason.visibility = if (StringUtils.isNotEmpty(details.displayStatusDesc)) View.VISIBLE else View.GONE
        binding.tvOrderNo.text = ResourceHelper.formatResWithString(string.RefundOrderNumber_x, details.refundNo)
        binding.llCopyOrderNo.visibility = if (StringUtils.isNotEmpty(details.refundNo)) View.VISIBLE else View.GONE
        binding.llOriginOrderSkip.visibility = if (fromType == 0 && StringUtils.isNotEmpty(details.originOrder?.orderNo)) View.VISIBLE else View.GONE

        // Vetting buttons
        val isVettingState = fromType == 1 && details.vettingStatus == 1 && details.vettingHandleInfo != null
        // The vetting row and the order-button row are mutually exclusive. For example, fromType 1
        // with vettingStatus 1 and handle info present shows the vetting row; if any of these
        // fails, the order row shows instead.
        binding.llVettingBtn.visibility = if (isVettingState) View.VISIBLE else View.GONE
        binding.llOrderBtn.visibility = if (isVettingState) View.GONE else View.VISIBLE
        // Cancel needs both fromType 0 and refundStatus 1, and it sits inside the order row hidden
        // during vetting.
        binding.tvCancelOrder.visibility = if (fromType == 0 && details.refundStatus == 1) View.VISIBLE else View.GONE

        // Price
        val price = details.chargeInfo?.refundTotalPrice ?: 0.0
        // Missing chargeInfo counts as not displayable. The price is still formatted from 0.0 but
        // hidden, and the pending-approval title and description are shown.
        val isDisplayAmount = details.chargeInfo?.isDisplayAmount == true
        binding.tvRefundPrice.text = TravelUtils.formatPrice(price)
        binding.tvRefundPrice.visibility = if (isDisplayAmount) View.VISIBLE else View.GONE
        binding.tvRefundPriceTitle.text = ResourceHelper.getStr(if (isDisplayAmount) string.RefundAmount else string.RefundAmountPendingApproval)
        binding.tvRefundPriceDesc.visibility = if (isDisplayAmount) View.GONE else View.VISIBLE

        // Notice
        val remindList = details.bookRemind?.remindList ?: ArrayList<RemindEntity>()
        // The click listener is attached even when the row is hidden, so it checks the list size
        // again before opening the dialog.
        binding.llTipContainer.visibility = if (remindList.size > 0) View.VISIBLE else View.GONE
        binding.tvTip.text = details.bookRemind?.remindItemStr ?: ""
        binding.llTipContainer.setOnClickListener {
            if (remindList.size > 0) {
                ClickDebouncer.checkRapidClick { // Check debounce.
                    RemindBottomNewDialog(context2)
                        .withTitle(ResourceHelper.getStr(string.RequiredReadingForRefund))
                        .showReminders(StringUtils.copyList(remindList))
                }
            }
        }

        // Flight block
        binding.llFlightContainer.visibility = View.VISIBLE
        // Views are cleared before segments are added, so a refresh does not stack duplicate
        // segment views.
        binding.llFlightView.removeAllViews()

        // Base trip info
        val tripInfo = details.originOrder
        val segs = tripInfo?.segments ?: ArrayList<FlightOriginOrderTripItemEntity>()
        val segsType = tripInfo?.routeType ?: 0
        // Segment labels are numbered from 1: the first segment passes index 1 with the route
        // type, the second 2. Without an origin order, no segments are added but the container
        // stays visible.
        segs.forEachIndexed { index, item ->
            val segTypeText = TravelUtils.getSegmentTypeText(segsType, index + 1)
            binding.llFlightView.addView(FlightViewFactory.createOriginOrderDetailsView(context2, segTypeText, item))
        }

        binding.llDepartTimeWarn.visibility = if (isInternational) View.VISIBLE else View.GONE

        // Passenger
        passengerAdapter.setNewData(details.passengers)

        // Order info
        val orderInfoList = ArrayList<OrderCellInfoEntity>()
        // The first two cells are always added, so orderInfoList is never empty and the container
        // is always visible. The size check matters only if those cells change.
        orderInfoList.add(OrderCellInfoEntity(2).apply {
            title = ResourceHelper.getStr(string.RefundOrderTime)
            value = details.createDate
        })
        orderInfoList.add(OrderCellInfoEntity(1).apply {
            title = ResourceHelper.getStr(string.ReasonForTheRefundTicket)
            // refundType 0 maps to voluntary; every other value, including unexpected ones, maps
            // to involuntary.
            value = ResourceHelper.getStr(if (details.refundType == 0) string.VoluntaryRefund else string.InvoluntaryRefund)
        })
        // The refund-reason cell appears only when the display config allows it.
        if (displayConfig.isDisplayRefundReason) {
            orderInfoList.add(OrderCellInfoEntity(4).apply {
                title = ResourceHelper.getStr(string.RefundReason)
                value = details.refundReason
            })
        }
        binding.llOrderInfoContainer.visibility = if (orderInfoList.size > 0) View.VISIBLE else View.GONE
        orderInfoAdapter.setNewData(orderInfoList)

        // Authorization code
        binding.customOrderApplyCode.visibility = if (displayConfig.isDisplayAuthorizationCode) View.VISIBLE else View.GONE
        // bind runs even when the view is hidden by the display config.
        binding.customOrderApplyCode.bind(
            details.authorizationCode,
            details.isAllowJumpTripApplicationForm,
            fromType == 1
        )

        val otherInfoList = ArrayList<OrderCellInfoEntity>()
        // A null node list counts as empty, so no approval cell is added.
        if ((details.orderApprovalFlowNodeInfos ?: ArrayList()).size > 0) {
            otherInfoList.add(OrderCellInfoEntity(7).apply {
                title = ResourceHelper.getStr(string.ApprovalInformation)
                value = details.vettingStatusDesc
                isDisplayArrow = true
            })
        }
        // Each configured extend field adds a cell of type -1. A field with no value on the record
        // shows an empty string.
        val extendFields = displayConfig.orderExtendFields?.extendFieldSettingsList ?: ArrayList()
        if (extendFields.size > 0) {
            extendFields.forEach { item ->
                OrderCellInfoEntity(-1).apply {
                    title = item.extendFieldName
                    value = details.getExtendField(item.type) ?: ""
                }.also {
                    otherInfoList.add(it)
                }
            }
        }
        binding.llOtherInfoContainer.visibility = if (otherInfoList.size > 0) View.VISIBLE else View.GONE
        otherInfoAdapter.setNewData(otherInfoList)

        // Contacts
        if (details.contacts != null) {
            // A null contacts list keeps whatever the adapter showed before.
            contactAdapter.setNewData(details.contacts)
        }

        // Attachment
        val isDisplayAttach = details.isCanUploadAttachFile && fromType == 0
        // A null attachment list is treated as empty for both attachment views.
        val attachFiles = details.attachFiles ?: ArrayList()
        // Upload entry
        attachFileSelectLayout.visibility = if (isDisplayAttach) View.VISIBLE else View.GONE
        uploadAttachFileView.setAttachFileTitle(displayConfig.uploadAttachFileTitle)
        uploadAttachFileView.refreshFileList(attachFiles)
        // The two attachment views are exclusive. If uploads are allowed (fromType 0 and the
        // record permits it), the upload entry shows and this list hides. Otherwise this list
        // shows only when there is at least one file; for example, fromType 1 with two files shows
        // it, and zero files hides both views.
        attachFileOrderView.visibility = if (isDisplayAttach || attachFiles.size <= 0) View.GONE else View.VISIBLE
        attachFileOrderView.setAttachFileSettings(displayConfig.uploadAttachFileTitle)
        attachFileOrderView.bindFiles(context2, attachFiles)
    }

    /**
     * Both branches open the memo dialog for status 1 and send the request once a memo is entered.
     * Only the price-change branch adds changePriceKey. The other branch also covers a null
     * result, binding null content and cabin.
     */
    override fun checkVettingPriceResult(vettingParams: VettingParams?, result: CheckVettingPriceResult?) {
        if (result != null && result.isChangePrice) {
            VettingDialog(context2) {
                vettingParams?.vettingMemo = it
                vettingParams?.changePriceKey = result.changePriceKey
                presenter.vettingHandleOrder(vettingParams)
            }
                .bind(result.changePriceContent, result.cabin)
                .showForStatus(1)
        } else {
            VettingDialog(context2) {
                vettingParams?.vettingMemo = it
                presenter.vettingHandleOrder(vettingParams)
            }
                .bind(result?.changePriceContent, result?.cabin)
                .showForStatus(1)
        }
    }

    /**
     * Every event refreshes, whatever its content.
     */
    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        onRefresh()
    }

    override fun onClick(v: View?) { // Unified click handler.
        // One debounce check guards all three buttons.
        if (ClickDebouncer.isRapidClick()) return
        val id = v?.id
        // Cancel the order.
        if (id == R.id.tv_cancel_order) {
            // The cancel request is sent from the dialog's left-button callback, using the record
            // id.
            AlertDialog2(context2, string.AreYouSureToCancelTheOrder)
                .setLeftCallback {
                    presenter.cancelOrder(isInternational, details?.id)
                }.build()
            return
        }
        // Approve.
        if (id == R.id.tv_vetting_pass) {
            // Approval uses action 1, rejection 0. International approval opens the memo dialog
            // directly. Domestic approval first goes through the presenter's check step.
            val vettingParams = VettingParams(1, details?.refundNo, details?.vettingHandleInfo)
            if (isInternational) { // International trip processing.
                vettingParams.businessType = 13
                VettingHandleDialog(context2) {
                    vettingParams.vettingMemo = it
                    presenter.vettingHandleOrder(vettingParams)
                }.initActionType(1)
            } else { // Domestic trip processing.
                vettingParams.businessType = 11
                presenter.checkVettingOrder(vettingParams)
            }
            return
        }
        // Reject.
        if (id == R.id.tv_vetting_reject) {
            // The parameters are built inside the callback, so they use the details present when
            // the memo is confirmed.
            VettingHandleDialog(context2) {
                val vettingParams = VettingParams(0, details?.refundNo, details?.vettingHandleInfo)
                vettingParams.businessType = if (isInternational) 13 else 11
                vettingParams.vettingMemo = it
                presenter.vettingHandleOrder(vettingParams)
            }.initActionType(0)
            return
        }
    }

    /**
     * On success, an EventMessage is posted on the shared bus so subscribers can reload.
     */
    override fun cancelOrderResult(isSuccess: Boolean) {
        if (isSuccess) {
            EventBus2.getDefault().post(EventMessage())
            ToastUtils.showResource(string.OrderCancelled)
        } else {
            ToastUtils.showResource(string.OrderCancelFailed)
        }
    }

    /**
     * Removes the file at the failed position from the upload view's list.
     */
    override fun uploadAttachFileError(position: Int) {
        uploadAttachFileView.removeFile(position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded whatever its request code; the upload view decides what to do
        // with it.
        uploadAttachFileView.onActivityResult(requestCode, resultCode, data)
    }

    private fun copyRefundNo() {
        // Before a record loads, a null refund number is passed to the clipboard helper.
        TravelUtils.copyToClipboard(details?.refundNo)
    }

    private fun showChargeInfoDialog() {
        // Does nothing until a record has loaded.
        details?.let { details ->
            PriceDetailsDialog(context2, ResourceHelper.getStr(string.RefundDetails)).showRefundPrice(details.chargeInfo)
        }
    }

    private fun showOriginOrderLog() {
        // Passes a null order number when the record has no origin order. The link is hidden in
        // that case, so this path needs a non-empty number to be reached from the UI.
        OrderNavigator.openOrderDetail(if (isInternational) 6 else 1, details?.originOrder?.orderNo)
    }
}
