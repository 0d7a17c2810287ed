/*
 * Controls fingerprint login through the stored "Fingerprint" int. Only 2 shows the switch on,
 * while the default 0 and 1 show it off. A tap first resets the switch to the stored state. If the
 * stored value is 2, a confirmation dialog is shown before 1 is stored. Otherwise fingerprint
 * authentication starts, and 2 is stored only on success.
 */
package com.module.unit.mine.business.setting

import android.app.Activity
import android.view.View
import com.base.app.core.widget.fingerprint.FingerprintAndrM
import com.base.app.core.widget.fingerprint.FingerprintManage
import com.base.app.core.widget.fingerprint.FingerprintUtils
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActySecurityManageBinding

class SecurityManageActivity : BaseActy<MineActySecurityManageBinding>(R.layout.mine_acty_security_manage),
    View.OnClickListener {

    override fun createBinding(): MineActySecurityManageBinding =
        MineActySecurityManageBinding.inflate(layoutInflater)

    private var fingerprintAndrM: FingerprintAndrM? = null

    override fun initEvent() {
        super.initEvent()
        binding.swFingerprintLogin.setOnClickListener {
            // The switch flips itself on click; resetting it to the stored state means it changes
            // only after the dialog is confirmed or authentication succeeds, and dismissing leaves
            // it as it was.
            binding.swFingerprintLogin.isChecked = SPUtil.get("Fingerprint", 0) == 2
            if (SPUtil.get("Fingerprint", 0) == 2) {
                // Ask before turning fingerprint login off
                HsAlertDialog(context as Activity, com.base.app.core.R.string.MakeSureToFingerprintLoginClose)
                    .setListener {
                        SPUtil.put("Fingerprint", 1)
                        binding.swFingerprintLogin.isChecked = false
                    }.setRightId(com.base.app.core.R.string.Confirm)
                    .build()
            } else {
                //开启
                setFingerprint()
            }
        }
    }

    override fun initData() {
        binding.swFingerprintLogin.isChecked = SPUtil.get("Fingerprint", 0) == 2
    }

    private fun setFingerprint() {
        // The reference is kept so onPause can stop this authentication.
        fingerprintAndrM =
            FingerprintManage.authenticate(context, {
                SPUtil.put("Fingerprint", 2)
                binding.swFingerprintLogin.isChecked=true
                ToastUtils.showShort(com.base.app.core.R.string.OpenSuccess)
            }, getString(com.base.app.core.R.string.FingerprintVerification))
    }

    override fun onPause() {
        super.onPause()
        // Stops only when an authentication was started and FingerprintUtils.isAboveAndrM() holds.
        if (fingerprintAndrM != null && FingerprintUtils.isAboveAndrM()) {
            fingerprintAndrM?.stopAuthentication()
        }
    }

    override fun onClick(v: View) { }
}
