/*
 * Runs the login screen, which offers account and password, mobile or email sign-in, plus WeChat
 * and QQ authorization, and drives a LoginPresenter whose results come back through the
 * LoginContract.View callbacks. Compose state fields hold the form; BuildComposeUI reads them, and
 * the screen's lambdas write them back. Every sign-in action passes through showPrivacyDialog
 * first, so nothing reaches the presenter until the privacy box is checked or the dialog's agree
 * button is pressed. Mobile and email requests return in sendVerificationCodeSuccess and continue
 * on VerificationCodeActy. Password login returns in loginSuccess, which either opens the main
 * screen or routes to password modification.
 */
package com.module.app.launch.business.login

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.alert.AlertBottomBtnConfig
import app.alert.HsAlertBottomComposeDialog
import app.alert.AlertContentConfig
import app.callback2.Callback2
import app.dialog.AlertDialog2
import app.dialog.AlertWarnDialog
import app.navigation.AppNavigator
import app.navigation.ModuleNavigator
import app.theme.ComposeColors
import app.validation.RegexValidator
import com.module.app.launch.mvp.contract.LoginContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.login.CodeInfoEntity
import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.model.entity.login.PwdInfoBean
import com.base.app.core.model.entity.login.VerificationCodeResult
import com.base.hs.net.ApiHost
import com.custom.compose.basic.HighlightConfig
import com.custom.util.AppGlobals
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.LocaleUtil
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.business.login.view.LoginScreen
import com.module.app.launch.mvp.presenter.LoginPresenter
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import auth.LoginAuthHandler
import me.jessyan.autosize.internal.CancelAdapt

/**
 * Hosts the login form and receives the presenter's results, the QQ callbacks from UMShareAPI and
 * the WeChat results forwarded by LoginAuthHandler.
 */
@Route(path = "/launcher/login/LoginHsActy")
class LoginHsActy : BaseMvpComposeActy<LoginPresenter>(), LoginContract.View, UMAuthListener, CancelAdapt {
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private var lastBackPressTime = 0L
    /**
     * Kept from onSetup so that initData can restore the form. initData only sees a restored
     * bundle if onSetup has run before it.
     */
    private var savedBundle: Bundle? = null
    /**
     * Passed to the verification screen as the mobile code. Nothing in this class reassigns it.
     */
    private var areaCode = "+86"
    /**
     * Starts at 1, so a fresh screen opens in mobile mode. 0 is account and password, and 2 is
     * email.
     */
    private val loginType = mutableIntStateOf(1)
    private val loginName = mutableStateOf("")
    private val password = mutableStateOf("")
    private val mobile = mutableStateOf("")
    private val email = mutableStateOf("")
    private val passwordVisible = mutableStateOf(false)
    private val privacyChecked = mutableStateOf(false)
    /**
     * Holds 0 only until initData runs. After that it holds a concrete language type: either the
     * stored preference or the one derived from the locale.
     */
    private val languageType = mutableIntStateOf(0)
    private val languageName = mutableStateOf("")

    override fun isImmersive(): Boolean = true

