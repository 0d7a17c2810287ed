/*
 * Runs the second step of a password reset by showing a countdown before another verification code
 * may be requested, letting the user request one again, and submitting the entered code with the
 * new password. initData reads the request id, mobile, new password and credential from the intent
 * and starts the countdown, while initEvent wires the input, resend and submit actions. The
 * resendTimer field also gates resending, since a resend tap is ignored while it is non-null. A
 * successful resend replaces identity with the returned request id, which confirmPassword later
 * sends as RequestId. On confirmation the activity returns RESULT_OK to its caller and finishes.
 */
package com.module.unit.melvelin.business.home.train.account

import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isVisible
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import app.richtext.TextSpanFactory
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.getInt
import com.lib.app.core.tool.getObject
import com.lib.app.core.tool.getString
import com.lib.app.core.tool.toJson
import com.module.unit.melvelin.R as ModuleR
import com.module.unit.melvelin.databinding.ActyEvnoFenForgetStep2Binding

/**
 * @Describe： 發送驗證碼和驗證
 */
class EvnoFenForgetStep2Acty: BaseActy<ActyEvnoFenForgetStep2Binding>(ModuleR.layout.acty_train_account_forget_step_2) {

    /**
     * Null means no countdown is running and a resend tap may request a new code.
     */
    private var resendTimer: ResendTimer? = null
    /**
     * Request id for the confirmation call, first taken from the intent and replaced after each
     * successful resend.
     */
    private var identity: String? = null

    override fun createBinding(): ActyEvnoFenForgetStep2Binding = ActyEvnoFenForgetStep2Binding.inflate(layoutInflater)

    private var mobile: String? = null
    private var newPassword: String? = null
    private var credentialInfo: CredentialEntity? = null
    override fun initData() {
        identity = intent.getString("identity")
        mobile = intent.getString("mobile")
        newPassword = intent.getString("newPassword")
        credentialInfo = IntentExtras.getObject(intent, "credentialInfo", CredentialEntity::class.java, null)
        // Defaults to 60 when the extra is missing, and startResendCountDown also turns zero or
        // negative values into 60.
        val resendIntervalSeconds = intent.getInt("IntervalSeconds", 60)
        startResendCountDown(seconds = resendIntervalSeconds)
    }

    override fun initEvent() {
        super.initEvent()
        binding.run {
            etVerificationCode.run {
                bindClearableInput(llClearVerificationCode)
            }
            tvDesc.setOnClickListener {
                // Taps during the countdown do nothing, because resendTimer stays set until
                // resetResendState clears it.
                if (resendTimer == null) {
                    requestTrainForgotPasswordCode(credentialInfo, mobile)
                }
            }
            tvSumbit.setOnClickListener {
                // The debouncer keeps rapid repeated taps from sending several confirmation
                // requests.
                ClickDebouncer.checkRapidClick {
                    submitVerificationCode()
                }
            }
        }
    }

    private fun submitVerificationCode() {
        hideKeyboard()
        val verificationCode = binding.etVerificationCode.text.toString().trim()
        // The code is trimmed first, so input made only of spaces counts as empty and no request
        // is sent.
        if (StringUtils.isEmpty(verificationCode)) {
            ToastUtils.showResource(R.string.EnterVerificationCode)
            return
        }
        confirmPassword(verificationCode)
    }

    private inner class ResendTimer(
        millisInFuture: Long,
        countDownInterval: Long,
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down, so 59500 ms left shows 59, and a tick with under 1000
            // ms left resets the label instead of showing 0.
            val seconds = (millisUntilFinished / 1000).toInt()
            if (seconds <= 0) {
                resetResendState()
                return
            }
            val secondsText = ResourceHelper.formatResWithNumber(
                R.string.SecondAfter_x,
                seconds,
            )
            // Only the seconds part of the sentence is drawn in deep red, and the whole text
            // replaces the content of tvDesc.
            TextSpanFactory.RichTextBuilder.createStyledText(
                builder = TextSpanFactory.instance.newBuilder(
                    ResourceHelper.formatResWithString(
                        R.string.VerificationCodeAgain_x,
                        secondsText,
                    ),
                ),
                text = secondsText,
                color = ColorTokens.instance.getRedDeep(),
            ).applyTo(binding.tvDesc)
        }

