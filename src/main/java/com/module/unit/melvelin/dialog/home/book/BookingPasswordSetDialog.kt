package com.module.unit.melvelin.dialog.home.book

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.torrotia.BookingPasswordFormValidator
import app.torrotia.BookingPasswordSetFormData
import app.torrotia.ValidationResult
import app.torrotia.toRequestBody
import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.AppGlobals
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.compose.BaseComposeDialog
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.compose.torrotia.BookingPasswordSetMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.widget.R
import com.module.unit.melvelin.compose.torrotia.ui.BookingPasswordSetForm

class BookingPasswordSetDialog(
    activity: Activity,
    private val mobile: String,
    private val mobileCountryCode: String,
    private val mode: BookingPasswordSetMode,
    private val dismissOnConfirm: Boolean,
    private val onResult: (BookingPasswordSetFormData) -> Unit
) : BaseComposeDialog(activity, false, LibR.style.NotFloatingTheme) {

    private val countdownSeconds = mutableStateOf(0)
    private val isSending = mutableStateOf(false)
    private val mobileText = mutableStateOf(mobile)
    /**
     * Derived once from whether the given mobile has text.
     */
    private val isMobileValid = mutableStateOf(StringUtils.hasText(mobile))

    @Composable
    override fun BuildComposeDialogUI() {
        BookingPasswordSetDialogScreen(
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

    private fun confirm(formData: BookingPasswordSetFormData) {
        // An invalid form shows the validator's message and sends no request.
        when (val validationResult = BookingPasswordFormValidator.validate(formData)) {
            ValidationResult.Valid -> {}
            is ValidationResult.Invalid -> {
                ToastUtils.showToast(validationResult.message)
                return
            }
        }

        showLoading()
        retrofit {
            api {
                NetHelper.getInstance().apiKt().saveBookingPassword(formData.toRequestBody())
            }
            onSuccess {
                hideLoading()
                // A response can arrive but still report failure; then its message is shown and
                // the dialog stays open.
                if (it.resultData?.IsSuccess == true) {
                    deliverResult(formData)
                } else {
                    ToastUtils.showDeduplicated(it.resultData?.Message)
                }
            }
            onFailed { throwable, _ ->
                hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    fun deliverResult(formData: BookingPasswordSetFormData) {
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

        when (val validationResult = BookingPasswordFormValidator.validateMobile(mobile)) {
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
                NetHelper.getInstance().apiKt().sendBookingPasswordMobileCode(
                    TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                )
            }
            onSuccess {
                hideLoading()
                if (it.resultData?.IsSuccess == true) {
                    isSending.value = false
                    // A new code can be requested only after these 60 seconds run out.
                    startCodeCountdown(60)
                } else {
                    isSending.value = false
                    ToastUtils.showDeduplicated(it.resultData?.Message)
                }
            }
            // Clears the sending flag so a send can be retried after a network error.
            onFailed { throwable, _ ->
                hideLoading()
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

    override fun setAnimation(): Int {
        return LibR.style.animation_popup_bottom
    }

    override fun setWidth(): Int {
        // 95% of the screen width.
        return AppGlobals.scaleWidth(0.95)
    }

    override fun setHeight(): Int {
        return -1
    }

    override fun initData() {
    }
}


/**
 * Holds no state of its own: every value and change comes from the caller and flows back through
 * the callbacks, so the defaults only give an empty SET form.
 */
@Composable
fun BookingPasswordSetDialogScreen(
    mode: BookingPasswordSetMode = BookingPasswordSetMode.SET,
    mobile: String = "",
    mobileCountryCode: String = "",
    isMobileVerified: Boolean = true,
    countdownSeconds: Int = 0,
    isSendingCode: Boolean = false,
    onBackClick: () -> Unit = {},
    onSendCodeClick: (String) -> Unit = {},
    onConfirmClick: (BookingPasswordSetFormData) -> Unit = {},
) {
    // The weighted Spacer takes whatever height the fixed panel leaves, so the panel stays
    // anchored to the bottom.
    Column(modifier = Modifier.fillMaxSize()) {
        // Pushes the panel to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(649.dp)
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .background(ComposeColors.white)
        ) {
            BookingPasswordSetDialogHeader(mode, onBackClick)
            // Arguments are positional, so their order must match BookingPasswordSetForm's parameters
            // exactly; the SET comparison and the literal true are unnamed flags.
            BookingPasswordSetForm(
                mobile,
                mobileCountryCode,
                isMobileVerified,
                countdownSeconds,
                isSendingCode,
                mode == BookingPasswordSetMode.SET,
                true,
                onSendCodeClick,
                onConfirmClick,
                Modifier.fillMaxSize(),
            )
        }
    }
}

@Composable
fun BookingPasswordSetDialogHeader(
    mode: BookingPasswordSetMode,
    onClose: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
        Text(
            text = ResCompose.resString(mode.titleRes),
            modifier = Modifier.align(Alignment.Center),
            color = ComposeColors.tealMid,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 24.sp,
        )
        // With a null contentDescription, screen readers announce no label for the close icon.
        Image(
            painter = painterResource(R.mipmap.close_type_1),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 12.dp)
                .size(24.dp)
                .clicks(500L) { onClose() },
        )
    }
}
