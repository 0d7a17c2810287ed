/*
 * Final step of a password reset. It takes the login name, mobile number, country code and
 * verification code passed in by the launching screen, checks the two new-password fields, and
 * sends the reset request. initData must run before a tap on confirm, because the request body
 * reads the fields it fills. Each password field has an eye panel that stays hidden until the
 * field has text, and the confirm button is enabled only while both fields are non-empty.
 */
package com.module.app.launch.business.login

import android.graphics.PixelFormat
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.extensions.setThrottledClickListener
import com.custom.util.ToastUtils
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CryptoUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.getStringWithDefault
import com.module.app.launch.R
import com.module.app.launch.databinding.ActyForgetThreeBinding
import app.image.GlideImageLoader
import app.navigation.AppNavigator
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.RegexValidator

class ForgetStepThreeActy : BaseActy<ActyForgetThreeBinding>(R.layout.acty_forget_three) {

    private var loginName = ""
    private var mobile = ""
    private var mobileCode = ""
    private var verificationCode = ""

    override fun createBinding() = ActyForgetThreeBinding.inflate(layoutInflater)

    override fun isStatusBarEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window format is set before super.onCreate so it is already in place when the base
        // class runs its own setup.
        window.setFormat(PixelFormat.TRANSLUCENT)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        intent.run {
            // A missing extra becomes an empty string, so the request body always carries every
            // key.
            loginName = getStringWithDefault("LoginName", "")
            mobile = getStringWithDefault("mobile", "")
            mobileCode = getStringWithDefault("mobileCode", "")
            verificationCode = getStringWithDefault("VerificationCode", "")
        }
        binding.tvConfirm.setThrottledClickListener {
            val newPassword = ResourceHelper.getTrimmedText(binding.etNewPwd)
            val confirmPassword = ResourceHelper.getTrimmedText(binding.etNewPwdAgain)
            // The checks run in order and only the first failure is shown. For example, "abc1234"
            // typed twice matches, but its length of 7 is under 8, so the length toast appears and
            // the letters-and-digits rule is never reached. Both values are trimmed first, so
            // leading and trailing spaces don't count.
            when {
                // 两次输入的密码不一致
                !StringUtils.equalsNullSafe(newPassword, confirmPassword) ->
                    ToastUtils.showResource(com.base.app.core.R.string.InconsistentPasswordEnteredTwice)

                // 密码长度不足, 8位以上
                newPassword.length < 8 -> ToastUtils.showResource(com.base.app.core.R.string.PasswordMustBeNoLessThanEightDigitsInLength)
                // 密码必须包含字母与数字
                !RegexValidator.isValidPassword8(newPassword) -> ToastUtils.showResource(com.base.app.core.R.string.PasswordsMustContainLettersAndNumbers)
                else -> submitResetPassword(newPassword)
            }
        }
    }

    // 提交密码重置请求
    fun submitResetPassword(password: String) {
        showLoading()
        retrofit {
            api {
                // linkedMapOf keeps insertion order, so the JSON fields come out in this order.
                // The new password is sent only as its SHA-1 hex digest, never as typed.
                val bodyData = linkedMapOf<String, Any>(
                    "UserName" to loginName,
                    "Mobile" to mobile,
                    "MobileCountryCode" to mobileCode,
                    "NewPwd" to CryptoUtils.sha1Hex(password),
                    "Code" to verificationCode,
                    "IsSign" to true
                )
                NetHelper.getInstance().apiCore().resetPassword(
                    TravelUtils.toJsonRequestBody(JsonUtil.toJson3(bodyData)),
                )
            }
            onSuccess { it: BaseResp<Boolean> ->
                hideLoading()
                // A false resultData means the server answered but refused, which gets its own
                // toast. This code does not close the screen on either branch.
                if (it.resultData) {
                    AppNavigator.openLogin(context2)
                    ToastUtils.showResource(com.base.app.core.R.string.PasswordUpdateSuccessful)
                } else {
                    ToastUtils.showResource(com.base.app.core.R.string.FailedToResetPassword)
                }
            }
            // Transport or server errors show the throwable's message as-is.
            onFailed { it: HSThrowable, _ ->
                hideLoading()
                ToastUtils.showText(it.message)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        GlideImageLoader.getInstance().withContext(context2).loadUrl(binding.ivLogo, "https://ftpfiles.example/app_logo/applogo.png")
        // The eye panels are reset before the watchers are attached, so every field starts masked
        // and its panel hidden.
        bindPasswordEye(binding.etNewPwd, binding.llEyeNewPwd, binding.cbEyeNewPwd)
        bindPasswordEye(binding.etNewPwdAgain, binding.llEyeNewPwdAgain, binding.cbEyeNewPwdAgain)
        bindPasswordWatcher(binding.etNewPwd, binding.llEyeNewPwd)
        bindPasswordWatcher(binding.etNewPwdAgain, binding.llEyeNewPwdAgain)
    }

    // 绑定密码眼睛开关
    fun bindPasswordEye(et: MyEditView, panel: LinearLayout, check: CheckBox) {
        panel.visibility = View.GONE
        check.isChecked = false
        et.setDisplayPwd(false)
        // The whole panel is the tap target; the CheckBox only mirrors the state.
        panel.setOnClickListener { togglePasswordVisible(check, et) }
    }

    // 切换密码可见状态
    private fun togglePasswordVisible(check: CheckBox, et: MyEditView) {
        // The checkbox holds the visibility state, and the field is set to match it after each
        // flip.
        check.isChecked = !check.isChecked
        et.setDisplayPwd(check.isChecked)
    }

    // 文本变化后更新确认按钮状态
    fun bindPasswordWatcher(et: MyEditView, panel: LinearLayout) {
        et.setTextListener {
            // Clearing a field hides its eye panel again, but the field keeps its current masked
            // or shown state.
            panel.visibility = if (StringUtils.isNotEmpty(it)) View.VISIBLE else View.GONE
            updateConfirmButton()
        }
    }

    // 更新确认按钮可用状态
    private fun updateConfirmButton() {
        // Whitespace-only input counts as empty. This only gates the button; the real rules are
        // checked on click.
        val newPassword = binding.etNewPwd.text.toString().trim()
        val confirmPassword = binding.etNewPwdAgain.text.toString().trim()
        binding.tvConfirm.isEnabled = StringUtils.isNotEmpty(newPassword) && StringUtils.isNotEmpty(confirmPassword)
    }
}
