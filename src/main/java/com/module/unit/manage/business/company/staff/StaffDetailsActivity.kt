/*
 * Shows and edits one employee or non-employee record, and hands it to the presenter to add,
 * modify or delete it. initData decides between add and edit from the staffId extra. Employee init
 * data is fetched through the presenter, while non-employee init data comes straight from the
 * intent; both paths end in initStaffDetails, which fills the form, keeps the option lists and
 * builds the configuration-driven fields. Pickers, the gender selectors and the extend fields
 * write into the shared staffDetail entity as the user edits, and saveTraveler copies the
 * remaining view values in just before saving. Credentials live in credentialList, shown through
 * certificateAdapter; travel and hotel cards round-trip through other screens via
 * onActivityResult, and the nation list is loaded once, cached, then reused by every nation
 * picker.
 */
package com.module.unit.manage.business.company.staff

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.manage.InitStaffDetailsEntity
import com.base.app.core.model.entity.manage.StaffAddResult
import com.base.app.core.model.entity.manage.StaffEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.model.entity.user.HotelGroupCardEntity
import com.base.app.core.model.entity.user.NationEntity
import com.base.app.core.model.entity.user.TravelCardEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.app.core.widget.mobile.MobileCodeDialog
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.app.core.widget.picker.BottomDateDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.constant.HsConstant
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.cel.CellInputView
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.zenvevan.melvelin.util.IdcardValidator
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.widget.AlertDialog
import com.lib.app.core.widget.AlertWarnDialog
import com.module.unit.melvelin.business.common.traveler.adapter.CertificateAdapter
import com.module.unit.common.business.traveler.HotelCardListActivity
import com.module.unit.melvelin.business.common.traveler.TravelCardListActivity
import com.module.unit.common.widget.dialog.ItemManageDialog
import com.module.unit.melvelin.dialog.traveler.NationalityDialog
import com.module.unit.manage.R
import com.module.unit.manage.databinding.MActyManageStaffDetailsBinding
import com.module.unit.manage.mvp.contract.StaffDetailsContract
import com.module.unit.manage.mvp.presenter.StaffDetailsPresenter
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.Serializable

/**
 * Serves as the click listener for the form cells registered in initEvent. It is also the
 * presenter's view, receiving init data, nation lists and the answers to add, modify and delete.
 */
class StaffDetailsActivity : BaseMvpActy<MActyManageStaffDetailsBinding, StaffDetailsPresenter>(R.layout.m_acty_manage_staff_details), StaffDetailsContract.View, View.OnClickListener {

    /**
     * Phone country code. The country-code dialog updates it together with the phone cell's sub
     * value, and it is passed with mobile to phone validation and saved onto the entity.
     */
    private var mobileCode: String? = ""
    /**
     * Raw phone text, tracked from the text watcher and the contact picker. Validation and saving
     * read this field rather than the cell, because the cell may show a masked form of the number
     * when its clear state changes.
     */
    private var mobile: String? = ""
    /**
     * Raw email text, kept apart from the cell for the same reason as mobile.
     */
    private var email: String? = ""
    /**
     * The entity being edited. It is null until initStaffDetails receives init data, and the save
     * button and most pickers do nothing while it is null. Pickers write into it directly, so its
     * fields are the live state of the form.
     */
    internal var staffDetail: StaffEntity? = null
    /**
     * True when the staffId extra is empty. It chooses addStaff over modifyStaff on save, hides
     * the delete button, and allows the default nationality in getNationalitySuccess.
     */
    private var isAdd = false
    /**
     * 0 is an employee and any other value a non-employee. It decides the title, where init data
     * comes from, whether the business and limits sections show, and which required checks run on
     * save.
     */
    private var staffType = 0
    /**
     * Option sources for the role and rank pickers. They are taken from the init data and passed
     * unchanged to BottomChooseDialog.
     */
    private var uPRoleList: List<BusinessItemEntity<*>>? = null
    private var flightRankList: List<BusinessItemEntity<*>>? = null
    private var intlFlightRankList: List<BusinessItemEntity<*>>? = null
    private var hotelRankList: List<BusinessItemEntity<*>>? = null
    private var intlHotelRankList: List<BusinessItemEntity<*>>? = null
    private var trainRankList: List<BusinessItemEntity<*>>? = null
    private var carRankList: List<BusinessItemEntity<*>>? = null
    private var busRankList: List<BusinessItemEntity<*>>? = null
    private var mealsRankList: List<BusinessItemEntity<*>>? = null
    /**
     * Built from the init settings in initConfigure. While it is null, the department, cost center
     * and business unit pickers stay closed and their required checks are skipped.
     */
    private var configureInfo: ConfigureEntity? = null
    /**
     * Nationality shown in the nationality cell. It is copied onto staffDetail on save, so the
     * entity ends up with whatever the cell shows.
     */
    private var nationInfo: NationEntity? = null
    /**
     * Cached nation list. Null means not loaded yet, which makes chooseNation ask the presenter
     * first; a load that returns nothing stores an empty list, so it is not requested again.
     */
    private var nationOriginList: List<CountryEntity>? = null
    /**
     * Credential types the init data allows. getCredentialListSelect offers only the types not
     * already present in credentialList.
     */
    private var supportCredentialList: List<CredentialEntity>? = null

    /**
     * Collects the types already present, then returns a new entity for each supported credential
     * whose type is missing. Example: supported types 1, 2 and 3 with one type 1 credential
     * present gives entries for 2 and 3. A null or empty current list gives all supported types,
     * and a null supported list gives an empty result, which the add button reports as having no
     * more credentials.
     */
    private fun getCredentialListSelect(credentialList: List<CredentialEntity>?): List<CredentialEntity> {
        val newCredentialList = ArrayList<CredentialEntity>()
        val typeList = ArrayList<Int>()
        if (credentialList != null && credentialList.size > 0) {
            for (credentialSelect in credentialList) {
                typeList.add(credentialSelect.credentialType)
            }
        }

        supportCredentialList?.let {
            if (it.size > 0) {
                for (entity in it) {
                    if (!typeList.contains(entity.credentialType)) {
                        // A new entity is built from the template instead of adding the template
                        // object itself to the result.
                        newCredentialList.add(CredentialEntity(entity))
                    }
                }
            }
        }
        return newCredentialList
    }

