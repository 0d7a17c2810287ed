package com.module.unit.melvelin.business.home.train.order

import alert.RefreshTipDialog
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.lifecycleScope
import bus.EventBusUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.alipayCode.EnterpriseCodePaymentResponse
import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.app.core.model.entity.confirm.OrderConfirmInfoEntity
import com.base.app.core.model.entity.train.account.IdentityVerifyInfoEntity
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.book.TrainRefreshStatusResult
import com.base.app.core.model.entity.train.order.TrainConfirmationDetailsEntity
import com.base.app.core.model.entity.train.order.TrainConfirmationResult
import com.base.app.core.model.entity.train.order.ZalraLioDetails
import com.base.app.core.model.entity.vetting.VettingFlowBean
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.util.ClipboardUtils
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.ApiHost
import com.base.hs.net.HostUrl
import com.base.hs.net.data.MarkInvoiceBean
import com.custom.util.ResUtils
import com.custom.util.StrUtils
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentTool
import com.lib.app.core.tool.JsonTool
import com.lib.app.core.tool.PageTool
import com.module.unit.melvelin.business.common.order.OrderConfirmActivity
import com.module.unit.melvelin.business.home.train.change.TrainChangeStep1Acty
import com.module.unit.melvelin.business.home.train.order.ui.EvnoFenActions
import com.module.unit.melvelin.business.home.train.order.ui.TrainChangeRefundActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioCellActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioDetailsActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioDetailsScreen
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioPriceActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioRouteActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioStatusActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioTopBarActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioVettingActions
import com.module.unit.melvelin.business.home.train.order.ui.TrainOriginOrderActions
import com.module.unit.melvelin.business.home.train.refund.TrainRefundStep1Acty
import com.module.unit.melvelin.dialog.home.alipay.pay.AlipayPayDialog
import com.module.unit.melvelin.dialog.home.order.OrderCallDialog
import com.module.unit.melvelin.dialog.home.order.OrderTravelRankDialog
import com.module.unit.melvelin.dialog.home.order.PayInfoDetailsDialog
import com.module.unit.melvelin.dialog.home.train.TrainChargeDetailsDialog
import com.module.unit.melvelin.dialog.home.train.TrainConfirmationSelectDialog
import com.module.unit.melvelin.dialog.home.train.TrainIdentityVerifyDialog
import com.module.unit.melvelin.dialog.home.train.TrainTableTimeDialog
import com.module.unit.melvelin.dialog.home.train.TrainVerifyPsgDialog
import com.module.unit.melvelin.dialog.vetting.VettingFlowDialog
import com.module.unit.melvelin.dialog.vetting.VettingOpinionDialog
import com.module.unit.melvelin.mvp.presenter.train.ZalraLioDetailsPresenter
import contract.TrainOrderDetailsView
import dialog.ConfirmDialog
import dialog.DialogButtonInfo
import dialog.DialogContentInfo
import dialog.DialogSingleButtonInfo
import dialog.NoticeDialog
import app.refresh.RefreshEvent
import jump.TrainPageJump
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.navigation.OrderRouter
import state.TrainOrderDetailsState
import com.lib.app.core.tool.EventTracker
import web.WebJump

@Route(path = "/train/orderdetails")
class ZalraLioDetailsNewActivity : BaseMvpComposeActy<ZalraLioDetailsPresenter>(), TrainOrderDetailsView {
    /**
     * Loading starts on unless PageTool says to skip it.
     */
    private var detailsState by mutableStateOf(
        TrainOrderDetailsState(!PageTool.isLoadingSkipped(), ResUtils.getString(R.string.OrderDetails))
    )
    /**
     * The orderID is read when the callback runs, not when it is created, so it follows the latest
     * loaded details.
     */
    private val videoVerifyCallback: (Int, String?) -> Unit = { identityVerifyStatus, upId ->
        mPresenter.videoVerify(identityVerifyStatus, detailsState.orderDetails?.orderID, upId)
    }
    private var countdownJob: Job? = null
    private var statusPollingJob: Job? = null
    private var verifyPsgDialog: TrainVerifyPsgDialog? = null

