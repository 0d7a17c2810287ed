/*
 * Shows a train order's details in a Compose screen and handles every action on it. Data enters
 * through onRefresh, which asks the presenter for the order. The presenter answers through View
 * callbacks such as getOrderDetailSuccess, which fold the result into detailsState. That single
 * Compose state object is what BuildComposeUI renders, and every action lambda reads it when it
 * runs. Two coroutine jobs share the state: a countdown that ticks remainingTime down and reloads
 * at zero, and a status poll that animates seat-holding progress and asks for the status until it
 * changes. Actions that change the order post an EventMessage, and since any received event
 * reloads the page, the screen refreshes after them.
 */
package com.module.unit.melvelin.business.home.train.order

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.lifecycleScope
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
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.vetting.VettingFlowBean
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.net.ApiHost
import com.base.hs.net.HostUrl
import com.base.hs.net.data.MarkInvoiceBean
import com.custom.util.ResUtils
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.PageTool
import com.module.unit.melvelin.business.common.order.OrderConfirmActivity
import com.module.unit.melvelin.business.home.train.change.TrainChangeStep1Acty
import com.module.unit.melvelin.business.home.train.order.ui.TrainBottomActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioAccountActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioCommonActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioDetailsActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioDetailsScreen
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioListItemActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioPriceActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioTopInfoActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioTripActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioVettingActions
import com.module.unit.melvelin.business.home.train.refund.TrainRefundStep1Acty
import com.module.unit.melvelin.dialog.home.alipay.pay.AlipayPayDialog
import com.module.unit.melvelin.dialog.home.order.OrderCallDialog
import com.module.unit.melvelin.dialog.home.order.OrderTravelRankDialog
import com.module.unit.melvelin.dialog.home.order.PayInfoDetailsDialog
import com.module.unit.melvelin.dialog.home.train.TrainPriceDetailsDialog
import com.module.unit.melvelin.dialog.home.train.TrainConfirmationSelectDialog
import com.module.unit.melvelin.dialog.home.train.TrainIdentityVerifyDialog
import com.module.unit.melvelin.dialog.home.train.TrainTableTimeDialog
import com.module.unit.melvelin.dialog.home.train.TrainVerifyPsgDialog
import com.module.unit.melvelin.dialog.vetting.VettingFlowDialog
import com.module.unit.melvelin.dialog.vetting.VettingHandleDialog
import com.module.unit.melvelin.mvp.presenter.train.ZalraLioDetailsPresenter
import com.module.unit.melvelin.mvp.contract.train.ZalraLioDetailsContract
import app.alert.AlertContentConfig
import app.alert.AlertDoubleBtnConfig
import app.alert.AlertSingleBtnConfig
import app.alert.HsAlertComposeDialog
import app.alert.HsAlertWarnComposeDialog
import event.EventMessage
import com.lib.app.core.tool.event.XEventBus
import app.router.business.BusinessRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import router.OrderNavigator
import zalralio.ui.ZalraLioDetailsUiState
import app.util.StringUtils
import com.lib.app.core.tool.EventTracker
import app.navigation.AppNavigator
import app.remind.VettingView

/**
 * Reached through the route /train/orderdetails, and serves as both the presenter's contract View
 * and a VettingView.
 */