    /**
     * Implements press-back-twice-to-exit. For example, presses at 10000 ms and 11500 ms are 1500
     * ms apart, which is no more than 2000, so the app exits. A press at 13000 ms after one at
     * 10000 ms only shows the toast again. Returning false in both branches leaves finishing to
     * this method.
     */
    override fun shouldFinishOnBack(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastBackPressTime > 2000) {
            ToastUtils.showResource(R.string.PleasePressBackOnceToExit)
            lastBackPressTime = now
        } else {
            ActivityStack.getInstance().exitApp(activityContext)
            finish()
        }
        return false
    }

    override fun onSetup(savedInstanceState: Bundle?) {
        super.onSetup(savedInstanceState)
        savedBundle = savedInstanceState
    }

    /**
     * Restored instance state takes priority over the saved LoginName setting. The password is
     * never restored because onSaveInstanceState does not write it.
     */
    override fun initData() {
        val savedInstanceState = savedBundle
        if (savedInstanceState != null) {
            loginType.intValue = savedInstanceState.getInt("loginType", 1)
            loginName.value = savedInstanceState.getString("loginName", "") ?: ""
            mobile.value = savedInstanceState.getString("loginMobile", "") ?: ""
            email.value = savedInstanceState.getString("loginEmail", "") ?: ""
            privacyChecked.value = savedInstanceState.getBoolean("isPrivacyChecked", false)
        } else {
            loginName.value = SettingsStore.get("LoginName", "") ?: ""
        }
        val appLanguage = AppPreferences.getLanguage()
        // A stored language of 0 means no choice has been made, so the type is taken from the
        // current locale.
        languageType.intValue = if (appLanguage == 0) LocaleUtil.getLanguageCodeFromLocale() else appLanguage
        languageName.value = getLanguageNameForType(languageType.intValue)
    }

    /**
     * Results from LoginAuthHandler go straight to the presenter's third-party login with the type
     * and value it supplies.
     */
    override fun initEvent() {
        super.initEvent()
        LoginAuthHandler.setOnAuthListener { authType, value ->
            LogUtils.logInfo("$authType=授权=$value")
            presenter.authThirdPartyLogin(authType, value)
        }
    }

    override fun createPresenter(): LoginPresenter = LoginPresenter()

    /**
     * Opens the main screen and closes the login screen so that back does not return to it.
     */
    private fun finishAfterLogin() {
        AppNavigator.openMain(activityContext)
        finish()
    }

    @Composable
    override fun BuildComposeUI() {
        // Login types: 0 = account and password, 1 = mobile, 2 = email
        val loginButtonEnabled = when (loginType.intValue) {
            // In mobile and email modes the button only needs non-blank input. Format checks
            // happen later, in onLoginClick.
            1 -> StringUtils.hasText(mobile.value.trim())
            2 -> StringUtils.hasText(email.value.trim())
            else -> StringUtils.hasText(loginName.value.trim()) && StringUtils.hasText(password.value.trim())
        }
        val versionText = StringUtils.joinNonBlank(UiUtils.getStringOrEmpty(R.string.VersionNumber), " V", AppGlobals.versionName)
        LoginScreen(
            loginType = loginType.intValue,
            loginName = loginName.value,
            loginPwd = password.value,
            loginMobile = mobile.value,
            loginEmail = email.value,
            isPasswordVisible = passwordVisible.value,
            isPrivacyAgreed = privacyChecked.value,
            appVersion = versionText,
            loginButtonEnabled = loginButtonEnabled,
            onLoginNameChange = { loginName.value = it },
            onLoginPwdChange = { password.value = it },
            onLoginMobileChange = { mobile.value = it },
            onLoginEmailChange = { email.value = it },
            onPasswordToggle = { passwordVisible.value = !passwordVisible.value },
            onPrivacyAreaClick = { privacyChecked.value = !privacyChecked.value },
            onLoginClick = { onLoginClick() },
            onForgetPasswordClick = { openForgetPassword() },
            onSwitchLoginLeft = { loginType.intValue = if (loginType.intValue == 1) 2 else 1 },
            onSwitchLoginRight = { loginType.intValue = if (loginType.intValue == 0) 2 else 0 },
            onWechatLoginClick = { onWechatClick() },
            onQqLoginClick = { onQqClick() },
            onServiceAgreementClick = { openUserAgreementPage() },
            onPrivacyPolicyClick = { openPrivacyPolicyPage() },
            currentLanguage = languageName.value,
            selectedLanguageIndex = languageType.intValue,
            onLanguageSelect = { newType ->
                AppPreferences.setLanguage(newType)
                LocaleUtil.applyLocale(AppGlobals.getAppContext())
                window.decorView.post { recreate() }
            }
        )
    }

    /**
     * Checks the fields of the current mode in order and stops at the first failure with a toast.
     * A loginType outside 0 to 2 does nothing.
     */
    private fun onLoginClick() {
        // Login types: 0 = account and password, 1 = mobile, 2 = email
        when (loginType.intValue) {
            0 -> {
                val account = loginName.value.trim()
                val pwd = password.value.trim()
                // Account mode checks only that the fields are not blank. Mobile and email also
                // check the format with RegexValidator.
                if (StringUtils.isBlankOrNull(account)) {
                    ToastUtils.showText(UiUtils.formatWithResId(R.string.PleaseEnter_x, R.string.UserName))
                    return
                }
                if (StringUtils.isBlankOrNull(pwd)) {
                    ToastUtils.showResource(R.string.PleaseEnterThePassword)
                    return
                }
                hideSoftKeyboard()
                // The privacy gate comes after validation, so the agreement dialog never appears
                // for a form that would be rejected.
                showPrivacyDialog { loginWithPassword(account, pwd) }
            }

            1 -> {
                val phone = mobile.value.trim()
                if (StringUtils.isBlankOrNull(phone)) {
                    ToastUtils.showResource(R.string.EnterPhoneNumber)
                    return
                }
                if (!RegexValidator.isValidPhoneNumber(phone)) {
                    ToastUtils.showResource(R.string.PleaseEnterCorrectMobile)
                    return
                }
                hideSoftKeyboard()
                // Mobile and email do not log in here. They request a code, and the result arrives
                // in sendVerificationCodeSuccess.
                showPrivacyDialog { loginWithPhone(phone) }
            }

            2 -> {
                val emailText = email.value.trim()
                if (StringUtils.isBlankOrNull(emailText)) {
                    ToastUtils.showText(UiUtils.formatWithResId(R.string.PleaseEnter_x, R.string.Email))
                    return
                }
                if (!RegexValidator.isValidEmail(emailText)) {
                    ToastUtils.showResource(R.string.PleaseEnterCorrectEmail)
                    return
                }
                hideSoftKeyboard()
                showPrivacyDialog { loginWithEmail(emailText) }
            }
        }
    }

    private fun loginWithPassword(account: String, password: String) {
        presenter.loginAccountPassword(account, password)
    }

    private fun loginWithPhone(phone: String) {
        presenter.sendSmsCode(phone)
    }

    private fun loginWithEmail(emailText: String) {
        presenter.sendEmailCode(emailText)
    }

    private fun openForgetPassword() {
        // Opens the reset flow with forgetType 0 and prefills the current login name.
        val bundle = Intent(activityContext, ForgetStepOneActy::class.java)
        bundle.putExtra("forgetType", 0)
        bundle.putExtra("LoginName", loginName.value)
        startActivity(bundle)
    }

    private fun onWechatClick() {
        showPrivacyDialog { startWechatAuth() }
    }

    /**
     * Stops with a toast if WeChat is not installed. The authorization result does not come back
     * here; it arrives through the LoginAuthHandler listener set in initEvent.
     */
    private fun startWechatAuth() {
        val wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        if (!wxapi.isWXAppInstalled) {
            ToastUtils.showResource(R.string.PleaseInstallWechat)
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "demoapp"
        wxapi.sendReq(req)
    }

    private fun onQqClick() {
        showPrivacyDialog { startQqAuth() }
    }

    /**
     * Passes this activity as the UMAuthListener, so the result lands in onComplete.
     */
    private fun startQqAuth() {
        UMShareAPI.get(this).getPlatformInfo(
            activityContext,
            SHARE_MEDIA.QQ,
            this
        )
    }

    private fun openUserAgreementPage() {
        AppNavigator.openWebUrl(ApiHost.buildFWXYURL())
    }

    private fun openPrivacyPolicyPage() {
        AppNavigator.openWebUrl(ApiHost.buildYSZCURL())
    }

    /**
     * If the privacy box is already checked, the callback runs immediately. Otherwise a dialog
     * with highlighted links to the agreement and the policy is shown, and the callback runs only
     * when the user presses agree.
     */
    private fun showPrivacyDialog(callback: Callback2) {
        if (privacyChecked.value) {
            callback.callback()
            return
        }
        val agreementText = UiUtils.getStringOrEmpty(R.string.MelvelinFWXY)
        val privacyPolicyText = UiUtils.getStringOrEmpty(R.string.MelvelinYSZC)
        val privacyInfoText = UiUtils.getStringOrEmpty(R.string.MelvelinPrivacyInfo)
        val tipAg = HighlightConfig(agreementText, ComposeColors.blueSteel) { openUserAgreementDialog() }
        val tipPrivacy = HighlightConfig(privacyPolicyText, ComposeColors.blueSteel) { openPrivacyPolicyDialog() }
        val content = AlertContentConfig(
            title = UiUtils.getStringOrEmpty(R.string.MelvelinLoginPrivacyTitle),
            highlightConfigs = listOf(tipAg, tipPrivacy),
            builderContent = privacyInfoText
        )
        val pos = UiUtils.getStringOrEmpty(R.string.AgreeAndContinue)
        val neg = UiUtils.getStringOrEmpty(R.string.Disagree)
        val buttonConfig = AlertBottomBtnConfig(leftBtnText = neg, rightBtnText = pos)

        HsAlertBottomComposeDialog(
            activity = activityContext, content = content, buttonConfig, rightAction = {
                agreePrivacy(callback) // 🔥 同意
            }, leftAction = {
                disagreePrivacy()        // ❌ 不同意
            }
        ).show()
    }

    private fun openUserAgreementDialog() {
        AppNavigator.openWebUrl(ApiHost.buildFWXYURL())
    }

    private fun openPrivacyPolicyDialog() {
        AppNavigator.openWebUrl(ApiHost.buildYSZCURL())
    }

    /**
     * Checking the box here means later actions in this session skip the dialog, and
     * onSaveInstanceState keeps the choice.
     */
    private fun agreePrivacy(callback: Callback2) {
        privacyChecked.value = true
        callback.callback()
    }

    /**
     * Disagreeing clears the box and drops the pending action.
     */
    private fun disagreePrivacy() {
        privacyChecked.value = false
    }

    /**
     * Type 4 and any unlisted type fall back to the same name as type 1.
     */
    private fun getLanguageNameForType(type: Int): String {
        return when (type) {
            1 -> UiUtils.getStringOrEmpty(R.string.LanguageZHCH)
            2 -> UiUtils.getStringOrEmpty(R.string.LanguageENUS)
            3 -> UiUtils.getStringOrEmpty(R.string.LanguageZHTW)
            5 -> UiUtils.getStringOrEmpty(R.string.LanguageJAPAN)
            else -> UiUtils.getStringOrEmpty(R.string.LanguageZHCH)
        }
    }

    /**
     * A non-null result with no account opens registration instead. A result that was sent, or one
     * with a positive interval, goes to the code screen. For example, isSend false with
     * intervalSeconds 45 still opens it, carrying an interval of 45. Everything else, including a
     * null result, shows a warning built from the result's tips and title.
     */
    override fun sendVerificationCodeSuccess(loginType: Int, param: String, r: VerificationCodeResult?) {
        val sendInterval = r?.intervalSeconds ?: 0
        if (r != null && !r.isHaveAccount) {
            startActivity(Intent(activityContext, RegisterActy::class.java))
            return
        }
        if ((r != null && r.isSend) || sendInterval > 0) {
            // loginType 1 maps to code type 1, and every other type, which is email here, maps to
            // 2.
            val codeType = if (loginType == 1) 1 else 2
            val codeInfo = CodeInfoEntity(codeType)
            codeInfo.identity = param
            codeInfo.mobileCode = areaCode
            codeInfo.intervalSeconds = sendInterval
            loginCheck(codeInfo)
            return
        }
        val title = r?.tips ?: ""
        AlertWarnDialog(activityContext, title).setShowIcon(true).setTitleText(r?.title ?: "").setConfirmText(R.string.IGotIt).build()
    }

    /**
     * Status 1 lets the user choose between changing the password and continuing. Status 2 only
     * offers Modify, so no path from it reaches the main screen. Any other status, including null,
     * opens the main screen.
     */
    override fun loginSuccess(r: LoginResult?) {
        val passwordStatus = r?.passwordStatus
        when (passwordStatus) {
            1 -> {
                // Status 1 lets the user skip: the left button finishes login and the right button,
                // Modify, opens password change (AlertDialog2's right button runs its left listener).
                AlertDialog2(activityContext, r!!.message).setLeftListener { postModifyPasswordEvent(passwordStatus) }.setRightListener { finishAfterLoginAction() }.setRightText(R.string.Modify).build()
            }

            2 -> {
                AlertWarnDialog(activityContext, r!!.message).setConfirmAction { postModifyPasswordDialogEvent(passwordStatus) }.setConfirmText(R.string.Modify).build()
            }

            else -> {
                finishAfterLogin()
            }
        }
    }

    private fun finishAfterLoginAction() {
        finishAfterLogin()
    }

    /**
     * Both this method and postModifyPasswordDialogEvent wrap the status in a PwdInfoBean and open
     * modification in the same way.
     */
    private fun postModifyPasswordEvent(pwdStatus: Int?) {
        modifyPassword(PwdInfoBean(pwdStatus))
    }

    private fun postModifyPasswordDialogEvent(pwdStatus: Int?) {
        modifyPassword(PwdInfoBean(pwdStatus))
    }

    override fun forceModifyPwd(message: String?, pwdInfo: PwdInfoBean) {
        AlertWarnDialog(activityContext, message).setConfirmAction { modifyPassword(pwdInfo) }.setConfirmText(R.string.Modify).build()
    }

    /**
     * Opens LoginRelationActy with the third-party type and id, and leaves this screen open.
     */
    override fun authThirdPartyLoginBind(thirdPartyType: Int, thirdPartyId: String) {
        val bundle = Intent(activityContext, LoginRelationActy::class.java)
        bundle.putExtra("thirdPartyType", thirdPartyType)
        bundle.putExtra("thirdPartyId", thirdPartyId)
        startActivity(bundle)
    }

    /**
     * The code details travel as a JSON string under "codeInfo".
     */
    override fun loginCheck(codeInfo: CodeInfoEntity) {
        val bundle = Intent(activityContext, VerificationCodeActy::class.java)
        bundle.putExtra("codeInfo", JsonUtil.toJson3(codeInfo))
        startActivity(bundle)
    }

    private fun modifyPassword(pwdInfo: PwdInfoBean) {
        ModuleNavigator.openModifyPassword(JsonUtil.toJson3(pwdInfo))
    }

    override fun onStart(share_media: SHARE_MEDIA) {}

    /**
     * Only QQ results are handled, under type 3. The "uid" entry can be absent, in which case null
     * is passed on.
     */
    override fun onComplete(share_media: SHARE_MEDIA, action: Int, data: MutableMap<String, String>) {
        if (share_media == SHARE_MEDIA.QQ) {
            val openId = data["uid"]
            presenter.authThirdPartyLogin(3, openId)
        }
    }

    override fun onError(share_media: SHARE_MEDIA, action: Int, t: Throwable) {

    }

    override fun onCancel(share_media: SHARE_MEDIA, i: Int) {

    }

    /**
     * The keys written here must match the ones initData reads. The password, its visibility and
     * the language are not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("loginType", loginType.intValue)
        outState.putString("loginName", loginName.value)
        outState.putString("loginMobile", mobile.value)
        outState.putString("loginEmail", email.value)
        outState.putBoolean("isPrivacyChecked", privacyChecked.value)
    }
}
