/*
 * Drives the screen for adding or editing a frequent traveler: it fills the form from a traveler
 * passed in as JSON, checks input as the user types, and on save writes the form back into that
 * traveler before asking the presenter to add or modify it. All edits go into the single lazily
 * parsed travelerInfo object, while credentialList, travelCardList, mobile, email, mobileCode and
 * nationInfo hold the working values that setTraveler copies back. The presenter reports back
 * through the contract callbacks, which pack the traveler as JSON into the result intent and
 * finish. initData must run after the intent is available because it reads the extras and loads
 * the nationality list. Pressing back compares the edited traveler with a second copy parsed from
 * the same extra and offers to save if anything changed.
 */
package com.module.person.melvelin.business.common.traveler

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.R as BaseR
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.HotelGroupCardEntity
import com.base.app.core.model.entity.traveler.NationEntity
import com.base.app.core.model.entity.traveler.TravelCardEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.picker.BottomDateDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.constant.HsConstant
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.cel.CellInputView
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.zenvevan.melvelin.util.IdcardValidator
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertTopDialog
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.business.common.traveler.adapter.CertificateAdapter
import com.module.person.melvelin.databinding.PActyTravelerManageDetailsBinding
import com.module.person.melvelin.dialog.common.NationalityDialog
import com.module.person.melvelin.mvp.contract.traveler.TravelerDetailsContract
import com.module.person.melvelin.mvp.presenter.traveler.TravelerDetailsPresenter
import com.module.person.melvelin.widget.mobile.MobileCodePDialog
import com.permissionx.guolindev.PermissionX

import java.io.Serializable

/**
 *    desc   : 常用旅客管理-新增、编辑旅客页面
 */
class TravelerManageDetailsPActy : BaseMvpActy<PActyTravelerManageDetailsBinding, TravelerDetailsPresenter>(R.layout.p_acty_traveler_manage_details), View.OnClickListener, TravelerDetailsContract.View, CellTextView.OnCellCheckedChangeListener {

    /**
     * Passed as the result code to setResult; it is not reassigned in this class, so results go
     * out as -1, which equals Activity.RESULT_OK.
     */
    private var businessType = -1
    /**
     * Read from the "isAdd" extra in initData; it chooses the title, hides the operation button,
     * picks addTraveler over modifyTraveler and allows the default nationality.
     */
    private var isAdd: Boolean = false
    /**
     * Index taken from the "position" extra (-1 when absent) and echoed unchanged in the result
     * intent.
     */
    private var position: Int = 0

    /**
     * Parsed separately from the same "travelerInfo" extra and left unedited, so
     * isFinishOnBackPressed can compare the edited traveler against it; null if the extra is
     * missing.
     */
    private var oldTravelerInfo: TravelerEntity? = null //深拷贝初始旅客对象
    /**
     * Nationality currently shown in the form; setTraveler copies it into the traveler on save.
     */
    private var nationInfo: NationEntity? = null
    /**
     * Cached nationality list; while it is null, chooseNation fetches from the presenter instead
     * of opening the dialog.
     */
    private var nationOriginList: List<CountryEntity>? = null

    /**
     * Parsed on first access; when the extra is absent it falls back to an empty TravelerEntity so
     * the form still opens for a new traveler.
     */
    private val travelerInfo: TravelerEntity by lazy { IntentHelper.getJsonExtra(intent, "travelerInfo", TravelerEntity::class.java, TravelerEntity(java.util.ArrayList())) }//常旅客对象
    private var travelCardList: List<TravelCardEntity>? = null //旅行卡
    var credentialList: MutableList<CredentialEntity>? = null//证件列表
    /**
     * Dialing code paired with mobile in RegexUtils.isValidMobile; the phone validity check
     * depends on both values.
     */
    var mobileCode = "" //手机区号
    /**
     * Unmasked phone number; the input cell shows a masked form, so this field, not the cell text,
     * is validated and saved.
     */
    private var mobile = ""//手机号
    private var email = ""//邮箱

    override fun createBinding(): PActyTravelerManageDetailsBinding {
        return PActyTravelerManageDetailsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): TravelerDetailsPresenter {
        return TravelerDetailsPresenter()
    }

