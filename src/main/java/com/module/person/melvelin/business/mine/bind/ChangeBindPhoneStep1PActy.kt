/*
 * Shows the phone number currently bound to the account, as its country code and number, or an
 * unbound state, using the "mobile" and "mobileCode" extras from the launching intent. Tapping the
 * change button passes both values on, unchanged, to the second step screen. initData stores the
 * values that the click handler from initEvent later forwards.
 */
package com.module.person.melvelin.business.mine.bind

import android.content.Intent
import android.view.View

import com.base.app.core.R
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentExtras
import com.module.person.melvelin.R as MelvelinR
import com.module.person.melvelin.databinding.PActyChangeBindPhoneStep1Binding

import app.util.ResourceHelper
import app.util.StringUtils

class ChangeBindPhoneStep1PActy :
    BaseActy<PActyChangeBindPhoneStep1Binding>(MelvelinR.layout.p_acty_change_bind_phone_step1),
    View.OnClickListener {

    /**
     * Holds the bound number read in initData; an empty value here selects the unbound texts.
     */
    private var mobile: String = ""
    private var mobileCode: String = ""

    override fun initData() {
        mobile = IntentExtras.getString(intent, "mobile")
        mobileCode = IntentExtras.getString(intent, "mobileCode")

        // Only the number decides the bound state, so a country code with no number still shows as
        // unbound.
        if (StringUtils.isNotEmpty(mobile)) {
            binding.tvPhone.text = StringUtils.prependWithSpace(mobileCode, mobile)
            binding.tvIsBind.text = ResourceHelper.getAppString(R.string.MobileLinked)
        } else {
            binding.tvPhone.text = ResourceHelper.getAppString(R.string.Unbound)
            binding.tvIsBind.text = ResourceHelper.getAppString(R.string.MobileUnlinked)
        }
    }

    override fun initEvent() {
        super.initEvent()

        // Forwards the values stored by initData, so step two can show the current number as a
        // hint.
        binding.tvChangePhone.setOnClickListener {
            val intent = Intent(context, ChangeBindPhoneStep2PActy::class.java)
            intent.putExtra("mobile", mobile)
            intent.putExtra("mobileCode", mobileCode)
            startActivity(intent)
        }
    }

    override fun createBinding(): PActyChangeBindPhoneStep1Binding {
        return PActyChangeBindPhoneStep1Binding.inflate(layoutInflater)
    }

    override fun onClick(view: View) {
    }
}
