/*
 * Runs a binding screen that also collects a user name and an identity credential before calling
 * mPresenter.bindHuazhu. initData loads the logo from the "logoUrl" extra and calls
 * mPresenter.initHuazhuLogin. The credential list is delivered to initHuazhuLoginSuccess, which
 * stores it and preselects the first entry. Tapping the credential row opens a BottomSelectDialog
 * over that list, and onCredentialSelected swaps in the picked entry and refills the fields.
 * Sending a code starts a 60-second countdown that onDestroy cancels, and a successful bind
 * returns RESULT_OK and closes the screen.
 */
package com.module.unit.melvelin.business.home.hotel.vip

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import com.base.app.core.R.string
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.databinding.ActyHotelVipLoginHuazhuBinding
import com.module.unit.melvelin.mvp.presenter.hotel.HotelVipBindPresenter
import com.module.unit.melvelin.mvp.contract.hotel.HotelVipBindContract
import app.image.GlideImageLoader
import app.navigation.AppNavigator
import app.richtext.TagViewFactory
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.IdCardUtil
import app.validation.RegexValidator

/**
 * This bind screen also asks for the holder's name and an identity credential; credential types
 * arrive through initHuazhuLoginSuccess.
 */
class HotelVipBindHuazhuActy : BaseMvpActy<ActyHotelVipLoginHuazhuBinding, HotelVipBindPresenter>(layout.acty_hotel_vip_login_huazhu), HotelVipBindContract.View {

    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Stays null until initHuazhuLoginSuccess runs; while it is null or empty, tapping the credential
     * type row does nothing.
     */
    var credentials: List<CredentialEntity>? = null
    /**
     * This credential is sent with the bind request; while it is null, onBindClick stops at the
     * credential-type check.
     */
    var selectedCredential: CredentialEntity? = null

    /**
     * These are static helpers for the two fixed agreement pages; the click spans from
     * buildAgreementText call them.
     */
    companion object {
        /** 打开华住服务协议 */
        fun openHuazhuServiceAgreement() {
            val url = "https://campaign.huazhu.com/static/activity/?objectClass=qyhy001"
            AppNavigator.openWebUrl(url)
        }

        /** 打开华住隐私政策 */
        fun openHuazhuPrivacyPolicy() {
            val url = "https://campaign.huazhu.com/static/activity/?objectClass=qyyssm1"
            AppNavigator.openWebUrl(url)
        }
    }

    // 事件初始化
    override fun initEvent() {
        super.initEvent()

        // The same sentence serves as the tappable agreement text and as the toast for an
        // unchecked box in onBindClick.
        val privacyText = ResourceHelper.getAppString(string.BindingHuazhuPrivacy)
        val huazhuText = buildAgreementText(privacyText, color.text_6)
        binding.tvPrivacyInfo.text = huazhuText
        binding.tvPrivacyInfo.movementMethod = LinkMovementMethod.getInstance()

        binding.apply {
            llPrivacySelect.setOnClickListener { onCheckboxClick() }
            // Tapping the credential row does nothing until credentials holds at least one entry.
            llCredentialType.setOnClickListener { onCredentialTypeClick() }
            tvVerification.setOnClickListener { onSendCodeClick() }
            tvAccountBinding.setOnClickListener { onBindClick() }
        }
    }

    // 证件列表加载完成：默认选中第一个证件
    override fun initHuazhuLoginSuccess(credentials: List<CredentialEntity>) {
        // The list is stored even when empty, so a later tap on the type row finds an empty list
        // and opens nothing.
        this.credentials = credentials
        if (credentials.isNotEmpty()) {
            // The first entry becomes the selection and fills both the type label and the number
            // field; an empty list leaves the previous selection and fields untouched.
            selectedCredential = credentials[0]
            binding.tvCredentialType.text = selectedCredential?.credentialName
            binding.etCredentialNo.setText(selectedCredential?.credentialNo)
        }
    }

