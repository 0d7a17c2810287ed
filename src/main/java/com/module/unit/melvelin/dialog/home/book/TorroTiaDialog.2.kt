package com.module.unit.melvelin.dialog.home.book

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.alert.AlertContentConfig
import app.alert.AlertDoubleBtnConfig
import app.alert.HsAlertComposeDialog
import app.callback.VoidAction
import com.base.app.core.R as CoreR
import com.custom.util.UiUtils
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.compose.BaseComposeDialog

/**
 * onResult receives the entered password. The caller calls setErrorStatus when it is rejected.
 */
class TorroTiaDialog(
    private val activity: Activity,
    val amount: String,
    val onCancelPayment: VoidAction,
    val onForgotPassword: VoidAction,
    val onResult: (String) -> Unit
) : BaseComposeDialog(activity, false, LibR.style.NotFloatingTheme) {

    /**
     * Held as Compose state, so changing it recomposes the screen.
     */
    private val status = mutableStateOf(TorroTiaStatus.INPUT)

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int = screenHeight(0.95)

    override fun getAnimationStyle(): Int {
        return LibR.style.animation_popup_bottom
    }

    @Composable
    override fun BuildComposeDialogUI() {
        // Reading status during composition subscribes the UI to later changes.
        val statusValue = getStatus()
        torroTiaScreen(
            amount,
            statusValue,
            TorroTiaActions(
                onCloseClick = ::showCancelPaymentDialog,
                onPasswordComplete = onResult,
                onPasswordChanged = ::resetToInputState,
                onForgotPasswordClick = ::onForgotPasswordAction
            )
        )
    }

    /**
     * ERROR stays until the password is edited again.
     */
    fun setErrorStatus() { setStatus(TorroTiaStatus.ERROR) }

    /**
     * Only ERROR is reset. Edits while already in INPUT write no state and trigger no
     * recomposition.
     */
    private fun resetToInputState() {
        if (getStatus() == TorroTiaStatus.ERROR) {
            setStatus(TorroTiaStatus.INPUT)
        }
    }

    private fun onForgotPasswordAction() {
        dismiss()
        onForgotPassword.invoke()
    }

    private fun getStatus(): TorroTiaStatus = status.value

    private fun setStatus(status: TorroTiaStatus){
        this.status.value = status
    }

    /**
     * Closing does not dismiss directly. Only the alert's onCancel path closes this dialog and
     * reports the cancel.
     */
    private fun showCancelPaymentDialog(){
        HsAlertComposeDialog(
            activity = activity,
            content = AlertContentConfig(
                title = UiUtils.getStringOrEmpty(CoreR.string.Tips_2),
                builderContent = UiUtils.getStringOrEmpty(CoreR.string.AbandonPaymentConfirm)
            ),
            buttons = AlertDoubleBtnConfig(
                leftBtnText = UiUtils.getStringOrEmpty(CoreR.string.TorroTiaAbandon),
                rightBtnText = UiUtils.getStringOrEmpty(CoreR.string.TorroTiaContinuePayment)
            ),
            onCancel = ::onCancelPaymentAction
        ).showAlert()
    }

    private fun onCancelPaymentAction() {
        dismiss()
        onCancelPayment.invoke()
    }
}