    override fun initData() {
        val bundle = intent
        val orderId = IntentTool.getString(bundle, "orderID")
        val fromType = IntentTool.getInt(bundle, "fromType", 0)
        detailsState = detailsState.withOrderInfo(orderId, fromType)
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        mPresenter.initCustomerService()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code with RESULT_OK reloads the page; other results are ignored.
        if (requestCode == 1230601 && resultCode == RESULT_OK) {
            onRefresh()
        }
    }

    /**
     * Both loops are stopped before the activity is torn down so neither keeps writing state or
     * requesting status.
     */
    override fun onDestroy() {
        statusPollingJob?.cancel()
        countdownJob?.cancel()
        super.onDestroy()
    }

    /**
     * Any RefreshEvent reloads the page, including those this page posts after a cancel or an
     * approval.
     */
    override fun onEventBus(event: RefreshEvent) {
        super.onEventBus(event)
        onRefresh()
    }

    /**
     * Details are requested at once. The loading flag is cleared 200 ms later whether or not the
     * response has arrived.
     */
    fun onRefresh() {
        launch {
            delay(200L)
            detailsState = detailsState.withLoading(false)
        }
        mPresenter.getOrderDetails(detailsState.orderId, detailsState.fromType)
    }

    /**
     * This depends on the loaded details, so it is 10 until details with an originOrderID are
     * present.
     */
    private val businessCode: Int
        get() = if (isChangeOrder) -16 else 10

    private val travelType: Int
        get() = detailsState.orderDetails?.travelType ?: 0

    /**
     * A non-empty originOrderID marks a change order.
     */
    private val isChangeOrder: Boolean
        get() = StrUtils.isNotEmpty(detailsState.orderDetails?.originOrderID)

    private fun showVettingFlow() {
        // Nothing is shown when the order has no approval nodes. Approval details mode is set only
        // for fromType 1.
        if ((detailsState.orderDetails?.orderApprovalFlowNodeInfos.orEmpty()).isNotEmpty()) {
            val params = SendVettingParams(detailsState.orderDetails?.orderID)
            params.businessType = 9
            params.isVettingDetails = detailsState.fromType == 1
            VettingFlowDialog(
                context2,
                params
            ).showFlow(
                VettingFlowBean(
                    detailsState.fromType,
                    detailsState.orderDetails
                )
            )
        }
    }

    private fun showPayInfoDialog() {
        PayInfoDetailsDialog(context2).showPayInfos(detailsState.orderDetails?.buildPayInfos())
    }

    private fun showTravelRankDialog() {
        val violateRankResults = detailsState.orderDetails?.violateRankResults.orEmpty()
        // Nothing is shown when there are no rank violations.
        if (violateRankResults.isNotEmpty()) {
            OrderTravelRankDialog(
                context2,
                violateRankResults
            ).showRankInfo(detailsState.orderDetails?.reasonCode)
        }
    }

