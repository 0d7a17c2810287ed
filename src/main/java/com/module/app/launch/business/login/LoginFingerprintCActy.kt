/*
 * Quick-login screen that signs in with a stored user name and password once a fingerprint check
 * succeeds. It tries authentication at once when it opens. Every missing precondition, exception,
 * back press or failed request sends the user to the password login screen. A successful login
 * saves the token and push tag info, then passwordStatus picks between going to the main screen
 * and one of two dialogs that can lead to password modification. Authentication is stopped in
 * onPause.
 */
package com.module.app.launch.business.login

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.model.entity.login.PwdInfoBean
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.fingerprint.FingerprintAndrM
import com.base.app.core.widget.fingerprint.FingerprintManage
import com.base.app.core.widget.fingerprint.FingerprintUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CryptoUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.R
import com.module.app.launch.databinding.ActyLoginFingerprintBinding
import app.dialog.AlertDialog2
import app.dialog.AlertWarnDialog
import app.log.LogTracker
import app.navigation.AppNavigator
import app.navigation.ModuleNavigator
import app.util.StringUtils

/**
 * Route path under which the navigation framework can open this screen.
 */
@Route(path = "/launcher/login/LoginFingerprint")
class LoginFingerprintCActy : BaseActy<ActyLoginFingerprintBinding>(R.layout.acty_login_fingerprint), View.OnClickListener {

    override fun createBinding() = ActyLoginFingerprintBinding.inflate(layoutInflater)

    /**
     * Kept so onPause can stop a running authentication. It stays null if authenticate was never
     * reached.
     */
    var fingerprint: FingerprintAndrM? = null

    override fun initData() {
        // If no gender was ever stored, the default of true shows the male icon.
        binding.personIcon.setImageResource(
            if (SettingsStore.get("Gender", true)) com.base.app.core.R.mipmap.head_male else com.base.app.core.R.mipmap.head_female
        )
        binding.nameText.text = SettingsStore.get("LoginName", "")
        tryFingerprintLogin()
    }

    override fun initEvent() {
        super.initEvent()
        binding.loginIcon.setOnClickListener(this)
        binding.switchLoginText.setOnClickListener(this)
        binding.switchAccountText.setOnClickListener(this)
    }

    // 指纹识别
    fun tryFingerprintLogin() {
        try {
            val loginName = SettingsStore.get("LoginName", "")
            val loginPassword = SettingsStore.get("LoginPwd", "")
            // Name, password and device capability are all required. If any is missing, the code
            // goes straight to password login without prompting.
            if (StringUtils.isNotEmpty(loginName) && StringUtils.isNotEmpty(loginPassword) && FingerprintUtils.canAuthenticate(context2)) {
                fingerprint = FingerprintManage.authenticate(
                    context2,
                    { login(loginName, loginPassword) },
                    getString(com.base.app.core.R.string.TouchIDLogin)
                )
            } else {
                switchToPasswordLogin()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On any exception, 1 is stored under "Fingerprint" before falling back to password
            // login.
            SettingsStore.put("Fingerprint", 1)
            switchToPasswordLogin()
        }
    }

    // 切换登录方式
    fun switchToPasswordLogin() {
        AppNavigator.openLogin(context2)
    }

    /**
     * Back always opens the password login screen. The false return goes to the base class's back
     * handling.
     */
    override fun isFinishOnBackPressed(): Boolean {
        switchToPasswordLogin()
        return false
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Tapping the icon starts a fresh authentication attempt and replaces the stored
            // instance.
            R.id.iv_login -> tryFingerprintLogin()
            R.id.tv_switch_login -> switchToPasswordLogin()
            R.id.tv_switch_account -> {
                // Clearing the stored name means the next fingerprint attempt fails the non-empty
                // check and goes directly to password login.
                SettingsStore.put("LoginName", "")
                switchToPasswordLogin()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (fingerprint != null && FingerprintUtils.isAboveAndrM()) {
            fingerprint?.stopAuthentication()
        }
    }

    // 调用登录接口
    fun login(loginName: String, loginPwd: String) {
        showLoading()
        retrofit {
            api {
                // The stored password is hashed here with SHA-1 hex, and "Biological" marks the
                // request as a fingerprint login.
                val body = linkedMapOf<String, Any>(
                    "UserName" to loginName,
                    "Password" to CryptoUtils.sha1Hex(loginPwd),
                    "Biological" to true
                )
                NetHelper.getInstance().apiCore().loginCheck(TravelUtils.toJsonRequestBody(JsonUtil.toJson3(body)))
            }
            // 请求成功
            onSuccess { it: BaseResp<LoginResult> ->
                hideLoading()
                val result: LoginResult = it.resultData
                // The token and push tag info are saved before the status is handled, so both
                // dialog paths continue with the session already stored.
                TravelUtils.saveToken(result.responseData)
                LogTracker.reset()
                SettingsStore.put("JPushTagInfo", result.jPushInfo)
                handleLoginResult(it.resultData)
            }
            // 请求失败
            onFailed { it: HSThrowable, _: Boolean ->
                hideLoading()
                // A failed request clears login state through logoutCleanup before falling back,
                // so a half-finished session is not left behind.
                TravelUtils.logoutCleanup(context2)
                switchToPasswordLogin()
            }
        }
    }

    /**
     * Opens the main screen and finishes this one, so back does not return here.
     */
    private fun navigateToLogin() {
        AppNavigator.openMain(context2)
        finish()
    }

    // 处理登录结果
    private fun handleLoginResult(loginResult: LoginResult) {
        val passwordStatus = loginResult.passwordStatus
        when (passwordStatus) {
            1 -> {
                // Status 1: the right button continues to the main screen, and the left opens
                // password modification with status 1.
                AlertDialog2(context2, loginResult.message)
                    .setRightListener { onDialogCancel() }
                    .setLeftListener { savePwdInfoDismiss(passwordStatus) }
                    .setRightText(com.base.app.core.R.string.Modify)
                    .build()
            }

            2 -> {
                // Status 2 offers only the confirm action, which opens password modification. No
                // button in this dialog leads to the main screen.
                AlertWarnDialog(context2, loginResult.message)
                    .setConfirmAction { savePwdInfoConfirm(passwordStatus) }
                    .setConfirmText(com.base.app.core.R.string.Modify)
                    .build()
            }

            else -> navigateToLogin()
        }
    }

    private fun onDialogCancel() {
        navigateToLogin()
    }

    private fun savePwdInfoDismiss(status: Int) {
        // The status is wrapped in PwdInfoBean and passed to the modify screen as JSON.
        val pwdInfoBean = PwdInfoBean(status)
        ModuleNavigator.openModifyPassword(JsonUtil.toJson3(pwdInfoBean))
    }

    // 处理密码信息确认
    private fun savePwdInfoConfirm(status: Int) {
        val pwdInfoBean = PwdInfoBean(status)
        ModuleNavigator.openModifyPassword(JsonUtil.toJson3(pwdInfoBean))
    }
}
