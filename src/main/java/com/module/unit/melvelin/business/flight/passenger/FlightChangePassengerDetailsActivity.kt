/*
 * Lets the user edit one flight passenger's contact details, credential validity date, company
 * attributes and extended fields, then hands the edited traveler back to the caller. initData
 * reads the traveler, configuration and trip context from the launching intent, and initConfigure
 * and initTravelerInfo use them to set each cell's visibility, editability, hint and value.
 * Listeners set in initEvent and onClick write edits into the activity's working fields (mobile,
 * email, credential, cost center, department, business unit), while extended fields write straight
 * onto the traveler entity. saveTraveler checks these values in a fixed order, copies them onto
 * the entity and finishes with it serialized to JSON.
 */
package com.module.unit.melvelin.business.flight.passenger

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.mobile.MobileCodeDialog
import com.base.app.core.widget.picker.BottomDateDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.cel.CellInputView
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.regex.RegexUtils
import com.module.unit.common.mvp.presenter.TravelerDetailsPresenter
import com.module.unit.melvelin.dialog.common.ItemManageNewDialog
import com.module.unit.melvelin.dialog.home.book.ReasonItemNewDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyFlightChangePassengerDetailsBinding

/**
 * Description:该界面用于修改旅客信息
 */
class FlightChangePassengerDetailsActivity : BaseMvpActy<ActyFlightChangePassengerDetailsBinding, TravelerDetailsPresenter>(R.layout.acty_flight_change_passenger_details), View.OnClickListener, CellTextView.OnChangeListener {
    /**
     * Read from the intent and passed to setResult as the result code; when the extra is missing,
     * -1 is the same value as Activity.RESULT_OK.
     */
    private var businessType: Int = -1
    /**
     * Echoed back unchanged in the result intent so the caller can tell which traveler entry was
     * edited.
     */
    private var position: Int = -1
    /**
     * Stays null when the intent has no traveler; the save button then does nothing and initData
     * skips all screen setup.
     */
    private var travelerInfo: TravelerEntity? = null
    private var configureInfo: ConfigureEntity? = null
    /**
     * Working copy of the traveler's credential; its effectiveDate is changed in place by the date
     * picker and assigned back to the traveler on save.
     */
    private var credentialInfo: CredentialEntity? = null
    /**
     * These three hold the items picked in ItemManageNewDialog and reach the traveler only on a
     * successful save; a null value fails the matching "required" check.
     */
    private var costCenter: BusinessItemEntity<*>? = null
    private var businessUnit: BusinessItemEntity<*>? = null
    private var department: BusinessItemEntity<*>? = null

    /**
     * True when the traveler's upType is 1; gates the employee number, department, business unit
     * and extended field rows and their checks.
     */
    private var isStaff = false
    /**
     * 0 enables the business section and the company checks in saveTraveler; any other value skips
     * them.
     */
    private var travelType = 0
    private var showNotice = true
    /**
     * Passed to isCertificateExpiration both in the date picker and on save, so the expiry check
     * is made against this date.
     */
    private var departDate: String? = ""
    /**
     * mobile and email hold the raw text the user typed, while the cells show masked text;
     * validation and saving use these raw values.
     */
    private var mobileCode = ""
    private var mobile = ""
    private var email = ""

    override fun createBinding(): ActyFlightChangePassengerDetailsBinding =
        ActyFlightChangePassengerDetailsBinding.inflate(layoutInflater)

    override fun createPresenter(): TravelerDetailsPresenter = TravelerDetailsPresenter()

