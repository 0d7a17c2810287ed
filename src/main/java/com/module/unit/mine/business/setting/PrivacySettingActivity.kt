/*
 * Binds one switch to the stored "IsJPUSH" flag and applies it to JPush smart push. On open, the
 * stored value (default true) goes to JPush and the switch. Each toggle saves the new value and
 * applies it again.
 */
package com.module.unit.mine.business.setting

import android.view.View
import cn.jpush.android.api.JPushInterface
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.SPUtil
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActySettingPrivacyBinding

class PrivacySettingActivity : BaseActy<MineActySettingPrivacyBinding>(R.layout.mine_acty_setting_privacy),
    View.OnClickListener {

    override fun createBinding(): MineActySettingPrivacyBinding =
        MineActySettingPrivacyBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
    }

    override fun initData() {
        val isJPush = SPUtil.get("IsJPUSH", true) as Boolean
        (JPushInterface.setSmartPushEnable(this, isJPush))
        binding.swPersonalizedRecommendation.isChecked = SPUtil.get("IsJPUSH", true) as Boolean
        // The listener is attached after isChecked is set, so the initial assignment writes
        // nothing back.
        binding.swPersonalizedRecommendation.setOnCheckedChangeListener { _, isChecked ->
            SPUtil.put("IsJPUSH", isChecked)
            (JPushInterface.setSmartPushEnable(this, isChecked))
        }
    }

    override fun onClick(v: View) {
    }

    override fun onResume() {
        super.onResume()
    }
}