    override fun createBinding(): MActyManageStaffDetailsBinding =
        MActyManageStaffDetailsBinding.inflate(layoutInflater)

    override fun createPresenter(): StaffDetailsPresenter = StaffDetailsPresenter()

    /**
     * Only registers listeners here; the content is filled later by initData and initStaffDetails.
     * The form container starts invisible and becomes visible only when non-null init data
     * arrives.
     */
    override fun initEvent() {
        super.initEvent()
        binding.llContainer.visibility = View.INVISIBLE
        binding.apply {
            // Errors start hidden; verification turns an error on only for non-empty input that
            // fails its check.
            cellInputLastNameTwo.setErrorDisplay(false)
            cellInputFirstName.setErrorDisplay(false)
            cellInputPhone.setErrorDisplay(false)
            cellInputEmail.setErrorDisplay(false)

            cellBirthday.setOnClickListener(this@StaffDetailsActivity)
            cellNationality.setOnClickListener(this@StaffDetailsActivity)
            cellDepartment.setOnClickListener(this@StaffDetailsActivity)
            cellCostCenter.setOnClickListener(this@StaffDetailsActivity)
            cellBusinessUnit.setOnClickListener(this@StaffDetailsActivity)
            cellStaffSystemRole.setOnClickListener(this@StaffDetailsActivity)
            cellStaffFlightLimits.setOnClickListener(this@StaffDetailsActivity)
            cellStaffIntlFlightLimits.setOnClickListener(this@StaffDetailsActivity)
            cellStaffHotelLimits.setOnClickListener(this@StaffDetailsActivity)
            cellStaffIntlHotelLimits.setOnClickListener(this@StaffDetailsActivity)
            cellStaffTrainLimits.setOnClickListener(this@StaffDetailsActivity)
            cellStaffCarLimits.setOnClickListener(this@StaffDetailsActivity)
            cellStaffBusLimits.setOnClickListener(this@StaffDetailsActivity)
            cellStaffMealsLimits.setOnClickListener(this@StaffDetailsActivity)
            llCredentialInfo.setOnClickListener(this@StaffDetailsActivity)
            llTravelCardInfo.setOnClickListener(this@StaffDetailsActivity)
            llHotelCardInfo.setOnClickListener(this@StaffDetailsActivity)
            tvDelete.setOnClickListener(this@StaffDetailsActivity)
            // The top bar's right action opens a web page with the name filling instructions.
            topBarContainer.setRightClickListener {
                ARouterCenter.APP.toWebTitle("https://h5.example/static/html/nameExplain.html", ResUtils.getStr(com.base.app.core.R.string.NameFillingInstructions))
            }
            // 1 男 2 女
            llMale.setOnClickListener {
                // Fast repeated taps are ignored. The gender is written into staffDetail and the
                // icons are repainted; when staffDetail is null, only the icons change.
                ClickDelayUtils.isFastDoubleClick {
                    staffDetail?.newGender = 1
                    initSex(1)
                }
            }
            llFemale.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    staffDetail?.newGender = 2
                    initSex(2)
                }
            }

            initTextChanges()
            vContainer.visibility = View.VISIBLE
            // Tapping empty space hides the keyboard and moves focus to the container, so the
            // focused input loses focus. Returning false lets the touch continue to its normal
            // handling.
            vContainer.setOnTouchListener { _, _ ->
                //隐藏键盘
                hideKeyboard()
                vContainer.isFocusable = true
                vContainer.isFocusableInTouchMode = true
                vContainer.requestFocus()
                false
            }
            // The phone cell's sub value opens the country-code dialog. The chosen code updates
            // both mobileCode and the shown sub value, and verification and saving read it from
            // mobileCode.
            cellInputPhone.setSubValueClickListener {
                MobileCodeDialog(context) { countryEntity ->
                    mobileCode = countryEntity.code
                    cellInputPhone.setSubValue(countryEntity.code)
                }.build()
            }

