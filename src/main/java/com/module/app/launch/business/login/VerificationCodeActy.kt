/*
 * Collects a six-character verification code for the CodeInfoEntity passed in the codeInfo extra
 * and hands it to CodePresenter, while a countdown keeps the resend link disabled. initData writes
 * the destination text, starts the timer and shows or hides resend; a full entry triggers
 * checkVerificationCode. The presenter's callbacks then open ForgetStepThreeActy, route by
 * password status after login, or restart the countdown after a resend. The timer is cancelled on
 * code success and in onDestroy so its ticks stop touching the views.
 */
package com.module.app.launch.business.login

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import com.base.app.core.R.string
import com.base.app.core.model.entity.login.CodeInfoEntity
import com.base.app.core.model.entity.login.LoginInfoEntity
import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.model.entity.login.PwdInfoBean
import com.custom.util.AppGlobals
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.app.launch.R.layout
import com.module.app.launch.databinding.ActyVerificationCodeBinding
import com.module.app.launch.mvp.presenter.CodePresenter
import com.module.app.launch.mvp.contract.CodeContract
import app.dialog.AlertWarnDialog
import app.dialog.AlertDialog2
import app.image.GlideImageLoader
import app.navigation.AppNavigator
import app.navigation.ModuleNavigator
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils

