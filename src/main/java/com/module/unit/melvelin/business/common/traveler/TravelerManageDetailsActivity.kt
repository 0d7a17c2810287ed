/*
 * Adds or edits one frequent traveler. initData reads the traveler JSON, mode flags and
 * configuration from the launching Intent, then fills the form through initConfigure and
 * initTravelerInfo. Input events keep mutable fields in step with the form: mobile, mobileCode,
 * email, nationInfo, credentialList, department, costCenter, businessUnit and the card lists.
 * saveTraveler validates the input, and setTraveler copies those fields into travelerInfo; the
 * entity is then either returned at once or sent to the presenter, whose success callbacks put the
 * result in an Intent and finish. The nation list loads on demand: nationPicker stores the
 * credential beside each request, and getNationalitySuccess calls chooseNation again once the list
 * arrives.
 */
package com.module.unit.melvelin.business.common.traveler

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.Settings
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.pinyin.PingYinResult
import com.base.app.core.model.entity.traveler.PickerBean
import com.base.app.core.model.entity.traveler.PickerNationBean
import com.base.app.core.model.entity.traveler.NationEntity as CurrentNation
import com.base.app.core.model.entity.traveler.TravelerEntity as CurrentTraveler
import com.base.hs.configlayer.constant.HsConstant
import com.lib.app.core.tool.JsonUtil
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.model.entity.user.HotelGroupCardEntity
import com.base.app.core.model.entity.user.NationEntity
import com.base.app.core.model.entity.user.TravelCardEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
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
import com.lib.app.core.base.activity.BaseMvpActy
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
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.common.business.traveler.CredentialSelectedHandler
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.URouterCenter
import com.module.unit.melvelin.business.common.traveler.adapter.CertificateAdapter
import com.module.unit.melvelin.databinding.UActyTravelerManageDetailsBinding
import com.module.unit.melvelin.dialog.common.ItemManageNewDialog
import com.module.unit.melvelin.dialog.traveler.NationalityDialog
import com.module.unit.melvelin.mvp.contract.traveler.TravelerDetailsContract
import com.module.unit.melvelin.mvp.presenter.traveler.TravelerDetailsPresenter
import com.tbruyelle.rxpermissions3.RxPermissions
import com.base.app.core.R as BaseR
import com.custom.widget.R as WidgetR
import com.lib.app.core.R as LibR

import io.reactivex.rxjava3.functions.Consumer

import java.io.Serializable

/**
 * 修改、添加常旅客
 */
