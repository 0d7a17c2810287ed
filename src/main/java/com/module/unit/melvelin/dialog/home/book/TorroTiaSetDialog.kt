package com.module.unit.melvelin.dialog.home.book

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.torrotia.TorroTiaFormValidator
import app.torrotia.TorroTiaSetFormData
import app.torrotia.ValidationResult
import torrotia.toRequestBody
import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.lib.app.core.R
import com.lib.app.core.base.widget.compose.BaseComposeDialog
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.compose.torrotia.TorroTiaSetMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TorroTiaSetDialog(
    activity: Activity,
    private val mobile: String,
    private val mobileCountryCode: String,
    private val mode: TorroTiaSetMode,
    private val dismissOnConfirm: Boolean,
    private val onResult: (TorroTiaSetFormData) -> Unit
) : BaseComposeDialog(activity, false, R.style.NotFloatingTheme) {

    private val countdownSeconds = mutableStateOf(0)
    private val isSending = mutableStateOf(false)
    private val mobileText = mutableStateOf(mobile)
    /**
     * Derived once from whether the given mobile has text.
     */
    private val isMobileValid = mutableStateOf(StringUtils.hasText(mobile))

    @Composable
    override fun BuildComposeDialogUI() {
        renderScreen(
            mode = mode,
            mobile = mobileText.value,
            mobileCountryCode = mobileCountryCode,
            isMobileVerified = isMobileValid.value,
            countdownSeconds = countdownSeconds.value,
            isSendingCode = isSending.value,
            onBackClick = { dismiss() },
            onSendCodeClick = ::sendMobileCode,
            onConfirmClick = ::confirm
        )
    }

    private fun confirm(formData: TorroTiaSetFormData) {
        // An invalid form shows the validator's message and sends no request.
        when (val validationResult = TorroTiaFormValidator.validate(formData)) {
            ValidationResult.Valid -> {}
            is ValidationResult.Invalid -> {
                ToastUtils.showToast(validationResult.message)
                return
            }
        }

        showLoading()
        retrofit {
            api {
                NetHelper.getInstance().apiKt().saveTorroTia(formData.toRequestBody())
            }
            onSuccess {
                dismissLoading()
                // A response can arrive but still report failure; then its message is shown and
                // the dialog stays open.
                if (it.resultData.isSuccess) {
                    deliverResult(formData)
                } else {
                    ToastUtils.showDeduplicated(it.resultData.message)
                }
            }
            onFailed { throwable, _ ->
                dismissLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    fun deliverResult(formData: TorroTiaSetFormData) {
        // The dialog closes first when configured to, and onResult runs in either case.
        if (dismissOnConfirm) {
            dismiss()
        }
        onResult(formData)
    }

    private fun sendMobileCode(mobile: String) {
        // Ignores taps while a send request is pending or the countdown is still running, so only
        // one code request goes out at a time.
        if (isSending.value || countdownSeconds.value > 0) return

        when (val validationResult = TorroTiaFormValidator.validateMobile(mobile)) {
            ValidationResult.Valid -> {}
            is ValidationResult.Invalid -> {
                ToastUtils.showToast(validationResult.message)
                return
            }
        }

        // Set before the request starts so repeated taps are blocked until a response or failure
        // clears it.
        isSending.value = true
        showLoading()
        retrofit {
            api {
                val params = mapOf(
                    "Mobile" to mobile,
                    "MobileCountryCode" to mobileCountryCode
                )
                NetHelper.getInstance().apiKt().sendTorroTiaMobileCode(
                    TravelUtils.toRequestBody(JsonUtil.toJson3(params))
                )
            }
            onSuccess {
                dismissLoading()
                if (it.resultData.isSuccess) {
                    isSending.value = false
                    // A new code can be requested only after these 60 seconds run out.
                    startCodeCountdown(60)
                } else {
                    isSending.value = false
                    ToastUtils.showDeduplicated(it.resultData.message)
                }
            }
            // Clears the sending flag so a send can be retried after a network error.
            onFailed { throwable, _ ->
                dismissLoading()
                isSending.value = false
                ToastUtils.showText(throwable.message)
            }
        }
    }

    private fun startCodeCountdown(seconds: Int) {
        launch {
            countdownSeconds.value = seconds
            // Counts down once per second, so 60 reaches 0 after about 60 seconds and sending is
            // allowed again.
            while (countdownSeconds.value > 0) {
                delay(1000)
                countdownSeconds.value -= 1
            }
        }
    }

    override fun getAnimationStyle(): Int {
        return R.style.animation_popup_bottom
    }

    override fun getDialogWidth(): Int {
        // 95% of the screen width.
        return screenWidthPercent(0.95)
    }

    override fun getDialogHeight(): Int {
        return -1
    }

    override fun initData() {
    }
}
