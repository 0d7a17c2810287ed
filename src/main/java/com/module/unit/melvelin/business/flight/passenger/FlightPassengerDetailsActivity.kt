/*
 * Shows one traveler's contact, company and notification details for a flight booking, lets the
 * user edit them, and returns the edited traveler to the caller. initData reads the traveler and
 * the configuration from intent extras. initConfigure then applies the configuration's display,
 * edit and required flags to the cells, and initTravelerInfo fills the cells and builds the
 * extended-field rows. Phone, email and the department, cost center and business unit picks are
 * held in fields while editing. saveTraveler checks them in a fixed order, writes them into
 * travelerInfo and finishes with the traveler as JSON plus its list position.
 */
package com.module.unit.melvelin.business.flight.passenger

import android.app.Activity
import android.content.Intent
import android.view.View

import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.mobile.MobileCodeDialog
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
import com.module.unit.melvelin.mvp.presenter.traveler.TravelerDetailsPresenter
import com.module.unit.common.widget.dialog.ItemManageDialog
import com.module.unit.common.widget.dialog.ReasonItemDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyFlightChangePassengerDetailsBinding
import com.base.app.core.R as BaseR

/**
 * Describe: 员工信息
 *
 */

@Suppress("DEPRECATION")
class FlightPassengerDetailsActivity : BaseMvpActy<ActyFlightChangePassengerDetailsBinding, TravelerDetailsPresenter>(R.layout.acty_flight_passenger_details),
    View.OnClickListener, CellTextView.OnCellCheckedChangeListener {
    // 获得数据
    private var businessType = 0
    /**
     * True only when the traveler's upType is 1; it gates the employee number, department,
     * business unit and extended fields, and their required checks in saveTraveler.
     */
    private var isStaff = false

    /**
     * List index taken from the intent and sent back unchanged in the result, so the caller can
     * match the edited traveler to its entry; it is -1 when the extra is missing.
     */
    private var position = 0
    /**
     * The traveler being edited; it is changed in place and serialized as the result, and
     * initConfigure and initTravelerInfo run only after it has been read as non-null.
     */
    private var travelerInfo: TravelerEntity? = null
    /**
     * Display, edit and required flags for the company fields; initData falls back to an empty
     * ConfigureEntity when the extra is missing.
     */
    private var configureInfo: ConfigureEntity? = null

    // 布尔
    private var showNotice = true

    // 数据
    private var department: BusinessItemEntity<*>? = null
    /**
     * Working selections that start from the traveler's values and are replaced by dialog picks;
     * they are copied back into travelerInfo only when saveTraveler passes every check.
     */
    private var costCenter: BusinessItemEntity<*>? = null
    private var businessUnit: BusinessItemEntity<*>? = null

    //差旅类型
    private var travelType = 0

    /**
     * The cells show masked text, so these hold the real unmasked phone code, phone number and
     * email that saveTraveler checks and stores.
     */
    private var mobileCode = ""
    private var mobile = ""
    private var email = ""

    override fun createPresenter(): TravelerDetailsPresenter {
        return TravelerDetailsPresenter()
    }

    override fun createBinding(): ActyFlightChangePassengerDetailsBinding {
        return ActyFlightChangePassengerDetailsBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.apply {
            // 注册接口
            cellDepartment.setOnClickListener(this@FlightPassengerDetailsActivity)
            cellCostCenter.setOnClickListener(this@FlightPassengerDetailsActivity)
            cellBusinessUnit.setOnClickListener(this@FlightPassengerDetailsActivity)
            llNotice.setOnClickListener(this@FlightPassengerDetailsActivity)
            cellSwIsSendBookEmail.setOnCellCheckedChangeListener(this@FlightPassengerDetailsActivity)
            cellSwIsSendIssuedEmail.setOnCellCheckedChangeListener(this@FlightPassengerDetailsActivity)

            // Notice
            llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.INVISIBLE
            // The arrow turns to 90 degrees when the notice is expanded and -90 when it is
            // collapsed; the ll_notice branch of onClick toggles the same pair.
            ivNotice.rotation = if (showNotice) 90f else -90f
            // The booking SMS and booking email switches are hidden, yet initConfigure still sets
            // their state from the traveler and saveTraveler still copies it back.
            cellSwIsSendBookSms.visibility = View.GONE
            cellSwIsSendBookEmail.visibility = View.GONE

            topBarContainer.setRightClickListener {
                // The top bar's right action opens a web page that explains how names should be
                // filled in.
                ARouterCenter.APP.toWebTitle("https://h5comm.travel.example/static/html/nameExplain.html", ResUtils.getStr(BaseR.string.NameFillingInstructions))
            }
            // The explanation checkbox starts checked; saveTraveler refuses to save while it is
            // unchecked.
            cbExplainSelect.isChecked = true
            llExplainSelect.setOnClickListener { cbExplainSelect.isChecked = !cbExplainSelect.isChecked }

            // When the cell is cleared it shows empty text, otherwise it shows the masked form of
            // the stored number. Typing updates `mobile` through textChange, so the field keeps
            // the full number while the cell may show a masked one.
            addBeSubscribe(cellPhone.textWatch(object : CellInputView.IWatchCallback {
                override fun clearChange(input: CellInputView, isClear: Boolean) {
                    input.value = if (isClear) "" else CodeUtil.phoneMask(mobile)
                }

                override fun textChange(s: String) {
                    mobile = s
                }
            }))
            // Works the same way as the phone cell: `email` keeps the raw address, and the cell
            // shows the masked form unless it has been cleared.
            addBeSubscribe(cellEmail.textWatch(object : CellInputView.IWatchCallback {
                override fun clearChange(input: CellInputView, isClear: Boolean) {
                    input.value = if (isClear) "" else CodeUtil.emailMask(email)
                }

                override fun textChange(s: String) {
                    email = s
                }
            }))
            // Touching the background hides the keyboard and moves focus to the container so the
            // input cells lose focus; returning false leaves the touch unconsumed.
            vContainer.setOnTouchListener { _, _ ->
                hideKeyboard()
                vContainer.isFocusable = true
                vContainer.isFocusableInTouchMode = true
                vContainer.requestFocus()
                false
            }
            // 点击手机编码
            cellPhone.setSubValueClickListener {
                // The picked country code is what saveTraveler passes to the mobile format check
                // together with the number.
                MobileCodeDialog(context as Activity, {
                    mobileCode = it.code
                    cellPhone.setSubValue(mobileCode)
                }).build()
            }

            tvSave.setOnClickListener { saveTraveler() }
        }
    }

    override fun initData() {
        intent?.apply {
            // A missing businessType or position defaults to -1 and a missing travelType to 0; a
            // travelType of 0 turns on the business section and the company-field checks.
            businessType = getIntExtra("businessType", -1)
            position = getIntExtra("position", -1)
            travelType = getIntExtra("travelType", 0)
            travelerInfo = IntentHelper.getJsonExtra(this, "travelerInfo", TravelerEntity::class.java, null)
            // Without a traveler, initData stops here, so no configuration is read and the cells
            // stay unfilled.
            if (travelerInfo == null) return
        }
        intent.apply {
            configureInfo = IntentHelper.getJsonExtra(this, "configureInfo", ConfigureEntity::class.java, ConfigureEntity())
        }

        // isStaff must be set before initConfigure and initTravelerInfo, because both read it for
        // visibility.
        isStaff = travelerInfo?.upType == 1

        initConfigure()
        initTravelerInfo(travelerInfo!!)
    }

    private fun initConfigure() {
        binding.apply {
            // The email hint shows required or optional depending on whether the traveler's
            // notification settings need an email.
            cellEmail.setHint(HsUtil.hintInputText(travelerInfo!!.needEmail()))
            // Employee number, department and business unit need both staff status and their
            // display flag; the cost center needs only its display flag, so non-staff travelers
            // can see it too. Each cell's hint combines its editable and required flags.
            cellEmployeeNo.visibility = if (isStaff && configureInfo!!.isDisplayEmployeeNo) View.VISIBLE else View.GONE
            cellEmployeeNo.setEdit(configureInfo!!.isEnableEditEmployeeNo(false))
            cellEmployeeNo.setHint(HsUtil.hintInputText(configureInfo!!.isEnableEditEmployeeNo(false), configureInfo!!.isRequiredEmployeeNo))
            cellCostCenter.visibility = if (configureInfo!!.isDisplayCostCenter) View.VISIBLE else View.GONE
            cellCostCenter.setEdit(configureInfo!!.isEnableEditCostCenter(false))
            cellCostCenter.setHint(HsUtil.hintSelectText(configureInfo!!.isEnableEditCostCenter(false), configureInfo!!.isRequiredCostCenter))
            cellDepartment.visibility = if (isStaff && configureInfo!!.isDisplayDepartment) View.VISIBLE else View.GONE
            cellDepartment.setEdit(configureInfo!!.isEnableEditDepartment(false))
            cellDepartment.setHint(HsUtil.hintSelectText(configureInfo!!.isEnableEditDepartment(false), configureInfo!!.isRequiredDepartment))
            cellBusinessUnit.visibility = if (isStaff && configureInfo!!.isDisplayBusinessUnit) View.VISIBLE else View.GONE
            cellBusinessUnit.setEdit(configureInfo!!.isEnableEditBusinessUnit(false))
            cellBusinessUnit.setHint(HsUtil.hintSelectText(configureInfo!!.isEnableEditBusinessUnit(false), configureInfo!!.isRequiredBusinessUnit))
            cellBusinessUnit.setTitle(configureInfo!!.businessUnitName)
            // The four notification switches start from the traveler's stored choices.
            cellSwIsSendBookSms.isChecked = travelerInfo!!.isSendBookSms
            cellSwIsSendBookEmail.isChecked = travelerInfo!!.isSendBookEmail
            cellSwIsSendIssuedSms.isChecked = travelerInfo!!.isSendIssuedSms
            cellSwIsSendIssuedEmail.isChecked = travelerInfo!!.isSendIssuedEmail
        }
    }

    private fun initTravelerInfo(traveler: TravelerEntity) {
        binding.apply {
            // The business section shows only for travelType 0, the same case in which
            // saveTraveler checks the company fields.
            llBusinessContainer.visibility = if (travelType == 0) View.VISIBLE else View.GONE
            tvName.text = traveler.name
            cellStaffType.value = ResUtils.getStr(if (isStaff) BaseR.string.Staff else BaseR.string.NonStaff)
            // The raw number is stored and the masked one displayed, so the textWatch callbacks
            // can restore the mask from `mobile`.
            mobile = traveler.mobile
            cellPhone.value = CodeUtil.phoneMask(mobile)
            mobileCode = traveler.mobileCountryCode
            cellPhone.setSubValue(mobileCode)
            email = traveler.email
            cellEmail.value = CodeUtil.emailMask(email)
            cellEmployeeNo.value = traveler.employeeNo
            costCenter = traveler.costCenter
            cellCostCenter.value = costCenter?.name ?: ""
            department = traveler.department
            cellDepartment.value = department?.name ?: ""
            businessUnit = traveler.businessUnit
            cellBusinessUnit.value = businessUnit?.name ?: ""
            // When the traveler has no credential, or its name is empty, a new CredentialEntity
            // built from a fixed type and name is used, so the certificate cells always have a
            // value.
            val credential = if (traveler.credential != null && StrUtil.isNotEmpty(traveler.credential.credentialName)) traveler.credential else CredentialEntity(1, "身份证")
            cellCertificateType.value = credential.credentialName
            cellCertificateNumber.value = CodeUtil.idCardMask(credential.credentialNo)
            cellEffectiveDate.value = credential.effectiveDate
            // The effective date, issuing nation and nationality cells are shown only when their
            // text is non-empty.
            cellEffectiveDate.visibility = if (StrUtil.isNotEmpty(credential.effectiveDate)) View.VISIBLE else View.GONE
            cellEffectiveSignNation.value = credential.nation?.name ?: ""
            cellEffectiveSignNation.visibility = if (StrUtil.isNotEmpty(credential.nation?.name)) View.VISIBLE else View.GONE
            cellNationality.value = traveler.nation?.name ?: ""
            cellNationality.visibility = if (StrUtil.isNotEmpty(traveler.nation?.name)) View.VISIBLE else View.GONE
            cellBirthday.value = traveler.birthday
            cellSex.visibility = View.VISIBLE
            // A gender of 0 shows Unknown and 1 shows Male; any other value, for example 2, shows
            // Female.
            cellSex.value = ResUtils.getStr(if (traveler.newGender == 0) BaseR.string.Unknown else if (traveler.newGender == 1) BaseR.string.Male else BaseR.string.Female)

            // The container is hidden for non-staff, but the rows below are still built.
            llExtendFieldContainer.visibility = if (isStaff) View.VISIBLE else View.GONE
            // Clearing first keeps rows from being duplicated if this method runs again.
            llExtendFieldContainer.removeAllViews()
            if (configureInfo != null && configureInfo!!.extendFieldSettingsList?.size!! > 0) {
                for (entity in configureInfo!!.extendFieldSettingsList) {
                    // Extended field type 0 becomes a free-text input; every other type becomes a
                    // text cell filled through a dialog.
                    if (entity.extendFieldType == 0) {
                        val view = CellInputView(context)
                        view.value = travelerInfo?.getExtendField(entity.type) ?: ""
                        view.setLineTop(true)
                        view.setTitle(entity.extendFieldName)
                        view.setHint(HsUtil.hintText(entity.extendFieldType, entity.isRequiredExtendField))
                        // Each edit is written straight into travelerInfo under the field's type
                        // key, which is where saveTraveler looks for required values.
                        view.addTextChangedListener {
                            MyLog.i("123", "${entity.type}=拓展输入==$it")
                            travelerInfo?.setExtendField(entity.type, it)
                        }
                        llExtendFieldContainer.addView(view)
                    } else {
                        val view = CellTextView(context)
                        view.value = travelerInfo?.getExtendField(entity.type) ?: ""
                        view.setLineTop(true)
                        view.setTitle(entity.extendFieldName)
                        view.setHint(HsUtil.hintText(entity.extendFieldType, entity.isRequiredExtendField))
                        // This listener fires when a dialog sets view.value, which is how a picked
                        // value reaches travelerInfo.
                        view.addTextChangedListener {
                            MyLog.i("123", "${entity.type}=拓展选择==$it")
                            travelerInfo?.setExtendField(entity.type, it)
                        }
                        view.setOnClickListener {
                            // Type 1 opens an item list dialog and type 2 opens a reason dialog
                            // that offers an Other option and preselects the current value. A tap
                            // on any other type opens nothing, and ClickDelayUtils filters rapid
                            // repeat taps.
                            ClickDelayUtils.isFastDoubleClick {
                                if (entity.extendFieldType == 1) {//下拉

                                    val activity = context as Activity
                                    ItemManageDialog(activity) { item ->
                                        view.value = item.name
                                    }.setExtendType(entity.type)
                                        .setTitle(entity.extendFieldName)
                                        .build(6)
                                } else if (entity.extendFieldType == 2) {//单选

                                    val activity = context as Activity
                                    ReasonItemDialog(activity) { s ->
                                        view.value = s
                                    }.setTitle(entity.extendFieldName)
                                        .setShowOther(true)
                                        .setDefaultValue(view.value)
                                        .setExtendType(entity.type)
                                        .setItemType(6)
                                        .build(0)
                                }
                            }
                        }
                        llExtendFieldContainer.addView(view)
                    }
                }
            }
        }
    }

    override fun onCheckedChanged(view: CellTextView, isChecked: Boolean) {
        // Only the two email switches write to travelerInfo here; the SMS switches are read only
        // when saving.
        when (view.id) {
            R.id.cell_sw_IsSendBookEmail -> travelerInfo?.isSendBookEmail = isChecked
            R.id.cell_sw_IsSendIssuedEmail -> travelerInfo?.isSendIssuedEmail = isChecked
        }
        // After either email switch changes, the email hint is recomputed, so it shows as required
        // while email notices are on.
        binding.cellEmail.setHint(HsUtil.hintInputText(travelerInfo?.needEmail() == true))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_notice -> {
                showNotice = !showNotice
                binding.ivNotice.rotation = if (showNotice) 90f else -90f
                binding.llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.INVISIBLE
            }

            R.id.cell_department -> {
                // The picker opens only when a configuration exists and the field is editable. The
                // pick updates the working field and the cell, but not travelerInfo, until the
                // traveler is saved.
                if (configureInfo == null || !configureInfo!!.isEnableEditDepartment(false)) return
                ItemManageDialog(context as Activity) {
                    MyLog.i("123", "Item部门=" + it.name)
                    department = it
                    binding.cellDepartment.value = it.name
                }.setUpID(travelerInfo?.getID()).build(1)
            }

            R.id.cell_cost_center -> {
                if (configureInfo == null || !configureInfo!!.isEnableEditCostCenter(false)) return
                // Adding a new cost center from the dialog depends on isAllowAddCostCenter, and
                // all three pickers receive the traveler's ID.
                ItemManageDialog(context as Activity) {
                    MyLog.i("123", "Item成本中心=" + it.name)
                    costCenter = it
                    binding.cellCostCenter.value = it.name
                }.setAdd(configureInfo!!.isAllowAddCostCenter)
                    .setUpID(travelerInfo?.getID()).build(2)
            }

            R.id.cell_business_unit -> {
                if (configureInfo == null || !configureInfo!!.isEnableEditBusinessUnit(false)) return
                ItemManageDialog(context as Activity) {
                    MyLog.i("123", "ItemBU=" + it.name)
                    businessUnit = it
                    binding.cellBusinessUnit.value = it.name
                }.setTitle(configureInfo!!.businessUnitName)
                    .setUpID(travelerInfo?.getID()).build(3)
            }
        }
    }

    private fun saveTraveler() {
        // The switches are copied first, so the needEmail check below sees the current switch
        // states.
        travelerInfo?.isSendBookSms = binding.cellSwIsSendBookSms.isChecked
        travelerInfo?.isSendBookEmail = binding.cellSwIsSendBookEmail.isChecked

        travelerInfo?.isSendIssuedSms = binding.cellSwIsSendIssuedSms.isChecked
        travelerInfo?.isSendIssuedEmail = binding.cellSwIsSendIssuedEmail.isChecked

        val employeeNo = binding.cellEmployeeNo.value
        // The when stops at the first failing branch, so one toast names one problem per attempt.
        // The order is phone empty, phone format for the chosen code, email required, email
        // format, the company fields for travelType 0, and finally the explanation checkbox.
        when {
            StrUtil.isEmpty(mobile) -> {
                ToastUtils.showShort(BaseR.string.PleaseFillInPhoneNumber)
                return
            }

            StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidMobile(mobileCode, mobile) -> {
                ToastUtils.showShort(BaseR.string.PhoneNumberFormatIsIncorrect)
                return
            }

            StrUtil.isEmpty(email) && travelerInfo?.needEmail() == true -> {
                ToastUtils.showShort(BaseR.string.TheEmailNotificationHasBeenTurnedOn)
                return
            }

            StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email) -> {
                ToastUtils.showShort(BaseR.string.EmailFormatIsIncorrect)
                return
            }

            isStaff && travelType == 0 && configureInfo!!.isRequiredEmployeeNo && StrUtil.isEmpty(employeeNo) ->
                return ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseFill_x, ResUtils.getStr(BaseR.string.StaffNo)))

            // Unlike the neighbouring checks, the cost center is required for non-staff travelers
            // too whenever travelType is 0.
            travelType == 0 && configureInfo!!.isRequiredCostCenter && costCenter == null ->
                return ToastUtils.showShort(BaseR.string.PleaseSelectCostCenter)

            isStaff && travelType == 0 && configureInfo!!.isRequiredDepartment && department == null ->
                return ToastUtils.showShort(BaseR.string.PleaseSelectDepartment)

            isStaff && travelType == 0 && configureInfo!!.isRequiredBusinessUnit && businessUnit == null ->
                return ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseSelect_x, configureInfo!!.businessUnitName))

            !binding.cbExplainSelect.isChecked -> return ToastUtils.showShort(BaseR.string.HsTravelerExplainTitle)
        }

        //校验必填拓展字段
        if (isStaff && travelType == 0 && configureInfo != null && configureInfo!!.extendFieldSettingsList?.size!! > 0) {
            for (entity in configureInfo!!.extendFieldSettingsList) {
                if (entity.isRequiredExtendField) {
                    if (StrUtil.isEmpty(travelerInfo?.getExtendField(entity.type))) {
                        if (entity.extendFieldType == 0) {
                            return ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseFill_x, entity.extendFieldName))
                        } else {
                            return ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseSelect_x, entity.extendFieldName))
                        }
                    }
                }
            }
        }
        // The working values reach travelerInfo only after every check has passed, so an abandoned
        // save leaves them untouched.
        travelerInfo?.mobileCountryCode = mobileCode
        travelerInfo?.mobile = mobile
        travelerInfo?.email = email
        travelerInfo?.employeeNo = employeeNo
        travelerInfo?.department = department
        travelerInfo?.costCenter = costCenter
        travelerInfo?.businessUnit = businessUnit

        hideKeyboard()
        val intent = Intent()
        intent.putExtra("selectTraveler", JSONTools.objectToJson(travelerInfo))
        intent.putExtra("position", position)
        // businessType is used as the result code; the caller receives the traveler JSON under
        // selectTraveler and the original position.
        setResult(businessType, intent)
        finish()
    }
}
