/*
 * Screen for adding or editing one traveler: it reads the traveler, limits and configuration from
 * intent extras, lays out the name, credential, contact, staff and extend-field cells, and writes
 * the user's input back into travelerInfo before handing it to TravelerDetailsPresenter. initData
 * sets the mode flags (isAdd, isEdit, travelType, businessType), then initTitle, initConfigure and
 * initTravelerInfo fill the views, and the nation list is requested so getNationalitySuccess can
 * store nationOriginList and the default nation. Text watchers and verification only mark errors
 * while the user types; saveTraveler repeats the checks in a fixed order and stops at the first
 * failure, then setTraveler copies the form into travelerInfo and the add or modify request goes
 * out. The View callbacks return the traveler to the caller through setResult with businessType as
 * the result code, and back press compares travelerInfo with oldTravelerInfo to decide whether to
 * ask before leaving.
 */
package com.module.unit.melvelin.business.common.traveler

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.base.app.core.R
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.pinyin.PingYinResult
import com.base.app.core.model.entity.traveler.PickerBean
import com.base.app.core.model.entity.traveler.PickerNationBean
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.configlayer.options.BusinessOptions
import com.lib.app.core.tool.JsonUtil
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.model.entity.user.NationEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.entity.traveler.NationEntity as CurrentNation
import com.base.app.core.model.entity.traveler.TravelerEntity as CurrentTraveler
import com.base.app.core.model.entity.user.TravelerLimitEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.mobile.MobileCodeDialog
import com.base.app.core.widget.picker.BottomDateDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.cel.CellInputView
import com.custom.widget.cel.CellTextView
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.listener.IHsCallback
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.zenvevan.melvelin.util.IdcardValidator
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertTopDialog
import com.module.unit.melvelin.databinding.UActyTravelerDetailsBinding
import com.module.unit.melvelin.dialog.common.ItemManageNewDialog
import com.module.unit.melvelin.dialog.traveler.NationalityDialog
import com.module.unit.melvelin.mvp.contract.traveler.TravelerDetailsContract
import com.module.unit.melvelin.mvp.presenter.traveler.TravelerDetailsPresenter
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * Serves as View.OnClickListener for the cells registered in initEvent, as
 * OnCellCheckedChangeListener for the switch cells, and as TravelerDetailsContract.View for the
 * presenter's results.
 */