        override fun onFinish() {
            // If onTick has already reset the state, this call only clears the field and sets the
            // same label again.
            resetResendState()
        }
    }

    private fun resetResendState() {
        // Clearing the field is what lets the next tap on tvDesc request a code.
        resendTimer = null
        val resendSuffix = ResourceHelper.getAppString(R.string.VerificationCodeAgain_1)
        TextSpanFactory.RichTextBuilder.createStyledText(
            builder = TextSpanFactory.instance.newBuilder(
                ResourceHelper.formatResWithString(
                    R.string.VerificationCodeAgain_1_x,
                    resendSuffix,
                ),
            ),
            text = resendSuffix,
            color = ColorTokens.instance.getRedDeep(),
        ).applyTo(binding.tvDesc)
    }

    private fun startResendCountDown(seconds: Int = 60) {
        // For example 0 or -5 becomes 60, while 30 gives ResendTimer(30000, 1000), ticking once
        // per second.
        val safeSeconds = if (seconds > 0) seconds else 60
        resendTimer = ResendTimer(safeSeconds * 1000L, 1000L).also {
            it.start()
        }
    }

    private fun cancelResendCountDown() {
        resendTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to binding.tvDesc after the activity is destroyed.
        cancelResendCountDown()
    }

    private fun MyEditView.bindClearableInput(
        clearButton: View,
        onTextChanged: ((String) -> Unit)? = null,
    ) {
        // Focus state of the input, kept up to date by the focus listener
        var inputFocused = false
        // The clear button starts hidden and is shown only while the input has focus and is not
        // empty.
        clearButton.isVisible = false
        setTextListener { text ->
            clearButton.isVisible = inputFocused && StringUtils.isNotEmpty(text)
            onTextChanged?.invoke(text)
        }
        setOnFocusChangeListener { _, hasFocus ->
            inputFocused = hasFocus
            // The focus check uses textTrim, so input made only of spaces keeps the button hidden
            // when focus is gained.
            clearButton.isVisible = hasFocus && StringUtils.isNotEmpty(textTrim)
        }
        clearButton.setOnClickListener {
            setText("")
        }
    }

    /**
     * 重新請求
     */
    private fun requestTrainForgotPasswordCode(credentialInfo: CredentialEntity?, mobile: String?) {
        // The loading indicator is hidden again in both the success and the failure callback.
        showLoading()
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                // A null credential or mobile is sent as null values, and the map is serialized to
                // a JSON request body.
                map["CredentialType"] = credentialInfo?.credentialType
                map["CredentialNo"] = credentialInfo?.credentialNo
                map["Mobile"] = mobile
                map["NewPassword"] = newPassword
                val body = TravelUtils.toJsonRequestBody(map.toJson())
                NetHelper.getInstance().apiTrain().getTrainForgotPasswordCode(body)
            }
            onSuccess { data ->
                hideLoading()
                // A null isSuccess is treated as a failure and shows the server's error message.
                if (data.resultData.isSuccess == true) {
                    ToastUtils.showResource(R.string.SendSucceed)
                    identity = data.resultData.requestId
                    // The restarted countdown always uses the 60-second default, not the interval
                    // passed in the intent.
                    startResendCountDown()
                } else {
                    ToastUtils.showText(data.resultData.errorMsg)
                }
            }
            onFailed { error, isNetworkError ->
                hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    private fun confirmPassword(verificationCode: String) {
        showLoading()
        retrofit {
            api {
                val parms = mutableMapOf<String, Any?>()
                // Uses the latest request id, so a code from an earlier request is sent against
                // the newer id after a resend.
                parms["RequestId"] = identity
                parms["OfficialUserName"] = mobile
                parms["NewPassword"] = newPassword
                parms["Code"] = verificationCode
                val body = TravelUtils.toJsonRequestBody(parms.toJson())
                NetHelper.getInstance().apiTrain().confirmTraubFindPassword(body)
            }

            onSuccess {
                hideLoading()
                // The account is returned as JSON in the same intent under EvnoFenInfo, with
                // an empty email and the mobile and new password this screen was opened with.
                intent.putExtra("EvnoFenInfo",
                    EvnoFenEntity("", mobile, newPassword).toJson())
                // The incoming intent, now carrying EvnoFenInfo, is returned to the caller as the
                // result data.
                setResult(RESULT_OK, intent)
                finish()
            }

            onFailed { error, isNetworkError ->
                hideLoading()
                // Both network and server failures only show the error message, and the screen
                // stays open for another try.
                ToastUtils.showText(error.message)
            }
        }
    }
}
