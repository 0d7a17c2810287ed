/*
 * Final step: the user enters the SMS code sent to the new number, and the screen binds that
 * number to the account. initData reads the number and country code from the intent, builds the
 * title and starts a 60-second TimeCount, whose callbacks rebuild tvInfo through updateTime. When
 * the countdown ends, the trailing text becomes a clickable resend link that calls
 * sendBindMobileValidCode and restarts the countdown on success. Next sends the code with
 * bindMobile. On success the number is saved to SPUtil, ActyCollector is asked to remove the step
 * 1 and step 2 screens, and this one finishes. onDestroy cancels the timer.
 */
package com.module.unit.mine.business

import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.content.ContextCompat

import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.Clickable
import com.module.unit.mine.databinding.MineActyChangeBindPhoneStep3Binding

/**
 * 更换绑定手机号
 */
class ChangeBindPhoneStep3Activity :
    BaseActy<MineActyChangeBindPhoneStep3Binding>(com.module.unit.mine.R.layout.mine_acty_change_bind_phone_step3),
    View.OnClickListener {

    private var mobileCode: String = ""
    private var mobile: String = ""
    /**
     * Leading text of tvInfo, built once in initData before the timer starts and prefixed on every
     * updateTime call.
     */
    private var title: String = ""

    /**
     * Created on first start. It runs 60000 ms in total and ticks every 1000 ms. Restarting after
     * a resend reuses this same instance.
     */
    private val time: TimeCount by lazy {
        TimeCount(60 * 1000, 1 * 1000)
    }

    override fun createBinding(): MineActyChangeBindPhoneStep3Binding {
        return MineActyChangeBindPhoneStep3Binding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvNext.setOnClickListener({
            // Trimmed and only checked for emptiness; the server judges whether the code is
            // correct.
            val verification = binding.etVerificationCode.text.toString().trim()
            when {
                StrUtil.isEmpty(verification) -> ToastUtils.showShort(com.base.app.core.R.string.EnterVerificationCode)

                else -> bindMobile(verification)
            }
        })
    }

    override fun initData() {
        mobileCode = IntentHelper.getString(intent, "mobileCode")
        mobile = IntentHelper.getString(intent, "mobile")

        // SendSMS_x is filled with the display form of the number, which lets updateTime find that
        // same display string inside title.
        title = ResUtils.getStrX(
            com.base.app.core.R.string.SendSMS_x,
            StrUtil.getDisplayMobile(mobileCode, mobile)
        )
        startRockOn()
    }

    private fun updateTime(time: String) {
        // The text is title plus either the countdown or the resend text. Both spans below are
        // placed by searching this combined string.
        val stringBuilder: CharSequence = title + time
        val spannableStringBuilder = SpannableStringBuilder(stringBuilder)

        val headColor = ContextCompat.getColor(context, com.custom.widget.R.color.red_0)
        val pressColor = ContextCompat.getColor(context, com.custom.widget.R.color.gray_bg)

        //手机号
        if (StrUtil.isNotEmpty(mobile)) {
            val displayMobile = StrUtil.getDisplayMobile(mobileCode, mobile)
            // The span covers the first place the display number appears, which initData put into
            // title through SendSMS_x.
            val contentStart = stringBuilder.indexOf(displayMobile)
            val contentEnd = contentStart + displayMobile.length

            spannableStringBuilder.setSpan(
                Clickable(
                    {
                        if (ClickDelayUtils.isFastDoubleClick()) return@Clickable
                    },
                    headColor, pressColor
                ), contentStart, contentEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        //Time
        val contentStart = stringBuilder.indexOf(time)
        // The second span covers the first match of the countdown or resend text in the combined
        // string.
        val contentEnd = contentStart + time.length

        spannableStringBuilder.setSpan(
            Clickable({
                if (ClickDelayUtils.isFastDoubleClick()) return@Clickable
                // Resend only fires after the timer has finished. onFinish passes exactly the
                // ClickToResend string, while ticks pass the wait text, which fails this
                // comparison.
                if (StrUtil.equals(time, ResUtils.getStr(com.base.app.core.R.string.ClickToResend))) {
                    sendBindMobileValidCode()
                }
            }, headColor, pressColor), contentStart, contentEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvInfo.text = spannableStringBuilder
        // LinkMovementMethod lets the Clickable spans receive taps in the TextView. It is set
        // again on every rebuild.
        binding.tvInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so ticks stop calling updateTime after the screen is destroyed.
        stopRockOn()
    }

    private fun startRockOn() {
        time.start()
    }

    private fun stopRockOn() {
        time.cancel()
    }

    /**
     * 发送绑定手机验证码
     */
    private fun sendBindMobileValidCode() {
        showLoading()
        // The map is non-null here because mobileCode and mobile are non-null fields set in
        // initData.
        val params = mutableMapOf<String, Any>()
        params["MobileCountryCode"] = mobileCode
        params["mobile"] = mobile

        addSubscribe(
            NetHelper.getInstance().api()
                .sendBindMobileValidCode(HsUtil.getRequestBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onSuccess(data: BaseResp<Boolean>) {
                        hideLoading()
                        if (data.resultData) {
                            // The countdown restarts only when the server confirms the send. After
                            // a failed send the resend link stays in place.
                            startRockOn()
                            ToastUtils.showShort(com.base.app.core.R.string.VerificationCodeHasBeenSent)
                        } else {
                            ToastUtils.showShort(com.base.app.core.R.string.VerificationCodeFailedToSend)
                        }
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

    private fun bindMobile(verification: String) {
        showLoading()
        val params = mutableMapOf<String, Any>()
        params["Code"] = verification
        params["MobileCountryCode"] = mobileCode
        params["Mobile"] = mobile
        // Unlike the send request, the map is first turned into JSON with JSONTools, and that
        // string is passed to getRequestBody. The number key here is "Mobile", not "mobile".
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))

        addSubscribe(
            NetHelper.getInstance().api()
                .bindMobile(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onSuccess(data: BaseResp<Boolean>) {
                        hideLoading()
                        if (data.resultData) {
                            // Stops the countdown before leaving, so no further tick rebuilds
                            // tvInfo.
                            stopRockOn()
                            // The new number and country code are stored under the keys Mobile and
                            // MobileCode.
                            SPUtil.put("Mobile", mobile)
                            SPUtil.put("MobileCode", mobileCode)
                            // Asks ActyCollector to remove the step 1 and step 2 screens, then
                            // finishes this one.
                            ActyCollector.getInstance().removeActivity(
                                ChangeBindPhoneStep1Activity::class.java,
                                ChangeBindPhoneStep2Activity::class.java
                            )
                            finish()
                            ToastUtils.showShort(com.base.app.core.R.string.ModifiedSuccess)
                        } else {
                            ToastUtils.showShort(com.base.app.core.R.string.SendFailure)
                        }
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )

    }

    /**
     * An inner class, so its callbacks can call the activity's updateTime and read its title and
     * fields.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Whole seconds left, by integer division: 42500 ms gives 42.
         */
        override fun onTick(millisUntilFinished: Long) {
            val time =
                ResUtils.getStrX(com.base.app.core.R.string.ResendPleaseWait_x, (millisUntilFinished / 1000).toString())
            updateTime(time)
        }

        override fun onFinish() {
            // This text must equal the string that the time span's click handler compares against,
            // or resend would never trigger.
            val time = ResUtils.getStr(com.base.app.core.R.string.ClickToResend)
            updateTime(time)
        }
    }

    override fun onClick(view: View) {
    }
}