    /**
     * Wires every listener and sets the starting state of the form; the explanation checkbox
     * starts checked and all four error markers start hidden.
     */
    override fun initEvent() {
        super.initEvent()

        binding.cellBirthday.setOnClickListener(this)
        binding.cellNationality.setOnClickListener(this)
        binding.llTravelCardInfo.setOnClickListener(this)
        binding.tvOperation.setOnClickListener(this)

        binding.llExplainSelect.setOnClickListener { binding.cbExplainSelect.isChecked = !binding.cbExplainSelect.isChecked }
        binding.cbExplainSelect.isChecked = true
        binding.cellInputLastNameTwo.setErrorDisplay(false)
        binding.cellInputFirstName.setErrorDisplay(false)
        binding.cellInputPhone.setErrorDisplay(false)
        binding.cellInputEmail.setErrorDisplay(false)

        binding.topBarContainer.setRightClickListener {
            ARouterCenter.APP.toWebTitle("https://h5comm.example/static/html/nameExplain.html", ResUtils.getStr(R.string.NameFillingInstructions))
        }

        // The fast double-click guard stops a second tap from sending a duplicate save request.
        binding.tvSave.setOnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            saveTraveler(travelerInfo!!)
        }

        binding.llMale.setOnClickListener {
            // Gender codes used across the file are 1 for male and 2 for female; initSex redraws
            // both options from the chosen code.
            ClickDelayUtils.isFastDoubleClick {
                travelerInfo!!.newGender = 1
                initSex(1)
            }
        }

