/*
 * Links a third-party account to an existing account by signing in with a user name and password
 * first. A password login request runs, and its result is saved as login info. Then a bind request
 * sends the third-party id and type read from the intent. Whether the bind succeeds or fails, the
 * main screen opens and this activity finishes. A failed password login keeps the user on the
 * page. Text listeners on both fields keep the clear icon, the password-eye toggle and the login
 * button's enabled state in step with the input.
 */
package com.module.app.launch.business.login

import android.graphics.PixelFormat
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.image.GlideImageLoader
import app.navigation.AppNavigator
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as BaseR
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.login.LoginInfoBean
import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.retrofit
import com.custom.extensions.setThrottledClickListener
import com.custom.util.ToastUtils
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CryptoUtils
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.R
import com.module.app.launch.databinding.ActyLoginRelationBinding
import okhttp3.RequestBody

/**
 * 账号关联页
 */
@StabilityInferred(parameters = 0)
class LoginRelationActy : BaseActy<ActyLoginRelationBinding>(R.layout.acty_login_relation) {

    /**
     * Mirrors the eye checkbox after each toggle and decides whether the password field shows
     * plain text.
     */
    private var pwdVisible = false
    /**
     * Filled in initData from the intent; sent unchanged as the bind request's type and code.
     */
    private var thirdPartyType = 0
    private var thirdPartyId = ""

    override fun createBinding(): ActyLoginRelationBinding {
        return ActyLoginRelationBinding.inflate(layoutInflater)
    }

    override fun isStatusBarEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFormat(PixelFormat.TRANSLUCENT)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // 提取intent参数
        val intent = intent
        // Falls back to -1 when the intent has no type extra, and that -1 is then sent in the bind
        // request.
        thirdPartyType = IntentExtras.getInt(intent, "thirdPartyType", -1)
        thirdPartyId = IntentExtras.getString(intent, "thirdPartyId")

