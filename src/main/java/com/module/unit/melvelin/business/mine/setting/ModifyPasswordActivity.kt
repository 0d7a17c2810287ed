/*
 * Lets the user change the login password through three fields (current, new, repeat), each with a
 * show/hide eye control. A debounced listener on each field shows its eye container only while it
 * has text and refreshes whether confirm is enabled. Tapping confirm runs checkParam's local
 * checks, then a dialog whose callback calls modifyPassword. modifyPassword hashes both passwords
 * and sends them to one of two endpoints, chosen by pwdType in the PwdInfo intent extra. On
 * success it clears the login state and opens the login screen.
 */
package com.module.unit.melvelin.business.mine.setting

import android.view.View
import app.dialog.AlertDialog2
import app.navigation.AppNavigator
import app.navigation.ModuleNavigator
import app.util.StringUtils
import app.validation.RegexValidator
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.login.PwdInfoBean
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CryptoUtils
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.databinding.ActyModifyPasswordBinding

/**
 * =====================================================================
 * 【修改密码页面】
 */
@Route(path = "/mine/ModifyPassword")
class ModifyPasswordActivity : BaseActy<ActyModifyPasswordBinding>(com.module.unit.melvelin.R.layout.acty_modify_password) {
    /**
     * pwdInfo
     */
    private val pwdInfo by lazy { IntentExtras.getObject(intent, "PwdInfo", PwdInfoBean::class.java, null) }

    override fun createBinding(): ActyModifyPasswordBinding {
        return ActyModifyPasswordBinding.inflate(layoutInflater)
    }

    override fun initData() {}

    override fun initEvent() {
        super.initEvent()
        // Each field gets the same pair: an eye toggle, and a text listener debounced by 200 ms
        // that updates its eye container and the confirm button.
        mBinding.etOldPwd.bindPasswordEye(mBinding.llEyeOldPwd, mBinding.cbEyeOldPwd)
        mBinding.etOldPwd.bindDebounceListener(this, 200L) { showClear(it) }

        mBinding.etNewPwd.bindPasswordEye(mBinding.llEyeNewPwd, mBinding.cbEyeNewPwd)
        mBinding.etNewPwd.bindDebounceListener(this, 200L) { showClearAgain(it) }

        mBinding.etPwdAgain.bindPasswordEye(mBinding.llEyeNewPwdAgain, mBinding.cbEyeNewPwdAgain)
        mBinding.etPwdAgain.bindDebounceListener(this, 200L) { showClearAgains(it) }

        mBinding.tvConfirm.setOnClickListener { v: View -> onClick(v) }
    }

    private fun onClick(v: View?) {
        checkParam()
    }

    override fun isFinishOnBackPressed(): Boolean {
        // pwdType 1 opens the main unit before this screen closes; any other type, or a null
        // extra, just closes.
        if (pwdInfo?.pwdType == 1) {
            ModuleNavigator.openMainUnit(context)
        }
        finish()
        return false
    }

    private fun checkParam() {
        // Null field values become empty strings, so the emptiness checks below treat them as
        // missing.
        val oldPwd = mBinding.etOldPwd.value ?: ""
        var newPwd = mBinding.etNewPwd.value ?: ""
        var newPwdAgain = mBinding.etPwdAgain.value ?: ""
        // Checks stop at the first failure with a toast, in this order: each field non-empty, both
        // new entries equal, length at least 8, then RegexValidator.isValidPassword8; a matching
        // pair "abc1234" (7 characters) is rejected by the length check before the regex runs.
        if (StringUtils.isEmpty(oldPwd)) {
            ToastUtils.showResource(R.string.PleaseEnterTheCurrentPassword)
            return
        }
        if (StringUtils.isEmpty(newPwd)) {
            ToastUtils.showResource(R.string.PleaseEnterANewPassword)
            return
        }
        if (StringUtils.isEmpty(newPwdAgain)) {
            ToastUtils.showResource(R.string.PleaseEnterYourNewPasswordAgain)
            return
        }
        if (!StringUtils.equalsNullSafe(newPwd, newPwdAgain)) {
            ToastUtils.showResource(R.string.InconsistentPasswordEnteredTwice)
            return
        }
        if (newPwd.length < 8) {
            ToastUtils.showResource(R.string.PasswordMustBeNoLessThanEightDigitsInLength)
            return
        }
        if (!RegexValidator.isValidPassword8(newPwd)) {
            ToastUtils.showResource(R.string.PasswordsMustContainLettersAndNumbers)
            return
        }

        // Nothing is sent until the dialog's left callback fires; newPwdAgain serves as the new
        // password, which equals newPwd once the match check has passed.
        AlertDialog2(context, R.string.WhetherToConfirmThePasswordChange)
            .setLeftCallback { modifyPassword(oldPwd, newPwdAgain) }.setRightText(R.string.Confirm).build()
    }

