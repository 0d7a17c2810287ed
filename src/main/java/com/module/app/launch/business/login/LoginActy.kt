/*
 * Drives a login screen with three modes (account plus password, SMS code and email code) and
 * third-party sign-in through WeChat, QQ and DingTalk. setLoginType shows one input block,
 * relabels the two mode links and the main button, and initLoginStatus enables that button only
 * when the visible fields hold text. A main-button click validates input, then goes through
 * agreePrivacy, which runs the presenter call at once or only after a consent dialog is confirmed.
 * Presenter results come back through the LoginContract.View callbacks, which open the code,
 * register, binding or password screens, or go to the main page. The loginType field is shared
 * state read by the button handler, the mode links and initLoginStatus.
 */
package com.module.app.launch.business.login

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory
import app.navigation.ModuleNavigator
import com.base.app.core.model.entity.login.CodeInfoEntity
import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.model.entity.login.PwdInfoBean
import com.base.app.core.model.entity.login.VerificationCodeResult
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.arouter.ARouterCenter as HsRouterCenter
import com.base.hs.net.ApiHost
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.util.XUtils
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.extensions.clicks
import com.lib.app.core.listener.IAlertClickListener
import com.lib.app.core.listener.IMyCallback
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.tool.text.TextUtil
import com.lib.app.core.widget.HsAlertBottomDialog
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertWarnDialog
import com.soldelio.melvelinLive.third.ThirdPartyHandle
import com.module.app.launch.R
import com.module.app.launch.databinding.ActyLoginBinding
import com.module.app.launch.mvp.contract.LoginContract
import com.module.app.launch.mvp.presenter.LoginPresenter
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 登录页面
 */
class LoginActy : BaseMvpActy<ActyLoginBinding, LoginPresenter>(R.layout.acty_login), LoginContract.View, UMAuthListener, View.OnClickListener {
    /**
     * Whether the password field shows plain text; only the eye control in isPasswordShowListener
     * changes it.
     */
    private var isShowPassword: Boolean = false
    /**
     * Current mode: 0 account and password, 1 SMS code, 2 email code. setLoginType shows the
     * password layout for any other value, but the button handler in initData has no branch for
     * it.
     */
    private var loginType = 0
    /**
     * Never reassigned here, so the code screen always receives "+86".
     */
    private var mobileCode = "+86"
    override fun createBinding() = ActyLoginBinding.inflate(layoutInflater)

    override fun createPresenter() = LoginPresenter()
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
     * the first press always exceed the 2000 ms window.
     */
    private var exitTime: Long = 0

    //0：账号密码登录 1：验证码登录短信    2：验证码登录邮箱
    fun setLoginType(loginType: Int) {
        // Stored before the layout changes because initLoginStatus, called at the end, reads it.
        this.loginType = loginType
        // Each mode shows exactly one of the three input blocks. The left and right links name the
        // two other modes, matching where the initEvent handlers switch: in mode 1 the left link
        // goes to email and the right to password; in mode 2 left goes to SMS and right to
        // password; in mode 0 left goes to SMS and right to email.
        when (loginType) {
            1 -> {
                binding.llAccountPassword.visibility = View.GONE
                binding.llLoginMobile.visibility = View.VISIBLE
                binding.llLoginEmail.visibility = View.GONE
                binding.tvLoginSubTitle.text = ResUtils.getStr(com.base.app.core.R.string.LoginByVerificationCodeSMS)
                binding.tvLoginLeft.text = ResUtils.getStr(com.base.app.core.R.string.LoginByVerificationCodeEmail)
                binding.tvLoginRight.text = ResUtils.getStr(com.base.app.core.R.string.LoginByAccountPassword)
                // In both code modes the main button requests a code instead of logging in.
                binding.tvLogin.text = ResUtils.getStr(com.base.app.core.R.string.VerificationCodeGet)
            }
            2 -> {
                binding.llAccountPassword.visibility = View.GONE
                binding.llLoginMobile.visibility = View.GONE
                binding.llLoginEmail.visibility = View.VISIBLE
                binding.tvLoginSubTitle.text = ResUtils.getStr(com.base.app.core.R.string.LoginByVerificationCodeEmail)
                binding.tvLoginLeft.text = ResUtils.getStr(com.base.app.core.R.string.LoginByVerificationCodeSMS)
                binding.tvLoginRight.text = ResUtils.getStr(com.base.app.core.R.string.LoginByAccountPassword)
                binding.tvLogin.text = ResUtils.getStr(com.base.app.core.R.string.VerificationCodeGet)
            }
            else -> {
                binding.llAccountPassword.visibility = View.VISIBLE
                binding.llLoginMobile.visibility = View.GONE
                binding.llLoginEmail.visibility = View.GONE
                binding.tvLoginSubTitle.text = ResUtils.getStr(com.base.app.core.R.string.WelcomeToLogin)
                binding.tvLoginLeft.text = ResUtils.getStr(com.base.app.core.R.string.LoginByVerificationCodeSMS)
                binding.tvLoginRight.text = ResUtils.getStr(com.base.app.core.R.string.LoginByVerificationCodeEmail)
                binding.tvLogin.text = ResUtils.getStr(com.base.app.core.R.string.Login)
            }
        }
        // Rechecks the button because fields shown by this switch may still hold text from an
        // earlier visit.
        initLoginStatus()
    }