        binding.llFemale.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                travelerInfo!!.newGender = 2
                initSex(2)
            }
        }

        initTextChanges()

        //点击空白隐藏输入法
        binding.vContainer.visibility = View.VISIBLE
        // Returning false lets the touch continue to other handlers while the container takes
        // focus away from the inputs.
        binding.vContainer.setOnTouchListener { v, event ->
            hideKeyboard()
            binding.vContainer.isFocusable = true
            binding.vContainer.isFocusableInTouchMode = true
            binding.vContainer.requestFocus()
            false
        }

        //手机区号
        binding.cellInputPhone.setSubValueClickListener {
            // A null code from the dialog clears mobileCode to "" so isValidMobile is called with
            // an empty code rather than null.
            MobileCodePDialog(context!!) { mobileCodeEntity -> mobileCode = mobileCodeEntity?.code ?: "" ;binding.cellInputPhone.setSubValue(mobileCode) }.build()
        }
        //通讯录
        binding.cellInputPhone.setMoreClickListener {
            // The explanation dialog is shown only while the contacts permission is still missing
            // and is dismissed in the request callback whether or not permission was granted.
            val dialog = HsAlertTopDialog(context!!, R.string.ContactBookContent)
                    .setTitleId(R.string.ContactBookTitle)
            if (AppUtils.lacksPermission(context, Manifest.permission.READ_CONTACTS)) {
                dialog.build()
            }
            val permission = Manifest.permission.READ_CONTACTS
            PermissionX.init(context)
                    .permissions(permission)
                    .request { allGranted, _, _ ->
                        dialog.dismiss()
                        if (allGranted) {
                            //跳转系统通讯录界面
                            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                            // The picked contact comes back in onActivityResult under
                            // REDE_CONTACT, where its first phone number is read.
                            startActivityForResult(intent, HsConstant.REDE_CONTACT)
                        } else {
                            ToastUtils.showShort(R.string.SystemPermissionContact)
                        }
                    }
        }
        //新增证件
        binding.llAddCertificate.setOnClickListener {
            // This local list holds the credential types that can still be added, built from the
            // ones already present; it shadows the field, so this.credentialList below is the
            // traveler's own list.
            val credentialList = travelerInfo.buildCredentialListSelsect(this.credentialList)
            if (credentialList.isNullOrEmpty()) {
                ToastUtils.showShort(R.string.NoMoreCredential)
                return@setOnClickListener
            }
            val list: MutableList<SelectEntity<*>> = java.util.ArrayList()
            for (cardEntity in credentialList) {
                list.add(SelectEntity(cardEntity.credentialType, cardEntity.credentialName, cardEntity))
            }
            BottomSelectDialog(context!!, { _, item ->
                this.credentialList?.add(item.data as CredentialEntity)
                certificateAdapter!!.setNewData(this.credentialList)
            })
                    .setTitle(ResUtils.getStr(R.string.IDType))
                    .build(list)
        }
    }

    /**
     * Built lazily on first use in initTravelerInfo, which also attaches the RecyclerView; fixed
     * size and disabled nested scrolling suit a list placed inside a scrolling form.
     */
    private val certificateAdapter by lazy {
        val adapter = CertificateAdapter(java.util.ArrayList())
        adapter.setOnItemChildClickListener { adt, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            credentialList?.let {
                // The position is checked against the current list size because the list can
                // change between binding and the click.
                if (position < it.size) {
                    val certEntity = it[position]
                    when (view.id) {
                        // Picks a validity date for this credential and refreshes the list so the
                        // new date shows.
                        R.id.cell_effectiveDate -> BottomDateDialog(context as Activity, { dateStr ->
                            certEntity.effectiveDate = dateStr
                            adt.notifyDataSetChanged()
                        }).setTitle(ResUtils.getStr(R.string.EffectiveDate))
                                .setYMD(certEntity.effectiveDate, 3)
                                .build(50)
                        // Opens the nationality dialog in issuing-nation mode, so the choice is
                        // written to this credential, not to the traveler.
                        R.id.cell_effectiveSignNation -> chooseNation(true, true, certEntity)
                        R.id.ll_delete -> HsAlertDialog(context as Activity, R.string.ConfirmTheRemovalOfTheirDocuments)
                                .setListener {
                                    // Removes by the clicked position only after the user
                                    // confirms.
                                    credentialList?.removeAt(position)
                                    adt.notifyDataSetChanged()
                                }
                                .build()
                    }
                }
            }
        }
        binding.rvCredential.layoutManager = LinearLayoutManager(context)
        binding.rvCredential.setHasFixedSize(true)
        binding.rvCredential.isNestedScrollingEnabled = false
        binding.rvCredential.adapter = adapter
        return@lazy adapter
    }

    /**
     * Each watcher reruns verification, so the error markers follow every keystroke; phone and
     * email also record the raw text in mobile and email.
     */
    private fun initTextChanges() {
        addBeSubscribe(binding.cellInputLastNameTwo.textWatch {
            //错误显示
            verification()
        })
        addBeSubscribe(binding.cellInputFirstName.textWatch {
            //错误显示
            verification()
        })
        addBeSubscribe(binding.cellInputPhone.textWatch(object : CellInputView.IWatchCallback {
            override fun clearChange(input: CellInputView, isClear: Boolean) {
                // On clear the cell is emptied; otherwise it shows the masked form of the stored
                // raw number.
                input.setValue(if (isClear) "" else CodeUtil.phoneMask(mobile))
            }

            override fun textChange(s: String) {
                mobile = s
                //错误显示
                verification()
            }
        }))
        addBeSubscribe(binding.cellInputEmail.textWatch(object : CellInputView.IWatchCallback {
            override fun clearChange(input: CellInputView, isClear: Boolean) {
                input.setValue(if (isClear) "" else CodeUtil.emailMask(email))
            }

            override fun textChange(s: String) {
                email = s
                //错误显示
                verification()
            }
        }))
    }

    /**
     * 判断生日与性别号码是否相符
     */
    private fun judgeBirthdayAndSex(): Boolean {
        // Only the first credential of type 1 is examined: if its number passes IdcardValidator
        // the method returns, otherwise the loop breaks.
        if (!credentialList.isNullOrEmpty()) {
            for (entity in credentialList!!) {
                if (entity.credentialType == 1) {
                    if (IdcardValidator.isValidatedAllIdcard(entity.credentialNo)) {
                        var hint: String? = null
                        // Birthday and gender are derived from the credential number, with the
                        // traveler's current values passed as fallbacks.
                        val birthDay = IdcardValidator.getBirthByIdCard(entity.credentialNo, travelerInfo.birthday)
                        val gender = IdcardValidator.getGenderByIdCard(entity.credentialNo, travelerInfo.newGender)//获取修改后性别
                        // The form counts as matching only when the birthday is the same day, the
                        // gender matches and the nationality code is "CN"; then saving may go on.
                        if ((travelerInfo.birthday != null && DateTools.isSameDay(travelerInfo.birthday, birthDay))
                                && travelerInfo.newGender == gender
                                && (travelerInfo.nation != null && !StrUtil.notEquals(travelerInfo.nation?.code, "CN"))) {
                            //生日、性别、国籍一致，不作处理
                            return false
                        } else {
                            var isModifyNation = false//是否修改国籍为中国
                            // A missing nationality or any code other than "CN" marks the
                            // nationality for replacement when the user confirms.
                            if (travelerInfo.nation == null || StrUtil.notEquals(travelerInfo.nation?.code, "CN")) {
                                //国籍为空或者不为中国
                                isModifyNation = true
                            }
                            //生日、性别、国籍不一致，自动修改生日与性别
                            hint = ResUtils.getStr(R.string.YourDateOfBirthGenderNationalityAndIDCardDoNotMatch)
                            val hint2 = hint!!
                            // Confirming overwrites birthday, gender and, if marked, nationality
                            // with the derived values, then redraws the form; the save itself is
                            // not resumed, so the user must tap save again.
                            HsAlertWarnDialog(context as Activity, hint2)
                                    .setBtnText(R.string.OK)
                                    .setListener {
                                        travelerInfo.birthday = birthDay
                                        travelerInfo.newGender = gender
                                        if (isModifyNation) {
                                            travelerInfo.nation = NationEntity("中国")
                                        }
                                        setBirthdayAndSex(travelerInfo)
                                        verification()
                                    }
                                    .build()
                        }
                        // Returning true makes saveTraveler stop before writing anything.
                        return true
                    }
                    break
                }
            }
        }
        // Also reached when there is no credential of type 1 or its number fails validation, so a
        // missing or invalid number does not block saving.
        return false
    }

    /**
     * 性别、生日、国籍
     */
    private fun setBirthdayAndSex(entity: TravelerEntity?, isEdit: Boolean = true) {
        // A null entity leaves the current values as they are but still applies the edit-mode
        // visibility below.
        entity?.let {
            initSex(it.newGender)
            // An empty birthday per HsUtil.isEmptyforYMD shows as a blank cell instead of the raw
            // value.
            val isEmpty = HsUtil.isEmptyforYMD(it.birthday)
            binding.cellBirthday.value = if (isEmpty) "" else it.birthday
            // Syncing nationInfo here means the nationality shown is the one setTraveler will
            // later save.
            nationInfo = it.nation
            binding.cellNationality.value = nationInfo?.name ?: ""
        }
        //显示
        binding.llSex.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding.tvSex.visibility = if (isEdit) View.GONE else View.VISIBLE
        //编辑禁用
        binding.cellBirthday.isEnabled = isEdit
        binding.cellBirthday.setEdit(isEdit)
        // Nationality stays editable whatever isEdit is.
        binding.cellNationality.isEnabled = true
        binding.cellNationality.setEdit(true)
    }

    //性别
    fun initSex(newGender: Int) {
        binding.ivMale.setImageResource(if (newGender == 1) R.mipmap.check_male_red else R.mipmap.check_male)
        binding.tvMale.setTextColor(ContextCompat.getColor(context!!, if (newGender == 1) R.color.text_default else R.color.gray_4))
        binding.ivFemale.setImageResource(if (newGender == 2) R.mipmap.check_female_red else R.mipmap.check_female)
        binding.tvFemale.setTextColor(ContextCompat.getColor(context!!, if (newGender == 2) R.color.text_default else R.color.gray_4))
        // Any code other than 0 or 1 is labeled Female; for example 0 leaves both icons unselected
        // and shows Unknown.
        binding.tvSex.text = ResUtils.getStr(
                    when (newGender) {
                        0 -> R.string.Unknown
                        1 -> R.string.Male
                        else -> R.string.Female
                    }
                )
    }

    /**
     * 验证框格式
     */
    private fun verification() {
        val firstName = binding.cellInputFirstName.getValue()
        val lastNameTwo = binding.cellInputLastNameTwo.getValue()
        binding.cellInputLastNameTwo.setErrorDisplay(StrUtil.isNotEmpty(lastNameTwo) && !RegexUtils.checkEnglish(lastNameTwo))
        binding.cellInputFirstName.setErrorDisplay(StrUtil.isNotEmpty(firstName) && !RegexUtils.checkEnglish(firstName))
        binding.cellInputPhone.setErrorDisplay(StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidMobile(mobileCode, mobile))
        binding.cellInputEmail.setErrorDisplay(StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email))
    }

    /**
     * 显示底部旅行卡信息
     */
    private fun initTravelCard(travelCards: List<TravelCardEntity>) {
        // Clears the old card rows first so calling this again after the card list screen returns
        // does not duplicate them.
        binding.llTravelCardContainer.removeAllViews()
        //初始化旅行卡
        for (travelCard in travelCards) {
            binding.llTravelCardContainer.addView(buildTravelCard(travelCard))
        }
    }

    /**
     * 创建旅行卡信息
     */
    private fun buildTravelCard(travelCard: TravelCardEntity): View {
        // Inflated without a parent; the container supplies layout params when addView is called.
        val view: View = LayoutInflater.from(context).inflate(R.layout.p_view_certificate_type, null)
        val tvCredentialName = view.findViewById<TextView>(R.id.tv_certificate_type)
        val tvCredentialNo = view.findViewById<TextView>(R.id.tv_credential_no)
        tvCredentialName.text = travelCard.airLineName
        tvCredentialNo.text = travelCard.cardNo
        return view
    }

    /**
     * 创建旅行卡信息|酒店
     */
    private fun buildHotelCard(hotelCard: HotelGroupCardEntity): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.p_view_certificate_type, null)
        val tvCredentialName = view.findViewById<TextView>(R.id.tv_certificate_type)
        val tvCredentialNo = view.findViewById<TextView>(R.id.tv_credential_no)
        tvCredentialName.text = hotelCard.name
        tvCredentialNo.text = hotelCard.cardNo
        return view
    }

    /**
     * Order matters: the extras are read first, then title, buttons and form are set, and finally
     * the nationality list is fetched without a dialog so getNationalitySuccess can fill in a
     * default nationality.
     */
    override fun initData() {
        this.intent.apply {
            position = this.getIntExtra("position", -1)
            isAdd = this.getBooleanExtra("isAdd", false)
            oldTravelerInfo = IntentHelper.getJsonExtra(intent, "travelerInfo", TravelerEntity::class.java, null)
        }
        travelCardList = travelerInfo.travelCardList
        initTitle()
        initConfigure(travelerInfo.operateButtonType)
        initTravelerInfo(travelerInfo)

        // isDisplay is false, so the first fetch only caches the list and may set the default
        // nationality.
        mPresenter.getNationList(false, false, null)
    }

    private fun initTitle() {
        binding.topBarContainer.setTitle(if (isAdd) ResUtils.getString(R.string.New) else ResUtils.getStr(R.string.FrequentTraveler))
    }

    /**
     * operateType 0 or adding hides the button; 1 labels it add, any other value labels it remove,
     * matching the branch in onClick.
     */
    private fun initConfigure(operateType: Int) {
        //常用旅客状态按钮
        binding.tvOperation.visibility = if (operateType == 0 || isAdd) View.GONE else View.VISIBLE
        binding.tvOperation.text = ResUtils.getStr(if (operateType == 1) R.string.AddFrequentTraveller else R.string.RemoveFrequentTraveller)

        binding.cellBirthday.visibility = View.VISIBLE
        binding.cellBirthday.setHint(HsUtil.hintSelectText(true, false))
        binding.llGender.visibility = View.VISIBLE
        binding.llTravelCardInfo.visibility = View.VISIBLE
        binding.cellNationality.visibility = View.VISIBLE
        binding.cellNationality.setHint(HsUtil.hintSelectText(true, false))
        binding.cellInputPhone.setHint(HsUtil.hintInputText(true, true))
        binding.cellInputEmail.setHint(HsUtil.hintInputText(true, false))

        binding.llAddCertificate.visibility = View.VISIBLE
    }

    /**
     * Loads the traveler into the form; the English subtitles are shown only when the app language
     * is Chinese.
     */
    private fun initTravelerInfo(traveler: TravelerEntity) {
        val isCH = SPUtil.isLanguageCH()
        binding.cellInputChName.setValue(traveler.chName)
        binding.cellInputLastNameTwo.setSubTitle(if (isCH) "Surname" else "")
        binding.cellInputLastNameTwo.setValue(traveler.lastName)
        binding.cellInputFirstName.setSubTitle(if (isCH) "Given name" else "")
        binding.cellInputFirstName.setValue(traveler.firstName)
        //手机号
        mobile = traveler.mobile
        // The raw number is kept in mobile and only the masked form is put in the cell.
        binding.cellInputPhone.setValue(CodeUtil.phoneMask(mobile))
        mobileCode = traveler.mobileCountryCode
        binding.cellInputPhone.setSubValue(mobileCode)
        //邮箱
        email = traveler.email
        binding.cellInputEmail.setValue(CodeUtil.emailMask(email))

        // The adapter is first touched here, which also sets up the RecyclerView through the lazy
        // block.
        credentialList = traveler.buildEditCredentials()
        certificateAdapter.isEdit = true
        certificateAdapter.setNewData(credentialList)

        setBirthdayAndSex(travelerInfo)

        //行程卡列表
        initTravelCard(travelCardList ?: java.util.ArrayList())
    }

    /**
     * 参数选择监听
     */
    override fun onCheckedChanged(view: CellTextView, isChecked: Boolean) {
        when (view.id) {
            R.id.cell_sw_IsSendBookEmail -> {
                travelerInfo.isSendBookEmail = isChecked
            }
            R.id.cell_sw_IsSendIssuedEmail -> {
                travelerInfo.isSendIssuedEmail = isChecked
            }
            R.id.cell_sw_IsSendConfirmEmail -> {
                travelerInfo.isSendConfirmEmail = isChecked
            }
            else -> {
            }
        }
        binding.cellInputEmail.setHint(HsUtil.hintInputText(true, travelerInfo.needEmail()))
    }

    override fun onClick(view: View) {
        // One guard covers all four registered views, and the keyboard is hidden before any dialog
        // or screen opens.
        if (ClickDelayUtils.isFastDoubleClick()) return
        hideKeyboard()
        when (view.id) {
            R.id.ll_travel_card_info -> {
                // An empty list is created so the card screen always receives a list; its result
                // is read in onActivityResult under TRAVELER_CARDE.
                if (travelCardList == null) {
                    travelCardList = ArrayList()
                }
                val intent = Intent(context, TravelCardListPActy::class.java)
                intent.putExtra("travelCardList", travelCardList as Serializable?)
                startActivityForResult(intent, HsConstant.TRAVELER_CARDE)
            }
            R.id.cell_birthday -> {
                BottomDateDialog(context as Activity, { yyyyMMdd ->
                    binding.cellBirthday.value = yyyyMMdd
                    travelerInfo.birthday = yyyyMMdd
                })
                        .setTitle(ResUtils.getStr(R.string.DateOfBirth))
                        .setYMD(travelerInfo.birthday, -30)
                        .build()
            }
            R.id.cell_nationality -> {
                chooseNation(false, true, null)
            }
            // Operation type 1 offers to add the traveler as frequent; any other value offers
            // removal by travelerID, and each runs only after confirmation.
            R.id.tv_operation -> if (travelerInfo.operateButtonType == 1) HsAlertDialog(context as Activity, BaseR.string.AreYouSureToAddThisAsAFrequentTraveler)
                    .setListener {
                        mPresenter.addTraveler(travelerInfo)
                    }
                    .build()
            else HsAlertDialog(context as Activity, R.string.AreYouSureToRemoveItFromTheFrequentTravellerList)
                    .setListener {
                        mPresenter.deleteTraveler(travelerInfo.travelerID)
                    }
                    .build()
        }
    }

    /**
     * 保存常用旅客
     */
    private fun saveTraveler(entity: TravelerEntity) {
        hideKeyboard()
        val chName = binding.cellInputChName.getValue()
        // Here lastNamePY is read from cellInputFirstName and firstNamePY from
        // cellInputLastNameTwo; setTraveler reads them the same way.
        val lastNamePY = binding.cellInputFirstName.getValue()
        val firstNamePY = binding.cellInputLastNameTwo.getValue()
        val isDoubleName = (StrUtil.isNotEmpty(firstNamePY) || StrUtil.isNotEmpty(lastNamePY))
        if (!isDoubleName && StrUtil.isEmpty(chName)) {
            ToastUtils.showShort(R.string.PleaseFillInName)
            return
        } else if (isDoubleName && StrUtil.isEmpty(firstNamePY)) {
            ToastUtils.showShort(R.string.PleaseFillInLastName)
            return
        } else if (StrUtil.isNotEmpty(firstNamePY) && !RegexUtils.checkEnglish(firstNamePY)) {
            ToastUtils.showShort(R.string.LastNameFormatIsIncorrect)
            return
        } else if (isDoubleName && StrUtil.isEmpty(lastNamePY)) {
            ToastUtils.showShort(R.string.PleaseFillInFirstName)
            return
        } else if (StrUtil.isNotEmpty(lastNamePY) && !RegexUtils.checkEnglish(lastNamePY)) {
            ToastUtils.showShort(R.string.FirstNameFormatIsIncorrect)
            return
        }
        // A phone number is required; email is checked only when one was entered.
        if (StrUtil.isEmpty(mobile)) {
            ToastUtils.showShort(R.string.PleaseFillInPhoneNumber)
            return
        }
        if (StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidMobile(mobileCode, mobile)) {
            ToastUtils.showShort(R.string.PhoneNumberFormatIsIncorrect)
            return
        }
        if (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)) {
            ToastUtils.showShort(R.string.EmailFormatIsIncorrect)
            return
        }
        // The explanation checkbox must stay checked to save.
        if (!binding.cbExplainSelect.isChecked) {
            ToastUtils.showShort(R.string.HsTravelerExplainTitle)
            return
        }

        //生日与性别监测
        if (judgeBirthdayAndSex()) return

        setTraveler(entity)
        // saveType 1 skips the presenter and returns the traveler at once through the modify
        // success path.
        if (entity.saveType == 1) {
            modifyTravelerSuccess(true)//暂存
        } else {
            if (isAdd) {
                mPresenter.addTraveler(entity)
            } else {
                mPresenter.modifyTraveler(entity)
            }
        }
    }

    /**
     * 赋值修改
     */
    private fun setTraveler(entity: TravelerEntity?): TravelerEntity? {
        hideKeyboard()
        if (entity == null) return null
        val chName = binding.cellInputChName.getValue()
        val lastNamePY = binding.cellInputFirstName.getValue()
        val firstNamePY = binding.cellInputLastNameTwo.getValue()
        val isDoubleName = StrUtil.isNotEmpty(firstNamePY) || StrUtil.isNotEmpty(lastNamePY)

        // Each credential has isChange reset to false before the list is handed to
        // updateCredentials.
        credentialList?.let {
            for (credential in it) {
                credential.isChange =false
            }
        }

        entity.updateCredentials(credentialList)
        entity.nation = nationInfo
        // With any English part filled the name becomes surname cell, slash, given-name cell; for
        // example "LI" and "MING" give "LI/MING" and defaultNameType 1, otherwise the Chinese name
        // and type 0.
        entity.name = if (isDoubleName) firstNamePY + "/" + lastNamePY else chName//乘机人
        entity.chName = chName
        entity.firstName = lastNamePY //英文名
        entity.lastName = firstNamePY //英文姓
        entity.mobileCountryCode = mobileCode
        entity.mobile = mobile
        entity.email = email
        entity.defaultNameType = if (isDoubleName) 1 else 0
        entity.orderBusinessType = 0

        // A null card list is saved as empty.
        entity.travelCardList = travelCardList ?: java.util.ArrayList()
        return entity
    }

    /**
     * Copies the server's travelerID and id onto the edited traveler before returning it, so the
     * caller gets the new identifiers.
     */
    override fun addTravelerSuccess(traveler: TravelerEntity) {
        val intent = Intent()
        travelerInfo.travelerID = traveler.travelerID
        travelerInfo.id = traveler.id
        intent.putExtra("selectTraveler", JSONTools.objectToJson(travelerInfo))
        intent.putExtra("position", position)
        setResult(businessType, intent)
        finish()
    }

    /**
     * Also called directly by saveTraveler for saveType 1 with true; false only shows a toast and
     * keeps the screen open.
     */
    override fun modifyTravelerSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            val intent = Intent()
            intent.putExtra("selectTraveler", JSONTools.objectToJson(travelerInfo))
            intent.putExtra("position", position)
            setResult(businessType, intent)
            finish()
        } else {
            ToastUtils.showShort(R.string.SaveFailed)
        }
    }

    /**
     * The result intent carries no traveler; only the result code tells the caller a removal
     * happened.
     */
    override fun deleteTravelerSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            val intent = Intent()
            setResult(businessType, intent)
            finish()
            ToastUtils.showShort(R.string.RemoveSuccessful)
        } else {
            ToastUtils.showShort(R.string.RemovalFailedPleaseTryAgainLater)
        }
    }

    /**
     * A null list is cached as empty, so chooseNation will not fetch again; the same arguments are
     * passed back to finish the selection that started the fetch.
     */
    override fun getNationalitySuccess(isSignNation: Boolean, nationList: List<CountryEntity>?, isDisplay: Boolean, credential: CredentialEntity?) {
        hideLoading()
        nationOriginList = nationList ?: ArrayList()
        chooseNation(isSignNation, isDisplay, credential)
        //默认选中国籍中国
        if (isAdd && travelerInfo.nation == null) {//只有新增选中，编辑附带性别数据
            if (nationOriginList != null) {
                for (countryEntity in nationOriginList!!) {
                    if (StrUtil.equals(countryEntity.nationDistCode, "CN")) {
                        nationInfo = NationEntity(countryEntity)
                        binding.cellNationality.value = nationInfo!!.name
                        travelerInfo.nation = nationInfo
                        oldTravelerInfo?.nation = nationInfo
                        break
                    }
                }
            }
        }
    }

    /**
     * Handles two results: the edited travel card list, and a picked contact whose first phone
     * number is put into the phone cell.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == HsConstant.TRAVELER_CARDE) {
            // An empty list replaces the old one when the extra is missing.
            travelCardList = IntentHelper.getSerializableExtra(data, "travelCardList", ArrayList())
            //刷新UI
            initTravelCard(travelCardList ?: java.util.ArrayList())
            return
        } else if (resultCode == Activity.RESULT_OK && requestCode == HsConstant.REDE_CONTACT) {//通讯录
            if (data != null && data.data != null) {
                // ContentProvider装载数据,返回结果集封装到cursor中
                var cursor: Cursor? = null
                var phoneCursor: Cursor? = null
                try {
                    //data.getData()返回的是Uri,以Content开头
                    val uri = data.data
                    if (uri != null) {
                        // Only the contact's _ID is queried; the phone numbers are in the separate
                        // phone data table.
                        cursor = contentResolver.query(uri, arrayOf(ContactsContract.Contacts._ID),null,null,null)
                    }
                    // The _id cursor is closed once its id is read, and in any case when reading
                    // ends.
                    if (cursor != null && cursor.moveToFirst()){
                        //获取_id下标值
                        val idIndex=cursor.getColumnIndex(ContactsContract.Contacts._ID)
                        //获取_id的结果
                        val id=cursor.getString(idIndex)
                        // The first cursor is closed once the id has been read.
                        cursor.close()
                        if (StrUtil.isNotEmpty(id)){
                            //根据前面查询的_id去data表中查询电话号码
                            phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),ContactsContract.CommonDataKinds.Phone.CONTACT_ID+"=?",arrayOf(id),null)
                            if (phoneCursor!=null && phoneCursor.moveToFirst()){
                                val phoneIndex=phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                                val phone=phoneCursor.getString(phoneIndex)
                                if (StrUtil.isNotEmpty(phone)){
                                    // Dashes and spaces are stripped, so "010-1234 5678" becomes
                                    // "01012345678".
                                    val tele=phone.replace("-","").replace(" ","")
                                    binding.cellInputPhone.setValue(tele)
                                }
                                phoneCursor.close()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed query is only logged, and the phone field keeps its value.
                    e.printStackTrace()
                } finally {
                    cursor?.close()
                    phoneCursor?.close()
                }
            }
        }
    }

    /**
     * With no cached list it fetches, and getNationalitySuccess calls back here with the same
     * arguments. With a list it opens the dialog only if isDisplay is true; isSignNation true
     * writes the choice to the given credential, false writes it to the traveler and the
     * nationality cell.
     */
    private fun chooseNation(isSignNation: Boolean, isDisplay: Boolean, credential: CredentialEntity?) {
        if (nationOriginList == null) {
            mPresenter.getNationList(isSignNation, isDisplay, credential)
        } else {
            if (isDisplay) {
                NationalityDialog(context as Activity, { nationEntity ->
                    if (isSignNation) {
                        credential?.nation = nationEntity//签发国
                        certificateAdapter.notifyDataSetChanged()
                    } else {
                        this.nationInfo = nationEntity
                        travelerInfo.nation = nationEntity
                        binding.cellNationality.value = nationInfo?.name ?: ""
                    }
                }, nationOriginList)
                        .showWithSelection(null)
            }
        }
    }

    //返回按钮事件
    override fun isFinishOnBackPressed(): Boolean {
        setTraveler(travelerInfo)
        if (travelerInfo.isUpdateData(businessType, oldTravelerInfo, null)) {
            HsAlertDialog(context as Activity, R.string.AreYouSureToCancelUnableToSave)
                    .setCancleListener {
                        finish()
                    }
                    .setConfirmListener {
                        //保存常用旅客
                        saveTraveler(travelerInfo)
                    }
                    .setLeftId(R.string.CancelAnyway)
                    .setRightId(R.string.Save)
                    .build()
        } else {
            finish()
        }
        // Always returns false, because each branch above finishes the screen itself or leaves
        // that to the dialog.
        return false
    }
}
