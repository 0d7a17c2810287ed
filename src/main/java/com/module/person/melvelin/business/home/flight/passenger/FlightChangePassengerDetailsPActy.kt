/*
 * Shows a screen for editing a flight passenger's phone, email, certificate validity and
 * notification switches, and returns the edited traveler to the caller. initData reads the intent
 * extras and fills the views from the lazily parsed travelerInfo. While the user edits, the raw
 * phone, email, country code and credential are kept in fields rather than read back from the
 * masked views. saveTraveler validates those fields, copies them into the entity through
 * setTraveler, and finishes with the traveler as JSON. A back press first applies the same copy,
 * then compares the result with oldTravelerInfo to decide whether to warn about unsaved changes.
 */
package com.module.person.melvelin.business.home.flight.passenger

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View

import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.picker.BottomDateDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.cel.CellInputView
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.widget.HsAlertDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyFlightChangePassengerDetailsBinding
import com.module.person.melvelin.mvp.presenter.traveler.TravelerDetailsPresenter
import com.module.person.melvelin.widget.mobile.MobileCodePDialog

import java.util.ArrayList

class FlightChangePassengerDetailsPActy : BaseMvpActy<PActyFlightChangePassengerDetailsBinding, TravelerDetailsPresenter>(R.layout.p_acty_flight_change_passenger_details)
    , View.OnClickListener
    , CellTextView.OnChangeListener {

    // Used as the result code in setResult and passed to isUpdateData; it becomes -1 when the
    // intent has no such extra.
    private var businessType = 0
    // Not used here except to be sent back with the result, so the caller can tell which passenger
    // entry was edited.
    private var position = 0
    // The departure date that isCertificateExpiration checks the certificate's validity against.
    private var departDate: String? = ""
    private var oldTravelerInfo: TravelerEntity? = null
    // Holds the same object as travelerInfo.credential when that is present, so a date picked in
    // onClick changes the traveler's credential directly.
    private var credentialInfo: CredentialEntity? = null
    // Country code sent to RegexUtils.isValidMobile and saved as mobileCountryCode; it becomes
    // empty if the code dialog returns null.
    private var mobileCode = ""

    private var showNotice: Boolean = true//是否显示办理须知

    // This is the instance that gets edited and returned; if the extra is absent, the empty
    // TravelerEntity given as the fallback argument is used instead.
    private val travelerInfo: TravelerEntity by lazy {
        IntentHelper.getJsonExtra<TravelerEntity>(intent, "travelerInfo", TravelerEntity::class.java, TravelerEntity(ArrayList()))
    }

    // Raw, unmasked values; the cells only display CodeUtil masks, so validation and saving read
    // these fields rather than the view text.
    private var mobile: String = ""
    private var email: String = ""

    override fun createBinding(): PActyFlightChangePassengerDetailsBinding {
        return PActyFlightChangePassengerDetailsBinding.inflate(layoutInflater)
    }


    override fun createPresenter(): TravelerDetailsPresenter = TravelerDetailsPresenter()


    override fun initEvent() {
        super.initEvent()
        binding.cellEffectiveDate.setOnClickListener(this)
        binding.llNotice.setOnClickListener(this)
        binding.cellSwIsSendBookEmail.setOnCellCheckedChangeListener(this)
        binding.cellSwIsSendIssuedEmail.setOnCellCheckedChangeListener(this)
        // showNotice starts as true, so the notice opens expanded; INVISIBLE hides it but keeps
        // the space it takes up.
        binding.llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.INVISIBLE
        binding.ivNotice.rotation = if (showNotice) 90f else -90f
        //不显示预订短信通知
        binding.cellSwIsSendBookSms.visibility = View.GONE
        //不显示预订邮件通知
        binding.cellSwIsSendBookEmail.visibility = View.GONE

        // The top bar's right button opens a web page with the name-filling instructions.
        binding.topBarContainer.setRightClickListener {
            ARouterCenter.APP.toWebTitle("https://h5.travel.example/static/html/nameExplain.html",
                    ResUtils.getStr(com.base.app.core.R.string.NameFillingInstructions))
        }

        // Starts checked; saveTraveler refuses to save while it is unchecked, and tapping the
        // whole row toggles it.
        binding.cbExplainSelect.isChecked = true
        binding.llExplainSelect.setOnClickListener { view ->
            binding.cbExplainSelect.isChecked = !binding.cbExplainSelect.isChecked
        }

        //手机
        addBeSubscribe(binding.cellPhone.textWatch(object : CellInputView.IWatchCallback {
            // Clearing the cell empties it; otherwise the cell shows the mask of the stored raw
            // number again, while textChange keeps mobile in step with what is typed.
            override fun clearChange(input: CellInputView, isClear: Boolean) {
                input.setValue(if (isClear) "" else CodeUtil.phoneMask(mobile))
            }

            override fun textChange(s: String) {
                mobile = s
            }
        }))
        //邮件
        addBeSubscribe(binding.cellEmail.textWatch(object : CellInputView.IWatchCallback {
            // Works like the phone cell: it shows an empty value or the masked email, and keeps
            // the raw text in email.
            override fun clearChange(input: CellInputView, isClear: Boolean) {
                input.setValue(if (isClear) "" else CodeUtil.emailMask(email))
            }

            override fun textChange(s: String) {
                email = s
            }
        }))


        // A touch on the background hides the keyboard and takes focus away from the inputs;
        // returning false lets the touch carry on to other handlers.
        binding.vContainer.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->
            hideKeyboard()
            binding.vContainer.isFocusable = true
            binding.vContainer.isFocusableInTouchMode = true
            binding.vContainer.requestFocus()
            false
        }

        // Tapping the country-code part of the phone cell opens a picker, whose result updates
        // both mobileCode and the shown code.
        binding.cellPhone.setSubValueClickListener {
            MobileCodePDialog(context as Activity) {
                mobileCode = it?.code ?: ""
                binding.cellPhone.subValue = mobileCode
            }.build()
        }
        binding.tvSave.setOnClickListener { travelerInfo?.let { it1 -> saveTraveler(it1) } }
    }


    // The extras must be read before the views are filled, because initTravelerInfo and later
    // validation depend on them.
    override fun initData() {
        intent.apply {
            businessType = getIntExtra("businessType", -1)
            position = getIntExtra("position", -1)
            departDate = getStringExtra("departDate")
            // The same extra is parsed again here as the baseline. isFinishOnBackPressed compares
            // the edited travelerInfo against it to decide whether to warn about unsaved changes.
            oldTravelerInfo = IntentHelper.getJsonExtra(this, "travelerInfo", TravelerEntity::class.java, null)
        }

        initConfigure()
        initTravelerInfo(travelerInfo)
    }

    private fun initConfigure() {
        // The email hint depends on whether the traveler's current settings need an email;
        // changeListener recomputes it.
        binding.cellEmail.hint = HsUtil.hintInputText(travelerInfo.needEmail())
        binding.cellSwIsSendIssuedSms.isChecked = travelerInfo.isSendIssuedSms
        binding.cellSwIsSendIssuedEmail.isChecked = travelerInfo.isSendIssuedEmail
    }

    private fun initTravelerInfo(travelerInfo: TravelerEntity) {
        binding.tvName.text = travelerInfo.name

        mobile = travelerInfo.mobile
        binding.cellPhone.setValue(CodeUtil.phoneMask(mobile))
        mobileCode = travelerInfo.mobileCountryCode
        binding.cellPhone.subValue = mobileCode

        email = travelerInfo.email
        binding.cellEmail.setValue(CodeUtil.emailMask(email))

        // A traveler with no credential gets a new CredentialEntity(1, "身份证"), so credentialInfo
        // is non-null from here on.
        credentialInfo = travelerInfo.credential ?: CredentialEntity(1, "身份证")

        binding.cellCertificateType.value = credentialInfo?.credentialName
        binding.cellCertificateNumber.value = CodeUtil.idCardMask(credentialInfo?.credentialNo)
        binding.cellEffectiveDate.value = credentialInfo?.effectiveDateShow
        //有效期
        binding.cellEffectiveDate.visibility = if (StrUtil.isNotEmpty(credentialInfo?.effectiveDate) || travelerInfo.needCertificateEffective(credentialInfo)) View.VISIBLE else View.GONE
        //签发国家
        binding.cellEffectiveSignNation.value = credentialInfo?.nation?.name ?: ""
        //签发位置是否显示
        binding.cellEffectiveSignNation.visibility = if (StrUtil.isNotEmpty(credentialInfo?.nation?.name)) View.VISIBLE else View.GONE
        //国籍
        binding.cellNationality.value = travelerInfo.nation?.name ?: ""
        //是否显示国籍
        binding.cellNationality.visibility = if (StrUtil.isNotEmpty(travelerInfo.nation?.name)) View.VISIBLE else View.GONE
        //生日
        binding.cellBirthday.value = travelerInfo.birthday
        binding.cellSex.visibility = View.VISIBLE
        //性别：0 未知；1 男；其他 女
        binding.cellSex.value = ResUtils.getStr(when (travelerInfo.newGender) {
            0 -> com.base.app.core.R.string.Unknown //未知
            1 -> com.base.app.core.R.string.Male //男
            else -> com.base.app.core.R.string.Female //女
        })
    }


    // Writes the switch state into travelerInfo, then refreshes the email hint, because needEmail
    // is checked again after every toggle.
    override fun changeListener(view: CellTextView, isChecked: Boolean) {
        when (view.id) {
            R.id.cell_sw_IsSendBookEmail -> travelerInfo?.setSendBookEmail(isChecked)
            R.id.cell_sw_IsSendIssuedEmail -> travelerInfo?.setSendIssuedEmail(isChecked)
        }
        binding.cellEmail.hint = HsUtil.hintInputText(travelerInfo != null && travelerInfo.needEmail())
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_notice -> {
                showNotice = !showNotice
                binding.ivNotice.rotation = if (showNotice) 90f else -90f
                binding.llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.INVISIBLE
            }
            // Opens the date picker for the credential's validity date, preset to the current
            // value; picking a date stores it in credentialInfo and marks the cell as an error
            // when isCertificateExpiration reports it expired for departDate.
            R.id.cell_effectiveDate -> credentialInfo?.let { creditInfo ->
                BottomDateDialog(context as Activity) {
                    credentialInfo?.effectiveDate = it
                    binding.cellEffectiveDate.value = it
                    binding.cellEffectiveDate.setErrorDisplay(travelerInfo != null && travelerInfo.isCertificateExpiration(departDate, credentialInfo))
                }.setTitle(ResUtils.getStr(com.base.app.core.R.string.EffectiveDate))
                        .setYMD(creditInfo?.effectiveDate, 3)
                        .build(50)
            }
        }
    }

    // The checks run in order: validity date present when required, not expired, phone present and
    // valid for mobileCode, email present when required and well formed, then the instructions
    // checkbox. The first failure shows a toast and returns without saving. On success the entity
    // is filled, sent as "selectTraveler" JSON together with position, and the screen finishes.
    private fun saveTraveler(entity: TravelerEntity) {
        hideKeyboard()
        entity.setSendIssuedSms(binding.cellSwIsSendIssuedSms.isChecked)
        entity.setSendIssuedEmail(binding.cellSwIsSendIssuedEmail.isChecked)
        //验证配置有效期是否填写
        if (entity.needCertificateEffective(credentialInfo) && HsUtil.isEmptyforYMD(credentialInfo?.effectiveDate.orEmpty())) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseChooseTheValidityPeriodOfTheCertificate)
            return
        }
        if (entity.isCertificateExpiration(departDate, credentialInfo)) {
            ToastUtils.showShort(com.base.app.core.R.string.TheValidityPeriodHasExpired)
            return
        }
        //验证手机号
        if (StrUtil.isEmpty(mobile)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseFillInPhoneNumber)
            return
        } else if (StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidMobile(mobileCode, mobile)) {
            ToastUtils.showShort(com.base.app.core.R.string.PhoneNumberFormatIsIncorrect_1)
            return
        }
        //验证邮箱
        if (StrUtil.isEmpty(email) && entity.needEmail()) {
            ToastUtils.showShort(com.base.app.core.R.string.TheEmailNotificationHasBeenTurnedOn)
            return
        } else if (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)) {
            ToastUtils.showShort(com.base.app.core.R.string.EmailFormatIsIncorrect)
            return
        }

        if (!binding.cbExplainSelect.isChecked) {
            ToastUtils.showShort(com.base.app.core.R.string.HsTravelerExplainTitle)
            return
        }
        setTraveler(entity)
        setResult(businessType, Intent().apply {
            putExtra("selectTraveler", JSONTools.objectToJson(entity))
            putExtra("position", position)
        })
        finish()
    }

    /**
     * 设置添加的乘机人
     */
    private fun setTraveler(entity: TravelerEntity?): TravelerEntity? {
        hideKeyboard()
        if (null == entity) return null
        entity?.apply {
            this.credential = credentialInfo
            this.mobileCountryCode = mobileCode
            this.mobile = this@FlightChangePassengerDetailsPActy.mobile
            this.email = this@FlightChangePassengerDetailsPActy.email
            setSendIssuedSms(binding.cellSwIsSendIssuedSms.isChecked)
            setSendIssuedEmail(binding.cellSwIsSendIssuedEmail.isChecked)
        }
        return entity
    }

    /**
     * 点击返回事件
     */
    override fun isFinishOnBackPressed(): Boolean {
        setTraveler(travelerInfo)
        if (travelerInfo.isUpdateData(businessType, oldTravelerInfo, null) == true) {
            HsAlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToCancelUnableToSave)
                    .setCancleListener {
                        finish()
                    }
                    .setConfirmListener {
                        saveTraveler(travelerInfo)
                    }
                    .setLeftId(com.base.app.core.R.string.CancelAnyway)
                    .setRightId(com.base.app.core.R.string.Save).build()
        } else {
            finish()
        }

        return false
    }

}
