/*
 * Edits one traveler record in an Android screen, taking the traveler, business type, limit rules
 * and flags from the launching intent. Business type -1 selects a mode with an editable list of
 * credentials and travel cards; any other type edits one current credential and shows notification
 * switches. Fields are cells in several PsgCellItemPAdapter lists, and each cell is identified by
 * a numeric type that the click handlers and lookups share. Saving runs validation, copies the
 * form into the working entity, then calls the presenter to add or modify; the presenter's success
 * callbacks return the entity as JSON through setResult. The nation and airline lists load on
 * demand, and a picker bean's isShow flag lets the callback reopen the picker once data arrives.
 */
package com.module.person.melvelin.business.common.traveler

import app.alert.AlertContentConfig
import app.alert.AlertSingleBtnConfig
import app.alert.HsAlertWarnComposeDialog
import android.annotation.SuppressLint
import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import androidx.compose.ui.text.style.TextAlign
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.string
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.flight.domestic.FlightToTravelCardInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightTravelCardEntity
import com.base.app.core.model.entity.menu.cell.CellItemInfoEntity
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.NationEntity
import com.base.app.core.model.entity.traveler.PickerBean
import com.base.app.core.model.entity.traveler.PickerNationBean
import com.base.app.core.model.entity.traveler.TravelCardEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.mobile.MobileCodeDialog
import com.base.app.core.widget.picker.BottomDatePickerDialog
import com.base.app.core.widget.picker.BottomSelectHsDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.ApiHost
import com.lib.app.core.extensions.clicks
import com.custom.util.ClickDebouncer
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.MaskUtils
import com.module.person.melvelin.R.layout
import com.module.person.melvelin.business.common.traveler.adapter.CredentialPAdapter
import com.module.person.melvelin.business.common.traveler.adapter.PsgCellItemPAdapter
import com.module.person.melvelin.business.common.traveler.adapter.TravelCardPAdapter
import com.module.person.melvelin.business.common.traveler.adapter.UseTravelCardPAdapter
import com.module.person.melvelin.databinding.PActyTravelerDetailsNewBinding
import com.module.person.melvelin.dialog.common.AirlineDialog
import com.module.person.melvelin.dialog.common.NationalityDialog
import com.module.person.melvelin.mvp.presenter.traveler.TravelerDetailsNewPresenter
import common.formatAppString
import app.util.getAppString
import common.isEmptyText
import common.isEqualText
import common.isNotEmptyText
import common.isNotEqualText
import app.util.resString
import common.resStringOf
import com.module.person.melvelin.mvp.contract.traveler.TravelerDetailsNewContract
import app.checkin.DateHelper
import app.dialog.AlertDialog2
import app.dialog.TopTitleDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation.AppNavigator
import app.permission.PermissionUtils
import app.validation.IdCardUtil
import kotlin.math.abs

/**
 * 常旅/出行人详情编辑页
 */