            // The more button asks for permission to read contacts, then opens the phone contact
            // picker with request code 133, handled in onActivityResult. If permission is refused,
            // a toast is shown instead.
            cellInputPhone.setMoreClickListener {
                addSubscribe(RxPermissions(context).request(Manifest.permission.READ_CONTACTS).subscribe {
                    if (it) {
                        startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 133)
                    } else {
                        ToastUtils.showShort(com.base.app.core.R.string.ApplicationAuthorizationFailed)
                    }
                })
            }

            // Adds a credential of a type not yet listed. The dialog offers each missing type,
            // carrying the credential entity as its data. The chosen entity is marked changed,
            // appended to credentialList (created on first use) and pushed to the adapter.
            llAddCertificate.setOnClickListener {
                val credentialSelectList = getCredentialListSelect(credentialList)
                if (credentialSelectList.isNotEmpty()) {
                    val entities = ArrayList<SelectEntity<*>>()
                    for (credentialSelect in credentialSelectList) {
                        entities.add(SelectEntity(credentialSelect.credentialType, credentialSelect.credentialName, credentialSelect))
                    }
                    BottomSelectDialog(context) { _, selectEntity ->
                        val credential = selectEntity.data as CredentialEntity
                        if (credentialList == null) {
                            credentialList = ArrayList()
                        }
                        credential.setChange(true)
                        credentialList!!.add(credential)
                        certificateAdapter.setNewData(credentialList)
                    }.setTitle(ResUtils.getStr(com.base.app.core.R.string.IDType)).build(entities)
                } else {
                    ToastUtils.showShort(com.base.app.core.R.string.NoMoreCredential)
                }
            }

            // Saving is ignored until init data has set staffDetail. saveTraveler relies on this
            // when it reads extend fields with a non-null assertion.
            tvSave.setOnClickListener { if (staffDetail != null) saveTraveler() }

        }
    }

    /**
     * Shows gender, birthday and nationality from the entity, then switches those controls between
     * editable and read-only. A birthday that HsUtil treats as an empty year-month-day is shown
     * blank. It also resets nationInfo from the entity's nation whenever the entity is present.
     */
    private fun setBirthdayAndSex(staffDetail: StaffEntity?, isEdit: Boolean) {
        //性别生日国籍
        staffDetail?.let {
            initSex(it.newGender)
            val birthday = if (HsUtil.isEmptyforYMD(it.birthday)) "" else it.birthday
            binding.cellBirthday.value = birthday
            this.nationInfo = it.nation
            binding.cellNationality.value = nationInfo?.name ?: ""
        }
        binding.apply {
            // Editable mode shows the tappable gender selectors and hides the gender text;
            // read-only mode does the reverse.
            llSex.visibility = if (isEdit) View.VISIBLE else View.GONE
            tvSex.visibility = if (isEdit) View.GONE else View.VISIBLE
            cellBirthday.isEnabled = isEdit
            cellBirthday.setEdit(isEdit)

            cellNationality.isEnabled = isEdit
            cellNationality.setEdit(isEdit)
        }
    }

    /**
     * Paints the two gender selectors: 1 highlights male, 2 highlights female, and any other
     * value, such as 0, leaves both unhighlighted.
     */
    internal fun initSex(newGender: Int) {
        binding.apply {
            ivMale.setImageResource(if (newGender == 1) com.lib.app.core.R.mipmap.check_male_red else com.lib.app.core.R.mipmap.check_male)
            tvMale.setTextColor(ContextCompat.getColor(context, if (newGender == 1) com.custom.widget.R.color.text_default else com.custom.widget.R.color.gray_4))
            ivFemale.setImageResource(if (newGender == 2) com.lib.app.core.R.mipmap.check_female_red else com.lib.app.core.R.mipmap.check_female)
            tvFemale.setTextColor(ContextCompat.getColor(context, if (newGender == 2) com.custom.widget.R.color.text_default else com.custom.widget.R.color.gray_4))
        }
    }

    /**
     * For an employee (staffType 0), init data is requested through the presenter, which answers
     * via initStaffDetails. For a non-employee, the init data is read from the intent and applied
     * at once.
     */
    override fun initData() {
        val intent = intent
        val staffID = intent.getStringExtra("staffId")
        isAdd = StrUtil.isEmpty(staffID)//新增或编辑
        staffType = intent.getIntExtra("staffType", 0)//0员工 非员工
        // Rank types the caller enables. Each limits cell below is shown only when its code is in
        // this list; for example, a list holding 1 and 2 shows the flight and hotel limits cells
        // and hides the other cells set here.
        val rankTypes = IntentHelper.getIntegerArrayListExtra(intent, "rankTypes")
        if (staffType == 0) {
            binding.topBarContainer.setTitle(ResUtils.getStr(if (isAdd) com.base.app.core.R.string.StaffAdd else com.base.app.core.R.string.EmployeeDetails))
            mPresenter.getInitStaffDetails(staffID ?: "", staffType)
        } else {
            binding.topBarContainer.setTitle(if (isAdd) resources.getString(com.base.app.core.R.string.UnStaffAdd) else resources.getString(com.base.app.core.R.string.NonStaffDetail))
            // The initStaffDetails extra is read with null as the fallback; a null result leaves
            // the form hidden.
            initStaffDetails(IntentHelper.getSerializableExtra(intent, "initStaffDetails", null))
        }
        // Delete is offered only when editing an existing record.
        binding.tvDelete.visibility = if (isAdd) View.GONE else View.VISIBLE
        binding.tvDelete.text = (if (staffType == 0) resources.getString(com.base.app.core.R.string.RemoveTheEmployee) else resources.getString(com.base.app.core.R.string.RemoveTheNonEmployee))
        binding.apply {
            llBusinessContainer.visibility = if (staffType == 0) View.VISIBLE else View.GONE
            llLimitsContainer.visibility = if (staffType == 0) View.VISIBLE else View.GONE
            cellStaffFlightLimits.visibility = if (rankTypes.contains(1)) View.VISIBLE else View.GONE
            cellStaffIntlFlightLimits.visibility = if (rankTypes.contains(6)) View.VISIBLE else View.GONE
            cellStaffHotelLimits.visibility = if (rankTypes.contains(2)) View.VISIBLE else View.GONE
            cellStaffIntlHotelLimits.visibility = if (rankTypes.contains(5)) View.VISIBLE else View.GONE
            cellStaffTrainLimits.visibility = if (rankTypes.contains(3)) View.VISIBLE else View.GONE
            cellStaffCarLimits.visibility = if (rankTypes.contains(4)) View.VISIBLE else View.GONE
            cellStaffMealsLimits.visibility = if (rankTypes.contains(7)) View.VISIBLE else View.GONE
        }
        // Preloads the nation list without opening a dialog, since isDisplay is false. The answer
        // also sets a default nationality for new records in getNationalitySuccess.
        mPresenter.getNationList(false, false, null)
    }

    /**
     * Does nothing on null init data, leaving the form hidden. Otherwise it stores the option
     * lists and the entity, copies every entity field into its view, marks existing credentials as
     * changed and builds the card rows. It then shows gender, birthday and nationality as editable
     * and applies the configuration.
     */
    override fun initStaffDetails(initStaff: InitStaffDetailsEntity?) {
        initStaff?.let {
            binding.llContainer.visibility = View.VISIBLE
            uPRoleList = it.getUPRoleList()//角色
            flightRankList = it.flightRankList
            intlFlightRankList = it.intlFlightRankList
            hotelRankList = it.hotelRankList
            intlHotelRankList = it.intlHotelRankList
            trainRankList = it.trainRankList
            carRankList = it.carRankList
            busRankList = it.busRankList
            mealsRankList = it.diningRankList
            supportCredentialList = it.supportCredentialTypes
            staffDetail = it.employeeDetail
            //员工信息
            val chinese = SPUtil.isLanguageCH()
            binding.apply {
                cellInputNickName.setValue(staffDetail?.nickName)
                cellUserName.setValue(staffDetail?.userName)
                etChName.setText(staffDetail?.chName)
                cellInputLastNameTwo.setSubTitle(if (chinese) "Surname" else "")
                cellInputLastNameTwo.setValue(staffDetail?.lastName)
                cellInputFirstName.setSubTitle(if (chinese) "Given name" else "")
                cellInputFirstName.setValue(staffDetail?.firstName)
                // mobile and email go into the raw fields as well as the cells, because validation
                // and saving read the fields.
                mobile = staffDetail?.mobile
                cellInputPhone.setValue(mobile)
                mobileCode = staffDetail?.mobileCountryCode
                cellInputPhone.setSubValue(mobileCode)
                email = staffDetail?.email
                cellInputEmail.setValue(staffDetail?.email)
                cellEmployeeNo.setValue(staffDetail?.employeeNo)
                cellRemarks.setValue(staffDetail?.remarks)
                cellCostCenter.value = getItemName(staffDetail?.costCenter)
                cellDepartment.value = getItemName(staffDetail?.department)
                cellBusinessUnit.value = getItemName(staffDetail?.businessUnit)
                cellStaffSystemRole.value = getItemName(staffDetail?.getUPRole())
                cellStaffFlightLimits.value = getItemName(staffDetail?.flightRank)
                cellStaffIntlFlightLimits.value = getItemName(staffDetail?.intlFlightRank)
                cellStaffHotelLimits.value = getItemName(staffDetail?.hotelRank)
                cellStaffIntlHotelLimits.value = getItemName(staffDetail?.intlHotelRank)
                cellStaffTrainLimits.value = getItemName(staffDetail?.trainRank)
                cellStaffCarLimits.value = getItemName(staffDetail?.carRank)
                cellStaffBusLimits.value = getItemName(staffDetail?.busRank)
                cellStaffMealsLimits.value = getItemName(staffDetail?.diningRank)
                // A missing credential list becomes an empty one, so credentialList is non-null
                // from here on.
                credentialList = staffDetail?.credentials ?: ArrayList()//证件列表
                // Every credential is set as changed while the form is open; saveTraveler sets
                // them all back to false just before attaching them to the entity.
                credentialList?.forEach { it.setChange(true) }
                certificateAdapter.setNewData(credentialList)
                val travelCardList = staffDetail?.travelCardList ?: ArrayList()//常旅客卡
                initTravelCard(travelCardList)
                val hotelCardList = staffDetail?.hotelGroupCardList ?: ArrayList()//酒店会员卡
                initHotelCard(hotelCardList)
            }
            // Runs after the views are filled, and takes nationInfo from the loaded entity.
            setBirthdayAndSex(staffDetail, true)
            initConfigure(it)
        }
    }

    /**
     * Builds ConfigureEntity from the common and employee settings, then applies it. This sets
     * show flags and required hints for the nickname, cost center, department and business unit,
     * and adds one generated row per extend field setting.
     */
    private fun initConfigure(init: InitStaffDetailsEntity) {
        val serviceInfo = ConfigureEntity(init.commonSettings, init.employeeSettings)
        configureInfo = serviceInfo
        binding.apply {
            cellInputNickName.visibility = if (init.isDisplayNickName) View.VISIBLE else View.GONE
            cellCostCenter.visibility = if (serviceInfo.isDisplayCostCenter) View.VISIBLE else View.GONE
            cellCostCenter.setHint(HsUtil.hintSelectText(true, serviceInfo.isRequiredCostCenter))
            cellDepartment.visibility = if (serviceInfo.isDisplayDepartment) View.VISIBLE else View.GONE
            cellDepartment.setHint(HsUtil.hintSelectText(true, serviceInfo.isRequiredDepartment))
            cellBusinessUnit.setTitle(serviceInfo.businessUnitName)
            cellBusinessUnit.visibility = if (serviceInfo.isDisplayBusinessUnit) View.VISIBLE else View.GONE
            cellBusinessUnit.setHint(HsUtil.hintSelectText(true, serviceInfo.isRequiredBusinessUnit))

            //拓展字段
            llExtendFieldContainer.removeAllViews()
            val extendFieldSettingsList = serviceInfo.extendFieldSettingsList
            if (extendFieldSettingsList != null && extendFieldSettingsList.size > 0) {
                for (settingsInfo in extendFieldSettingsList) {
                    // extendFieldType 0 is free text in a CellInputView. Any other type is a
                    // CellTextView that picks from the setting's option list.
                    if (settingsInfo.extendFieldType == 0) {
                        val cellInputView = CellInputView(context)
                        // Each row starts with the entity's stored value for the setting's type,
                        // or blank when there is none.
                        cellInputView.setValue(staffDetail?.getExtendField(settingsInfo.type) ?: "")
                        cellInputView.setLineTop(true)
                        cellInputView.setTitle(settingsInfo.extendFieldName)
                        cellInputView.setHint(HsUtil.hintSelectText(settingsInfo.isRequiredExtendField))
                        // Each change is written straight into the entity under the setting's
                        // type, so saving needs no extra copy from these rows.
                        cellInputView.addTextChangedListener {
                            //拓展改变
                            MyLog.i("123", "${settingsInfo.type}=拓展输入==$it")
                            staffDetail?.setExtendField(settingsInfo.type, it)
                        }
                        llExtendFieldContainer.addView(cellInputView)
                    } else {
                        val cellTextView = CellTextView(context)
                        cellTextView.value = staffDetail?.getExtendField(settingsInfo.type) ?: ""
                        cellTextView.setLineTop(true)
                        cellTextView.setTitle(settingsInfo.extendFieldName)
                        cellTextView.setHint(HsUtil.hintSelectText(settingsInfo.isRequiredExtendField))
                        // This listener is the only path from the row into the entity; the picker
                        // below only sets the shown value, which then fires this listener.
                        cellTextView.addTextChangedListener {
                            MyLog.i("123", "${settingsInfo.type}=拓展选择==$it")
                            staffDetail?.setExtendField(settingsInfo.type, it)
                        }

                        cellTextView.setOnClickListener {
                            ClickDelayUtils.isFastDoubleClick {
                                val optionList = settingsInfo.extendFieldOptionList
                                // With no options, the tap does nothing.
                                if (!optionList.isNullOrEmpty()) {
                                    val list = ArrayList<SelectEntity<*>>()
                                    for (extendFieldOption in optionList) {
                                        list.add(SelectEntity(extendFieldOption.id, extendFieldOption.name, extendFieldOption))
                                    }
                                    // 选中后写入显示值，由文本监听同步到拓展字段
                                    BottomSelectDialog(context) { _, selectEntity ->
                                        cellTextView.value = selectEntity.title
                                    }.setTitle(settingsInfo.extendFieldName).build(list)
                                }
                            }
                        }
                        llExtendFieldContainer.addView(cellTextView)
                    }
                }
            }
        }
    }

    /**
     * Created on first access, which also binds it to the credential RecyclerView; that happens
     * when init data fills the list or when a credential is added. A child click acts on the
     * credential at that position in credentialList, after checking the position is inside the
     * list.
     */
    val certificateAdapter: CertificateAdapter by lazy {
        CertificateAdapter(ArrayList()).apply {
            setOnItemChildClickListener { _, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                val list = credentialList
                if (list != null && list.size > position) {
                    val model: CredentialEntity = list[position]
                    when (view.id) {
                        // The effective date picker writes the chosen date into the credential and
                        // redraws the list.
                        com.module.unit.melvelin.R.id.cell_effectiveDate -> {
                            BottomDateDialog(this@StaffDetailsActivity.context) {
                                model.effectiveDate = it
                                notifyDataSetChanged()
                            }.setTitle(ResUtils.getStr(com.base.app.core.R.string.EffectiveDate)).setYMD(model.effectiveDate, 3).build(50)
                        }

                        // Picks the issuing nation for this credential; chooseNation sets the
                        // result on the credential.
                        com.module.unit.melvelin.R.id.cell_effectiveSignNation -> chooseNation(true, true, model)

                        // After confirmation, the credential at the clicked position is removed
                        // from credentialList and the list is redrawn.
                        com.module.unit.melvelin.R.id.ll_delete -> {
                            AlertDialog(this@StaffDetailsActivity.context, com.base.app.core.R.string.ConfirmTheRemovalOfTheirDocuments).setListener {
                                credentialList?.removeAt(position)
                                notifyDataSetChanged()
                            }.build()
                        }
                    }
                }
            }
            // This setup runs inside the lazy block, so the RecyclerView is configured once, on
            // the adapter's first use.
            binding.rvCredential.layoutManager = LinearLayoutManager(this@StaffDetailsActivity.context)
            binding.rvCredential.setHasFixedSize(true)
            binding.rvCredential.isNestedScrollingEnabled = false
            binding.rvCredential.adapter = this
        }
    }
    /**
     * Working list of credentials for the form. It is null until init data or the first added
     * credential creates it, and it is handed to staffDetail only on save.
     */
    internal var credentialList: MutableList<CredentialEntity>? = null

    /**
     * Returns blank when nothing is selected, so cells show empty text rather than null.
     */
    private fun getItemName(item: BusinessItemEntity<*>?): String = if (item != null) item.name else ""

    /**
     * Rebuilds the travel card rows from scratch; an empty list leaves the container empty.
     */
    private fun initTravelCard(travelCards: List<TravelCardEntity>) {
        binding.llTravelCardContainer.removeAllViews()
        for (travelCard in travelCards) {
            binding.llTravelCardContainer.addView(buildTravelCard(travelCard))
        }
    }

    /**
     * Inflates a read-only row with no parent, showing the airline name and the card number.
     */
    private fun buildTravelCard(travelCard: TravelCardEntity): View {
        val certificateView = LayoutInflater.from(context)
            .inflate(R.layout.m_view_certificate_type, null)
        val tvCredentialType = certificateView.findViewById<TextView>(R.id.tv_certificate_type)
        val tvCredentialNo = certificateView.findViewById<TextView>(R.id.tv_credential_no)
        tvCredentialType.text = travelCard.airLineName
        tvCredentialNo.text = travelCard.cardNo
        return certificateView
    }

    private fun initHotelCard(hotelCards: List<HotelGroupCardEntity>) {
        binding.llHotelCardContainer.removeAllViews()
        for (hotelCard in hotelCards) {
            binding.llHotelCardContainer.addView(buildHotelCard(hotelCard))
        }
    }

    /**
     * Builds the same kind of row as for travel cards, but from the common module's layout,
     * showing the hotel group name and the card number.
     */
    private fun buildHotelCard(hotelCard: HotelGroupCardEntity): View {
        val certificateView = LayoutInflater.from(context).inflate(com.module.unit.common.R.layout.u_view_certificate_type, null)
        val tvCredentialType = certificateView.findViewById<TextView>(com.module.unit.common.R.id.tv_certificate_type)
        val tvCredentialNo = certificateView.findViewById<TextView>(com.module.unit.common.R.id.tv_credential_no)
        tvCredentialType.text = hotelCard.name
        tvCredentialNo.text = hotelCard.cardNo
        return certificateView
    }

    /**
     * Handles three kinds of return. Travel card results (request HsConstant.TRAVELER_CARDE) are
     * applied whenever the data carries a travelCardList extra, whatever the result code. Hotel
     * cards (132) and contacts (133) need RESULT_OK. Each returned card list replaces the entity's
     * list and rebuilds its rows, and a null list shows no rows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && data.hasExtra("travelCardList") && requestCode == HsConstant.TRAVELER_CARDE) {
            val travelCardList = IntentHelper.getSerializableExtra(data, "travelCardList", ArrayList<TravelCardEntity>())
            staffDetail?.travelCardList = travelCardList
            initTravelCard(travelCardList ?: ArrayList())
        } else if (resultCode == Activity.RESULT_OK && requestCode == 132) {
            val hotelCardList = IntentHelper.getSerializableExtra(data, "hotelCardList", ArrayList<HotelGroupCardEntity>())
            staffDetail?.hotelGroupCardList = hotelCardList
            initHotelCard(hotelCardList ?: ArrayList())
        } else if (resultCode == Activity.RESULT_OK && requestCode == 133) {
            data?.data?.let { uri ->
                contentResolver.query(uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // Takes the first number of the picked contact and removes spaces and
                        // dashes, so "12 34-56" becomes "123456". It stores the number as mobile
                        // and in the cell, then revalidates.
                        val number = cursor.getString(0)?.replace(" ", "")?.replace("-", "") ?: ""
                        mobile = number
                        binding.cellInputPhone.setValue(number)
                        verification()
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard first, then opens the picker for the tapped cell; each picker writes its
     * result into staffDetail and its cell together. The role and rank pickers need staffDetail,
     * and the department, cost center and business unit pickers need configureInfo;
     * initStaffDetails sets both.
     */
    override fun onClick(v: View) {
        hideKeyboard()
        val id = v.id
        when (id) {
            R.id.cell_department -> {
                if (configureInfo != null) {
                    ItemManageDialog(context) { result ->
                        MyLog.i("123", "Item部门=" + result.name)
                        staffDetail?.department = result
                        binding.cellDepartment.value = result.name
                    }.setUpID(staffDetail?.id).build(1)
                }
            }

            R.id.cell_cost_center -> {
                if (configureInfo != null) {
                    ItemManageDialog(context) { result ->
                        MyLog.i("123", "Item成本中心=" + result.name)
                        staffDetail?.costCenter = result
                        binding.cellCostCenter.value = result.name
                    }.setAdd(true).setUpID(staffDetail?.id).build(2)
                }
            }

            R.id.cell_business_unit -> {
                if (configureInfo != null) {
                    ItemManageDialog(context) { result ->
                        MyLog.i("123", "ItemBU=" + result.name)
                        staffDetail?.businessUnit = result
                        binding.cellBusinessUnit.value = result.name
                    }.setTitle(configureInfo!!.businessUnitName).setUpID(staffDetail?.id).build(3)
                }
            }

            // Passes the current travel cards, or an empty list, to the list screen; its answer
            // comes back through onActivityResult.
            R.id.ll_travel_card_info -> {
                if (staffDetail != null) {
                    val intent = Intent(context, TravelCardListActivity::class.java)
                    intent.putExtra("travelCardList", (staffDetail?.travelCardList ?: ArrayList<TravelCardEntity>()) as Serializable)
                    startActivityForResult(intent, HsConstant.TRAVELER_CARDE)
                }
            }

            // Hotel cards go out the same way and return under request code 132.
            R.id.ll_hotel_card_info -> {
                if (staffDetail != null) {
                    val intent = Intent(context, HotelCardListActivity::class.java)
                    intent.putExtra("hotelCardList", (staffDetail?.hotelGroupCardList ?: ArrayList<HotelGroupCardEntity>()) as Serializable)
                    startActivityForResult(intent, 132)
                }
            }

            // The birthday is written to the cell and the entity at once, and the dialog opens at
            // the current birthday.
            R.id.cell_birthday -> {
                BottomDateDialog(context) {
                    binding.cellBirthday.value = it
                    staffDetail?.birthday = it
                }.setTitle(resources.getString(com.base.app.core.R.string.DateOfBirth))
                    .setYMD(staffDetail?.birthday, -30).build(0)
            }

            R.id.cell_nationality -> {
                // Opens the nationality picker for the staff member rather than a credential; the
                // nation list is loaded first if it is not cached.
                chooseNation(isSignNation = false, isDisplay = true, null)
            }

            R.id.cell_staff_system_role -> {
                if (staffDetail != null) {
                    // Chooses the role from uPRoleList; the choice is stored through setUPRole and
                    // shown by name.
                    BottomChooseDialog(context) {
                        staffDetail?.setUPRole(it)
                        binding.cellStaffSystemRole.value = getItemName(it)
                    }.setItems(uPRoleList).showWithTitle(resources.getString(com.base.app.core.R.string.SystemRole))
                }
            }

            R.id.cell_staff_flight_limits -> {
                if (staffDetail != null) {
                    BottomChooseDialog(context) {
                        staffDetail?.flightRank = it
                        binding.cellStaffFlightLimits.value = getItemName(it)
                    }.setItems(flightRankList).showWithTitle(resources.getString(com.base.app.core.R.string.TicketBookingAuthority))
                }
            }

            R.id.cell_staff_intl_flight_limits -> {
                if (staffDetail != null) {
                    BottomChooseDialog(context) {
                        staffDetail?.intlFlightRank = it
                        binding.cellStaffIntlFlightLimits.value = getItemName(it)
                    }.setItems(intlFlightRankList).showWithTitle(resources.getString(com.base.app.core.R.string.IntlFlightRank))
                }
            }

            R.id.cell_staff_hotel_limits -> {
                if (staffDetail != null) {
                    BottomChooseDialog(context) {
                        staffDetail?.hotelRank = it
                        binding.cellStaffHotelLimits.value = getItemName(it)
                    }.setItems(hotelRankList).showWithTitle(resources.getString(com.base.app.core.R.string.HotelReservationAuthority))
                }
            }

            R.id.cell_staff_intl_hotel_limits -> {
                if (staffDetail != null) {
                    BottomChooseDialog(context) {
                        staffDetail?.intlHotelRank = it
                        binding.cellStaffIntlHotelLimits.value = getItemName(it)
                    }.setItems(intlHotelRankList).showWithTitle(resources.getString(com.base.app.core.R.string.IntlHotelReservationAuthority))
                }
            }

            R.id.cell_staff_train_limits -> {
                if (staffDetail != null) {
                    BottomChooseDialog(context) {
                        staffDetail?.trainRank = it
                        binding.cellStaffTrainLimits.value = getItemName(it)
                    }.setItems(trainRankList).showWithTitle(resources.getString(com.base.app.core.R.string.TrainRank))
                }
            }

            R.id.cell_staff_car_limits -> {
                if (staffDetail != null) {
                    BottomChooseDialog(context) {
                        staffDetail?.carRank = it
                        binding.cellStaffCarLimits.value = getItemName(it)
                    }.setItems(carRankList).showWithTitle(ResUtils.getStr(com.base.app.core.R.string.CarRank))
                }
            }

            R.id.cell_staff_bus_limits -> {
                if (staffDetail != null) {
                    BottomChooseDialog(context) {
                        staffDetail?.busRank = it
                        binding.cellStaffBusLimits.value = getItemName(it)
                    }.setItems(busRankList).showWithTitle(ResUtils.getStr(com.base.app.core.R.string.BusRank))
                }
            }

            R.id.cell_staff_meals_limits -> {
                if (staffDetail != null) {
                    BottomChooseDialog(context) {
                        staffDetail?.diningRank = it
                        binding.cellStaffMealsLimits.value = getItemName(it)
                    }.setItems(mealsRankList).showWithTitle(ResUtils.getStr(com.base.app.core.R.string.MealsRank))
                }
            }

            // After confirmation, asks the presenter to delete by id, using an empty id when there
            // is no entity; deleteStaffSuccess handles the answer.
            R.id.tv_delete -> {
                AlertDialog(context, if (staffType == 0) com.base.app.core.R.string.AreYouSureToRemoveItFromTheEmployeeList else com.base.app.core.R.string.AreYouSureToRemoveItFromTheNonEmployeeList).setListener {
                    mPresenter.deleteStaff(staffType, staffDetail?.id ?: "")
                }.build()
            }
        }
    }

    /**
     * Every change to the last name, first name, phone or email reruns verification. Phone and
     * email also keep their raw text in mobile and email. When the clear state changes, the cell
     * shows either nothing or a masked form of the stored value.
     */
    private fun initTextChanges() {
        addBeSubscribe(binding.cellInputLastNameTwo.textWatch { verification() })
        addBeSubscribe(binding.cellInputFirstName.textWatch { verification() })
        addBeSubscribe(binding.cellInputPhone.textWatch(object : CellInputView.IWatchCallback {
            override fun clearChange(input: CellInputView, isClear: Boolean) {
                input.setValue(if (isClear) "" else CodeUtil.phoneMask(mobile))
            }

            override fun textChange(text: String) {
                mobile = text
                verification()
            }
        }))
        addBeSubscribe(binding.cellInputEmail.textWatch(object : CellInputView.IWatchCallback {
            override fun clearChange(input: CellInputView, isClear: Boolean) {
                input.setValue(if (isClear) "" else CodeUtil.emailMask(email))
            }

            override fun textChange(text: String) {
                email = text
                verification()
            }

        }))
    }

    /**
     * Marks a field as in error only when it has text that fails its check, so empty fields never
     * show an error here; required checks happen in saveTraveler. The phone check uses mobileCode
     * and the stored mobile, not the cell text.
     */
    private fun verification() {
        val firstName = binding.cellInputFirstName.value
        val lastName = binding.cellInputLastNameTwo.getValue().trim()
        binding.cellInputLastNameTwo
            .setErrorDisplay(StrUtil.isNotEmpty(lastName) && !RegexUtils.checkEnglish(lastName))
        binding.cellInputFirstName
            .setErrorDisplay(StrUtil.isNotEmpty(firstName) && !RegexUtils.checkEnglish(firstName))
        binding.cellInputPhone
            .setErrorDisplay(StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidMobile(mobileCode, mobile))
        binding.cellInputEmail
            .setErrorDisplay(StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email))
    }

    //验证出生日期和性别
    private fun judgeBirthdayAndSex(): Boolean {
        if (credentialList != null && credentialList!!.size > 0) {
            val idCard = credentialList!!.firstOrNull { it.credentialType == 1 } ?: return false
            if (staffDetail != null && IdcardValidator.isValidatedAllIdcard(idCard.credentialNo)) {
                val birthday = IdcardValidator.getBirthByIdCard(idCard.credentialNo, staffDetail?.birthday)
                val sex = IdcardValidator.getGenderByIdCard(idCard.credentialNo, staffDetail?.newGender ?: 0)
                val flag = if (staffDetail?.birthday == null) true else if (DateUtils.isSameDay(staffDetail?.birthday, birthday)) staffDetail?.newGender != sex else true
                var nationFlag = false
                if (staffDetail?.nation == null) nationFlag = true
                else if (StrUtil.notEquals(staffDetail?.nation?.code, "CN")) nationFlag = true
                if (flag || nationFlag) {
                    AlertWarnDialog(context, ResUtils.getStr(com.base.app.core.R.string.YourDateOfBirthGenderNationalityAndIDCardDoNotMatch))
                        .setBtnText(com.base.app.core.R.string.OK).setHideImgPrompt(true).setListener {
                            staffDetail?.birthday = birthday
                            staffDetail?.newGender = sex
                            var needRefresh = false
                            if (staffDetail?.nation == null) needRefresh = true
                            else if (StrUtil.notEquals(staffDetail?.nation?.code, "CN")) needRefresh = true
                            if (needRefresh) {
                                staffDetail?.nation = NationEntity("中国")
                                setBirthdayAndSex(staffDetail, true)
                            } else {
                                setBirthdayAndSex(staffDetail, true)
                            }
                        }.build()
                    return true
                }
            }
        }
        return false
    }

    //验证员工信息
    private fun saveTraveler() {
        hideKeyboard()
        val chName = binding.etChName.text.toString().trim()
        val firstName = binding.cellInputFirstName.value
        val lastName = binding.cellInputLastNameTwo.value
        val userName = binding.cellUserName.value
        val employeeNo = binding.cellEmployeeNo.value
        val remarks = binding.cellRemarks.value

        // A name is either a Chinese name or a pair of English last and first names. With neither
        // filled, it asks for a name; with either English part filled, both parts are required and
        // each must pass the English check. Example: last name Smith and a blank first name pass
        // the last-name checks and stop at PleaseFillInFirstName.
        val judgeName = StrUtil.isNotEmpty(lastName) || StrUtil.isNotEmpty(firstName)
        if (!judgeName && StrUtil.isEmpty(chName)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseFillInName)
            return
        } else if (judgeName && StrUtil.isEmpty(lastName)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseFillInLastName)
            return
        } else if (StrUtil.isNotEmpty(lastName) && !RegexUtils.checkEnglish(lastName)) {
            ToastUtils.showShort(com.base.app.core.R.string.LastNameFormatIsIncorrect)
            return
        } else if (judgeName && StrUtil.isEmpty(firstName)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseFillInFirstName)
            return
        } else if (StrUtil.isNotEmpty(firstName) && !RegexUtils.checkEnglish(firstName)) {
            ToastUtils.showShort(com.base.app.core.R.string.FirstNameFormatIsIncorrect)
            return
        } else if (StrUtil.isEmpty(mobile)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseFillInPhoneNumber)
            return
        } else if (StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidMobile(mobileCode, mobile)) {
            ToastUtils.showShort(com.base.app.core.R.string.PhoneNumberFormatIsIncorrect)
            return
        } else if (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)) {
            ToastUtils.showShort(com.base.app.core.R.string.EmailFormatIsIncorrect)
            return
        }
        // Cost center, department and business unit are required only for employees, and only when
        // the configuration marks them as required.
        if (staffType == 0 && configureInfo != null && configureInfo!!.isRequiredCostCenter) {
            if (staffDetail?.costCenter == null) {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectCostCenter)
                return
            }
        }
        if (staffType == 0 && configureInfo != null && configureInfo!!.isRequiredDepartment) {
            if (staffDetail?.department == null) {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectDepartment)
                return
            }
        }
        if (staffType == 0 && configureInfo != null && configureInfo!!.isRequiredBusinessUnit) {
            if (staffDetail?.businessUnit == null) {
                ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, configureInfo!!.businessUnitName))
                return
            }
        }
        // Required extend fields apply to both staff types. The message asks the user to fill in
        // free-text fields and to select for option fields.
        if (configureInfo != null) {
            val extendFieldSettingsList = configureInfo!!.extendFieldSettingsList
            if (extendFieldSettingsList != null && extendFieldSettingsList.size > 0) {
                for (settingsModel in extendFieldSettingsList) {
                    if (settingsModel.isRequiredExtendField && StrUtil.isEmpty(staffDetail!!.getExtendField(settingsModel.type))) {
                        if (settingsModel.extendFieldType == 0) {
                            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, settingsModel.extendFieldName))
                        } else {
                            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, settingsModel.extendFieldName))
                        }
                        return
                    }
                }
            }
        }

        // Credentials are set back to unchanged and attached, then each view value is copied onto
        // the entity. The nation comes from nationInfo, and the phone and email from the raw
        // fields.
        credentialList?.forEach { it.setChange(false) }
        staffDetail?.setCredentialList(credentialList)
        staffDetail?.nation = nationInfo
        staffDetail?.nickName = binding.cellInputNickName.value
        staffDetail?.chName = chName
        staffDetail?.firstName = firstName
        staffDetail?.lastName = lastName
        staffDetail?.mobileCountryCode = mobileCode
        staffDetail?.mobile = mobile
        staffDetail?.email = email
        staffDetail?.userName = userName
        staffDetail?.employeeNo = employeeNo
        staffDetail?.remarks = remarks

        // The presenter answers through addStaffSuccess or modifyStaffSuccess.
        if (isAdd) {
            mPresenter.addStaff(staffType, staffDetail)
        } else {
            mPresenter.modifyStaff(staffType, staffDetail)
        }
    }

    /**
     * Result code 100 tells the caller a record was added or modified; the returned add result is
     * not read here.
     */
    override fun addStaffSuccess(staffAddResult: StaffAddResult?) {
        setResult(100, Intent())
        finish()
    }

    override fun modifyStaffSuccess(isSuccess: Boolean) {
        // On failure, the screen stays open with the entered data and shows a toast.
        if (isSuccess) {
            setResult(100, Intent())
            finish()
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.SaveFailed)
        }
    }

    /**
     * A successful delete finishes with result code 1, distinct from the 100 used for add and
     * modify.
     */
    override fun deleteStaffSuccess(result: Boolean) {
        if (result) {
            setResult(1, Intent())
            finish()
            ToastUtils.showShort(com.base.app.core.R.string.DeleteSuccessful)
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.DeleteSuccessFailed)
        }
    }

    //国籍
    override fun getNationalitySuccess(isSignNation: Boolean, list: List<CountryEntity>?, isDisplay: Boolean, entity: CredentialEntity?) {
        nationOriginList = list ?: ArrayList()
        chooseNation(isSignNation, isDisplay, entity)
        if (isAdd && staffDetail?.nation == null && nationOriginList != null) {
            val nationModel =
                nationOriginList!!.firstOrNull { StrUtil.equals(it.nationDistCode, "CN") } ?: return
            nationInfo = NationEntity(nationModel)
            binding.cellNationality.value = nationInfo!!.name
            staffDetail?.nation = nationInfo
        }
    }

    /**
     * Loads the list through the presenter when it is not cached, and getNationalitySuccess then
     * calls back here. Otherwise it shows the dialog only when isDisplay is true. A pick for a
     * credential (isSignNation) goes to that credential and redraws the adapter; any other pick
     * becomes the staff member's nationality in nationInfo, the entity and the cell.
     */
    private fun chooseNation(isSignNation: Boolean, isDisplay: Boolean, entity: CredentialEntity?) {
        if (nationOriginList == null) {
            mPresenter.getNationList(isSignNation, isDisplay, entity)
        } else if (isDisplay) {
            NationalityDialog(context, { picked ->
                // The dialog answers with its own nation type; the staff keeps the user one, made from the same country.
                val it = NationEntity(nationOriginList?.firstOrNull { country -> country.id == picked.id })
                if (isSignNation) {
                    entity?.setNation(it)
                    certificateAdapter.notifyDataSetChanged()
                } else {
                    nationInfo = it
                    staffDetail?.nation = it
                    binding.cellNationality.value = nationInfo?.name ?: ""
                }
            }, nationOriginList).showWithSelection(null)
        }
    }
}