    override fun initEvent() {
        super.initEvent()
        binding.cellDepartment.setOnClickListener(this)
        binding.cellCostCenter.setOnClickListener(this)
        binding.cellBusinessUnit.setOnClickListener(this)
        binding.cellEffectiveDate.setOnClickListener(this)
        binding.llNotice.setOnClickListener(this)
        binding.cellSwIsSendBookEmail.setOnCellCheckedChangeListener(this)
        binding.cellSwIsSendIssuedEmail.setOnCellCheckedChangeListener(this)
        // INVISIBLE rather than GONE keeps the notice area's space when it is collapsed; the arrow
        // rotation tracks the same flag.
        binding.llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.INVISIBLE
        binding.ivNotice.rotation = if (showNotice) 90f else -90f

        // Both booking switches are hidden, yet saveTraveler still copies their checked state onto
        // the traveler.
        binding.cellSwIsSendBookSms.visibility = View.GONE
        binding.cellSwIsSendBookEmail.visibility = View.GONE

        binding.topBarContainer.setRightClickListener { ARouterCenter.toWeb(ResUtils.getStr(com.base.app.core.R.string.NameFillingInstructions), "https://h5.travel.example/static/html/nameExplain.html") }

        // The explanation box starts checked; save is refused if the user unchecks it.
        binding.cbExplainSelect.isChecked = true
        binding.llExplainSelect.setOnClickListener { binding.cbExplainSelect.isChecked = !binding.cbExplainSelect.isChecked }

        addBeSubscribe(binding.cellPhone.textWatch(object : CellInputView.IWatchCallback {
            override fun clearChange(input: CellInputView, isClear: Boolean) {
                // When the input is cleared the cell shows empty text, otherwise it shows the
                // stored number masked again, so the full number only appears while editing.
                input.setValue(if (isClear) "" else CodeUtil.phoneMask(mobile))
            }

            override fun textChange(s: String) {
                // Each keystroke stores the raw text, so a number of "13800000000" is saved as
                // typed rather than as the masked display.
                mobile = s
            }
        }))
        addBeSubscribe(binding.cellEmail.textWatch(object : CellInputView.IWatchCallback {
            override fun clearChange(input: CellInputView, isClear: Boolean) {
                // Same clear and re-mask behaviour as the phone cell, applied to email.
                input.setValue(if (isClear) "" else CodeUtil.emailMask(email))
            }

            override fun textChange(s: String) {
                email = s
            }
        }))

        // Touching the background hides the keyboard and moves focus to the container so inputs
        // lose focus; returning false lets the touch continue to child views.
        binding.vContainer.setOnTouchListener { _, _ ->
            hideInput()
            binding.vContainer.isFocusable = true
            binding.vContainer.isFocusableInTouchMode = true
            binding.vContainer.requestFocus()
            false
        }

        // The country code is kept separately from the number and shown as the cell's sub value;
        // saveTraveler validates the number against it.
        binding.cellPhone.setSubValueClickListener {
            MobileCodeDialog(context as Activity) { mobileCodeItem ->
                mobileCode = mobileCodeItem.code
                binding.cellPhone.setSubValue(mobileCode)
            }.build()
        }

        binding.tvSave.setOnClickListener {
            // Does nothing until initData has loaded a traveler.
            travelerInfo?.let { saveTraveler(it) }
        }
    }

    override fun initData() {
        val intent = intent
        // -1 and 0 are the fallbacks when the launching intent omits these extras.
        businessType = intent.getIntExtra("businessType", -1)
        position = intent.getIntExtra("position", -1)
        travelType = intent.getIntExtra("travelType", 0)
        departDate = intent.getStringExtra("departDate")
        travelerInfo = IntentHelper.getJsonExtra(intent, "travelerInfo", TravelerEntity::class.java, null)
        // Returning here leaves configureInfo null and the screen unfilled; initConfigure would
        // otherwise fail on its non-null assertions.
        if (travelerInfo == null) {
            return
        }
        // ConfigureEntity() is passed as the fallback argument so the later non-null assertions
        // have an object to work with.
        configureInfo = IntentHelper.getJsonExtra(intent, "configureInfo", ConfigureEntity::class.java, ConfigureEntity())
        isStaff = travelerInfo != null && travelerInfo!!.upType == 1
        initConfigure()
        initTravelerInfo(travelerInfo!!)
    }