    /**
     * Code modes need one non-empty trimmed field, and password mode needs both name and password,
     * so whitespace-only input keeps the button disabled. Format checks happen later, in the click
     * handler.
     */
    fun initLoginStatus() {
        binding.tvLogin.isEnabled = when (loginType) {
            1 -> StrUtil.isNotEmpty(binding.etLoginMobile.text.toString().trim())
            2 -> StrUtil.isNotEmpty(binding.etLoginEmail.text.toString().trim())
            else -> {
                StrUtil.isNotEmpty(binding.etLoginName.text.toString().trim()) && StrUtil.isNotEmpty(binding.etLoginPwd.text.toString().trim())
            }
        }
    }

    /**
     * 输入框监听
     */
    private fun textChanges(et: MyEditView, viewDelete: View) {
        // Sets the clear icon for text already present, such as a saved login name, because the
        // listener only reacts to later edits.
        viewDelete.visibility = if (StrUtil.isNotEmpty(et.text.toString())) View.VISIBLE else View.GONE
        et.addTextChangedListener {
            // Each edit also rechecks the login button, so typing or clearing any of the three
            // fields updates its enabled state.
            viewDelete.visibility = if (StrUtil.isNotEmpty(it)) View.VISIBLE else View.GONE
            initLoginStatus()
        }

        viewDelete.setOnClickListener {
            // Clearing the text triggers the listener above, which hides this icon and rechecks
            // the button.
            et.setText("")
        }
    }


