/*
 * Manages the fingerprint login switch, whose state is stored in SettingsStore under
 * "Fingerprint": 2 means enabled, 1 disabled, and the default 0 counts as disabled. Turning it on
 * requires a successful fingerprint authentication, and turning it off requires confirming a
 * dialog. Any pending authentication is stopped when the screen pauses.
 */
package com.module.unit.melvelin.business.mine.setting

import android.view.View
import app.dialog.AlertDialog2
import com.base.app.core.R
import com.base.app.core.widget.fingerprint.FingerprintAndrM
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.databinding.ActySecurityManageBinding
import com.base.app.core.widget.fingerprint.FingerprintUtils
import com.base.app.core.widget.fingerprint.FingerprintManage

/**
 * 【安全管理】
 */
class SecurityManageActivity : BaseActy<ActySecurityManageBinding>(com.module.unit.melvelin.R.layout.acty_security_manage),View.OnClickListener {
    private var fingerprintManager: FingerprintAndrM? = null
    override fun createBinding(): ActySecurityManageBinding {
        return ActySecurityManageBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mBinding.swFingerprintLogin.isChecked = SettingsStore.get("Fingerprint", 0) == 2
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.swFingerprintLogin.setOnClickListener({ v -> this.onFingerprintSwitchClick(v) })
    }

    /**
     * 【指纹登录开关点击】
     */
    private fun onFingerprintSwitchClick(v: View?) {
        // The click has already toggled the switch visually, so it is reset to the stored state
        // first; it changes only after verification succeeds or the close dialog is confirmed.
        mBinding.swFingerprintLogin.isChecked = SettingsStore.get("Fingerprint", 0) == 2
        val fingerprintStatus = SettingsStore.get<Int?>("Fingerprint", 0)
        // Any stored value other than 2 starts verification; 2 asks for confirmation before
        // disabling.
        if (fingerprintStatus == null || fingerprintStatus != 2) {
            showFingerprintVerification()
            return
        }
        AlertDialog2(context, R.string.MakeSureToFingerprintLoginClose).setLeftCallback({ disableFingerprintLogin() })
            .setRightText(R.string.Confirm).build()
    }

    override fun onClick(v: View) {
    }

    /**
     * 【关闭指纹登录】
     */
    private fun disableFingerprintLogin() {
        SettingsStore.put<Int?>("Fingerprint", 1)
        mBinding.swFingerprintLogin.isChecked = false

    }

    /**
     * 【开启指纹登录】
     */
    private fun enableFingerprintLogin() {
        SettingsStore.put<Int?>("Fingerprint", 2)
        mBinding.swFingerprintLogin.isChecked = true
        ToastUtils.showResource(R.string.OpenSuccess)
    }

    /**
     * 【指纹校验】
     */
    private fun showFingerprintVerification() {
        // The returned handle is kept so onPause can stop the scan; the success callback enables
        // fingerprint login.
        fingerprintManager = FingerprintManage.authenticate(
            context,
            { this.enableFingerprintLogin() },
            getString(R.string.FingerprintVerification)
        )
    }

    override fun onPause() {
        super.onPause()
        // stopAuthentication is called only when a handle exists and the
        // FingerprintUtils.isAboveAndrM check passes.
        if (fingerprintManager != null && FingerprintUtils.isAboveAndrM()) {
            (fingerprintManager)?.stopAuthentication()
        }
    }
}