    // 绑定成功
    override fun bindMobileSuccess() {
        // RESULT_OK goes back with an empty Intent, carrying no data.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    // 启动验证码倒计时
    override fun sendMobileValidCodeSuccess() {
        // 60000 ms with a 1000 ms tick; each tick shows whole seconds left, e.g. 42,700 ms shows
        // 42.
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvVerification.text = ResourceHelper.formatResWithNumber(
                    string.ResendAfterXSeconds_x,
                    (millisUntilFinished / 1000).toInt()
                )
            }

            /**
             * When time runs out, the button is re-enabled and its label reset so a new code can
             * be requested.
             */
            override fun onFinish() {
                binding.tvVerification.isEnabled = true
                binding.tvVerification.text = ResourceHelper.getAppString(string.VerificationCodeGet)
                cancel()
            }
        }.start().apply {
            // start() returns the timer itself, so this stores the running instance and disables
            // the button until onFinish.
            countDownTimer = this
            binding.tvVerification.isEnabled = false
        }
    }

    // 数据初始化
    override fun initData() {
        val logoUrl = IntentExtras.getString(intent, "logoUrl")

        GlideImageLoader.instance()
            .withContext(this)
            .loadUrl(binding.ivLogo, logoUrl)

        // Until the credential list is delivered, the type row stays inert and a bind attempt
        // fails the credential-type check.
        mPresenter.initHuazhuLogin()
    }

    // 销毁资源：取消倒计时
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops tick callbacks from touching views after destruction.
        countDownTimer?.cancel()
    }

    // 构建协议文本：服务协议与隐私政策可点击
    private fun buildAgreementText(privacyText: String, colorId: Int): SpannableStringBuilder {
        val agreementName = ResourceHelper.getAppString(string.MelvelinFWXY)
        val privacyName = ResourceHelper.getAppString(string.MelvelinYSZC)
        val builder = SpannableStringBuilder(privacyText)
        // Each agreement name inside the sentence gets its own coloured click span that opens the
        // matching page.
        TagViewFactory.applyClickSpans(builder, agreementName, colorId) { openHuazhuServiceAgreement() }
        TagViewFactory.applyClickSpans(builder, privacyName, colorId) { openHuazhuPrivacyPolicy() }
        return builder
    }

    // 隐私协议选择
    private fun onCheckboxClick() {
        binding.cbPrivacySelect.apply {
            isChecked = !isChecked
        }
    }

    // 选择证件类型
    private fun onCredentialTypeClick() {
        // A null list and an empty list both make this tap a no-op.
        credentials?.let { credList ->
            if (credList.isNotEmpty()) {
                // Each credential is wrapped with its id as key, its name as label and itself as
                // payload; onCredentialSelected later matches that id.
                val items = credList.mapTo(ArrayList<SelectEntity<*>>()) { credential ->
                    SelectEntity(credential.id, credential.credentialName, credential)
                }
                // The current selection's name goes to the dialog through setKeyword.
                val selected = selectedCredential
                val keyword = if (selected != null) selected.credentialName else ""
                // The dialog passes the picked index and item to onCredentialSelected.
                val dialog = BottomSelectDialog(this) { index, item ->
                    onCredentialSelected(index, item)
                }
                dialog.setKeyword(keyword)
                    .setTitleText(ResourceHelper.getAppString(string.IDType))
                    .showWithItems(items)
            }
        }
    }

    // 选中证件后更新默认证件并回填
    private fun onCredentialSelected(index: Int, item: SelectEntity<*>) {
        // Each pick rewrites every entry's isDefault, true only where the id equals the picked
        // item's id. This clears the flag on the old choice, and if two entries share an id, the
        // later one ends up selected.
        credentials!!.forEach { credential ->
            credential.isDefault = StringUtils.equalsNullSafe(credential.id, item.id)
            if (credential.isDefault) {
                credential?.let {
                    // selectedCredential is built from the matching entry through
                    // CredentialEntity.build, and both fields are refilled from it, replacing any
                    // number the user had typed.
                    selectedCredential = CredentialEntity.build(credential)
                    binding.tvCredentialType.text = selectedCredential?.credentialName
                    binding.etCredentialNo.setText(selectedCredential?.credentialNo)
                }
            }
        }
    }

    // 发送验证码
    private fun onSendCodeClick() {
        // Trimmed before checking, so spaces alone count as empty; the empty case and the format
        // case each get their own toast.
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

    // 确认绑定
    private fun onBindClick() {
        // All inputs are trimmed first. Checks then stop at the first failure, one toast per tap,
        // in this order: name, credential type, number, ID format, mobile, code, agreement.
        val userName = binding.etUserName.text.toString().trim()
        val credentialNo = binding.etCredentialNo.text.toString().trim()
        val mobile = binding.etMobile.text.toString().trim()
        val validCode = binding.etVerification.text.toString().trim()

        if (StringUtils.isEmpty(userName)) {
            ToastUtils.showResource(string.PleaseEnterBindingUserName)
            return
        }
        // Null here means the credential list never arrived or was empty.
        if (selectedCredential == null) {
            ToastUtils.showResource(string.PleaseEnterBindingCredentialType)
            return
        }
        if (StringUtils.isEmpty(credentialNo)) {
            ToastUtils.showResource(string.PleaseEnterBindingCredentialName)
            return
        }
        // 身份证需校验格式
        if (StringUtils.equalsNullSafe(selectedCredential?.id, "C01") &&
            StringUtils.isNotEmpty(credentialNo) &&
            !IdCardUtil.isValidIdCard(credentialNo)
        ) {
            // Only a selected credential whose id equals "C01" has its number run through
            // IdCardUtil.isValidIdCard; other types skip the format check.
            ToastUtils.showResource(string.IDCardFormatIsIncorrect)
            return
        }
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
            ToastUtils.showResource(string.BindingHuazhuPrivacy)
            return
        }
        selectedCredential?.let { credential ->
            credential.credentialNo = credentialNo
        }
        // selectedCredential now holds the number currently in the field, which may have been
        // edited after prefill, and is sent with the name, mobile and code.
        mPresenter.bindHuazhu(userName, mobile, validCode, selectedCredential)
    }

    // 实现父类抽象方法
    override fun createBinding(): ActyHotelVipLoginHuazhuBinding = ActyHotelVipLoginHuazhuBinding.inflate(layoutInflater)
    override fun createPresenter(): HotelVipBindPresenter = HotelVipBindPresenter()
}
