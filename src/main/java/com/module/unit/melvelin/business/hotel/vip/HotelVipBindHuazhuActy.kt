/*
 * Lets the user link a hotel membership with a name, an identity document, a phone number and an
 * SMS code. initData loads the logo from the "logoUrl" extra and asks the presenter for document
 * types. initHuazhuLoginSuccess stores those types in credentialList and preselects the first one,
 * and the type row opens a picker that replaces credentialInfo. The bind button checks the fields
 * in a fixed order, adds an ID-number check for type "C01", writes the typed number into
 * credentialInfo and calls the presenter. A successful code request starts a 60-second countdown
 * in mTimer, and a successful bind returns RESULT_OK and closes the screen.
 */
package com.module.unit.melvelin.business.hotel.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.zenvevan.melvelin.util.IdcardValidator
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.tool.text.TextUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyHotelVipLoginHuazhuBinding
import com.module.unit.melvelin.mvp.contract.hotel.HotelVipBindContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelVipBindPresenter

/**
 * <p>华住会员绑定</p>
 */
class HotelVipBindHuazhuActy : BaseMvpActy<ActyHotelVipLoginHuazhuBinding, HotelVipBindPresenter>(R.layout.acty_hotel_vip_login_huazhu), HotelVipBindContract.View {

    override fun createBinding(): ActyHotelVipLoginHuazhuBinding {
        return ActyHotelVipLoginHuazhuBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HotelVipBindPresenter {
        return HotelVipBindPresenter()
    }

    override fun initEvent() {
        super.initEvent()

        //华住隐私协议
        val tag = ResUtils.getStr(com.base.app.core.R.string.BindingHuazhuPrivacy)
        // This string is also the toast for an unticked agreement, and builderTag makes two tag
        // substrings inside it tappable once the next line sets LinkMovementMethod.
        binding.tvPrivacyInfo.text = builderTag(tag, com.custom.widget.R.color.text_6)
        binding.tvPrivacyInfo.movementMethod = LinkMovementMethod.getInstance()

        // 隐私协议选择
        binding.llPrivacySelect.setOnClickListener {
            binding.cbPrivacySelect.isChecked = !binding.cbPrivacySelect.isChecked
        }
        binding.llCredentialType.setOnClickListener {
            // Does nothing while credentialList is null (before initHuazhuLoginSuccess) or empty,
            // so an empty picker is never opened.
            credentialList?.let {
                if (it.size > 0) {
                    // Picker items are keyed by credential ID and labelled by credentialName, in
                    // list order.
                    val seleList: MutableList<SelectEntity<String>> = ArrayList()
                    for (entity in it) {
                        seleList.add(SelectEntity(entity.ID, entity.credentialName))
                    }
                    // The current type's name goes to setDefault so the picker opens on it, and an
                    // empty string is passed when nothing is chosen.
                    val select = if (credentialInfo != null) credentialInfo?.credentialName else ""
                    BottomSelectDialog(context as Activity) { _: Int, item: SelectEntity<String> ->
                        for (entity in credentialList!!) {
                            // Sets isDefault only on the entries whose ID matches the picked id
                            // and clears it on the rest. The matching entry becomes credentialInfo
                            // and fills the type label and the number field, which replaces any
                            // number the user typed.
                            entity.isDefault = StrUtil.equals(entity.ID, item.id)
                            if (entity.isDefault) {
                                credentialInfo = CredentialEntity(entity)
                                binding.tvCredentialType.text = credentialInfo?.credentialName
                                binding.etCredentialNo.setText(credentialInfo?.credentialNo)
                            }
                        }
                    }.setDefault(select)
                        .setTitle(ResUtils.getStr(com.base.app.core.R.string.IDType))
                        .build(seleList)
                }
            }
        }

        // Uses the same phone checks as the bind button (empty, then format), so only a valid
        // number is sent.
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
        binding.tvAccountBinding.setOnClickListener {
            // Every input is trimmed, so a field holding only spaces counts as empty.
            val userName = binding.etUserName.text.toString().trim()
            val credentialNo = binding.etCredentialNo.text.toString().trim()
            val mobile = binding.etMobile.text.toString().trim()
            val verificationCode = binding.etVerification.text.toString().trim()
            if (StrUtil.isEmpty(userName)) {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterBindingUserName)//请输入绑定用户名
            } else if (credentialInfo == null) {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterBindingCredentialType)//请输入绑定证件类型
            } else if (StrUtil.isEmpty(credentialNo)) {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterBindingCredentialName)//请输入绑定证件号码
            } else if (StrUtil.equals(credentialInfo?.ID, "C01")) {
                if (StrUtil.isNotEmpty(credentialNo) && !IdcardValidator.isValidatedAllIdcard(
                        credentialNo
                    )
                ) {
                    ToastUtils.showShort(com.base.app.core.R.string.IDCardFormatIsIncorrect)//身份证格式不正确
                } else if (StrUtil.isEmpty(mobile)) {
                    ToastUtils.showShort(com.base.app.core.R.string.EnterPhoneNumber)//请输入手机号码
                } else if (!RegexUtils.isValidMobile(mobile)) {
                    ToastUtils.showShort(com.base.app.core.R.string.PhoneNumberFormatIsIncorrect)//手机号码格式不正确
                } else if (StrUtil.isEmpty(verificationCode)) {
                    ToastUtils.showShort(com.base.app.core.R.string.EnterVerificationCode)//请输入验证码
                } else if (!binding.cbPrivacySelect.isChecked) {
                    ToastUtils.showShort(com.base.app.core.R.string.BindingHuazhuPrivacy)
                } else {
                    // The typed number overwrites credentialNo just before the call, so the
                    // presenter gets what is in the field, not the number loaded with the type.
                    credentialInfo?.credentialNo = credentialNo
                    mPresenter.bindHuazhu(userName, mobile, verificationCode, credentialInfo)
                }
            } else if (StrUtil.isEmpty(mobile)) {
                ToastUtils.showShort(com.base.app.core.R.string.EnterPhoneNumber)//请输入手机号码
            } else if (!RegexUtils.isValidMobile(mobile)) {
                ToastUtils.showShort(com.base.app.core.R.string.PhoneNumberFormatIsIncorrect)//手机号码格式不正确
            } else if (StrUtil.isEmpty(verificationCode)) {
                ToastUtils.showShort(com.base.app.core.R.string.EnterVerificationCode)//请输入验证码
            } else if (!binding.cbPrivacySelect.isChecked) {
                ToastUtils.showShort(com.base.app.core.R.string.BindingHuazhuPrivacy)
            } else {
                credentialInfo?.credentialNo = credentialNo
                mPresenter.bindHuazhu(userName, mobile, verificationCode, credentialInfo)
            }
        }
    }

    /**
     * Filled by initHuazhuLoginSuccess and read by the type picker, while credentialInfo holds the
     * type and number that the bind button sends.
     */
    var credentialList: List<CredentialEntity>? = null
    var credentialInfo: CredentialEntity? = null

    private var mTimer: CountDownTimer? = null
    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown from updating views after the screen is destroyed.
        mTimer?.cancel()
    }

    override fun sendMobileValidCodeSuccess() {
        // 60 s in 1 s ticks, and onTick shows whole seconds, so 42,300 ms left shows 42.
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
        // Stays disabled until onFinish, so no second code can be requested during the countdown.
        binding.tvVerification.isEnabled = false
    }

    override fun bindMobileSuccess() {
        // Only success is reported to the caller, since the result intent carries no data.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun initHuazhuLoginSuccess(credentials: MutableList<CredentialEntity>) {
        credentialList = credentials
        // With an empty list nothing is preselected and credentialInfo keeps its earlier value, so
        // the bind button still asks for a type if none was picked.
        if (credentialList!!.size > 0) {
            // The first entry becomes the shown type, and its stored number prefills the number
            // field.
            credentialInfo = credentialList?.get(0)
            binding.tvCredentialType.text = credentialInfo?.credentialName
            binding.etCredentialNo.setText(credentialInfo?.credentialNo)
        }
    }

    private fun builderTag(content: String, colorId: Int): SpannableStringBuilder {
        val firstTag = ResUtils.getStr(com.base.app.core.R.string.MelvelinFWXY)
        val lastTag = ResUtils.getStr(com.base.app.core.R.string.MelvelinYSZC)
        val builder = SpannableStringBuilder(content)
        // Each tag opens its own page through ARouterCenter.toWeb, titled with the melvelin
        // string.
        TextUtil.builder(builder, firstTag, colorId) {
            ARouterCenter.toWeb(
                getString(com.base.app.core.R.string.melvelin),
                "https://campaign.huazhu.com/static/activity/?objectClass=qyhy001"
            )
        }
        TextUtil.builder(builder, lastTag, colorId) {
            ARouterCenter.toWeb(
                getString(com.base.app.core.R.string.melvelin),
                "https://campaign.huazhu.com/static/activity/?objectClass=qyyssm1"
            )
        }
        return builder
    }


    override fun initData() {
        val logoUrl = IntentHelper.getString(intent, "logoUrl")
        XGlide.getDefault().with(context as Context).show(binding.ivLogo, logoUrl)
        // Runs after the logo load, and the reply comes back through initHuazhuLoginSuccess, which
        // fills the document types.
        mPresenter.initHuazhuLogin()
    }

}