@Route(path = "/person/traveler/TravelerDetailsNew")
@SuppressLint("NotifyDataSetChanged")
class TravelerDetailsPActy :
    BaseMvpActy<PActyTravelerDetailsNewBinding, TravelerDetailsNewPresenter>(layout.p_acty_traveler_details_new),
    TravelerDetailsNewContract.View {

    companion object {
        /**
         * Request code passed to startActivityForResult for the contact picker and matched again
         * in onActivityResult.
         */
        private const val REQUEST_CONTACT = 222
    }

    // region 数据源 / 状态
    private var position = 0
    private var isBeforeQuery = false
    /**
     * Seeded from the traveler in initData and toggled by extended click 4 on the basic list;
     * needEnglishName uses it only when the current credential's nameType is -1.
     */
    private var defaultNameType = 0
    /**
     * Set while a scroll-triggered keyboard hide is pending, so a burst of scroll events hides the
     * keyboard at most once per 200 ms window.
     */
    private var isScrolling = false
    /**
     * True when creating a record: selects the title text, addTraveler instead of modifyTraveler,
     * the China nation default and the back-press dialog behavior.
     */
    private var isAdd = false
    private var isUpdate = false

    /**
     * Used only when the business type is not -1: set by refreshCredentialView, and its number,
     * effective date and signing nation are edited in place by cell types 6, 7 and 8.
     */
    private var currentCredential: CredentialEntity? = null
    /**
     * Read from the intent once and passed into every TravelerEntity rule check (credential, name
     * type, expiry and passenger type).
     */
    private var limitCondition: TravelerLimitEntity? = null
    /**
     * Stays null until the presenter delivers it; while null, showNationalityPicker requests the
     * list instead of opening the dialog.
     */
    private var nationList: List<CountryEntity>? = null
    /**
     * Same pattern as nationList: null means showAirlinePicker asks the presenter first, and
     * getAirLinesSuccess fills it.
     */
    private var airLineList: List<TravelCardEntity>? = null

    /**
     * Working copy that the form writes into. The JVM name keeps the generated getter from
     * clashing with the explicit getTravelerEntity() below.
     */
    @get:JvmName("lazyTravelerEntity")
    private val travelerEntity by lazy { readTravelerInfoFromIntent() }
    /**
     * Falls back to -1 when the extra is missing, which puts the screen into the credential-list
     * mode.
     */
    @get:JvmName("lazyBusinessType")
    private val businessType: Int by lazy { readBusinessType() }
    /**
     * Read from the same "travelerInfo" extra through a separate call. It is the baseline for
     * hasUnsavedChanges and the source when names are restored on save.
     */
    @get:JvmName("lazyOriginalTraveler")
    private val originalTraveler by lazy { readTravelerFromIntent() }

    // endregion

    private fun getBusinessType(): Int = businessType
    private fun getTravelerEntity(): TravelerEntity = travelerEntity
    private fun getOriginalTraveler(): TravelerEntity  = originalTraveler

    /**
     * Master list of the three name cells (types 1 to 3). refreshCredentialView filters it into a
     * new list and appends the credential cells 5 to 8 there, so those cells never live in this
     * list.
     */
    private val basicInfoItems = mutableListOf<CellItemInfoEntity>()
    @get:JvmName("lazyBasicInfoAdapter")
    private val basicInfoAdapter by lazy { createBasicInfoAdapter() }
    /**
     * Master list of nation, birthday, gender, mobile and email cells (14, 9, 10, 11, 13);
     * refreshCredentialView decides whether cell 14 stays displayed.
     */
    private val otherInfoItems = mutableListOf<CellItemInfoEntity>()
    @get:JvmName("lazyOtherInfoAdapter")
    private val otherInfoAdapter by lazy { createOtherInfoAdapter() }
    @get:JvmName("lazySendSettingsAdapter")
    private val sendSettingsAdapter by lazy { createSendSettingsAdapter() }

    /**
     * Credentials edited when the business type is -1; the adapter is given this instance, and
     * deletes remove from it by adapter position.
     */
    private var credentialList: MutableList<CredentialEntity> = mutableListOf()
    @get:JvmName("lazyCredentialAdapter")
    private val credentialAdapter by lazy { createCredentialAdapter() }
    /**
     * Cards the traveler may apply to the booking; an empty list disables the use-card switch and
     * shows the not-supported notice.
     */
    private var userTravelCards: List<FlightToTravelCardInfoEntity> = mutableListOf()
    @get:JvmName("lazyUseTravelCardAdapter")
    private val useTravelCardAdapter by lazy { createUseTravelCardAdapter() }
    /**
     * Frequent travel cards for the business type -1 mode; the same instance backs the adapter,
     * and the airline picker allows one card per airline code.
     */
    private var travelCards: MutableList<TravelCardEntity> = mutableListOf()
    @get:JvmName("lazyTravelCardAdapter")
    private val travelCardAdapter by lazy { createTravelCardAdapter() }
    /**
     * First nation entry whose nationDistCode is "CN"; it stays null until getNationalitySuccess
     * runs and is used for the default and autofilled nation.
     */
    private var chinaCountry: CountryEntity? = null

    override fun createPresenter() = TravelerDetailsNewPresenter()

    override fun createBinding(): PActyTravelerDetailsNewBinding {
        return PActyTravelerDetailsNewBinding.inflate(layoutInflater)
    }

    /**
     * The extras must be read before updateTitle and applyOperateType, because both branch on
     * isAdd and the business type.
     */
    override fun initData() {
        val intent = intent
        limitCondition = IntentExtras.getObject(intent, "limitCondition", TravelerLimitEntity::class.java, null)
        // -1 when absent; it is echoed back unchanged in finishWithResult so the caller can locate
        // the edited row.
        position = intent.getIntExtra("position", -1)
        isAdd = intent.getBooleanExtra("isAdd", false)
        isUpdate = intent.getBooleanExtra("Update", false)
        isBeforeQuery = intent.getBooleanExtra("isBeforeQuery", false)
        defaultNameType = getTravelerEntity().defaultNameType

        updateTitle()
        applyOperateType(getTravelerEntity().operateButtonType)

        binding.pageRightMore.visibility = View.GONE
        binding.tvUseTravelPartNotSupport.visibility = if (getTravelerEntity().isOnlyPartialUse) View.VISIBLE else View.GONE
        userTravelCards = getTravelerEntity().userTravelCards ?: arrayListOf()
        // The adapter gets a mutable copy, so its edits do not reach userTravelCards itself.
        getUseTravelCardAdapter().setNewData(userTravelCards.toMutableList())
        binding.swUseTravelCard.isChecked = getTravelerEntity().isUseTravelCard
        // With no usable cards the switch is disabled and the notice shown, whatever
        // isUseTravelCard holds.
        val isUseTravelCardEmpty = userTravelCards.size == 0
        binding.llUseTravelCardNotSupported.visibility = if (isUseTravelCardEmpty) View.VISIBLE else View.GONE
        binding.swUseTravelCard.isEnabled = !isUseTravelCardEmpty
        // Called without an argument it reapplies the entity's own flag, which syncs
        // cellAddTravelCard visibility with the switch state set above.
        setUseTravelCard()

        // Initial nation load; getNationalitySuccess stores the list, finds the China entry and
        // applies the nation defaults.
        presenter.getNationList()
    }

    override fun initEvent() {
        super.initEvent()
        // Tapping blank space moves focus to vContainer, which takes focus away from the input
        // cells and hides the keyboard.
        binding.llContainer.setOnClickListener { showFocusView() }
        // Any focus move onto something that is not an EditText closes the soft keyboard.
        binding.llContainer.viewTreeObserver.addOnGlobalFocusChangeListener { _, newFocus ->
            if (newFocus !is EditText) {
                hideKeyboard()
            }
        }
        binding.llExplainSelect.setOnClickListener {
            binding.cbExplainSelect.isChecked = !binding.cbExplainSelect.isChecked
        }
        // The agreement box starts checked; saveTraveler refuses to continue while it is
        // unchecked.
        binding.cbExplainSelect.isChecked = true
        // Hidden until refreshCredentialView or updateRequiredState(…, true) decides that the
        // English-name mode applies and a Chinese name exists.
        binding.tvChName.visibility = View.GONE
        binding.tvChName.setOnClickListener {
            ClickDebouncer.checkRapidClick { validateChineseName(getTravelerEntity().chName) }
        }
        binding.tvFillingGuide.clicks {
            AppNavigator.openWebWithTitle(ApiHost.buildNameExplainURL(), getAppString(string.NameFillingInstructions))
        }
        binding.tvTravelerRemove.setOnClickListener {
            ClickDebouncer.checkRapidClick { showRemoveTravelerDialog() }
        }
        binding.tvSave.setOnClickListener {
            if (ClickDebouncer.isRapidClick()) return@setOnClickListener
            saveTraveler(getTravelerEntity())
        }

        // Only a jump of more than 2 px counts as a scroll: scrollY 100 after 97 gives 3 and hides
        // the keyboard; further events are ignored until the delayed reset 200 ms later.
        binding.nsvContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (abs(scrollY - oldScrollY) > 2 && !isScrolling) {
                isScrolling = true
                hideKeyboard()
                binding.nsvContainer.postDelayed({ isScrolling = false }, 200)
            }
        })
        // The credential adapter receives the scroll container for its own scrolling needs.
        getCredentialAdapter().setScrollView(binding.nsvContainer)
        binding.flAddCredential.setOnClickListener { doAddCredential() }
        // Focus is cleared first so a pending text edit does not stay open under the airline
        // dialog.
        binding.flAddTravelCard.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showFocusView()
                showAirlinePicker()
            }
        }
        binding.pageRightMore.visibility = View.GONE
        // Each toggle writes straight into the working entity and updates the add-card cell
        // visibility.
        binding.swUseTravelCard.setOnCheckedChangeListener { _, isChecked -> setUseTravelCard(isChecked) }
    }

    /**
     * The form is copied into the entity first so the change check sees current values. It returns
     * false, so closing happens only through the finish() calls here or in the dialog: the right
     * button finishes, and the left button saves when an existing record is being edited.
     */
    override fun isFinishOnBackPressed(): Boolean {
        fillTravelerFromForm(getTravelerEntity())
        if (hasUnsavedChanges()) {
            AlertDialog2(context, string.AreYouSureToCancelUnableToSave)
                .setRightListener { finish() }
                .setLeftListener { if (!isAdd) saveTraveler(getTravelerEntity()) }
                .setLeftText(string.StillLeave)
                .setRightText(if (isAdd) string.ContinueInput else string.Save)
                .build()
        } else {
            finish()
        }
        return false
    }

    /**
     * Stores the list and, when the request came from showAirlinePicker (isShow set), opens the
     * picker now that data exists.
     */
    override fun getAirLinesSuccess(picker: PickerBean, airLineList: MutableList<TravelCardEntity>) {
        this.airLineList = airLineList ?: arrayListOf()
        if (picker != null && picker.isShow) {
            showAirlinePicker(picker)
        }
    }

    /**
     * Also called directly by saveTraveler when the record has no travelerID, so success then
     * returns the entity without a server call.
     */
    override fun modifyTravelerSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtils.showResource(string.SaveSucceed)
            finishWithResult()
        } else {
            ToastUtils.showResource(string.SaveFailed)
        }
    }

    /**
     * Unlike finishWithResult, the result intent carries no traveler JSON; only the business type
     * as result code tells the caller what happened.
     */
    override fun deleteTravelerSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            val intent = Intent()
            setResult(getBusinessType(), intent)
            finish()
            ToastUtils.showResource(string.RemoveSuccessful)
        } else {
            ToastUtils.showResource(string.RemovalFailedPleaseTryAgainLater)
        }
    }

    /**
     * Reads the picked contact's _ID and uses it as CONTACT_ID in a second query on the phone
     * table; only the first number found is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || requestCode != REQUEST_CONTACT || data?.data == null) return

        try {
            // 1. 查询联系人ID
            val contactId = contentResolver.query(
                data.data!!,
                arrayOf(ContactsContract.CommonDataKinds.Phone._ID),
                null, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // Because use is inline, this return leaves onActivityResult itself, after use
                    // has closed the cursor.
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                } else {
                    return
                }
            } ?: return

            // 2. 联系人ID为空则返回
            if (!isNotEmptyText(contactId)) return

            // 3. 查询联系人手机号
            contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID}=?",
                arrayOf(contactId), null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // Only the first phone row is read, even when the contact has several numbers.
                    val mobile = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    if (isNotEmptyText(mobile)) {
                        // 4. 格式化手机号（去掉-和空格）后更新UI
                        val formattedMobile = mobile!!.replace("-", "").replace(" ", "")
                        // Cell type 11 is the mobile number cell built in buildOtherItems.
                        getOtherInfoAdapter().updateValue(11, formattedMobile)
                    }
                    return
                }
            }
        } catch (e: Exception) {
            // Any failure during the lookups is only printed, and the mobile cell stays unchanged.
            e.printStackTrace()
        }
    }

    /**
     * The server-assigned IDs and the authorization flag are copied into the working entity before
     * it is returned to the caller.
     */
    override fun addTravelerSuccess(traveler: TravelerEntity) {
        ToastUtils.showResource(string.AddSucceed)
        getTravelerEntity().travelerID = traveler.travelerID
        getTravelerEntity().id = traveler.id
        getTravelerEntity().isRequiredAuthorizationCode = traveler.isRequiredAuthorizationCode
        finishWithResult()
    }

    override fun getNationalitySuccess(pickerNation: PickerNationBean?, nationList: List<CountryEntity>?, listener: ((NationEntity?) -> Unit)?) {
        val list = nationList ?: arrayListOf()
        this.nationList = list
        // Only the first entry with code "CN" is kept.
        for (n in list) {
            if (isEqualText(n.nationDistCode, "CN")) {
                chinaCountry = n
                break
            }
        }
        // 新增时国籍默认为中国
        if (isAdd && getTravelerEntity().nation == null && this.nationList != null) {
            val cn = NationEntity(chinaCountry)
            getOtherInfoAdapter().updateValue(14, cn.name)
            getTravelerEntity().setNation(cn)
            getOriginalTraveler().setNation(cn)
        }
        // A nation that has a Chinese-region code but no id is swapped for the full list entry
        // with the same code, ignoring case, and the nation cell is refreshed.
        if (StrUtil.isEmpty(getTravelerEntity().nation?.id) && isChineseRegion(getTravelerEntity().nation)) {
            for (nation in list) {
                if (StrUtil.isEqualsIgnoreCase(nation.nationDistCode, getTravelerEntity().nation.code)) {
                    getTravelerEntity().setNation(NationEntity(nation))
                    getOtherInfoAdapter().updateValue(14, getTravelerEntity().nation.name)
                    break
                }
            }
        }

        // Reopens the picker that triggered this load, passing along its listener.
        if (pickerNation != null && pickerNation.isShow) {
            showNationalityPicker(pickerNation, listener)
        }
    }

    private fun updateTitle() {
        // Business type -1 shows a name-only heading with a description; every other type shows
        // the basic-information heading.
        val isVisitor = getBusinessType() == -1
        binding.tvBasicTitle.text = if (isVisitor) getAppString(string.TravelerName) else getAppString(string.BasicInformation)
        binding.tvBasicTitleDesc.visibility = if (isVisitor) View.VISIBLE else View.GONE

        // Known business types map to the matching add or view title; any other type gets the
        // generic new or frequent-traveler title.
        val nameRes = when (getBusinessType()) {
                1 -> if (isAdd) resString(string.NewPassengerFlight) else getAppString(string.PassengerFlight)
                2 -> if (isAdd) resString(string.NewRoomer) else getAppString(string.Roomer)
                6 -> if (isAdd) resString(string.NewPassengerFlight) else getAppString(string.PassengerFlight)
                14 -> if (isAdd) resString(string.NewPassengerVehicle) else getAppString(string.PassengerVehicle)
                17 -> if (isAdd) getAppString(string.NewTraveler) else getAppString(string.Traveler)
                10006 -> if (isAdd) resString(string.NewPassengerFlight) else getAppString(string.PassengerFlight)
                10 -> if (isAdd) resString(string.NewPassengerVehicle) else getAppString(string.PassengerVehicle)
                11 -> if (isAdd) resString(string.NewRoomer) else getAppString(string.Roomer)
                else -> if (isAdd) resString(string.New) else getAppString(string.FrequentTraveler)
            }
        binding.topBarContainer.setTitle(nameRes)
    }

    private fun readTravelerInfoFromIntent(): TravelerEntity =
        IntentExtras.getObject(intent, "travelerInfo", TravelerEntity::class.java, TravelerEntity())

    private fun readTravelerFromIntent(): TravelerEntity =
        IntentExtras.getObject(intent, "travelerInfo", TravelerEntity::class.java, TravelerEntity())

    /**
     * A missing extra yields -1, the credential-list mode.
     */
    private fun readBusinessType(): Int =
        IntentExtras.getInt(intent, "businessType", -1)

    private fun applyOperateType(operateType: Int) {
        val isVisitor = getBusinessType() == -1
        // The remove button shows only for operate type 2 on an existing record in the -1 mode.
        binding.tvTravelerRemove.visibility = if (operateType == 2 && !isAdd && isVisitor) View.VISIBLE else View.GONE

        if (isVisitor) {
            binding.llNoticeInfo.visibility = View.GONE
            binding.llCredentialInfo.visibility = View.VISIBLE
            binding.llContactInfoContent.visibility = View.VISIBLE

            // In the -1 mode the credentials and travel cards are editable lists, and the
            // send-settings section stays hidden.
            credentialList = getTravelerEntity().buildEditCredentials()
            getCredentialAdapter().setEdit(true)
            getCredentialAdapter().setNewData(credentialList)
            binding.flAddCredential.visibility = View.VISIBLE

            travelCards = getTravelerEntity().travelCardList
            getTravelCardAdapter().setNewData(travelCards)
        } else {
            binding.llCredentialInfo.visibility = View.GONE
            binding.llContactInfoContent.visibility = View.GONE
            binding.llNoticeInfo.visibility = View.VISIBLE

            // Other modes hide the credential and contact sections and show notification switches
            // instead.
            buildSendSettingItems()
        }

        // Both cell lists are built in every mode, before refreshCredentialView filters them.
        buildBasicItems()
        buildOtherItems()
        if (!isVisitor) {
            // Without a stored credential, the view starts from an ID card (type 1).
            val defaultCredential = getTravelerEntity().credential ?: CredentialEntity(1, "身份证")
            refreshCredentialView(defaultCredential)
        }

        // Only the first ID card (type 1) is considered: it autofills birthday and gender, and if
        // the original traveler matches the ID card, a notice listing nation, birthday and gender
        // appears after a 500 ms delay.
        val credentials = getTravelerEntity().credentials ?: arrayListOf()
        for (pt in credentials) {
            if (pt.credentialType == 1) {
                fillBirthdayFromIdCard(pt)
                if (getOriginalTraveler().isMatchIdcard(getBusinessType(), true)) {
                    launch {
                        delay(500)
                        val autoStr = mutableListOf<String>()
                        autoStr.add(UiUtils.formatLabelForResource(string.Nation, getTravelerEntity().nation.name))
                        autoStr.add(UiUtils.formatLabelForResource(string.DateOfBirth, getTravelerEntity().birthday))
                        autoStr.add(UiUtils.formatLabelForResource(string.Gender, UiUtils.getString(if (getTravelerEntity().newGender == 1) string.Male else string.Female)))
                        HsAlertWarnComposeDialog(
                            context,
                            AlertContentConfig(
                                title = UiUtils.getString(string.AutoCorrectIdentityInfo),
                                builderContent = StrUtil.joinStrNotEmpty("\n", autoStr),
                                textAlign = TextAlign.Start
                            ),
                            AlertSingleBtnConfig(btnId = string.IGotIt)
                        ).show()
                    }
                }
                break
            }
        }
    }

    // region 列表适配器
    private fun createBasicInfoAdapter() = PsgCellItemPAdapter(arrayListOf()) { item, adapter, _ ->
        onBasicCellItemClick(item, adapter)
    }.apply {
        // Extended clicks: type 3 warns when no Chinese name exists to convert, and type 4
        // switches the default name type from the checkbox and rebuilds the credential and name
        // cells.
        setExtendClickListtener { type, cellItem, _ ->
            when (type) {
                3 -> {
                    validateChineseName(cellItem.value)
                }
                4 -> {
                    defaultNameType = if (cellItem.isChecked) 1 else 0
                    refreshCredentialView()
                }
            }
        }
        // The adapter attaches itself to its RecyclerView here, so the first lazy access also
        // wires the view.
        binding.rvBasicInfo.itemAnimator = null
        binding.rvBasicInfo.layoutManager = LinearLayoutManager(this@TravelerDetailsPActy.context)
        binding.rvBasicInfo.setHasFixedSize(true)
        binding.rvBasicInfo.isNestedScrollingEnabled = false
        binding.rvBasicInfo.adapter = this
    }

    /**
     * Cell types 1 to 4 write names straight into the entity; 5 to 8 edit the current credential's
     * type, number, effective date and signing nation.
     */
    private fun onBasicCellItemClick(cellItem: CellItemInfoEntity, adapter: PsgCellItemPAdapter) {
        when (cellItem.type) {
            1 -> {
                getTravelerEntity().chName = cellItem.value
                cellItem.isFocus = true
                updateRequiredState(cellItem.type)
            }
            2 -> {
                getTravelerEntity().lastName = cellItem.value
                updateRequiredState(cellItem.type)
            }
            3 -> {
                getTravelerEntity().firstName = cellItem.value
                updateRequiredState(cellItem.type)
            }
            4 -> getTravelerEntity().nickName = cellItem.value
            5 -> {
                // The ID-type picker lists only credentials the traveler already has, with masked
                // numbers; with none stored, nothing opens.
                val list = getTravelerEntity().credentials ?: arrayListOf()
                if (list.size > 0) {
                    val entities = list.map { traveler ->
                        SelectEntity(
                            traveler.credentialType,
                            traveler.credentialName,
                            MaskUtils.maskText(traveler.credentialNo) // 证件号
                        )
                    }
                    BottomSelectHsDialog(context) { select ->
                        for (traveler in list) {
                            // Entries up to the match get isDefault cleared, the matching one is
                            // set and rebuilt as the current credential, and the loop stops there.
                            traveler.isDefault = traveler.credentialType == select.type
                            if (!traveler.isDefault) continue
                            val resultCredential = CredentialEntity.build(traveler)
                            refreshCredentialView(resultCredential)
                            if (traveler.credentialType == 1) fillBirthdayFromIdCard(resultCredential)
                            break
                        }
                    }
                        .setType(currentCredential?.credentialType ?: -1)
                        .setTitleText(getAppString(string.IDType))
                        .showWithItems(entities.toMutableList())
                }
            }
            6 -> {
                // The typed number goes into the current credential and is then used to autofill
                // birthday and gender when it is a valid ID card.
                currentCredential?.credentialNo = cellItem.value
                fillBirthdayFromIdCard()
            }
            7 ->
                BottomDatePickerDialog(context) { date ->
                    currentCredential?.effectiveDate = date
                    cellItem.value = date
                    // After a new date is picked, the expiry warning is recomputed against the
                    // limit rules.
                    cellItem.isShowErrWarn = getTravelerEntity().isCertificateExpiration(limitCondition, currentCredential)
                    adapter.notifyDataSetChanged()
                }.setTitleText(getAppString(string.EffectiveDate))
                    .setDate(currentCredential?.effectiveDate, 3)
                    .setYearRange(50)
            // A PickerNationBean built from the credential marks this as a signing-nation choice,
            // so showNationalityPicker leaves the traveler's own nation alone.
            8 ->
                showNationalityPicker(PickerNationBean(currentCredential)) { result ->
                    cellItem.value = result?.name
                    currentCredential?.nation = result
                    adapter.notifyDataSetChanged()
                }
        }
    }

    private fun createOtherInfoAdapter() = PsgCellItemPAdapter(arrayListOf()) { item, adapter, _ ->
        onOtherInfoItemClick(item, adapter)
    }.apply {
        // Extended type 1 opens the country code dialog (a null choice stores ""); type 2 starts
        // the contact permission and pick flow.
        setExtendClickListtener { type, item, adapter ->
            when (type) {
                1 -> {
                    MobileCodeDialog(this@TravelerDetailsPActy) {
                        item.code = it?.code ?: ""
                        adapter.notifyDataSetChanged()
                    }.setupDialog(item.code)
                }
                2 -> {
                    requestContactPermission()
                }
            }
        }
        binding.rvOtherInfo.layoutManager = LinearLayoutManager(this@TravelerDetailsPActy.context)
        binding.rvOtherInfo.setHasFixedSize(true)
        binding.rvOtherInfo.isNestedScrollingEnabled = false
        binding.rvOtherInfo.adapter = this
    }

    private fun onOtherInfoItemClick(cellItem: CellItemInfoEntity, adapter: PsgCellItemPAdapter) {
        when (cellItem.type) {
            // Types: 9 picks the birthday, 10 takes the gender code from typeValue, and 14 opens
            // the nationality picker with the traveler's current nation.
            9 -> BottomDatePickerDialog(context) { date ->
                getTravelerEntity().birthday = date
                cellItem.value = date
                adapter.notifyDataSetChanged()
            }.setTitleText(getAppString(string.DateOfBirth))
                .setDate(getTravelerEntity().birthday, -30)
                .setYearRange(0)
            10 -> getTravelerEntity().newGender = cellItem.typeValue
            14 -> showNationalityPicker()
        }
    }

    /**
     * Negative cell types map to the send flags; after any toggle the email cell's required flag
     * is recomputed, since the chosen notices may need an email.
     */
    private fun createSendSettingsAdapter() = PsgCellItemPAdapter(arrayListOf()) { item, _, _ ->
        when (item.type) {
            -6 -> getTravelerEntity().isSendConfirmEmail = item.isChecked
            -5 -> getTravelerEntity().isSendIssuedEmail = item.isChecked
            -4 -> getTravelerEntity().isSendBookEmail = item.isChecked
            -3 -> getTravelerEntity().isSendConfirmSms = item.isChecked
            -2 -> getTravelerEntity().isSendIssuedSms = item.isChecked
            -1 -> getTravelerEntity().isSendBookSms = item.isChecked
        }
        getOtherInfoAdapter().updateRequired(13, getTravelerEntity().needEmail())
    }.apply {
        binding.rvNoticeInfo.layoutManager = LinearLayoutManager(this@TravelerDetailsPActy.context)
        binding.rvNoticeInfo.setHasFixedSize(true)
        binding.rvNoticeInfo.isNestedScrollingEnabled = false
        binding.rvNoticeInfo.adapter = this
    }

    private fun createCredentialAdapter() = CredentialPAdapter(context, arrayListOf()) { cellItem, credential, adapter, adapterPosition ->
        if (cellItem == null) {
            AlertDialog2(context, string.ConfirmTheRemovalOfTheirDocuments)
                .setLeftCallback {
                    credentialList.removeAt(adapterPosition)
                    adapter.notifyDataSetChanged()
                }
                .build()
        } else {
            when (cellItem.type) {
                // Type 6 autofills from the edited credential, and type 8 sets that credential's
                // signing nation.
                6 -> fillBirthdayFromIdCard(credential)
                8 -> {
                    showNationalityPicker(PickerNationBean(credential)) {
                        credential.nation = it
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }.apply {
        binding.rvCredential.layoutManager = LinearLayoutManager(this@TravelerDetailsPActy.context)
        binding.rvCredential.setHasFixedSize(true)
        binding.rvCredential.isNestedScrollingEnabled = false
        this@TravelerDetailsPActy.binding.rvCredential.adapter = this
    }

    private fun createTravelCardAdapter():  TravelCardPAdapter = TravelCardPAdapter(arrayListOf()) { _, adapter, adapterPosition ->
        AlertDialog2(context, string.AreYouSureToDelete)
            .setLeftCallback {
                // Removes by index from the list the adapter shares, then redraws.
                travelCards.removeAt(adapterPosition)
                adapter.notifyDataSetChanged()
            }
            .build()
    }.apply {
        binding.rvTravelCard.layoutManager = LinearLayoutManager(this@TravelerDetailsPActy.context)
        binding.rvTravelCard.setHasFixedSize(true)
        binding.rvTravelCard.isNestedScrollingEnabled = false
        binding.rvTravelCard.adapter = this
    }

    /**
     * Each row offers that segment's supported cards; the picked one is rebuilt as a new
     * FlightTravelCardEntity, and the current airline name is passed as the keyword.
     */
    private fun createUseTravelCardAdapter() = UseTravelCardPAdapter(arrayListOf()) { travelCard, adapter ->
        val cardList = travelCard.supportTravelCards ?: arrayListOf()
        val itemList = cardList.map { card ->
            SelectEntity(
                card.airLineCode,
                card.airLineName,
                card
            )
        }

        val dialog = BottomSelectHsDialog(context) { select ->
            val fcTravel = select.data as FlightTravelCardEntity?
            travelCard.useTravelCard = FlightTravelCardEntity.build(fcTravel)
            adapter.notifyDataSetChanged()
        }
            .setTitleText(resStringOf(string.Choose_x, string.Airline))
        val useTravelCard = travelCard.useTravelCard
        dialog.setKeyword(useTravelCard?.airLineName)
            .showWithItems(itemList.toMutableList())
    }.apply {
        binding.rvUseTravelCard.layoutManager = LinearLayoutManager(this@TravelerDetailsPActy.context)
        binding.rvUseTravelCard.setHasFixedSize(true)
        binding.rvUseTravelCard.isNestedScrollingEnabled = false
        binding.rvUseTravelCard.adapter = this
    }

    private fun getBasicInfoAdapter(): PsgCellItemPAdapter = basicInfoAdapter

    private fun getOtherInfoAdapter(): PsgCellItemPAdapter = otherInfoAdapter

    private fun getSendSettingsAdapter(): PsgCellItemPAdapter = sendSettingsAdapter

    private fun getCredentialAdapter(): CredentialPAdapter = credentialAdapter

    private fun getTravelCardAdapter(): TravelCardPAdapter = travelCardAdapter

    private fun getUseTravelCardAdapter(): UseTravelCardPAdapter = useTravelCardAdapter
    //endregion

    private fun buildBasicItems() {
        val isVisitor = getBusinessType() == -1
        basicInfoItems.clear()
        basicInfoItems.add(CellItemInfoEntity(1).apply {
            title = getAppString(string.ChineseName)
            isHideRequired = isVisitor
            fieldType = 0
            value = getTravelerEntity().chName
            hint = getAppString(string.IdNameMatchTip)
            isEdit = true
            slotType = 0
        })
        basicInfoItems.add(CellItemInfoEntity(2).apply {
            title = getAppString(string.Surname)
            isHideRequired = isVisitor
            subTitle = "Surname"
            fieldType = 0
            value = getTravelerEntity().lastName
            hint = getAppString(string.SurnameHint)
            errWarn = getAppString(string.LastNameFormatIsIncorrect)
            isEdit = true
        })
        basicInfoItems.add(CellItemInfoEntity(3).apply {
            title = getAppString(string.GivenNames)
            isHideRequired = isVisitor
            subTitle = "Givenname"
            fieldType = 0
            value = getTravelerEntity().firstName
            hint = getAppString(string.GivenNamesHint)
            errWarn = getAppString(string.FirstNameFormatIsIncorrect)
            isEdit = true
        })

        getBasicInfoAdapter().setNewData(basicInfoItems)
        updateRequiredState()
    }

    /**
     * Birthday and gender appear in the -1 mode or when the business type needs them, but are
     * required only in the latter case; mobile is always required, and email only when needEmail
     * says so.
     */
    private fun buildOtherItems() {
        val isVisitor = getBusinessType() == -1
        otherInfoItems.clear()
        otherInfoItems.add(CellItemInfoEntity(14).apply {
            title = getAppString(string.Nation)
            isRequired = false
            fieldType = 1
            value = getTravelerEntity().nation?.name
            isEdit = true
        })
        if (isVisitor || getTravelerEntity().needBirthday(getBusinessType())) {
            otherInfoItems.add(CellItemInfoEntity(9).apply {
                title = getAppString(string.DateOfBirth)
                isRequired = getTravelerEntity().needBirthday(getBusinessType())
                fieldType = 1
                value = getTravelerEntity().birthday
                isEdit = true
            })
        }
        if (isVisitor || getTravelerEntity().needGender(getBusinessType())) {
            val gender = getTravelerEntity().newGender
            otherInfoItems.add(CellItemInfoEntity(10).apply {
                title = getAppString(string.Gender)
                isRequired = getTravelerEntity().needGender(getBusinessType())
                fieldType = 1
                // Gender code 0 shows empty, 1 shows Male and any other value Female.
                value = if (gender == 0) "" else if (gender == 1) getAppString(string.Male) else getAppString(string.Female)
                typeValue = gender
                isEdit = true
            })
        }

        otherInfoItems.add(CellItemInfoEntity(11).apply {
            title = getAppString(string.CellphoneNumber)
            isRequired = true
            fieldType = 0
            code = getTravelerEntity().mobileCountryCode
            value = getTravelerEntity().mobile
            errWarn = getAppString(string.PhoneNumberFormatIsIncorrect)
            isEdit = true
            isPrivacyProtect = true
        })

        otherInfoItems.add(CellItemInfoEntity(13).apply {
            title = getAppString(string.Email)
            isRequired = getTravelerEntity().needEmail()
            fieldType = 0
            value = getTravelerEntity().email
            errWarn = getAppString(string.EmailFormatIsIncorrect)
            isEdit = true
            isPrivacyProtect = true
        })
        getOtherInfoAdapter().setNewData(otherInfoItems)
    }

    /**
     * Business types 1, 6 and 10 get ticketing SMS and mail switches (-2, -5); 2, 14, 10006 and 11
     * get confirm switches (-3, -6), relabelled when the type equals BusinessOptions.Car. Other
     * types get none and the section is hidden.
     */
    private fun buildSendSettingItems() {
        val sendItems =  arrayListOf<CellItemInfoEntity>()
        when (getBusinessType()) {
            1, 6, 10 -> {
                sendItems.add(CellItemInfoEntity(-2).apply {
                    title = getAppString(string.TicketingSMS)
                    fieldType = 3
                    isChecked = getTravelerEntity().isSendIssuedSms
                    isEdit = true
                })
                sendItems.add(CellItemInfoEntity(-5).apply {
                    title = getAppString(string.TicketingMail)
                    fieldType = 3
                    isChecked = getTravelerEntity().isSendIssuedEmail
                    isEdit = true
                })
            }
            2, 14, 10006, 11 -> {
                val isTrain = getBusinessType() == BusinessOptions.Car
                sendItems.add(CellItemInfoEntity(-3).apply {
                    title = getAppString(if (isTrain) string.IsSendReceiveSms else string.ConfirmSMS)
                    fieldType = 3
                    isChecked = getTravelerEntity().isSendConfirmSms
                    isEdit = true
                })
                sendItems.add(CellItemInfoEntity(-6).apply {
                    title = getAppString(if (isTrain) string.IsSendReceiveEmail else string.ConfirmMail)
                    fieldType = 3
                    isChecked = getTravelerEntity().isSendConfirmEmail
                    isEdit = true
                })
            }
        }
        val sendItem = sendItems.filter { it.isDisplay }.toMutableList()
        getSendSettingsAdapter().setNewData(sendItem)
        binding.llNoticeInfo.visibility = if (sendItem.size <= 0) View.GONE else View.VISIBLE
    }

    /**
     * @param refreshType 哪个编辑项发生了变化，方便区分着刷新
     * **/
    private fun updateRequiredState(refreshType: Int? = null, isRefresh: Boolean = false) {
        if (getBusinessType() == -1) {
            val chName = getTravelerEntity().chName
            val firstName = getTravelerEntity().firstName
            val lastName = getTravelerEntity().lastName
            getBasicInfoAdapter().updateRequiredView(1, isEmptyText(firstName) && isEmptyText(lastName), refreshType)
            getBasicInfoAdapter().updateRequiredView(3, isEmptyText(chName) || isNotEmptyText(lastName), refreshType)
            getBasicInfoAdapter().updateRequiredView(2, isEmptyText(chName) || isNotEmptyText(firstName), refreshType)
            return
        }
        // Outside the -1 mode this only redraws, and only when isRefresh is set: the Chinese-name
        // hint and the three name cells are reloaded from the entity.
        if (isRefresh) {
            val isNeedEnName = needEnglishName()
            binding.tvChName.text = formatAppString(string.ChName_x, getTravelerEntity().chName)
            binding.tvChName.visibility = if (!isNeedEnName || !isNotEmptyText(getTravelerEntity().chName)) View.GONE else View.VISIBLE
            getBasicInfoAdapter().updateValue(1, getTravelerEntity().chName)
            getBasicInfoAdapter().updateValue(3, getTravelerEntity().firstName)
            getBasicInfoAdapter().updateValue(2, getTravelerEntity().lastName)
        }
    }

    // region 核心业务方法
    private fun saveTraveler(travelerInfo: TravelerEntity) {
        hideKeyboard()

        // 非出行人模式下，姓名还原为原始值
        if (getBusinessType() != -1) {
            if (needEnglishName()) {
                travelerInfo.setChName(getOriginalTraveler().chName)
            } else {
                travelerInfo.setFirstName(getOriginalTraveler().firstName)
                travelerInfo.setLastName(getOriginalTraveler().lastName)
            }
            updateRequiredState(null, true)
        }
        // 校验姓名
        if (getBusinessType() == -1 &&
            isEmptyText(travelerInfo.chName) && isEmptyText(travelerInfo.firstName) && isEmptyText(travelerInfo.lastName)) {
            ToastUtils.showResource(string.PleaseEnterYourChineseNameOrEnglishName)
            scrollToView(binding.llBasicInfo)
            return
        }

        // Checks run in page order (names, credentials, other info), and the first incomplete
        // section stops the save with error marks shown.
        if (getBasicInfoAdapter().isIncompleteInfo()) {
            scrollToView(binding.llBasicInfo)
            return
        }

        if (getCredentialAdapter().isIncompleteInfo()) {
            markAllChecked()
            return
        }

        if (getOtherInfoAdapter().isIncompleteInfo()) {
            scrollToView(binding.llOtherInfo)
            return
        }

        // 年龄 / 客群校验
        if (travelerInfo.getPassengerType(getBusinessType(), limitCondition, 0) == 0) {
            ToastUtils.showResource(string.BabyTooSmallNonBookable)
            return
        }

        // 须勾选协议
        if (!binding.cbExplainSelect.isChecked) {
            ToastUtils.showResource(string.HsTravelerExplainTitle)
            return
        }

        // 填充表单到实体
        fillTravelerFromForm(travelerInfo)

        // 身份证信息与出生日期/性别/国籍不一致时提示
        if (checkIdCardMismatch()) return

        LogUtils.logInfo("保存" + JsonUtil.toJson3(travelerInfo.travelCardList))
        // New records are added, records with a travelerID are modified, and anything else is
        // returned locally as a success.
        if (isAdd) {
            presenter.addTraveler(travelerInfo)
        } else if (isNotEmptyText(travelerInfo.travelerID)) {
            presenter.modifyTraveler(travelerInfo)
        } else {
            modifyTravelerSuccess(true)
        }
    }

    /**
     * 表单填充到实体和逻辑
     * **/
    private fun fillTravelerFromForm(travelerInfo: TravelerEntity?): TravelerEntity? {
        hideKeyboard()
        if (travelerInfo == null) return null

        val mobileItem = getOtherInfoAdapter().getItemInfo(11)
        val emailItem = getOtherInfoAdapter().getItemInfo(13)

        val originalChName = travelerInfo.chName
        val originalFirstName = travelerInfo.firstName
        val originalLastName = travelerInfo.lastName

        val isNeedEnName = needEnglishName()

        // The -1 mode saves the whole credential list; other modes merge the current credential
        // into the original traveler's credentials and record its type as the default.
        if (getBusinessType() == -1) {
            travelerInfo.updateCredentials(credentialList)
        } else {
            travelerInfo.setCredential(currentCredential)
            travelerInfo.updateCredentials(currentCredential, getOriginalTraveler().credentials)
            travelerInfo.defaultCredentialType = currentCredential?.credentialType ?: 0
            if (isNeedEnName) {
                travelerInfo.setChName(getOriginalTraveler().chName)
            } else {
                travelerInfo.setFirstName(getOriginalTraveler().firstName)
                travelerInfo.setLastName(getOriginalTraveler().lastName)
            }
        }

        travelerInfo.travelCardList = buildTravelCardList()
        travelerInfo.name = if (isNeedEnName) "$originalLastName/$originalFirstName" else originalChName
        travelerInfo.mobileCountryCode = mobileItem?.code
        travelerInfo.mobile = mobileItem?.value
        travelerInfo.email = emailItem?.value
        travelerInfo.defaultNameType = if (isNeedEnName) 1 else 0
        // The order business type matches the page type, except that -1 becomes 0 and 10006
        // becomes 6.
        travelerInfo.orderBusinessType = when (getBusinessType()) {
            -1 -> 0
            10006 -> 6
            else -> getBusinessType()
        }

        return travelerInfo
    }

    // 回传当前出行人并关闭页面
    private fun finishWithResult() {
        // Change flags are cleared before serializing, so the caller receives the credentials
        // unmarked.
        getTravelerEntity().credential?.isChange = false
        getTravelerEntity().credentials?.forEach { it.isChange = false }
        val intent = Intent().apply {
            putExtra("selectTraveler", JsonUtil.toJson3(getTravelerEntity()))
            putExtra("position", position)
        }
        setResult(getBusinessType(), intent)
        finish()
    }

    private fun buildTravelCardList(): MutableList<TravelCardEntity> {
        // The -1 mode keeps only cards with a number. Otherwise the original cards get numbers
        // from matching use-cards, and unmatched use-cards are appended. For example, MU:111,
        // CA:222 with CA:999, CZ:333 gives MU:111, CA:999, CZ:333.
        return if (getBusinessType() == -1) {
            travelCards.filter { isNotEmptyText(it.cardNo) }.toMutableList()
        } else {
            val originalList = getTravelerEntity().travelCardList
            val useTravelCardList = getTravelerEntity().buildUseTravelCards() ?: arrayListOf()
            if (useTravelCardList.size == 0) {
                originalList!!
            } else {
                val useCardMap = useTravelCardList.associateBy { it.airLineCode }
                // 更新原列表中的卡号
                originalList!!.forEach { item ->
                    useCardMap[item.airLineCode]?.let { newItem ->
                        item.cardNo = newItem.cardNo
                    }
                }
                // 按航司去重
                (originalList + useTravelCardList).distinctBy { it.airLineCode }.toMutableList()
            }
        }
    }

    // region 联系人/其他操作
    private fun requestContactPermission() {
        val dialog = TopTitleDialog(context, string.ContactBookContent)
            .setTitleRes(string.ContactBookTitle)
        // The explanation dialog appears only while the permission is missing; the request
        // callback dismisses it whether or not the permission is granted.
        if (!PermissionUtils.hasPermission(context, "android.permission.READ_CONTACTS")) {
            dialog.build()
        }

        PermissionUtils.forActivity(context)
            .permissions("android.permission.READ_CONTACTS")
            .request { isAllGranted, _, _ ->
                dialog.dismiss()
                if (isAllGranted) {
                    val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    startActivityForResult(intent, REQUEST_CONTACT)
                } else {
                    ToastUtils.showResource(string.SystemPermissionContact)
                }
            }
    }

    private fun doAddCredential() {
        showFocusView()
        // Offers only the credential types that buildCredentialListSelsect returns for the current
        // list; when none remain, a toast says so.
        val cList = getTravelerEntity().buildCredentialListSelsect(credentialList)
        if (cList != null && cList.isNotEmpty()) {
            val tempCList = cList.map { SelectEntity(it.credentialType, it.credentialName, it) }
            BottomSelectHsDialog(context) {
                credentialList.add(it.data as CredentialEntity)
                getCredentialAdapter().setNewData(credentialList)
            }
                .setTitleText(getAppString(string.IDType))
                .showWithItems(tempCList.toMutableList())
            return
        }
        ToastUtils.showResource(string.NoMoreCredential)
    }

    private fun showRemoveTravelerDialog() {
        AlertDialog2(context, string.AreYouSureToRemoveItFromTheFrequentTravellerList)
            .setLeftCallback { presenter.deleteTraveler(getTravelerEntity().travelerID) }
            .build()
    }

    /**
     * 航司选择弹窗，航司列表未加载时先请求
     */
    private fun showAirlinePicker(picker: PickerBean = PickerBean()) {
        val list = airLineList
        if (list != null) {
            AirlineDialog(context, { entity ->
                val exist = travelCards.firstOrNull { it.airLineCode == entity?.airLineCode }
                if (exist != null) {
                    ToastUtils.showResource(string.OneAirlineCanOnlyAddOneFrequentTravelCard)
                } else if (entity != null) {
                    travelCards.add(entity)
                    getTravelCardAdapter().setNewData(travelCards)
                }
            }, list).build()
            return
        }
        if (!picker.isShow) {
            picker.isShow = true
            presenter.getAirLineList(picker)
        }
    }

    private fun setUseTravelCard(isChecked: Boolean = getTravelerEntity().isUseTravelCard) {
        getTravelerEntity().isUseTravelCard = isChecked
        // The add-card cell shows only when usable cards exist and the use flag is on.
        binding.cellAddTravelCard.visibility = if (userTravelCards.size == 0 || !getTravelerEntity().isUseTravelCard) View.GONE else View.VISIBLE
    }
    // endregion

    // region 辅助方法
    /**
     * 显示焦点输入区域（全屏焦点捕获）
     */
    private fun showFocusView() {
        hideKeyboard()
        binding.vContainer.visibility = View.VISIBLE
        binding.vContainer.isFocusable = true
        binding.vContainer.isFocusableInTouchMode = true
        binding.vContainer.requestFocus()
    }

    /**
     * 开启校验并滚动到指定区域
     */
    private fun scrollToView(view: View, offset: Int = 0) {
        markAllChecked()
        // view.top is relative to the view's parent, so the target is the section's top less the
        // offset; check mode is switched on first so the errors are visible on arrival.
        binding.nsvContainer.smoothScrollTo(0, view.top - offset)
    }

    /**
     * 刷新证件列表（姓名类型）
     * @param credential 更新后的证件
     */
    private fun refreshCredentialView(credential: CredentialEntity? = currentCredential) {
        showFocusView()
        val businessType = getBusinessType()
        // The -1 mode does not use a single current credential, so nothing here applies to it.
        if (businessType == -1) return
        currentCredential = credential
        val isShowCredential = getTravelerEntity().showCredential(businessType, limitCondition)
        val isShowEnChangeTip = needEnglishName()
        val isOnlyNameType = getTravelerEntity().onlyNameType(businessType, limitCondition)
        binding.tvChName.text = formatAppString(string.ChName_x, getTravelerEntity().chName)
        binding.tvChName.visibility = if (isShowEnChangeTip && isNotEmptyText(getTravelerEntity().chName)) View.VISIBLE else View.GONE
        // && binds tighter than ||: the cells use slot 0 when only the name type matters, or when
        // credentials show and the credential's nameType is not -1; otherwise they use slot 2.
        val singleLineCredentialName = isOnlyNameType || isShowCredential && currentCredential?.nameType != -1
        // The filter both updates the master name cells and keeps only the displayed ones: English
        // mode shows cells 2 and 3, and Chinese mode shows cell 1.
        val viewItems = basicInfoItems.filter { item ->
            if (item.type == 1) {
                item.isDisplay = !isShowEnChangeTip
                item.isRequired = !isShowEnChangeTip
                item.isChecked = false
                item.value = getTravelerEntity().chName
                item.slotType = if (singleLineCredentialName) 0 else 2
            }
            if (item.type == 2) {
                item.isDisplay = isShowEnChangeTip
                item.isRequired = isShowEnChangeTip
                item.isChecked = true
                item.value = getTravelerEntity().lastName
                item.slotType = if (singleLineCredentialName) 0 else 2
            }
            if (item.type == 3) {
                item.isDisplay = isShowEnChangeTip
                item.isRequired = isShowEnChangeTip
                item.value = getTravelerEntity().firstName
            }
            item.isDisplay
        }.toMutableList()

        // The credential cells are rebuilt on every call from currentCredential; effective date
        // and signing nation appear only when the credential's rules ask for them.
        if (isShowCredential) {
            val isCredentialRequired  = getTravelerEntity().needCredential(businessType, limitCondition)
            val currentCredentialName = currentCredential?.credentialName // 证件名称
            val currentCredentialNo = currentCredential?.credentialNo // 证件号

            viewItems.add(CellItemInfoEntity(5).apply {
                title = getAppString(string.IDType)
                isRequired = isCredentialRequired
                fieldType = 1
                value = currentCredentialName
                isEdit = true
            })
            viewItems.add(CellItemInfoEntity(6).apply {
                title = getAppString(string.IDNumber)
                isRequired = isCredentialRequired
                fieldType = 0
                value = currentCredentialNo
                typeValue = currentCredential?.credentialType ?: 0
                errWarn = getAppString(string.IDCardFormatIsIncorrect)
                isEdit = true
                isPrivacyProtect = true
            })
            if (getTravelerEntity().showCertificateEffective(currentCredential)) {
                // An empty or default date is shown as a blank cell.
                val currentEffectiveDate = TravelUtils.isEmptyOrDefaultDate(currentCredential?.effectiveDate)
                viewItems.add(CellItemInfoEntity(7).apply {
                    title = getAppString(string.EffectiveDate)
                    isRequired = getTravelerEntity().needCertificateEffective(currentCredential)
                    fieldType = 1
                    value = if (currentEffectiveDate) "" else currentCredential?.effectiveDate
                    isShowErrWarn = getTravelerEntity().isCertificateExpiration(limitCondition, currentCredential)
                    errWarn = getAppString(string.TheValidityPeriodHasExpired)
                    isEdit = true
                })
            }
            if (getTravelerEntity().showCertificateSignNation(currentCredential)) {
                viewItems.add(CellItemInfoEntity(8).apply {
                    title = getAppString(string.DocumentSignatory)
                    isRequired = getTravelerEntity().needCertificateSignNation(currentCredential)
                    fieldType = 1
                    value = currentCredential?.nation?.name
                    isEdit = true
                })
            }
        }
        getBasicInfoAdapter().setNewData(viewItems)

        // Nationality visibility and requiredness follow the current credential's rules; the other
        // cells keep their earlier isDisplay.
        val otherItems = otherInfoItems.filter {  item ->
            if (item.type == 14) {
                item.isDisplay = getTravelerEntity().showNationality(currentCredential)
                item.isRequired = getTravelerEntity().needNationality(currentCredential)
                item.value = getTravelerEntity().nation?.name
            }
            item.isDisplay
        }.toMutableList()
        getOtherInfoAdapter().setNewData(otherItems)
    }

    /**
     * 显示国籍选择弹窗
     */
    private fun showNationalityPicker(pickerNation: PickerNationBean = PickerNationBean(getTravelerEntity().nation), listener: ((NationEntity?) -> Unit)? = null) {
        val list = nationList
        if (list != null) {
            // The listener runs first; the traveler's own nation and cell 14 change only when this
            // is not a signing-nation choice.
            NationalityDialog(context, { nation ->
                listener?.invoke(nation)
                if (!pickerNation.isSignNation) {
                    getTravelerEntity().setNation(nation)
                    getOtherInfoAdapter().updateValue(14, nation?.name)
                }
            }, list).showWithSelection(pickerNation.nation)
            return
        }
        if (!pickerNation.isShow) {
            pickerNation.isShow = true
            presenter.getNationList(pickerNation, listener)
        }
    }

    /**
     * 中文名为空时提示无法转换拼音
     */
    private fun validateChineseName(chName: String?) {
        // Only warns when the Chinese name is empty; nothing is converted here.
        if (!isNotEmptyText(chName)) {
            ToastUtils.showResource(string.CannotBeConvertToPinyin)
        }
    }

    /**
     * 是否使用英文姓名
     */
    private fun needEnglishName(travelerInfo: TravelerEntity = getTravelerEntity()): Boolean {
        // In the -1 mode the answer comes from the live cell values: any text in surname or given
        // names means English.
        if (getBusinessType() == -1) {
            val firstName = getBasicInfoAdapter().getItemInfo(3)?.value ?: ""
            val lastName = getBasicInfoAdapter().getItemInfo(2)?.value ?: ""
            return isNotEmptyText(lastName) || isNotEmptyText(firstName)
        }
        // Other modes: a rule forcing English wins; a credential with nameType -1 falls back to
        // defaultNameType; otherwise nameType 1 means English.
        if (travelerInfo.onlyNameEn(getBusinessType(), limitCondition)) {
            return true
        }
        val credential = currentCredential
        if (credential != null && credential.nameType == -1) {
            return defaultNameType == 1
        }
        return currentCredential?.nameType == 1
    }

    /**
     * 所有页面可编辑 item 开启校验模式
     */
    private fun markAllChecked() {
        // Check mode makes each adapter flag empty or malformed required cells.
        getCredentialAdapter().setCheck(true)
        getBasicInfoAdapter().setCheck(true)
        getOtherInfoAdapter().setCheck(true)
    }

    /**
     * 判断是否有修改数据
     */
    private fun hasUnsavedChanges(): Boolean {
        // The -1 mode also compares the credential and travel card lists with the original as
        // JSON, so any field change in them counts as an edit.
        if (getBusinessType() == -1) {
            // 获取原始证件与常旅卡列表
            val originCredentialsList = getOriginalTraveler().buildEditCredentials() ?: arrayListOf()
            val originTravelCards = getOriginalTraveler().travelCardList ?: arrayListOf()
            if (isNotEqualText(JsonUtil.toJson3(credentialList), JsonUtil.toJson3(originCredentialsList)) ||
                isNotEqualText(JsonUtil.toJson3(buildTravelCardList()), JsonUtil.toJson3(originTravelCards))
            ) {
                return true
            }
        }
        return getTravelerEntity().isUpdateData(getBusinessType(), getOriginalTraveler(), limitCondition)
    }

    /**
     * 身份证信息与出生日期/性别/国籍是否不匹配
     * @return true 不匹配并已弹窗提示
     */
    private fun checkIdCardMismatch(): Boolean {
        val credentials = getTravelerEntity().credentials ?: arrayListOf()
        if (credentials.size > 0) {
            for (credential in credentials) {
                if (credential.credentialType == 1) {
                    if (IdCardUtil.isIdCardValid(credential.credentialNo)) { //规则校验通过的才自动填充
                        val bri = IdCardUtil.getBirthdayFromIdCard(credential.credentialNo, getTravelerEntity().birthday)
                        val gender = IdCardUtil.getGenderFromIdCard(credential.credentialNo, getTravelerEntity().newGender)

                        if (getTravelerEntity().birthday != null && DateHelper.isSameDayText(getTravelerEntity().birthday, bri) && getTravelerEntity().newGender == gender && isChineseRegion(getTravelerEntity().nation)) {
                            return false
                        }
                        AlertDialog2(context, getAppString(string.YourDateOfBirthGenderNationalityAndIDCardDoNotMatch_1))
                            .setLeftText(string.ToModify)
                            .setRightText(string.AutoCorrect)
                            .setLeftCallback { fillBirthdayFromIdCard(credential) }
                            .build()
                        return true
                    }
                    return false
                }
            }
            return false
        }
        return false
    }

    /**
     * 填充身份证中出生日期和性别
     */
    private fun fillBirthdayFromIdCard(credential: CredentialEntity? = currentCredential) {
        credential ?: return
        if (credential.credentialType == 1) { //身份证
            if (IdCardUtil.isIdCardValid(credential.credentialNo)) { //规则校验通过的才自动填充
                val birthday = IdCardUtil.getBirthdayFromIdCard(credential.credentialNo, getTravelerEntity().birthday)
                val gender = IdCardUtil.getGenderFromIdCard(credential.credentialNo, getTravelerEntity().newGender)
                getTravelerEntity().birthday = birthday
                getTravelerEntity().newGender = gender
                if (!isChineseRegion(getTravelerEntity().nation)) { getTravelerEntity().nation = NationEntity(chinaCountry) }
                getOtherInfoAdapter().updateBirthdayAndSex(getTravelerEntity())
            }
        }
    }

    /**
     * 是否中国地区（含港澳台）
     */
    private fun isChineseRegion(nationEntity: NationEntity?): Boolean {
        // Codes compare ignoring case, so "hk" and "HK" both count; a null nation returns false.
        return nationEntity != null && (StrUtil.isEqualsIgnoreCase(nationEntity.code, "CN") || StrUtil.isEqualsIgnoreCase(nationEntity.code, "MO")
            || StrUtil.isEqualsIgnoreCase(nationEntity.code, "HK") || StrUtil.isEqualsIgnoreCase(nationEntity.code, "TW"))
    }
    //endregion

}
