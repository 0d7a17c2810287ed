/*
 * Collects a new phone number and a country code, checks them, asks the server to send a
 * verification code, and opens step three with the new number and code when the server reports
 * success. mobileCode is shared state: it comes first from the intent, is replaced by the dialog's
 * choice, is used to check the number and build the request, and is forwarded to the next screen.
 * The current number, if any, is shown highlighted in the prompt text.
 */
package com.module.person.melvelin.business.mine.bind

import android.content.Intent
import android.view.View

import com.base.app.core.R
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.module.person.melvelin.R as MelvelinR
import com.module.person.melvelin.databinding.PActyChangeBindPhoneStep2Binding
import com.module.person.melvelin.widget.mobile.MobileCodePDialog

import app.api.ApiServices
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.RegexValidator

class ChangeBindPhoneStep2PActy :
    BaseActy<PActyChangeBindPhoneStep2Binding>(MelvelinR.layout.p_acty_change_bind_phone_step2),
    View.OnClickListener {

    /**
     * Nullable because getStringExtra returns null when the extra is absent.
     */
    private var mobileCode: String? = ""

    override fun initData() {
        mobileCode = intent.getStringExtra("mobileCode")
        val mobile = intent.getStringExtra("mobile")

        // The "current mobile" label is added only for a non-empty number, but the spaced code and
        // number text is appended either way.
        TextSpanFactory.newBuilder()
            .appendText(ResourceHelper.getAppString(R.string.PleaseFillIn))
            .appendText(if (StringUtils.isNotEmpty(mobile)) ResourceHelper.getAppString(R.string.CurrentMobile) else "")
            .appendText(" ")
            .appendColorIdText(
                StringUtils.prependWithSpace(mobileCode, mobile),
                ColorTokens.redDeep
            )
            .applyTo(binding.tvInfo)
    }

    override fun initEvent() {
        super.initEvent()

        binding.llMobileCode.setOnClickListener {
            // Guard against repeated taps opening several dialogs
            ClickDebouncer.checkRapidClick {
                MobileCodePDialog(context) {
                    // Clearing the selection resets the code to an empty string rather than null.
                    mobileCode = it?.code ?: ""
                    binding.tvMobileCode.text = mobileCode
                }.build()
            }
        }

        binding.tvNext.setOnClickListener {
            // Trimming makes input of only spaces count as empty.
            val phone = binding.etPhone.text.toString().trim()
            when {
                StringUtils.isEmpty(phone) -> ToastUtils.showResource(R.string.EnterPhoneNumber)
                // The phone format check uses the currently selected country code.
                !RegexValidator.isValidPhoneWithRegex(mobileCode, phone) ->
                    ToastUtils.showResource(R.string.PhoneNumberFormatIsIncorrect)
                else -> sendValidCode(phone)
            }
        }
    }

    override fun createBinding(): PActyChangeBindPhoneStep2Binding {
        return PActyChangeBindPhoneStep2Binding.inflate(layoutInflater)
    }

    override fun onClick(view: View) {
    }

    private fun sendValidCode(phone: String) {
        // Both result callbacks hide this loading state.
        showLoading()
        retrofit {
            api {
                val paramMap = mutableMapOf<String, Any?>()
                paramMap.put("MobileCountryCode", mobileCode)
                paramMap.put("mobile", phone)
                ApiServices.instance.hsService.sendBindMobileValidCode(
                    TravelUtils.mapToJsonRequestBody(paramMap)
                )
            }
            onSuccess { resp ->
                hideLoading()
                // A failed send keeps the user on this screen.
                if (resp.resultData) {
                    val intent = Intent(context, ChangeBindPhoneStep3PActy::class.java)
                    // Forwards the trimmed new number, not the one received from step one.
                    intent.putExtra("mobile", phone)
                    intent.putExtra("mobileCode", mobileCode)
                    startActivity(intent)
                } else {
                    ToastUtils.showResource(R.string.SendFailure)
                }
            }
            onFailed { exp, _ ->
                hideLoading()
                ToastUtils.showText(exp.message)
            }
        }
    }
}