        // 设置登录用户名
        binding.loginNameEdit.setText(SettingsStore.get("LoginName", ""))
        // 设置登录监听
        binding.loginText.setThrottledClickListener { onLoginClick(it) }

    }

    override fun initEvent() {
        super.initEvent()
        GlideImageLoader.getInstance().withContext(context).loadUrl(binding.logoImage, "https://files.example/brand_logo/brandlogo.png")
        //用户名清空按钮
        bindClearButton(binding.loginNameEdit, binding.loginNameDeleteIcon)
        //密码显隐
        initPwdToggle()
        //密码输入监听
        binding.loginPwdEdit.setTextListener { onPasswordChanged(it) }
    }


    private fun onLoginClick(view: View?) {
        val userName = ResourceHelper.getTrimmedText(binding.loginNameEdit)
        val userPwd = ResourceHelper.getTrimmedText(binding.loginPwdEdit)
        // Each failed check shows a toast and returns early, so no request is sent unless both
        // trimmed fields have text.
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.showText(ResourceHelper.formatResWithRes(
                BaseR.string.PleaseEnter_x,
                BaseR.string.UserName
            ))
            return
        }
        if (StringUtils.isEmpty(userPwd)) {
            ToastUtils.showResource(BaseR.string.PleaseEnterThePassword)
            return
        }
        hideKeyboard()
        //常规登录
        loginWithPassword(userName!!, userPwd!!)
    }

    /**
     * 执行账号密码登录请求
     */
    private fun loginWithPassword(userName: String, userPwd: String) {
        // On success the spinner is not hidden here; authThirdPartyLogin shows it again and hides
        // it when the bind ends.
        showLoading()
        retrofit {
            api {
                val jsonObj: MutableMap<String, Any?> = mutableMapOf()
                jsonObj["UserName"] = userName
                // Only the SHA-1 hex digest of the password goes into the request body.
                jsonObj["Password"] = CryptoUtils.sha1Hex(userPwd)
                jsonObj["Biological"] = true
                val jsonBody: RequestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(jsonObj))
                NetHelper.instance.apiCore().loginCheck(jsonBody)
            }

            onSuccess {
                //存入登录返回结果（公共信息）
                val loginResuls: LoginResult =
                    it.resultData as LoginResult
                val loginInfo =
                    LoginInfoBean(loginResuls)
                loginInfo.loginName = userName
                // The stored info keeps the plain password next to the name, not the hash that was
                // sent.
                loginInfo.loginPwd = userPwd
                // The login is saved with type 1 before the bind starts, and a later bind failure
                // does not undo it.
                TravelUtils.saveLoginInfo(1, loginInfo)
                //再调用第三方账号绑定
                authThirdPartyLogin()
            }

            // A failed login only hides the spinner and shows the error, so the user can try again
            // and no bind is attempted.
            onFailed { e: HSThrowable, isTokenExpired: Boolean ->
                hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    private fun onPwdToggleClick(v: View?) {
        // Flips the box from the stored flag, then reads the box back, so the flag and the box
        // cannot drift apart.
        binding.passwordEyeCheckBox.setChecked(!pwdVisible)
        pwdVisible = binding.passwordEyeCheckBox.isChecked
        binding.loginPwdEdit.setDisplayPwd(pwdVisible)
    }

    /**
     * 更新登录按钮的状态
     */
    fun updateLoginButton() {
        // Enabled only when both trimmed fields are non-empty. For example, name "bob" with
        // password "  " leaves it disabled.
        binding.loginText.isEnabled = StringUtils.isNotEmpty(binding.loginNameEdit.getText().toString().trim()) &&
                StringUtils.isNotEmpty(binding.loginPwdEdit.getText().toString().trim())
    }

    /** 初始化密码显隐 */
    fun initPwdToggle() {
        // Hidden at start and shown by onPasswordChanged once the password has text.
        binding.passwordEyeLayout.setVisibility(View.GONE)
        binding.passwordEyeCheckBox.setChecked(pwdVisible)
        binding.passwordEyeLayout.setOnClickListener { onPwdToggleClick(it) }
    }

    private fun onPasswordChanged(s: String?) {
        binding.passwordEyeLayout.setVisibility(if (StringUtils.isNotEmpty(s)) View.VISIBLE else View.GONE)
        updateLoginButton()
    }

    /** 初始化清空按钮 */
    private fun bindClearButton(et: MyEditView, viewDelete: View) {
        viewDelete.visibility =
            if (StringUtils.isNotEmpty(et.text.toString())) View.VISIBLE else View.GONE
        //编辑事件
        et.setTextListener { str: String -> this.updateClearVisibility(viewDelete, str) }
        //置空事件
        viewDelete.setOnClickListener { clearText(et, it) }
    }

    private fun updateClearVisibility(viewDelete: View, s: String?) {
        viewDelete.setVisibility(
            if (StringUtils.isNotEmpty(s)) View.VISIBLE else View.GONE
        )
        // This listener sits on the name field, so name edits also re-check the login button.
        updateLoginButton()
    }

    private fun clearText(et: MyEditView, v: View?) {
        et.setText("")
    }

    /**
     * 第三方账号绑定
     */
    private fun authThirdPartyLogin() {
        // Shown again here because this step is chained straight after the password login.
        showLoading()
        retrofit {
            api {
                val jsonObj: MutableMap<String, Any?> = mutableMapOf()
                jsonObj["ThirdPartyCode"] = thirdPartyId
                jsonObj["ThirdPartType"] = thirdPartyType
                val jsonBody: RequestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(jsonObj))
                NetHelper.instance.apiAuth().authThirdPartyLoginBind(jsonBody)
            }

            onSuccess {
                hideLoading()
                showResultAndFinish()
            }

            onFailed { e: HSThrowable, isTokenExpired: Boolean ->
                hideLoading()
                ToastUtils.showText(e.message)
                // Even a failed bind continues to the main screen after the error toast, because
                // the account login itself is already saved.
                showResultAndFinish()
            }

        }
    }

    /**
     * 打开主页并关闭当前页
     */
    private fun showResultAndFinish() {
        //打开主应用主页
        AppNavigator.openMain(context)
        //关闭当前页
        finish()
    }
}
