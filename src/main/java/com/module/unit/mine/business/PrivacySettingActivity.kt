/*
 * Ties one switch to the stored "IsJPUSH" flag (default true) and keeps JPush smart push in step
 * with it. initData applies the stored value to JPush and to the switch, then attaches a listener
 * that writes each toggle back and applies it to JPush.
 */
package com.module.unit.mine.business

import android.view.View

import cn.jpush.android.api.JPushInterface

import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.SPUtil
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActySettingPrivacyBinding

class PrivacySettingActivity : BaseActy<MineActySettingPrivacyBinding>(
    R.layout.mine_acty_setting_privacy
), View.OnClickListener {

    override fun createBinding() = MineActySettingPrivacyBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
    }

    override fun initData() {
        JPushInterface.setSmartPushEnable(this, SPUtil.get("IsJPUSH", true) as Boolean)
        binding!!.swPersonalizedRecommendation.isChecked = SPUtil.get("IsJPUSH", true) as Boolean
        // The listener is attached after the initial isChecked assignment, so loading the stored
        // value triggers no write back.
        binding!!.swPersonalizedRecommendation.setOnCheckedChangeListener { _, isChecked ->
            SPUtil.put("IsJPUSH", isChecked)
            JPushInterface.setSmartPushEnable(this, isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onClick(view: View) {
    }
}
