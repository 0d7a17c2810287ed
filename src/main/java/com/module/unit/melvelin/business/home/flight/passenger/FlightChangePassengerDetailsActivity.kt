/*
 * Shows and edits one traveler's details for the flight change flow, then hands the edited
 * traveler back to the calling screen. initData reads the traveler, configuration and trip context
 * from intent extras and fills the form through initConfigure and initTravelerInfo. User edits go
 * into the activity's fields, or straight into travelerInfo for switches and extend fields. On
 * save, saveTraveler checks everything in a fixed order, copies the form state in through
 * setTraveler and returns the traveler as JSON with its position. On back, the edited traveler is
 * compared with the baseline read at start, and the user is asked before unsaved changes are
 * dropped.
 */
package com.module.unit.melvelin.business.home.flight.passenger

import android.app.Activity
import android.content.Intent
import android.view.View
import com.base.app.core.R
import com.base.app.core.model.entity.mobile.MobileCodeEntity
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
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.databinding.ActyFlightChangePassengerDetailsBinding
import com.module.unit.melvelin.dialog.common.ItemManageNewDialog
import com.module.unit.melvelin.dialog.home.book.ReasonItemNewDialog
import com.module.unit.melvelin.mvp.presenter.traveler.TravelerDetailsPresenter

/**旅客信息页（改签）
 */
