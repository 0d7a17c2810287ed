/*
 * Second step of changing the bound phone number: the user types a new number, can pick a country
 * code, and the server is asked to send a verification code to it. initData takes the current
 * number and country code from the intent and shows them in the prompt. initEvent wires the code
 * picker and the Next button. Next checks the number before sendBindMobileValidCode posts it. Only
 * a true server result opens ChangeBindPhoneStep3Activity, which receives the same number and
 * country code.
 */
package com.module.unit.mine.business

import android.app.Activity
import android.content.Intent
import android.view.View

import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.tool.text.TextSpanUtil
import com.base.app.core.widget.mobile.MobileCodeDialog
import com.module.unit.mine.databinding.MineActyChangeBindPhoneStep2Binding

/**
 * 更换绑定手机号
 */
class ChangeBindPhoneStep2Activity :
    BaseActy<MineActyChangeBindPhoneStep2Binding>(com.module.unit.mine.R.layout.mine_acty_change_bind_phone_step2),
    View.OnClickListener {

    /**
     * Country code used by the picker label, the Next validation and the request. initData
     * replaces it with the intent extra, so it is null if that extra is absent.
     */
    private var mobileCode: String? = ""

    override fun createBinding(): MineActyChangeBindPhoneStep2Binding {
        return MineActyChangeBindPhoneStep2Binding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.llMobileCode.setOnClickListener({
            ClickDelayUtils.isFastDoubleClick {
                // A code chosen in the dialog overwrites mobileCode and its label, so later
                // validation and sending use it instead of the code from the intent.
                MobileCodeDialog(context as Activity) {
                    mobileCode = it.code
                    binding.tvMobileCode.text = mobileCode
                }.build()
            }
        })
        binding.tvNext.setOnClickListener({
            // Trimmed before checking, so input made only of spaces counts as empty.
            val mobile = binding.etPhone.text.toString().trim()
            when {
                StrUtil.isEmpty(mobile) -> ToastUtils.showShort(com.base.app.core.R.string.EnterPhoneNumber)

                // Validation takes the country code as well as the number, so the same digits may
                // pass or fail depending on mobileCode.
                !RegexUtils.isValidMobile(mobileCode, mobile) -> ToastUtils.showShort(com.base.app.core.R.string.PhoneNumberFormatIsIncorrect)

                else -> sendBindMobileValidCode(mobile)
            }
        })
    }

    override fun initData() {
        mobileCode = intent.getStringExtra("mobileCode")
        val mobile = intent.getStringExtra("mobile")

        // The prompt ends with the current number in red. The "current mobile" label becomes an
        // empty section when no number was passed, while the leading text and the space are always
        // added.
        TextSpanUtil.create(context)
            .addSection(ResUtils.getStr(com.base.app.core.R.string.PleaseFillIn))
            .addSection(if (StrUtil.isNotEmpty(mobile)) ResUtils.getStr(com.base.app.core.R.string.CurrentMobile) else "")
            .addSection(" ")
            .addForeColorSection(
                StrUtil.getDisplayMobile(mobileCode, mobile),
                com.custom.widget.R.color.red_0
            )
            .showIn(binding.tvInfo)
    }

    /**
     * 发送绑定手机验证码
     */
    private fun sendBindMobileValidCode(mobile: String) {
        showLoading()
        val params = mutableMapOf<String, Any?>()
        // The number arrives as an argument, already trimmed and checked by the Next handler.
        params["MobileCountryCode"] = mobileCode
        params["mobile"] = mobile

        addSubscribe(
            NetHelper.getInstance().api()
                .sendBindMobileValidCode(HsUtil.getRequestBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onSuccess(data: BaseResp<Boolean>) {
                        hideLoading()
                        // A response alone is not enough: resultData must be true to move on,
                        // otherwise the user stays here with a send-failure toast.
                        if (data.resultData) {
                            val intent =
                                Intent(context, ChangeBindPhoneStep3Activity::class.java)
                            intent.putExtra("mobile", mobile)
                            // Step 3 reads these two extras back and uses them both for resending
                            // and for the final bind request.
                            intent.putExtra("mobileCode", mobileCode)
                            startActivity(intent)
                        } else {
                            ToastUtils.showShort(com.base.app.core.R.string.SendFailure)
                        }
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        // Loading is hidden on both the success and failure paths, so the
                        // indicator is cleared whichever way the request ends.
                        hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

    override fun onClick(view: View) {
    }
}