    private fun initConfigure() {
        // The email hint reflects needEmail() at load time; changeListener refreshes it when
        // notification switches change.
        binding.cellEmail.setHint(HsUtil.hintInputText(travelerInfo!!.needEmail()))
        // Employee number, department and business unit appear only for staff with the matching
        // display flag, while cost center depends only on its display flag.
        binding.cellEmployeeNo.visibility = if (isStaff && configureInfo!!.isDisplayEmployeeNo) View.VISIBLE else View.GONE
        // false is passed to every isEnableEdit* call here and in onClick, so the edit state shown
        // and the dialogs allowed agree.
        binding.cellEmployeeNo.setEdit(configureInfo!!.isEnableEditEmployeeNo(false))
        binding.cellEmployeeNo.setHint(HsUtil.hintInputText(configureInfo!!.isEnableEditEmployeeNo(false), configureInfo!!.isRequiredEmployeeNo))
        binding.cellCostCenter.visibility = if (configureInfo!!.isDisplayCostCenter) View.VISIBLE else View.GONE
        binding.cellCostCenter.setEdit(configureInfo!!.isEnableEditCostCenter(false))
        binding.cellCostCenter.setHint(HsUtil.hintSelectText(configureInfo!!.isEnableEditCostCenter(false), configureInfo!!.isRequiredCostCenter))
        binding.cellDepartment.visibility = if (isStaff && configureInfo!!.isDisplayDepartment) View.VISIBLE else View.GONE
        binding.cellDepartment.setEdit(configureInfo!!.isEnableEditDepartment(false))
        binding.cellDepartment.setHint(HsUtil.hintSelectText(configureInfo!!.isEnableEditDepartment(false), configureInfo!!.isRequiredDepartment))
        binding.cellBusinessUnit.visibility = if (isStaff && configureInfo!!.isDisplayBusinessUnit) View.VISIBLE else View.GONE
        binding.cellBusinessUnit.setEdit(configureInfo!!.isEnableEditBusinessUnit(false))
        binding.cellBusinessUnit.setHint(HsUtil.hintSelectText(configureInfo!!.isEnableEditBusinessUnit(false), configureInfo!!.isRequiredBusinessUnit))
        binding.cellBusinessUnit.setTitle(configureInfo!!.businessUnitName)

        // The switches start from the traveler's stored notification flags; saveTraveler reads
        // them back the same way.
        binding.cellSwIsSendBookSms.setChecked(travelerInfo!!.isSendBookSms)
        binding.cellSwIsSendBookEmail.setChecked(travelerInfo!!.isSendBookEmail)
        binding.cellSwIsSendIssuedSms.setChecked(travelerInfo!!.isSendIssuedSms)
        binding.cellSwIsSendIssuedEmail.setChecked(travelerInfo!!.isSendIssuedEmail)
    }

