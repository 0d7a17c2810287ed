/*
 * Runs the first step of password recovery in one of three modes held in forgetType: account (0),
 * bound phone (1) or bound email (2). initData reads the mode and a prefilled login name from the
 * intent, then calls updateModeViews, which shows the matching input row and button text and
 * rechecks whether Next is enabled. Every text change also reruns that check. Next validates the
 * active field and sends one request: account mode checks that the user exists and then reopens
 * this screen in phone mode, phone mode requests a code and opens VerificationCodeActy, and email
 * mode asks the server to send mail and returns to login.
 */
package com.module.app.launch.business.login

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.View
import app.image.GlideImageLoader
import app.navigation.AppNavigator
import app.util.ResourceHelper.getAppString as appString
import app.util.ResourceHelper.formatResWithRes
import app.util.ResourceHelper.getTrimmedText
import app.util.StringUtils.isEmpty
import app.util.StringUtils.isNotEmpty
import app.validation.RegexValidator
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.login.CodeInfoEntity
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.extensions.setThrottledClickListener
import com.custom.util.ToastUtils
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.getInt
import com.lib.app.core.tool.getString
import com.lib.app.core.tool.toJson3
import com.module.app.launch.R as LaunchR
import com.module.app.launch.databinding.ActyForgetOneBinding

class ForgetStepOneActy : BaseActy<ActyForgetOneBinding>(LaunchR.layout.acty_forget_one){
    /**
     * For display and for enabling Next, any value other than 1 or 2 is handled as account mode,
     * but onNextClick acts only on 0, 1 and 2.
     */
    private var forgetType: Int = 0 //找回密码方式--0账号，1手机，2邮箱
    /**
     * This country code is sent with every phone request and is also used to validate the number;
     * it is never reassigned in this class.
     */
    private var mobileCountryCode = "+86"

    override fun createBinding(): ActyForgetOneBinding {
        return ActyForgetOneBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val intent = intent
        // A missing extra gives 0, so a plain launch opens in account mode, while checkUserName
        // relaunches this screen with 1.
        forgetType = intent.getInt("forgetType", 0)
        updateModeViews()
        // In phone and email modes the account row is hidden but keeps this name, and onNextClick
        // still reads it as the user name for those requests.
        binding.etAccount.setText(intent.getString("LoginName"))
        binding.tvNext.setThrottledClickListener { onNextClick(it) }
    }

    override fun initEvent() {
        super.initEvent()
        GlideImageLoader.getInstance()
            .withContext(context)
            .loadUrl(binding.ivLogo, "https://files.example/logo/logo.png")

        // Bind text change listeners and clear buttons
        bindClearButton(binding.etAccount, binding.ivAccountDelete)
        bindClearButton(binding.etMobile, binding.ivMobileDelete)
        bindClearButton(binding.etEmail, binding.ivEmailDelete)

        // The switch link only toggles between phone and email; in account mode it is hidden and a
        // click leaves the mode as it is.
        binding.tvGetType.setOnClickListener { onSwitchModeClick(it) }
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window format is set before super.onCreate, so it is in place before the base
        // activity's setup runs.
        window.setFormat(PixelFormat.TRANSLUCENT)
        super.onCreate(savedInstanceState)
    }

    /**
     * 绑定清除按钮和输入检查
     */
    private fun bindClearButton(et: MyEditView, viewDelete: View) {
        // This sets the initial icon state for text already in the field when binding happens;
        // after that the listener keeps it in step with edits.
        viewDelete.visibility = if (isNotEmpty(et.text.toString())) View.VISIBLE else View.GONE
        et.setTextListener {
            viewDelete.visibility = if (isNotEmpty(it)) View.VISIBLE else View.GONE
            // A change in any of the three fields rechecks Next, but only the field of the current
            // mode decides the result.
            updateNextButtonState()
        }
        viewDelete.setOnClickListener {
            et.setText("")
        }
    }

    /**
     * 更新下一步按钮状态
     */
    private fun updateNextButtonState() {
        // The account text is not trimmed here, while phone and email are, so a field holding only
        // spaces enables Next in account mode but not in the other two.
        val enabled = when (forgetType) {
            1 -> isNotEmpty(binding.etMobile.text.toString().trim())
            2 -> isNotEmpty(binding.etEmail.text.toString().trim())
            else -> isNotEmpty(binding.etAccount.text.toString())
        }
        binding.tvNext.isEnabled = enabled
    }

    private fun onSwitchModeClick(view: View) {
        // Mode 1 becomes 2 and mode 2 becomes 1; any other mode is left unchanged.
        when(forgetType){
            1 -> {
                forgetType = 2
            }
            2 -> {
                forgetType = 1
            }
            else -> {
            }
        }
        // Refreshing the views also refreshes the Next state, because the field that decides it
        // has changed.
        updateModeViews()
    }

