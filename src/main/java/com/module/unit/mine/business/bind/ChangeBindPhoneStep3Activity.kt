/*
 * This is the last step of changing the bound phone number. It reads the country code and number
 * from the launching intent, runs a 60-second resend countdown inside a clickable info line, and
 * submits the entered verification code to bind the number. The countdown starts in initData and
 * is cancelled after a successful bind and in onDestroy. Each tick rebuilds the info text, and its
 * resend span sends a new code only once the text reads the resend prompt. On success the new
 * number is saved to preferences, the two earlier step screens are closed and this screen
 * finishes.
 */
package com.module.unit.mine.business.bind

import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.content.ContextCompat

import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.Clickable
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyChangeBindPhoneStep3Binding
import com.base.app.core.R as BaseR
import com.custom.widget.R as CustomR

/**
 * 修改绑定的手机号码-确定绑定手机号
 */
class ChangeBindPhoneStep3Activity :
    BaseActy<MineActyChangeBindPhoneStep3Binding>(R.layout.mine_acty_change_bind_phone_step3),
    View.OnClickListener {

    /**
     * Both values come from the intent, go into every request and are saved to preferences after a
     * successful bind.
     */
    private var mobileCode = ""
    private var mobile = ""

    //计时器
    private val time by lazy { TimeCount(60000, 1000) }

    //头部说明
    private var title = ""

    override fun createBinding(): MineActyChangeBindPhoneStep3Binding {
        return MineActyChangeBindPhoneStep3Binding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvNext.setOnClickListener {
            //完成
            val authCode=binding.etVerificationCode.text.toString().trim()
            // A blank or whitespace-only code stops here with a toast and sends no request.
            if (StrUtil.isEmpty(authCode)){
                ToastUtils.showShort(BaseR.string.EnterVerificationCode)
                return@setOnClickListener
            }
            bindMobile(authCode)
        }
    }


    override fun initData() {
        //接收上一个页面传递过来的值
        mobileCode = IntentHelper.getString(intent, "mobileCode")
        mobile = IntentHelper.getString(intent, "mobile")
        // updateTime finds the number inside this title by searching for the same getDisplayMobile
        // output, so both places must keep producing identical text.
        title = ResUtils.getStrX(
            BaseR.string.SendSMS_x, StrUtil.getDisplayMobile(mobileCode, mobile)
        )
        // The countdown starts at once, so the resend span does nothing during the first 60
        // seconds.
        startRockOn()


    }

    private fun updateTime(content: String) {
        // The countdown text is appended to the title; at 42 seconds left it is the
        // ResendPleaseWait text with 42 filled in.
        val allString = title + content
        val spannableString = SpannableStringBuilder(allString)
        val redColor = ContextCompat.getColor(context, CustomR.color.red_0)
        val grayColor = ContextCompat.getColor(context, CustomR.color.gray_bg)

        //点击手机号码的相关设置
        if (StrUtil.isNotEmpty(mobile)) {
            // The span covers the first occurrence of the displayed number. Its click handler only
            // runs the double-click guard, so in effect it just colours the number.
            val displayMobile = StrUtil.getDisplayMobile(mobileCode, mobile)
            spannableString.setSpan(
                Clickable(
                    { v ->
                        if (ClickDelayUtils.isFastDoubleClick()) {
                            return@Clickable
                        }
                    },
                    redColor,
                    grayColor
                ),
                allString.indexOf(displayMobile),
                allString.indexOf(displayMobile) + displayMobile.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        //单击重新发送的相关设置

        spannableString.setSpan(
            Clickable(
                { v ->
                    if (ClickDelayUtils.isFastDoubleClick()) {
                        return@Clickable
                    }
                    // Only the finished state's text matches here. While counting, the span still
                    // takes taps but ignores them.
                    if (StrUtil.equals(
                            content, ResUtils.getStr(BaseR.string.ClickToResend)
                        )
                    ) {
                        sendBindMobileValidCode()
                    }
                },
                redColor,
                grayColor
            ),
            allString.indexOf(content),
            allString.indexOf(content) + content.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvInfo.text = spannableString
        // ClickableSpans receive taps only when the TextView has a LinkMovementMethod.
        binding.tvInfo.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun onClick(view: View) {


    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing into a destroyed screen's views.
        stopRockOn()
    }

    /** 开始倒计时 */
    private fun startRockOn() {
        time.start()
    }

    /** 停止倒计时 */
    private fun stopRockOn() {
        time.cancel()
    }

    /**
     * 重新发送 绑定手机号 的验证码
     */
    private fun sendBindMobileValidCode() {
        showLoading()
        retrofit {
            api {
                val params: MutableMap<String, String?> = mutableMapOf()
                params["MobileCountryCode"] = mobileCode
                params["mobile"] = mobile
                // The raw map is passed here, while bindMobile passes the map's JSON string.
                HsUtil.getRequestBody(params).let { it ->
                    NetHelper.getInstance().apiKt().sendBindMobileValidCode(it)
                }
            }
            onSuccess {
                hideLoading()
                if (it.resultData!!) {
                    // Restarting the timer begins the 60-second wait again and turns the resend
                    // span back into waiting text.
                    startRockOn()
                    ToastUtils.showShort(BaseR.string.VerificationCodeHasBeenSent)
                } else {
                    ToastUtils.showShort(BaseR.string.VerificationCodeFailedToSend)
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }



    /**
     * 绑定手机号
     */
    private fun bindMobile(authCode:String) {

        showLoading()
        retrofit {
            api {
                val params: MutableMap<String, String?> = mutableMapOf()
                params["Code"] = authCode
                params["MobileCountryCode"] = mobileCode
                params["Mobile"] = mobile
                // The body is built from the entered code plus the country code and number
                // received from the earlier step.
                HsUtil.getRequestBody(JSONTools.objectToJson(params)).let { it ->
                    NetHelper.getInstance().apiKt().bindMobile(it)
                }
            }
            onSuccess {
                hideLoading()
                if (it.resultData!!) {

                    //把修改成功之后的 mobile 与 mobileCode 分别 保存到SP中
                    stopRockOn()
                    // The new number and country code are stored under the keys Mobile and
                    // MobileCode.
                    SPUtil.put("Mobile",mobile)
                    SPUtil.put("MobileCode",mobileCode)
                    //修改完成之后 关闭当前页面
                    ActyCollector.getInstance().removeActivity(ChangeBindPhoneStep1Activity::class.java,ChangeBindPhoneStep2Activity::class.java)
                    finish()
                    ToastUtils.showShort(BaseR.string.ModifiedSuccess)
                } else {
                    ToastUtils.showShort(BaseR.string.SendFailure)
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }


    /**
     * The countdown runs for 60000 ms with a 1000 ms interval. onTick turns the remaining
     * milliseconds into whole seconds by integer division, so 42900 ms shows as 42.
     */
    inner class TimeCount(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            updateTime(
                ResUtils.getStrX(BaseR.string.ResendPleaseWait_x, (millisUntilFinished / 1000).toString()
                )
            )
        }

        override fun onFinish() {
            // When the countdown finishes, the text becomes the resend prompt, which is the one
            // value that lets the resend span send a code.
            updateTime(ResUtils.getStr(BaseR.string.ClickToResend))
        }
    }
}