    override fun initEvent() {
        super.initEvent()
        binding.ivLoginWechat.setOnClickListener(this)
        binding.ivLoginQq.setOnClickListener(this)
        binding.ivLoginDingtalk.setOnClickListener(this)
        // The DingTalk icon is hidden here even though its click listener is registered above.
        binding.ivLoginDingtalk.visibility = View.GONE
        XGlide.getDefault().with(context)
                .show(binding.ivLogo, "https://files.vendor.example/brand_logo/brandlogo.png")

        // From SMS mode the left link goes to email. From email or password mode it goes to SMS.
        binding.tvLoginLeft.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (loginType == 1) {
                    setLoginType(2)
                } else {
                    setLoginType(1)
                }
            }
        }
        // From password mode the right link goes to email. From either code mode it returns to
        // password.
        binding.tvLoginRight.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (loginType == 0) {
                    setLoginType(2)
                } else {
                    setLoginType(0)
                }
            }
        }
        binding.tvForget.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {

                // The reset flow starts with type 0 and is prefilled with whatever login name is
                // currently typed.
                val forgetIntent = Intent(context, ForgetStepOneActy::class.java)
                forgetIntent.putExtra("forgetType", 0)
                forgetIntent.putExtra("LoginName", ResUtils.getText(binding.etLoginName))
                startActivity(forgetIntent)
            }
        }
        HsUtil.clearCache(context)
        // Must run before the password listener below. It hides the eye control, and that listener
        // shows it again only once the password has text.
        isPasswordShowListener()
        // The password gets its own listener instead of textChanges because its companion view is
        // the eye toggle, not a delete icon.
        binding.etLoginPwd.addTextChangedListener {
            binding.llPasswordEye.visibility = if (StrUtil.isNotEmpty(it)) View.VISIBLE else View.GONE
            initLoginStatus()
        }

        textChanges(binding.etLoginName, binding.ivLoginNameDelete)
        textChanges(binding.etLoginMobile, binding.ivLoginMobileDelete)
        textChanges(binding.etLoginEmail, binding.ivLoginEmailDelete)
        val html = ResUtils.getStr(com.base.app.core.R.string.MelvelinLoginPrivacyInfo)
        // builderTag turns two phrases into colored tappable spans. LinkMovementMethod makes the
        // spans receive taps, and the transparent highlight stops a colored box appearing on
        // press.
        val privacyInfo = builderTag(html, com.custom.widget.R.color.color_hs_500)
        binding.tvPrivacyInfo.text = privacyInfo
        binding.tvPrivacyInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacyInfo.highlightColor = Color.TRANSPARENT
        // A wider area around the checkbox toggles it, so the user need not hit the small box
        // itself.
        binding.vPrivacyInfo.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                binding.cbPrivacyInfoSelect.isChecked = !binding.cbPrivacyInfoSelect.isChecked
            }
        }
        // The DingTalk result code is forwarded as the presenter's first argument, whereas the QQ
        // path passes a fixed 3.
        ThirdPartyHandle.setDDCallback { resultCode, authCode ->
            MyLog.i("$resultCode=授权=$authCode")
            mPresenter.authThirdPartyLogin(resultCode, authCode)
        }
    }

    /**
     * Passes the text and each phrase to TextUtil.builder with the color and a click action. One
     * action opens the page from ApiHost.buildFWXYURL and the other the page from
     * ApiHost.buildYSZCURL.
     */
    private fun builderTag(html: String, color: Int): SpannableStringBuilder {
        val privacy = ResUtils.getStr(com.base.app.core.R.string.MelvelinFWXY)
        val user = ResUtils.getStr(com.base.app.core.R.string.MelvelinYSZC)
        val privacyInfo = SpannableStringBuilder(html)
        TextUtil.builder(privacyInfo, privacy, color) {
            HsRouterCenter.APP.toWebTitle(ApiHost.buildFWXYURL())
        }
        TextUtil.builder(privacyInfo, user, color) {
            HsRouterCenter.APP.toWebTitle(ApiHost.buildYSZCURL())
        }
        return privacyInfo
    }

    /**
     * 判断是否同意隐私协议
     */
    private fun agreePrivacy(callback: IMyCallback) {
        // A ticked box counts as earlier consent, so the action runs with no dialog.
        if (binding.cbPrivacyInfoSelect.isChecked) {
            callback.callback()
        } else {
            val html = ResUtils.getStr(com.base.app.core.R.string.MelvelinPrivacyInfo)
            val privacyInfo = builderTag(html, com.custom.widget.R.color.color_hs_500)

            // The consent text also goes through builderTag, so its two links work inside the
            // dialog too.
            HsAlertBottomDialog(context, privacyInfo)
                    .setTitle(ResUtils.getStr(com.base.app.core.R.string.MelvelinLoginPrivacyTitle))
                    .setListener(object : IAlertClickListener {
                        override fun onConfirm() {
                            // Confirming ticks the box, so later actions in this screen skip the
                            // dialog.
                            binding.cbPrivacyInfoSelect.isChecked = true
                            callback.callback()
                        }

                        override fun onCancel() {
                            // Cancelling drops the action; nothing reaches the presenter.
                            binding.cbPrivacyInfoSelect.isChecked = false
                        }

                    }).setRightId(com.base.app.core.R.string.AgreeAndContinue)
                    .setLeftId(com.base.app.core.R.string.Disagree)
                    .build()
        }
    }

    override fun initData() {
        // The screen opens in SMS mode, while the saved login name is only filled into the
        // password-mode field.
        setLoginType(1)
        binding.tvVersion.text = StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.VersionNumber), " V", XUtils.APP_VERSION_NAME)
        binding.etLoginName.setText(SPUtil.get("LoginName", ""))
        //点击登录
        binding.tvLogin.clicks {
            // Each branch validates its input, shows a toast for the first failure and returns. It
            // hides the keyboard before the consent dialog may appear.
            if (loginType == 0) {
                val userName = ResUtils.getText(binding.etLoginName)
                val password = ResUtils.getText(binding.etLoginPwd)
                if (StrUtil.isEmpty(userName)) {
                    ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseEnter_x, com.base.app.core.R.string.UserName))
                    return@clicks
                }
                if (StrUtil.isEmpty(password)) {
                    ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterThePassword)
                    return@clicks
                }
                hideKeyboard()
                agreePrivacy {
                    mPresenter.loginAccountPassword(userName, password)
                }
            } else if (loginType == 1) {
                val phone = binding.etLoginMobile.text.toString().trim()
                if (StrUtil.isEmpty(phone)) {
                    ToastUtils.showShort(com.base.app.core.R.string.EnterPhoneNumber)
                    return@clicks
                }
                // The format check runs after the emptiness check, so an empty field and a
                // malformed one get different messages.
                if (!RegexUtils.isValidMobile(phone)) {
                    ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterCorrectMobile)
                    return@clicks
                }
                hideKeyboard()
                agreePrivacy {
                    mPresenter.sendSmsCode(phone)
                }
            } else if (loginType == 2) {
                val email = binding.etLoginEmail.text.toString().trim()
                if (StrUtil.isEmpty(email)) {
                    ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseEnter_x, com.base.app.core.R.string.Email))
                    return@clicks
                }
                if (!RegexUtils.isValidEMail(email)) {
                    ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterCorrectEmail)
                    return@clicks
                }
                hideKeyboard()
                agreePrivacy {
                    mPresenter.sendEmailCode(email)
                }
            }
        }
    }

    /**
     * Handles only the three third-party icons and returns early when
     * ClickDelayUtils.isFastDoubleClick() reports a rapid repeat.
     */
    override fun onClick(v: View) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.iv_login_wechat -> {
                agreePrivacy { sendWechatAuth() }
            }
            R.id.iv_login_qq -> {
                // This activity is passed as the listener, so the QQ result arrives in onComplete
                // below.
                agreePrivacy { UMShareAPI.get(this).getPlatformInfo(context, SHARE_MEDIA.QQ, this) }
            }
            R.id.iv_login_dingtalk -> {
                agreePrivacy { sendDingAuth() }
            }
        }
    }

    /**
     * 微信授权登录
     */
    private fun sendWechatAuth() {
        val APP_ID = "YOUR_WECHAT_APP_ID"
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, APP_ID)
        // Stops with a toast before any request is built if WeChat is not installed.
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseInstallWechat)
            return // 提醒用户没安装微信
        }

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "vendorapp"
        api.sendReq(req)
    }

    /**
     * 钉钉授权登录
     */
    private fun sendDingAuth() {
        val api = DDShareApiFactory.createDDShareApi(this, "YOUR_DINGTALK_APP_ID", true)
        if (!api.isDDAppInstalled) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseInstallDingtalk)
            return // 提醒用户没安装钉钉
        }
        val req = com.android.dingtalk.share.ddsharemodule.message.SendAuth.Req()
        // The request is sent only when the installed DingTalk supports the request's required
        // version. Otherwise nothing happens and no message is shown.
        if (req.supportVersion <= api.ddSupportAPI) {
            req.scope = "sns_login"
            req.state = "vendorapp"
            api.sendReq(req)
        }
    }

    /**
     * 发送验证码成功
     */
    override fun sendVerificationCodeSuccess(loginType: Int, identity: String, result: VerificationCodeResult?) {
        // Falls back to 0 when there is no result.
        val intervalSeconds = result?.intervalSeconds ?: 0
        // Branch order matters. An account-less result opens registration even if a code was sent.
        // Otherwise a sent code or a positive interval opens the code screen; for example, isSend
        // false with intervalSeconds 45 still opens it with 45. A null result gets interval 0 and
        // falls to the warning dialog with empty text.
        if (result != null && !result.isHaveAccount) {
            startActivity(Intent(context, RegisterActy::class.java))
        } else if ((result != null && result.isSend) || intervalSeconds > 0) {
            // Only mode 1 maps to SMS; any other mode value becomes email type 2.
            val type = if (loginType == 1) {
                1 //短信
            } else {
                2 //邮箱
            }
            val intent = Intent(context, VerificationCodeActy::class.java)
            intent.putExtra("verificationCodeType", type)
            intent.putExtra("identity", identity)
            intent.putExtra("mobileCode", mobileCode)
            intent.putExtra("IntervalSeconds", intervalSeconds)
            startActivity(intent)
        } else {
            HsAlertWarnDialog(context, result?.tips ?: "")
                    .setShowPrompt(true)
                    .setTitle(result?.title ?: "")
                    .setBtnText(com.base.app.core.R.string.IGotIt)
                    .build()
        }

    }

    /**
     * 账号密码登录成功 PasswordStatus 0：登录成功，1：弱密码，提示修改密码，2：密码未设置，不能登录，提示设置
     */

    override fun loginSuccess(loginResult: LoginResult?) {
        // A null result gives a null status, which falls to the else branch and counts as a plain
        // success.
        val status: Int? = loginResult?.passwordStatus
        when (status) {
            1 -> {
                // Weak password: cancelling continues to the main page, while confirming opens
                // password change and leaves this screen open.
                HsAlertDialog(context, loginResult?.message)
                        .setCancleListener {
                            loginSuccess()
                        }
                        .setConfirmListener {
                            HsRouterCenter.HSU.toModifyPassword(status)
                        }
                        .setRightId(com.base.app.core.R.string.Modify)
                        .build()
            }
            2 -> {
                // Password not set: the single button leads only to password change, with no path
                // to the main page.
                HsAlertWarnDialog(context, loginResult?.message)
                        .setListener {
                            HsRouterCenter.HSU.toModifyPassword(status)
                        }
                        .setBtnText(com.base.app.core.R.string.Modify)
                        .build()
            }
            else -> {
                loginSuccess()
            }
        }
    }

    // The presenter's current hooks: a login that needs a code goes to the code screen, a forced
    // password change to the password screen, as LoginHsActy does.
    override fun loginCheck(codeInfo: CodeInfoEntity) =
        startActivity(Intent(context, VerificationCodeActy::class.java).putExtra("codeInfo", JsonUtil.toJson3(codeInfo)))

    override fun forceModifyPwd(message: String?, infoBean: PwdInfoBean) = ModuleNavigator.openModifyPassword(JsonUtil.toJson3(infoBean))

    /**
     * 账户未和第三方绑定
     */
    override fun authThirdPartyLoginBind(thirdPartytype: Int, thirdPartyId: String) {
        // Passes the provider type and its id so the binding screen can link them to an account.
        val intent = Intent(context, LoginRelationActy::class.java)
        intent.putExtra("thirdPartyType", thirdPartytype)
        intent.putExtra("thirdPartyId", thirdPartyId)
        startActivity(intent)
    }

    /**
     * The eye control starts hidden and in step with the flag. Each tap flips the checkbox, copies
     * its state back into the flag and applies it to the field, so all three stay in sync.
     */
    private fun isPasswordShowListener() {
        binding.llPasswordEye.visibility = View.GONE
        binding.cbPasswordEye.isChecked = true == isShowPassword
        binding.etLoginPwd.setDisplayPwd(true == isShowPassword)
        binding.llPasswordEye.setOnClickListener {
            binding.cbPasswordEye.isChecked = !isShowPassword
            isShowPassword = binding.cbPasswordEye.isChecked
            binding.etLoginPwd.setDisplayPwd(true == isShowPassword)
        }
    }

    /**
     * 两次返回退出应用
     */
    override fun isFinishOnBackPressed(): Boolean {
        // Example: with exitTime 0, a press at 10000 ms shows the hint and stores 10000. A second
        // press at 11500 is 1500 ms later and exits. A press at 12500 instead would show the hint
        // again and restart the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showShort(com.base.app.core.R.string.PleasePressBackOnceToExit)
            exitTime = System.currentTimeMillis()
        } else {
            ActyCollector.getInstance().exitApp(context)
            finish()
        }
        // Returns false in both cases, so leaving relies on the explicit finish above.
        return false
    }

    /**
     * QQ 登陆监听
     */
    override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String, String>) {
        if (share_media == SHARE_MEDIA.QQ) {
            // map["uid"] is null when the key is absent, and that null is passed on to the
            // presenter as is.
            val thirdPartyId = map["uid"]
            mPresenter.authThirdPartyLogin(3, thirdPartyId)
        }
    }

    /**
     * A no-argument private overload, distinct from the callback above. It finishes this screen
     * after opening the main page, so back does not return to login.
     */
    private fun loginSuccess() {
        HsRouterCenter.APP.toMain(context)
        finish()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * These three callbacks are empty, so a QQ authorization that fails or is cancelled gives the
     * user no feedback.
     */
    override fun onStart(share_media: SHARE_MEDIA) {

    }

    override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {

    }

    override fun onCancel(share_media: SHARE_MEDIA, i: Int) {

    }

}
