/*
 * Shows the phone number currently bound to the account and is the entry point to changing it.
 * initData reads the "mobile" and "mobileCode" extras into two fields and labels the number as
 * linked or unbound. Tapping tvChangePhone forwards those same two values unchanged to
 * ChangeBindPhoneStep2Activity.
 */
package com.module.unit.mine.business.bind

import android.content.Intent
import android.view.View
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyChangeBindPhoneStep1Binding

/**
 * Description:更换绑定手机号
 */
class ChangeBindPhoneStep1Activity : BaseActy<MineActyChangeBindPhoneStep1Binding>(R.layout.mine_acty_change_bind_phone_step1), View.OnClickListener {
    /**
     * Both start empty and are replaced in initData, so the click handler forwards whatever the
     * caller passed in.
     */
    private var mobile = ""
    private var mobileCode = ""

    override fun createBinding(): MineActyChangeBindPhoneStep1Binding {
        return MineActyChangeBindPhoneStep1Binding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvChangePhone.setOnClickListener {
            val intent = Intent(context, ChangeBindPhoneStep2Activity::class.java)
            intent.putExtra("mobile", mobile)
            intent.putExtra("mobileCode", mobileCode)
            startActivity(intent)
        }
    }

    override fun initData() {
        mobile = IntentHelper.getString(intent, "mobile")
        mobileCode = IntentHelper.getString(intent, "mobileCode")
        // Only a non-empty number counts as linked. Otherwise both text views get the unbound
        // strings and the country code is ignored.
        if (StrUtil.isNotEmpty(mobile)) {
            binding.tvPhone.text = StrUtil.getDisplayMobile(mobileCode, mobile)
            binding.tvIsBind.text = ResUtils.getStr(com.base.app.core.R.string.MobileLinked)
        } else {
            binding.tvPhone.text = ResUtils.getStr(com.base.app.core.R.string.Unbound)
            binding.tvIsBind.text = ResUtils.getStr(com.base.app.core.R.string.MobileUnlinked)
        }
    }

    override fun onClick(view: View) {
    }
}