    /**
     * 【修改密码】
     */
    fun modifyPassword(oldPwd: String, newPwdAgain: String) {
        showLoading()
        retrofit {
            api {
                // pwdType 3 uses the forced-change endpoint and also sends the login name as
                // UserName; any other type, or a null pwdInfo, uses the normal endpoint with only
                // the old and new passwords.
                if (pwdInfo?.pwdType == 3) {
                    val fields = mutableMapOf<String, String?>()
                    fields["UserName"] = pwdInfo?.loginName
                    // In both branches the passwords are sent as SHA-1 hex digests.
                    fields["Password"] = CryptoUtils.sha1Hex(oldPwd)
                    fields["NewPassword"] = CryptoUtils.sha1Hex(newPwdAgain)
                    val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson(fields))
                    return@api NetHelper.getInstance().apiKt().forceModifyPwd(requestBody)
                } else {
                    val fields = mutableMapOf<String, String>()
                    fields["OldPassword"] = CryptoUtils.sha1Hex(oldPwd)
                    fields["NewPassword"] = CryptoUtils.sha1Hex(newPwdAgain)
                    val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson(fields))
                    return@api NetHelper.getInstance().apiKt().modifyPassword(requestBody)
                }
            }

            onSuccess {
                hideLoading()
                // After a successful change the local login state is cleared and the login screen
                // opened, so the user signs in again with the new password.
                TravelUtils.logoutCleanup(context)
                AppNavigator.openLogin(context)
                ToastUtils.showResource(R.string.SuccessfulPasswordModification)
            }

            onFailed { error: HSThrowable, _ ->
                hideLoading()
                // The loading indicator is hidden on both outcomes; a failure shows the
                // HSThrowable's message as a toast.
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * 【是否显示删除图标】
     */
    private fun showClear(text: String) {
        // Shows the old-password eye container only while the field has text, then refreshes the
        // confirm button.
        mBinding.llEyeOldPwd.visibility = if (StringUtils.isNotEmpty(text)) View.VISIBLE else View.GONE
        setConfirm()
    }

    /**
     * 【是否显示删除图标】
     */
    private fun showClearAgain(text: String) {
        mBinding.llEyeNewPwd.visibility = if (StringUtils.isNotEmpty(text)) View.VISIBLE else View.GONE
        setConfirm()
    }

    /**
     * 【是否显示删除图标】
     */
    private fun showClearAgains(text: String) {
        mBinding.llEyeNewPwdAgain.visibility = if (StringUtils.isNotEmpty(text)) View.VISIBLE else View.GONE
        setConfirm()
    }

    /**
     * 【确认按钮是否启用】
     */
    fun setConfirm() {
        // Enabled only when all three fields are non-empty; the match, length and pattern checks
        // wait for checkParam.
        mBinding.tvConfirm.isEnabled = StringUtils.isNotEmpty(mBinding.etOldPwd.value) &&
                StringUtils.isNotEmpty(mBinding.etNewPwd.value) &&
                StringUtils.isNotEmpty(mBinding.etPwdAgain.value)
    }
}