    @Composable
    override fun BuildComposeUI() {
        ZalraLioDetailsScreen(
            detailsState,
            ZalraLioDetailsActions(
                ZalraLioTopBarActions(
                    { finish() },
                    { onRetry() },
                    { onCustomerService() },
                    { text -> ClipboardUtils.copy(text.orEmpty()) }
                ),
                TrainOriginOrderActions {
                    // Only change orders link to their original order.
                    if (isChangeOrder) {
                        OrderRouter.openOrderDetails(businessCode, detailsState.orderDetails?.originOrderID)
                    }
                },
                ZalraLioRouteActions(
                    { route -> TrainTableTimeDialog(context2, TrainGetTableTimeParams(route)).build() },
                    { identityVerifyStatus, upId -> videoVerifyCallback.invoke(identityVerifyStatus, upId) }
                ),
                EvnoFenActions { entity -> detailsState = detailsState.withAccount(entity) },
                ZalraLioPriceActions(
                    { entity ->
                        TrainChargeDetailsDialog(
                            context2,
                            ResUtils.getString(if (isChangeOrder) R.string.ChangeDetails_1 else R.string.PriceDetails)
                        ).showChargeInfo(entity)
                    },
                    { mPresenter.getLxdRules() },
                    { WebJump.openOrderPage(10, detailsState.orderDetails?.orderID) },
                    { HWebViweDialog(context2, ApiHost.buildTrainBookNoticeURL()).build() },
                    { data ->
                        if (data.isNotEmpty()) {
                            // Only non-empty notice lists are shown, titled for change or booking.
                            RemindBottomNewDialog(context2)
                                .setTitleText(ResUtils.getString(if (isChangeOrder) R.string.RequiredReadingForChange else R.string.RequiredReadingForBook))
                                .showContents(data.toMutableList())
                        }
                    }
                ),
                ZalraLioCellActions(
                    { item ->
                        if (item.type == 1) showPayInfoDialog()
                    },
                    { item ->
                        when (item.type) {
                            // Only cell types 7 and 8 react; other types are ignored.
                            7 -> showVettingFlow()
                            8 -> showTravelRankDialog()
                        }
                    },
                    { contactInfo -> TrainPageJump.showContactInfo(context2, businessCode, contactInfo) }
                ),
                ZalraLioStatusActions(
                    { mPresenter.getConfirmationList(detailsState.orderDetails?.orderID) },
                    { makeInvoice() },
                    { showCancelOrderDialog() },
                    { mPresenter.requestPayment(detailsState.orderDetails?.orderID) },
                    { showStartReserveSeatDialog() },
                    {
                        // Missing verify info is passed as status 0 with a null upId.
                        val videoVerifyInfo = detailsState.orderDetails?.videoVerifyInfo
                        videoVerifyCallback.invoke(videoVerifyInfo?.identityVerifyStatus ?: 0, videoVerifyInfo?.upId)
                    },
                    { showSubmitOrderDialog() },
                    { OrderRouter.openOrderDetails(-15, detailsState.orderDetails?.orderID, 10) }
                ),
                TrainChangeRefundActions(
                    { openChange() },
                    { openRefund() }
                ),
                ZalraLioVettingActions(
                    { showVettingApproveDialog() },
                    { showVettingRejectDialog() }
                )
            )
        )
    }

    override fun createPresenter(): ZalraLioDetailsPresenter = ZalraLioDetailsPresenter()

    override fun enableEventBus(): Boolean = true

    override fun isFullScreen(): Boolean = true

    override fun onRequestFinish() = Unit

    override fun onStatusChanged() = onRefresh()

    override fun onOrderChanged() = onRefresh()

    override fun onCustomerServiceInfo(customerServiceInfo: CustomerServiceInitInfo?, isShow: Boolean) {
        detailsState = detailsState.withContactInfo(customerServiceInfo?.contactInfo)
        // Contact info is always stored, but the dialog opens only when asked for.
        if (isShow) showOrderCallDialog()
    }

    /**
     * With cached contact info the dialog opens directly. Without it, contact info is requested
     * with isShow true, which comes back through onCustomerServiceInfo and opens the dialog. When
     * isInit is true and nothing is cached, nothing happens.
     */
    fun showOrderCallDialog(isInit: Boolean = false) {
        (detailsState.contactInfo)?.also { customerServiceInfo ->
            OrderCallDialog(
                context2,
                customerServiceInfo.buildHsContactList()
            ).build()
        } ?: run {
            if (!isInit) mPresenter.getCustomerServiceInfo(true)
        }
    }