    private fun initTravelerInfo(traveler: TravelerEntity) {
        // This uses the travelType passed in the intent, the same one the save checks use.
        binding.llBusinessContainer.visibility = if (travelType == 0) View.VISIBLE else View.GONE
        binding.tvName.text = traveler.name
        binding.cellStaffType.setValue(ResUtils.getStr(if (isStaff) com.base.app.core.R.string.Staff else com.base.app.core.R.string.NonStaff))
        // The raw mobile and email are kept in fields before the cells get masked values, so an
        // untouched field saves its original value.
        mobile = traveler.mobile
        binding.cellPhone.setValue(CodeUtil.phoneMask(mobile))
        mobileCode = traveler.mobileCountryCode
        binding.cellPhone.setSubValue(mobileCode)
        email = traveler.email
        binding.cellEmail.setValue(CodeUtil.emailMask(email))
        binding.cellEmployeeNo.setValue(traveler.employeeNo)
        costCenter = traveler.costCenter
        binding.cellCostCenter.setValue(costCenter?.name ?: "")
        department = traveler.department
        binding.cellDepartment.setValue(department?.name ?: "")
        businessUnit = traveler.businessUnit
        binding.cellBusinessUnit.setValue(businessUnit?.name ?: "")

        // A traveler without a credential gets a default one built with type 1 and a fixed name,
        // so the credential cells and checks below always have an object.
        credentialInfo = traveler.credential ?: CredentialEntity(1, "身份证")
        binding.cellCertificateType.setValue(credentialInfo?.credentialName)
        // The certificate number is only displayed masked; this screen never edits it.
        binding.cellCertificateNumber.setValue(CodeUtil.idCardMask(credentialInfo?.credentialNo))
        binding.cellEffectiveDate.setValue(credentialInfo?.effectiveDateShow)
        // The effective date row is shown when the credential already carries an effective date or
        // needs one.
        binding.cellEffectiveDate.visibility = if (StrUtil.isNotEmpty(credentialInfo?.effectiveDate) || traveler.needCertificateEffective(credentialInfo)) View.VISIBLE else View.GONE
        binding.cellEffectiveSignNation.setValue(credentialInfo?.nation?.name ?: "")
        // Signing nation and nationality rows are shown only when a name is present.
        binding.cellEffectiveSignNation.visibility = if (StrUtil.isNotEmpty(credentialInfo?.nation?.name)) View.VISIBLE else View.GONE
        binding.cellNationality.setValue(traveler.nation?.name ?: "")
        binding.cellNationality.visibility = if (StrUtil.isNotEmpty(traveler.nation?.name)) View.VISIBLE else View.GONE
        binding.cellBirthday.setValue(traveler.birthday)
        binding.cellSex.visibility = View.VISIBLE
        // newGender 0 shows Unknown, 1 Male, and any other value, such as 2 or -1, shows Female.
        binding.cellSex.setValue(ResUtils.getStr(when (traveler.newGender) {
            0 -> com.base.app.core.R.string.Unknown
            1 -> com.base.app.core.R.string.Male
            else -> com.base.app.core.R.string.Female
        }))

        // Extended field views are still built for non-staff travelers but stay hidden, and
        // saveTraveler checks them only for staff.
        binding.llExtendFieldContainer.visibility = if (isStaff) View.VISIBLE else View.GONE
        // Clearing first keeps the rows from doubling if this method runs again.
        binding.llExtendFieldContainer.removeAllViews()
        if (configureInfo != null && (configureInfo?.extendFieldSettingsList?.size ?: 0) > 0) {
            configureInfo?.extendFieldSettingsList?.forEach { entity ->
                if (entity.extendFieldType == 0) {
                    val view = CellInputView(context as Context)
                    // Missing values start as an empty string.
                    val extendField = travelerInfo?.getExtendField(entity.type) ?: ""
                    view.setValue(extendField)
                    view.setLineTop(true)
                    view.setTitle(entity.extendFieldName)
                    view.setHint(HsUtil.hintText(entity.fieldType, entity.isRequiredExtendField))
                    // Typed text goes straight into the traveler's extended field, which is where
                    // saveTraveler reads it for the required check.
                    view.addTextChangedListener {
                        MyLog.i("123", "${entity.type}=拓展输入==$it")
                        if (travelerInfo != null) travelerInfo?.setExtendField(entity.type, it)
                    }
                    binding.llExtendFieldContainer.addView(view)
                } else {
                    val view = CellTextView(context as Context)
                    val extendField = travelerInfo?.getExtendField(entity.type) ?: ""
                    view.setValue(extendField)
                    view.setLineTop(true)
                    view.setTitle(entity.extendFieldName)
                    view.setHint(HsUtil.hintText(entity.fieldType, entity.isRequiredExtendField))
                    // Text set by either dialog fires this listener, so a selection also lands on
                    // the traveler.
                    view.addTextChangedListener {
                        MyLog.i("123", "${entity.type}=拓展选择==$it")
                        if (travelerInfo != null) travelerInfo?.setExtendField(entity.type, it)
                    }
                    view.setOnClickListener {
                        // Type 1 opens an item picker and type 2 a reason picker seeded with the
                        // current value; other types open nothing on tap.
                        ClickDelayUtils.isFastDoubleClick {
                            if (entity.extendFieldType == 1) {
                                ItemManageNewDialog(context as Activity, {
                                    view.setValue(it?.name ?: "")
                                })
                                    .setExtendType(entity.type)
                                    .setTitle(entity.extendFieldName)
                                    .build(6)
                            } else if (entity.extendFieldType == 2) {
                                ReasonItemNewDialog(context as Activity, {
                                    view.setValue(it)
                                })
                                    .setTitle(entity.extendFieldName)
                                    .setShowOther(true)
                                    .setDefaultValue(view.value)
                                    .setExtendType(entity.type)
                                    .build(6)
                            }
                        }
                    }
                    binding.llExtendFieldContainer.addView(view)
                }
            }
        }
    }

