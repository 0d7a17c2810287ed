/*
 * Shows one switch for smart push, backed by a stored preference. On load the stored value is
 * passed to JPush and shown on the switch, and each toggle writes the preference and updates
 * JPush.
 */
package com.module.unit.melvelin.business.mine.setting

import android.view.View
import android.widget.CompoundButton
import cn.jpush.android.api.JPushInterface
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.AppPreferences
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActySettingPrivacyBinding

/**
 * 【隐私权限设置】
 */
class PrivacySettingActivity : BaseActy<ActySettingPrivacyBinding>(R.layout.acty_setting_privacy),View.OnClickListener {
    override fun createBinding(): ActySettingPrivacyBinding {
        return ActySettingPrivacyBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val open = AppPreferences.isPushEnabled()
        JPushInterface.setSmartPushEnable(this, open)
        // The switch is set before its listener is attached, so showing the stored value does not
        // write it back.
        mBinding.swPersonalizedRecommendation.isChecked = open
        mBinding.swPersonalizedRecommendation.setOnCheckedChangeListener(
            { buttonView, isChecked -> this.onSmartPushToggled(buttonView, isChecked) })
    }

    private fun onSmartPushToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        AppPreferences.setPushEnabled(isChecked)
        JPushInterface.setSmartPushEnable(this, isChecked)
    }

    override fun initEvent() {
        super.initEvent()
    }

    override fun onClick(v: View) {

    }

    override fun onResume() {
        super.onResume()
    }
}