    override fun onOrderDetails(details: ZalraLioDetails?) {
        // Null details only clear the loading flag and keep the previous state.
        details?.also { item ->
            detailsState = detailsState.withOrderDetails(item, businessCode)

            // Status 33 starts progress polling.
            if (item.displayStatusValue == 33) startStatusPolling()
            val showDepartCountdown = detailsState.detailInfo.showDepartCountdown
            val showHoldCountdown = detailsState.detailInfo.showHoldCountdown
            val countdownSeconds = detailsState.detailInfo.countdown
            // The countdown runs only when a countdown flag is set and the seconds are positive.
            // Otherwise any running ticker is stopped and the value is zeroed so a stale one does
            // not stay on screen.
            when {
                (showDepartCountdown || showHoldCountdown) && countdownSeconds > 0 -> startCountdown(countdownSeconds)
                else -> {
                    countdownJob?.cancel()
                    detailsState = detailsState.copy(
                        detailInfo = detailsState.detailInfo.copy(
                            countdown = 0
                        )
                    )
                }
            }

            // Any verify dialog from an earlier load is dismissed first, so each refresh leaves at
            // most one open.
            verifyPsgDialog?.dismiss()
            val verifyList = item.buildVerifyPsgList()
            val remindDatas = item.remindContents ?: emptyList()
            // Both popups appear only for fromType 0. The notice appears only when no passengers
            // need verifying; otherwise the remind contents are shown inside the verify dialog.
            if (detailsState.fromType == 0 && verifyList.isEmpty() && remindDatas.isNotEmpty()) {
                // Several reminders are numbered and left-aligned, so ["a","b"] becomes "1.a" and
                // "2.b". A single reminder stays unnumbered and centred.
                val content = if (remindDatas.size > 1) {
                    remindDatas.mapIndexed { index, text -> "${index + 1}.${text}" }
                } else remindDatas
                NoticeDialog(
                    context2,
                    DialogContentInfo(
                        contentData = content,
                        contentAlign = if (remindDatas.size > 1) TextAlign.Start else TextAlign.Center
                    ),
                    DialogSingleButtonInfo(textResId = R.string.IGotIt)
                ).show()
            } else if (detailsState.fromType == 0 && verifyList.isNotEmpty()) {
                verifyPsgDialog = TrainVerifyPsgDialog(context2).apply { showVerifyPsg(verifyList, remindDatas) }
            }
        } ?: run { detailsState = detailsState.withLoading(false) }
    }

    /**
     * A video-verify answer with a code stops polling and goes to identity verification instead of
     * reloading.
     */
    override fun onRefreshStatus(result: TrainRefreshStatusResult?) {
        if (result != null && result.isVideoVerify && StrUtils.isNotEmpty(result.melvelinVerifyCode)) {
            statusPollingJob?.cancel()
            val identityVerifyInfo = IdentityVerifyInfoEntity().apply {
                melvelinVerifyCode = result.melvelinVerifyCode
                jumpUrl = result.jumpUrl
                message = result.message
                identityVerifyStatus = result.identityVerifyStatus
            }
            onIdentityVerify(identityVerifyInfo)
        } else {
            // A null result counts as status 0. Polling stops and the page reloads only when the
            // status differs from the loaded one; the same status leaves polling running.
            val displayStatusValue = result?.displayStatusValue ?: 0
            if (displayStatusValue != (detailsState.orderDetails?.displayStatusValue ?: 0)) {
                // Setting 100 shows completion before the reload and keeps the polling loop from
                // overwriting the bar, since it only writes below 99.
                if (displayStatusValue == 35) {
                    detailsState = detailsState.copy(
                        detailInfo = detailsState.detailInfo.copy(
                            percent = 100
                        )
                    )
                }

                statusPollingJob?.cancel()
                onRefresh()
            }
        }
    }

    override fun onEnterpriseCodePay(shortPayUrl: String?, payResult: EnterpriseCodePaymentResponse?) {
        AlipayPayDialog(
            context2,
            detailsState.orderDetails?.orderID,
            shortPayUrl,
            payResult
        ) { onRefresh() }.show()
    }

    override fun onVettingResult(vettingResult: VettingHandleResult?) {
        // Success refreshes through the event bus and reaches this page through onEventBus. A
        // page-refresh answer asks before posting the event; anything else, including null, shows
        // the failure toast.
        if (vettingResult?.isResult == true) {
            EventTracker.trackEvent(context, "Approval")
            EventBusUtil.getDefault().post(RefreshEvent())
        } else if (vettingResult?.isReflushPage == true) {
            RefreshTipDialog(context2, R.string.RefreshPageTip_1)
                .setOnConfirmListener { EventBusUtil.getDefault().post(RefreshEvent()) }
                .build()
        } else ToastUtils.show(ResUtils.getString(R.string.ApprovalFail))
    }

    override fun onConfirmationList(confirmationResult: TrainConfirmationResult?) {
        val confirmationList = confirmationResult?.confirmationSheetInfos ?: ArrayList()
        // Exactly one sheet skips the chooser. Zero or several sheets open the select dialog.
        if (confirmationList.size == 1) {
            mPresenter.getConfirmationDetails(
                detailsState.orderDetails?.orderID,
                confirmationList[0]
            )
        } else {
            TrainConfirmationSelectDialog(
                context2
            ) { mPresenter.getConfirmationDetails(detailsState.orderDetails?.orderID, it) }.showConfirmations(confirmationList)
        }
    }

