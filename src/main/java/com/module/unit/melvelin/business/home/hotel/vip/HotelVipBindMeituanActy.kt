/*
 * Lets the user link a hotel membership with a phone number and an SMS code. The screen is opened
 * from HotelVipListActy with a "logoUrl" extra. initData asks for fine location and loads the
 * logo, and initEvent wires the agreement links, the consent row and the two buttons. The code
 * button validates the phone and calls presenter.sendMobileValidCode, and
 * sendMobileValidCodeSuccess then locks that button behind a 60-second countdown. The bind button
 * validates phone, code and consent, then passes the stored coordinates to presenter.bindMeituan,
 * and bindMobileSuccess returns RESULT_OK so the list screen reloads.
 */
package com.module.unit.melvelin.business.home.hotel.vip

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.annotation.ColorRes
import com.base.app.core.R.string
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.third.map.MapLocatorFactory
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.databinding.ActyHotelVipLoginMeituanBinding
import com.module.unit.melvelin.mvp.presenter.hotel.HotelVipBindPresenter
import com.module.unit.melvelin.mvp.contract.hotel.HotelVipBindContract
import app.image.GlideImageLoader
import app.navigation.AppNavigator
import app.permission.PermissionUtils
import app.richtext.TagViewFactory
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.RegexValidator

/**
 *
 * 作用:美团会员绑定页面
 */

