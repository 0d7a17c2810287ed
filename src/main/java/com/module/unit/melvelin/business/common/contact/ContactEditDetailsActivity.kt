/*
 * Lets the user add or edit one contact's name, phone number with country code, email and
 * notification switches for a business type, then saves it and returns it to the caller. initData
 * reads the extras, picks which switch group appears from businessType and fills the views.
 * initEvent wires the listeners so typed phone and email text is kept in the mobile and email
 * fields and checked as the user types. Switch toggles are written into contactInfo, while
 * saveContact and setContact each build a new entity from the current views and fields. A
 * successful save returns the contact and position in a result intent whose result code is
 * businessType, and the back action first compares the current views with oldContactInfo.
 */
package com.module.unit.melvelin.business.common.contact

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.mobile.MobileCodeEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.ContactResultEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.mobile.MobileCodeDialog
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.cel.CellInputView
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.UActyContactEditDetailsBinding
import java.io.Serializable
import java.util.LinkedHashMap

/**
 * @Description: 联系人编辑页面
 */
class ContactEditDetailsActivity : BaseActy<UActyContactEditDetailsBinding>(R.layout.u_acty_contact_edit_details), View.OnClickListener,
    CellTextView.OnCellCheckedChangeListener {
    /**
     * 业务类型
     */
    @JvmField
    var businessType = 0

    /**
     * 联系人对象
     */
    private var contactInfo: ContactEntity? = null
    /**
     * Parsed a second time from the same extra so it is a separate object from contactInfo. The
     * switch listener mutates contactInfo, and this copy stays as the baseline that
     * isFinishOnBackPressed compares against.
     */
    private var oldContactInfo: ContactEntity? = null

    /**
     * 选中的下标
     */
    @JvmField
    var position: Int = 0

    /**
     * 联系人数据是否新增
     */
    private var isAdd: Boolean = false

    /**
     * 是否显示预订告知书短信和邮件
     */
    private var isDisplayBookMessage = false
    /**
     * Whether the notice switch section is expanded; starts true and each click on llNotice flips
     * it and turns ivNotice between 90 and -90 degrees.
     */
    private var showNotice = true
    /**
     * Country code for the phone number; loaded from contactInfo, replaced by the code picked in
     * MobileCodeDialog (or "" when the picked entity is null), and passed with mobile to the
     * format check.
     */
    private var mobileCode: String? = ""
    /**
     * Unmasked phone number as loaded or last typed; the input shows CodeUtil.phoneMask of it, so
     * validation and saving read this field rather than the view text.
     */
    private var mobile: String? = ""
    /**
     * Unmasked email, kept the same way as mobile and shown through CodeUtil.emailMask.
     */
    private var email: String? = ""
    override fun createBinding(): UActyContactEditDetailsBinding = UActyContactEditDetailsBinding.inflate(getLayoutInflater())

    override fun initEvent() {
        super.initEvent()
        binding.tvSave.setOnClickListener(this)
        binding.llNotice.setOnClickListener(this)
        binding.cellSwIsSendBookSms.setOnCellCheckedChangeListener(this)
        binding.cellSwIsSendIssuedSms.setOnCellCheckedChangeListener(this)
        binding.cellSwIsSendConfirmSms.setOnCellCheckedChangeListener(this)
        binding.cellSwIsSendBookEmail.setOnCellCheckedChangeListener(this)
        binding.cellSwIsSendIssuedEmail.setOnCellCheckedChangeListener(this)
        binding.cellSwIsSendConfirmEmail.setOnCellCheckedChangeListener(this)
        // Both switch groups start hidden, and initData reveals at most one of them based on
        // businessType.
        binding.llSendNoticeContainer.visibility = View.GONE
        binding.llConfirmNoticeContainer.visibility = View.GONE
        binding.llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.INVISIBLE
        binding.ivNotice.rotation = if (showNotice) 90f else -90f
        // Tapping the country-code part opens the picker, and the chosen code updates both
        // mobileCode and the label next to the number.
        binding.cellInputPhone.setSubValueClickListener { v: View? ->
            MobileCodeDialog(context as Activity, { mobileCodeEntity: MobileCodeEntity? ->
                mobileCode = mobileCodeEntity?.code ?: ""
                binding.cellInputPhone.setSubValue(mobileCode)
            }).build()
        }
        // The watcher's subscription is passed to addBeSubscribe, and its callbacks keep mobile in
        // step with the input.
        addBeSubscribe(
            binding.cellInputPhone.textWatch(object : CellInputView.IWatchCallback {
                override fun clearChange(input: CellInputView, isClear: Boolean) {
                    // With isClear true the field is emptied; otherwise it shows the masked form
                    // of the stored mobile again instead of the raw number.
                    input.value = if (isClear) "" else CodeUtil.phoneMask(mobile)
                }

                override fun textChange(s: String) {
                    // Each change stores the raw text and re-runs verification, so the error mark
                    // follows typing.
                    mobile = s
                    verification()
                }
            })
        )
        addBeSubscribe(
            binding.cellInputEmail.textWatch(object : CellInputView.IWatchCallback {
                override fun clearChange(input: CellInputView, isClear: Boolean) {
                    // Same clear-or-remask handling as the phone input, using the stored email.
                    input.value = if (isClear) "" else CodeUtil.emailMask(email)
                }

                override fun textChange(s: String) {
                    email = s
                    verification()
                }
            })
        )
        // A touch on the background hides the keyboard and moves focus to the container, away from
        // the inputs; returning false leaves the touch unconsumed.
        binding.vContainer.setOnTouchListener { v: View?, event: MotionEvent? ->
            hideKeyboard()
            binding.vContainer.setFocusable(true)
            binding.vContainer.setFocusableInTouchMode(true)
            binding.vContainer.requestFocus()
            false
        }
    }

    /**
     * 手机号和邮箱格式验证
     */
    private fun verification() {
        // An error is shown only for a non-empty value that fails its check. For example, mobile
        // "" gives false whatever mobileCode holds, so an empty phone or email never shows the
        // error mark.
        var isNext = StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidMobile(mobileCode, mobile)
        binding.cellInputPhone.setErrorDisplay(isNext)
        isNext = StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)
        binding.cellInputEmail.setErrorDisplay(isNext)
    }

    override fun initData() {
        val intent = intent
        // Missing extras default to businessType 1, position -1 and isAdd false.
        businessType = intent.getIntExtra("businessType", 1)
        // Falls back to a new ContactEntity when the extra is missing; this is the copy that the
        // switch listener writes into.
        contactInfo = IntentHelper.getJsonExtra(intent, "contactInfo", ContactEntity::class.java, ContactEntity())
        oldContactInfo = IntentHelper.getJsonExtra(intent, "contactInfo", ContactEntity::class.java, ContactEntity())
        position = intent.getIntExtra("position", -1)
        isAdd = intent.getBooleanExtra("isAdd", false)
        binding.topBarContainer.setTitle(ResUtils.getStr(if (isAdd) com.base.app.core.R.string.AddContact else com.base.app.core.R.string.EditContact))
        // The notice header is hidden only when businessType is -7.
        binding.llNotice.setVisibility(if (businessType != -7) View.VISIBLE else View.GONE)
        // 不同业务类型显示不同的通知开关
        if (businessType == BusinessOptions.Flight || businessType == BusinessOptions.FlightChange || businessType == BusinessOptions.IntlFlight || businessType == BusinessOptions.IntlFlightChange || businessType == BusinessOptions.Train || businessType == BusinessOptions.TrainChange || businessType == BusinessOptions.Bus) {
            binding.llSendNoticeContainer.setVisibility(View.VISIBLE)
            // Book SMS and book email switches show only when isDisplayBookMessage is set and the
            // type is Flight or Bus.
            val isVisibility = isDisplayBookMessage && (businessType == BusinessOptions.Flight || businessType == BusinessOptions.Bus)
            binding.cellSwIsSendBookSms.visibility = if (isVisibility) View.VISIBLE else View.GONE
            binding.cellSwIsSendBookEmail.visibility = if (isVisibility) View.VISIBLE else View.GONE
        } else if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel) {
            // Hotel, car and refund types all use the confirm group and differ only in the titles
            // set on its two switches.
            binding.llConfirmNoticeContainer.setVisibility(View.VISIBLE)
            binding.cellSwIsSendConfirmSms.setTitle(ResUtils.getStr(com.base.app.core.R.string.ConfirmSMS))
            binding.cellSwIsSendConfirmEmail.setTitle(ResUtils.getStr(com.base.app.core.R.string.ConfirmMail))
        } else if (businessType == BusinessOptions.Car) {
            binding.llConfirmNoticeContainer.setVisibility(View.VISIBLE)
            binding.cellSwIsSendConfirmSms.setTitle(ResUtils.getStr(com.base.app.core.R.string.IsSendReceiveSms))
            binding.cellSwIsSendConfirmEmail.setTitle(ResUtils.getStr(com.base.app.core.R.string.IsSendReceiveEmail))
        } else if (businessType == BusinessOptions.FlightRefund || businessType == BusinessOptions.IntlFlightRefund) {
            binding.llConfirmNoticeContainer.setVisibility(View.VISIBLE)
            binding.cellSwIsSendConfirmSms.setTitle(ResUtils.getStr(com.base.app.core.R.string.WhetherToSendARefundSuccessfulSMS))
            binding.cellSwIsSendConfirmEmail.setTitle(ResUtils.getStr(com.base.app.core.R.string.WhetherToSendARefundSuccessfulMail))
        }
        if (contactInfo != null) {
            binding.cellInputName.setValue(contactInfo!!.name)
            // mobile and email are kept raw and shown masked, and verification runs once so a
            // stored value in a bad format is flagged on open.
            mobile = contactInfo!!.mobile
            binding.cellInputPhone.setValue(CodeUtil.phoneMask(mobile))
            mobileCode = contactInfo!!.mobileCountryCode
            binding.cellInputPhone.setSubValue(mobileCode)
            email = contactInfo!!.email
            binding.cellInputEmail.setValue(CodeUtil.emailMask(email))
            verification()
            binding.cellSwIsSendBookSms.setChecked(contactInfo!!.isSendBookSms)
            binding.cellSwIsSendBookEmail.setChecked(contactInfo!!.isSendBookEmail)
            binding.cellSwIsSendIssuedSms.setChecked(contactInfo!!.isSendIssuedSms)
            binding.cellSwIsSendIssuedEmail.setChecked(contactInfo!!.isSendIssuedEmail)
            // 退票类业务使用退票通知开关
            if (businessType == BusinessOptions.FlightRefund || businessType == BusinessOptions.IntlFlightRefund) {
                binding.cellSwIsSendConfirmSms.setChecked(contactInfo!!.isSendRefundSms)
                binding.cellSwIsSendConfirmEmail.setChecked(contactInfo!!.isSendRefundEmail)
            } else {
                binding.cellSwIsSendConfirmSms.setChecked(contactInfo!!.isSendConfirmSms)
                binding.cellSwIsSendConfirmEmail.setChecked(contactInfo!!.isSendConfirmEmail)
            }
        }
        // The phone and email hints depend on contactInfo's needSms and needEmail, and
        // onCheckedChanged recomputes them so they follow the switches.
        binding.cellInputPhone.setHint(HsUtil.hintInputText((contactInfo != null && contactInfo!!.needSms())))
        binding.cellInputEmail.setHint(HsUtil.hintInputText((contactInfo != null && contactInfo!!.needEmail())))
    }

    /**
     * Copies each switch state into contactInfo as soon as it changes; oldContactInfo is left
     * untouched.
     */
    override fun onCheckedChanged(view: CellTextView, isChecked: Boolean) {
        if (view.id == R.id.cell_sw_IsSendBookSms) {
            contactInfo?.isSendBookSms = isChecked
        } else if (view.id == R.id.cell_sw_IsSendIssuedSms) {
            contactInfo?.isSendIssuedSms = isChecked
        } else if (view.id == R.id.cell_sw_IsSendConfirmSms) {
            // The confirm switch sets both the refund and the confirm flag, so whichever pair
            // initData and saveContact read for this business type matches the switch.
            contactInfo?.isSendRefundSms = isChecked
            contactInfo?.isSendConfirmSms = isChecked
        } else if (view.id == R.id.cell_sw_IsSendBookEmail) {
            contactInfo?.isSendBookEmail = isChecked
        } else if (view.id == R.id.cell_sw_IsSendIssuedEmail) {
            contactInfo?.isSendIssuedEmail = isChecked
        } else if (view.id == R.id.cell_sw_IsSendConfirmEmail) {
            contactInfo?.isSendRefundEmail = isChecked
            contactInfo?.isSendConfirmEmail = isChecked
        }
        // Recomputed after every toggle because the flags just written can change needSms or
        // needEmail.
        binding.cellInputPhone.setHint(HsUtil.hintInputText((contactInfo != null && contactInfo!!.needSms())))
        binding.cellInputEmail.setHint(HsUtil.hintInputText((contactInfo != null && contactInfo!!.needEmail())))
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_save) {
            saveContact()
        } else if (v.id == R.id.ll_notice) {
            // Each header click toggles the section; collapsing here uses GONE.
            showNotice = !showNotice
            binding.ivNotice.rotation = if (showNotice) 90f else -90f
            binding.llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.GONE
        }
    }

    /**
     * 设置默认联系人
     */
    private fun setDefaultContact(contactInfo: ContactEntity) {
        // saveContact calls this when isAdd is false. It sends the edited fields together with the
        // contact's ID, isDefault and isCurrentLoginUser.
        showLoading()
        retrofit(this) {
            api {
                // LinkedHashMap keeps the keys in insertion order; the map is turned into the JSON
                // request body.
                val dic: MutableMap<String, Any?> = LinkedHashMap()
                dic["ID"] = contactInfo.ID
                dic["IsDefault"] = contactInfo.isDefault
                dic["MobileCountryCode"] = contactInfo.mobileCountryCode
                dic["Mobile"] = contactInfo.mobile
                dic["Email"] = contactInfo.email
                dic["Name"] = contactInfo.name
                dic["IsCurrentLoginUser"] = contactInfo.isCurrentLoginUser
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(dic))
                NetHelper.getInstance().apiKt().setDefaultContact(requestBody)
            }
            onSuccess { data: BaseResp<ContactResultEntity> ->
                hideLoading()
                val resultEntity = data.resultData
                // Success needs both a non-null result and its isSuccess flag; otherwise the page
                // stays open with a failure toast.
                if (resultEntity != null && resultEntity.isSuccess) {
                    // The ID returned by the server replaces the contact's ID before the contact
                    // is handed back.
                    contactInfo.ID = resultEntity.id
                    hideLoading()
                    val intent = Intent()
                    intent.putExtra("selectContact", contactInfo as Serializable)
                    intent.putExtra("position", position)
                    // businessType is used as the result code. The caller gets the contact under
                    // selectContact and the position it passed in, or -1 if it passed none.
                    setResult(businessType, intent)
                    finish()
                } else {
                    ToastUtils.showShort(com.base.app.core.R.string.EditContactFailed)
                }
            }
            // Request or parse failures only hide loading and show the error message, so the page
            // stays open and the user can try again.
            onFailed { e: HSThrowable, isParseError: Boolean ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 添加联系人
     */
    private fun addDefaultContact(contact: ContactEntity) {
        // saveContact calls this when isAdd is true. The map holds only non-null values, so a null
        // name, code, mobile or email is sent as an empty string, and contactUpID is always sent
        // empty.
        showLoading()
        retrofit(this) {
            api {
                val dic: MutableMap<String, Any> = LinkedHashMap()
                dic["contactUpID"] = ""
                dic["Name"] = if (contact.name == null) "" else contact.name!!
                dic["MobileCountryCode"] = if (contact.mobileCountryCode == null) "" else contact.mobileCountryCode!!
                dic["Mobile"] = if (contact.mobile == null) "" else contact.mobile!!
                dic["Email"] = if (contact.email == null) "" else contact.email!!
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(dic))
                NetHelper.getInstance().apiKt().addDefaultContact(requestBody)
            }
            onSuccess { data: BaseResp<ContactResultEntity> ->
                hideLoading()
                val resultEntity = data.resultData
                if (resultEntity != null && resultEntity.isSuccess) {
                    // Hands the contact back the same way as setDefaultContact; the success toast
                    // is shown after finish is called.
                    contact.ID = resultEntity.id
                    hideLoading()
                    val intent = Intent()
                    intent.putExtra("selectContact", contact as Serializable)
                    intent.putExtra("position", position)
                    setResult(businessType, intent)
                    finish()
                    ToastUtils.showShort(com.base.app.core.R.string.NewContactSuccessFul)
                } else {
                    ToastUtils.showShort(com.base.app.core.R.string.NewContactSuccessFailed)
                }
            }
            onFailed { e: HSThrowable, isParseError: Boolean ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 点击保存联系人
     */
    private fun saveContact() {
        // A new entity is built from the views rather than from contactInfo. Only ID, isDefault,
        // isCurrentLoginUser and isSelect are copied from contactInfo, and a null contactInfo
        // gives a null ID and false flags.
        val contact = ContactEntity()
        contact.ID = contactInfo?.ID
        contact.isDefault = contactInfo != null && contactInfo!!.isDefault
        contact.isCurrentLoginUser = contactInfo != null && contactInfo!!.isCurrentLoginUser
        contact.isSelect = contactInfo != null && contactInfo!!.isSelect
        contact.isSendBookSms = binding.cellSwIsSendBookSms.isChecked
        contact.isSendBookEmail = binding.cellSwIsSendBookEmail.isChecked
        contact.isSendIssuedSms = binding.cellSwIsSendIssuedSms.isChecked
        contact.isSendIssuedEmail = binding.cellSwIsSendIssuedEmail.isChecked
        // For refund types only the refund flags come from the confirm switches and the confirm
        // flags keep ContactEntity's defaults; every other type does the reverse.
        if (businessType == BusinessOptions.FlightRefund || businessType == BusinessOptions.IntlFlightRefund) {
            contact.isSendRefundSms = binding.cellSwIsSendConfirmSms.isChecked
            contact.isSendRefundEmail = binding.cellSwIsSendConfirmEmail.isChecked
        } else {
            contact.isSendConfirmSms = binding.cellSwIsSendConfirmSms.isChecked
            contact.isSendConfirmEmail = binding.cellSwIsSendConfirmEmail.isChecked
        }
        val name = binding.cellInputName.value
        // Checks run in this order: name, phone required, phone format, email required, email
        // format. The first failure shows a toast and returns without sending a request.
        if (StrUtil.isEmpty(name)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseFillInName)
            return
        }

        // 手机号是否为空(选中短信推送)
        if (StrUtil.isEmpty(mobile) && contact.needSms()) {
            // needSms is evaluated on the switches just copied into contact. For example, mobile
            // "" with needSms() true stops here with EnterPhoneNumber.
            ToastUtils.showShort(com.base.app.core.R.string.EnterPhoneNumber)
            return
        }

        // 手机号码格式
        if (StrUtil.isNotEmpty(mobile)) {
            // The format check runs only when a number is present, so an empty phone passes
            // whenever SMS is not needed.
            val isNext = !RegexUtils.isValidMobile(mobileCode, mobile)
            if (isNext) {
                ToastUtils.showShort(com.base.app.core.R.string.PhoneNumberFormatIsIncorrect)
                return
            }
        }

        // 邮箱是否为空(选中邮件推送)
        if (StrUtil.isEmpty(email) && contact.needEmail()) {
            ToastUtils.showShort(com.base.app.core.R.string.TheEmailNotificationHasBeenTurnedOn)
            return
        }

        // 邮件格式
        if (StrUtil.isNotEmpty(email)) {
            // As with the phone, the email format is checked only when an email is present.
            val isNext = !RegexUtils.isValidEMail(email)
            if (isNext) {
                ToastUtils.showShort(com.base.app.core.R.string.EmailFormatIsIncorrect)
                return
            }
        }
        // Text fields are copied only after every check passes, and the stored raw mobile and
        // email are sent rather than the masked input text.
        contact.name = name
        contact.mobileCountryCode = mobileCode
        contact.mobile = mobile
        contact.email = email
        // isAdd from the intent chooses between the add request and the update request.
        if (isAdd) {
            addDefaultContact(contact)
        } else {
            setDefaultContact(contact)
        }
    }

    /**
     * Builds the same entity as saveContact, but with no validation; it is called only for the
     * back-press comparison.
     */
    private fun setContact(): ContactEntity {
        val contact = ContactEntity()
        contact.ID = contactInfo?.ID
        contact.isDefault = contactInfo != null && contactInfo!!.isDefault
        contact.isCurrentLoginUser = contactInfo != null && contactInfo!!.isCurrentLoginUser
        contact.isSelect = contactInfo != null && contactInfo!!.isSelect
        contact.name = binding.cellInputName.value
        contact.mobileCountryCode = mobileCode
        contact.mobile = mobile
        contact.email = email
        contact.isSendBookSms = binding.cellSwIsSendBookSms.isChecked
        contact.isSendBookEmail = binding.cellSwIsSendBookEmail.isChecked
        contact.isSendIssuedSms = binding.cellSwIsSendIssuedSms.isChecked
        contact.isSendIssuedEmail = binding.cellSwIsSendIssuedEmail.isChecked
        if (businessType == BusinessOptions.FlightRefund || businessType == BusinessOptions.IntlFlightRefund) {
            contact.isSendRefundSms = binding.cellSwIsSendConfirmSms.isChecked
            contact.isSendRefundEmail = binding.cellSwIsSendConfirmEmail.isChecked
        } else {
            contact.isSendConfirmSms = binding.cellSwIsSendConfirmSms.isChecked
            contact.isSendConfirmEmail = binding.cellSwIsSendConfirmEmail.isChecked
        }
        return contact
    }

    override fun isFinishOnBackPressed(): Boolean {
        // isUpdateData against the untouched oldContactInfo decides whether there are unsaved
        // edits. Switch toggles only change contactInfo, so they count as edits here.
        val isNext = setContact().isUpdateData(oldContactInfo)
        if (isNext) {
            // When there are edits, the dialog offers to leave without saving (finish) or to save.
            // Saving can still stop on a validation toast and keep the page open.
            HsAlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToCancelUnableToSave)
                .setCancleListener { finish() }
                .setConfirmListener { saveContact() }
                .setLeftId(com.base.app.core.R.string.CancelAnyway)
                .setRightId(com.base.app.core.R.string.Save)
                .build()
        } else {
            finish()
        }
        // Returns false in both branches; this method does its own finishing, either at once or
        // through the dialog.
        return false
    }
}
