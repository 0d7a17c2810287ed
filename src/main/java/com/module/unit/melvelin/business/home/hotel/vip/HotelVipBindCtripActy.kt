/*
 * Runs a binding screen that collects a mobile number and a verification code, then hands them to
 * HotelVipBindPresenter. initData loads a logo from the launching intent's "logoUrl" extra, and
 * initEvent sets up the clickable agreement text and three tap handlers. A send tap validates the
 * number and calls mPresenter.sendMobileValidCode. sendMobileValidCodeSuccess then starts a
 * 60-second countdown on the send button. A bind tap validates again, requires the agreement
 * checkbox, and calls mPresenter.bindCtrip; bindMobileSuccess returns RESULT_OK and closes the
 * screen.
 */
package com.module.unit.melvelin.business.home.hotel.vip

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import com.base.app.core.R.string
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.databinding.ActyHotelVipLoginCtripBinding
import com.module.unit.melvelin.mvp.presenter.hotel.HotelVipBindPresenter
import com.module.unit.melvelin.mvp.contract.hotel.HotelVipBindContract
import app.image.GlideImageLoader
import app.navigation.AppNavigator
import app.richtext.TagViewFactory
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.RegexValidator

class HotelVipBindCtripActy : BaseMvpActy<ActyHotelVipLoginCtripBinding, HotelVipBindPresenter>(layout.acty_hotel_vip_login_ctrip), HotelVipBindContract.View {

    /**
     * Holds the running countdown so onDestroy can cancel it; it stays null until the first
     * successful code send.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * These helpers need no activity instance, so the click spans in buildAgreementText can call
     * them directly.
     */
    companion object {
        /** 打开携程服务协议 */
        fun openCtripServiceAgreement() {
            AppNavigator.openWebUrl("https://contents.ctrip.com/huodong/privacypolicyh5/index?type=1")
        }

        /** 打开携程隐私政策 */
        fun openCtripPrivacyPolicy() {
            AppNavigator.openWebUrl("https://contents.ctrip.com/huodong/privacypolicyh5/index?type=2")
        }
    }

    // 启动验证码倒计时
    override fun sendMobileValidCodeSuccess() {
        // 60000 ms with a 1000 ms tick makes the label count down about once a second.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds come from integer division: 42,700 ms left shows 42.
                binding.tvVerification.text = ResourceHelper.formatResWithNumber(
                    string.ResendAfterXSeconds_x, (millisUntilFinished / 1000).toInt()
                )
            }

            // Re-enabling the button and restoring its label lets the user request a new code.
            override fun onFinish() {
                binding.tvVerification.isEnabled = true
                binding.tvVerification.text = ResourceHelper.getAppString(string.VerificationCodeGet)
                cancel()
            }
        }.apply { start() }

        // The button stays disabled until onFinish, so no second code can be requested
        // mid-countdown.
        binding.tvVerification.isEnabled = false
    }

    // 数据初始化
    override fun initData() {
        val logoUrl = IntentExtras.getString(intent, "logoUrl")

        GlideImageLoader.instance().withContext(this).loadUrl(binding.ivLogo, logoUrl)
    }

    // 事件初始化
    override fun initEvent() {
        super.initEvent()

        binding.apply {
            val privacyText = ResourceHelper.getAppString(string.BindingCTripPrivacy)
            // Both agreement names inside the privacy sentence become tappable spans in colour
            // text_6.
            val spannable = buildAgreementText(privacyText, color.text_6)
            tvPrivacyInfo.text = spannable
            // Without LinkMovementMethod, taps on the click spans never reach their handlers.
            tvPrivacyInfo.movementMethod = LinkMovementMethod.getInstance()

            // The whole row toggles the checkbox, not only the box itself.
            llPrivacySelect.setOnClickListener { onCheckboxClick() }
            tvVerification.setOnClickListener { onSendCodeClick() }
            tvAccountBinding.setOnClickListener { onBindClick() }
        }
    }

    // 绑定成功
    override fun bindMobileSuccess() {
        // The caller gets RESULT_OK with an empty Intent, so no data comes back.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    // 资源释放：取消倒计时
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps onTick from writing to views after the screen is destroyed.
        countDownTimer?.cancel()
    }


    // 构建协议文本：服务协议与隐私政策可点击
    private fun buildAgreementText(
        privacyText: String,
        colorId: Int
    ): SpannableStringBuilder {
        val agreementName = ResourceHelper.getAppString(string.MelvelinFWXY)
        val privacyName = ResourceHelper.getAppString(string.MelvelinYSZC)
        // The builder starts from the full sentence; each applyClickSpans call gets the builder,
        // one name, the colour and the tap action.
        val builder = SpannableStringBuilder(privacyText)
        TagViewFactory.applyClickSpans(builder, agreementName, colorId) { openCtripServiceAgreement() }
        TagViewFactory.applyClickSpans(builder, privacyName, colorId) { openCtripPrivacyPolicy() }
        return builder
    }

    // 隐私协议选择
    private fun onCheckboxClick() = binding.cbPrivacySelect.apply { isChecked = !isChecked }

    // 发送验证码
    private fun onSendCodeClick() {
        // The value is trimmed, so a field of only spaces counts as empty.
        val mobile = binding.etMobile.text.toString().trim()
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showResource(string.EnterPhoneNumber)
            return
        }
        if (!RegexValidator.isValidPhoneNumber(mobile)) {
            ToastUtils.showResource(string.PhoneNumberFormatIsIncorrect)
            return
        }
        mPresenter.sendMobileValidCode(mobile)
    }

    // 执行绑定
    private fun onBindClick() {
        // Checks stop at the first failure, showing one toast per tap in this order: empty number,
        // bad format, empty code, unchecked agreement.
        val mobile = binding.etMobile.text.toString().trim()
        val validCode = binding.etVerification.text.toString().trim()

        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showResource(string.EnterPhoneNumber)
            return
        }
        if (!RegexValidator.isValidPhoneNumber(mobile)) {
            ToastUtils.showResource(string.PhoneNumberFormatIsIncorrect)
            return
        }
        if (StringUtils.isEmpty(validCode)) {
            ToastUtils.showResource(string.EnterVerificationCode)
            return
        }
        if (!binding.cbPrivacySelect.isChecked) {
            // The agreement sentence itself is reused as the toast for an unchecked box.
            ToastUtils.showResource(string.BindingCTripPrivacy)
            return
        }
        mPresenter.bindCtrip(mobile, validCode)
    }

    // 实现父类抽象方法
    override fun createBinding(): ActyHotelVipLoginCtripBinding = ActyHotelVipLoginCtripBinding.inflate(layoutInflater)
    override fun createPresenter(): HotelVipBindPresenter = HotelVipBindPresenter()

    /**
     * HotelVipBindContract.View requires this method, but this screen has no credential fields, so the list
     * is ignored.
     */
    override fun initHuazhuLoginSuccess(credentials: List<CredentialEntity>) {}

}
