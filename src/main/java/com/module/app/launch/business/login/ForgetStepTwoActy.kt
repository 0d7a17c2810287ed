/*
 * Second step of a password-recovery flow: it reads the login name, mobile number and country code
 * passed in by the previous screen, shows where the code was sent, and starts a 60-second resend
 * countdown right away. When the code input reports four characters, those characters are posted
 * together with the same three identity fields. A true result cancels the countdown and opens the
 * third step with all four values. The resend button asks the server for a new code and restarts
 * the countdown once the server confirms.
 */
package com.module.app.launch.business.login

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.CountDownTimer
import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.XUtils
import com.custom.widget.text.VerificationCode
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.app.launch.R
import com.module.app.launch.databinding.ActyForgetTwoBinding

class ForgetStepTwoActy : BaseActy<ActyForgetTwoBinding>(R.layout.acty_forget_two) {

    private var loginName = ""
    private var mobile = ""
    private var mobileCode = ""

    override fun createBinding(): ActyForgetTwoBinding {
        return ActyForgetTwoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFormat(PixelFormat.TRANSLUCENT)
        super.onCreate(savedInstanceState)
    }

    override fun initEvent() {
        super.initEvent()
        binding.verificationCode.setOnInputListener(object : VerificationCode.OnInputListener {
            override fun onSucess(code: String) {
                // The code input may report any length, but only exactly four characters start a
                // check, so a shorter or longer entry is ignored without feedback.
                if (StrUtil.isNotEmpty(code) && code.length == 4) {
                    hideKeyboard()
                    checkVerificationCode(code)
                }
            }


            override fun onInput() {
            }
        })

    }

    override fun initData() {
        // Missing extras fall back to empty strings, and those empty values are then sent to the
        // server unchanged in both requests.
        loginName = IntentHelper.getString(intent, "LoginName", "")
        mobile = IntentHelper.getString(intent, "Mobile", "")
        mobileCode = IntentHelper.getString(intent, "MobileCode", "")

        binding.tvCodeTitle.text =
            ResUtils.getStrX(com.base.app.core.R.string.TheVerificationCodeHasBeenSentTo_x, StrUtil.getDisplayMobile(mobileCode, mobile))
        binding.tvVersion.text = StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.CurrentVersion), "：", XUtils.APP_VERSION_NAME)

        // 60000 ms in 1000 ms steps gives about sixty ticks, and the resend button stays
        // unclickable for all of them.
        time = TimeCount(60000, 1000)

        startRockOn()

        // The listener is attached after the countdown starts, and each tick sets the view
        // unclickable again, so taps only take effect once onFinish re-enables it.
        binding.tvSend.setOnClickListener {
            sendForgotPasswordCode(loginName, mobile)
        }
    }


    /**
     * Holds the single countdown for this screen; it stays null until initData runs, so start or
     * stop calls before then do nothing.
     */
    private var time: TimeCount? = null

    override fun onDestroy() {
        super.onDestroy()
        stopRockOn()
    }

    private fun startRockOn() {
        time?.start()
    }

    private fun stopRockOn() {
        time?.cancel()
    }

    /**
     * Declared inner so the ticks can reach this activity's binding and update the resend button
     * directly.
     */
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvSend.isClickable = false
            // Remaining seconds come from integer division, so 59999 ms shows 59 and 999 ms shows
            // 0.
            binding.tvSend.text = ResUtils.getIntX(com.base.app.core.R.string.ResendAfterXSeconds_x, (millisUntilFinished / 1000).toInt())
        }

        override fun onFinish() {
            binding.tvSend.text = ResUtils.getStr(com.base.app.core.R.string.Resend)
            binding.tvSend.isClickable = true
        }
    }

    /**
     * Only the login name and mobile number are parameters; the country code is read from the
     * field set in initData.
     */
    private fun sendForgotPasswordCode(loginName: String, mobile: String) {
        showLoading()
        val content = mutableMapOf<String, String>()
        content["UserName"] = loginName
        content["Mobile"] = mobile
        content["MobileCountryCode"] = mobileCode
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(content))
        retrofit {
            api { NetHelper.getInstance().apiCore().getForgotPasswordCode(body) }
            onSuccess { data ->
                        hideLoading()
                        // A non-null resultData counts as sent; starting the same timer again
                        // restarts it at a full 60 seconds and disables resend again.
                        if (data.resultData != null) {
                            //发送成功
                            hideKeyboard()
                            startRockOn()
                            ToastUtils.showShort(com.base.app.core.R.string.SendSucceed)
                        } else ToastUtils.showShort(com.base.app.core.R.string.SendFailure)
            }
            onFailed { e, _ ->
                        hideLoading()
                        ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 验证验证码
     */
    private fun checkVerificationCode(code: String) {

        // The request body reuses the three identity fields from the send request and adds the
        // entered code under Code.
        val content = mutableMapOf<String, String>()
        content["UserName"] = loginName
        content["Mobile"] = mobile
        content["MobileCountryCode"] = mobileCode
        content["Code"] = code
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(content))
        retrofit {
            api { NetHelper.getInstance().apiCore().checkVerificationCode(body) }
            onSuccess { data ->
                        hideLoading()
                        // Here resultData is a boolean verdict, and false shows a check-failure
                        // toast while leaving the user on this screen.
                        if (data.resultData) {
                            // Cancelling before navigating stops further ticks from changing this
                            // screen's button while the next step is shown.
                            stopRockOn()
                            startActivity(Intent(context, ForgetStepThreeActy::class.java).apply {
                                putExtra("LoginName", loginName)
                                putExtra("Mobile", mobile)
                                putExtra("MobileCode", mobileCode)
                                putExtra("VerificationCode", code)
                            })
                        } else ToastUtils.showShort(com.base.app.core.R.string.VerificationCodeCheckFail)
            }
            onFailed { e, _ ->
                        hideLoading()
                        ToastUtils.showShort(e.message)
            }
        }

    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