    override fun onConfirmationDetails(confirmationResult: TrainConfirmationDetailsEntity?) {
        val confirmInfo = OrderConfirmInfoEntity(detailsState.orderDetails?.orderID).apply {
            confirmId = confirmationResult?.confirmationSheetInfoId
            name = confirmationResult?.name
            fileUrl = confirmationResult?.url
        }
        val intent = Intent(context2, OrderConfirmActivity::class.java)
        intent.putExtra("businessType", 10)
        intent.putExtra("confirmInfo", JsonTool.toJson(confirmInfo))
        startActivity(intent)
    }

    override fun onIdentityVerify(verifyInfo: IdentityVerifyInfoEntity?) {
        // Null info or a null status counts as 1, which opens account check. Status 2 shows the
        // verify dialog; other values do nothing.
        when (verifyInfo?.identityVerifyStatus ?: 1) {
            1 -> {
                TrainPageJump.openAccountCheck(
                    context2,
                    EvnoFenCheckInfoBean(verifyInfo?.melvelinVerifyCode)
                )
            }

            2 -> TrainIdentityVerifyDialog(context2).showVerifyInfo(verifyInfo)
        }
    }

    override fun onLxdRulesUrl(url: String?) {
        HWebViweDialog(
            context2,
            url
        ).setTitle(ResUtils.getText(R.string.LxdRules)).build()
    }

    override fun onMarkInvoiceInfo(order: MarkInvoiceBean) {
        WebJump.openUrl(HostUrl.Invoice.getOrderMakeInvoiceUrl(order))
    }

    override fun onCancelOrder(isSuccess: Boolean) {
        // A successful cancel reloads through the event bus, so the state is not changed here
        // directly.
        if (isSuccess) {
            EventBusUtil.getDefault().post(RefreshEvent())
            ToastUtils.show(ResUtils.getString(R.string.OrderCancelled))
        } else ToastUtils.show(ResUtils.getString(R.string.OrderCancelFailed))
    }

    private fun onRetry() {
        // Loading is switched on before reloading so it shows until the delayed clear in
        // onRefresh.
        detailsState = detailsState.withLoading(true)
        onRefresh()
    }

    private fun onCustomerService() {
        val customerServicePermissionsInfo = PermissionsManage.getInstance().customerServicePermissionsInfo
        // The web customer service page is used only when permission info exists and enables it;
        // otherwise the call dialog path runs.
        if (customerServicePermissionsInfo != null && customerServicePermissionsInfo.isEnableNewCustomerService) {
            WebJump.openCustomerService(HostUrl.melvelinKefuUrl(businessCode, detailsState.orderDetails?.orderID))
        } else {
            showOrderCallDialog(true)
        }
    }

    private fun makeInvoice() {
        val bean = MarkInvoiceBean(10)
        // A missing orderID is sent as an empty string.
        bean.id = detailsState.orderDetails?.orderID ?: ""
        bean.travelType = travelType
        mPresenter.markInvoice(bean)
    }

    private fun showCancelOrderDialog() {
        val details = detailsState.orderDetails
        // Orders flagged for the occupied-seat limit get the extra warning. Both branches send an
        // empty string when orderID is null.
        if (details != null && details.isCancelRemindOccupySeatOverCount) {
            ConfirmDialog(
                getActivity(),
                DialogContentInfo(
                    contentTitle = ResUtils.getText(R.string.Tips_2),
                    contentText = ResUtils.getText(R.string.OccupySeatOverCountRemindContent)
                ),
                DialogButtonInfo(
                    ResUtils.getText(R.string.ThinkAgain),
                    ResUtils.getText(R.string.ConfirmCancel)
                ),
                onRight = { mPresenter.cancelOrder(details.orderID ?: "") }
            ).show()
        } else {
            ConfirmDialog(
                getActivity(),
                DialogContentInfo(
                    contentText = ResUtils.getText(R.string.AreYouSureToCancelTheOrder)
                ),
                onRight = { mPresenter.cancelOrder(details?.orderID ?: "") }
            ).show()
        }
    }