@Route(path = "/train/orderdetails")
class ZalraLioDetailsNewActivity : BaseMvpComposeActy<ZalraLioDetailsPresenter>(), ZalraLioDetailsContract.View, VettingView {
    /**
     * Holds what the screen shows. Every update in this class replaces it with a copy, through a
     * with… call or copy, so Compose recomposes. It starts in the refreshing state unless PageTool
     * reports that loading is skipped.
     */
    private var detailsState by mutableStateOf(
        ZalraLioDetailsUiState(isRefreshing = !PageTool.isLoadingSkipped(), title = ResUtils.getString(R.string.OrderDetails))
    )
    /**
     * Shared by the trip action and the bottom verify action, so both start identity verification
     * for the order in state. The order ID is read when the callback runs, not when it is created.
     */
    private val videoVerifyCallback: (Int, String?) -> Unit = { identityVerifyStatus, upId ->
        mPresenter.startIdentityVerify(identityVerifyStatus, detailsState.details?.orderID, upId)
    }
    /**
     * Ticks remainingTime down once per second. Each startCountdown call replaces it, and it is
     * cancelled when a load shows no countdown or the page is destroyed.
     */
    private var countdownJob: Job? = null
    /**
     * Seat-holding status poll, started only while the loaded order shows status 33.
     * startStatusPolling returns early while it is active, so at most one runs at a time.
     */
    private var statusPollingJob: Job? = null
    /**
     * Kept so the passenger verification dialog from an earlier load can be dismissed before a new
     * load builds another one.
     */
    private var verifyPsgDialog: TrainVerifyPsgDialog? = null

    override fun initData() {
        val bundle = intent
        val orderId = IntentExtras.getString(bundle, "orderID")
        val fromType = IntentExtras.getInt(bundle, "fromType", 0)
        // The order ID and fromType must be in state before onRefresh, because the request reads
        // them from there. fromType defaults to 0, and only 0 lets a load show reminder or
        // passenger verification pop-ups; 1 opens the approval flow in details mode.
        detailsState = detailsState.withOrderId(orderId, fromType)
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        // Fetches contact info at start, so it is usually in state before the call dialog is
        // needed; showOrderCallDialog fetches again if it is missing.
        mPresenter.getCustomerServiceInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the account check with RESULT_OK reloads the order so its new status
        // shows.
        if (requestCode == HsConstant.ACCOUNT_CHECK && resultCode == RESULT_OK) {
            onRefresh()
        }
    }

    override fun onDestroy() {
        // Stops both timers before teardown, so no later tick updates state or starts a reload.
        statusPollingJob?.cancel()
        countdownJob?.cancel()
        super.onDestroy()
    }

    /**
     * Any EventMessage reloads the page, including those this page posts after a cancel or an
     * approval.
     */
    override fun onEventReceived(event: EventMessage) {
        super.onEventReceived(event)
        onRefresh()
    }

    /**
     * Sends the detail request and, separately, clears the refreshing flag after 200 ms whether or
     * not the answer has arrived. The request reads orderId and fromType from state.
     */
    fun onRefresh() {
        launch {
            delay(200L)
            detailsState = detailsState.withRefreshing(false)
        }
        mPresenter.getOrderDetail(detailsState.orderId, detailsState.fromType)
    }

    /**
     * -16 for change orders and 10 otherwise. It picks the customer service URL, the contact
     * details page and the original order that the top-info tap opens.
     */
    private val businessCode: Int
        get() = if (isChangeOrder) -16 else 10

    /**
     * 0 while no details are loaded. Passed on to invoicing and to the change and refund screens.
     */
    private val travelType: Int
        get() = detailsState.details?.travelType ?: 0

    /**
     * An order is a change order when it carries a non-empty originOrderID. Titles, the business
     * code and the top-info tap depend on this.
     */
    private val isChangeOrder: Boolean
        get() = StringUtils.isNotEmpty(detailsState.details?.originOrderID)

    private fun showVettingFlow() {
        // Does nothing when there are no approval nodes. Otherwise it sends businessType 9 with
        // the order ID, and fromType 1 opens the flow in details mode.
        if ((detailsState.details?.orderApprovalFlowNodeInfos.orEmpty()).isNotEmpty()) {
            val params = SendVettingParams(detailsState.details?.orderID)
            params.businessType = 9
            params.isVettingDetails = detailsState.fromType == 1
            VettingFlowDialog(
                context,
                params
            ).initVetting(
                VettingFlowBean(
                    detailsState.fromType,
                    detailsState.details
                )
            )
        }
    }

    private fun showPayInfoDialog() {
        // Passes null when details are missing; what the dialog shows then is up to
        // PayInfoDetailsDialog.
        PayInfoDetailsDialog(context).showWithPayInfo(detailsState.details?.buildPayInfos()?.toMutableList())
    }

