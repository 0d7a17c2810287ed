/*
 * Shows one flight refund order and lets the user approve or reject it, cancel it, and add or
 * delete refund attachments. initData reads the order id, fromType and isIntl from the intent,
 * then onRefresh asks the presenter for the details. The presenter answers through
 * getRefundOrderDetailSuccess, which stores the result in details and fills every section. The
 * click handlers read details later, so they act on the last loaded response. isIntl picks the
 * business-type numbers passed to the presenter and the router. fromType switches between the
 * approval layout and the ordinary order layout. Any MessageEvent from the event bus reloads the
 * screen.
 */
package com.module.unit.melvelin.business.flight.refund

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.AttachFileEntity
import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundOrderDetails
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.model.params.flight.refundChange.DeleteRefundAttachFileParams
import com.base.app.core.model.params.flight.UploadRefundAttachFileParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertEditDialog
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.widget.approval.ApprovalFlowDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderDetailsNewActivity
import com.module.unit.melvelin.business.home.flight.adapter.PassengerRefundAdapter
import com.module.unit.melvelin.components.attachFile.AttachFileOrderView
import com.module.unit.melvelin.components.attachFile.UploadAttachFileNewView
import com.module.unit.melvelin.databinding.ActyFlightRefundOrderDetailsNewBinding
import com.module.unit.melvelin.dialog.flight.FlightPriceDetailsDialog
import com.module.unit.melvelin.mvp.contract.flight.refund.FlightRefundOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.flight.refund.FlightRefundOrderDetailsPresenter
import com.module.unit.melvelin.util.view.FlightViewTools
import com.base.app.core.R as BaseR
import com.custom.widget.R as CustomR

