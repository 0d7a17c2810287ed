/*
 * Final step of changing the bound phone number: it shows the verification-code hint for the new
 * number and a resend countdown, and submits the entered code to bind the number. initData reads
 * the country code and mobile from the intent, builds the hint prefix and starts the 60-second
 * ResendTimer. Each tick or finish of the timer rebuilds tvInfo through updateCountdownText, with
 * clickable spans over the number and the countdown text. Tapping tvNext checks the code field and
 * calls bindMobile. Both network calls show loading, and every success and failure callback hides
 * it again.
 */
package com.module.person.melvelin.business.mine.bind

import com.base.app.core.util.TravelUtils
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ApiServices
import com.base.app.core.R
import com.base.app.core.util.mapToJsonRequestBody
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.databinding.PActyChangeBindPhoneStep3Binding
import app.richtext.ClickableLinkSpan
import app.util.ResourceHelper
import app.util.StringUtils

class ChangeBindPhoneStep3PActy : BaseActy<PActyChangeBindPhoneStep3Binding>(com.module.person.melvelin.R.layout.p_acty_change_bind_phone_step3), View.OnClickListener
{

    private var countryCode: String = ""
    private var mobile: String = ""
    private var smsHint: String = ""

    // Runs for 60,000 ms and ticks every 1,000 ms. One lazy instance is shared, so startTimer
    // restarts the same countdown and cancelTimer stops it.
    private val timer: ResendTimer by lazy { ResendTimer(60 * 1000, 1000) }

    override fun createBinding(): PActyChangeBindPhoneStep3Binding = PActyChangeBindPhoneStep3Binding.inflate(layoutInflater)

    override fun initData() {
        countryCode = IntentExtras.getString(intent, "mobileCode")
        mobile = IntentExtras.getString(intent, "mobile")
        // Holds only the fixed prefix naming the target number; updateCountdownText appends the
        // changing countdown text on each tick.
        smsHint = ResourceHelper.getStrX(R.string.SendSMS_x, StringUtils.prependWithSpace(countryCode, mobile))

        // The countdown starts on entry without a send request here; sendValidCode is reached only
        // through the resend span.
        startTimer()
    }

