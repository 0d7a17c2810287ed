/*
 * Lets the user link a hotel membership with a phone number and an SMS code. initEvent wires the
 * privacy text, the agreement toggle and two buttons, and initData loads the logo named by the
 * intent extra "logoUrl". The presenter reports back through the View callbacks. Both buttons
 * check the phone number the same way before calling the presenter, and binding also needs a code
 * and a ticked agreement box. A successful code request starts a 60-second countdown kept in
 * mTimer, which onDestroy cancels, and a successful bind returns RESULT_OK and closes the screen.
 */
package com.module.unit.melvelin.business.hotel.vip

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.tool.text.TextUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyHotelVipLoginCtripBinding
import com.module.unit.melvelin.mvp.contract.hotel.HotelVipBindContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelVipBindPresenter

/**
 * <p>携程会员绑定</p>
 */
class HotelVipBindCtripActy : BaseMvpActy<ActyHotelVipLoginCtripBinding, HotelVipBindPresenter>(R.layout.acty_hotel_vip_login_ctrip), HotelVipBindContract.View {

    override fun createBinding(): ActyHotelVipLoginCtripBinding {
        return ActyHotelVipLoginCtripBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HotelVipBindPresenter {
        return HotelVipBindPresenter()
    }

    override fun initEvent() {
        super.initEvent()

        // 携程隐私协议
        val tag = ResUtils.getStr(com.base.app.core.R.string.BindingCTripPrivacy)
        // The same string resource is also the toast shown when the agreement box is unticked, and
        // builderTag turns two tag substrings inside it into clickable spans.
        binding.tvPrivacyInfo.text = builderTag(tag, com.custom.widget.R.color.text_6)
        // Without LinkMovementMethod the spans added by builderTag would show but would not
        // respond to taps.
        binding.tvPrivacyInfo.movementMethod = LinkMovementMethod.getInstance()


        // Tapping anywhere on the row flips the checkbox, and the bind button reads that checkbox
        // state.
        binding.llPrivacySelect.setOnClickListener {
            binding.cbPrivacySelect.isChecked = !binding.cbPrivacySelect.isChecked
        }

        // Stops at the first failure: an empty number gets one toast, a number that fails
        // RegexUtils.isValidMobile gets another, and only a valid number reaches the presenter.
        binding.tvVerification.setOnClickListener {
            val mobile = binding.etMobile.text.toString().trim()
            if (StrUtil.isEmpty(mobile)) {
                ToastUtils.showShort(com.base.app.core.R.string.EnterPhoneNumber)//请输入手机号码
            } else if (!RegexUtils.isValidMobile(mobile)) {
                ToastUtils.showShort(com.base.app.core.R.string.PhoneNumberFormatIsIncorrect)//手机号码格式不正确
            } else {
                mPresenter.sendMobileValidCode(mobile)
            }
        }
        // Checks run in a fixed order: number present, number format, code present, agreement
        // ticked. Each failure shows one toast and stops, and only when all pass are the trimmed
        // number and code sent.
        binding.tvAccountBinding.setOnClickListener {
            val mobile = binding.etMobile.text.toString().trim()
            val verificationCode = binding.etVerification.text.toString().trim()
            if (StrUtil.isEmpty(mobile)) {
                ToastUtils.showShort(com.base.app.core.R.string.EnterPhoneNumber)//请输入手机号码
            } else if (!RegexUtils.isValidMobile(mobile)) {
                ToastUtils.showShort(com.base.app.core.R.string.PhoneNumberFormatIsIncorrect)//手机号码格式不正确
            } else if (StrUtil.isEmpty(verificationCode)) {
                ToastUtils.showShort(com.base.app.core.R.string.EnterVerificationCode)//请输入验证码
            } else if (!binding.cbPrivacySelect.isChecked) {
                ToastUtils.showShort(com.base.app.core.R.string.BindingCTripPrivacy)
            } else {
                mPresenter.bindCtrip(mobile, verificationCode)
            }
        }

    }


    /**
     * Each TextUtil.builder call gets one tag string and a click action that opens its own privacy
     * page under the melvelin title.
     */
    private fun builderTag(content: String, colorId: Int): SpannableStringBuilder {
        val firstTag = ResUtils.getStr(com.base.app.core.R.string.MelvelinFWXY)
        val lastTag = ResUtils.getStr(com.base.app.core.R.string.MelvelinYSZC)
        val builder = SpannableStringBuilder(content)
        TextUtil.builder(builder, firstTag, colorId) {
            ARouterCenter.toWeb(
                getString(com.base.app.core.R.string.melvelin),
                "https://contents.ctrip.com/huodong/privacypolicyh5/index?type=1"
            )
        }
        TextUtil.builder(builder, lastTag, colorId) {
            ARouterCenter.toWeb(
                getString(com.base.app.core.R.string.melvelin),
                "https://contents.ctrip.com/huodong/privacypolicyh5/index?type=2"
            )
        }
        return builder
    }


    override fun initData() {
        // The logo address comes only from the launching intent, because this screen asks the
        // presenter for no setup data.
        val logoUrl = IntentHelper.getString(intent, "logoUrl")
        XGlide.getDefault().with(context as Context).show(binding.ivLogo, logoUrl)
    }

    private var mTimer: CountDownTimer? = null
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a running countdown from writing to the views after the screen is gone.
        mTimer?.cancel()
    }

    /**
     * Left empty because this screen has no document choices.
     */
    override fun initHuazhuLoginSuccess(credentials: MutableList<CredentialEntity>) {

    }

    override fun sendMobileValidCodeSuccess() {
        // Counts down 60 s in 1 s steps, and onTick shows whole seconds by integer division, so
        // 59,800 ms left shows 59.
        mTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvVerification.text = ResUtils.getIntX(
                    com.base.app.core.R.string.ResendAfterXSeconds_x,
                    (millisUntilFinished / 1000).toInt()
                )
            }

            override fun onFinish() {
                binding.tvVerification.isEnabled = true
                binding.tvVerification.text = ResUtils.getStr(com.base.app.core.R.string.VerificationCodeGet)//获取验证码
                this.cancel()
            }
        }.start()
        // Disabled right after start so no second code can be requested until onFinish enables the
        // button again and restores its label.
        binding.tvVerification.isEnabled = false
    }

    override fun bindMobileSuccess() {
        // The caller learns only that binding succeeded, since the result intent is empty.
        setResult(RESULT_OK, Intent())
        finish()
    }


}
