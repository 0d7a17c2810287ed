/*
 * Shows a single switch that keeps the stored push preference and the push SDK's smart-push
 * setting in step.
 */
package com.module.person.melvelin.business.mine.setting

import android.view.View
import cn.jpush.android.api.JPushInterface
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.AppPreferences
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActySettingPrivacyBinding

class PrivacySettingPActy : BaseActy<PActySettingPrivacyBinding>(R.layout.p_acty_setting_privacy),
    View.OnClickListener {

    override fun initData() {
        // The stored value is pushed to the SDK every time the screen opens, so the SDK matches
        // the preference even if the switch is never touched.
        val isPushEnabled = AppPreferences.isPushEnabled()
        JPushInterface.setSmartPushEnable(this, isPushEnabled)
        binding.swPersonalizedRecommendation.isChecked = isPushEnabled
        // The listener is attached after `isChecked` is set, so the initial value does not trigger
        // a write back to preferences.
        binding.swPersonalizedRecommendation.setOnCheckedChangeListener { buttonView, isChecked ->
            AppPreferences.setPushEnabled(isChecked)
            JPushInterface.setSmartPushEnable(this, isChecked)
        }
    }

    override fun onClick(v: View) {
    }

    override fun onResume() {
        super.onResume()

    }

    override fun createBinding(): PActySettingPrivacyBinding {
        return PActySettingPrivacyBinding.inflate(layoutInflater)
    }
}
