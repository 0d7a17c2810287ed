/*
 * Changes the user's login password. Each of the three password fields shows its eye toggle once
 * it holds text and re-checks the confirm button. Tapping confirm runs local checks in a fixed
 * order, then shows a confirmation dialog before the request is sent. A true result clears the
 * tracked activities and opens login, while a false result or a failed call only shows a toast.
 * The pwdType value read in initData decides whether leaving by back first opens the unit main
 * screen.
 */
package com.module.unit.mine.business.setting

import android.app.Activity
import android.view.View
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.base.retrofit
import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.CryptoUtils
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyModifyPasswordBinding

class ModifyPasswordActivity : BaseActy<MineActyModifyPasswordBinding>(R.layout.mine_acty_modify_password) {

    private var pwdType = 0

    override fun createBinding(): MineActyModifyPasswordBinding =
        MineActyModifyPasswordBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding.etOldPwd.initPwdListener(binding.llEyeOldPwd, binding.cbEyeOldPwd)
        binding.etOldPwd.textChanges(this, 200L) {
            // The eye toggle is hidden while the field is empty, since there is nothing to reveal.
            binding.llEyeOldPwd.visibility =
                if (StrUtil.isNotEmpty(it)) View.VISIBLE else View.GONE
            refreshBtnStatus()
        }

        binding.etNewPwd.initPwdListener(binding.llEyeNewPwd, binding.cbEyeNewPwd)
        binding.etNewPwd.textChanges(this, 200L) {
            binding.llEyeNewPwd.visibility =
                if (StrUtil.isNotEmpty(it)) View.VISIBLE else View.GONE
            refreshBtnStatus()
        }

        binding.etPwdAgain.initPwdListener(binding.llEyeNewPwdAgain, binding.cbEyeNewPwdAgain)
        binding.etPwdAgain.textChanges(this, 200L) {
            binding.llEyeNewPwdAgain.visibility =
                if (StrUtil.isNotEmpty(it)) View.VISIBLE else View.GONE
            refreshBtnStatus()
        }

        binding.tvConfirm.setOnClickListener {
            nextStep()
        }
    }

    /**
     * Enabled only when all three fields have text; whether they match is checked later in
     * nextStep.
     */
    private fun refreshBtnStatus() {
        binding.tvConfirm.isEnabled = StrUtil.isNotEmpty(binding.etOldPwd.value)
                && StrUtil.isNotEmpty(binding.etNewPwd.value)
                && StrUtil.isNotEmpty(binding.etPwdAgain.value)
    }

    override fun initData() {
        // Defaults to 0 when the extra is absent; only 1 changes back behaviour.
        pwdType = IntentHelper.getInt(intent, "pwdType", 0)
    }

    /**
     * Checks run in order and the first failure toasts and returns: each field non-empty, new
     * equals repeat, length at least 8, then RegexUtils.checkPwd. For example "abc12345" against
     * "abc1234" stops at the equality check before length is looked at.
     */
    private fun nextStep() {
        val oldPwd = binding.etOldPwd.value ?: ""
        val newPwd = binding.etNewPwd.value ?: ""
        val toNewPwd = binding.etPwdAgain.value ?: ""
        if (StrUtil.isEmpty(oldPwd)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterTheCurrentPassword)
            return
        }
        if (StrUtil.isEmpty(newPwd)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterANewPassword)
            return
        }
        if (StrUtil.isEmpty(toNewPwd)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterYourNewPasswordAgain)
            return
        }
        if (!StrUtil.equals(newPwd, toNewPwd)) {
            ToastUtils.showShort(com.base.app.core.R.string.InconsistentPasswordEnteredTwice)
            return
        }
        // Counts characters, so "abc1234" (7) is rejected and "abc12345" (8) passes on to the
        // regex check.
        if (newPwd.length < 8) {
            ToastUtils.showShort(com.base.app.core.R.string.PasswordMustBeNoLessThanEightDigitsInLength)
            return
        }
        if (!RegexUtils.checkPwd(newPwd)) {
            ToastUtils.showShort(com.base.app.core.R.string.PasswordsMustContainLettersAndNumbers)
            return
        }
        HsAlertDialog(context as Activity, com.base.app.core.R.string.WhetherToConfirmThePasswordChange)
            .setListener {
                // toNewPwd is passed, which equals newPwd here because of the equality check
                // above.
                modifyPassword(oldPwd, toNewPwd)
            }.setRightId(com.base.app.core.R.string.Confirm)
            .build()
    }

    /**
     * With pwdType 1 the unit main screen is opened before this one finishes; in every case finish
     * is called here.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (pwdType == 1) {
            ARouterCenter.HSU.toUnitMain(context)
        }
        finish()
        return false
    }

    /**
     * Both passwords go through CryptoUtils.sha1Hex before they enter the JSON body. Plain text
     * is never placed in the request map.
     */
    private fun modifyPassword(oldPwd: String, newPwd: String) {
        showLoading()
        retrofit<Boolean> {
            api {
                val map = mutableMapOf<String, String>()
                map["OldPassword"] = CryptoUtils.sha1Hex(oldPwd)
                map["NewPassword"] = CryptoUtils.sha1Hex(newPwd)
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(map))
                NetHelper.instance.apiKt().modifyPassword(requestBody)
            }
            onSuccess {
                hideLoading()
                // resultData is the server's Boolean verdict; on true the collector's activities
                // are removed, login is opened and this screen finishes before the success toast.
                if (it.resultData) {
                    ActyCollector.getInstance().removeAllActivity(context as Activity)
                    ARouterCenter.APP.toLogin(context)
                    finish()
                    ToastUtils.showShort(com.base.app.core.R.string.SuccessfulPasswordModification)
                } else {
                    ToastUtils.showShort(com.base.app.core.R.string.FailedToChangePassword)
                }
            }
            // hideLoading runs on both the success and failure paths so the loading state always
            // ends.
            onFailed { err, _ ->
                hideLoading()
                ToastUtils.showShort(err.message)
            }
        }
    }
}
