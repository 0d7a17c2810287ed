/*
 * Drives a fingerprint-login switch from the stored "Fingerprint" integer, where only the value 2
 * shows as on. Tapping the switch first forces it back to the stored state. If it is on, a
 * confirmation dialog turns it off; otherwise setFingerprint starts authentication, and only its
 * success callback stores 2. The authenticator handle is kept so onPause can stop authentication.
 */
package com.module.unit.mine.business

import android.app.Activity
import android.view.View

import com.base.app.core.R
import com.base.app.core.widget.fingerprint.FingerprintAndrM
import com.base.app.core.widget.fingerprint.FingerprintManage
import com.base.app.core.widget.fingerprint.FingerprintUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.AlertDialog
import com.module.unit.mine.databinding.MineActySecurityManageBinding

class SecurityManageActivity : BaseActy<MineActySecurityManageBinding>(
    com.module.unit.mine.R.layout.mine_acty_security_manage
), View.OnClickListener {

    /**
     * Null until the first setFingerprint call, then replaced by each later call.
     */
    private var fingerprintAndrM: FingerprintAndrM? = null

    override fun createBinding() = MineActySecurityManageBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding!!.swFingerprintLogin.setOnClickListener {
            // The click has already toggled the switch, and this restores the stored state. With
            // stored 1, a tap leaves the switch unchecked until authentication succeeds.
            binding!!.swFingerprintLogin.isChecked = (SPUtil.get("Fingerprint", 0) as Int?) != null
                    && (SPUtil.get("Fingerprint", 0) as Int) == 2
            if ((SPUtil.get("Fingerprint", 0) as Int?) != null && (SPUtil.get(
                    "Fingerprint",
                    0
                ) as Int) == 2
            ) {
                AlertDialog(
                    context as Activity,
                    R.string.MakeSureToFingerprintLoginClose
                ).setListener {
                    // Writing 1 fails the ==2 checks, so both initData and later taps read this as
                    // off.
                    SPUtil.put("Fingerprint", 1)
                    binding!!.swFingerprintLogin.isChecked = false
                }.setRightId(R.string.Confirm)
                    .build()

            } else {
                setFingerprint()
            }
        }
        findViewById<View>(com.module.unit.mine.R.id.iv_login).setOnClickListener {
            SPUtil.put("TOKEN", "ceshi")
        }
    }

    override fun initData() {
        // Both the default 0 and the value 1 show the switch as off.
        binding!!.swFingerprintLogin.isChecked = (SPUtil.get("Fingerprint", 0) as Int?) != null
                && (SPUtil.get("Fingerprint", 0) as Int) == 2

    }

    private fun setFingerprint() {
        // This success lambda is the only place that stores 2 and checks the switch.
        fingerprintAndrM = FingerprintManage.authenticate(context, {
            SPUtil.put("Fingerprint", 2)
            binding!!.swFingerprintLogin.isChecked = true
            ToastUtils.showShort(R.string.OpenSuccess)
        }, getString(R.string.FingerprintVerification))

    }

    override fun onPause() {
        super.onPause()
        // Authentication is stopped on every pause, but only once setFingerprint has created a
        // handle and FingerprintUtils reports a newer Android version.
        if (null != fingerprintAndrM) {
            if (FingerprintUtils.isAboveAndrM()) { //放在这个类里面判断是否是android6.0
                fingerprintAndrM?.stopAuthentication()
            }
        }
    }

    override fun onClick(view: View) {
    }
}
