/*
 * Runs a screen that binds a hotel membership through a phone number, an SMS verification code and
 * an accepted privacy notice, and reports success back to the caller. initEvent validates input on
 * the clicks and hands requests to HotelVipBindPresenter. The presenter answers through the
 * contract callbacks: sendMobileValidCodeSuccess starts a 60-second resend countdown, and
 * bindMobileSuccess closes the screen with RESULT_OK. initData starts a location fix when the
 * screen opens, and its coordinates ride along with the bind request.
 */
package com.module.unit.melvelin.business.hotel.vip

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod

import androidx.annotation.ColorRes

import com.base.app.core.R
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.third.map.MapLocation
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.tool.text.TextUtil
import com.module.unit.melvelin.databinding.ActyHotelVipLoginMeituanBinding
import com.module.unit.melvelin.mvp.contract.hotel.HotelVipBindContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelVipBindPresenter
import com.tbruyelle.rxpermissions3.RxPermissions

/*
* H 版本美团登录
* */
@SuppressLint("CheckResult")
class HotelVipBindMeituanActy : BaseMvpActy<ActyHotelVipLoginMeituanBinding, HotelVipBindPresenter>(com.module.unit.melvelin.R.layout.acty_hotel_vip_login_meituan), HotelVipBindContract.View {

    /**
     * Created only in sendMobileValidCodeSuccess and cancelled in onDestroy.
     */
    private var mTimer: CountDownTimer? = null // 验证码倒计时
    /**
     * Longitude and latitude stay empty strings until the location callback fills them. If
     * permission is denied or no fix has arrived yet, the bind request sends them empty.
     */
    private var longitude = "" //经度
    private var latitude = "" //纬度

    override fun createBinding(): ActyHotelVipLoginMeituanBinding {
        return ActyHotelVipLoginMeituanBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        //绑定点击
        val privacyStr=ResUtils.getStr(R.string.BindingMeituanPrivacy)
        // Turns the two agreement labels inside the privacy sentence into tappable spans.
        val builder=builderTag(privacyStr, com.custom.widget.R.color.text_6)
        binding.tvPrivacyInfo.text = builder
        // Without LinkMovementMethod the clickable spans would draw but never receive taps.
        binding.tvPrivacyInfo.movementMethod = LinkMovementMethod.getInstance()
        //点击文字选中
        binding.llPrivacySelect.setOnClickListener {
            // Makes the whole row toggle the checkbox, not just the box itself.
            binding.cbPrivacySelect.isChecked = !binding.cbPrivacySelect.isChecked
        }
        //获取验证码
        binding.tvVerification.setOnClickListener {
            // The number is trimmed, so input made only of spaces counts as empty and fails the
            // first check.
            val mobileNumber = binding.etMobile.text.toString().trim()
            if (StrUtil.isEmpty(mobileNumber)) {
                ToastUtils.showShort(R.string.EnterPhoneNumber)
                return@setOnClickListener
            }
            if (!RegexUtils.isValidMobile(mobileNumber)) {
                ToastUtils.showShort(R.string.PhoneNumberFormatIsIncorrect)
                return@setOnClickListener
            }
            // No countdown starts here; it begins only when the presenter calls
            // sendMobileValidCodeSuccess.
            mPresenter.sendMobileValidCode(mobileNumber)
        }
        //绑定登录事件
        binding.tvAccountBinding.setOnClickListener {
            // The checks run in a fixed order: mobile present, mobile format, code present, then
            // privacy accepted. Only the first failure shows a toast.
            val mobileNumber = binding.etMobile.text.toString().trim()
            val verificationCode = binding.etVerification.text.toString().trim()
            if (StrUtil.isEmpty(mobileNumber)) {
                ToastUtils.showShort(R.string.EnterPhoneNumber)
                return@setOnClickListener
            }
            if (!RegexUtils.isValidMobile(mobileNumber)) {
                ToastUtils.showShort(R.string.PhoneNumberFormatIsIncorrect)
                return@setOnClickListener
            }
            if (StrUtil.isEmpty(verificationCode)) {
                ToastUtils.showShort(R.string.EnterVerificationCode)
                return@setOnClickListener
            }
            // On failure, the privacy prompt string itself is reused as the toast.
            if (!binding.cbPrivacySelect.isChecked){
                ToastUtils.showShort(R.string.BindingMeituanPrivacy)
                return@setOnClickListener
            }
            // On success the presenter calls bindMobileSuccess.
            mPresenter.bindMeituan(mobileNumber, verificationCode, longitude, latitude)
        }
    }

