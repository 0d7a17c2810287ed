/*
 * Collects a new phone number and country code, asks the server to send a verification code to it,
 * and on success opens ChangeBindPhoneStep3Activity. The field mobileCode is the shared state. It
 * is seeded from the intent in initData, can be replaced through MobileCodeDialog, and is then
 * used for validation, put in the request body and forwarded to step 3. The next button checks the
 * input first: an empty number or a failed RegexUtils check stops with a toast before any request
 * is made.
 */
package com.module.unit.mine.business.bind

import android.app.Activity
import android.content.Intent
import android.view.View
import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.mobile.MobileCodeDialog
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.tool.text.TextSpanUtil
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyChangeBindPhoneStep2Binding
import java.util.LinkedHashMap

/**
 * Description:更换绑定手机号
 */
class ChangeBindPhoneStep2Activity : BaseActy<MineActyChangeBindPhoneStep2Binding>(R.layout.mine_acty_change_bind_phone_step2), View.OnClickListener {
    /**
     * Holds null if the caller supplied no "mobileCode" extra, because getStringExtra returns null
     * for a missing key.
     */
    var mobileCode: String? = ""

    override fun createBinding(): MineActyChangeBindPhoneStep2Binding {
        return MineActyChangeBindPhoneStep2Binding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.llMobileCode.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                MobileCodeDialog(context as Activity) {
                    // A null selection from the dialog resets the code to an empty string, and the
                    // label is updated to match.
                    mobileCode = it?.code ?: ""
                    binding.tvMobileCode.text = mobileCode
                }.build()
            }
        }
        binding.tvNext.setOnClickListener {
            // The input is trimmed, so a number made only of spaces is treated as empty.
            val mobile = binding.etPhone.text.toString().trim()
            if (StrUtil.isEmpty(mobile)) {
                ToastUtils.showShort(com.base.app.core.R.string.EnterPhoneNumber)
                return@setOnClickListener
            }
            // The format check takes the country code as well, so the same digits can pass or fail
            // depending on the region selected.
            if (!RegexUtils.isValidMobile(mobileCode, mobile)) {
                ToastUtils.showShort(com.base.app.core.R.string.PhoneNumberFormatIsIncorrect)
                return@setOnClickListener
            }

            sendBindMobileValidCode(mobile)
        }
    }

    override fun initData() {
        mobileCode = intent.getStringExtra("mobileCode")
        val mobile = intent.getStringExtra("mobile")
        // Builds the hint as the PleaseFillIn text, then the CurrentMobile label only when an old
        // number exists, then a space, then the old number in red.
        TextSpanUtil.create(context)
                .addSection(ResUtils.getStr(com.base.app.core.R.string.PleaseFillIn))
                .addSection(if (StrUtil.isNotEmpty(mobile)) ResUtils.getStr(com.base.app.core.R.string.CurrentMobile) else "").addSection(" ")
                .addForeColorSection(StrUtil.getDisplayMobile(mobileCode, mobile), com.custom.widget.R.color.red_0)
                .showIn(binding.tvInfo)
    }

    //更换绑定手机,发送验证码
    private fun sendBindMobileValidCode(mobile: String) {
        showLoading()
        retrofit<Boolean> {
            api {
                // The body sends the keys MobileCountryCode and mobile. LinkedHashMap keeps them
                // in insertion order.
                val map: MutableMap<String, Any?> = LinkedHashMap()
                map["MobileCountryCode"] = mobileCode
                map["mobile"] = mobile
                NetHelper.instance.apiKt().sendBindMobileValidCode(HsUtil.getRequestBody(map))
            }

            onSuccess {
                hideLoading()
                // A false resultData means the server did not send a code. The user stays on this
                // screen with a SendFailure toast.
                if (it.resultData) {
                    val intent = Intent(context, ChangeBindPhoneStep3Activity::class.java)
                    intent.putExtra("mobile", mobile)
                    intent.putExtra("mobileCode", mobileCode)
                    startActivity(intent)
                } else {
                    ToastUtils.showShort(com.base.app.core.R.string.SendFailure)
                }
            }

            // The loading indicator is hidden on both the success path and the failure path, so it
            // is dismissed either way.
            onFailed { error, isNetWork ->
                hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    override fun onClick(view: View) {
    }
}