class HotelVipBindMeituanActy :
    BaseMvpActy<ActyHotelVipLoginMeituanBinding, HotelVipBindPresenter>(layout.acty_hotel_vip_login_meituan),
    HotelVipBindContract.View {
    /**
     * Kept so onDestroy can cancel a running countdown, which stops onTick from writing to the
     * views of a destroyed screen.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Both start as empty strings and only the location callback replaces them, so 121.47 becomes
     * "121.47". If permission is refused or no fix has arrived yet, bindMeituan receives the empty
     * strings.
     */
    var longitude: String? = ""
    var latitude: String? = ""

    public override fun createPresenter(): HotelVipBindPresenter {
        return HotelVipBindPresenter()
    }

    override fun createBinding(): ActyHotelVipLoginMeituanBinding {
        return ActyHotelVipLoginMeituanBinding.inflate(layoutInflater)
    }

    /**
     * 构建带协议链接的文本
     */
    private fun buildLinkText(
        sourceText: String,
        @ColorRes linkColorRes: Int
    ): SpannableStringBuilder {
        // Both titles come from app resources, and each is passed to
        // TagViewFactory.applyClickSpans with its own click action in linkColorRes. The agreement
        // title opens the user agreement page and the privacy title opens the privacy policy page.
        val userAgreementText = ResourceHelper.getAppString(string.MelvelinFWXY)
        val privacyPolicyText = ResourceHelper.getAppString(string.MelvelinYSZC)

        val builder = SpannableStringBuilder(sourceText)
        val factory = TagViewFactory

        factory.applyClickSpans(builder, userAgreementText, linkColorRes) {
            openUserAgreement()
        }
        factory.applyClickSpans(builder, privacyPolicyText, linkColorRes) {
            openPrivacyPolicy()
        }
        return builder
    }

    /**
     * 打开用户协议
     */
    private fun openUserAgreement() {
        AppNavigator.openWebUrl("https://rules-center.meituan.com/m/detail/guize/4")
    }

    /**
     * 打开隐私政策
     */
    private fun openPrivacyPolicy() {
        AppNavigator.openWebUrl("https://rules-center.meituan.com/m/detail/guize/2")
    }

    override fun initHuazhuLoginSuccess(credentials: List<CredentialEntity>) {
    }

    override fun initEvent() {
        super.initEvent()
        val sourceText = ResourceHelper.getAppString(string.BindingMeituanPrivacy)
        val linkColorRes = color.text_6

        binding.tvPrivacyInfo.apply {
            text = buildLinkText(sourceText, linkColorRes)
            // Without LinkMovementMethod the TextView draws the spans but does not deliver taps to
            // them.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Tapping anywhere in the row flips the checkbox, not only the box itself.
        binding.llPrivacySelect.setOnClickListener {
            binding.cbPrivacySelect.isChecked = !binding.cbPrivacySelect.isChecked
        }
        // Runs the same two phone checks as the bind button, in the same order, and asks for a
        // code only when both pass. An empty or badly formatted number only shows a toast.
        binding.tvVerification.setOnClickListener {
            val phone = binding.etMobile.text.toString().trim()
            if (StringUtils.isEmpty(phone)) {
                ToastUtils.showResource(string.EnterPhoneNumber)
                return@setOnClickListener
            }
            if (!RegexValidator.isValidPhoneNumber(phone)) {
                ToastUtils.showResource(string.PhoneNumberFormatIsIncorrect)
                return@setOnClickListener
            }
            presenter.sendMobileValidCode(phone)
        }
        // Checks run in this order: phone present, phone format, code present, consent ticked. The
        // first one that fails shows its toast and nothing is sent, so a missing code is reported
        // only once the phone is valid.
        binding.tvAccountBinding.setOnClickListener {
            val phone = binding.etMobile.text.toString().trim()
            val code = binding.etVerification.text.toString().trim()

            if (StringUtils.isEmpty(phone)) {
                ToastUtils.showResource(string.EnterPhoneNumber)
                return@setOnClickListener
            }
            if (!RegexValidator.isValidPhoneNumber(phone)) {
                ToastUtils.showResource(string.PhoneNumberFormatIsIncorrect)
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(code)) {
                ToastUtils.showResource(string.EnterVerificationCode)
                return@setOnClickListener
            }
            if (!binding.cbPrivacySelect.isChecked) {
                ToastUtils.showResource(string.BindingMeituanPrivacy)
                return@setOnClickListener
            }

            presenter.bindMeituan(phone, code, longitude, latitude)
        }
    }

    /**
     * Starts the location request before loading the logo, which comes from the "logoUrl" extra
     * set by HotelVipListActy.
     */
    override fun initData() {
        requestLocation()

        val logoUrl = IntentExtras.getString(intent, "logoUrl")
        GlideImageLoader.create().withContext(context).loadUrl(
            binding.ivLogo, logoUrl
        )
    }

    private fun requestLocation() {
        // The dialog is hidden inside the location callback, so it stays up until a fix
        // arrives, or at once if the permission is refused.
        showLoading(true)
        PermissionUtils.forActivity(context)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .request { granted, _, _ ->
                if (granted) {
                    MapLocatorFactory.createLocator(context).startLocation(
                        2,
                        false
                    ) { location ->
                        hideLoading()
                        // Coordinates are stored as decimal strings and are read only when the
                        // bind button is tapped.
                        longitude = location.longitude.toString()
                        latitude = location.latitude.toString()
                    }
                } else {
                    hideLoading()
                }
            }
    }

    /**
     * HotelVipListActy checks only for RESULT_OK in onActivityResult before reloading its list, so
     * the empty Intent carries nothing it needs.
     */
    override fun bindMobileSuccess() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun sendMobileValidCodeSuccess() {
        // Counts 60,000 ms in 1,000 ms steps, and the label shows whole seconds through integer
        // division, so 59,400 ms remaining shows as 59.
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvVerification.text = ResourceHelper.formatResWithNumber(
                    string.ResendAfterXSeconds_x,
                    (millisUntilFinished / 1000).toInt()
                )
            }

            /**
             * Re-enables the button and restores its original label so a new code can be
             * requested.
             */
            override fun onFinish() {
                binding.tvVerification.isEnabled = true
                binding.tvVerification.text = ResourceHelper.getAppString(string.VerificationCodeGet)
                cancel()
            }
        }.apply {
            countDownTimer = this
            start()
        }
        // Disabled right after the timer starts, so a code cannot be requested again until
        // onFinish runs.
        binding.tvVerification.isEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }
}