    override fun initEvent() {
        super.initEvent()

        binding.tvNext
            .setOnClickListener {
                onVerifyClick(it)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here because the timer's callbacks write to binding views.
        cancelTimer()
    }

    override fun onClick(view: View) {

    }

    // Posts the country code and mobile; the result goes to onSendCodeSuccess or onSendCodeFailed.
    fun sendValidCode() {
        showLoading()

        retrofit {
            api {
                val params = mutableMapOf<String, String>().also {
                    it["MobileCountryCode"] = countryCode
                    it["mobile"] = mobile
                }

                ApiServices.instance.hsService.sendBindMobileValidCode(params.mapToJsonRequestBody())
            }
            onSuccess { onSendCodeSuccess(it) }
            onFailed { error, _ -> onSendCodeFailed(error) }
        }
    }

    // 绑定手机号
    fun bindMobile(verificationCode: String) {
        showLoading()

        retrofit {
            api {

                val params = mutableMapOf<String, String>().also {
                    it["Code"] = verificationCode
                    it["MobileCountryCode"] = countryCode
                    it["Mobile"] = mobile
                }

                val body = JsonUtil.toJson3(params).toJsonRequestBody()
                ApiServices.instance.hsService.bindMobile(body)
            }
            onSuccess { onBindMobileSuccess(it) }
            onFailed { error, _ -> onBindMobileFailed(error) }
        }
    }

    private fun onSendCodeSuccess(data: BaseResp<Boolean>) {
        hideLoading()

        // A false resultData leaves the timer stopped, so the hint keeps its resend text and the
        // user can try again.
        if (data.resultData) {
            startTimer()
            ToastUtils.showResource(R.string.VerificationCodeHasBeenSent)
        } else {
            ToastUtils.showResource(R.string.VerificationCodeFailedToSend)
        }
    }

    private fun onSendCodeFailed(error: HSThrowable) {
        hideLoading()
        ToastUtils.showText(error.message)
    }

    private fun onBindMobileSuccess(data: BaseResp<Boolean>) {
        hideLoading()

        if (data.resultData) {
            cancelTimer()
            TravelUtils.saveMobileInfo(mobile, countryCode)
            // Closes the earlier steps of this flow so that going back does not return to them.
            ActivityStack.instance.finishActivitiesOf(ChangeBindPhoneStep1PActy::class.java, ChangeBindPhoneStep2PActy::class.java)
            finish()
            ToastUtils.showResource(R.string.ModifiedSuccess)
        } else {
            ToastUtils.showResource(R.string.SendFailure)
        }
    }

    private fun onBindMobileFailed(error: HSThrowable) {
        hideLoading()
        ToastUtils.showText(error.message)
    }

    private fun onVerifyClick(v: View) {
        // Trimmed, so input made only of spaces counts as empty and never reaches bindMobile.
        val verificationCode = binding.etVerificationCode.text.toString().trim()

        if (StringUtils.isEmpty(verificationCode)) {
            ToastUtils.showResource(R.string.EnterVerificationCode)
            return
        }

        bindMobile(verificationCode)
    }

    private fun onThrottledClick(v: View) {
        if (ClickDebouncer.isRapidClick()) {
            return
        }
    }

    private fun onResendClick(time: String, v: View) {
        if (ClickDebouncer.isRapidClick()) {
            return
        }

        // The tap acts only when the span holds the ClickToResend string, which onFinish sets.
        // During the countdown the span holds the wait text, so tapping it does nothing.
        if (StringUtils.equalsNullSafe(time, ResourceHelper.getStr(R.string.ClickToResend))) {
            sendValidCode()
        }
    }

    private fun startTimer() {
        timer.start()
    }

    private fun cancelTimer() {
        timer.cancel()
    }

    private fun updateCountdownText(time: String) {
        val text = smsHint + time

        // The whole string is smsHint + time, and each clickable span is placed by searching that
        // string for the exact substring.
        val info = SpannableStringBuilder(text)
        val textColor = ContextCompat.getColor(context, com.custom.widget.R.color.red_0)
        val bgColor = ContextCompat.getColor(context, com.custom.widget.R.color.gray_bg)

        if (StringUtils.isNotEmpty(mobile)) {

            // Builds the same formatted number that initData put into smsHint, so indexOf finds it
            // inside the prefix.
            val hint = StringUtils.prependWithSpace(countryCode, mobile)!!
            val sendtoStart = text.indexOf(hint)
            val sendtoEnd = sendtoStart + hint.length

            info.setSpan(ClickableLinkSpan({ onThrottledClick(it) }, textColor, bgColor), sendtoStart, sendtoEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // indexOf returns the first match, so the span covers the first place where the countdown
        // text appears in the combined string.
        val cdStart = text.indexOf(time)
        val cdEnd = cdStart + time.length

        info.setSpan(ClickableLinkSpan({ onResendClick(time, it) }, textColor, bgColor), cdStart, cdEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvInfo.text = info
        // Without LinkMovementMethod, the TextView would not send taps to the ClickableLinkSpan
        // objects.
        binding.tvInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    inner class ResendTimer(remaining: Long, interval: Long) : CountDownTimer(remaining, interval) {

        override fun onFinish() {
            val text = ResourceHelper.getStr(R.string.ClickToResend)
            this@ChangeBindPhoneStep3PActy.updateCountdownText(text)
        }

        override fun onTick(millisUntilFinished: Long) {
            // The countdown is shown in whole seconds. For example, millisUntilFinished of 59,400
            // becomes 59.
            val text = ResourceHelper.getStrX(R.string.ResendPleaseWait_x, (millisUntilFinished / 1000).toString())
            this@ChangeBindPhoneStep3PActy.updateCountdownText(text)
        }

    }

}