    //开始定位
    @SuppressLint("SuspiciousIndentation", "UseCompatLoadingForDrawables", "Range", "Recycle")
    private fun startLocation() {
        // The loading indicator covers the permission prompt. It is hidden either when permission
        // is denied or when the location callback delivers coordinates.
        showLoading(true)
        //动态申请定位权限
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe { aBoolean ->
            if (aBoolean) {
                // Coordinates are stored as their Double string form, for example 121.47 becomes
                // "121.47".
                val instance= MapLocation.getInstance(context)
                instance.startLocation({
                    hideLoading()
                    longitude=it.longitude.toString()
                    latitude=it.latitude.toString()
                })
            } else {
                hideLoading()
            }
        }
    }

    /**
     * 协议Tag
     */
    private fun builderTag(content: String, @ColorRes color: Int): SpannableStringBuilder {
        // Each label is located inside content by TextUtil.builder, coloured, and given a click
        // action. The action opens a web page titled with the melvelin string, and the result is
        // the same builder, now with both spans applied.
        val strUserAgreement = ResUtils.getStr(R.string.MelvelinFWXY)
        val strPrivacyPolicy = ResUtils.getStr(R.string.MelvelinYSZC)
        val builder = SpannableStringBuilder(content)
        TextUtil.builder(builder, strUserAgreement, color) {
            ARouterCenter.toWeb(getString(R.string.melvelin),"https://rules-center.meituan.com/m/detail/guize/4")
        }
        TextUtil.builder(builder, strPrivacyPolicy, color) {
            ARouterCenter.toWeb(getString(R.string.melvelin),"https://rules-center.meituan.com/m/detail/guize/2")
        }
        return builder
    }

    override fun createPresenter(): HotelVipBindPresenter {
        return HotelVipBindPresenter()
    }

    /**
     * Location is requested before the logo loads. The logo URL comes from the "logoUrl" intent
     * extra.
     */
    override fun initData() {
        //初始化定位
        startLocation()
        val logoUrl = IntentHelper.getString(intent, "logoUrl")
        XGlide.getDefault().with(context).show(binding.ivLogo, logoUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they do not write to views after the activity is destroyed.
        mTimer?.cancel()
    }

    override fun sendMobileValidCodeSuccess() {
        //设置倒计时60秒
        val millisInFuture: Long = 60000
        // Counts down 60000 ms with a tick every 1000 ms, so the button label refreshes about once
        // a second.
        mTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, truncated. For example, 45300 ms remaining gives 45300
                // / 1000 = 45.
                binding.tvVerification.text = ResUtils.getIntX(R.string.ResendAfterXSeconds_x, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                // Re-enabling the button here is the only way a new code can be requested after a
                // successful send.
                binding.tvVerification.isEnabled = true
                binding.tvVerification.text = ResUtils.getStr(R.string.VerificationCodeGet)
                cancel()
            }
        }.start()
        // The button is disabled right after the timer starts, so it cannot be tapped again until
        // onFinish.
        binding.tvVerification.isEnabled = false
    }

    override fun bindMobileSuccess() {
        // Returns an empty result Intent; the caller only learns that binding succeeded.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun initHuazhuLoginSuccess(credentials: MutableList<CredentialEntity>) {

    }
}