    private fun showTravelRankDialog() {
        val violateRankResults = detailsState.details?.violateRankResults.orEmpty()
        // Opens only when the order has rule violations, and passes the order's reason code along
        // with them.
        if (violateRankResults.isNotEmpty()) {
            OrderTravelRankDialog(
                context,
                violateRankResults
            ).showWithReason(detailsState.details?.reasonCode)
        }
    }

    @Composable
    override fun BuildComposeUI() {
        // Each lambda reads detailsState when tapped, not when composed, so an action uses the
        // order that is loaded at that moment.
        ZalraLioDetailsScreen(
            detailsState,
            ZalraLioDetailsActions(
                ZalraLioCommonActions(
                    { finish() },
                    { onRetry() },
                    { onCustomerService() },
                    { text -> HsUtil.copy(text) }
                ),
                ZalraLioTopInfoActions {
                    // Only change orders link back, and the original order opens with the change
                    // business code, -16.
                    if (isChangeOrder) {
                        OrderNavigator.openOrderDetail(businessCode, detailsState.details?.originOrderID)
                    }
                },
                ZalraLioTripActions(
                    { route -> TrainTableTimeDialog(context, TrainGetTableTimeParams(route)).build() },
                    { identityVerifyStatus, upId -> videoVerifyCallback.invoke(identityVerifyStatus, upId) }
                ),
                ZalraLioAccountActions { entity -> detailsState = detailsState.withEvnoFen(entity) },
                ZalraLioPriceActions(
                    { entity ->
                        TrainPriceDetailsDialog(
                            context,
                            ResUtils.getString(if (isChangeOrder) R.string.ChangeDetails_1 else R.string.PriceDetails)
                        ).build(entity)
                    },
                    { mPresenter.getLxdRule() },
                    { AppNavigator.openPayCenterWithOrder(10, detailsState.details?.orderID) },
                    { HWebViweDialog(context, ApiHost.buildTrainBookNoticeURL()).build() },
                    { data ->
                        if (data.isNotEmpty()) {
                            // filterIsInstance drops items that are not RemindEntity, and an empty
                            // list shows nothing. The title switches to the change wording for
                            // change orders.
                            RemindBottomNewDialog(context)
                                .withTitle(ResUtils.getString(if (isChangeOrder) R.string.RequiredReadingForChange else R.string.RequiredReadingForBook))
                                .showReminders(data.filterIsInstance<RemindEntity>().toMutableList())
                        }
                    }
                ),
                ZalraLioListItemActions(
                    { item ->
                        if (item.type == 1) showPayInfoDialog()
                    },
                    { item ->
                        when (item.type) {
                            // Item types 7 and 8 open the approval flow and the rule-violation
                            // dialog, and any other type does nothing. In the first callback, only
                            // type 1 opens the payment info.
                            7 -> showVettingFlow()
                            8 -> showTravelRankDialog()
                        }
                    },
                    { contactInfo -> BusinessRouter.openOrderContactDetails(context, businessCode, contactInfo) }
                ),
                ZalraLioActions(
                    { mPresenter.getConfirmationList(detailsState.details?.orderID) },
                    { makeInvoice() },
                    { showCancelOrderDialog() },
                    { mPresenter.getEnterpriseCodePay(detailsState.details?.orderID) },
                    { showStartReserveSeatDialog() },
                    {
                        val videoVerifyInfo = detailsState.details?.videoVerifyInfo
                        // Without video verification info, this sends status 0 and a null upId to
                        // the presenter.
                        videoVerifyCallback.invoke(videoVerifyInfo?.IdentityVerifyStatus ?: 0, videoVerifyInfo?.UpId)
                    },
                    { showSubmitOrderDialog() },
                    { OrderNavigator.openOrderDetail(-15, detailsState.details?.orderID, 10) }
                ),
                TrainBottomActions(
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

    override fun isEventBusEnabled(): Boolean = true

    override fun isImmersive(): Boolean = true

    override fun onRequestFinish() = Unit

    override fun showContainer() = Unit

    /**
     * Both presenter signals reload the whole order instead of patching state.
     */
    override fun onStatusChanged() = onRefresh()

    override fun onOrderChanged() = onRefresh()

    // The order presenter answers through VettingView: its members under the names this screen has.
    override fun showCustomerService(imInfo: CustomerServiceInitInfo?, chatButtonType: Boolean) = getCustomerServiceInfoSuccess(imInfo, chatButtonType)

    override fun showVettingResult(result: VettingHandleResult?) = vettingHandleOrderSuccess(result)

    override fun showError(error: String?) = getLxdRuleSuccess(error)

    override fun showMarkResult(result: MarkInvoiceBean) = checkOrderGoInvoiceSuccess(result)

    override fun dismissDialog() = showContainer()

    /**
     * Stores the contact info even when it is null, so a later showOrderCallDialog sees the newest
     * answer. isShow decides whether the call dialog opens right away.
     */
    override fun getCustomerServiceInfoSuccess(customerServiceInfo: CustomerServiceInitInfo?, isShow: Boolean) {
        detailsState = detailsState.withContactInfo(customerServiceInfo?.contactInfo)
        if (isShow) showOrderCallDialog()
    }

    /**
     * With contact info in state, the call dialog opens at once. Without it, a new fetch with true
     * is started unless isInit is set.
     */
    fun showOrderCallDialog(isInit: Boolean = false) {
        (detailsState.hsContactInfo)?.also { customerServiceInfo ->
            OrderCallDialog(
                context,
                customerServiceInfo.buildHsContactList()
            ).build()
        } ?: run {
            if (!isInit) mPresenter.getCustomerServiceInfo(true)
        }
    }

    override fun getOrderDetailSuccess(details: ZalraLioDetails) {
        // The business code given to withDetails repeats the isChangeOrder rule on the new item,
        // because isChangeOrder still reads the old details until this assignment.
        details?.also { item ->
            detailsState = detailsState.withDetails(item, if (StringUtils.isNotEmpty(item.originOrderID)) -16 else 10)

            // Status 33 starts progress polling; any other status stops it.
            if (item.displayStatusValue == 33) startStatusPolling() else statusPollingJob?.cancel()
            // The countdown runs when the top info is visible or the status is 35, and only if
            // time is left. Example: visible with remainingTime 90 starts a 90-second countdown,
            // while status 35 with 0 cancels any countdown and pins remainingTime at 0.
            val showDepartCountdown = detailsState.topInfoState.isVisible
            val showHoldCountdown = detailsState.topInfoState.displayStatusValue == 35
            val countdownSeconds = detailsState.topInfoState.remainingTime
            when {
                (showDepartCountdown || showHoldCountdown) && countdownSeconds > 0 -> startCountdown(countdownSeconds)
                else -> {
                    countdownJob?.cancel()
                    detailsState = detailsState.copy(
                        topInfoState = detailsState.topInfoState.copy(
                            remainingTime = 0
                        )
                    )
                }
            }

            // Dismissed on every load, so a reload does not leave the old verification dialog
            // under a new one.
            verifyPsgDialog?.dismiss()
            val verifyList = item.buildVerifyPsgList()
            val remindDatas = item.remindContents ?: emptyList()
            // Pop-ups appear only for fromType 0. Reminders alone give a warning alert: several
            // are numbered and left-aligned, so ["a", "b"] becomes "1.a" and "2.b", while a single
            // one is centred as given. A non-empty verification list wins and carries the
            // reminders in its own dialog.
            if (detailsState.fromType == 0 && verifyList.isEmpty() && remindDatas.isNotEmpty()) {
                val content = if (remindDatas.size > 1) {
                    remindDatas.mapIndexed { index, text -> "${index + 1}.${text}" }
                } else remindDatas
                HsAlertWarnComposeDialog(
                    context,
                    AlertContentConfig(
                        builderContents = content,
                        textAlign = if (remindDatas.size > 1) TextAlign.Start else TextAlign.Center
                    ),
                    AlertSingleBtnConfig(btnId = R.string.IGotIt)
                ).show()
            } else if (detailsState.fromType == 0 && verifyList.isNotEmpty()) {
                verifyPsgDialog = TrainVerifyPsgDialog(context).apply { updateContents(verifyList, remindDatas) }
            }
        } ?: run { detailsState = detailsState.withRefreshing(false) }
    }

    override fun onRefreshStatus(result: TrainRefreshStatusResult?) {
        // A request for video verification that carries a code ends polling. It then takes the
        // same path as a presenter-started verification, using the status from the result.
        if (result != null && result.IsVideoVerify && StringUtils.isNotEmpty(result.MelvelinVerifyCode)) {
            statusPollingJob?.cancel()
            val identityVerifyInfo = IdentityVerifyInfoEntity().apply {
                melvelinVerifyCode = result.MelvelinVerifyCode
                jumpUrl = result.JumpUrl
                message = result.Message
                identityVerifyStatus = result.IdentityVerifyStatus
            }
            startIdentityVerifySuccess(identityVerifyInfo.identityVerifyStatus, identityVerifyInfo)
        } else {
            // A null result counts as status 0. While the status equals the loaded one, nothing
            // happens and polling goes on. Any change stops polling and reloads; status 35 first
            // sets progress to 100 so the bar is full before the reload.
            val displayStatusValue = result?.DisplayStatusValue ?: 0
            if (displayStatusValue != (detailsState.details?.displayStatusValue ?: 0)) {
                if (displayStatusValue == 35) {
                    detailsState = detailsState.copy(
                        topInfoState = detailsState.topInfoState.copy(
                            seatHoldingProgress = 100
                        )
                    )
                }

                statusPollingJob?.cancel()
                onRefresh()
            }
        }
    }

    override fun onEnterpriseCodePay(shortPayUrl: String?, payResult: EnterpriseCodePaymentResponse?) {
        // The callback given to the dialog reloads the order.
        AlipayPayDialog(
            context,
            detailsState.details?.orderID,
            shortPayUrl,
            payResult
        ) { onRefresh() }.show()
    }

    override fun vettingHandleOrderSuccess(vettingResult: VettingHandleResult?) {
        // A successful approval is tracked and broadcast as an EventMessage, which reloads this
        // page through onEventReceived. When the result asks for a reload, the user confirms it
        // first. Any other result, null included, shows the failure toast.
        if (vettingResult?.isResult == true) {
            EventTracker.trackEvent(context, "Approval")
            XEventBus.getDefault().post(EventMessage())
        } else if (vettingResult?.isReflushPage == true) {
            HsAlertWarnComposeDialog(
                context,
                AlertContentConfig(builderContent = ResUtils.getString(R.string.RefreshPageTip_1)),
                onConfirm = { XEventBus.getDefault().post(EventMessage()) }
            ).show()
        } else ToastUtils.show(ResUtils.getString(R.string.ApprovalFail))
    }

    override fun getConfirmationListSuccess(confirmationResult: TrainConfirmationResult) {
        val confirmationList = confirmationResult?.confirmationSheetInfos ?: ArrayList()
        // Exactly one confirmation sheet goes straight to its details. Zero or several open the
        // picker, which then requests the chosen sheet. A null result counts as an empty list.
        if (confirmationList.size == 1) {
            mPresenter.getConfirmationDetails(
                detailsState.details?.orderID,
                confirmationList[0]
            )
        } else {
            TrainConfirmationSelectDialog(
                context
            ) { mPresenter.getConfirmationDetails(detailsState.details?.orderID, it) }.showItems(confirmationList)
        }
    }

    override fun getConfirmationDetailsSuccess(confirmationResult: TrainConfirmationDetailsEntity) {
        val confirmInfo = OrderConfirmInfoEntity(detailsState.details?.orderID).apply {
            confirmId = confirmationResult?.confirmationSheetInfoId
            name = confirmationResult?.name
            fileUrl = confirmationResult?.url
        }
        // The confirmation screen receives business type 10 and the confirmation info as JSON.
        val intent = Intent(context, OrderConfirmActivity::class.java)
        intent.putExtra("businessType", 10)
        intent.putExtra("confirmInfo", JsonUtil.toJson(confirmInfo))
        startActivity(intent)
    }

    override fun startIdentityVerifySuccess(verifyStatus: Int, verifyInfo: IdentityVerifyInfoEntity) {
        // Decides by the status inside verifyInfo. A null info counts as status 1 and opens the
        // EvnoFen check with a null code. Status 2 shows the verify dialog, and any other status
        // does nothing.
        when (verifyInfo?.identityVerifyStatus ?: 1) {
            1 -> {
                BusinessRouter.openEvnoFenCheck(
                    context,
                    EvnoFenCheckInfoBean(verifyInfo?.melvelinVerifyCode)
                )
            }

            2 -> TrainIdentityVerifyDialog(context).showVerifyInfo(verifyInfo)
        }
    }

    override fun getLxdRuleSuccess(url: String?) {
        HWebViweDialog(
            context,
            url
        ).setTitle(ResUtils.getString(R.string.LxdRules)).build()
    }

    override fun checkOrderGoInvoiceSuccess(order: MarkInvoiceBean) {
        // Reached after checkOrderGoInvoice from makeInvoice, and opens the invoice page built
        // from the same bean.
        AppNavigator.openUrl(HostUrl.Invoice.getOrderMakeInvoiceUrl(order))
    }

    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // Success is broadcast as an EventMessage, which reloads this page through
            // onEventReceived; failure only shows a toast.
            XEventBus.getDefault().post(EventMessage())
            ToastUtils.show(ResUtils.getString(R.string.OrderCancelled))
        } else ToastUtils.show(ResUtils.getString(R.string.OrderCancelFailed))
    }

    private fun onRetry() {
        // Shows the spinner again, and onRefresh clears it 200 ms later.
        detailsState = detailsState.withRefreshing(true)
        onRefresh()
    }

    private fun onCustomerService() {
        val customerServicePermissionsInfo = PermissionsManage.getInstance().customerServicePermissionsInfo
        // When new customer service is enabled, this opens a web page for this order's business
        // code and ID. Otherwise, including when no permission info exists, the phone dialog
        // opens.
        if (customerServicePermissionsInfo != null && customerServicePermissionsInfo.isEnableNewCustomerService) {
            AppNavigator.openUrl(HostUrl.melvelinKefuUrl(businessCode, detailsState.details?.orderID))
        } else {
            showOrderCallDialog()
        }
    }

    private fun makeInvoice() {
        // Always uses business type 10, and an empty ID when no details are loaded.
        val bean = MarkInvoiceBean(10)
        bean.id = detailsState.details?.orderID ?: ""
        bean.travelType = travelType
        mPresenter.checkOrderGoInvoice(bean)
    }

    private fun showCancelOrderDialog() {
        val details = detailsState.details
        // Orders flagged for exceeding the seat-holding count get a titled warning with two
        // buttons, and others get a plain confirmation. Both send an empty ID when none is loaded.
        if (details != null && details.isCancelRemindOccupySeatOverCount) {
            HsAlertComposeDialog(
                context,
                AlertContentConfig(
                    title = ResUtils.getString(R.string.Tips_2),
                    builderContent = ResUtils.getString(R.string.OccupySeatOverCountRemindContent)
                ),
                AlertDoubleBtnConfig(
                    ResUtils.getString(R.string.ThinkAgain),
                    ResUtils.getString(R.string.ConfirmCancel)
                ),
                onConfirm = { mPresenter.cancelOrder(details.orderID ?: "") }
            ).show()
        } else {
            HsAlertComposeDialog(
                context,
                AlertContentConfig(
                    builderContent = ResUtils.getString(R.string.AreYouSureToCancelTheOrder)
                ),
                onConfirm = { mPresenter.cancelOrder(details?.orderID ?: "") }
            ).show()
        }
    }

    private fun showStartReserveSeatDialog() {
        // Seat holding is requested only after the user confirms.
        HsAlertComposeDialog(
            context,
            AlertContentConfig(
                builderContent = ResUtils.getString(R.string.ConfirmStartReserveSeat)
            ),
            onConfirm = {
                mPresenter.startOccupySeat(detailsState.details?.orderID)
            }
        ).show()
    }

    private fun showSubmitOrderDialog() {
        // Issuing is submitted only after the user confirms.
        HsAlertComposeDialog(
            context,
            AlertContentConfig(
                builderContent = ResUtils.getString(R.string.AreYouSureToSubmit)
            ),
            onConfirm = {
                mPresenter.submitIssuing(detailsState.details?.orderID)
            }
        ).show()
    }

    private fun openChange() {
        // The change and refund screens get the same two extras, travelType and orderID.
        val intent = Intent(context, TrainChangeStep1Acty::class.java)
        intent.putExtra("travelType", travelType)
        intent.putExtra("orderID", detailsState.details?.orderID)
        startActivity(intent)
    }

    private fun openRefund() {
        val intent = Intent(context, TrainRefundStep1Acty::class.java)
        intent.putExtra("travelType", travelType)
        intent.putExtra("orderID", detailsState.details?.orderID)
        startActivity(intent)
    }

    private fun showVettingApproveDialog() {
        // Approve sends action 1 and reject sends 0, each with the opinion typed in the dialog.
        // The answer returns through vettingHandleOrderSuccess.
        VettingHandleDialog(context) { opinion ->
            mPresenter.vettingHandleOrder(detailsState.details, 1, opinion)
        }.initActionType(1)
    }

    private fun showVettingRejectDialog() {
        VettingHandleDialog(context) { opinion ->
            mPresenter.vettingHandleOrder(detailsState.details, 0, opinion)
        }.initActionType(0)
    }

    fun startCountdown(totalSeconds: Int) {
        // Cancels any running countdown first, so only one ticks. Example: 3 shows 3, 2 and 1 a
        // second apart, then 0 and a reload. Cancelling interrupts delay with an exception, so a
        // cancelled countdown never reaches the final reload.
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch {
            var remainingSeconds = totalSeconds
            while (remainingSeconds > 0 && isActive) {
                detailsState = detailsState.copy(
                    topInfoState = detailsState.topInfoState.copy(
                        remainingTime = remainingSeconds
                    )
                )
                delay(1_000L)
                remainingSeconds--
            }
            // Reached only when the time runs out. The reload fetches the order's new state, which
            // may start another countdown.
            detailsState = detailsState.copy(
                topInfoState = detailsState.topInfoState.copy(
                    remainingTime = 0
                )
            )
            onRefresh()
        }
    }

    fun startStatusPolling() {
        // Returns while a poll is active, so repeated loads that show status 33 do not start
        // parallel polls.
        if (statusPollingJob?.isActive == true) return
        // Advances the progress every 600 ms and asks for the order status after five ticks, for at most 60 rounds
        statusPollingJob = lifecycleScope.launch {
            var count = 0
            while (count < 60 && isActive) {
                var refreshInterval = 1
                while (refreshInterval < 6) {
                    delay(600L)
                    if (!isActive) break
                    if (detailsState.topInfoState.seatHoldingProgress < 99) {
                        // Progress climbs one percent per tick: round 0 shows 1 to 5, round 1
                        // shows 6 to 10, and round 19 reaches 99, where it stays capped. Once
                        // progress is 99 or more, from here or from status 35, the label stops
                        // changing but status requests go on.
                        val percent = (count * 5 + refreshInterval).coerceAtMost(99)
                        val statusName = detailsState.details?.displayStatusName ?: ""
                        // The label is rebuilt from the loaded status name each tick, followed by
                        // a full-width comma and the percent, so the suffix never piles up.
                        detailsState = detailsState.copy(
                            topInfoState = detailsState.topInfoState.copy(
                                displayStatusName = "$statusName\uff0c$percent%",
                                seatHoldingProgress = percent
                            )
                        )
                    }
                    refreshInterval++
                }
                // count rises before the status request, so the loop ends after the 60th request.
                // With five 600 ms ticks per round, a poll with no status change lasts about three
                // minutes.
                count++
                mPresenter.refreshStatus(detailsState.details?.orderID)
            }
        }
    }
}