class TravelerDetailsActivity :
    BaseMvpActy<UActyTravelerDetailsBinding, TravelerDetailsPresenter>(
        com.module.unit.melvelin.R.layout.u_acty_traveler_details
    ), View.OnClickListener, TravelerDetailsContract.View,
    CellTextView.OnCellCheckedChangeListener {

    /**
     * Read from the intent with -1 as default. The value -1 loosens several rules: needCredential
     * becomes false, and the birthday and gender cells always show. The same value is also passed
     * as the result code to setResult.
     */
    private var businessType: Int = 0
    /**
     * Optional limits passed to the travelerInfo rule methods (onlyNameCh, onlyNameEn,
     * needCredential, showCredential, onlyNameType, isUpdateData); null when the extra is absent.
     */
    private var limitCondition: TravelerLimitEntity? = null

    /**
     * True when travelType is 1, when adding, or when PermissionsManage allows business edits;
     * decides whether cells accept input and which hint text they show.
     */
    private var isEdit: Boolean = false        //可编辑
    private var isAdd: Boolean = false         //新增成员
    /**
     * Only echoed back to the caller under the "Update" key in the result intents.
     */
    private var isUpdate: Boolean = false      //修改标识

    /**
     * Only 0 shows the business container and extend fields and turns on the staff-related save
     * checks.
     */
    private var travelType: Int = 0            //0企业、1常旅
    /**
     * Toggled by the ll_notice click; drives both the notice container visibility and the arrow
     * rotation (90 when open, -90 when closed).
     */
    private var showNotice: Boolean = true
    /**
     * Starts from travelerInfo.upType == 1, changes with the staff switch, and is saved back as
     * upType 1 or 2.
     */
    private var isStaff: Boolean = false       //员工
    /**
     * Current name mode; changeNameType and getNameType both overwrite it, and setTraveler stores
     * it as defaultNameType.
     */
    private var isEnName: Boolean = false      //英文名

    /**
     * -1 when not supplied; returned unchanged in the add and modify results.
     */
    private var position: Int = 0              //修改的位置
    /**
     * Also passed to getPassengerType for the staff switch and the save check.
     */
    private var departDate: String? = ""      //出发日期(校验证件有效期)

    private var configureInfo: ConfigureEntity? = null  //配置信息
    /**
     * Parsed by a second getJsonExtra call on the "travelerInfo" extra and null if absent;
     * isFinishOnBackPressed compares the edited travelerInfo against it.
     */
    private var oldTravelerInfo: TravelerEntity? = null          //原始成员信息
    /**
     * Parsed lazily from the same extra, falling back to a TravelerEntity built with an empty
     * list; form edits and saves write into this object, and the results send it back.
     */
    val travelerInfo: TravelerEntity by lazy {
        IntentHelper.getJsonExtra(intent, "travelerInfo", TravelerEntity::class.java, TravelerEntity(ArrayList()))
    }

    /**
     * Held apart from travelerInfo until setTraveler copies them in; the item dialogs in onClick
     * replace them.
     */
    private var department: BusinessItemEntity<*>? = null    //部门
    private var costCenter: BusinessItemEntity<*>? = null    //成本中心
    private var businessUnit: BusinessItemEntity<*>? = null    //BU

    /**
     * The traveler's credentials; credentialItems() replaces a null with an empty list on first
     * use.
     */
    private var credentialList: MutableList<CredentialEntity>? = null

    /**
     * The credential being edited; initTravelerInfo creates a type 1 entry when the traveler has
     * none, so it starts non-null after that.
     */
    var credentialInfo: CredentialEntity? = null
    /**
     * The nationality shown in cellNationality; setTraveler saves it as travelerInfo.nation.
     */
    var nationInfo: NationEntity? = null
    var mobileCode: String = ""

    /**
     * Raw values behind the masked phone, email and credential number cells; the text watchers
     * update them, and validation and saving read them instead of the cell text.
     */
    private var mobile: String = ""
    private var email: String = ""
    private var credentialNo: String = ""

    /**
     * True only when businessType is not -1 and travelerInfo.needCredential agrees; every
     * credential check in saveTraveler depends on it.
     */
    private var needCredential: Boolean = false //证件必填
    /**
     * Null until getNationalitySuccess stores the list; chooseNation asks the presenter for it
     * while null.
     */
    private var nationOriginList: MutableList<CountryEntity>? = null
    /**
     * The entry whose nationDistCode is "CN", set in getNationalitySuccess; stays null until the
     * list arrives.
     */
    private var nationDefault: CountryEntity? = null

    override fun createBinding() = UActyTravelerDetailsBinding.inflate(layoutInflater)

    override fun createPresenter() = TravelerDetailsPresenter()

    /**
     * Wires the listeners and sets the starting visibility of the error and notice views; the data
     * these listeners read is filled in initData.
     */
    override fun initEvent() {
        super.initEvent()

        binding.run {
            //添加点击事件
            cellCertificateType.setOnClickListener(this@TravelerDetailsActivity)  //证件类型
            cellDepartment.setOnClickListener(this@TravelerDetailsActivity)  //部门
            cellCostCenter.setOnClickListener(this@TravelerDetailsActivity)  //成本中心
            cellBusinessUnit.setOnClickListener(this@TravelerDetailsActivity)  //BU

            llNotice.setOnClickListener(this@TravelerDetailsActivity)             //预订须知
            cellBirthday.setOnClickListener(this@TravelerDetailsActivity)         //出生日期
            cellEffectiveDate.setOnClickListener(this@TravelerDetailsActivity)    //证件有效期

            cellEffectiveSignNation.setOnClickListener(this@TravelerDetailsActivity) //签发国籍
            cellNationality.setOnClickListener(this@TravelerDetailsActivity)          //国籍

            // Hidden here; initData decides whether it shows.
            tvNotice.visibility = View.GONE

            cellSwSettingStaff.setOnCellCheckedChangeListener(this@TravelerDetailsActivity)
            cellSwIsSendBookEmail.setOnCellCheckedChangeListener(this@TravelerDetailsActivity)
            cellSwIsSendIssuedEmail.setOnCellCheckedChangeListener(this@TravelerDetailsActivity)
            cellSwIsSendConfirmEmail.setOnCellCheckedChangeListener(this@TravelerDetailsActivity)

            // Every error marker starts hidden; verification turns them on as input arrives.
            tvErrorLastNameOne.visibility = View.GONE
            cellInputFirstName.setErrorDisplay(false)
            cellCertificateNumber.setErrorDisplay(false)
            cellInputPhone.setErrorDisplay(false)
            cellInputEmail.setErrorDisplay(false)

            // Both notice containers start hidden; initTitle shows the one that matches
            // businessType.
            llSendNoticeContainer.visibility = View.GONE
            llConfirmNoticeContainer.visibility = View.GONE

            // Reflects showNotice's starting value of true, so the notice starts expanded with the
            // arrow at 90 degrees.
            llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.GONE
            ivNotice.rotation = if (showNotice) 90f else -90f

            // The right top-bar button opens a web page titled with the name filling instructions.
            topBarContainer.setRightClickListener {
                //跳转H5
                ARouterCenter.APP.toWebTitle(
                    "https://h5comm.example/static/html/nameExplain.html",
                    ResUtils.getStr(R.string.NameFillingInstructions)
                )
            }

            // Starts checked; the whole row toggles it, and saveTraveler refuses to save while it
            // is unchecked.
            cbExplainSelect.isChecked = true
            llExplainSelect.setOnClickListener {
                cbExplainSelect.isChecked = !cbExplainSelect.isChecked
            }

            // isFastDoubleClick drops a repeated tap, so saveTraveler, which may send a request,
            // runs once.
            tvSave.setOnClickListener {
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
                saveTraveler(travelerInfo)
            }

            // Every switch change goes through changeNameType, including changes made in code from
            // initTravelerInfo or initCredentialInfo when the state actually changes.
            swNameType.setOnCheckedChangeListener { _, isChecked ->
                changeNameType(isChecked)
            }

            // Gender taps store 1 or 2 in newGender and repaint through initSex, which shows 1 as
            // male and 2 as female; 0 stays for unknown.
            llMale.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    travelerInfo.newGender = 1
                    initSex(1)
                }
            }
            llFemale.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    travelerInfo.newGender = 2
                    initSex(2)
                }
            }

            initTextChanges()

            vContainer.visibility = View.VISIBLE
            //点击空白处收起键盘
            vContainer.setOnTouchListener { _, _ ->
                hideKeyboard()
                // Making the container focusable and requesting focus pulls focus out of the edit
                // fields; returning false lets the touch go on to other handlers.
                vContainer.isFocusable = true
                vContainer.isFocusableInTouchMode = true
                vContainer.requestFocus()
                false
            }

            //手机区号
            cellInputPhone.setSubValueClickListener {
                // The chosen dial code replaces mobileCode and the phone is checked again, since
                // isValidMobile depends on both the code and the number.
                MobileCodeDialog(context) { code ->
                    mobileCode = code.code
                    cellInputPhone.setSubValue(code.code)
                    verification()
                }.build()
            }
            //从通讯录添加联系人
            cellInputPhone.setMoreClickListener {
                // The top hint dialog is shown only while READ_CONTACTS is missing and is
                // dismissed when the permission result arrives. The picker opens only if the
                // permission is granted, and its result returns in onActivityResult under
                // HsConstant.REDE_CONTACT.
                val hintDialog = HsAlertTopDialog(context, R.string.ContactBookContent)
                    .setTitleId(R.string.ContactBookTitle)

                if (AppUtils.lacksPermission(context, Manifest.permission.READ_CONTACTS)) {
                    hintDialog.build()
                }
                addSubscribe(
                    RxPermissions(context).request(Manifest.permission.READ_CONTACTS)
                        .subscribe { granted ->
                            hintDialog.dismiss()
                            if (granted) {
                                startActivityForResult(
                                    Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                                    HsConstant.REDE_CONTACT
                                )
                            }
                        }
                )
            }

        }
    }

    /**
     * Each watcher stores its raw value and then calls verification, so error markers follow
     * typing without blocking anything.
     */
    private fun initTextChanges() {
        //姓
        textWatch(binding.etLastNameOne) { verification() }
        //名
        addBeSubscribe(binding.cellInputFirstName.textWatch { verification() })
        //证件号
        addBeSubscribe(binding.cellCertificateNumber.textWatch(object : CellInputView.IWatchCallback {
            // While not cleared, the field shows a masked form of credentialNo; the real number
            // stays in credentialNo.
            override fun clearChange(input: CellInputView, isClear: Boolean) {
                input.setValue(if (isClear) "" else CodeUtil.idCardMask(credentialNo))
            }

            // isChange marks the number as typed in this session, so initCredentialInfo later
            // shows it unmasked. For credentialType 1 the number is copied into the credential at
            // once, so judgeBirthdayAndSex can read birthday and gender from it.
            override fun textChange(s: String) {
                credentialInfo?.isChange = true
                credentialNo = s
                credentialInfo?.let {
                    if (it.credentialType == 1) {
                        it.credentialNo = credentialNo
                        judgeBirthdayAndSex(it)
                    }
                }
                verification()
            }
        }))
        //手机号
        addBeSubscribe(binding.cellInputPhone.textWatch(object : CellInputView.IWatchCallback {
            // Same masking scheme as the credential number, using mobile and CodeUtil.phoneMask;
            // email below uses CodeUtil.emailMask the same way.
            override fun clearChange(input: CellInputView, isClear: Boolean) {
                input.setValue(if (isClear) "" else CodeUtil.phoneMask(mobile))
            }

            override fun textChange(s: String) {
                mobile = s
                verification()
            }
        }))
        //邮箱
        addBeSubscribe(binding.cellInputEmail.textWatch(object : CellInputView.IWatchCallback {
            override fun clearChange(input: CellInputView, isClear: Boolean) {
                input.setValue(if (isClear) "" else CodeUtil.emailMask(email))
            }

            override fun textChange(s: String) {
                email = s
                verification()
            }
        }))
    }

    //切换中英文
    private fun changeNameType(isEn: Boolean) {
        MyLog.i("123", "中英文切换=" + isEn)
        // onlyNameCh outranks the other rules: if it holds, isEnName is false whatever isEn says;
        // otherwise onlyNameEn or the switch state selects English. For example, onlyNameCH false,
        // onlyNameEN true and isEn false give isEnName true. When either only-rule applies the
        // switch is hidden, because the choice is fixed.
        val isCH = SPUtil.isLanguageCH()
        val onlyNameCH = travelerInfo.onlyNameCh(limitCondition)
        val onlyNameEN = travelerInfo.onlyNameEn(businessType, limitCondition)

        binding.swNameType.visibility = if (onlyNameEN || onlyNameCH) View.GONE else View.VISIBLE

        val isEnName = (!onlyNameCH && (onlyNameEN || isEn))

        binding.tvNameTitle.text =
            ResUtils.getStr(if (isEnName) R.string.Surname else R.string.ChineseName)
        // The subtitle shows only in English-name mode when SPUtil reports the Chinese language.
        binding.tvNameSubTitle.visibility = if (isEnName && isCH) View.VISIBLE else View.GONE

        // English mode shows the last-name and first-name inputs and hides the Chinese name input;
        // Chinese mode does the reverse.
        binding.etChName.visibility = if (isEnName) View.GONE else View.VISIBLE

        binding.llLastNameOne.visibility = if (isEnName) View.VISIBLE else View.GONE
        binding.cellInputFirstName.visibility = if (isEnName) View.VISIBLE else View.GONE

        binding.cellInputFirstName.setSubTitle(if (isCH) "Given name" else "")

        this.isEnName = isEnName
    }

    //初始化证件信息
    private fun initCredentialInfo(credentialInfo: CredentialEntity?, isDefault: Boolean) {
        // Resets credentialNo from the given credential, so a number typed for the previously
        // selected credential is dropped; a null credential gives empty strings throughout.
        credentialNo = credentialInfo?.credentialNo ?: ""
        //证件信息
        binding.cellCertificateType.value = credentialInfo?.credentialName ?: ""
        // Shows the number unmasked only if it was typed in this session (isChange); stored
        // numbers appear masked.
        binding.cellCertificateNumber.setValue(
            if (credentialInfo?.isChange == true) credentialNo
            else CodeUtil.idCardMask(credentialNo)
        )
        // When isEmptyforYMD treats the date as absent, the cell shows an empty value and its
        // hint.
        val isEmpty = HsUtil.isEmptyforYMD(credentialInfo?.effectiveDate)
        binding.cellEffectiveDate.value =
            if (isEmpty) "" else credentialInfo?.getEffectiveDateShow()
        // 证件有效期
        binding.cellEffectiveDate.visibility =
            if (travelerInfo.showCertificateEffective(credentialInfo)) View.VISIBLE
            else View.GONE
        // The effective date follows isEdit, while the sign-nation cell below is always editable.
        binding.cellEffectiveDate.setEdit(isEdit)
        binding.cellEffectiveDate.setHint(
            HsUtil.hintSelectText(
                isEdit, travelerInfo.needCertificateEffective(credentialInfo)
            )
        )
        // Error marker from travelerInfo.isCertificateExpiration for departDate and this
        // credential; it is recomputed when a new date is picked in onClick.
        binding.cellEffectiveDate.setErrorDisplay(
            travelerInfo.isCertificateExpiration(departDate, credentialInfo)
        )
        // 国籍信息
        binding.cellEffectiveSignNation.value = credentialInfo?.nation?.name ?: ""
        binding.cellEffectiveSignNation.visibility =
            if (travelerInfo.showCertificateSignNation(credentialInfo)) View.VISIBLE
            else View.GONE
        binding.cellEffectiveSignNation.setEdit(true)
        binding.cellEffectiveSignNation.setHint(
            HsUtil.hintSelectText(true, travelerInfo.needCertificateSignNation(credentialInfo))
        )
        binding.cellNationality.visibility =
            if (travelerInfo.showNationality(credentialInfo)) View.VISIBLE
            else View.GONE
        binding.cellNationality.setHint(
            HsUtil.hintSelectText(true, travelerInfo.needNationality(credentialInfo))
        )

        // When isDefault is false (the user picked a credential), the name switch follows
        // nameType: 1 checks it, -1 leaves it alone, and any other value unchecks it. A null
        // credential also unchecks it. For example, nameType 0 turns English mode off.
        if (!isDefault && (credentialInfo == null || credentialInfo.nameType != -1)) {
            binding.swNameType.isChecked = credentialInfo?.nameType == 1
        }

        verification()
    }

    //证件为身份证时根据证件号解析出生日期及性别
    private fun judgeBirthdayAndSex(credentialInfo: CredentialEntity?) {
        // Birthday and gender are filled only from a number that passes isValidatedAllIdcard; the
        // current values are passed to the getters as fallbacks.
        val isID = (credentialInfo != null && IdcardValidator
            .isValidatedAllIdcard(credentialInfo.credentialNo))

        if (isID) {          //校验身份证格式
            travelerInfo.birthday =
                IdcardValidator.getBirthByIdCard(credentialInfo?.credentialNo, travelerInfo.birthday)
            travelerInfo.newGender =
                IdcardValidator.getGenderByIdCard(credentialInfo?.credentialNo, travelerInfo.newGender)

            // A valid number sets the nationality to nationDefault unless its code is already
            // "CN"; nationDefault is used as it stands at that moment, so it is null before the
            // nation list arrives.
            if (travelerInfo.nation == null || StrUtil
                    .notEquals(travelerInfo.nation?.code, "CN")
            ) {
                travelerInfo.nation = NationEntity(nationDefault)
                binding.cellNationality.value = travelerInfo.nation?.name
            }

            // For existing travelers passengerType is fixed at 1. So only an added traveler can
            // have the staff switch turned off here, when getPassengerType returns 2 or 3.
            val passengerType =
                if (isAdd) travelerInfo.getPassengerType(businessType, departDate) else 1
            if (passengerType == 2 || passengerType == 3) binding.cellSwSettingStaff.isChecked = false
        }

        // Runs even when the number is invalid, so the birthday, gender and nationality cells
        // unlock again (isID false).
        setBirthdayAndSex(travelerInfo, isEdit, isID)

        verification()
    }

    //初始化出生日期及性别
    private fun setBirthdayAndSex(
        travelerInfo: TravelerEntity?,
        isEdit: Boolean,
        isIDCard: Boolean
    ) {
        // Copies gender, birthday and nation from the traveler into the views and nationInfo; a
        // null traveler only changes the enabled states below.
        travelerInfo?.let {
            initSex(travelerInfo.newGender)
            val isEmpty = HsUtil.isEmptyforYMD(travelerInfo.birthday)
            binding.cellBirthday.value = if (isEmpty) "" else travelerInfo.birthday

            nationInfo = travelerInfo.nation
            binding.cellNationality.value = nationInfo?.name ?: ""
        }
        // Gender buttons show only when editable and not taken from an ID card; otherwise the
        // read-only tvSex text shows. Birthday follows the same rule, and nationality is locked
        // whenever isIDCard is true, regardless of isEdit.
        binding.llSex.visibility = if (isEdit && !isIDCard) View.VISIBLE else View.GONE
        binding.tvSex.visibility = if (!isEdit || isIDCard) View.VISIBLE else View.GONE

        binding.cellBirthday.isEnabled = isEdit && !isIDCard
        binding.cellBirthday.setEdit(isEdit && !isIDCard)

        binding.cellNationality.isEnabled = !isIDCard
        binding.cellNationality.setEdit(!isIDCard)
    }

    fun initSex(newGender: Int) {
        // Highlights the matching icon and text colour: 1 marks male, 2 marks female, and any
        // other value leaves both plain.
        binding.ivMale.setImageResource(
            if (newGender == 1) com.lib.app.core.R.mipmap.check_male_red
            else com.lib.app.core.R.mipmap.check_male
        )
        binding.tvMale.setTextColor(
            ContextCompat.getColor(
                context,
                if (newGender == 1) com.custom.widget.R.color.text_default
                else com.custom.widget.R.color.gray_4
            )
        )
        binding.ivFemale.setImageResource(
            if (newGender == 2) com.lib.app.core.R.mipmap.check_female_red
            else com.lib.app.core.R.mipmap.check_female
        )
        binding.tvFemale.setTextColor(
            ContextCompat.getColor(
                context,
                if (newGender == 2) com.custom.widget.R.color.text_default
                else com.custom.widget.R.color.gray_4
            )
        )
        // Text form: 0 is unknown, 1 is male, and every other value falls to female.
        binding.tvSex.text = when (newGender) {
            0 -> ResUtils.getStr(R.string.Unknown)
            1 -> ResUtils.getStr(R.string.Male)
            else -> ResUtils.getStr(R.string.Female)
        }
    }

    private fun textNoEditingName(etText: EditText?) {
        // Locks a name field only for business travel (travelType 0) on an existing traveler when
        // the configuration disables name edits. The text stays visible but the field cannot take
        // focus or show a cursor, and nothing here unlocks it again.
        if (travelType == 0 && etText != null && !isAdd
            && configureInfo != null && !configureInfo!!.isEnableBusinessTravelNameEdit
        ) {
            etText.isCursorVisible = false
            etText.isFocusable = false
            etText.isFocusableInTouchMode = false
        }
    }

    /**
     * Input is debounced by 300 ms and trimmed. skip(1) drops the first value, so the
     * text present when subscribing does not trigger validation.
     */
    private fun textWatch(etText: EditText, changeCallback: IHsCallback<String>) {
        addBeSubscribe(
            (etText).textChanges()
                .skip(1)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toString() }
                .map { it.trim() }
                .subscribe(Consumer {
                    changeCallback.callback(it)
                })
        )
    }

    //key校验
    private fun verification() {
        // Only toggles error markers and never blocks saving; saveTraveler repeats each check.
        // Empty fields are not errors here.
        val firstName = binding.cellInputFirstName.getValue()
        val lastName = binding.etLastNameOne.text.toString().trim()
        // The ID check applies only to credentialType 1 with a non-empty number. For example, a
        // type 1 credential whose number fails isValidatedAllIdcard marks the field, while the
        // same number on another type does not.
        val isCredentialError = (credentialInfo != null
                && credentialInfo?.credentialType == 1
                && StrUtil.isNotEmpty(credentialInfo?.credentialNo)
                && !IdcardValidator.isValidatedAllIdcard(credentialInfo?.credentialNo))
        binding.cellCertificateNumber.setErrorDisplay(isCredentialError)

        val isLastNameOneError = StrUtil.isNotEmpty(lastName) && !RegexUtils.checkEnglish(lastName)
        binding.tvErrorLastNameOne.visibility = if (isLastNameOneError) View.VISIBLE else View.GONE

        val isFirstNameError =
            StrUtil.isNotEmpty(firstName) && !RegexUtils.checkEnglish(firstName)
        binding.cellInputFirstName.setErrorDisplay(isFirstNameError)

        // Phone validity depends on the dial code as well, which is why the dial-code dialog also
        // calls this method.
        val isPhoneError = (StrUtil.isNotEmpty(mobile)
                && !RegexUtils.isValidMobile(mobileCode, mobile))
        binding.cellInputPhone.setErrorDisplay(isPhoneError)

        val isEmailError = (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email))
        binding.cellInputEmail.setErrorDisplay(isEmailError)
    }

    override fun initData() {
        val intent = intent
        // A businessType or position of -1 means the extra was not given.
        businessType = intent.getIntExtra("businessType", -1)
        limitCondition = IntentHelper.getJsonExtra(intent, "limitCondition", TravelerLimitEntity::class.java, null)

        position = intent.getIntExtra("position", -1)
        isAdd = intent.getBooleanExtra("isAdd", false)
        isUpdate = intent.getBooleanExtra("Update", false)

        travelType = intent.getIntExtra("travelType", 0)
        // For example, travelType 0, editing an existing traveler, without the business-edit
        // permission gives isEdit false, so most cells become read-only.
        isEdit = travelType == 1 || isAdd || PermissionsManage.instance.isEnableBusinessEdit()

        departDate = intent.getStringExtra("departDate")

        oldTravelerInfo = IntentHelper.getJsonExtra(intent, "travelerInfo", TravelerEntity::class.java, null)
        configureInfo = IntentHelper.getJsonExtra(intent, "configureInfo", ConfigureEntity::class.java, ConfigureEntity())

        // The notice text shows only when adding, for travelType 0, with a known businessType that
        // is not BusinessOptions.Meals.
        binding.tvNotice.visibility =
            if (!isAdd || businessType == -1 || businessType == BusinessOptions.Meals
                || travelType != 0
            ) View.GONE else View.VISIBLE

        // The mode flags come from the traveler itself: defaultNameType 1 selects English names
        // and upType 1 marks staff.
        isEnName = (travelerInfo.defaultNameType == 1)
        isStaff = (travelerInfo.upType == 1)
        needCredential = businessType != -1
                && travelerInfo.needCredential(businessType, limitCondition)

        // Order matters: initTitle and initConfigure read configureInfo with !! and the flags
        // above. initConfigure sets the name mode and hints before initTravelerInfo writes values,
        // which can then adjust the name switch and the birthday state.
        initTitle()

        initConfigure()

        initTravelerInfo(travelerInfo)

        // Requests the nation list without showing a dialog (isDisplay false);
        // getNationalitySuccess stores it and sets the default nation for a new traveler.
        mPresenter.getNationList(nationPicker(false, false))
    }

    private fun initTitle() {
        var typeFlight: String
        // Fallback title when no businessType branch below matches, which includes -1.
        typeFlight = if (isAdd) ResUtils.getString(R.string.New)
        else ResUtils.getStr(R.string.FrequentTraveler)

        // Each branch sets the title text, which notice container shows, and the titles of the
        // confirm switches for that businessType.
        when (businessType) {
            //新增编辑 - 机票
            -13 -> {
                typeFlight = if (isAdd) ResUtils.getString(R.string.NewPassengerFlight)
                else ResUtils.getStr(R.string.PassengerFlight)

                binding.llConfirmNoticeContainer.visibility = View.GONE
                binding.cellSwIsSendConfirmSms.setTitle(ResUtils.getString(R.string.ConfirmSMS))
                binding.cellSwIsSendConfirmEmail.setTitle(ResUtils.getString(R.string.ConfirmMail))
            }
            //新增编辑 - 机票
            6, 1 -> {
                typeFlight = if (isAdd) ResUtils.getString(R.string.NewPassengerFlight)
                else ResUtils.getStr(R.string.PassengerFlight)

                binding.llSendNoticeContainer.visibility = View.VISIBLE

                // Book SMS and email switches show only when the configuration allows book
                // messages and businessType equals BusinessOptions.Flight, so the other value in
                // this branch hides them.
                val isVisibility = (configureInfo!!.isDisplayBookMessage
                        && businessType == BusinessOptions.Flight)
                binding.cellSwIsSendBookSms.visibility =
                    if (isVisibility) View.VISIBLE else View.GONE
                binding.cellSwIsSendBookEmail.visibility =
                    if (isVisibility) View.VISIBLE else View.GONE
            }
            //新增编辑 - 酒店
            2, 11 -> {
                typeFlight = if (isAdd) ResUtils.getString(R.string.NewRoomer)
                else ResUtils.getStr(R.string.Roomer)

                binding.llConfirmNoticeContainer.visibility = View.VISIBLE
                binding.cellSwIsSendConfirmSms.setTitle(ResUtils.getString(R.string.ConfirmSMS))
                binding.cellSwIsSendConfirmEmail.setTitle(ResUtils.getString(R.string.ConfirmMail))
            }
            14 -> {
                typeFlight = if (isAdd) ResUtils.getString(R.string.NewPassengerVehicle)
                else ResUtils.getStr(R.string.PassengerVehicle)

                binding.llConfirmNoticeContainer.visibility = View.VISIBLE
                binding.cellSwIsSendConfirmSms.setTitle(ResUtils.getString(R.string.IsSendReceiveSms))
                binding.cellSwIsSendConfirmEmail.setTitle(ResUtils.getString(R.string.IsSendReceiveEmail))
            }
            10, 18 -> {
                typeFlight = if (isAdd) ResUtils.getString(R.string.NewPassengerVehicle)
                else ResUtils.getStr(R.string.PassengerVehicle)

                binding.llSendNoticeContainer.visibility = View.VISIBLE

                // Same rule as the branch above, here with BusinessOptions.Bus.
                val isVisibility = (configureInfo!!.isDisplayBookMessage
                        && businessType == BusinessOptions.Bus)
                binding.cellSwIsSendBookSms.visibility =
                    if (isVisibility) View.VISIBLE else View.GONE
                binding.cellSwIsSendBookEmail.visibility =
                    if (isVisibility) View.VISIBLE else View.GONE
            }
            //新增编辑 - 用餐
            15 -> typeFlight =
                ResUtils.getStr(if (isAdd) R.string.NewDiner else R.string.Diner)

            17 -> typeFlight =
                ResUtils.getStr(if (isAdd) R.string.NewTraveler else R.string.Traveler)
        }

        // Only added travelers get a title built by HsUtil.getTravelTitle from travelType.
        if (isAdd) binding.topBarContainer.setTitle(HsUtil.getTravelTitle(travelType, typeFlight))
        else binding.topBarContainer.setTitle(typeFlight)
    }

    private fun initConfigure() {
        // Applies the starting name mode before any values are set.
        changeNameType(isEnName)

        // The staff switch can be operated only when adding and when both business-add options are
        // on; otherwise the same cell shows the traveler type as its title.
        val canAddStaff = (configureInfo != null && configureInfo?.isEnableBusinessAdd == true
                && configureInfo?.isEnableBusinessNupAdd == true)
        binding.cellSwSettingStaff.setSwitchDispaly(canAddStaff && isAdd)
        binding.cellSwSettingStaff.setTitle(
            ResUtils.getStr(if (canAddStaff && isAdd) R.string.SetAsStaff else R.string.TravelerType)
        )

        binding.llCertificateContainer.visibility = if (travelerInfo
                .showCredential(businessType, limitCondition)
        ) View.VISIBLE else View.GONE

        binding.cellCertificateNumber.setHint(HsUtil.hintInputText(isEdit, needCredential))

        // With businessType -1, birthday and gender show regardless of the needBirthday and
        // needGender rules.
        binding.cellBirthday.visibility = if (businessType == -1
            || travelerInfo.needBirthday(businessType)
        ) View.VISIBLE else View.GONE
        binding.cellBirthday.setHint(
            HsUtil.hintSelectText(isEdit, travelerInfo.needBirthday(businessType))
        )

        binding.llGender.visibility = if (businessType == -1
            || travelerInfo.needGender(businessType)
        ) View.VISIBLE else View.GONE
        binding.llNotice.visibility = if (travelerInfo.needNotice(businessType))
            View.VISIBLE else View.GONE

        binding.cellInputNickName.setHint(HsUtil.hintInputText(isEdit, false))
        binding.cellInputPhone.setHint(
            HsUtil.hintInputText(isEdit, travelerInfo.needPhone(businessType))
        )
        binding.cellInputEmail.setHint(HsUtil.hintInputText(isEdit, travelerInfo.needEmail()))

        // The business container belongs to business travel only (travelType 0).
        binding.llBusinessContainer.visibility = if (travelType
            == 0
        ) View.VISIBLE else View.GONE
        // Nickname always shows for travelType 1; for other values it follows isDisplayNickName.
        binding.cellInputNickName.visibility = when (travelType) {
            1 -> View.VISIBLE
            else -> if (configureInfo!!.isDisplayNickName) View.VISIBLE else View.GONE
        }
        binding.cellEmployeeNo.visibility = if (isStaff && configureInfo!!.isDisplayEmployeeNo)
            View.VISIBLE else View.GONE
        binding.cellEmployeeNo.setEdit(configureInfo!!.isEnableEditEmployeeNo(isAdd))
        binding.cellEmployeeNo.setHint(
            HsUtil.hintInputText(
                configureInfo!!.isEnableEditEmployeeNo(isAdd),
                configureInfo!!.isRequiredEmployeeNo
            )
        )

        // Cost center shows for staff or for any known businessType; department, business unit and
        // employee number need staff. onCheckedChanged repeats these rules when the staff switch
        // changes, so both places must be kept in step.
        binding.cellCostCenter.visibility = if ((isStaff || businessType != -1)
            && configureInfo!!.isDisplayCostCenter
        ) View.VISIBLE else View.GONE
        binding.cellCostCenter.setEdit(configureInfo!!.isEnableEditCostCenter(isAdd))
        binding.cellCostCenter.setHint(
            HsUtil.hintSelectText(
                configureInfo!!.isEnableEditCostCenter(isAdd),
                configureInfo!!.isRequiredCostCenter
            )
        )

        binding.cellDepartment.visibility = if (isStaff && configureInfo!!.isDisplayDepartment)
            View.VISIBLE else View.GONE
        binding.cellDepartment.setEdit(configureInfo!!.isEnableEditDepartment(isAdd))
        binding.cellDepartment.setHint(
            HsUtil.hintSelectText(
                configureInfo!!.isEnableEditDepartment(isAdd),
                configureInfo!!.isRequiredDepartment
            )
        )

        binding.cellBusinessUnit.visibility = if (isStaff && configureInfo!!.isDisplayBusinessUnit)
            View.VISIBLE else View.GONE
        binding.cellBusinessUnit.setEdit(configureInfo!!.isEnableEditBusinessUnit(isAdd))
        binding.cellBusinessUnit.setHint(
            HsUtil.hintSelectText(
                configureInfo!!.isEnableEditBusinessUnit(isAdd),
                configureInfo!!.isRequiredBusinessUnit
            )
        )
        binding.cellBusinessUnit.setTitle(configureInfo!!.businessUnitName)

        // The send switches start from the traveler. Only the three email switches write back at
        // once, through onCheckedChanged, while saveTraveler and setTraveler read all six again.
        binding.cellSwIsSendBookSms.isChecked = travelerInfo.isSendBookSms()
        binding.cellSwIsSendBookEmail.isChecked = travelerInfo.isSendBookEmail()
        binding.cellSwIsSendIssuedSms.isChecked = travelerInfo.isSendIssuedSms()
        binding.cellSwIsSendIssuedEmail.isChecked = travelerInfo.isSendIssuedEmail()
        binding.cellSwIsSendConfirmSms.isChecked = travelerInfo.isSendConfirmSms()
        binding.cellSwIsSendConfirmEmail.isChecked = travelerInfo.isSendConfirmEmail()

        binding.cellInputNickName.setEdit(isEdit)
        binding.cellCertificateNumber.setEdit(isEdit)
        binding.cellInputPhone.setEdit(isEdit)
        binding.cellInputPhone.setMoreDisplay(isEdit)
        binding.cellInputEmail.setEdit(isEdit)

        //拓展字段
        binding.llExtendFieldContainer.visibility =
            if (isStaff && travelType == 0) View.VISIBLE
            else View.GONE
        // Cleared first so that building again does not duplicate the extend-field cells.
        binding.llExtendFieldContainer.removeAllViews()

        // Cells are built whenever travelType is 0, even while the container stays hidden for
        // non-staff, so switching to staff later shows them already filled.
        if (travelType == 0 && configureInfo != null) {
            val settingsList: MutableList<ExtendFieldSettingsEntity>? = configureInfo!!
                .extendFieldSettingsList
            if (settingsList != null && settingsList.size > 0) {
                for (entity in settingsList) {
                    // extendFieldType 0 becomes a free input cell; every other type becomes a
                    // selection cell backed by ItemManageNewDialog.
                    when (entity.extendFieldType) {
                        // 输入框
                        0 -> {
                            val cellInputView = CellInputView(context)
                            cellInputView.setValue(travelerInfo.getExtendField(entity.type) ?: "")
                            cellInputView.setLineTop(true)
                            cellInputView.setTitle(entity.extendFieldName)
                            cellInputView.setHint(
                                HsUtil.hintText(entity.extendFieldType, entity.isRequiredExtendField)
                            )
                            // Each change is written straight into travelerInfo under entity.type,
                            // which saveTraveler reads for its required-field checks.
                            cellInputView.addTextChangedListener { text ->
                                MyLog.i("123", entity.type.toString() + "=拓展输入==" + text)
                                travelerInfo.setExtendField(entity.type, text)
                            }
                            binding.llExtendFieldContainer.addView(cellInputView)
                        }
                        // 其他，下拉
                        else -> {
                            val cellTextView = CellTextView(context)
                            cellTextView.value = travelerInfo.getExtendField(entity.type) ?: ""
                            cellTextView.setLineTop(true)

                            cellTextView.setTitle(entity.extendFieldName)
                            cellTextView.setHint(
                                HsUtil.hintText(entity.extendFieldType, entity.isRequiredExtendField)
                            )

                            cellTextView.addTextChangedListener { text ->
                                MyLog.i("123", entity.type.toString() + "=拓展选择==" + text)
                                travelerInfo.setExtendField(entity.type, text)
                            }

                            cellTextView.setOnClickListener {
                                ClickDelayUtils.isFastDoubleClick {
                                    // The dialog is built with the field's type and the traveler
                                    // id; the picked name, or an empty string for null, becomes
                                    // the cell value.
                                    ItemManageNewDialog(context) { itemEntity ->
                                        cellTextView.value = itemEntity?.name ?: ""
                                    }.setTitle(entity.extendFieldName)
                                        .setUpID(travelerInfo.id)
                                        .build(entity.type)
                                }
                            }

                            binding.llExtendFieldContainer.addView(cellTextView)
                        }
                    }
                }
            }
        }
    }

    private fun initTravelerInfo(travelerInfo: TravelerEntity) {

        binding.cellSwSettingStaff.isChecked = isStaff
        binding.cellSwSettingStaff.value = ResUtils.getStr(if (isStaff) R.string.Staff else R.string.NonStaff)

        binding.cellEmployeeNo.setValue(travelerInfo.employeeNo)

        binding.cellInputNickName.setValue(travelerInfo.nickName)

        //名字
        binding.swNameType.isChecked = isEnName
        // textNoEditingName runs after each setText, so locked fields still show the stored names.
        binding.etChName.setText(travelerInfo.chName)
        textNoEditingName(binding.etChName)
        binding.etLastNameOne.setText(travelerInfo.lastName)
        textNoEditingName(binding.etLastNameOne)
        binding.cellInputFirstName.setValue(travelerInfo.firstName)
        textNoEditingName(binding.cellInputFirstName.editText)

        //手机号
        this.mobile = travelerInfo.mobile
        // The cell shows the masked phone while mobile keeps the raw number; email below works the
        // same way.
        binding.cellInputPhone.setValue(CodeUtil.phoneMask(mobile))
        //手机区号
        this.mobileCode = travelerInfo.mobileCountryCode
        binding.cellInputPhone.setSubValue(mobileCode)

        //邮箱
        this.email = travelerInfo.email
        binding.cellInputEmail.setValue(CodeUtil.emailMask(email))

        //成本中心
        this.costCenter = travelerInfo.costCenter
        binding.cellCostCenter.value = if (costCenter != null) costCenter!!.name else ""
        //部门
        this.department = travelerInfo.department
        binding.cellDepartment.value = if (department != null) department!!.name else ""
        //BU
        this.businessUnit = travelerInfo.businessUnit
        binding.cellBusinessUnit.value = if (businessUnit != null) businessUnit!!.name else ""
        //证件集合
        this.credentialList = travelerInfo.credentials

        this.credentialInfo = travelerInfo.credential
        // A traveler without a credential gets a new type 1 entry, so credentialInfo is not null
        // afterwards.
        if (credentialInfo == null) {
            credentialInfo = CredentialEntity(1, "身份证")
        }
        // isDefault true keeps initCredentialInfo from changing the name switch set above.
        initCredentialInfo(credentialInfo, true)

        // Fills birthday, gender and nation first, unlocked; the loop then derives them again from
        // each type 1 credential, and a valid ID number locks those cells again.
        setBirthdayAndSex(travelerInfo, isEdit, false)
        credentialList?.let {
            it.forEach { entity ->
                if (entity.credentialType == 1) {
                    judgeBirthdayAndSex(entity)
                }
            }
        }
    }

    override fun onCheckedChanged(view: CellTextView, isChecked: Boolean) {
        // All switch cells share this listener and are told apart by view id.
        when (view.id) {
            com.module.unit.melvelin.R.id.cell_sw_setting_staff -> {
                // Only visibility changes here; the new staff state reaches travelerInfo as upType
                // through setTraveler.
                isStaff = isChecked
                if (configureInfo != null) {
                    binding.cellEmployeeNo.visibility = if (isStaff
                        && configureInfo!!.isDisplayEmployeeNo
                    ) {
                        View.VISIBLE
                    } else View.GONE

                    binding.cellCostCenter.visibility = if ((isStaff || businessType != -1)
                        && configureInfo!!.isDisplayCostCenter
                    ) {
                        View.VISIBLE
                    } else View.GONE

                    binding.cellDepartment.visibility = if (isStaff
                        && configureInfo!!.isDisplayDepartment
                    ) {
                        View.VISIBLE
                    } else View.GONE

                    binding.cellBusinessUnit.visibility = if (isStaff
                        && configureInfo!!.isDisplayBusinessUnit
                    ) {
                        View.VISIBLE
                    } else View.GONE

                    binding.llExtendFieldContainer.visibility =
                        if (isStaff) View.VISIBLE else View.GONE
                }
            }
            com.module.unit.melvelin.R.id.cell_sw_IsSendBookEmail ->         //接受订座邮件
                travelerInfo.isSendBookEmail = isChecked
            com.module.unit.melvelin.R.id.cell_sw_IsSendIssuedEmail ->       //接受出票邮件
                travelerInfo.isSendIssuedEmail = isChecked
            com.module.unit.melvelin.R.id.cell_sw_IsSendConfirmEmail ->      //接受确认函邮件
                travelerInfo.isSendConfirmEmail = isChecked
        }
        // The email hint is refreshed after every switch change, because the email switches change
        // what travelerInfo.needEmail returns.
        binding.cellInputEmail.setHint(HsUtil.hintInputText(isEdit, travelerInfo.needEmail()))
    }

    private fun credentialItems(): MutableList<CredentialEntity> {
        // The created list is stored back in credentialList, so later calls and setTraveler all
        // see the same list.
        if (credentialList == null) {
            credentialList = mutableListOf()
        }
        return credentialList ?: mutableListOf()
    }

    override fun onClick(v: View) {
        // One guard covers every click: a fast repeat is dropped, and the keyboard is hidden
        // before any dialog opens.
        if (ClickDelayUtils.isFastDoubleClick()) return
        hideKeyboard()
        when (v.id) {
            com.module.unit.melvelin.R.id.ll_notice -> {
                showNotice = !showNotice
                binding.ivNotice.rotation = if (showNotice) 90f else -90f
                binding.llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.GONE
            }
            //证件类型
            com.module.unit.melvelin.R.id.cell_certificate_type -> {
                // Nothing opens when the traveler has no credentials.
                if (credentialItems().isNotEmpty()) {
                    val items: MutableList<SelectEntity<*>> = ArrayList()
                    credentialItems().forEach {
                        items.add(
                            SelectEntity(
                                it.credentialType, it.credentialName,
                                CodeUtil.idCardMask(it.credentialNo)
                            )
                        )
                    }

                    // On selection every entry's isDefault is reset, so only the chosen type stays
                    // default. The chosen entry becomes credentialInfo and refills the cells with
                    // isDefault false, so its nameType can switch the name mode. Type 1 entries
                    // are read again for birthday and gender whether or not they were chosen.
                    BottomSelectDialog(context) { _, item ->
                        credentialItems().forEach { entity ->
                            entity.isDefault = (entity.credentialType == item.type)
                            if (entity.isDefault) {
                                credentialInfo = CredentialEntity(entity)
                                binding.cellCertificateNumber.setTextInit(true)
                                initCredentialInfo(credentialInfo, false)
                            }
                            if (entity.credentialType == 1) {
                                judgeBirthdayAndSex(entity)
                            }
                        }
                    }.setDefault(credentialInfo?.credentialType ?: -1)
                        .setTitle(ResUtils.getStr(R.string.IDType))
                        .build(items)
                }
            }
            //部门
            com.module.unit.melvelin.R.id.cell_department -> {
                // The department, cost center and business unit dialogs open only when
                // configureInfo allows editing that item for the current add or edit mode; each
                // passes a different build argument (1, 2 and 3).
                if (configureInfo == null || !configureInfo!!.isEnableEditDepartment(isAdd))
                    return

                ItemManageNewDialog(context) { itemEntity ->
                    MyLog.i("123", "Item部门=" + itemEntity?.name)
                    department = itemEntity
                    binding.cellDepartment.value = itemEntity?.name ?: ""
                }.setUpID(travelerInfo.id)
                    .build(1)
            }
            //成本中心
            com.module.unit.melvelin.R.id.cell_cost_center -> {
                if (configureInfo == null || !configureInfo!!.isEnableEditCostCenter(isAdd))
                    return

                // Only the cost-center dialog may allow adding entries, as isAllowAddCostCenter
                // decides.
                ItemManageNewDialog(context) { itemEntity ->
                    MyLog.i("123", "Item成本中心=" + itemEntity?.name)
                    costCenter = itemEntity
                    binding.cellCostCenter.value = itemEntity?.name
                }.setAdd(configureInfo != null && configureInfo!!.isAllowAddCostCenter)
                    .setUpID(travelerInfo.id)
                    .build(2)
            }
            //Business Unit
            com.module.unit.melvelin.R.id.cell_business_unit -> {
                if (configureInfo == null || !configureInfo!!.isEnableEditBusinessUnit(isAdd))
                    return

                ItemManageNewDialog(context) { itemEntity ->
                    MyLog.i("123", "ItemBU=" + itemEntity?.name)
                    businessUnit = itemEntity
                    binding.cellBusinessUnit.value = itemEntity?.name ?: ""
                }.setTitle(configureInfo?.businessUnitName)
                    .setUpID(travelerInfo.id)
                    .build(3)
            }
            //出生日期
            com.module.unit.melvelin.R.id.cell_birthday -> {
                // The picked birthday goes into the cell and travelerInfo at once. For an added
                // traveler, a passengerType of 2 or 3 turns the staff switch off, as
                // judgeBirthdayAndSex also does.
                if (isEdit) {
                    BottomDateDialog(context) {
                        binding.cellBirthday.value = it
                        travelerInfo.birthday = it
                        val passengerType =
                            if (isAdd) travelerInfo.getPassengerType(businessType, departDate) else 1
                        if (passengerType == 2 || passengerType == 3) binding.cellSwSettingStaff
                            .setChecked(false)
                    }.setTitle(ResUtils.getStr(R.string.DateOfBirth))
                        .setYMD(travelerInfo.birthday, -30)
                        .build(0)
                }
            }
            //证件有效期
            com.module.unit.melvelin.R.id.cell_effectiveDate -> {
                // Needs isEdit and a credential. The date goes into credentialInfo, and the expiry
                // marker is recomputed against departDate.
                if (isEdit && this.credentialInfo != null) {
                    BottomDateDialog(context) {
                        this.credentialInfo!!.setEffectiveDate(it)
                        binding.cellEffectiveDate.value = it
                        binding.cellEffectiveDate.setErrorDisplay(
                            travelerInfo.isCertificateExpiration(
                                departDate, this.credentialInfo
                            )
                        )
                    }.setTitle(ResUtils.getStr(R.string.EffectiveDate))
                        .setYMD(this.credentialInfo!!.effectiveDate, 3)
                        .build(50)
                }
            }
            //签发国籍
            com.module.unit.melvelin.R.id.cell_effectiveSignNation -> {
                // The sign nation belongs to a credential, so nothing opens without one.
                if (credentialInfo != null) {
                    chooseNation(true, true, null)
                }
            }
            //国籍选择
            com.module.unit.melvelin.R.id.cell_nationality -> chooseNation(false, true, null)
        }
    }

    private fun getNameType(
        travelerInfo: TravelerEntity,
        lastName: String,
        firstName: String
    ): Boolean {
        // With businessType -1, any text in the English name fields selects English; otherwise the
        // current isEnName decides, and onlyNameEn forces English either way. The result is also
        // stored in isEnName. For example, businessType -1 with an empty lastName and firstName
        // "AB" gives true.
        val isEn = (if (businessType == -1) {
            StrUtil.isNotEmpty(lastName) || StrUtil.isNotEmpty(firstName)
        } else {
            isEnName
        }) || travelerInfo.onlyNameEn(businessType, limitCondition)
        isEnName = isEn
        return isEn
    }

    private fun saveTraveler(travelerInfo: TravelerEntity) {
        hideKeyboard()

        //预订成功后发送短信
        travelerInfo.isSendBookSms = binding.cellSwIsSendBookSms.isChecked
        //预订成功后发送邮件
        travelerInfo.isSendBookEmail = binding.cellSwIsSendBookEmail.isChecked
        //出票后发送短信
        travelerInfo.isSendIssuedSms = binding.cellSwIsSendIssuedSms.isChecked
        //出票后发送邮件
        travelerInfo.isSendIssuedEmail = binding.cellSwIsSendIssuedEmail.isChecked
        //接收订单短信
        travelerInfo.isSendConfirmSms = binding.cellSwIsSendConfirmSms.isChecked
        //接收订单邮件
        travelerInfo.isSendConfirmEmail = binding.cellSwIsSendConfirmEmail.isChecked

        val employeeNo = binding.cellEmployeeNo.getValue()
        val chName = binding.etChName.text.toString().trim()
        val firstName = binding.cellInputFirstName.getValue()
        val lastName = binding.etLastNameOne.text.toString().trim()
        val nationality = binding.cellNationality.value
        val credentialType = credentialInfo?.credentialType ?: 0
        val effectiveDate = credentialInfo?.effectiveDate ?: ""
        val nationName = credentialInfo?.nation?.name ?: ""
        // Puts the raw typed number into the credential before the checks, since the cell only
        // shows a masked form.
        this.credentialInfo?.credentialNo = credentialNo

        val nameType = getNameType(travelerInfo, lastName, firstName)

        //校验证件类型为名字类型
        val onlyNameType = travelerInfo.onlyNameType(businessType, limitCondition)
        // Unless onlyNameType applies, a credential with nameType 0 rejects English names and one
        // with nameType 1 rejects Chinese names; the toast names the credential.
        if (!onlyNameType && credentialInfo != null
            && credentialInfo!!.nameType == 0 && nameType) {
            ToastUtils.showShort(ResUtils.getStrX(R.string.OnlyChineseName_x, credentialInfo?.credentialName))
            return
        }
        if (!onlyNameType && credentialInfo != null
            && credentialInfo!!.nameType == 1 && !nameType
        ) {
            ToastUtils.showShort(ResUtils.getStrX(R.string.OnlyEnglishName_x, credentialInfo?.credentialName))
            return
        }

        // The checks run in this order, and the first failure shows its toast and returns, so
        // nothing is saved. Empty optional fields pass, but a non-empty phone, email or English
        // name must still be valid.
        if (!nameType && StrUtil.isEmpty(chName)) {     //只填中文名
            ToastUtils.showShort(R.string.PleaseFillInName)
            return
        } else if (nameType && StrUtil.isEmpty(lastName)) {      //英文名 - 必填
            ToastUtils.showShort(R.string.PleaseFillInLastName)
            return
        } else if (StrUtil.isNotEmpty(lastName) && !RegexUtils.checkEnglish(lastName)) {
            ToastUtils.showShort(R.string.LastNameFormatIsIncorrect)
            return
        } else if (nameType && StrUtil.isEmpty(firstName)) {     //英文名 - 必填
            ToastUtils.showShort(R.string.PleaseFillInFirstName)
            return
        } else if (StrUtil.isNotEmpty(firstName) && !RegexUtils.checkEnglish(firstName)) {
            ToastUtils.showShort(R.string.FirstNameFormatIsIncorrect)
            return
        } else if (needCredential && StrUtil.isEmpty(credentialNo)) {
            ToastUtils.showShort(R.string.PleaseFillInIDNumber)
            return
        } else if (needCredential && credentialType == 1
            && StrUtil.isNotEmpty(credentialNo)
            && !IdcardValidator.isValidatedAllIdcard(credentialNo)
        ) {
            ToastUtils.showShort(R.string.IDCardFormatIsIncorrect)
            return
        } else if (needCredential && travelerInfo.needCertificateEffective(this.credentialInfo)
            && HsUtil.isEmptyforYMD(effectiveDate)
        ) {
            ToastUtils.showShort(R.string.PleaseChooseTheValidityPeriodOfTheCertificate)
            return
        } else if (needCredential && travelerInfo
                .isCertificateExpiration(departDate, this.credentialInfo)
        ) {
            ToastUtils.showShort(R.string.TheValidityPeriodHasExpired)
            return
        } else if (needCredential && travelerInfo.needCertificateSignNation(this.credentialInfo)
            && StrUtil.isEmpty(nationName)
        ) {
            ToastUtils.showShort(R.string.PleaseChooseTheDocumentSignatory)
            return
        } else if (travelerInfo.needNationality(this.credentialInfo)
            && StrUtil.isEmpty(nationality)
        ) {
            ToastUtils.showShort(R.string.PleaseChooseYourNationality)
            return
        } else if (travelerInfo.needBirthday(businessType)
            && HsUtil.isEmptyforYMD(travelerInfo.birthday)
        ) {
            ToastUtils.showShort(R.string.PleaseSelectTheDateOfBirth)
            return
        } else if (travelerInfo.needGender(businessType) && travelerInfo.newGender == 0) {
            ToastUtils.showShort(
                ResUtils.getStrX(R.string.PleaseSelect_x, ResUtils.getStr(R.string.Gender))
            )
            return
        } else if (travelerInfo.needPhone(businessType) && StrUtil.isEmpty(mobile)) {
            ToastUtils.showShort(R.string.PleaseFillInPhoneNumber)
            return
        } else if (StrUtil.isNotEmpty(mobile)
            && !RegexUtils.isValidMobile(mobileCode, mobile)
        ) {
            ToastUtils.showShort(R.string.PhoneNumberFormatIsIncorrect_1)
            return
        } else if (StrUtil.isEmpty(email) && travelerInfo.needEmail()) {
            ToastUtils.showShort(R.string.TheEmailNotificationHasBeenTurnedOn)
            return
        } else if (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)) {
            ToastUtils.showShort(R.string.EmailFormatIsIncorrect)
            return
        } else if (isStaff && travelType == 0
            && configureInfo!!.isRequiredEmployeeNo && StrUtil.isEmpty(employeeNo)) {
            ToastUtils.showShort(
                ResUtils.getStrX(R.string.PleaseFill_x, ResUtils.getStr(R.string.StaffNo))
            )
            return
        } else if ((isStaff || businessType != -1)
            && travelType == 0
            && configureInfo != null && configureInfo!!.isRequiredCostCenter
            && StrUtil.isEmpty(costCenter?.name)
        ) {
            ToastUtils.showShort(R.string.PleaseSelectCostCenter)
            return
        } else if (isStaff && travelType == 0
            && configureInfo != null && configureInfo!!.isRequiredDepartment
            && StrUtil.isEmpty(department?.name)
        ) {
            ToastUtils.showShort(R.string.PleaseSelectDepartment)
            return
        } else if (isStaff && travelType == 0
            && configureInfo != null && configureInfo!!.isRequiredBusinessUnit
            && StrUtil.isEmpty(businessUnit?.name)
        ) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    R.string.PleaseSelect_x,
                    configureInfo?.businessUnitName ?: ""
                )
            )
            return
        } else if (travelerInfo.getPassengerType(businessType, departDate, 0) == 0) {
            ToastUtils.showShort(R.string.BabyTooSmallNonBookable)
            return
        } else if (!binding.cbExplainSelect.isChecked) {
            ToastUtils.showShort(R.string.HsTravelerExplainTitle)
            return
        }

        val settingsList: MutableList<ExtendFieldSettingsEntity> =
            configureInfo?.extendFieldSettingsList ?: mutableListOf()

        // Required extend fields are checked only for staff on business travel; the toast wording
        // follows extendFieldType (1 asks to select, 2 to choose or input, any other to fill).
        if (isStaff && travelType == 0 && settingsList.size > 0) {
            for (entity in settingsList) {
                if (entity.isRequiredExtendField
                    && StrUtil.isEmpty(travelerInfo.getExtendField(entity.type))
                ) {
                    when (entity.extendFieldType) {
                        1 -> ToastUtils.showShort(
                            ResUtils.getStrX(R.string.PleaseSelect_x, entity.extendFieldName)
                        )
                        2 -> ToastUtils.showShort(
                            ResUtils.getStrX(R.string.PleaseChooseOrInput_x, entity.extendFieldName)
                        )
                        else -> ToastUtils.showShort(
                            ResUtils.getStrX(R.string.PleaseFill_x, entity.extendFieldName)
                        )
                    }
                    return
                }
            }
        }

        // The form is copied into travelerInfo only after every check has passed.
        setTraveler(travelerInfo)

        // A saveType of 1 with no travelerID skips the presenter and returns through
        // modifyTravelerSuccess(true). Otherwise the traveler is converted to the presenter's type
        // with JsonUtil and added or modified, and the results arrive in the View callbacks below.
        when {
            //校验
            travelerInfo.saveType == 1
                    && StrUtil.isEmpty(travelerInfo.travelerID) -> modifyTravelerSuccess(true)

            //新增
            isAdd -> mPresenter.addTraveler(JsonUtil.toObject(travelerInfo, CurrentTraveler::class.java))

            //修改
            else -> mPresenter.modifyTraveler(JsonUtil.toObject(travelerInfo, CurrentTraveler::class.java))
        }

    }

    private fun setTraveler(travelerInfo: TravelerEntity?): TravelerEntity? {
        hideKeyboard()
        // Null gives null without touching the form. This method also runs on back press, so it
        // has to handle partly filled input without any validation.
        if (travelerInfo == null) return null

        val chName = binding.etChName.text.toString().trim()
        val firstName = binding.cellInputFirstName.getValue()
        val lastName = binding.etLastNameOne.text.toString().trim()

        // Works out the name mode the same way as saveTraveler, which also updates isEnName.
        val nameType = getNameType(travelerInfo, lastName, firstName)

        this.credentialInfo?.credentialNo = credentialNo
        // isChange is cleared so that the saved number shows masked the next time
        // initCredentialInfo runs.
        this.credentialInfo?.isChange = false

        val currentCredentialType = credentialInfo?.credentialType ?: 0

        val credentialList: MutableList<CredentialEntity> = mutableListOf()

        // Each listed credential has its isDefault set in place and is rebuilt into the new list;
        // only the entry matching the current type receives the typed number, effective date and
        // sign nation. For example, with current type 1 and a list of types 1 and 2, the first is
        // updated and the second passes through unchanged.
        credentialItems().forEach {
            it.isDefault = (it.credentialType == currentCredentialType)

            //当前选择的证件类型同步证件号、有效期及签发国
            val credential = CredentialEntity(it)
            credential.isChange = false
            if (credential.credentialType == currentCredentialType) {
                credential.credentialNo = credentialNo
                credential.effectiveDate = credentialInfo?.effectiveDate ?: ""
                credential.nation = credentialInfo?.nation
            }

            credentialList.add(credential)
        }

        travelerInfo.employeeNo = binding.cellEmployeeNo.getValue()
        travelerInfo.nickName = binding.cellInputNickName.getValue()

        travelerInfo.nation = nationInfo
        travelerInfo.credential = credentialInfo
        travelerInfo.credentials = credentialList

        // For example, English mode with lastName "AB" and firstName "CD" gives name "AB/CD",
        // while Chinese mode uses chName; all three name fields are stored either way.
        travelerInfo.name = if (nameType) "$lastName/$firstName" else chName
        travelerInfo.chName = chName
        travelerInfo.firstName = firstName
        travelerInfo.lastName = lastName

        travelerInfo.mobileCountryCode = this.mobileCode
        travelerInfo.mobile = this.mobile

        travelerInfo.email = this.email

        travelerInfo.department = department
        travelerInfo.costCenter = costCenter   //成本中心
        travelerInfo.businessUnit = businessUnit        //Business Unit

        travelerInfo.defaultNameType = if (nameType) 1 else 0

        // Staff is stored as upType 1, everyone else as 2.
        travelerInfo.upType = if (isStaff) 1 else 2

        travelerInfo.defaultCredentialType = currentCredentialType

        // businessType -13 is saved as orderBusinessType 6; any other value passes through, so 2
        // stays 2.
        travelerInfo.orderBusinessType =
            if (businessType == -13) 6 else businessType

        //预订成功后发送短信
        travelerInfo.isSendBookSms = binding.cellSwIsSendBookSms.isChecked
        //预订成功后发送邮件
        travelerInfo.isSendBookEmail = binding.cellSwIsSendBookEmail.isChecked
        //出票后发送短信
        travelerInfo.isSendIssuedSms = binding.cellSwIsSendIssuedSms.isChecked
        //出票后发送邮件
        travelerInfo.isSendIssuedEmail = binding.cellSwIsSendIssuedEmail.isChecked
        //接收订单短信
        travelerInfo.isSendConfirmSms = binding.cellSwIsSendConfirmSms.isChecked
        //接收订单邮件
        travelerInfo.isSendConfirmEmail = binding.cellSwIsSendConfirmEmail.isChecked

        return travelerInfo
    }

    //添加常旅
    override fun addTravelerSuccess(traveler: CurrentTraveler) {
        // Takes travelerID, id and isRequiredAuthorizationCode from the returned traveler, then
        // sends the whole traveler back as JSON with position, travelType and Update; the result
        // code is businessType, not RESULT_OK.
        val data = Intent()
        travelerInfo.travelerID = traveler.travelerID
        travelerInfo.id = traveler.id
        travelerInfo.isRequiredAuthorizationCode = traveler.isRequiredAuthorizationCode

        data.putExtra("selectTraveler", JSONTools.objectToJson(travelerInfo))
        data.putExtra("position", position)
        data.putExtra("travelType", travelType)
        data.putExtra("Update", isUpdate)
        setResult(businessType, data)
        finish()
    }

    //修改常旅
    override fun modifyTravelerSuccess(isSuccess: Boolean) {
        // On failure only a toast is shown, and the screen stays open for another try.
        if (isSuccess) {
            ToastUtils.showShort(R.string.SaveSucceed)

            val data = Intent()
            data.putExtra("selectTraveler", JSONTools.objectToJson(travelerInfo))
            data.putExtra("position", position)
            data.putExtra("travelType", travelType)
            data.putExtra("Update", isUpdate)
            setResult(businessType, data)
            finish()
        } else {
            ToastUtils.showShort(R.string.SaveFailed)
        }
    }

    //删除常旅
    override fun deleteTravelerSuccess(isSuccess: Boolean) {
        // Delete results carry no traveler and no position, only travelType and Update.
        if (isSuccess) {
            ToastUtils.showShort(R.string.RemoveSuccessful)

            val data = Intent()
            data.putExtra("travelType", travelType)
            data.putExtra("Update", isUpdate)

            setResult(businessType, data)
            finish()
        } else {
            //移除操作失败，请稍后再试
            ToastUtils.showShort(R.string.RemovalFailedPleaseTryAgainLater)
        }
    }

    override fun importTravelerSuccess(traveler: CurrentTraveler) {
        // Shows the add toast and closes with businessType as the result code.
        ToastUtils.showShort(R.string.AddSucceed)
        val data = Intent()
        data.putExtra("travelType", travelType)
        setResult(businessType, data)
        data.putExtra("Update", isUpdate)
        finish()
    }

    // This older form converts no names to pinyin and picks no airline or hotel cards.
    override fun convertToPinyinSuccess(pinyinNameType: Int, chName: String?, pingYinResult: PingYinResult?) {}
    override fun getAirLinesSuccess(picker: PickerBean, airLineList: List<com.base.app.core.model.entity.traveler.TravelCardEntity>) {}
    override fun getHotelGroupsSuccess(picker: PickerBean, hotelGroupList: List<com.base.app.core.model.entity.traveler.HotelGroupCardEntity>) {}

    /** The older (isSignNation, isDisplay) nation request in the current picker form. */
    private fun nationPicker(isSignNation: Boolean, isDisplay: Boolean) =
        PickerNationBean(null as CurrentNation?).apply { this.isSignNation = isSignNation; isShow = isDisplay }

    override fun getNationalitySuccess(
        pickerNation: PickerNationBean?,
        nationList: List<CountryEntity>?,
        listener: ((CurrentNation?) -> Unit)?
    ) {
        // The request flags come back inside pickerNation and decide whether a dialog opens now;
        // the first request from initData has isDisplay false, so no dialog opens.
        val isSignNation = pickerNation?.isSignNation == true
        val isDisplay = pickerNation?.isShow == true
        val credential: CredentialEntity? = null
        hideLoading()
        // A null list is stored as empty, so chooseNation will not request it again.
        this.nationOriginList = nationList?.toMutableList() ?: mutableListOf()
        chooseNation(isSignNation, isDisplay, credential)

        // The first entry with nationDistCode "CN" becomes nationDefault; if there is none,
        // nationDefault keeps its earlier value.
        for (entity in this.nationOriginList ?: mutableListOf()) {
            if (StrUtil.equals(entity.nationDistCode, "CN")) {
                nationDefault = entity
                break
            }
        }

        // A new traveler with no nationality gets the "CN" entry. It is written into
        // oldTravelerInfo too, so this default alone does not count as an unsaved change in
        // isFinishOnBackPressed.
        if (isAdd && travelerInfo.nation == null && nationOriginList != null) {
            this.nationInfo = NationEntity(nationDefault)
            binding.cellNationality.value = nationInfo?.name
            travelerInfo.nation = nationInfo
            oldTravelerInfo?.nation = nationInfo
        }
    }

    //选择手机通讯录
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful contact pick that carries a data URI is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == HsConstant.REDE_CONTACT
            && data != null && data.data != null
        ) {
            try {
                val uri = data.data
                val contacts: Cursor? =
                    if (uri != null) contentResolver.query(
                        uri, arrayOf("_id"), null, null, null
                    ) else null

                // use closes each cursor. Only the first row counts, so a contact with several
                // numbers gives its first one.
                val contactId: String? = contacts?.use {
                    if (it.moveToFirst()) it.getString(it.getColumnIndex(ContactsContract.Contacts._ID))
                    else null
                }
                if (contactId != null) {

                    if (StrUtil.isNotEmpty(contactId)) {
                        val phones: Cursor? = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                            arrayOf(contactId),
                            null
                        )
                        phones?.use {
                            if (it.moveToFirst()) {
                                val phone =
                                    it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                if (StrUtil.isNotEmpty(phone)) {
                                    // Dashes and spaces are removed before the number goes into
                                    // the phone cell; mobile is not assigned here.
                                    val phoneNumStr = phone.replace("-", "").replace(" ", "")
                                    binding.cellInputPhone.setValue(phoneNumStr)
                                }
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                // Any query failure is printed, and the form stays unchanged.
                e.printStackTrace()
            }
        }
    }

    //选择国籍
    private fun chooseNation(
        isSignNation: Boolean,
        isDisplay: Boolean,
        credentialInfo: CredentialEntity?
    ) {
        // While the list is missing, the flags go to the presenter and getNationalitySuccess calls
        // back here with them, so the dialog opens once the list arrives.
        if (nationOriginList == null) {
            mPresenter.getNationList(nationPicker(isSignNation, isDisplay))
        } else if (isDisplay) {
            NationalityDialog(context, { picked ->
                val nation = JsonUtil.toObject(picked, NationEntity::class.java)
                if (isSignNation) {
                    //签发国籍
                    this.credentialInfo?.nation = nation
                    binding.cellEffectiveSignNation.value = nation.name
                } else {
                    //国籍
                    nationInfo = nation
                    binding.cellNationality.value = nation.name
                }
            }, nationOriginList)
                .showWithSelection(null)
        }
    }

    override fun isFinishOnBackPressed(): Boolean {
        // setTraveler first copies the form into travelerInfo, so isUpdateData compares the
        // current input with oldTravelerInfo. If there are changes, the dialog offers leaving
        // without saving or running saveTraveler with all its checks.
        setTraveler(travelerInfo)
        if (travelerInfo.isUpdateData(businessType, oldTravelerInfo, limitCondition)) {
            HsAlertDialog(context, R.string.AreYouSureToCancelUnableToSave)
                .setCancleListener { finish() }
                .setConfirmListener { saveTraveler(travelerInfo) }
                .setLeftId(R.string.CancelAnyway)
                .setRightId(R.string.Save)
                .build()
        } else {
            finish()
        }
        // Always false; the screen closes only through finish() here or inside the dialog.
        return false
    }

}
