/*
 * Runs the second step of a train ticket refund: the user picks passengers and the trip, then a
 * refund mode, and the activity forwards an updated refund entity to TrainRefundBookActy. The
 * refund entity is read lazily from the launching intent. initData hands it to the presenter, and
 * getRefundInitSuccess stores the returned rules and passengers in refundState. The Compose screen
 * renders that state and sends clicks through TrainRefundStep2Actions. startRefundOperation
 * validates the selection, may show a confirmation dialog, and then calls openRefundBook. For
 * self-service refunds that call can detour through the account login activity, whose result comes
 * back into openRefundBook with login checking turned off.
 */
package com.module.unit.melvelin.business.home.train.refund

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alert.AlertContentConfig
import app.alert.AlertDoubleBtnConfig
import app.alert.AlertSingleBtnConfig
import app.alert.HsAlertComposeDialog
import app.alert.HsAlertWarnComposeDialog
import app.theme.ComposeColors
import com.base.app.core.R
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperateRefundEditInitResult
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.ApiHost
import com.custom.util.ResCompose
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.business.home.train.account.EvnoFenLoginActy
import com.module.unit.melvelin.business.home.train.enums.TrainOperationType
import com.module.unit.melvelin.business.home.train.refund.ui.TrainRefundStep2Actions
import com.module.unit.melvelin.business.home.train.refund.ui.TrainRefundStep2Screen
import com.module.unit.melvelin.mvp.presenter.train.refund.TrainRefundStep2Presenter
import state.TrainRefundState
import com.module.unit.melvelin.mvp.contract.train.refund.TrainRefundStep2Contract

@SuppressLint("NotifyDataSetChanged")
class TrainRefundStep2Acty : BaseMvpComposeActy<TrainRefundStep2Presenter>(), TrainRefundStep2Contract.View {

    override fun isImmersive(): Boolean = true

    /**
     * Observable Compose state. Updates assign a new copy instead of changing fields in place, and
     * that new value is what makes the screen recompose.
     */
    var refundState by mutableStateOf(TrainRefundState())

