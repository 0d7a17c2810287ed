/*
 * Lets the user change their password. The confirm button checks the three input fields in order
 * and asks for confirmation in a dialog. Only then does modifyPassword send both passwords, and a
 * true server result clears the activity stack, opens login and finishes this screen. The pwdType
 * read in initData decides whether leaving this screen also routes to the main unit screen.
 */
package com.module.unit.mine.business

import android.app.Activity

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.CryptoUtils
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.widget.AlertDialog
import com.module.unit.mine.databinding.MineActyModifyPasswordBinding

class ModifyPasswordActivity : BaseActy<MineActyModifyPasswordBinding>(
    com.module.unit.mine.R.layout.mine_acty_modify_password
) {

    /**
     * Read from the intent extra "pwdType" with default 0; only the value 1 changes back-press
     * handling.
     */
    private var pwdType = 0

    override fun createBinding() = MineActyModifyPasswordBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding!!.tvConfirm.setOnClickListener {
            val oldPassword = binding!!.cellSmallOldPassword.getValue()
            val newPassword = binding!!.cellSmallNewPassword.getValue()
            val newPasswordAgain = binding!!.cellSmallPasswordAgain.getValue()
            // Checks stop at the first failure, so each tap shows one toast; with all three fields
            // empty, only the current-password prompt appears.
            if (StrUtil.isEmpty(oldPassword)) {
                ToastUtils.showShort(R.string.PleaseEnterTheCurrentPassword)
                return@setOnClickListener
            }
            if (StrUtil.isEmpty(newPassword)) {
                ToastUtils.showShort(R.string.PleaseEnterANewPassword)
                return@setOnClickListener
            }
            if (StrUtil.isEmpty(newPasswordAgain)) {
                ToastUtils.showShort(R.string.PleaseEnterYourNewPasswordAgain)
                return@setOnClickListener
            }
            // The match check runs before the length and regex checks, so "abc" against "abd"
            // reports a mismatch rather than a short password.
            if (!StrUtil.equals(newPassword, newPasswordAgain)) {
                ToastUtils.showShort(R.string.InconsistentPasswordEnteredTwice)
                return@setOnClickListener
            }
            // The emptiness check above has already rejected a null value, which the `!!` relies
            // on; "abc1234" (7 chars) stops here, while "abcd1234" goes on to the regex check.
            if (newPassword!!.length < 8) {
                ToastUtils.showShort(R.string.PasswordMustBeNoLessThanEightDigitsInLength)
                return@setOnClickListener
            }
            if (!RegexUtils.checkPwd(newPassword)) {
                ToastUtils.showShort(R.string.PasswordsMustContainLettersAndNumbers)
                return@setOnClickListener
            }
            // Nothing is sent until the dialog's listener fires; after the equality check,
            // newPasswordAgain holds the same text as newPassword.
            AlertDialog(
                context as Activity,
                R.string.WhetherToConfirmThePasswordChange
            ).setListener {
                modifyPassword(oldPassword, newPasswordAgain)
            }.setRightId(R.string.Confirm)
                .build()
        }
    }

    override fun initData() {
        pwdType = IntentHelper.getInt(intent, "pwdType", 0)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun isFinishOnBackPressed(): Boolean {
        // With pwdType 1 the main unit screen is opened first, so leaving lands there; finish is
        // called on both paths.
        if (pwdType == 1) {
            ARouterCenter.HSU.toUnitMain(context!!)
        }
        finish()
        return false
    }

    private fun modifyPassword(oldPassword: String, newPasswordAgain: String) {
        // The loading indicator shown here is hidden in both onFailure and onSuccess.
        showLoading()
        val map = mutableMapOf<String, String>()
        // The request body carries only the CryptoUtils.sha1Hex hashes of both passwords, under
        // the keys "OldPassword" and "NewPassword".
        map["OldPassword"] = CryptoUtils.sha1Hex(oldPassword)
        map["NewPassword"] = CryptoUtils.sha1Hex(newPasswordAgain)
        addSubscribe(
            NetHelper.getInstance().api()
                .modifyPassword(HsUtil.getRequestBody(JSONTools.objectToJson(map)))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        hideLoading()
                        ToastUtils.showShort(e.message)
                    }

                    override fun onSuccess(data: BaseResp<Boolean?>) {
                        hideLoading()
                        // resultData is forced non-null. On true, every activity collected by
                        // ActyCollector is removed, login is opened and this screen finishes
                        // before the success toast. On false, the user stays here with a failure
                        // toast.
                        if (data.resultData!!) {
                            ActyCollector.getInstance().removeAllActivity(context as Activity)
                            ARouterCenter.toLogin(context!!)
                            finish()
                            ToastUtils.showShort(R.string.SuccessfulPasswordModification)
                        } else {
                            ToastUtils.showShort(R.string.FailedToChangePassword)
                        }
                    }
                })
        )
    }
}