    override fun changeListener(view: CellTextView, isChecked: Boolean) {
        when (view.id) {
            R.id.cell_sw_IsSendBookEmail -> {
                // Only the two email switches update the traveler here; the flag is set before
                // needEmail() is re-evaluated for the hint below.
                travelerInfo?.isSendBookEmail = isChecked
            }
            R.id.cell_sw_IsSendIssuedEmail -> {
                travelerInfo?.isSendIssuedEmail = isChecked
            }
        }
        binding.cellEmail.setHint(HsUtil.hintInputText(travelerInfo != null && travelerInfo!!.needEmail()))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_notice -> {
                showNotice = !showNotice
                binding.ivNotice.rotation = if (showNotice) 90f else -90f
                binding.llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.INVISIBLE
            }
            com.module.unit.common.R.id.cell_effectiveDate -> {
                // Without a credential there is nothing to date.
                if (credentialInfo == null) return
                val dialog = BottomDateDialog(context as Activity) {
                    // The picked date is written into the working credential, and the cell is
                    // flagged as an error when isCertificateExpiration reports it expired for
                    // departDate.
                    credentialInfo?.effectiveDate = it
                    binding.cellEffectiveDate.setValue(it)
                    binding.cellEffectiveDate.setErrorDisplay(travelerInfo != null && travelerInfo!!.isCertificateExpiration(departDate, credentialInfo))
                }.setTitle(ResUtils.getStr(com.base.app.core.R.string.EffectiveDate))
                dialog.setYMD(credentialInfo?.effectiveDate, 3).build(50)
            }
            R.id.cell_department -> {
                if (configureInfo == null) return
                // Each of the three pickers opens only when its isEnableEdit* call returns true;
                // otherwise a tap does nothing.
                if (configureInfo!!.isEnableEditDepartment(false)) {
                    val dialog = ItemManageNewDialog(context as Activity) {
                        MyLog.i("123", "Item部门=${it?.name}")
                        department = it
                        binding.cellDepartment.setValue(department?.name ?: "")
                    }
                    // The traveler's id is passed to the picker; a null id passes through as null.
                    dialog.setUpID(travelerInfo?.id).build(1)
                }
            }
            R.id.cell_cost_center -> {
                if (configureInfo == null) return
                if (configureInfo!!.isEnableEditCostCenter(false)) {
                    val dialog = ItemManageNewDialog(context as Activity) {
                        MyLog.i("123", "Item成本中心=${it?.name}")
                        costCenter = it
                        binding.cellCostCenter.setValue(costCenter?.name ?: "")
                    }
                    // Whether new cost centers can be added in the picker follows the
                    // configuration's isAllowAddCostCenter.
                    val dialog1 = dialog.setAdd(configureInfo!!.isAllowAddCostCenter)
                    dialog1.setUpID(travelerInfo?.id).build(2)
                }
            }
            R.id.cell_business_unit -> {
                if (configureInfo == null) return
                if (configureInfo!!.isEnableEditBusinessUnit(false)) {
                    val dialog = ItemManageNewDialog(context as Activity) {
                        MyLog.i("123", "ItemBU=${it?.name}")
                        businessUnit = it
                        binding.cellBusinessUnit.setValue(businessUnit?.name ?: "")
                    }
                    // The business unit picker uses the configured name as its title, matching the
                    // cell title.
                    val dialog1 = dialog.setTitle(configureInfo!!.businessUnitName)
                    dialog1.setUpID(travelerInfo?.id).build(3)
                }
            }
        }
    }

    private fun saveTraveler(travelerInfo: TravelerEntity) {
        // Switch states are copied onto the entity before any check, so they remain even when a
        // check returns early.
        travelerInfo.isSendBookSms = binding.cellSwIsSendBookSms.isChecked()
        travelerInfo.isSendBookEmail = binding.cellSwIsSendBookEmail.isChecked()
        travelerInfo.isSendIssuedSms = binding.cellSwIsSendIssuedSms.isChecked()
        travelerInfo.isSendIssuedEmail = binding.cellSwIsSendIssuedEmail.isChecked()

        // A null credential date becomes an empty string for the checks below.
        val effectiveDate = credentialInfo?.effectiveDate ?: ""
        val employeeNo = binding.cellEmployeeNo.getValue()

        // Checks stop at the first failure and show one toast: credential date, expiry, phone,
        // email, then company fields, the explanation box and extended fields.
        if (travelerInfo.needCertificateEffective(credentialInfo) && HsUtil.isEmptyforYMD(effectiveDate)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseChooseTheValidityPeriodOfTheCertificate)
            return
        } else if (travelerInfo.isCertificateExpiration(departDate, credentialInfo)) {
            ToastUtils.showShort(com.base.app.core.R.string.TheValidityPeriodHasExpired)
            return
        } else if (StrUtil.isEmpty(mobile)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseFillInPhoneNumber)
            return
        } else if (StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidMobile(mobileCode, mobile)) {
            ToastUtils.showShort(com.base.app.core.R.string.PhoneNumberFormatIsIncorrect_1)
            return
        } else if (StrUtil.isEmpty(email) && travelerInfo.needEmail()) {
            ToastUtils.showShort(com.base.app.core.R.string.TheEmailNotificationHasBeenTurnedOn)
            return
        } else if (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)) {
            ToastUtils.showShort(com.base.app.core.R.string.EmailFormatIsIncorrect)
            return
        }

        // The employee number is checked only for staff with travelType 0 and only when the
        // configuration requires it.
        if (isStaff && travelType == 0) {
            if (configureInfo?.isRequiredEmployeeNo == true) {
                if (StrUtil.isEmpty(employeeNo)) {
                    ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, ResUtils.getStr(com.base.app.core.R.string.StaffNo)))
                    return
                }
            }
        }
        // Cost center is required for any travelType 0 traveler, staff or not, when configured;
        // department and business unit also need staff.
        if (travelType == 0) {
            if (configureInfo?.isRequiredCostCenter == true && costCenter == null) {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectCostCenter)
                return
            }
        }
        if (isStaff && travelType == 0) {
            if (configureInfo?.isRequiredDepartment == true && department == null) {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectDepartment)
                return
            }
        }
        if (isStaff && travelType == 0) {
            if (configureInfo?.isRequiredBusinessUnit == true && businessUnit == null) {
                // The message uses the configured business unit name, matching the cell title.
                ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, configureInfo?.businessUnitName))
                return
            }
        }
        if (!binding.cbExplainSelect.isChecked) {
            ToastUtils.showShort(com.base.app.core.R.string.HsTravelerExplainTitle)
            return
        }

        // A missing settings list becomes empty, so no extended field is checked.
        val list = configureInfo?.extendFieldSettingsList ?: mutableListOf()
        if (isStaff && travelType == 0) {
            if (list.size > 0) {
                for (entity in list) {
                    // Values are read from the traveler entity, where the extended field listeners
                    // wrote them.
                    if (entity.isRequiredExtendField && StrUtil.isEmpty(travelerInfo.getExtendField(entity.type))) {
                        if (entity.extendFieldType == 0) {
                            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, entity.extendFieldName))
                        } else {
                            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, entity.extendFieldName))
                        }
                        return
                    }
                }
            }
        }

        // Working values are copied onto the entity only after every check has passed.
        travelerInfo.credential = credentialInfo
        travelerInfo.mobileCountryCode = mobileCode
        travelerInfo.mobile = mobile
        travelerInfo.email = email
        travelerInfo.employeeNo = employeeNo
        travelerInfo.department = department
        travelerInfo.costCenter = costCenter
        travelerInfo.businessUnit = businessUnit
        hideInput()
        val intent = Intent()
        // The whole entity is sent back as JSON with the original position so the caller can
        // replace that traveler.
        intent.putExtra("selectTraveler", JSONTools.objectToJson(travelerInfo))
        intent.putExtra("position", position)
        setResult(businessType, intent)
        finish()
    }
}