    /**
     * Built on first access in initData. The same instance is changed by every openRefundBook
     * call, so a later attempt overwrites the passenger list, operation type and account name set
     * by an earlier one.
     */
    val refundEntity by lazy { createRefundEntity() }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val accountLoginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onAccountLoginResult(result)
    }

    @Composable
    override fun BuildComposeUI() {
        // Rebuilt on each composition. The lambdas read refundState when they run, so they always
        // act on the current selection.
        val actions = TrainRefundStep2Actions(
            onBackClick = { finish() },
            onNoticeClick = { HWebViweDialog(activityContext, ApiHost.buildTrainBookNoticeURL()).build() },
            onPassengerClick = { psg ->
                if (psg.isCanOperate) {
                    refundState = refundState.selectPassenger(psg)
                }
            },
            onTripSelectClick = { refundState = refundState.copy(tripSelected = !refundState.tripSelected) },
            onNextStepClick = { startRefundOperation(TrainOperationType.NORMAL) },
            onManualRefund = { startRefundOperation(TrainOperationType.MANUAL) },
            onSelfServiceRefund = { startRefundOperation(TrainOperationType.SELF_SERVICE) }
        )
        TrainRefundStep2Screen(refundState, actions)
    }

    override fun initData() {
        mPresenter.getRefundInit(refundEntity)
    }

    override fun getRefundInitSuccess(result: TrainOperateRefundEditInitResult?) {
        // A null result or a null passenger list becomes an empty list. With nothing selectable,
        // startRefundOperation then stops at the select-passenger toast.
        val updatedPassengers = result?.passengers?.toList() ?: emptyList()
        refundState = refundState.copy(
            refundInit = result,
            passengers = updatedPassengers
        )
    }

    private fun isMyselfTicketBindRequired(): Boolean {
        // Comparing with true treats a missing init result or a null flag as not requiring the
        // binding.
        return refundState.refundInit?.isMyselfTicketRefundBindOfficialUser == true
    }

    private fun onAccountLoginResult(result: ActivityResult) {
        // A cancelled login does nothing, and the user stays on this screen.
        if (result.resultCode == RESULT_OK) {
            val accountEntity = IntentExtras.getObject(result.data, "EvnoFenInfo", EvnoFenEntity::class.java, null)
            // checkLogin is false here so that coming back from login does not open the login
            // screen again in a loop.
            openRefundBook(TrainOperationType.SELF_SERVICE, false, accountEntity)
        }
    }

    /**
     * The checks run in a fixed order: a passenger must be selected, then the trip, then the
     * multi-passenger rule for the mode, and only then is the mode-specific path taken.
     */
    private fun startRefundOperation(op: TrainOperationType) {
        val selectedList = refundState.passengers.filter { it.isSelect }
        if (selectedList.isEmpty()) {
            ToastUtils.showText(UiUtils.formatWithOne(
                R.string.PleaseSelect_x,
                UiUtils.getStringOrEmpty(R.string.PassengerVehicleWhoNeedToRefund)
            ))
            return
        }
        if (!refundState.tripSelected) {
            ToastUtils.showText(UiUtils.formatWithOne(
                R.string.PleaseSelect_x,
                UiUtils.getStringOrEmpty(R.string.RefundTrip)
            ))
            return
        }

        val initResult = refundState.refundInit
        // Comparing with false means a missing init result or a null flag allows several
        // passengers. For example, two selected passengers with the flag null proceed, while the
        // same two with the flag false are stopped.
        val canChooseMultiple = when (op) {
            TrainOperationType.NORMAL -> initResult?.canNormalRefundChooseMultPassenger != false
            TrainOperationType.SELF_SERVICE -> initResult?.canMyselfTicketRefundChooseMultPassenger != false
            TrainOperationType.MANUAL -> initResult?.canManualRefundChooseMultPassenger != false
        }

        if (selectedList.size > 1 && !canChooseMultiple) {
            // The warning text comes from the server result and is empty when that description is
            // missing.
            val message = initResult?.cannotChooseMultPassengerDesc.orEmpty()
            val contentConfig = AlertContentConfig(builderContent = message)
            val btnConfig = AlertSingleBtnConfig(btnId = R.string.IGotIt)
            HsAlertWarnComposeDialog(activityContext, contentConfig, btnConfig).show()
            return
        }

        when (op) {
            TrainOperationType.MANUAL -> {
                val tip = initResult?.manualRefundTip.orEmpty()
                // The tip dialog appears only when the tip has text. Confirming it continues with
                // the same mode; otherwise the book screen opens directly.
                if (StringUtils.hasText(tip)) {
                    val contentConfig = AlertContentConfig(
                        title = UiUtils.getStringOrEmpty(R.string.Tips_2),
                        builderContent = tip
                    )
                    val btnConfig = AlertDoubleBtnConfig(rightBtnText = UiUtils.getStringOrEmpty(R.string.ContinueManualRefund))
                    HsAlertComposeDialog(
                        this,
                        content = contentConfig,
                        btn = btnConfig,
                        onConfirm = { openRefundBook(op) }
                    ).show()
                } else {
                    openRefundBook(op)
                }
            }

            TrainOperationType.SELF_SERVICE -> {
                val tip = initResult?.myselfTicketRefundTip.orEmpty()
                val firstPsg = selectedList.firstOrNull()
                // The confirmation dialog needs both a tip and a selected passenger. It shows only
                // the first selected passenger's details, even when several are selected.
                if (firstPsg != null && StringUtils.hasText(tip)) {
                    val contentConfig = AlertContentConfig(
                        builderContent = tip,
                        title = UiUtils.getStringOrEmpty(R.string.PleaseConfirmPassengerInfo),
                        textAlign = TextAlign.Start
                    )
                    val btnConfig = AlertDoubleBtnConfig(rightBtnText = UiUtils.getStringOrEmpty(R.string.ConfirmAndNext))
                    HsAlertComposeDialog(
                        this,
                        content = contentConfig,
                        btn = btnConfig,
                        bottomSlot = {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Text(
                                    text = ResCompose.resWithColon(R.string.Name, firstPsg.name),
                                    color = ComposeColors.greenDeep,
                                    fontSize = 14.sp
                                )
                                Text(
                                    text = ResCompose.joinWithColon(firstPsg.credential?.credentialName, firstPsg.credential?.credentialNo ?: "--"),
                                    color = ComposeColors.greenDeep,
                                    fontSize = 14.sp
                                )
                                Text(
                                    text = ResCompose.resWithColon(R.string.CellphoneNumber, firstPsg.displayMobile ?: "--"),
                                    color = ComposeColors.greenDeep,
                                    fontSize = 14.sp
                                )
                            }
                        },
                        onConfirm = { openRefundBook(op, true) }
                    ).show()
                } else {
                    // Both self-service paths ask openRefundBook to check whether account binding
                    // is required.
                    openRefundBook(op, true)
                }
            }

            // A normal refund skips every dialog and the login check.
            TrainOperationType.NORMAL -> openRefundBook(op)
        }
    }

    private fun openRefundBook(op: TrainOperationType, checkLogin: Boolean = false, accountInfo: EvnoFenEntity? = null) {
        // When binding is required, control goes to the login screen. Its result later calls this
        // method again with the chosen account and checkLogin false.
        if (checkLogin && isMyselfTicketBindRequired()) {
            openAccountLogin()
            return
        }

        // The selection is read again at call time, so a dialog confirmed later uses the state as
        // it is at that moment.
        val selectedPassengers = refundState.passengers.filter { it.isSelect }
        refundEntity.psgList = selectedPassengers.toMutableList()
        refundEntity.refundOperateType = op.value
        // A null accountInfo clears any name left over from an earlier self-service attempt.
        refundEntity.myselfOfficialUserName = accountInfo?.accountName

        Intent(activityContext, TrainRefundBookActy::class.java).apply {
            // The entity is serialized as JSON under the same key this activity reads its own
            // entity from in createRefundEntity.
            putExtra("trainRefundInfo", JsonUtil.toJson3(refundEntity))
            startActivity(this)
        }
    }

    private fun openAccountLogin() {
        // Only the first selected passenger's official account name and passenger id go into the
        // login request.
        val passengers = refundState.passengers.filter { it.isSelect }
        val targetPassenger = passengers.firstOrNull()
        val accountEntity = EvnoFenEntity(
            null,
            targetPassenger?.myselfOfficialUserName,
            null
        ).apply {
            validateOrderType = 3
            orderId = refundEntity.originOrderId
            isMyselfTicketChangeOrRefund = true
            // A null passenger id is sent as an empty string.
            changeOrRefundPassengerId = targetPassenger?.passengerId.orEmpty()
        }

        Intent(this, EvnoFenLoginActy::class.java).apply {
            putExtra("EvnoFenInfo", JsonUtil.toJson3(accountEntity))
            putExtra("trainBindType", 0)
            accountLoginLauncher.launch(this)
        }
    }

    private fun createRefundEntity(): TrainRefundEntity {
        // A blank TrainRefundEntity is passed as the default argument for the case where the
        // intent carries no usable refund data.
        return IntentExtras.getObject(intent, "trainRefundInfo", TrainRefundEntity::class.java, TrainRefundEntity())
    }

    override fun createPresenter(): TrainRefundStep2Presenter = TrainRefundStep2Presenter()
}