class FlightChangePassengerDetailsActivity:BaseMvpActy<ActyFlightChangePassengerDetailsBinding, TravelerDetailsPresenter>(com.module.unit.melvelin.R.layout.acty_flight_change_passenger_details)
    , View.OnClickListener, CellTextView.OnCellCheckedChangeListener {
    /**
     * Parsed once, on first use, from the travelerInfo extra, with an empty TravelerEntity when
     * the extra is absent. Switches, extend-field listeners, save and back all work on this same
     * object, so its edits are what gets serialized into the result.
     */
    private val travelerInfo: TravelerEntity by lazy { IntentHelper.getJsonExtra(intent, "travelerInfo",TravelerEntity::class.java,TravelerEntity(ArrayList()))}//传进来的旅客信息
    /**
     * Read again from the same travelerInfo extra, with null when absent. This activity never
     * edits it; isFinishOnBackPressed passes it to isUpdateData as the baseline.
     */
    private var oldTravelerInfo: TravelerEntity? = null//更新最新数据前保存旧的数据
    /**
     * Holds the credential being edited. The effective-date picker writes into it, and setTraveler
     * attaches it to the traveler.
     */
    private var credentialInfo: CredentialEntity? = null
    /**
     * mobileCode, mobile and email hold the real values. The phone and email cells only display
     * masked forms of them, so validation and setTraveler read these fields, not the cells.
     */
    private var mobileCode: String? = ""
    private var mobile: String? = ""
    private var email: String? = ""

    /**
     * Passed to setResult as the result code and to isUpdateData. It is -1 when the extra is
     * missing.
     */
    private var businessType: Int = -1
    /**
     * Only 0 shows the business container and turns on the employee number, cost center,
     * department, business unit and extend-field checks in saveTraveler.
     */
    private var travelType: Int = 0
    /**
     * Compared with the credential's effective date by isCertificateExpiration.
     */
    private var departDate: String? = ""//出发日期

    private var configureInfo: ConfigureEntity? = null
    /**
     * Set in initData from travelerInfo.upType == 1. It controls which staff-only rows are shown
     * and validated.
     */
    private var isStaff: Boolean = false
    /**
     * costCenter, department and businessUnit are null when nothing is chosen. The required checks
     * in saveTraveler test exactly for null.
     */
    private var costCenter: BusinessItemEntity<*>? = null
    private var department: BusinessItemEntity<*>? = null
    private var businessUnit: BusinessItemEntity<*>? = null

    /**
     * Starts true, so the notice is expanded at first. Each tap on ll_notice flips it.
     */
    private var showNotice: Boolean = true
    /**
     * Not used on this screen; it is echoed back in the result so the caller knows which traveler
     * was edited.
     */
    private var position: Int = -1
    override fun createPresenter(): TravelerDetailsPresenter {
        return TravelerDetailsPresenter()
    }

    override fun createBinding(): ActyFlightChangePassengerDetailsBinding {
        return ActyFlightChangePassengerDetailsBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.cellDepartment.setOnClickListener(this)
        binding.cellCostCenter.setOnClickListener(this)
        binding.cellBusinessUnit.setOnClickListener(this)
        binding.cellEffectiveDate.setOnClickListener(this)
        binding.llNotice.setOnClickListener(this)
        binding.cellSwIsSendBookEmail.setOnCellCheckedChangeListener(this)
        binding.cellSwIsSendIssuedEmail.setOnCellCheckedChangeListener(this)

        // INVISIBLE, not GONE, so the collapsed notice still keeps its space in the layout.
        binding.llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.INVISIBLE
        binding.ivNotice.rotation = if (showNotice) 90f else -90f

        //隐藏预订短信、邮件开关
        binding.cellSwIsSendBookSms.visibility = View.GONE
        // The book-email switch is hidden, though onCheckedChanged still maps its id to
        // setSendBookEmail.
        binding.cellSwIsSendBookEmail.visibility = View.GONE

        binding.topBarContainer.setRightClickListener {
            ARouterCenter.APP.toWebTitle("https://h5.example/static/html/nameExplain.html", ResUtils.getStr(R.string.NameFillingInstructions))
        }
        // Starts checked. saveTraveler refuses to save while it is unchecked, and tapping the row
        // toggles it.
        binding.cbExplainSelect.isChecked=true
        binding.llExplainSelect.setOnClickListener {
            binding.cbExplainSelect.isChecked=!binding.cbExplainSelect.isChecked
        }
        // Typed text replaces mobile. When clear is false, the cell is reset to the masked form of
        // the stored mobile, so the real number is never shown.
        addBeSubscribe(binding.cellPhone.textWatch(object : CellInputView.IWatchCallback {
            override fun clearChange(input: CellInputView, isClear: Boolean) {
                input.setValue(if (isClear) "" else CodeUtil.phoneMask(mobile))
            }

            override fun textChange(s: String) {
                mobile = s
            }
        }))
        // Same scheme as the phone cell, for email and its mask.
        addBeSubscribe(binding.cellEmail.textWatch(object : CellInputView.IWatchCallback{
            override fun clearChange(input: CellInputView, isClear: Boolean) {
                input.setValue(if(isClear) "" else CodeUtil.emailMask(email))
            }

            override fun textChange(s: String) {
                email = s
            }
        }))
        // A touch on the container hides the keyboard and moves focus onto the container, which
        // takes focus from the input cells. It returns false, so the touch still reaches the rest
        // of the view.
        binding.vContainer.setOnTouchListener { _, _ ->
            this.hideKeyboard()
            binding.vContainer.setFocusable(true)
            binding.vContainer.setFocusableInTouchMode(true)
            binding.vContainer.requestFocus()
            false
        }
        binding.cellPhone.setSubValueClickListener(View.OnClickListener {
            // A null entity or a null code both leave mobileCode as "", which is then shown as the
            // sub-value and checked by isValidMobile.
            MobileCodeDialog(context as Activity) { entity: MobileCodeEntity? ->
                mobileCode = if (entity != null) entity.code ?: "" else ""
                binding.cellPhone.setSubValue(mobileCode)
            }.build()
        })

        binding.tvSave.setOnClickListener {
            // Saves travelerInfo itself, not a copy made here, so all edits already applied to it
            // are kept.
            saveTraveler(travelerInfo)
        }
    }

    override fun initData() {
        // Read after travelerInfo's lazy parse, from the same key, with null as the fallback
        // instead of an empty entity.
        this.oldTravelerInfo = IntentHelper.getJsonExtra(intent, "travelerInfo", TravelerEntity::class.java, null)
        this.businessType = intent.getIntExtra("businessType", -1)
        this.position = intent.getIntExtra("position", -1)
        this.travelType = intent.getIntExtra("travelType", 0)
        this.departDate = intent.getStringExtra("departDate")
        this.configureInfo = IntentHelper.getJsonExtra(intent, "configureInfo",ConfigureEntity::class.java,ConfigureEntity())

        // Must be set before initConfigure and initTravelerInfo, because both use it to choose
        // which rows are visible.
        this.isStaff = travelerInfo.upType == 1

        // initConfigure dereferences configureInfo with !!, which is safe here only because the
        // extra above falls back to ConfigureEntity().
        initConfigure()
        initTravelerInfo(travelerInfo)
    }

    private fun initConfigure(){
        binding.cellEmail.setHint(HsUtil.hintInputText(this.travelerInfo.needEmail()))
        // Shown only when the traveler is staff and the configuration displays it; every other
        // case is GONE.
        binding.cellEmployeeNo.setVisibility(if (isStaff) if (configureInfo!!.isDisplayEmployeeNo) View.VISIBLE else View.GONE else View.GONE)
        binding.cellEmployeeNo.setEdit(configureInfo!!.isEnableEditEmployeeNo(false))
        binding.cellEmployeeNo.setHint(HsUtil.hintInputText(configureInfo!!.isEnableEditEmployeeNo(false), configureInfo!!.isRequiredEmployeeNo))
        binding.cellCostCenter.setVisibility(if (configureInfo!!.isDisplayCostCenter) View.VISIBLE else View.GONE)
        binding.cellCostCenter.setEdit(configureInfo!!.isEnableEditCostCenter(false))
        binding.cellCostCenter.setHint(HsUtil.hintSelectText(configureInfo!!.isEnableEditCostCenter(false), configureInfo!!.isRequiredCostCenter))
        binding.cellDepartment.setVisibility(if (isStaff) if (configureInfo!!.isDisplayDepartment) View.VISIBLE else View.GONE else View.GONE)
        binding.cellDepartment.setEdit(configureInfo!!.isEnableEditDepartment(false))
        binding.cellDepartment.setHint(HsUtil.hintSelectText(configureInfo!!.isEnableEditDepartment(false), configureInfo!!.isRequiredDepartment))
        binding.cellBusinessUnit.setVisibility(if (isStaff) if (configureInfo!!.isDisplayBusinessUnit) View.VISIBLE else View.GONE else View.GONE)
        binding.cellBusinessUnit.setEdit(configureInfo!!.isEnableEditBusinessUnit(false))
        binding.cellBusinessUnit.setHint(HsUtil.hintSelectText(configureInfo!!.isEnableEditBusinessUnit(false), configureInfo!!.isRequiredBusinessUnit))
        binding.cellBusinessUnit.setTitle(configureInfo!!.businessUnitName)

        // The issued switches start from the traveler's flags. saveTraveler and setTraveler later
        // write the switch states back.
        binding.cellSwIsSendIssuedSms.setChecked(this.travelerInfo.isSendIssuedSms);//出票短信接收
        binding.cellSwIsSendIssuedEmail.setChecked(this.travelerInfo.isSendIssuedEmail);//出票邮件接收
    }

    /**
     * The flag is stored first, and the email hint is then recomputed from needEmail, so the hint
     * follows the new switch state.
     */
    override fun onCheckedChanged(view: CellTextView, isChecked: Boolean) {
        when (view.id) {
            com.module.unit.melvelin.R.id.cell_sw_IsSendBookEmail -> travelerInfo.setSendBookEmail(isChecked)
            com.module.unit.melvelin.R.id.cell_sw_IsSendIssuedEmail -> travelerInfo.setSendIssuedEmail(isChecked)
        }
        binding.cellEmail.setHint(HsUtil.hintInputText(travelerInfo.needEmail()))
    }

    override fun onClick(view: View) {
        when (view.id) {
            com.module.unit.melvelin.R.id.ll_notice -> {
                // The arrow turns to 90° when expanded and -90° when collapsed, matching the
                // initial state set in initEvent.
                showNotice = !showNotice
                binding.ivNotice.rotation = if (showNotice) 90f else -90f
                binding.llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.INVISIBLE
            }
            com.module.unit.melvelin.R.id.cell_effectiveDate -> {//证件有效期
                // credentialInfo is never null after initTravelerInfo, so this guard only matters
                // if a click arrives before it runs.
                if (credentialInfo != null)
                    BottomDateDialog(context as Activity) { date: String? ->
                        credentialInfo?.setEffectiveDate(date)
                        binding.cellEffectiveDate.value = date
                        // The error mark appears when isCertificateExpiration says the chosen date
                        // does not cover departDate. It is recomputed on every pick.
                        binding.cellEffectiveDate.setErrorDisplay(travelerInfo.isCertificateExpiration(departDate, credentialInfo))//证件有效期是否小于出发时间
                    }.setTitle(ResUtils.getStr(R.string.EffectiveDate))
                        .setYMD(credentialInfo?.effectiveDate, 3)
                        .build(50)
            }
            com.module.unit.melvelin.R.id.cell_department -> {//部门
                // The picker opens only when the configuration allows editing; otherwise the tap
                // does nothing.
                if (configureInfo != null && configureInfo!!.isEnableEditDepartment(false))
                    ItemManageNewDialog(context as Activity) { entity: BusinessItemEntity<*>? ->
                        MyLog.i("123", "Item部门=" + entity?.name)
                        // A null pick clears the selection. A required department then fails at
                        // save.
                        this.department = entity
                        binding.cellDepartment.value = entity?.name ?: ""
                    }.setUpID(travelerInfo.id).build(1)
            }
            com.module.unit.melvelin.R.id.cell_cost_center -> {//成本中心
                // setAdd lets the cost center dialog offer adding new entries when the
                // configuration allows it.
                if (configureInfo != null && configureInfo!!.isEnableEditCostCenter(false))
                    ItemManageNewDialog(context as Activity) { entity: BusinessItemEntity<*>? ->
                        MyLog.i("123", "Item成本中心=" + entity?.name)
                        this.costCenter = entity
                        binding.cellCostCenter.value = entity?.name ?: ""
                    }
                        .setAdd(configureInfo!!.isAllowAddCostCenter)
                        .setUpID(travelerInfo.id)
                        .build(2)
            }
            com.module.unit.melvelin.R.id.cell_business_unit -> {//业务单元
                if (configureInfo != null && configureInfo!!.isEnableEditBusinessUnit(false))
                    // The dialog title uses the configured business unit name, the same label
                    // shown on the cell.
                    ItemManageNewDialog(context as Activity) { entity: BusinessItemEntity<*>? ->
                        MyLog.i("123", "ItemBU=" + entity?.name)
                        this.businessUnit = entity
                        binding.cellBusinessUnit.value = entity?.name ?: ""
                    }.setTitle(configureInfo!!.businessUnitName)
                        .setUpID(travelerInfo.id)
                        .build(3)
            }
        }
    }

    private fun initTravelerInfo(traveler:TravelerEntity) {
        // This visibility follows the travelType extra, the same one the save checks use.
        binding.llBusinessContainer.visibility = if(travelType==0) View.VISIBLE else View.GONE
        // The fields below are seeded from the traveler before any edit, so saving with no changes
        // writes the same values back.
        binding.tvName.text = traveler.name
        binding.cellStaffType.value = ResUtils.getStr(if (isStaff) R.string.Staff else R.string.NonStaff)
        mobile = traveler.getMobile()
        binding.cellPhone.setValue(CodeUtil.phoneMask(mobile))
        mobileCode = traveler.getMobileCountryCode()
        binding.cellPhone.setSubValue(mobileCode)
        email = traveler.email
        binding.cellEmail.setValue(CodeUtil.emailMask(email))
        binding.cellEmployeeNo.setValue(traveler.getEmployeeNo())

        costCenter = traveler.costCenter
        binding.cellCostCenter.value = costCenter?.name ?: ""
        department = traveler.department
        binding.cellDepartment.value = department?.name ?: ""
        businessUnit = traveler.businessUnit
        binding.cellBusinessUnit.value = businessUnit?.name ?: ""

        credentialInfo =
            if (traveler.credential == null) CredentialEntity(1, "身份证")
            else traveler.credential
        // When the traveler has no credential, a new CredentialEntity with type 1 is used. From
        // here on credentialInfo is non-null, and its number is shown only in masked form.
        binding.cellCertificateType.value = credentialInfo?.credentialName
        binding.cellCertificateNumber.value = CodeUtil.idCardMask(credentialInfo?.credentialNo)
        binding.cellEffectiveDate.value = credentialInfo?.getEffectiveDateShow()
        // Rows for effective date and issuing nation appear when the credential already carries a
        // value; the effective date also when the credential needs one, so it can be picked.
        binding.cellEffectiveDate.visibility = if (StrUtil.isNotEmpty(credentialInfo?.effectiveDate) || traveler.needCertificateEffective(credentialInfo)) View.VISIBLE else View.GONE
        // The issuing nation row, like nationality below, is shown only when there is a name to
        // display.
        binding.cellEffectiveSignNation.value = credentialInfo?.nation?.name ?: ""
        binding.cellEffectiveSignNation.visibility = if (StrUtil.isNotEmpty(credentialInfo?.nation?.name)) View.VISIBLE else View.GONE
        binding.cellNationality.value = traveler.nation?.name ?: ""
        binding.cellNationality.visibility = if (StrUtil.isNotEmpty(traveler.nation?.name)) View.VISIBLE else View.GONE

        binding.cellBirthday.value = traveler.getBirthday()
        binding.cellSex.setVisibility(View.VISIBLE)
        // 0 maps to Unknown, 1 to Male, and any other value to Female; for example, 2 shows
        // Female.
        binding.cellSex.value = ResUtils.getStr(when (traveler.getNewGender()) {
            0 -> R.string.Unknown
            1 -> R.string.Male
            else -> R.string.Female
        })

        // Extend fields are shown only for staff, matching the staff-only extend-field check in
        // saveTraveler.
        binding.llExtendFieldContainer.visibility = if (isStaff) View.VISIBLE else View.GONE
        // Clearing first keeps the rows from being added twice if this method runs more than once.
        binding.llExtendFieldContainer.removeAllViews()
        configureInfo?.let {
            val fieldSetting = it.extendFieldSettingsList
            // A null extendFieldSettingsList is not guarded here; only a non-empty list builds
            // rows.
            if (fieldSetting?.size!!>0) {
                for (entity in it.extendFieldSettingsList) {
                    // Type 0 becomes a free-text CellInputView; every other type becomes a
                    // tap-to-choose CellTextView.
                    if (entity.extendFieldType == 0) {//输入框
                        val view = CellInputView(context)
                        var extendField: String? = travelerInfo.getExtendField(entity.type)
                        // A missing stored value shows as an empty cell instead of the text
                        // "null".
                        if (extendField == null) extendField = ""
                        view.setValue(extendField)
                        view.setLineTop(true)
                        view.setTitle(entity.extendFieldName)
                        view.setHint(HsUtil.hintText(entity.extendFieldType, entity.isRequiredExtendField))
                        // Every text change writes straight into travelerInfo under entity.type,
                        // which is where saveTraveler's required check reads it.
                        view.addTextChangedListener { s ->
                            MyLog.i("123", entity.type.toString() + "=拓展输入==" + s)
                            travelerInfo.setExtendField(entity.type, s)
                        }
                        binding.llExtendFieldContainer.addView(view)
                    }else{//选择框
                        // The dialog callbacks below only set view.value; setExtendField is called
                        // from this view's text-change listener, not from the callbacks.
                        val view = CellTextView(context)
                        var extendField: String? = travelerInfo.getExtendField(entity.type)
                        if (extendField==null) extendField=""
                        view.value = extendField
                        view.setLineTop(true)
                        view.setTitle(entity.extendFieldName)
                        view.setHint(HsUtil.hintText(entity.extendFieldType, entity.isRequiredExtendField))
                        view.addTextChangedListener{s ->
                            MyLog.i("123",entity.type.toString()+"=拓展选择=="+s)
                            travelerInfo.setExtendField(entity.type,s)
                        }
                        view.setOnClickListener {
                            ClickDelayUtils.isFastDoubleClick {
                                // Type 1 picks from a managed item list, type 2 from a reason list
                                // that can take free text and starts at the current value. Any
                                // other non-zero type opens nothing.
                                if (entity.extendFieldType == 1){
                                    ItemManageNewDialog(context as Activity) { item: BusinessItemEntity<*>? ->
                                        view.value = item?.name ?: ""
                                    }.setExtendType(entity.type)
                                        .setTitle(entity.extendFieldName).build(6)
                                } else if (entity.extendFieldType == 2){
                                    ReasonItemNewDialog(context as Activity) { name:String? ->
                                        view.value = name
                                    }.setTitle(entity.extendFieldName).setShowOther(true)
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
    }

    /**
     * Each check shows one toast and returns at the first failure, so the user sees one problem at
     * a time. The traveler is written and the screen closed only when every check passes.
     */
    private fun saveTraveler(entity: TravelerEntity) {
        // The switch states are written before validation, so they stay on the entity even if a
        // check fails.
        entity.setSendIssuedSms(binding.cellSwIsSendIssuedSms.isChecked)
        entity.setSendIssuedEmail(binding.cellSwIsSendIssuedEmail.isChecked)

        // A missing date becomes "" before the empty-date check.
        val effectiveDate = credentialInfo?.effectiveDate ?: ""
        val employeeNo = binding.cellEmployeeNo.value

        // Rejects a credential that needs an effective date but has none; isEmptyforYMD decides
        // what counts as empty.
        if (entity.needCertificateEffective(credentialInfo) && HsUtil.isEmptyforYMD(effectiveDate)){
            ToastUtils.showShort(R.string.PleaseChooseTheValidityPeriodOfTheCertificate)
            return
        }
        if (entity.isCertificateExpiration(departDate, credentialInfo)) {
            ToastUtils.showShort(R.string.TheValidityPeriodHasExpired)
            return
        }
        if (StrUtil.isEmpty(mobile)) {
            ToastUtils.showShort(R.string.PleaseFillInPhoneNumber)
            return
        }
        // The number is checked together with the chosen country code, so the same digits can pass
        // or fail depending on mobileCode.
        if (StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidMobile(mobileCode,mobile)){
            ToastUtils.showShort(R.string.PhoneNumberFormatIsIncorrect_1)
            return
        }
        // An empty email is rejected only when needEmail is true, which follows the email
        // switches.
        if (StrUtil.isEmpty(email) && entity.needEmail()) {
            ToastUtils.showShort(R.string.TheEmailNotificationHasBeenTurnedOn)
            return
        }
        if (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)) {
            ToastUtils.showShort(R.string.EmailFormatIsIncorrect)
            return
        }
        //员工
        if (isStaff && travelType==0 ) {
            //员工编号
            if(configureInfo?.isRequiredEmployeeNo == true && StrUtil.isEmpty(employeeNo)){
                ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseFill_x, ResUtils.getStr(R.string.StaffNo)))
                return
            }
        }
        //成本中心
        if (travelType==0 && configureInfo?.isRequiredCostCenter == true && costCenter == null) {
            // The cost center rule applies to non-staff travelers too, as long as travelType is 0.
            ToastUtils.showShort(R.string.PleaseSelectCostCenter)
            return
        }
        //部门
        if (isStaff && travelType==0 ) {
            if(configureInfo?.isRequiredDepartment == true && department == null){
                ToastUtils.showShort(R.string.PleaseSelectDepartment)
                return
            }
        }
        //业务单元
        if (isStaff && travelType==0 ) {
            if(configureInfo?.isRequiredBusinessUnit == true && businessUnit == null){
                ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelect_x, configureInfo!!.businessUnitName))
                return
            }
        }
        // The explanation checkbox must be ticked, whatever the traveler type.
        if (!binding.cbExplainSelect.isChecked){
            ToastUtils.showShort(R.string.HsTravelerExplainTitle)
            return
        }
        if (isStaff && travelType==0 ) {
            // A null settings list becomes an empty list, so the loop simply does nothing.
            val list = configureInfo?.extendFieldSettingsList?: ArrayList()
            if (list.size > 0) {
                for (setting in list) {
                    if (setting.isRequiredExtendField) {
                        // Reads from the entity, which only holds what the extend-field listeners
                        // wrote. A value shown in a cell but never stored still counts as empty.
                        if (StrUtil.isEmpty(entity.getExtendField(setting.type))) {
                            if (setting.extendFieldType == 0)//输入框
                                ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseFill_x, setting.extendFieldName))
                            else
                                ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelect_x, setting.extendFieldName))
                            return
                        }
                    }
                }
            }
        }
        // Form state is copied onto the entity only after all checks pass, just before
        // serialization.
        this.setTraveler(entity)
        val intent = Intent()
        intent.putExtra("selectTraveler", JSONTools.objectToJson(entity))
        intent.putExtra("position", position)
        // businessType is used as the result code, so the caller tells this result apart by that
        // value.
        setResult(businessType, intent)
        finish()
    }

    /**
     * Copies the activity's fields and switch states onto the given traveler and returns that same
     * object, or null for a null input. The keyboard is hidden first, whatever the input.
     */
    private fun setTraveler(entity: TravelerEntity?): TravelerEntity?{
        this.hideKeyboard()
        if (entity==null) return null
        // The employee number is read from the cell here, unlike mobile and email, which come from
        // the fields kept in sync by the watchers.
        val employeeNo = binding.cellEmployeeNo.value
        entity.setCredential(credentialInfo)
        entity.setMobileCountryCode(mobileCode)
        entity.setMobile(mobile)
        entity.setEmail(email)
        entity?.setEmployeeNo(employeeNo)
        entity?.setDepartment(department)
        entity?.setCostCenter(costCenter)
        entity?.setBusinessUnit(businessUnit)

        // Writes the same switch values that saveTraveler already set, so a back press applies
        // them too.
        entity.setSendIssuedSms(binding.cellSwIsSendIssuedSms.isChecked)//出票短信接收
        entity.setSendIssuedEmail(binding.cellSwIsSendIssuedEmail.isChecked)//出票邮件接收

        return entity
    }

    /**
     * Returns false in every branch. Closing happens here, through finish() directly or through
     * the dialog's buttons.
     */
    override fun isFinishOnBackPressed(): Boolean {
        //返回 传最新数据
        setTraveler(this.travelerInfo)
        // On a change, Cancel closes without a result and Save runs the full validation, which may
        // keep the screen open.
        if (travelerInfo.isUpdateData(businessType,oldTravelerInfo,null)){
            HsAlertDialog(context as Activity, R.string.AreYouSureToCancelUnableToSave)
                .setCancleListener { finish() }
                .setConfirmListener { saveTraveler(this.travelerInfo) }
                .setLeftId(R.string.CancelAnyway).setRightId(R.string.Save).build()
        } else finish()
        return false
    }


}