    private fun showStartReserveSeatDialog() {
        ConfirmDialog(
            getActivity(),
            DialogContentInfo(
                contentText = ResUtils.getText(R.string.ConfirmStartReserveSeat)
            ),
            onRight = {
                mPresenter.startReserveSeat(detailsState.orderDetails?.orderID)
            }
        ).show()
    }

    private fun showSubmitOrderDialog() {
        ConfirmDialog(
            getActivity(),
            DialogContentInfo(
                contentText = ResUtils.getText(R.string.AreYouSureToSubmit)
            ),
            onRight = {
                mPresenter.submitOrder(detailsState.orderDetails?.orderID)
            }
        ).show()
    }

    private fun openChange() {
        val intent = Intent(getActivity(), TrainChangeStep1Acty::class.java)
        intent.putExtra("travelType", travelType)
        intent.putExtra("orderID", detailsState.orderDetails?.orderID)
        startActivity(intent)
    }

    private fun openRefund() {
        val intent = Intent(getActivity(), TrainRefundStep1Acty::class.java)
        intent.putExtra("travelType", travelType)
        intent.putExtra("orderID", detailsState.orderDetails?.orderID)
        startActivity(intent)
    }

    private fun showVettingApproveDialog() {
        // The same value, 1 here and 0 for reject, is passed to both the dialog and the
        // submission.
        VettingOpinionDialog(getActivity()) { opinion ->
            mPresenter.submitVettingOpinion(detailsState.orderDetails, 1, opinion)
        }.showOpinion(1)
    }

    private fun showVettingRejectDialog() {
        VettingOpinionDialog(getActivity()) { opinion ->
            mPresenter.submitVettingOpinion(detailsState.orderDetails, 0, opinion)
        }.showOpinion(0)
    }

    /**
     * Cancels any earlier ticker so only one counts down. For 3 seconds the state shows 3, 2 and
     * 1, then 0, and the order is reloaded.
     */
    fun startCountdown(totalSeconds: Int) {
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch {
            var remainingSeconds = totalSeconds
            while (remainingSeconds > 0 && isActive) {
                detailsState = detailsState.copy(
                    detailInfo = detailsState.detailInfo.copy(
                        countdown = remainingSeconds
                    )
                )
                delay(1_000L)
                remainingSeconds--
            }
            detailsState = detailsState.copy(
                detailInfo = detailsState.detailInfo.copy(
                    countdown = 0
                )
            )
            // When the countdown expires the order is fetched again so the server's current state
            // replaces the expired display. A cancelled job ends inside delay and skips this
            // reload.
            onRefresh()
        }
    }

    /**
     * Returns early while a poll is running, so repeated refreshes that still show status 33 never
     * start a second loop. A cancelled job is replaced by a fresh one that starts again from round
     * 0.
     */
    fun startStatusPolling() {
        if (statusPollingJob?.isActive == true) return
        // Advances the progress every 600 ms and asks for the order status after five ticks, for at most 60 rounds
        statusPollingJob = lifecycleScope.launch {
            var count = 0
            // Each round is five ticks of 600 ms (3 s), then one status request. At most 60 rounds
            // gives about 180 s of polling.
            while (count < 60 && isActive) {
                var refreshInterval = 1
                while (refreshInterval < 6) {
                    delay(600L)
                    if (!isActive) break
                    if (detailsState.detailInfo.percent < 99) {
                        // The bar rises one point per tick. For example, round 3, tick 2 gives
                        // 3*5+2 = 17%. Round 19, tick 5 would give 100, which is capped at 99.
                        // After that the percent < 99 check stops further updates while the status
                        // requests continue.
                        val percent = (count * 5 + refreshInterval).coerceAtMost(99)
                        val statusName = detailsState.orderDetails?.displayStatusName ?: ""
                        detailsState = detailsState.copy(
                            detailInfo = detailsState.detailInfo.copy(
                                progressText = "$statusName\uff0c$percent%",
                                percent = percent
                            )
                        )
                    }
                    refreshInterval++
                }
                count++
                mPresenter.refreshStatus(detailsState.orderDetails?.orderID)
            }
        }
    }
}