class TravelerManageDetailsActivity : BaseMvpActy<UActyTravelerManageDetailsBinding, TravelerDetailsPresenter>(R.layout.u_acty_traveler_manage_details),
    View.OnClickListener, TravelerDetailsContract.View, CellTextView.OnCellCheckedChangeListener {

    /**
     * 出行类型
     */
    private var travelType = 0

    /**
     * 添加：true
     * 修改：false
     */
    private var isAdd = false
    /**
     * True when travelType is 1, when adding, or when PermissionsManage allows business edits. It
     * decides whether the gender buttons, birthday picker, credential date and delete actions,
     * add-certificate row and text inputs can be used.
     */
    private var isEdit = false

    /**
     * 是否为员工
     */
    private var isStaff = false

    /**
     * 修改前的原始常旅客对象
     */
    private var oldTravelerInfo: TravelerEntity? = null

    /**
     * 列表下标
     */
    private var position = 0
    /**
     * Only assigned here, to -1, in this class. It is passed to getPassengerType and isUpdateData
     * and used as the resultCode in every setResult; -1 equals Activity.RESULT_OK, so the caller
     * receives a success result.
     */
    private var businessType = -1

    /**
     * 修改、添加传递的常旅客对象
     */
    val travelerInfo by lazy { IntentHelper.getJsonExtra(intent, "travelerInfo", TravelerEntity::class.java, TravelerEntity(ArrayList())) }

    /**
     * 证件列表
     */
    internal var credentialList: MutableList<CredentialEntity>? = null
    /**
     * Starts as the traveler's own list and is replaced by the result of TravelCardListActivity.
     * setTraveler writes it back, using an empty list in place of null.
     */
    private var travelCardList: List<TravelCardEntity>? = null
    /**
     * Replaced from the "hotelCardList" extra when a result arrives with request code 132, and
     * written back by setTraveler, using an empty list in place of null.
     */
    private var hotelGroupCardList: List<HotelGroupCardEntity>? = null

    /**
     * 默认国籍（中国）
     */
    private var nationDefault: CountryEntity? = null

    /**
     * 常旅客国籍
     */
    internal var nationInfo: NationEntity? = null

    /**
     * Stays null until getNationalitySuccess stores the fetched countries. chooseNation treats
     * null as "not loaded yet" and requests the list, while an empty list counts as loaded.
     */
    private var nationOriginList: MutableList<CountryEntity>? = null

    /**
     * 手机区号
     */
    internal var mobileCode = ""

    /**
     * 手机号
     */
    private var mobile: String? = ""

    /**
     * 电子邮箱
     */
    private var email: String? = ""

    /**
     * 成本中心
     */
    private var costCenter: BusinessItemEntity<*>? = null

    /**
     * 部门
     */
    private var department: BusinessItemEntity<*>? = null

    /**
     * 业务单位
     */
    private var businessUnit: BusinessItemEntity<*>? = null

    /**
     * 常旅客基本信息配置信息
     */
    private var configureInfo: ConfigureEntity? = null
    override fun createBinding(): UActyTravelerManageDetailsBinding {
        return UActyTravelerManageDetailsBinding.inflate((layoutInflater))
    }

    override fun createPresenter(): TravelerDetailsPresenter {
        return TravelerDetailsPresenter()
    }

    /**
     * Wires every listener once. Clicks on the department, cost center, business unit, birthday,
     * nationality, card rows and operation button all go to onClick, and the staff switch goes to
     * onCheckedChanged.
     */
    override fun initEvent() {
        super.initEvent()
        binding.cellDepartment.setOnClickListener(this)
        binding.cellCostCenter.setOnClickListener(this)
        binding.cellBusinessUnit.setOnClickListener(this)
        binding.cellBirthday.setOnClickListener(this)
        binding.cellNationality.setOnClickListener(this)
        binding.llTravelCardInfo.setOnClickListener(this)
        binding.llHotelCardInfo.setOnClickListener(this)
        binding.tvOperation.setOnClickListener(this)

        binding.tvNotice.visibility = View.GONE

        // Only cell_sw_setting_staff is registered here; the email switch ids that
        // onCheckedChanged also handles get no listener in this class.
        binding.cellSwSettingStaff.setOnCellCheckedChangeListener(this)

        // The whole explanation row toggles the checkbox. It starts checked, and saveTraveler
        // refuses to save while it is unchecked.
        binding.llExplainSelect.setOnClickListener { binding.cbExplainSelect.isChecked = !binding.cbExplainSelect.isChecked }
        binding.cbExplainSelect.isChecked = true

        // Error markers start hidden; verification turns them on per field as the input changes.
        binding.cellInputLastNameTwo.setErrorDisplay(false)
        binding.cellInputFirstName.setErrorDisplay(false)
        binding.cellInputPhone.setErrorDisplay(false)
        binding.cellInputEmail.setErrorDisplay(false)

        // Opens the name-filling instructions page in a web view titled with
        // NameFillingInstructions.
        binding.topBarContainer.setRightClickListener { view: View? ->
            ARouterCenter.APP.toWebTitle("https://h5.example/static/html/nameExplain.html", ResUtils.getStr(BaseR.string.NameFillingInstructions))
        }
        // The fast double-click guard keeps two quick taps from starting two saves and two
        // presenter requests.
        binding.tvSave.setOnClickListener { view: View? ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            saveTraveler(travelerInfo)
        }
        // Acts only when the gender actually changes: it sets newGender (1 for male, 2 for female,
        // matching initSex), redraws both buttons and reruns the field checks.
        binding.llMale.setOnClickListener { v ->
            ClickDelayUtils.isFastDoubleClick {
                if (travelerInfo.newGender != 1) {
                    travelerInfo.newGender = 1
                    initSex(travelerInfo.newGender)
                    verification()
                }

            }
        }
        binding.llFemale.setOnClickListener { v ->
            ClickDelayUtils.isFastDoubleClick {
                if (travelerInfo.newGender != 2) {
                    travelerInfo.newGender = 2
                    initSex(travelerInfo.newGender)
                    verification()
                }
            }
        }

        // Text watchers are attached after the listeners above; initData later fills the inputs
        // with setValue.
        initTextChanges()

        //控制键盘是否弹出
        binding.vContainer.visibility = View.VISIBLE
        // Touching the background hides the keyboard and moves focus onto the container, so the
        // focused input loses focus. Returning false leaves the touch event unconsumed for other
        // handlers.
        binding.vContainer.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->
            hideKeyboard()
            binding.vContainer.isFocusable = true
            binding.vContainer.isFocusableInTouchMode = true
            binding.vContainer.requestFocus()
            false
        }
        // The area-code label opens MobileCodeDialog. The chosen code goes into mobileCode, which
        // isValidMobile checks against and setTraveler saves.
        binding.cellInputPhone.setSubValueClickListener { view: View? ->
            MobileCodeDialog(context as Activity) { code ->
                mobileCode = code.code
                binding.cellInputPhone.setSubValue(code.code)
            }.build()
        }
        // The explanation dialog is shown only when READ_CONTACTS is missing. When granted, it is
        // dismissed and the system contact picker starts with HsConstant.REDE_CONTACT, which
        // onActivityResult handles. When denied, a dialog offers the app's settings page.
        binding.cellInputPhone.setMoreClickListener { v: View? ->
            val alertDialog = HsAlertTopDialog(context as Activity, BaseR.string.ContactBookContent).setTitleId(BaseR.string.ContactBookTitle)
            if (AppUtils.lacksPermission(context, "android.permission.READ_CONTACTS")) {
                alertDialog.build()
            }
            addSubscribe(RxPermissions(context).request("android.permission.READ_CONTACTS").subscribe(Consumer { hasPermission: Boolean ->
                if (hasPermission) {
                    alertDialog.dismiss()
                    val peoples = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    startActivityForResult(peoples, HsConstant.REDE_CONTACT)
                } else {
                    HsAlertDialog(context as Activity, BaseR.string.PleaseEnableContactsManuallyInPhoneSettings).setRightId(BaseR.string.AllowAccess).setListener {
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                    }.build()
                }
            })
            )
        }
        // The choices come from travelerInfo.getCredentialListSelsect(credentialList); a null or
        // empty result only shows NoMoreCredential. Each choice is wrapped as
        // SelectEntity(credentialType, credentialName, entity) so the picked entity comes back in
        // data.data.
        binding.llAddCertificate.setOnClickListener { v: View? ->
            val certificateList = travelerInfo.getCredentialListSelsect(credentialList)
            if (certificateList == null || certificateList.isEmpty()) {
                ToastUtils.showShort(BaseR.string.NoMoreCredential)
                return@setOnClickListener
            }
            val list: MutableList<SelectEntity<*>> = ArrayList()
            for (info in certificateList) {
                list.add(SelectEntity(info.credentialType, info.credentialName, info))
            }
            //显示证件类型
            BottomSelectDialog(context as Activity) { position, data ->
                CredentialSelectedHandler(this).invoke(position, data)
                // After CredentialSelectedHandler runs for the pick, the nation list is requested
                // with isSignNation and isDisplay both true and the picked credential.
                // getNationalitySuccess therefore reopens chooseNation and shows the picker for
                // that credential's signing nation.
                mPresenter!!.getNationList(nationPicker(true, true, data.data as CredentialEntity))
            }.setTitle(ResUtils.getStr(BaseR.string.IDType)).build(list)
        }
    }

    /**
     * Every edit to the four inputs reruns verification. The phone and email inputs also copy the
     * typed text into mobile and email, because those inputs can show a masked value instead of
     * the real one.
     */
    private fun initTextChanges() {
        addBeSubscribe(binding.cellInputLastNameTwo.textWatch { verification() })
        addBeSubscribe(binding.cellInputFirstName.textWatch { verification() })
        addBeSubscribe(binding.cellInputPhone.textWatch(object : CellInputView.IWatchCallback {
            override fun clearChange(input: CellInputView, isClear: Boolean) {
                // When the field is not being cleared, the masked form of the stored mobile is
                // shown again, so the real number stays only in mobile.
                input.setValue(if (isClear) "" else CodeUtil.phoneMask(mobile))
            }

            override fun textChange(s: String) {
                // The raw typed text becomes mobile; saveTraveler validates this value and
                // setTraveler stores it.
                mobile = s
                verification()
            }
        }))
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

    /**
     * 生日/性别/国籍与身份证不符合时，弹出提示框
     */
    private fun judgeBirthdayAndSex(): Boolean {
        // Returns true only when it has shown the mismatch dialog, which makes saveTraveler stop.
        // It returns false with no type-1 credential, with an ID number IdcardValidator rejects,
        // or when birthday, gender and a nation with code "CN" all agree with the card.
        if (credentialList != null && credentialList!!.isNotEmpty()) {
            val cardList: List<CredentialEntity> = credentialList as List<CredentialEntity>
            // Only the first credential with credentialType 1 is checked; any later ones are
            // ignored.
            val credentialInfo = cardList.firstOrNull { item -> item.credentialType == 1 } ?: return false
            if (IdcardValidator.isValidatedAllIdcard(credentialInfo.credentialNo)) {
                // Both helpers receive the card number together with the traveler's current
                // birthday or gender, and their results are what the OK button writes back.
                val birthDate = IdcardValidator.getBirthByIdCard(credentialInfo.credentialNo, travelerInfo.birthday)
                val gender = IdcardValidator.getGenderByIdCard(credentialInfo.credentialNo, travelerInfo.newGender)
                // Any one mismatch opens the dialog: a null birthday, a different day, a different
                // gender, a null nation, or a nation code other than "CN". Example: a valid card
                // whose birth date and gender match, but with nation code "US", still opens it.
                if (!(travelerInfo.birthday != null
                            && DateTools.isSameDay(travelerInfo.birthday, birthDate)
                            && travelerInfo.newGender == gender && travelerInfo.nation != null && !StrUtil.notEquals(travelerInfo.nation?.code, "CN"))) {
                    HsAlertWarnDialog(context as Activity, ResUtils.getStr(BaseR.string.YourDateOfBirthGenderNationalityAndIDCardDoNotMatch))
                        .setBtnText(BaseR.string.OK).setListener {
                            // OK overwrites birthday and gender with the card's values, and
                            // replaces the nation with nationDefault only when it is not "CN".
                            // When adding, a passenger type of 2 or 3 also switches the staff
                            // switch off; otherwise upType is fixed at 1 and the switch is left
                            // alone.
                            travelerInfo.birthday = birthDate
                            travelerInfo.newGender = gender
                            if (travelerInfo.nation == null || StrUtil.notEquals(travelerInfo.nation?.code, "CN")) {
                                travelerInfo.nation = NationEntity(nationDefault)
                            }
                            val upType = if (isAdd) travelerInfo.getPassengerType(businessType, "") else 1
                            if (upType == 2 || upType == 3) {
                                binding.cellSwSettingStaff.isChecked = false
                            }
                            setBirthdayAndSex(travelerInfo, isEdit)
                            verification()
                        }.build()
                    // The save is abandoned even though the dialog only corrects the data, so the
                    // user must tap save again after pressing OK.
                    return true
                }

            }
        }
        return false
    }

    /**
     * 设置生日/性别
     */
    private fun setBirthdayAndSex(traveler: TravelerEntity?, isEdit: Boolean) {
        // Copies gender, birthday and nationality from the traveler into the views and nationInfo.
        // It then sets edit state: gender buttons or the read-only gender text depending on
        // isEdit, the birthday editable only with isEdit, and nationality always editable.
        if (null != traveler) {
            initSex(traveler.newGender)
            // A birthday that HsUtil.isEmptyforYMD treats as empty is shown as an empty value
            // rather than the raw string.
            val birthdayNull = HsUtil.isEmptyforYMD(traveler.birthday)
            binding.cellBirthday.value = if (birthdayNull) "" else traveler.birthday
            nationInfo = traveler.nation
            binding.cellNationality.value = nationInfo?.name ?: ""
        }
        //性别
        binding.llSex.isVisible = isEdit
        binding.tvSex.isVisible = !isEdit

        //生日
        binding.cellBirthday.setEnabled(isEdit)
        binding.cellBirthday.setEdit(isEdit)

        //国籍
        binding.cellNationality.setEnabled(true)
        binding.cellNationality.setEdit(true)
    }

    /**
     * 1 highlights the male button and 2 the female one; any other value highlights neither. The
     * read-only label maps 0 to Unknown, 1 to Male and every other value to Female, so 3 shows
     * Female.
     */
    internal fun initSex(newGender: Int) {
        binding.ivMale.setImageResource(if (newGender == 1) LibR.mipmap.check_male_red else LibR.mipmap.check_male)
        binding.tvMale.setTextColor(ContextCompat.getColor(context, if (newGender == 1) WidgetR.color.text_default else WidgetR.color.gray_4))
        binding.ivFemale.setImageResource(if (newGender == 2) LibR.mipmap.check_female_red else LibR.mipmap.check_female)
        binding.tvFemale.setTextColor(ContextCompat.getColor(context, if (newGender == 2) WidgetR.color.text_default else WidgetR.color.gray_4))
        binding.tvSex.text = ResUtils.getStr(when (newGender) {
            0 -> BaseR.string.Unknown
            1 -> BaseR.string.Male
            else -> BaseR.string.Female
        })
    }

    /**
     * 对不可编辑的姓名禁止编辑
     */
    private fun textNoEditingName(etText: EditText?) {
        // A name field is locked only for business travel (travelType 0) when an existing traveler
        // is edited and configureInfo disallows business name edits. Nothing here unlocks a field
        // again.
        if (travelType == 0 && null != etText) {
            if (!isAdd) {
                if (null != configureInfo && !configureInfo!!.isEnableBusinessTravelNameEdit) {
                    etText.isCursorVisible = false
                    etText.isFocusable = false
                    etText.isFocusableInTouchMode = false
                }
            }
        }
    }

    /**
     * 验证
     */
    private fun verification() {
        // Only shows or hides error markers and never blocks anything; saveTraveler repeats the
        // same checks. An empty value is never flagged, since each check requires non-empty input
        // first.
        val firstName = binding.cellInputFirstName.getValue()
        val lastName = binding.cellInputLastNameTwo.getValue()
        val isErrorLastName = StrUtil.isNotEmpty(lastName) && !RegexUtils.checkEnglish(lastName)
        binding.cellInputLastNameTwo.setErrorDisplay(isErrorLastName)
        val isErrorName = StrUtil.isNotEmpty(firstName) && !RegexUtils.checkEnglish(firstName)
        binding.cellInputFirstName.setErrorDisplay(isErrorName)
        // The phone check depends on mobileCode, so the same digits can pass under one area code
        // and fail under another.
        val isErrorMobile = StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidMobile(mobileCode, mobile)
        binding.cellInputPhone.setErrorDisplay(isErrorMobile)
        val isErrorEmail = StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)
        binding.cellInputEmail.setErrorDisplay(isErrorEmail)
    }

    /**
     * Clears the container first, so repeated calls after a card-list result replace the rows
     * instead of adding more; each card becomes one row.
     */
    private fun initTravelCard(travelCards: List<TravelCardEntity>) {
        binding.llTravelCardContainer.removeAllViews()
        for (travelCard in travelCards) {
            binding.llTravelCardContainer.addView(buildTravelCard(travelCard))
        }
    }

    /**
     * Inflates the shared certificate row without a parent and fills it with the airline name and
     * card number.
     */
    private fun buildTravelCard(travelCard: TravelCardEntity): View {
        val certificateView: View = LayoutInflater.from(context).inflate(R.layout.u_view_certificate_type, null)
        val certificateTypeView = certificateView.findViewById<TextView>(R.id.tv_certificate_type)
        val credentialNoView = certificateView.findViewById<TextView>(R.id.tv_credential_no)
        certificateTypeView.text = travelCard.airLineName
        credentialNoView.text = travelCard.cardNo
        return certificateView
    }

    /**
     * Same rebuild-from-empty pattern as initTravelCard, for hotel group cards.
     */
    private fun initHotelCard(hotelCards: List<HotelGroupCardEntity?>) {
        binding.llHotelCardContainer.removeAllViews()
        for (hotelCard in hotelCards) {
            binding.llHotelCardContainer.addView(buildHotelCard(hotelCard))
        }
    }

    /**
     * Uses the same row layout with the group name and card number; the !! requires every list
     * element to be non-null.
     */
    private fun buildHotelCard(hotelCard: HotelGroupCardEntity?): View {
        val certificateView: View = LayoutInflater.from(context).inflate(R.layout.u_view_certificate_type, null)
        val certificateTypeView = certificateView.findViewById<TextView>(R.id.tv_certificate_type)
        val credentialNoView = certificateView.findViewById<TextView>(R.id.tv_credential_no)
        certificateTypeView.text = hotelCard!!.name
        credentialNoView.text = hotelCard.cardNo
        return certificateView
    }

    /**
     * 证件卡适配器
     */
    val certificateAdapter by lazy { CertificateAdapter(ArrayList<CredentialEntity>()).also {
        // Created on first access, which is in initTravelerInfo. The also block also attaches the
        // adapter to rvCredential, so the layout setup at the end runs once. Child clicks are
        // skipped on fast double taps and when the position is beyond credentialList.
        it.setOnItemChildClickListener { adapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            val list = credentialList as MutableList<CredentialEntity>?
            if (null == list || list.size <= position) return@setOnItemChildClickListener
            val credential = list[position]
            when (view.id) {
                R.id.cell_effectiveDate -> {
                    if (isEdit) {
                        BottomDateDialog(context as Activity) { date: String? ->
                            val pos: Int = adapter.data.indexOf(credential)
                            val model = adapter.getItem(pos) as CredentialEntity?
                            model?.effectiveDate = date
                            adapter.notifyItemChanged(pos)
                        }.setTitle(ResUtils.getStr(BaseR.string.EffectiveDate)).setYMD(credential.effectiveDate, 3).build(50)

                    }
                }
                // Picking the signing nation is not gated by isEdit, unlike the date and delete
                // actions.
                R.id.cell_effectiveSignNation -> {
                    //有效期签发国家
                    chooseNation(true, true, credential)
                }
                R.id.ll_delete -> {
                    if (isEdit) {
                        HsAlertDialog(context as Activity, BaseR.string.ConfirmTheRemovalOfTheirDocuments)
                            .setListener {
                                // After confirmation, the index of the tapped credential is taken
                                // from the adapter data at that moment. That row is removed from
                                // credentialList and the adapter is told which item went away.
                                val position: Int = adapter.data.indexOf(credential)
                                list.removeAt(position)
                                adapter.notifyItemRemoved(position)
                            }.build()
                    }
                }
            }
        }
        // Vertical list inside the page; nested scrolling is off so the outer container does the
        // scrolling.
        binding.rvCredential.layoutManager = LinearLayoutManager(context)
        binding.rvCredential.setHasFixedSize(true)
        binding.rvCredential.isNestedScrollingEnabled = false
        binding.rvCredential.adapter = it
    } }

    /**
     * Order matters. isAdd and travelType are read before isEdit is computed, and isStaff is set
     * before initConfigure and initTravelerInfo, which both read it. The final nation request
     * passes isDisplay false, so it only loads the list and the default nation without opening a
     * picker.
     */
    override fun initData() {
        //只读状态不允许操作，但是添加常旅客除外
        position = intent.getIntExtra("position", -1)
        isAdd = intent.getBooleanExtra("isAdd", false)
        travelType = intent.getIntExtra("travelType", 0)
        // Example: travelType 0, editing an existing traveler, without business edit permission,
        // gives isEdit false and a read-only form; any traveler with travelType 1 is editable.
        isEdit = travelType == 1 || isAdd || PermissionsManage.getInstance().isEnableBusinessEdit()
        // Read from the same "travelerInfo" extra as travelerInfo, but with a null default instead
        // of an empty entity. isFinishOnBackPressed compares the edited travelerInfo against this
        // object to decide whether to warn about unsaved changes.
        oldTravelerInfo = IntentHelper.getJsonExtra(intent, "travelerInfo", TravelerEntity::class.java, null)
        // An empty ConfigureEntity is used when the extra is absent, so configureInfo is non-null
        // from here on, which the !! uses in initConfigure and saveTraveler rely on.
        configureInfo = IntentHelper.getJsonExtra(intent, "configureInfo", ConfigureEntity::class.java, ConfigureEntity())
        binding.tvNotice.visibility = View.GONE

        // Both card lists are copied before initTravelerInfo, which renders them.
        travelCardList = travelerInfo.travelCardList
        hotelGroupCardList = travelerInfo.hotelGroupCardList

        // upType 1 means staff, matching setTraveler, which writes 1 for staff and 2 otherwise.
        isStaff = travelerInfo.upType == 1
        initTitle()

        //配置文件显示
        initConfigure(travelerInfo.operateButtonType)
        initTravelerInfo(travelerInfo)

        //获取国籍或地区
        mPresenter!!.getNationList(nationPicker(false, false, null))
    }

    /**
     * When adding, the title comes from HsUtil.getTravelTitle with travelType and the "New" text;
     * when editing, it is always the fixed FrequentTraveler text.
     */
    private fun initTitle() {
        val name = if (isAdd) ResUtils.getString(BaseR.string.New) else ResUtils.getStr(BaseR.string.FrequentTraveler)
        if (isAdd) {
            binding.topBarContainer.setTitle(HsUtil.getTravelTitle(travelType, name))
        } else {
            binding.topBarContainer.setTitle(ResUtils.getStr(BaseR.string.FrequentTraveler))
        }
    }

    /**
     * The operation button appears only for an existing traveler with operateButtonType other than
     * 0. Type 1 shows the add text, and any other non-zero type shows the remove text; onClick
     * acts only on 1 and 2.
     */
    private fun initConfigure(operateButtonType: Int) {
        //带入订单常旅客不可以添加到常旅客列表
        binding.tvOperation.isVisible = (operateButtonType != 0 && !isAdd)
        binding.tvOperation.text = ResUtils.getStr(if (operateButtonType == 1) BaseR.string.AddFrequentTraveller else BaseR.string.RemoveFrequentTraveller)

        //是否允许修改员工
        val isCanEditStaff = configureInfo != null && configureInfo!!.isEnableBusinessAdd && configureInfo!!.isEnableBusinessNupAdd
        //允许设置员工/客人，并且新增常旅客时，才允许设置员工
        binding.cellSwSettingStaff.setSwitchDispaly(isCanEditStaff && isAdd)
        // The staff switch can be toggled only when adding and both business-add flags are set.
        // Otherwise it serves as a read-only "traveler type" row whose value initTravelerInfo
        // fills.
        binding.cellSwSettingStaff.setTitle(ResUtils.getStr(if (isCanEditStaff && isAdd) BaseR.string.SetAsStaff else BaseR.string.TravelerType))

        //生日
        binding.cellBirthday.isVisible = true
        // Hints follow isEdit, so a read-only form shows hints matching its locked state.
        binding.cellBirthday.setHint(HsUtil.hintSelectText(isEdit, false))

        //性别
        binding.llGender.isVisible = true

        //常用卡、二卡合一
        binding.llTravelCardInfo.isVisible = true
        binding.llHotelCardInfo.isVisible = true

        //国籍
        binding.cellNationality.isVisible = true
        binding.cellNationality.setHint(HsUtil.hintSelectText(true, false))

        //别名
        binding.cellInputNickName.setHint(HsUtil.hintInputText(isEdit, false))

        //手机号
        binding.cellInputPhone.setHint(HsUtil.hintInputText(isEdit, true))

        //电子邮箱
        binding.cellInputEmail.setHint(HsUtil.hintInputText(isEdit, false))

        // Department, cost center, business unit and related rows are shown only for business
        // travel (travelType 0).
        binding.llBusinessContainer.isVisible = travelType == 0

        //别名
        binding.cellInputNickName.setVisibility(if (travelType == 1) View.VISIBLE else if (configureInfo!!.isDisplayNickName) View.VISIBLE else View.GONE)

        //员工编号
        binding.cellEmployeeNo.setVisibility(if (isStaff && configureInfo!!.isDisplayEmployeeNo) View.VISIBLE else View.GONE)
        // Whether employee number, cost center, department and business unit can be edited comes
        // from configureInfo for the current mode (adding or editing), separately from isEdit.
        binding.cellEmployeeNo.setEdit(configureInfo!!.isEnableEditEmployeeNo(isAdd))
        binding.cellEmployeeNo.setHint(HsUtil.hintInputText(configureInfo!!.isEnableEditEmployeeNo(isAdd), configureInfo!!.isRequiredEmployeeNo))

        //成本中心
        binding.cellCostCenter.setVisibility(if (isStaff && configureInfo!!.isDisplayCostCenter) View.VISIBLE else View.GONE)
        binding.cellCostCenter.setEdit(configureInfo!!.isEnableEditCostCenter(isAdd))
        binding.cellCostCenter.setHint(HsUtil.hintSelectText(configureInfo!!.isEnableEditCostCenter(isAdd), configureInfo!!.isRequiredCostCenter))

        //部门
        binding.cellDepartment.setVisibility(if (isStaff && configureInfo!!.isDisplayDepartment) View.VISIBLE else View.GONE)
        binding.cellDepartment.setEdit(configureInfo!!.isEnableEditDepartment(isAdd))
        binding.cellDepartment.setHint(HsUtil.hintSelectText(configureInfo!!.isEnableEditDepartment(isAdd), configureInfo!!.isRequiredDepartment))

        //业务单位
        binding.cellBusinessUnit.setVisibility(if (isStaff && configureInfo!!.isDisplayBusinessUnit) View.VISIBLE else View.GONE)
        binding.cellBusinessUnit.setEdit(configureInfo!!.isEnableEditBusinessUnit(isAdd))
        binding.cellBusinessUnit.setHint(HsUtil.hintSelectText(configureInfo!!.isEnableEditBusinessUnit(isAdd), configureInfo!!.isRequiredBusinessUnit))
        // The business unit row and its picker use the configured name, which is also placed in
        // its required-field toast.
        binding.cellBusinessUnit.setTitle(configureInfo!!.businessUnitName)

        //添加证件按钮
        binding.llAddCertificate.visibility = if (isEdit) View.VISIBLE else View.GONE

        // The nickname, phone and email inputs and the contacts button follow isEdit.
        binding.cellInputNickName.setEdit(isEdit)
        binding.cellInputPhone.setEdit(isEdit)
        binding.cellInputPhone.setMoreDisplay(isEdit)
        binding.cellInputEmail.setEdit(isEdit)

        //显示扩展字段，只有员工才显示
        binding.llExtendFieldContainer.visibility = if (isStaff && travelType == 0) View.VISIBLE else View.GONE
        // The container is emptied before being rebuilt, so rows are not duplicated.
        binding.llExtendFieldContainer.removeAllViews()

        // Extension fields are built only for staff in business travel when the configured list is
        // non-empty. Toggling staff on later shows the container but does not rebuild its rows.
        if (isStaff && travelType == 0 && configureInfo != null && configureInfo!!.extendFieldSettingsList != null && configureInfo!!.extendFieldSettingsList!!.size > 0) {
            for (eInfo in configureInfo!!.extendFieldSettingsList!!) {
                // extendFieldType 0 gives a free-text input; any other value gives a row that
                // opens ItemManageNewDialog, built with 100 + eInfo.type, so type 3 passes 103.
                if (eInfo.extendFieldType == 0) {
                    val cellInput = CellInputView(context)
                    cellInput.setValue(travelerInfo.getExtendField(eInfo.type) ?: "")
                    cellInput.setLineTop(true)
                    cellInput.setTitle(eInfo.extendFieldName)
                    cellInput.setHint(HsUtil.hintText(eInfo.extendFieldType, eInfo.isRequiredExtendField))
                    cellInput.addTextChangedListener { s ->
                        MyLog.i("123", "${eInfo.type}=拓展输入==$s")
                        // Each change goes straight into travelerInfo through setExtendField,
                        // which is the value saveTraveler's required check reads.
                        travelerInfo.setExtendField(eInfo.type, s)
                    }
                    binding.llExtendFieldContainer.addView(cellInput)
                } else {
                    val cellText = CellTextView(context)
                    cellText.value = travelerInfo.getExtendField(eInfo.type) ?: ""
                    cellText.setLineTop(true)
                    cellText.setTitle(eInfo.extendFieldName)
                    cellText.setHint(HsUtil.hintText(eInfo.extendFieldType, eInfo.isRequiredExtendField))
                    cellText.addTextChangedListener { s ->
                        MyLog.i("123", "${eInfo.type}=拓展选择==$s")
                        // The same listener handles picked values. Setting cellText.value after a
                        // pick is what stores the item's name as the field value.
                        travelerInfo.setExtendField(eInfo.type, s)
                    }
                    cellText.setOnClickListener { v: View? ->
                        ClickDelayUtils.isFastDoubleClick {
                            ItemManageNewDialog(context as Activity) { itemDto ->
                                MyLog.i("123", "Item拓展=" + itemDto?.name)
                                // Only the picked item's name is kept; a null pick clears the
                                // cell.
                                cellText.value = itemDto?.name
                            }.setCanSearch(isEdit).setAdd(configureInfo!!.isAllowAddCostCenter).setUpID(travelerInfo.id).build(100 + eInfo.type)
                        }
                    }
                    binding.llExtendFieldContainer.addView(cellText)
                }
            }
        }
    }

    /**
     * 常旅客详情初始化
     *
     * @param travelerInfo 常旅客内容
     */
    private fun initTravelerInfo(travelerInfo: TravelerEntity) {
        //员工开关
        binding.cellSwSettingStaff.isChecked = isStaff
        // The row text says Staff or NonStaff to match isStaff, which matters when the switch
        // itself is hidden.
        binding.cellSwSettingStaff.value = ResUtils.getStr(if (isStaff) BaseR.string.Staff else BaseR.string.NonStaff)

        //员工编号
        binding.cellEmployeeNo.setValue(travelerInfo.employeeNo)

        //别名
        val nickName = travelerInfo.nickName
        binding.cellInputNickName.setValue(nickName)

        // In Chinese UI the split-name inputs get the English subtitles "Surname" and "Given
        // name"; other languages get none.
        val isLanguageCN = SPUtil.isLanguageCH()

        //姓名
        val chName = travelerInfo.chName
        binding.cellInputChName.setValue(chName)
        // Each name input is passed through textNoEditingName after it is filled, so locked names
        // still show their values.
        textNoEditingName(binding.cellInputChName.editText)

        binding.cellInputLastNameTwo.setSubTitle(if (isLanguageCN) "Surname" else "")
        val lastName = travelerInfo.lastName
        binding.cellInputLastNameTwo.setValue(lastName)
        textNoEditingName(binding.cellInputLastNameTwo.editText)

        binding.cellInputFirstName.setSubTitle(if (isLanguageCN) "Given name" else "")
        val firstName = travelerInfo.firstName
        binding.cellInputFirstName.setValue(firstName)
        textNoEditingName(binding.cellInputFirstName.editText)

        //手机号
        mobile = travelerInfo.mobile
        // The input shows the masked phone while mobile keeps the real number; the email is
        // handled the same way below.
        binding.cellInputPhone.setValue(CodeUtil.phoneMask(mobile))
        mobileCode = travelerInfo.mobileCountryCode
        binding.cellInputPhone.setSubValue(mobileCode)

        //电子邮箱
        email = travelerInfo.email
        binding.cellInputEmail.setValue(CodeUtil.emailMask(email))

        //成本中心
        costCenter = travelerInfo.costCenter
        binding.cellCostCenter.value = costCenter?.name ?: ""

        //部门名称
        department = travelerInfo.department
        binding.cellDepartment.value = department?.name ?: ""

        //业务单位名称
        businessUnit = travelerInfo.businessUnit
        binding.cellBusinessUnit.value = businessUnit?.name ?: ""

        //证件
        credentialList = travelerInfo.credentialList
        // isEdit is set on the adapter before the data arrives. This is also the first access of
        // certificateAdapter, which attaches it to rvCredential.
        certificateAdapter.isEdit = isEdit
        certificateAdapter.setNewData(credentialList)

        //生日、性别
        setBirthdayAndSex(this.travelerInfo, isEdit)

        //常用卡信息
        initTravelCard(if (travelCardList == null) ArrayList() else travelCardList!!)
        //二卡合一
        initHotelCard(if (hotelGroupCardList == null) ArrayList() else hotelGroupCardList!!)

    }

    /**
     * The staff switch updates isStaff and the visibility of staff-only rows. The three email
     * switches set the matching flags on travelerInfo. Whichever fired, the email hint is
     * recomputed from travelerInfo.needEmail() to mark whether email is required.
     */
    override fun onCheckedChanged(view: CellTextView, isChecked: Boolean) {
        when (view.id) {
            R.id.cell_sw_setting_staff -> {
                // isStaff also decides which staff fields saveTraveler requires and the upType
                // that setTraveler writes.
                isStaff = isChecked
                //员工编号、成本中心、部门、业务单位只有员工才会显示
                //显示和隐藏是配置中设置的，在initConfigure中，修改设置
                if (null != configureInfo) {
                    binding.cellEmployeeNo.setVisibility(if (isStaff && configureInfo!!.isDisplayEmployeeNo) View.VISIBLE else View.GONE)
                    binding.cellCostCenter.setVisibility(if (isStaff && configureInfo!!.isDisplayCostCenter) View.VISIBLE else View.GONE)
                    binding.cellDepartment.setVisibility(if (isStaff && configureInfo!!.isDisplayDepartment) View.VISIBLE else View.GONE)
                    binding.cellBusinessUnit.setVisibility(if (isStaff && configureInfo!!.isDisplayBusinessUnit) View.VISIBLE else View.GONE)
                    binding.llExtendFieldContainer.visibility = if (isStaff) View.VISIBLE else View.GONE
                }
            }
            R.id.cell_sw_IsSendBookEmail -> //预订邮箱
                travelerInfo.isSendBookEmail = isChecked
            R.id.cell_sw_IsSendIssuedEmail -> //出票邮箱
                travelerInfo.isSendIssuedEmail = isChecked
            R.id.cell_sw_IsSendConfirmEmail -> //已确定邮箱
                travelerInfo.isSendConfirmEmail = isChecked
        }
        // Runs after every switch change, so turning an email notice on or off updates the email
        // hint at once.
        binding.cellInputEmail.setHint(HsUtil.hintInputText(isEdit, travelerInfo.needEmail()))
    }

    /**
     * Every click goes through the double-tap guard and hides the keyboard before dispatching by
     * view id.
     */
    override fun onClick(v: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        hideKeyboard()
        when (v.id) {
            R.id.cell_department -> {//部门
                // Each of the three pickers opens only when configureInfo allows editing that
                // field in the current mode. The picked item is kept in the field that setTraveler
                // later copies, and a null pick clears it.
                if (configureInfo != null && configureInfo!!.isEnableEditDepartment(isAdd)) {
                    ItemManageNewDialog(context as Activity) { itemDto ->
                        MyLog.i("123", "Item部门=" + itemDto?.name)
                        department = itemDto
                        binding.cellDepartment.value = itemDto?.name ?: ""
                    }.setUpID(travelerInfo.id).build(1)
                }
            }
            R.id.cell_cost_center -> {//成本中心
                if (configureInfo != null && configureInfo!!.isEnableEditCostCenter(isAdd)) {
                    ItemManageNewDialog(context as Activity) { itemDto ->
                        MyLog.i("123", "Item成本中心=" + itemDto?.name)
                        costCenter = itemDto
                        binding.cellCostCenter.value = itemDto?.name ?: ""
                    }.setAdd(configureInfo != null && configureInfo!!.isAllowAddCostCenter).setUpID(travelerInfo.id).build(2)
                }
            }
            R.id.cell_business_unit -> {//业务单位
                if (configureInfo != null && configureInfo!!.isEnableEditBusinessUnit(isAdd)) {
                    ItemManageNewDialog(context as Activity) { itemDto ->
                        MyLog.i("123", "ItemBU=" + itemDto?.name)
                        businessUnit = itemDto
                        binding.cellBusinessUnit.value = itemDto?.name ?: ""
                    }.setTitle(configureInfo?.businessUnitName).setUpID(travelerInfo.id).build(3)
                }
            }
            R.id.ll_travel_card_info -> {//常用卡信息
                // A null list is replaced by an empty one before being sent. The edited list comes
                // back under HsConstant.TRAVELER_CARDE and is handled in onActivityResult.
                if (travelCardList == null) travelCardList = ArrayList()
                val intent = Intent(context, TravelCardListActivity::class.java)
                intent.putExtra("travelCardList", travelCardList as Serializable?)
                startActivityForResult(intent, HsConstant.TRAVELER_CARDE)
            }
            R.id.ll_hotel_card_info -> {//二卡合一
                URouterCenter.toHotelCardList(context as Activity, hotelGroupCardList)
            }
            R.id.cell_birthday -> {
                if (isEdit) {
                    // The picked date goes straight into both the view and travelerInfo.birthday.
                    // When adding, a passenger type of 2 or 3 for that birthday switches the staff
                    // switch off, as the ID-card dialog also does.
                    BottomDateDialog(context as Activity) { yyyyMMdd ->
                        binding.cellBirthday.value = yyyyMMdd
                        travelerInfo.birthday = yyyyMMdd
                        val upType = if (isAdd) travelerInfo.getPassengerType(businessType, "") else 1
                        if (upType == 2 || upType == 3) {
                            binding.cellSwSettingStaff.isChecked = false
                        }
                    }.setTitle(ResUtils.getStr(BaseR.string.DateOfBirth)).setYMD(travelerInfo.birthday, -30).build(0)
                }
            }
            R.id.cell_nationality -> {
                //选择国籍
                chooseNation(false, true, null)
            }
            R.id.tv_operation -> {
                // Type 1 asks for confirmation and then imports a converted copy of travelerInfo;
                // type 2 asks and then deletes by travelerID and travelType. Any other type does
                // nothing.
                when (travelerInfo.operateButtonType) {
                    1 ->
                        HsAlertDialog(context as Activity, BaseR.string.AreYouSureToAddThisAsAFrequentTraveler)
                            .setListener { mPresenter!!.importTraveler(JsonUtil.toObject(travelerInfo, CurrentTraveler::class.java)) }.build()
                    2 ->
                        HsAlertDialog(context as Activity, BaseR.string.AreYouSureToRemoveItFromTheFrequentTravellerList)
                            .setListener { mPresenter!!.deleteTraveler(travelerInfo.travelerID, travelType) }.build()
                }
            }
            else -> {}
        }
    }

    /**
     * 保存
     */
    private fun saveTraveler(travelerInfo: TravelerEntity) {
        // Checks run in a fixed order, and the first failure shows a toast and stops: name, phone,
        // email, staff-only fields, the explanation checkbox, extension fields, then the ID-card
        // match.
        hideKeyboard()
        //普通员工编号
        val employeeNo = binding.cellEmployeeNo.getValue()
        val chName = binding.cellInputChName.getValue()
        val firstName = binding.cellInputFirstName.getValue()
        val lastName = binding.cellInputLastNameTwo.getValue()
        // Filling either part of the English name switches to split-name mode, where both parts
        // are required. Example: lastName "LI" with an empty firstName gives
        // PleaseFillInFirstName, while both empty with an empty chName gives PleaseFillInName.
        val isSplitName = StrUtil.isNotEmpty(lastName) || StrUtil.isNotEmpty(firstName)
        if (!isSplitName && StrUtil.isEmpty(chName)) {
            ToastUtils.showShort(BaseR.string.PleaseFillInName)
            return
        }

        if (isSplitName && StrUtil.isEmpty(lastName)) {
            ToastUtils.showShort(BaseR.string.PleaseFillInLastName)
            return
        }
        if (StrUtil.isNotEmpty(lastName) && !RegexUtils.checkEnglish(lastName)) {
            ToastUtils.showShort(BaseR.string.LastNameFormatIsIncorrect)
            return
        }
        if (isSplitName && StrUtil.isEmpty(firstName)) {
            ToastUtils.showShort(BaseR.string.PleaseFillInFirstName)
            return
        }
        if (StrUtil.isNotEmpty(firstName) && !RegexUtils.checkEnglish(firstName)) {
            ToastUtils.showShort(BaseR.string.FirstNameFormatIsIncorrect)
            return
        }

        //手机号
        if (StrUtil.isEmpty(mobile)) {
            ToastUtils.showShort(BaseR.string.PleaseFillInPhoneNumber)
            return
        }
        // The phone is required and must pass isValidMobile for the current mobileCode.
        if (StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidMobile(mobileCode, mobile)) {
            ToastUtils.showShort(BaseR.string.PhoneNumberFormatIsIncorrect)
            return
        }

        // Email is optional, and only its format is checked when present.
        if (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)) {
            ToastUtils.showShort(BaseR.string.EmailFormatIsIncorrect)
            return
        }

        //员工
        if (isStaff && travelType == 0 && configureInfo!!.isRequiredEmployeeNo && StrUtil.isEmpty(employeeNo)) {
            // The employee number, cost center, department and business unit checks apply only to
            // staff in business travel, and only when configureInfo marks each one as required.
            ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseFill_x, ResUtils.getStr(BaseR.string.StaffNo)))
            return
        }
        //成本中心(验证必填)
        if (isStaff && travelType == 0 && configureInfo != null && configureInfo!!.isRequiredCostCenter && costCenter == null) {
            ToastUtils.showShort(BaseR.string.PleaseSelectCostCenter)
            return
        }
        //部门(验证必填)
        if (isStaff && travelType == 0 && configureInfo != null && configureInfo!!.isRequiredDepartment && department == null) {
            ToastUtils.showShort(BaseR.string.PleaseSelectDepartment)
            return
        }
        //业务单位(验证必填)
        if (isStaff && travelType == 0 && configureInfo != null && configureInfo!!.isRequiredBusinessUnit && businessUnit == null) {
            ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseSelect_x, configureInfo!!.businessUnitName ?: ""))
            return
        }
        // The user must keep the explanation checkbox ticked to save.
        if (!binding.cbExplainSelect.isChecked) {
            ToastUtils.showShort(BaseR.string.HsTravelerExplainTitle)
            return
        }
        //验证拓展字段的必填情况
        if (isStaff && travelType == 0 && configureInfo != null && configureInfo!!.extendFieldSettingsList != null && configureInfo!!.extendFieldSettingsList!!.size > 0) {
            // Only the first required extension field with an empty value is reported. The toast
            // asks to fill for text fields (type 0) and to select for all others.
            for (eInfo in configureInfo!!.extendFieldSettingsList!!) {
                if (eInfo.isRequiredExtendField && StrUtil.isEmpty(travelerInfo.getExtendField(eInfo.type))) {//要求必填，值为空
                    if (eInfo.extendFieldType == 0) {
                        ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseFill_x, eInfo.extendFieldName))
                    } else {
                        ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseSelect_x, eInfo.extendFieldName))
                    }
                    return
                }
            }
        }
        // The ID-card check comes last, so its dialog appears only for otherwise valid input; a
        // true result stops the save. setTraveler then writes the form into travelerInfo. With
        // saveType 1, no request is sent and modifyTravelerSuccess(true) returns the entity at
        // once; otherwise isAdd chooses between addTraveler and modifyTraveler, each sent a
        // converted copy.
        if (judgeBirthdayAndSex()) return
        setTraveler(travelerInfo)
        //saveType为1时不调用接口
        if (travelerInfo.saveType == 1) modifyTravelerSuccess(true)
        else if (isAdd) mPresenter!!.addTraveler(JsonUtil.toObject(travelerInfo, CurrentTraveler::class.java))
        else mPresenter!!.modifyTraveler(JsonUtil.toObject(travelerInfo, CurrentTraveler::class.java))
    }


    /**
     * 将界面输入写入常旅客对象
     */
    private fun setTraveler(travelerInfo: TravelerEntity?): TravelerEntity? {
        // Returns null for a null traveler; otherwise it writes every mirrored field into the
        // entity and returns that same entity.
        hideKeyboard()
        if (travelerInfo == null) return null
        val chName = binding.cellInputChName.getValue()
        val firstName = binding.cellInputFirstName.getValue()
        val lastName = binding.cellInputLastNameTwo.getValue()
        val isSplitName = StrUtil.isNotEmpty(lastName) || StrUtil.isNotEmpty(firstName)
        val cList = credentialList
        // Each credential's isChange flag is cleared before the list is attached to the traveler.
        if (null != cList) {
            for (credentialInfo in cList) {
                credentialInfo.isChange = false
            }
        }
        travelerInfo.credentialList = credentialList
        travelerInfo.employeeNo = binding.cellEmployeeNo.getValue()
        travelerInfo.nation = nationInfo
        travelerInfo.nickName = binding.cellInputNickName.getValue()
        // Split names become "last/first", so "LI" and "MING" give "LI/MING" with default name
        // type 1; otherwise the Chinese name is used with type 0.
        travelerInfo.name = if (isSplitName) "$lastName/$firstName" else chName
        travelerInfo.chName = chName
        travelerInfo.firstName = firstName
        travelerInfo.lastName = lastName
        travelerInfo.mobileCountryCode = mobileCode
        travelerInfo.mobile = mobile
        travelerInfo.email = email
        travelerInfo.department = department
        travelerInfo.costCenter = costCenter
        travelerInfo.businessUnit = businessUnit
        travelerInfo.setDefaultNameType(if (isSplitName) 1 else 0)
        // upType is 1 for staff and 2 otherwise.
        travelerInfo.setUpType(if (!isStaff) 2 else 1)

        // orderBusinessType is always reset to 0 before the entity leaves this screen.
        travelerInfo.orderBusinessType = 0

        // Null card lists are stored as empty lists.
        travelerInfo.travelCardList = travelCardList ?: ArrayList()
        travelerInfo.hotelGroupCardList = hotelGroupCardList ?: ArrayList()
        return travelerInfo
    }

    /**
     * 添加常旅客成功回调
     *
     * @param traveler
     */
    override fun addTravelerSuccess(traveler: CurrentTraveler) {
        // Copies the travelerID and id returned by the server into travelerInfo before returning
        // it as JSON under "selectTraveler", along with position and travelType.
        val intent = Intent()
        travelerInfo.travelerID = traveler.travelerID
        travelerInfo.id = traveler.id
        intent.putExtra("selectTraveler", JSONTools.objectToJson(travelerInfo))
        intent.putExtra("position", position)
        intent.putExtra("travelType", travelType)
        // setResult uses businessType (-1, equal to RESULT_OK) as the result code.
        setResult(businessType, intent)
        finish()
    }

    /**
     * 修改常旅客响应成功
     */
    override fun modifyTravelerSuccess(isSuccess: Boolean) {
        // Also called directly by saveTraveler with true when saveType is 1, so the local entity
        // is returned without a server call. False only shows SaveFailed and keeps the screen
        // open.
        if (isSuccess) {
            val intent = Intent()
            intent.putExtra("selectTraveler", JSONTools.objectToJson(travelerInfo))
            intent.putExtra("position", position)
            intent.putExtra("travelType", travelType)
            setResult(businessType, intent)
            finish()
        } else ToastUtils.showShort(BaseR.string.SaveFailed)
    }

    /**
     * 删除常旅客响应成功
     */
    override fun deleteTravelerSuccess(isSuccess: Boolean) {
        // A removal returns only travelType and no traveler JSON. The toast is shown after
        // finish() has been called.
        if (isSuccess) {
            val intent = Intent()
            intent.putExtra("travelType", travelType)
            setResult(businessType, intent)
            finish()
            ToastUtils.showShort(BaseR.string.RemoveSuccessful)
        } else ToastUtils.showShort(BaseR.string.RemovalFailedPleaseTryAgainLater)
    }

    /**
     * 导入常旅客响应成功
     */
    override fun importTravelerSuccess(traveler: CurrentTraveler) {
        // An import returns only travelType; the traveler the server returns is not used.
        val intent = Intent()
        intent.putExtra("travelType", travelType)
        setResult(businessType, intent)
        finish()
        ToastUtils.showShort(BaseR.string.AddSucceed)
    }

    // This older form converts no names to pinyin and picks no airline or hotel group lists.
    override fun convertToPinyinSuccess(pinyinNameType: Int, chName: String?, pingYinResult: PingYinResult?) {}
    override fun getAirLinesSuccess(picker: PickerBean, airLineList: List<com.base.app.core.model.entity.traveler.TravelCardEntity>) {}
    override fun getHotelGroupsSuccess(picker: PickerBean, hotelGroupList: List<com.base.app.core.model.entity.traveler.HotelGroupCardEntity>) {}

    /** The credential whose signing nation is picked travels beside the request, as the older form passed it. */
    private var nationCredential: CredentialEntity? = null

    /** The older (isSignNation, isDisplay, credential) nation request in the current picker form. */
    private fun nationPicker(isSignNation: Boolean, isDisplay: Boolean, credential: CredentialEntity?): PickerNationBean {
        // PickerNationBean here carries only the two flags and a null nation, so the credential is
        // kept in nationCredential. Each call overwrites it, so only the most recent request's
        // credential is remembered.
        nationCredential = credential
        return PickerNationBean(null as CurrentNation?).apply { this.isSignNation = isSignNation; isShow = isDisplay }
    }

    /**
     * 获取到国籍列表，用来显示
     *
     * @param isSignNation 是否选择签发国家
     * @param nationList   nationList
     * @param credential   credential
     */
    override fun getNationalitySuccess(pickerNation: PickerNationBean?, nationList: List<CountryEntity>?, listener: ((CurrentNation?) -> Unit)?) {
        // A null pickerNation reads as both flags false, which means no picker is shown.
        val isSignNation = pickerNation?.isSignNation == true
        val isDisplay = pickerNation?.isShow == true
        val credential = nationCredential
        hideLoading()
        // A null list becomes an empty mutable list, so nationOriginList is non-null from now on
        // and chooseNation will not request the list again.
        nationOriginList = nationList?.toMutableList() ?: ArrayList()
        // Reopens chooseNation with the flags and credential of the request that loaded the list;
        // when isDisplay is false, for example on the first load from initData, nothing is shown.
        chooseNation(isSignNation, isDisplay, credential)
        //获取默认中国
        for (countryInfo in (nationOriginList ?: ArrayList())) {
            // The first country whose nationDistCode is "CN" becomes nationDefault. If none
            // matches, nationDefault keeps its previous value.
            if (StrUtil.equals(countryInfo.nationDistCode, "CN")) {
                nationDefault = countryInfo
                break
            }
        }
        //获取国籍或地区
        if (isAdd && travelerInfo.nation == null && nationOriginList != null) {
            // When adding a traveler with no nation, the default is applied and also copied into
            // oldTravelerInfo. Both copies then agree, so isFinishOnBackPressed does not count
            // this automatic value as an unsaved change.
            nationInfo = NationEntity(nationDefault)
            binding.cellNationality.value = nationInfo!!.name
            travelerInfo.nation = nationInfo
            //统一数据，防止对比数据不准确
            oldTravelerInfo?.nation = nationInfo
        }
    }

    /**
     * Handles three results, and only when resultCode is RESULT_OK: edited travel cards, edited
     * hotel cards (request code 132), and a picked contact.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == HsConstant.TRAVELER_CARDE) {
            //常用卡
            travelCardList = IntentHelper.getSerializableExtra(data, "travelCardList", ArrayList())
            initTravelCard(travelCardList ?: ArrayList())
        } else if (resultCode == Activity.RESULT_OK && requestCode == 132) {
            //二卡合一
            hotelGroupCardList = IntentHelper.getSerializableExtra(data, "hotelCardList", ArrayList())
            initHotelCard(hotelGroupCardList ?: ArrayList())
        } else if (resultCode == Activity.RESULT_OK && requestCode == HsConstant.REDE_CONTACT && data != null && data.data != null) {
            //选择系统保存的联系人
            var cursor: Cursor? = null
            var cursor2: Cursor? = null
            try {
                val uri = data.data
                // The picked contact's _id is read first, and then its phone numbers are queried
                // by CONTACT_ID.
                cursor = if (uri != null) contentResolver.query(uri, arrayOf("_id"), null, null, null) else null
                if (cursor != null && cursor.moveToFirst()) {
                    val id = cursor.getString(cursor.getColumnIndex("_id"))
                    cursor.close()
                    if (StrUtil.isNotEmpty(id)) {
                        cursor2 = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", arrayOf(id), null)
                        if (cursor2 != null && cursor2.moveToFirst()) {
                            // Only the first number is used, with dashes and spaces removed, so
                            // "010-1234 5678" becomes "01012345678".
                            var phone = cursor2.getString(cursor2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            if (StrUtil.isNotEmpty(phone)) {
                                phone = phone.replace("-", "").replace(" ", "")
                                binding.cellInputPhone.setValue(phone)
                            }
                            cursor2.close()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
                cursor2?.close()
            }
        }
    }

    /**
     * 选择国籍，未加载国籍列表时先获取
     *
     * @param data
     */
    private fun chooseNation(isSignNation: Boolean, isDisplay: Boolean, data: CredentialEntity?) {
        // If the list has not loaded yet, it is requested with these arguments and
        // getNationalitySuccess calls back here; once loaded, the picker opens only when isDisplay
        // is true.
        if (nationOriginList == null) {
            mPresenter!!.getNationList(nationPicker(isSignNation, isDisplay, data))
        } else if (isDisplay) {
            NationalityDialog(context as Activity, { picked ->
                val nation = JsonUtil.toObject(picked, NationEntity::class.java)
                if (isSignNation) {
                    data?.nation = nation
                    val pos = certificateAdapter.data.indexOf(data)
                    certificateAdapter.notifyItemChanged(pos)
                } else {
                    nationInfo = nation
                    binding.cellNationality.value = nationInfo!!.name
                    travelerInfo.nation = nationInfo
                    verification()
                }
            }, nationOriginList).showWithSelection(null)
        }
    }

    /**
     * setTraveler runs first so isUpdateData compares the current form with oldTravelerInfo. If
     * they differ, a dialog offers "cancel anyway", which finishes, or save, which runs
     * saveTraveler and its checks; if not, the activity finishes at once. It always returns false.
     */
    override fun isFinishOnBackPressed(): Boolean {
        setTraveler(travelerInfo)
        if (travelerInfo!!.isUpdateData(businessType, oldTravelerInfo, null)) {
            val dialog = HsAlertDialog(context as Activity, BaseR.string.AreYouSureToCancelUnableToSave)
                .setCancleListener { finish() }
                .setConfirmListener { saveTraveler(travelerInfo) }
            dialog.setLeftId(BaseR.string.CancelAnyway).setRightId(BaseR.string.Save)
            dialog.build()
        } else finish()
        return false
    }
}