class VerificationCodeActy :
    BaseMvpActy<ActyVerificationCodeBinding, CodePresenter>(layout.acty_verification_code),
    CodeContract.View {

    private var countDownTimer: ResendCountDownTimer? = null
    /**
     * Read once from the intent; null when the extra is absent, in which case resend stays hidden
     * and a completed entry closes the screen.
     */
    private val codeInfo: CodeInfoEntity? by
    lazy {
        IntentExtras.getObject(
            intent,
            "codeInfo",
            CodeInfoEntity::class.java,
            null
        )
    }

    override fun isStatusBarEnabled(): Boolean = true

    public override fun onCreate(savedInstanceState: Bundle?) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT)
        super.onCreate(savedInstanceState)
    }

    override fun initEvent() {
        super.initEvent()
        GlideImageLoader.getInstance()
            .withContext(activityContext)
            .loadUrl(binding.logoImage, "https://ftpfiles.example/app_logo/applogo.png")
        // Remaining width divided by 5, passed to setStrokePadding. For example, a width of 1080
        // px at 3 px per dp gives 1080 - 144 - 756 = 180, so the padding is 36.
        val padding =
            (AppGlobals.scaleWidth() -
                    DensityUtils.dpToPxWithContext(activityContext, 48f) -
                    DensityUtils.dpToPxWithContext(activityContext, 252f)) / 5
        binding.codeEdit.setStrokePadding(padding)
        binding.codeEdit.setOnTextFinishListener { text, length ->
            this.onCodeEntered(
                text,
                length
            )
        }

    }

    override fun initData() {
        // codeType 3 shows the tip as is; 2 shows identity alone; any other value, including null,
        // shows mobileCode joined to identity with a space.
        val codeType = codeInfo?.codeType
        if (codeType != null && codeType == 3) {
            binding.titleDescText.text = codeInfo?.tip ?: ""
        } else {
            if (codeType != null && codeType == 2) {
                binding.titleDescText.text = ResourceHelper.formatResWithString(
                    string.TheVerificationCodeHasBeenSentTo_x, codeInfo?.identity
                )
            } else {
                binding.titleDescText.text = ResourceHelper.formatResWithString(
                    string.TheVerificationCodeHasBeenSentTo_x,
                    StringUtils.prependWithSpace(codeInfo?.mobileCode, codeInfo?.identity)
                )
            }
        }

        // A missing interval falls back to 60 seconds, and startCountDown also replaces values of
        // 0 or less with 60.
        startCountDown(codeInfo?.intervalSeconds ?: 60)

        //只有验证码提示时没有重新发送
        binding.sendText.visibility =
            if (codeInfo == null || codeInfo?.codeType == 3) View.GONE else View.VISIBLE

        binding.sendText.setOnClickListener { this.onResendClicked(it) }
    }

    private fun onResendClicked(v: View) {
        this.codeInfo?.let { presenter.sendVerificationCode(it) }
    }


    /**
     * Acts only on a non-empty text of exactly length 6; shorter entries are ignored. Without
     * codeInfo there is nothing to check against, so the screen closes.
     */
    private fun onCodeEntered(text: String?, length: Int) {
        if (StringUtils.isNotEmpty(text) && length == 6) {
            hideKeyboard()

            this.codeInfo?.let {
                presenter.checkVerificationCode(it, text!!)
            } ?: run {
                finish()
            }
        }
    }

    private fun onModifyCancelled() {
        goToLogin()
    }

    private fun postPwdInfo(type: Int?) {
        ModuleNavigator.openModifyPassword(JsonUtil.toJson(PwdInfoBean(type)))
    }

    private fun postPwdInfoAgain(type: Int?) {
        ModuleNavigator.openModifyPassword(JsonUtil.toJson(PwdInfoBean(type)))
    }

    /**
     * The timer is stopped, but this screen is not finished, so it stays beneath
     * ForgetStepThreeActy.
     */
    override fun checkVerificationCodeSuccess(code: String) {
        cancelCountDown()

        val intent = Intent(activityContext, ForgetStepThreeActy::class.java)
        intent.putExtra("LoginName", codeInfo?.loginName)
        intent.putExtra("mobile", codeInfo?.identity)
        intent.putExtra("mobileCode", codeInfo?.mobileCode)
        intent.putExtra("VerificationCode", code)
        startActivity(intent)
    }

    public override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
    }


    /**
     * Uses the default 60 seconds, not the codeInfo interval.
     */
    override fun sendVerificationCodeSuccess() {
        hideKeyboard()
        startCountDown()
        ToastUtils.showResource(string.SendSucceed)
    }

    /**
     * passwordStatus 1 shows AlertDialog2, whose left action opens password modification and right
     * action goes to main; 2 shows a warning whose confirm opens modification; null or any other
     * value goes straight to main. The !! runs only when status is non-null, which requires a
     * non-null loginResult.
     */
    override fun loginSuccess(loginResult: LoginResult?) {
        val result = loginResult?.passwordStatus
        if (result == null || result != 1) {
            if (result == null || result != 2) {
                this.goToLogin()
            } else {
                AlertWarnDialog(activityContext, loginResult!!.message)
                    .setConfirmAction { this.postPwdInfoAgain(result) }
                    .setConfirmText(string.Modify)
                    .build()
            }
        } else {
            AlertDialog2(activityContext, loginResult!!.message)
                .setRightListener { this.onModifyCancelled() }
                .setLeftListener { this.postPwdInfo(result) }
                .setRightText(string.Modify)
                .build()
        }
    }

    override fun skipLoginType(loginInfo: LoginInfoEntity?) {
        AppNavigator.openSwitchLogin(JsonUtil.toJson(loginInfo))
    }

    override fun createPresenter(): CodePresenter = CodePresenter()

    override fun createBinding(): ActyVerificationCodeBinding =
        ActyVerificationCodeBinding.inflate(layoutInflater)

    /**
     * Used after a login with no password action and from the status-1 dialog's right action.
     */
    private fun goToLogin() {
        AppNavigator.openMain(activityContext)
        finish()
    }

    /**
     * Clearing the reference marks the countdown as over; the link becomes tappable again in the
     * active color.
     */
    private fun resetResendButton() {
        countDownTimer = null
        binding.sendText.text = (ResourceHelper.getStr(string.Resend))
        binding.sendText.setClickable(true)
        binding.sendText.setTextColor(
            ContextCompat.getColor(activityContext, color.color_hs_500)
        )
    }

    /**
     * E.g. 45 gives a 45000 ms timer ticking every 1000 ms; 0 or -5 become 60 seconds.
     */
    private fun startCountDown(seconds: Int = 60) {
        val countdownSeconds = if (seconds <= 0) 60 else seconds
        this.countDownTimer = ResendCountDownTimer(countdownSeconds * 1000L, 1000L)
        countDownTimer?.start()
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    internal inner class ResendCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so a tick with under 1000 ms left yields 0 and resets
            // the link early; onFinish then resets it again.
            val secondsLeft = (millisUntilFinished / 1000).toInt()
            if (secondsLeft > 0) {
                binding.sendText.setClickable(false)
                binding.sendText.text = (ResourceHelper.formatResWithNumber(
                    string.Resend_x,
                    secondsLeft
                ))
                binding.sendText.setTextColor(
                    ContextCompat.getColor(activityContext, color.color_hs_100)
                )
            } else {
                resetResendButton()
            }
        }

        override fun onFinish() {
            resetResendButton()
        }
    }


}
