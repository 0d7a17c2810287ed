/*
 * Runs the booking password flow for one request at a time. start either shows the password input
 * dialog, or first fetches the login user's info and then shows the set-password dialog. The
 * stored request, the two dialog references and the user-info job are shared state; a non-null
 * request means a flow is active. finish clears all of it and fires onFlowCleared. handleErrorCode
 * lets the caller route server error codes back into the flow. After a password is set or
 * retrieved, a result dialog leads back to the input dialog for the same request.
 */
package com.module.unit.melvelin.business.base

import app.alert.AlertContentConfig
import app.alert.AlertDoubleBtnConfig
import app.alert.AlertSingleBtnConfig
import app.alert.HsAlertComposeDialog
import app.alert.HsAlertWarnComposeDialog
import android.app.Activity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.compose.basic.HighlightConfig
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.module.unit.melvelin.compose.torrotia.BookingPasswordSetMode
import com.module.unit.melvelin.dialog.home.book.BookingPasswordDialog
import com.module.unit.melvelin.dialog.home.book.BookingPasswordSetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import com.lib.app.core.base.activity.view.IBaseView
import app.theme.ComposeColors

class BookingPasswordCoordinator(
    private val activity: Activity,
    private val scope: CoroutineScope,
) {
    private var inputDialog: BookingPasswordDialog? = null
    private var setPasswordDialog: BookingPasswordSetDialog? = null
    private var request: BookingPasswordRequest? = null
    private var userInfoJob: Job? = null

    /**
     * finish runs first, so a previous request's dialogs are dismissed and its onFlowCleared fires
     * before the new request is stored.
     */
    fun start(request: BookingPasswordRequest) {
        finish()
        this.request = request
        if (request.needSetPassword) {
            refreshUserInfoThenShowPasswordSetDialog(BookingPasswordSetMode.SET)
        } else {
            showPasswordInputDialog(request)
        }
    }

    fun finish() {
        userInfoJob?.cancel()
        userInfoJob = null

        // The fields are copied and nulled before any dismiss or callback runs. A re-entrant call
        // to finish from those callbacks finds nothing left to clear, so onFlowCleared fires at
        // most once per request.
        val request = this.request
        val inputDialog = this.inputDialog
        val setPasswordDialog = this.setPasswordDialog
        this.request = null
        this.inputDialog = null
        this.setPasswordDialog = null

        inputDialog?.dismiss()
        setPasswordDialog?.dismiss()
        request?.onFlowCleared?.invoke()
    }

    /**
     * The flow stays open after this call; the caller must end it with finish or report a server
     * error through handleErrorCode.
     */
    private fun confirmPassword(request: BookingPasswordRequest, plainPassword: String) {
        request.onPasswordConfirmed(TravelUtils.decodeServerValue(plainPassword))
    }

    // Returns true when the error code was handled by the booking password flow.
    fun handleErrorCode(errCode: Int, errMsg: String?): Boolean {
        // With no active request the code is not handled, so the caller falls back to its own
        // error handling.
        if (this.request == null) {
            return false
        }
        return when (errCode) {
            2601 -> {
                // Fetches user info again and goes to the set-password dialog in SET mode while
                // the server message is toasted.
                refreshUserInfoThenShowPasswordSetDialog(BookingPasswordSetMode.SET)
                ToastUtils.showText(errMsg)
                true
            }

            2602 -> {
                // The input dialog stays open in an error state, so the user can enter the
                // password again.
                inputDialog?.setErrorStatus()
                ToastUtils.showText(errMsg)
                true
            }

            2603 -> {
                inputDialog?.setErrorStatus()
                // A null message skips the remaining-attempts dialog, but the code still counts as
                // handled.
                errMsg?.let(::showRemainingAttemptsDialog)
                true
            }

            else -> {
                // Only the input dialog is closed; the request and any set dialog remain, and
                // finish is not called. Returning false hands the error back to the caller.
                inputDialog?.dismiss()
                inputDialog = null
                false
            }
        }
    }

    private fun refreshUserInfoThenShowPasswordSetDialog(mode: BookingPasswordSetMode) {
        if (this.request == null) {
            return
        }
        // Cancelling an earlier fetch means only the latest response drives the dialogs.
        userInfoJob?.cancel()
        userInfoJob =
            scope.retrofit<UserInfoEntity?>(
                requestKey = "booking_password_user_info_request",
            ) {
                // mView is null when the activity does not implement IBaseView.
                mView = activity as? IBaseView
                api {
                    NetHelper
                        .getInstance()
                        .apiKt()
                        .getLoginUserInfo()
                }
                onSuccess { response ->
                    userInfoJob = null

                    val userInfo = response.getResultData()
                    TravelUtils.saveUserInfo(response.getResultData())

                    val mobile = userInfo?.mobile.orEmpty()
                    val mobileCountryCode = userInfo?.mobileCountryCode.orEmpty()
                    // A blank or missing mobile ends the whole flow and shows the tip instead of
                    // the set dialog, which takes the mobile as input.
                    if (StringUtils.isBlankOrNull(mobile)) {
                        finish()
                        showNoBindPhoneTip()
                    } else if (this@BookingPasswordCoordinator.request != null) {
                        showPasswordSetDialog(mode, mobile, mobileCountryCode)
                    }
                }
                onFailed { error, _ ->
                    userInfoJob = null
                    // A failed fetch ends the flow, not just this step, and toasts the error
                    // message.
                    finish()
                    ToastUtils.showText(error.message)
                }
            }
    }

    private fun showNoBindPhoneTip() {
        HsAlertWarnComposeDialog(
            activity = activity,
            content =
                AlertContentConfig(
                    title = UiUtils.getStringOrEmpty(R.string.Tips_2),
                    builderContent = UiUtils.getStringOrEmpty(R.string.NoBindPhoneTip),
                    textAlign = TextAlign.Center,
                ),
            btn = AlertSingleBtnConfig(UiUtils.getStringOrEmpty(R.string.OK)),
        ).showDialog()
    }

    private fun showPasswordInputDialog(request: BookingPasswordRequest) {
        // Dismissing any earlier input dialog keeps only one on screen at a time.
        inputDialog?.dismiss()
        val dialog =
            BookingPasswordDialog(
                activity = activity,
                amount = request.amount,
                onCancelPayment = ::finish,
                onForgotPassword = {
                    inputDialog = null
                    refreshUserInfoThenShowPasswordSetDialog(BookingPasswordSetMode.RETRIEVE)
                },
                onResult = { password ->
                    confirmPassword(request, password)
                },
            )
        dialog.showDialog()
        inputDialog = dialog
    }

    private fun showPasswordSetDialog(
        mode: BookingPasswordSetMode,
        mobile: String,
        mobileCountryCode: String,
    ) {
        // Returns early if the flow was cleared between the fetch and this call.
        val currentRequest = request ?: return
        inputDialog?.dismiss()
        inputDialog = null
        setPasswordDialog?.dismiss()

        // The dialog is declared before it is built so the onResult lambda can refer to the dialog
        // that owns it.
        var dialog: BookingPasswordSetDialog? = null
        dialog =
            BookingPasswordSetDialog(
                activity = activity,
                mobile = mobile,
                mobileCountryCode = mobileCountryCode,
                mode = mode,
                dismissOnConfirm = false,
                onResult = {
                    showSetResultDialog(mode) {
                        dialog?.dismiss()
                        // The identity check keeps a newer set dialog, stored meanwhile, from
                        // being cleared.
                        if (setPasswordDialog === dialog) {
                            setPasswordDialog = null
                        }
                        // Continuing reopens password entry for the request captured when this
                        // dialog was shown.
                        showPasswordInputDialog(currentRequest)
                    }
                },
            )
        setPasswordDialog = dialog
        dialog.showDialog()
    }

    private fun showSetResultDialog(
        mode: BookingPasswordSetMode,
        onContinue: () -> Unit,
    ) {
        // The when covers both modes; SET picks the set-success text and RETRIEVE the
        // reset-success text.
        val messageRes =
            when (mode) {
                BookingPasswordSetMode.SET -> R.string.SetPwdSuccess
                BookingPasswordSetMode.RETRIEVE -> R.string.ResetPwdSuccess
            }
        HsAlertWarnComposeDialog(
            activity = activity,
            content =
                AlertContentConfig(
                    title = UiUtils.getStringOrEmpty(R.string.Tips_2),
                    builderContent = UiUtils.getStringOrEmpty(messageRes),
                ),
            btn = AlertSingleBtnConfig(UiUtils.getStringOrEmpty(R.string.ContinueBooking)),
            onConfirm = onContinue,
        ).showDialog()
    }

    private fun showRemainingAttemptsDialog(message: String) {
        // The server message is inserted into the formatted text and highlighted there.
        HsAlertComposeDialog(
            activity = activity,
            content =
                AlertContentConfig(
                    title = UiUtils.getStringOrEmpty(R.string.Tips_2),
                    builderContent = UiUtils.formatWithOne(R.string.TorroTiaRemainingAttempts_x, message),
                    highlightConfigs =
                        listOf(
                            HighlightConfig(
                                targetText = message,
                                color = ComposeColors.redPale,
                                fontWeight = FontWeight.Medium,
                            ),
                        ),
                ),
            btn =
                AlertDoubleBtnConfig(
                    leftBtnText = UiUtils.getStringOrEmpty(R.string.OK),
                    rightBtnText = UiUtils.getStringOrEmpty(R.string.RetrievePassword),
                ),
            onConfirm = {
                inputDialog?.dismiss()
                inputDialog = null
                refreshUserInfoThenShowPasswordSetDialog(BookingPasswordSetMode.RETRIEVE)
            },
        ).showDialog()
    }

    companion object
}