    private fun onNextClick(view: View) {
        hideKeyboard()
        // The account is read in every mode because the phone and email requests also need the
        // user name, which comes from the hidden account row.
        val account = getTrimmedText(binding.etAccount)
        when(forgetType){
            0 -> {
                if (isEmpty(account)) {
                    ToastUtils.showText(formatResWithRes(R.string.PleaseEnter_x, R.string.UserName))
                    return
                }
                checkUserName(account!!)
            }
            1 -> {
                val mobile = getTrimmedText(binding.etMobile)
                if (isEmpty(mobile)) {
                    ToastUtils.showText(formatResWithRes(R.string.PleaseEnter_x,R.string.PleaseEnterTheBindingPhone))
                    return
                }
                // The number is validated together with mobileCountryCode, so with "+86" the check
                // runs against that code.
                if (!RegexValidator.isValidPhoneWithRegex(mobileCountryCode, mobile)) {
                    ToastUtils.showResource(R.string.PleaseEnterCorrectMobile)
                    return
                }
                sendForgotPasswordCode(account!!, mobile!!)
            }
            2 -> {
                val email = getTrimmedText(binding.etEmail)
                if (isEmpty(email)) {
                    ToastUtils.showText(formatResWithRes(R.string.PleaseEnter_x,R.string.PleaseEnterTheBindingEmail))
                    return
                }
                if (!RegexValidator.isValidEmail(email)) {
                    ToastUtils.showResource(R.string.PleaseEnterCorrectEmail)
                    return
                }
                modifyPasswordByEmail(account!!, email!!)
            }
        }
    }

    /**
     * Every branch sets all three rows and the switch link, so no row from the previous mode stays
     * visible after a switch.
     */
    private fun updateModeViews() {
        when (forgetType) {
            1 -> {
                binding.tvTitleDesc.text = appString(R.string.ResetUsingBoundPhoneNumber)
                binding.llAccount.visibility = View.GONE
                binding.llMobile.visibility = View.VISIBLE
                binding.llEmail.visibility = View.GONE
                binding.tvGetType.text = appString(R.string.VerifyUsingMail)
                binding.tvGetType.visibility = View.VISIBLE
                binding.tvNext.text = appString(R.string.VerificationCodeGet)
            }
            2 -> {
                binding.tvTitleDesc.text = appString(R.string.ResetUsingBoundEmail)
                binding.llAccount.visibility = View.GONE
                binding.llMobile.visibility = View.GONE
                binding.llEmail.visibility = View.VISIBLE
                binding.tvGetType.text = appString(R.string.VerifyUsingPhoneNumber)
                binding.tvGetType.visibility = View.VISIBLE
                binding.tvNext.text = appString(R.string.SendMail)
            }
            else -> {
                binding.tvTitleDesc.text = appString(R.string.PleaseEnterTheAccountForRetrievePassword)
                binding.llAccount.visibility = View.VISIBLE
                binding.llMobile.visibility = View.GONE
                binding.llEmail.visibility = View.GONE
                binding.tvGetType.visibility = View.GONE
                binding.tvNext.text = appString(R.string.NextStep)
            }
        }
        // This runs last, after the visible field has changed, so Next reflects the field now in
        // use.
        updateNextButtonState()
    }

    /**
     * In account mode the server reports in resultData whether the user name exists; the request
     * body is the JSON of {"UserName": name}.
     */
    private fun checkUserName(userName: String) {
        showLoading()
        retrofit {
            api {
                val param = linkedMapOf(
                    "UserName" to userName
                )
                val body = param.toJson3().toJsonRequestBody()
                NetHelper.getInstance().apiCore().checkUserName(body)
            }
            onSuccess {
                hideLoading()
                if (it.resultData) {
                    // A new instance of this screen starts in phone mode with the checked name. No
                    // finish is called here, so the account step stays in the back stack.
                    val intent = Intent(context, ForgetStepOneActy::class.java)
                    intent.putExtra("forgetType", 1)
                    intent.putExtra("LoginName", userName)
                    startActivity(intent)
                } else ToastUtils.showResource(R.string.AccountNotExist)
            }
            // On failure the loading view is hidden and the error message is shown; the other two
            // requests handle failure the same way.
            onFailed { error, _ ->
                hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    private fun sendForgotPasswordCode(loginName: String, mobile: String) {
        showLoading()
        retrofit {
            api {
                val param = linkedMapOf(
                    "UserName" to loginName,
                    "MobileCountryCode" to mobileCountryCode,
                    "Mobile" to mobile
                )
                val body = param.toJson3().toJsonRequestBody()
                NetHelper.getInstance().apiCore().getForgotPasswordCode(body)
            }
            onSuccess {
                hideLoading()
                // The entity collects what the code screen needs: the login name, the phone as
                // identity, the country code, and the intervalSeconds value from the response.
                val info = CodeInfoEntity(0).apply {
                    this.loginName = loginName
                    this.identity = mobile
                    this.mobileCode = mobileCountryCode
                    this.intervalSeconds = it.resultData.intervalSeconds
                }
                val intent = Intent(context, VerificationCodeActy::class.java)
                // The info is passed as a JSON string, so VerificationCodeActy has to read the
                // same format back.
                intent.putExtra("codeInfo", info.toJson3())
                startActivity(intent)
            }
            onFailed { error, _ ->
                hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * In email mode the server sends the recovery mail itself, so this step never shows a
     * code-entry screen.
     */
    private fun modifyPasswordByEmail(loginName: String, email: String) {
        showLoading()
        retrofit {
            api {
                val param = linkedMapOf(
                    "UserName" to loginName,
                    "Email" to email
                )
                val body = param.toJson3().toJsonRequestBody()
                NetHelper.getInstance().apiCore().modifyPasswordByEmail(body)
            }
            onSuccess {
                hideLoading()
                // When resultData is true the user sees a sent message and is taken to login; when
                // it is false only a failure toast is shown and the screen stays open.
                if (it.resultData) {
                    ToastUtils.showResource(R.string.MailSent)
                    AppNavigator.openLogin(context)
                } else ToastUtils.showResource(R.string.SendFailure)
            }
            onFailed { error, _ ->
                hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }
}