class FlightRefundOrderDetailsNewActivity : BaseOrderDetailsNewActivity<ActyFlightRefundOrderDetailsNewBinding, FlightRefundOrderDetailsPresenter>(R.layout.acty_flight_refund_order_details_new),
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener, FlightRefundOrderDetailsContract.View {

    /**
     * Null until the first non-null response; a later null response keeps the loaded details.
     */
    var details  : FlightRefundOrderDetails? = null
    /**
     * These views come from bindView delegates on the layout ids instead of from the binding
     * object.
     */
    private val tvPassengerTitle by bindView<TextView>(R.id.tv_passenger_title)
    private val rvPassenger by bindView<RecyclerView>(R.id.rv_passenger)
    private val llAttachFileSelect by bindView<LinearLayout>(R.id.ll_attach_file_select)
    private val customAttachFileSelect by bindView<UploadAttachFileNewView>(R.id.custom_attach_file_select)
    private val customAttachFile by bindView<AttachFileOrderView>(R.id.custom_attach_file)
    /**
     * The adapter is built lazily, and its apply block also sets the passenger title, the layout
     * manager and rvPassenger.adapter. So the passenger list is only wired up when
     * passengerAdapter is first used, which happens in getRefundOrderDetailSuccess.
     */
    private val passengerAdapter by lazy {
        PassengerRefundAdapter(arrayListOf()).apply {
            // A tap opens the passenger details page, built from the tapped entity and the display
            // config for the current travel and business type. A null item is skipped by the let.
            setOnItemClickListener { adapter, _, position ->
                ClickDelayUtils.isFastDoubleClick {
                    val bean = adapter.getItem(position) as FlightRefundPassengerEntity?
                    bean?.let {
                        val config = SettingManage.getInstance()
                            .getDisplayConfig(
                                getTravelType(), getBusinessType()
                            )
                        val rule = OrderPassengerDetailsBean(bean, config)
                        CRouterCenter.toOrderPassengerDetails(context, getBusinessType(), rule)
                    }
                }
            }
            tvPassengerTitle.text = ResUtils.getStr(BaseR.string.PassengerFlight)
            rvPassenger.layoutManager = LinearLayoutManager(context)
            // Nested scrolling is turned off so the list does not scroll on its own inside the
            // page.
            rvPassenger.isNestedScrollingEnabled = false
            rvPassenger.adapter = this
        }
    }
    /**
     * Stays empty until initData reads the "orderID" extra, so onRefresh must not run before that.
     */
    private var orderId = ""
    /**
     * Read from the "fromType" extra. Value 1 gives the approval buttons, the read-only
     * authorization row and the approval-details flag. Value 0 gives the cancel button, the
     * origin-order link and attachment upload.
     */
    private var fromType = 0
    @JvmField
    var isIntl = false



    override fun createPresenter(): FlightRefundOrderDetailsPresenter {
        return FlightRefundOrderDetailsPresenter()
    }

    /**
     * Returns 16 when isIntl is set, otherwise 12. This value keys the display config, the
     * passenger-details route and the attachment picker.
     */
    override fun getBusinessType(): Int {
        return if (isIntl) 16 else 12
    }

    /**
     * Returns 0 until details have loaded.
     */
    override fun getTravelType(): Int {
        return details?.travelType ?: 0
    }

    /**
     * Every section that depends on the order (approval and order buttons, flight list, origin
     * link, attachment views) starts hidden. getRefundOrderDetailSuccess then reveals them, so
     * nothing stale shows before the first response.
     */
    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(CustomR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(CustomR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.topBarContainer.setTitle(ResUtils.getStr(BaseR.string.RefundOrderDetails))

        binding.tvVettingPass.setOnClickListener(this)
        binding.tvVettingReject.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)

        binding.llVettingBtn.visibility = View.GONE
        binding.llOrderBtn.visibility = View.GONE


        binding.llFlightContainer.visibility = View.GONE
        binding.llFlightView.removeAllViews()

        // Does nothing until details are loaded, because the dialog needs it.chargeInfo.
        binding.llPriceDetails.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                details?.let {
                    FlightPriceDetailsDialog(
                        context, ResUtils.getStr(BaseR.string.RefundDetails)
                    ).build(it.chargeInfo)
                }
            }
        }

        binding.llCopyOrderNo.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HsUtil.copy(details?.refundNo)
            }
        }

        binding.llOriginOrderSkip.visibility = View.GONE
        binding.llOriginOrderSkip.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The order type is 6 when isIntl is set and 1 otherwise. It is passed with the
                // origin order number, which is null if details or originOrder is missing.
                val orderType =
                    if (isIntl) 6 else 1
                OrderCenter.HSU.toOrderDetails(orderType, details?.originOrder?.orderNo)
            }
        }


        customAttachFile.visibility = View.GONE
        llAttachFileSelect.visibility = View.GONE
        // The picker is initialised with the business type before its delete and upload listeners
        // are set.
        customAttachFileSelect.init(context, businessType)
        // The request carries the refund id and a single file id. idx is passed along so that
        // deleteOrderAttachFileSuccess can remove the same position once the presenter reports
        // success.
        customAttachFileSelect.setDeleteFileListener { idx, bean ->
            val params = DeleteRefundAttachFileParams()
            params.id = details?.id
            params.attachFileIDs = arrayListOf()
            params.attachFileIDs.add(bean.ID)
            mPresenter.deleteOrderAttachFile(isIntl, idx, params)
        }
        customAttachFileSelect.setUploadFileListener {
            val params = UploadRefundAttachFileParams()
            params.id = details?.id
            params.attachFiles = arrayListOf()
            // A file is added only when its fileUrl is non-empty. The upload request is still sent
            // either way.
            if (StrUtil.isNotEmpty(it.fileUrl)) {
                params.attachFiles.add(AttachFileEntity(0, it))
            }
            mPresenter.uploadOrderAttachFile(isIntl, params)
        }
    }

    /**
     * Reads the three extras ("orderID", "fromType" defaulting to 0, "isInternational" defaulting
     * to false), then starts the first load.
     */
    override fun initData() {
        val intent = intent
        orderId = IntentHelper.getString(intent, "orderID")
        fromType = IntentHelper.getInt(intent, "fromType", 0)
        isIntl = IntentHelper.getBoolean(intent, "isInternational", false)
        onRefresh()
    }

    override fun createBinding(): ActyFlightRefundOrderDetailsNewBinding {
        return ActyFlightRefundOrderDetailsNewBinding.inflate(layoutInflater)
    }

    /**
     * Forwards every result so the attachment picker receives the files the user picked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        // A fast second tap is dropped for all three buttons at once.
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (v?.id) {
            R.id.tv_vetting_pass -> {
                // Approve sends 1 and reject sends 0, each with the text entered in the dialog.
                // Both pass the current details, which may still be null.
                HsAlertEditDialog(context).setTitle(ResUtils.getStr(BaseR.string.ApprovedPass))
                    .setRightId(BaseR.string.Pass).setListener {
                        mPresenter.vettingHandleOrder(
                            isIntl, details, 1, it
                        )
                    }.build()
            }

            R.id.tv_vetting_reject -> {
                HsAlertEditDialog(context).setTitle(
                    ResUtils.getStr(BaseR.string.ApprovalRejection)
                ).setRightId(BaseR.string.Reject).setListener {
                    mPresenter.vettingHandleOrder(
                        isIntl, details, 0, it
                    )
                }.build()
            }

            R.id.tv_cancel_order -> {
                // Only after the confirm dialog does this send the cancel request with the loaded
                // refund id.
                HsAlertDialog(context, BaseR.string.AreYouSureToCancelTheOrder).setListener {
                    mPresenter.cancelOrder(isIntl, details?.id)
                }.build()
            }
        }
    }

    /**
     * Returns early if details are not loaded or there are no vetting records. The local val
     * details below shadows the field and holds the dialog title string that is passed to build.
     */
    override fun skipApprovalInfo() {
        super.skipApprovalInfo()
        val bean = details ?: return
        val vettingRecordInfos = bean.vettingRecordInfos ?: arrayListOf()
        val passengers = bean.passengers ?: arrayListOf()
        val details = ResUtils.getStr(BaseR.string.PassengerFlight)
        if (vettingRecordInfos.isEmpty()) return
        val passengerNames = arrayListOf<String>()
        if (passengers.isNotEmpty()) {
            for (g in passengers) {
                passengerNames.add(g.name)
            }
        }
        val send = SendVettingParams(bean.refundNo)
        // The numbers here are 13 when isIntl is set and 11 otherwise, unlike the 16/12 from
        // getBusinessType. setVettingDetails is true only when fromType is 1.
        send.businessType = if (isIntl) 13 else 11
        send.setVettingDetails(fromType == 1)
        ApprovalFlowDialog(
            context, vettingRecordInfos, StrUtil.joinStrNotEmpty(" ", passengerNames), send
        ).build(details)
    }

    /**
     * The spinner is cleared at once, before the request, not when the response arrives. The
     * reload uses the orderId and isIntl read in initData.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        mPresenter.getRefundOrderDetail(isIntl, orderId)
    }

    /**
     * details is assigned only after the null check, so a null response keeps the earlier data
     * that the handlers reading details (price, copy, cancel, approval) rely on.
     */
    override fun getRefundOrderDetailSuccess(bean: FlightRefundOrderDetails?) {
        if (bean == null) return
        this.details = bean
        // The config is looked up with the response's travelType, which now also matches what
        // getTravelType returns.
        val config = SettingManage.getInstance().getDisplayConfig(bean.travelType, businessType)

        //订单信息
        binding.topBarContainer.setTitle(HsUtil.getTravelTitle(bean.travelType,ResUtils.getStr(BaseR.string.RefundOrderDetails)))
        binding.ivOrderStatus.setImageResource(HsUtil.getDisplayRefundOrderStatusIcon(bean.displayStatusValue))
        binding.tvOrderState.text = bean.displayStatusName
        binding.tvOrderCancelReason.text = bean.displayStatusDesc ?: ""
        binding.tvOrderCancelReason.visibility = if (StrUtil.isNotEmpty(bean.displayStatusDesc)) View.VISIBLE else View.GONE
        binding.tvOrderNo.text = ResUtils.getStrX(BaseR.string.RefundOrderNumber_x, bean.refundNo)
        binding.llCopyOrderNo.visibility = if (StrUtil.isNotEmpty(bean.refundNo)) View.VISIBLE else View.GONE

        //原订单
        val isOriginOrderInfo = fromType == 0 && StrUtil.isNotEmpty(bean.originOrder?.orderNo)
        // The origin-order link shows only when fromType is 0 and the origin order has a non-empty
        // order number.
        binding.llOriginOrderSkip.visibility = if (isOriginOrderInfo) View.VISIBLE else View.GONE

        // Needs all three: fromType 1, vettingStatus 1 and vettingHandleInfo present. The approval
        // bar and the order bar are always shown in opposite states.
        val isVettingOrder = fromType == 1 && bean.vettingStatus == 1 && bean.vettingHandleInfo != null
        //审批
        binding.llVettingBtn.visibility = if (isVettingOrder) View.VISIBLE else View.GONE
        binding.llOrderBtn.visibility = if (isVettingOrder) View.GONE else View.VISIBLE
        //取消订单按钮
        binding.tvCancelOrder.visibility = if (fromType == 0 && bean.refundStatus == 1) View.VISIBLE else View.GONE
        //价格信息
        val refundPrice = bean.chargeInfo?.refundTotalPrice ?: 0.0
        // When chargeInfo is null the price falls back to 0.0 and the permission flag to false.
        // The amount is then hidden, the title reads pending approval and the description shows.
        val hasChargePriceAuth = bean.chargeInfo?.isDisplayAmount ?: false
        binding.tvRefundPrice.text = HsUtil.showPriceToStr(refundPrice)
        binding.tvRefundPrice.visibility = if (hasChargePriceAuth) View.VISIBLE else View.GONE
        binding.tvRefundPriceTitle.text = ResUtils.getStr(if (hasChargePriceAuth) BaseR.string.RefundAmount else BaseR.string.RefundAmountPendingApproval)
        binding.tvRefundPriceDesc.visibility = if (!hasChargePriceAuth) View.VISIBLE else View.GONE
        //退改规
        val reminds = bean.bookRemind?.remindList ?: arrayListOf()
        // The click listener is set again on every load and captures that load's reminds list.
        // With an empty list the container is hidden and a tap does nothing.
        binding.llTipContainer.visibility = if (reminds.size > 0) View.VISIBLE else View.GONE
        binding.tvTip.text = bean.bookRemind?.remindItemStr ?: ""
        binding.llTipContainer.setOnClickListener {
            if (reminds.size > 0) {
                ClickDelayUtils.isFastDoubleClick {
                    RemindBottomNewDialog(context)
                        .setTitle(ResUtils.getStr(BaseR.string.RequiredReadingForRefund))
                        .build(StrUtil.buildList(reminds))
                }
            }
        }


        //航班信息
        binding.llFlightContainer.visibility = View.VISIBLE
        // The container is cleared before the segments are added so that a refresh does not
        // duplicate flight views.
        binding.llFlightView.removeAllViews()
        val segments = bean.originOrder?.segments ?: arrayListOf()
        val routeType = bean.originOrder?.routeType ?: 0
        if (segments.size > 0) {
            // Each segment gets a route name from routeType and its 1-based position, so two
            // segments are named with positions 1 and 2.
            segments.forEachIndexed { index, segment ->
                val routeName = HsUtil.getRouteName(routeType, index + 1)
                binding.llFlightView.addView(FlightViewTools.buildFlightInfoDetailsViewForOrder(context,routeName, segment, index))
            }
        }
        // The departure-time warning shows only for international orders.
        binding.llDepartTimeWarn.visibility = if (isIntl) View.VISIBLE else View.GONE

        //退票人列表
        passengerAdapter.setNewData(bean.passengers)

        //信息部分
        val orderInfoMenuData = arrayListOf<OrderInfoMenuEntity>()
        // The order time and refund type rows are always added, so the order info container ends
        // up visible. refundType 0 maps to voluntary, and any other value to involuntary.
        var menu = OrderInfoMenuEntity(2)
        menu.title = ResUtils.getStr(BaseR.string.RefundOrderTime)
        menu.setValue(bean.createDate)
        orderInfoMenuData.add(menu)
        menu = OrderInfoMenuEntity(1)
        menu.title = ResUtils.getStr(BaseR.string.ReasonForTheRefundTicket)
        menu.setValue(ResUtils.getStr(if (bean.refundType == 0) BaseR.string.VoluntaryRefund else BaseR.string.InvoluntaryRefund))
        orderInfoMenuData.add(menu)

        // The refund reason row is added only when the display config allows it.
        if (config.isDisplayRefundReason) {
            menu = OrderInfoMenuEntity(4)
            menu.title = ResUtils.getStr(BaseR.string.RefundReason)
            menu.setValue(bean.refundReason)
            orderInfoMenuData.add(menu)
        }

        binding.llOrderInfoContainer.visibility = if (orderInfoMenuData.size > 0) View.VISIBLE else View.GONE
        orderInfoMenuAdapter.setNewData(orderInfoMenuData)

        //其他信息
        val otherMenuData = arrayListOf<OrderInfoMenuEntity>()
        // The approval row is added only when vetting records exist. Tapping it is what the base
        // class uses for skipApprovalInfo.
        if ((bean.vettingRecordInfos?.size ?: 0) > 0) {
            val m1 = OrderInfoMenuEntity(7)
            m1.title = ResUtils.getStr(BaseR.string.ApprovalInformation)
            m1.value = bean.vettingStatusDesc
            m1.setDisplayArrow((bean.vettingRecordInfos?.size ?: 0) > 0)
            otherMenuData.add(m1)
        }


        // Adds one row for each extended field configured for this business type, with the value
        // from bean.getExtendField or "" when that returns null.
        val extendFields = config.extendFieldSettings?.extendFieldSettingsList ?: arrayListOf()
        if (extendFields.size > 0) {
            for (entity in extendFields) {
                val m2 = OrderInfoMenuEntity(-1)
                m2.setTitle(entity.extendFieldName)
                m2.setValue(bean.getExtendField(entity.type) ?: "")
                otherMenuData.add(m2)
            }
        }
        if(config.isDisplayAuthorizationCode){
            // The authorization row is read-only when fromType is 1. It shows an arrow only when
            // the bean allows jumping to the trip application form.
            val m = OrderInfoMenuEntity(10)
            m.title = SettingManage.getApplyCodeTitle()
            m.setValue(bean.authorizationCode)
            m.setAuthorizationCode(bean.authorizationCode)
            m.setDisplayArrow(bean.isAllowJumpTripApplicationForm())
            m.setReadOnly(fromType == 1)
            otherMenuData.add(m)
        }
        binding.llOtherInfoContainer.visibility = if (otherMenuData.size > 0) View.VISIBLE else View.GONE
        otherInfoMenuAdapter.setNewData(otherMenuData)


        //联系人
        if(bean.contacts != null){
            // Contacts are replaced only when non-null, so a null list keeps whatever the adapter
            // showed before.
            contactAdapter.setNewData(bean.contacts)
        }
        //附件
        val isCanUploadAttach = bean.isCanUploadAttachFile && fromType == 0

        // Both views get the same list and title. With upload allowed and fromType 0 only the
        // picker shows. Otherwise the read-only view shows, and only if at least one file exists;
        // with zero files both are hidden.
        val attachs = bean.attachFiles ?: arrayListOf()
        llAttachFileSelect.visibility = if (isCanUploadAttach) View.VISIBLE else View.GONE
        customAttachFileSelect.setAttachFileSettings(config.uploadAttachFileTitle)
        customAttachFileSelect.updateUploadFile(attachs)
        customAttachFile.visibility = if (!isCanUploadAttach && attachs.size > 0) View.VISIBLE else View.GONE
        customAttachFile.setAttachFileSettings(config.uploadAttachFileTitle)
        customAttachFile.init(context, attachs)
    }

    /**
     * On success a MessageEvent is posted on the default bus before the toast. On failure only the
     * failure toast shows.
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            XEventBus.getDefault().post(MessageEvent())
            ToastUtils.showShort(BaseR.string.OrderCancelled)
        } else {
            ToastUtils.showShort(BaseR.string.OrderCancelFailed)
        }
    }

    /**
     * The position is the idx that the delete listener passed to the presenter.
     */
    override fun deleteOrderAttachFileSuccess(position: Int) {
        customAttachFileSelect.deleteAttachFile(position)
    }

    /**
     * Returning true turns on the base class's event-bus handling, which delivers messages to
     * onEventMessage.
     */
    override fun isEventBusEnable(): Boolean {
        return true
    }

    /**
     * Any MessageEvent, whatever its content, triggers a full reload of the details.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }
}
