/*
 * Runs an Android screen for adding, viewing, editing or removing one traveler, with
 * TravelerDetailsPresenter doing the requests through TravelerDetailsContract. initData reads the
 * intent extras, then getBasicInfo and refreshOperateButtons build lists of cells that lazily
 * created RecyclerView adapters display. Cell callbacks write each edit straight into the traveler
 * entity, and originalTraveler is the baseline for change detection and for restoring names.
 * Nations, airlines and hotel groups load on demand; a picker opened before its data arrives is
 * reopened by the presenter's success callback. Saving validates the form, copies the cell values
 * back into the traveler and returns it as JSON through setResult, with businessType as the result
 * code.
 */
package com.module.unit.melvelin.business.common.traveler

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText

import androidx.compose.ui.text.style.TextAlign
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import app.alert.AlertContentConfig
import app.alert.AlertSingleBtnConfig
import app.alert.HsAlertWarnComposeDialog
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.configlayer.options.BusinessOptions
import com.module.unit.melvelin.mvp.contract.traveler.TravelerDetailsContract
import app.checkin.DateHelper
import app.dialog.AlertDialog2
import app.dialog.TopTitleDialog
import app.navigation.AppNavigator
import com.permissionx.guolindev.PermissionX as PermissionRequester
import app.util.StringUtils
import app.util.ResourceHelper.formatResWithRes
import app.util.ResourceHelper.formatResWithString
import app.util.getAppString
import app.validation.IdCardUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.flight.domestic.FlightToTravelCardInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightTravelCardEntity
import com.base.app.core.model.entity.menu.cell.CellItemInfoEntity
import com.base.app.core.model.entity.pinyin.PingYinResult
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.HotelGroupCardEntity
import com.base.app.core.model.entity.traveler.NationEntity
import com.base.app.core.model.entity.traveler.PickerBean
import com.base.app.core.model.entity.traveler.PickerNationBean
import com.base.app.core.model.entity.traveler.TravelCardEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.mobile.MobileCodeDialog
import com.base.app.core.widget.picker.BottomDatePickerDialog
import com.base.app.core.widget.picker.BottomSelectHsDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.app.core.widget.pinyin.PinYinDialog
import com.base.hs.net.ApiHost
import com.custom.extensions.setThrottledClick
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils as TextHelper
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.MaskUtils
import com.module.unit.melvelin.business.common.traveler.adapter.CredentialAdapter
import com.module.unit.melvelin.business.common.traveler.adapter.HotelGroupCardAdapter
import com.module.unit.melvelin.business.common.traveler.adapter.PsgCellItemAdapter
import com.module.unit.melvelin.business.common.traveler.adapter.TravelCardAdapter
import com.module.unit.melvelin.business.common.traveler.adapter.UseTravelCardAdapter
import com.module.unit.melvelin.databinding.UActyTravelerDetailsNewBinding
import com.module.unit.melvelin.dialog.home.book.ReasonItemHsDialog
import com.module.unit.melvelin.dialog.traveler.AirlineDialog
import com.module.unit.melvelin.dialog.traveler.HotelGroupDialog
import com.module.unit.melvelin.dialog.traveler.ItemManageHsDialog
import com.module.unit.melvelin.dialog.traveler.NationalityDialog
import com.module.unit.melvelin.mvp.presenter.traveler.TravelerDetailsPresenter

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the View side of the contract: the presenter answers each request through the
 * override callbacks (addTravelerSuccess, getNationalitySuccess and the others), and those update
 * state and adapters. A businessType of -1, the fallback when the intent has no such extra,
 * switches the screen to a mode with editable lists of credentials, airline cards and hotel cards.
 * Outside that mode the screen shows notice switches and binds a single credential.
 */
@SuppressLint("NotifyDataSetChanged")
@Route(path = "/unit/traveler/TravelerNewDetails")
/*旅客详情页面*/
class TravelerDetailsNewActy : BaseMvpActy<UActyTravelerDetailsNewBinding, TravelerDetailsPresenter>(
    com.module.unit.melvelin.R.layout.u_acty_traveler_details_new
), TravelerDetailsContract.View {
    /**
     * Read from the 'limitCondition' extra and may be null. It is passed to the traveler's rule
     * methods (showCredential, onlyNameEn, isCertificateExpiration, getPassengerType and others),
     * which decide which fields show and which are required.
     */
    private var travelerLimit: TravelerLimitEntity? = null
    /**
     * Comes from the 'isAdd' extra. It makes name and business fields editable, switches the
     * titles to their new-entry wording, hides the remove button and sends the save to
     * addTraveler.
     */
    private var isAddMode: Boolean = false /*新增模式*/
    private var isUpdateMode: Boolean = false
    private var configureInfo: ConfigureEntity? = null
    /**
     * Read from the 'position' extra, -1 when absent. exit() sends it back unchanged, so the
     * caller gets the index it passed in.
     */
    private var position: Int = 0
    /**
     * From the 'travelType' extra. A value of 1 grants name and business editing. Only 0 shows the
     * business section and the extension fields. The value goes into the title and is echoed in
     * every result intent.
     */
    private var travelType = 0
    /**
     * When true, the use-travel-card block stays hidden even for flight business types.
     */
    private var isBeforeQuery: Boolean = false//是否为搜索前面预填
    /**
     * True when travelType is 1, in add mode, or when the permission allows business editing. It
     * gates most editable cells, the add-credential button and, through isNameInputEnabled, the
     * pinyin slot.
     */
    private var canEditBusiness: Boolean = false
    private var canEditName: Boolean = false
    /**
     * Set from traveler.upType == 1 and written back as upType 1 or 2 by fillTravelerFromForm.
     * updateStaffMode also changes it and uses it to choose which business cells are visible.
     */
    private var isStaff: Boolean = false
    /**
     * isEnglishNameOnly reads this only when the current credential's nameType is -1. It changes
     * through the type-4 extra click on a basic cell.
     */
    private var defaultNameType: Int = 0 /*默认名字类型，1：英文*/
    /**
     * The credential that basic cells 5 to 8 edit when businessType is not -1. Only bindCredential
     * assigns it. isEnglishNameOnly, fillBirthdayAndGenderFromCredential and fillTravelerFromForm
     * read it.
     */
    private var currentCredential: CredentialEntity? = null /*当前证件*/

    /**
     * Stays null until the presenter returns the nation list. showNationalityPicker treats null as
     * the signal to request the list and defer the dialog.
     */
    private var nationList: List<CountryEntity>? = null
    /**
     * Follows the same null-until-loaded rule as nationList, for the airline card picker.
     */
    private var airLineList: List<TravelCardEntity>? = null
    /**
     * Follows the same null-until-loaded rule, for the hotel group picker.
     */
    private var hotelGroupList: List<HotelGroupCardEntity>? = null
    /**
     * The first country in the loaded list whose nationDistCode is 'CN'. It becomes the default
     * nation in add mode, and the replacement nation when an ID card is applied to a traveler
     * outside the Chinese regions.
     */
    private var defaultCountry: CountryEntity? = null
    /**
     * Throttles keyboard hiding while scrolling. It is set when a scroll hides the keyboard and
     * cleared 200 ms later by a posted runnable.
     */
    var isScrollPending = false

    /**
     * The first access creates the adapter and, as a side effect, installs it into rvBasicInfo.
     * Later accesses return the same instance. Edited cells go to onBasicCellChanged.
     */
    val basicInfoAdapter: PsgCellItemAdapter by lazy {
        val adapter = PsgCellItemAdapter(mutableListOf()) { item, adapter, _ ->
            onBasicCellChanged(item, adapter)
        }
        // Extra actions on basic cells: action 3 converts the cell's text to pinyin. Action 4 sets
        // defaultNameType from the checked state and rebinds the current credential, which
        // switches between the Chinese and the English name cells.
        adapter.setExtendClickListtener { type, item, _ ->
            when (type) {
                3 -> convertToPinyin(item.value)
                4 -> {
                    defaultNameType = if (item.isChecked) 1 else 0
                    bindCredential()
                }
            }
        }
        // Nested scrolling is off and the item size is fixed, so the enclosing nsvContainer
        // scrolls the whole form as one page. Animations are removed so that cell updates redraw
        // at once.
        binding.rvBasicInfo.apply {
            setItemAnimator(null)
            layoutManager = LinearLayoutManager(this@TravelerDetailsNewActy.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        return@lazy adapter
    }
    /**
     * Holds every business cell. The adapter receives only the subset that updateStaffMode keeps,
     * so cells hidden for non-staff still keep their values here.
     */
    private val businessCells by lazy { mutableListOf<CellItemInfoEntity>() }
    /**
     * Created lazily and bound to rvBusinessInfo on first access. Edited cells go to
     * onBusinessCellChanged.
     */
    val businessInfoAdapter: PsgCellItemAdapter by lazy {
        val adapter = PsgCellItemAdapter(mutableListOf()) { item, adapter, _ ->
            onBusinessCellChanged(item, adapter)
        }
        binding.rvBusinessInfo.apply {
            layoutManager = LinearLayoutManager(this@TravelerDetailsNewActy.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        return@lazy adapter
    }
    private val otherCells by lazy { mutableListOf<CellItemInfoEntity>() }
    /**
     * Created lazily and bound to rvOtherInfo on first access. It holds nationality, birthday,
     * gender, mobile and email, and edits go to onOtherCellChanged.
     */
    val otherInfoAdapter: PsgCellItemAdapter by lazy {
        val adapter = PsgCellItemAdapter(mutableListOf()) { item, adapter, _ ->
            onOtherCellChanged(item, adapter)
        }
        // Extra actions on other cells: action 1 opens the country-code dialog and stores the
        // chosen code on the cell, or an empty code when none comes back. Action 2 requests
        // contacts permission and opens the contact picker, whose answer arrives in
        // onActivityResult.
        adapter.setExtendClickListtener { type, item, itemAdapter ->
            when (type) {
                1 -> MobileCodeDialog(context) { mobileCode ->
                    item.code = mobileCode?.code ?: ""
                    itemAdapter.notifyDataSetChanged()
                }.setupDialog(item.code)

                2 -> showContactsDialog()
            }
        }
        binding.rvOtherInfo.apply {
            layoutManager = LinearLayoutManager(this@TravelerDetailsNewActy.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        return@lazy adapter
    }

    /**
     * Template name cells built by rebuildBasicCells. bindCredential filters them by isDisplay
     * into a new list, so hidden cells stay available for later rebinds.
     */
    private val basicCells by lazy { mutableListOf<CellItemInfoEntity>() }
    /**
     * The credentials edited in the -1 mode. fillTravelerFromForm saves them through
     * updateCredentials, and hasUnsavedChanges compares them as JSON with the original.
     */
    private var selectedCredentials: MutableList<CredentialEntity> = mutableListOf()
    val credentialAdapter: CredentialAdapter by lazy {
        // A null cell means the row's remove action: after confirmation, the entry at position is
        // removed from selectedCredentials. Otherwise the cell type chooses the action: 6 derives
        // birthday and gender again from the typed number, and 8 opens a nation picker whose
        // answer becomes the credential's issuing nation.
        val adapter = CredentialAdapter(context, mutableListOf()) { cell, item, adapter, position ->
            if (cell == null) {
                AlertDialog2(context, R.string.ConfirmTheRemovalOfTheirDocuments)
                    .setLeftCallback {
                        selectedCredentials.removeAt(position)
                        adapter.notifyDataSetChanged()
                    }
                    .build()
            } else {
                when (cell.type) {
                    6 -> { // 證件號碼
                        fillBirthdayAndGenderFromCredential(item)
                    }

                    8 -> { // 簽發國
                        showNationalityPicker(PickerNationBean(item)) {
                            item.nation = it
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        binding.rvCredential.apply {
            layoutManager = LinearLayoutManager(this@TravelerDetailsNewActy.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }

        return@lazy adapter
    }
    /**
     * Filled from traveler.userTravelCards in getBasicInfo. An empty list disables the use switch
     * and keeps the card list hidden.
     */
    private var userTravelCards: MutableList<FlightToTravelCardInfoEntity> = mutableListOf()
    val useTravelCardAdapter: UseTravelCardAdapter by lazy {
        // Tapping a row lists the row's supported cards by airline. The chosen card, passed
        // through FlightTravelCardEntity.build, becomes the row's useTravelCard. The current
        // airline name goes to the dialog through setKeyword.
        val adapter = UseTravelCardAdapter(mutableListOf()) { travelCard, adapter ->
            /** 選擇使用的旅行卡*/
            val supportTravelCards = travelCard.supportTravelCards ?: mutableListOf()
            val items = mutableListOf<SelectEntity<*>>()
            for (card in supportTravelCards) {
                items.add(SelectEntity(card.airLineCode, card.airLineName, card))
            }
            val dialog = BottomSelectHsDialog(context) { result ->
                travelCard.useTravelCard =
                    FlightTravelCardEntity.build(result.data as FlightTravelCardEntity?)
                adapter.notifyDataSetChanged()
            }.setTitleText(formatResWithRes(R.string.Choose_x, R.string.Airline))
            dialog.setKeyword(travelCard.useTravelCard?.airLineName).showWithItems(items)
        }
        binding.rvUseTravelCard.apply {
            layoutManager = LinearLayoutManager(this@TravelerDetailsNewActy.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        return@lazy adapter
    } //用户旅行卡
    /**
     * Airline cards edited in the -1 mode. showAirlinePicker appends to it, and the delete
     * callback removes the entry at the given position after confirmation.
     */
    private var travelCards: MutableList<TravelCardEntity> = mutableListOf()
    val travelCardAdapter: TravelCardAdapter by lazy {
        val adapter = TravelCardAdapter(mutableListOf()) { _, adapter, position ->
            AlertDialog2(context, R.string.AreYouSureToDelete)
                .setLeftCallback {
                    travelCards.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
                .build()
        }
        binding.rvTravelCard.apply {
            layoutManager = LinearLayoutManager(this@TravelerDetailsNewActy.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        return@lazy adapter
    }
    /**
     * Hotel membership cards, handled the same way as travelCards. fillTravelerFromForm keeps only
     * the entries that have a card number.
     */
    private var hotelGroupCards: MutableList<HotelGroupCardEntity> = mutableListOf()
    val hotelGroupCardAdapter: HotelGroupCardAdapter by lazy {
        val adapter = HotelGroupCardAdapter(mutableListOf()) { _, adapter, position ->
            AlertDialog2(context, R.string.AreYouSureToDelete)
                .setLeftCallback {
                    hotelGroupCards.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
                .build()
        }
        binding.rvHotelCard.apply {
            layoutManager = LinearLayoutManager(this@TravelerDetailsNewActy.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        return@lazy adapter
    }
    /**
     * The traveler being edited, read lazily from the 'travelerInfo' extra, with an empty
     * TravelerEntity when the extra is absent. Every cell callback writes into this entity.
     */
    private val traveler: TravelerEntity by lazy {
        IntentExtras.getObject(
            intent,
            "travelerInfo",
            TravelerEntity::class.java,
            TravelerEntity()
        ) as TravelerEntity
    }
    /**
     * Read from the same extra and used as the baseline. hasUnsavedChanges compares against it,
     * and the name form not in use is reset from it before saving.
     */
    private val originalTraveler: TravelerEntity by lazy {
        IntentExtras.getObject(
            intent,
            "travelerInfo",
            TravelerEntity::class.java,
            TravelerEntity()
        ) as TravelerEntity
    }//原始旅客数据
    /**
     * Notice switches. Each toggle goes to applySendOption, which sets the matching send flag.
     */
    val messageAdapter: PsgCellItemAdapter by lazy {
        val adapter = PsgCellItemAdapter(mutableListOf()) { item, _, _ ->
            applySendOption(item)
        }
        binding.rvNoticeInfo.apply {
            layoutManager = LinearLayoutManager(this@TravelerDetailsNewActy.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        return@lazy adapter
    }
    /**
     * -1 when the intent has no 'businessType'. The code compares against -1 throughout to pick
     * the traveler-list mode, and uses the value as the activity result code.
     */
    private val businessType by lazy {//業務類型
        return@lazy IntentExtras.getInt(intent, "businessType", -1)
    }

    /**
     * Must run after initData has read the extras, because the title, the buttons and every cell
     * list depend on them. It ends by requesting the nation list; the answer in
     * getNationalitySuccess may fill in a default nation.
     */
    private fun getBasicInfo() {
        updateTitle()//标题
        refreshOperateButtons(traveler.operateButtonType)//按钮
        // The use-travel-card block appears only for Flight and IntlFlight, and never while
        // isBeforeQuery is set.
        val showUseTravelCard =
            !isBeforeQuery && (businessType == BusinessOptions.Flight || businessType == BusinessOptions.IntlFlight)
        binding.llUseTravelCardView.visibility = if (showUseTravelCard) View.VISIBLE else View.GONE
        binding.tvUseTravelPartNotSupport.visibility =
            if (traveler.isOnlyPartialUse) View.VISIBLE else View.GONE
        userTravelCards = traveler.userTravelCards ?: mutableListOf()
        useTravelCardAdapter.setNewData(userTravelCards)
        binding.swUseTravelCard.isChecked = traveler.isUseTravelCard
        // With no user travel cards, the switch is disabled and the not-supported hint shows.
        // updateUseTravelCardVisibility then keeps the card list hidden whatever the switch says.
        val listEmpty = userTravelCards.size == 0
        binding.llUseTravelCardNotSupported.visibility = if (listEmpty) View.VISIBLE else View.GONE
        binding.swUseTravelCard.isEnabled = !listEmpty
        updateUseTravelCardVisibility()
        presenter.getNationList()
    }

    /**
     * The form is first copied into traveler so that hasUnsavedChanges sees the current values.
     * When there are changes, a dialog asks: its right listener finishes, and its left listener
     * saves unless in add mode. Without changes the screen finishes at once. The method returns
     * false in every branch, so the screen closes only through these calls.
     */
    override fun isFinishOnBackPressed(): Boolean {
        fillTravelerFromForm(traveler)
        if (hasUnsavedChanges())
            AlertDialog2(context, R.string.AreYouSureToCancelUnableToSave)
                .setRightListener { finish() }
                .setLeftListener {
                    if (!isAddMode) onSave(traveler)
                }
                .setLeftText(R.string.StillLeave)
                .setRightText(
                    if (isAddMode) R.string.ContinueInput else R.string.Save
                )
                .build()
        else
            finish()
        return false
    }

    override fun createPresenter() = TravelerDetailsPresenter()
    override fun createBinding(): UActyTravelerDetailsNewBinding =
        UActyTravelerDetailsNewBinding.inflate(layoutInflater)

    /**
     * Every extra must be read before getBasicInfo runs. The lazy traveler is first read here, for
     * isStaff and defaultNameType.
     */
    override fun initData() {
        intent.apply {
            travelType = getIntExtra("travelType", 0)
            travelerLimit = IntentExtras.getObject(
                this,
                "limitCondition",
                TravelerLimitEntity::class.java,
                null
            )
            position = getIntExtra("position", -1)
            isAddMode = getBooleanExtra("isAdd", false)//新增常旅客
            isUpdateMode = getBooleanExtra("Update", false)
            isBeforeQuery = getBooleanExtra("isBeforeQuery", false)
            // Example: travelType 0, not add mode and no business-edit permission give false,
            // which leaves the credential number, birthday, gender, mobile and email cells
            // read-only.
            canEditBusiness = travelType == 1 || isAddMode ||
                    PermissionsManage.instance.isEnableBusinessEdit()
            canEditName = travelType == 1 || isAddMode ||
                    PermissionsManage.instance.isEnableNameEdit()
            configureInfo = IntentExtras.getObject(
                this,
                "configureInfo",
                ConfigureEntity::class.java,
                ConfigureEntity()
            )
            isStaff = traveler.upType == 1
            defaultNameType = traveler.defaultNameType
        }
        getBasicInfo()
    }

    override fun initEvent() {
        super.initEvent()
        // Hides the keyboard once a scroll moves more than 2 px, then ignores scroll events for
        // 200 ms through isScrollPending. A long fling therefore hides the keyboard once per
        // window rather than on every event.
        binding.nsvContainer.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (Math.abs(scrollY - oldScrollY) > 2 && !isScrollPending) {
                    isScrollPending = true
                    hideKeyboard()
                    binding.nsvContainer.postDelayed({ isScrollPending = false }, 200L)
                }
            })
        // Tapping the empty area moves focus to vContainer. Together with the global focus
        // listener, any focus leaving an EditText hides the keyboard.
        binding.llContainer.setOnClickListener { focusAreaOnEdit() }
        binding.llContainer.viewTreeObserver.addOnGlobalFocusChangeListener { _, newFocus ->
            if (newFocus !is EditText) {
                hideKeyboard()
            }
        }
        // 同意旅客须知 选中
        binding.llExplainSelect.setOnClickListener {
            binding.cbExplainSelect.setChecked(!binding.cbExplainSelect.isChecked)
        }
        // The notice agreement starts checked. validateTraveler refuses to save while it is
        // unchecked, and tapping the row toggles it.
        binding.cbExplainSelect.isChecked = true
        // Starts hidden. bindCredential and refreshNameCells show it only when the English name
        // form is in use and a Chinese name exists. A tap converts that name to pinyin only when
        // names can be edited.
        binding.tvChName.visibility = View.GONE
        binding.tvChName.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                if (isNameInputEnabled) convertToPinyin(traveler.chName)
            }
        }
        binding.tvFillingGuide.setThrottledClick {
            AppNavigator.openWebWithTitle(
                ApiHost.buildNameExplainURL(),
                R.string.NameFillingInstructions.getAppString()
            )
        }
        // The confirmation text differs for staff travelers when travelType is 0. The presenter's
        // answer arrives in deleteTravelerSuccess.
        binding.tvTravelerRemove.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                val isStaffTraveler = travelType == 0 && isStaff
                AlertDialog2(
                    context,
                    if (isStaffTraveler) R.string.AreYouSureToRemoveItFromTheFrequentTravelerList_1
                    else R.string.AreYouSureToRemoveItFromTheFrequentTravellerList
                ).setLeftCallback {
                    presenter.deleteTraveler(traveler.travelerID, travelType)
                }.build()
            }
        }
        // Rapid repeat taps are dropped, so one tap starts at most one validation and save.
        binding.tvSave.setOnClickListener {
            if (ClickDebouncer.isRapidClick()) return@setOnClickListener
            onSave(traveler)
        }
        credentialAdapter.scrollView = binding.nsvContainer
        binding.flAddCredential.setOnClickListener { showCredentialSelectDialog() }
        binding.flAddTravelCard.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                focusAreaOnEdit()
                showAirlinePicker()
            }
        }
        binding.flAddHotelCard.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                focusAreaOnEdit()
                showHotelGroupPicker()
            }
        }
        binding.llUseTravelCardView.visibility = View.GONE
        // The switch state goes to updateUseTravelCardVisibility, which stores it on traveler and
        // shows or hides the user card list.
        binding.swUseTravelCard.setOnCheckedChangeListener { _, isChecked ->
            updateUseTravelCardVisibility(
                isChecked
            )
        }
    }

    /**
     * Copies the ids and server-side flags of the created traveler into the edited traveler, so
     * the result built by exit carries them, and then closes the screen.
     */
    override fun addTravelerSuccess(visitor: TravelerEntity) {
        visitor.initCredential(0)
        traveler.travelerID = visitor.travelerID
        traveler.id = visitor.id
        traveler.isRequiredAuthorizationCode = visitor.isRequiredAuthorizationCode
        traveler.isRequiredUploadAttachFile = visitor.isRequiredUploadAttachFile
        traveler.employeeFieldSettings = visitor.employeeFieldSettings
        ToastUtils.showResource(R.string.AddSucceed)
        exit()
    }

    /**
     * Only a successful update closes the screen; a failure leaves the form open for another try.
     * onSave also calls this with true when there is no travelerID to send.
     */
    override fun modifyTravelerSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtils.showResource(R.string.SaveSucceed)
            exit()
        } else {
            ToastUtils.showResource(R.string.SaveFailed)
        }
    }

    /**
     * On success the result carries only travelType, with businessType as the result code. The
     * screen finishes before the toast is shown.
     */
    override fun deleteTravelerSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            val intent = Intent()
            intent.putExtra("travelType", travelType)
            setResult(businessType, intent)
            finish()
            ToastUtils.showResource(R.string.RemoveSuccessful)
        } else {
            ToastUtils.showResource(R.string.RemovalFailedPleaseTryAgainLater)
        }
    }

    /**
     * Type 0 is the surname step and any other type the given-name step. When the service returns
     * no value, PinYinDialog lets the user choose one, with setManualLabel given canEditName.
     * Choosing a surname there also sends the chosen pinyin to the presenter as a type 1 request
     * for the given name.
     */
    override fun convertToPinyinSuccess(type: Int, name: String?, result: PingYinResult?) {
        if (type == 0) {//lastName
            val lastName = result?.lastName
            if (StringUtils.isNotEmpty(lastName)) {
                setLastName(lastName)
            } else {
                PinYinDialog(context) { pinyinName, pinyin ->
                    setLastName(pinyinName)
                    presenter.convertToPinyin(1, name, pinyin)
                }.apply {
                    setManualLabel(canEditName)
                }.showWithResult(type, result)
            }
        } else {
            val firstName = result?.fristName
            if (StringUtils.isNotEmpty(firstName)) {
                setFirstName(firstName)
            } else {
                PinYinDialog(context) { pinyinName, _ ->
                    setFirstName(pinyinName)
                }.apply {
                    setManualLabel(canEditName)
                }.showWithResult(type, result)
            }
        }
    }

    /*======================== 电话簿 ========================*/

    /**
     * 接收系统联系人，获取其中的手机号码
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only the contact pick started by showContactsDialog. The contact URI gives the
        // contact _ID; the phone table is then queried by CONTACT_ID and its first number is used
        // with dashes and spaces removed, so '555-123 4567' becomes '5551234567', written into
        // cell 11. The early return still runs finally, so both cursors are closed on every path.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == HsConstant.REDE_CONTACT && data != null && data.data != null) {
            var cursor: Cursor? = null
            var phoneCursor: Cursor? = null
            try {
                val contactData = data.data
                cursor = if (contactData != null) {
                    contentResolver.query(
                        contactData, arrayOf(ContactsContract.Contacts._ID), null, null, null
                    )
                } else {
                    null
                }
                if (cursor != null && cursor.moveToFirst()) {
                    val contactId =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    if (StringUtils.isNotEmpty(contactId)) {
                        phoneCursor = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                            arrayOf(contactId),
                            null
                        )
                        if (phoneCursor != null && phoneCursor.moveToFirst()) {
                            val phoneNumber =
                                phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            if (StringUtils.isNotEmpty(phoneNumber)) {
                                val phone = phoneNumber.replace("-", "").replace(" ", "")
                                otherInfoAdapter.updateValue(11, phone)
                            }
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
                phoneCursor?.close()
            }
        }
    }

    /*======================== UI ========================*/

    /**
     * 保存
     */
    private fun onSave(traveler: TravelerEntity) {
        // validateTraveler returns true to block the save, and when it passes it has already
        // copied the form into traveler. A new traveler goes to addTraveler and one with a
        // travelerID goes to modifyTraveler. Without a travelerID, the local data is returned
        // directly through modifyTravelerSuccess(true).
        if (validateTraveler(traveler)) return  //验证输入
        if (isAddMode)//新增常旅客
            presenter.addTraveler(traveler)
        else if (StringUtils.isNotEmpty(traveler.travelerID))//修改常旅客信息
            presenter.modifyTraveler(traveler)
        else
            modifyTravelerSuccess(true)
    }

    /**
     * 保存成功后带回旅客信息并关闭页面
     */
    private fun exit() {
        // Clears the change flags on the credentials before serialising. The whole traveler then
        // goes back as JSON together with position and travelType, with businessType as the result
        // code.
        traveler.credential?.setChange(false)
        traveler.credentials?.forEach { it.setChange(false) }
        val intent = Intent()
        intent.putExtra("selectTraveler", JsonUtil.toJson(traveler))
        intent.putExtra("position", position)
        intent.putExtra("travelType", travelType)
        setResult(businessType, intent)
        finish()
    }

    /**
     * 点击空白处获取焦点
     */
    private fun focusAreaOnEdit() {
        // vContainer is made visible and focusable and then takes focus. This pulls focus off any
        // EditText, so the global focus listener also hides the keyboard.
        hideKeyboard()
        binding.vContainer.visibility = View.VISIBLE
        binding.vContainer.isFocusable = true
        binding.vContainer.isFocusableInTouchMode = true
        binding.vContainer.requestFocus()
    }

    private fun markAllChecked() {
        // Called on every failed validation step except the toast-only checks, so all four form
        // adapters get setCheck(true), not only the one being scrolled to.
        credentialAdapter.setCheck(true)
        basicInfoAdapter.setCheck(true)
        otherInfoAdapter.setCheck(true)
        businessInfoAdapter.setCheck(true)
    }

    /**
     * Scrolls nsvContainer so the section's top sits height pixels below the visible top. view.top
     * is measured from the section's parent.
     */
    private fun scrollToView(view: View, height: Int = 0) {
        markAllChecked()
        binding.nsvContainer.smoothScrollTo(0, view.top - height)
    }

    /**
     * 根据业务类型显示常旅客标题
     * */
    private fun updateTitle() = binding.run {
        // In the -1 mode the basic section is titled as the traveler's name and its description is
        // shown. The trip title groups business types 1/6/10006, 2/11, 10/14 and 17, uses a
        // new-entry wording in add mode, and is combined with travelType by TravelUtils.
        val isTraveler = businessType == -1
        tvBasicTitle.text =
            if (isTraveler) R.string.TravelerName.getAppString() else R.string.BasicInformation.getAppString()
        tvBasicTitleDesc.visibility = if (isTraveler) View.VISIBLE else View.GONE
        val tripEnName = when (businessType) {
            1, 6, 10006 ->
                if (isAddMode) R.string.NewPassengerFlight.getAppString() else R.string.PassengerFlight.getAppString()

            2, 11 ->
                if (isAddMode) R.string.NewRoomer.getAppString() else R.string.Roomer.getAppString()

            10, 14 ->
                if (isAddMode) R.string.NewPassengerVehicle.getAppString() else R.string.PassengerVehicle.getAppString()

            17 ->
                if (isAddMode) R.string.NewTraveler.getAppString() else R.string.Traveler.getAppString()

            else -> if (isAddMode) R.string.New.getAppString() else R.string.FrequentTraveler.getAppString()
        }
        topBarContainer.setTitle(TravelUtils.getTripTypeWithName(travelType, tripEnName))
    }

    /**
     * 刷新操作按钮
     */
    private fun refreshOperateButtons(operateButtonType: Int) = binding.run {
        // The remove button shows only in the -1 mode, outside add mode, and when
        // operateButtonType is 2. The -1 mode edits lists of credentials, airline cards and hotel
        // cards; the other modes show notice switches instead.
        val isNewTraveler = businessType == -1
        tvTravelerRemove.visibility =
            if (operateButtonType == 2 && !isAddMode && isNewTraveler) View.VISIBLE else View.GONE
        if (isNewTraveler) {
            llNoticeInfo.visibility = View.GONE
            llCredentialInfo.visibility = View.VISIBLE
            llTravelCardInfo.visibility = View.VISIBLE
            llHotelCardInfo.visibility = View.VISIBLE
            selectedCredentials = traveler.buildEditCredentials()
            credentialAdapter.isEdit = canEditBusiness
            credentialAdapter.setNewData(selectedCredentials)
            flAddCredential.visibility = if (canEditBusiness) View.VISIBLE else View.GONE

            travelCards = traveler.travelCardList
            travelCardAdapter.setNewData(travelCards)
            hotelGroupCards = traveler.hotelGroupCardList
            hotelGroupCardAdapter.setNewData(hotelGroupCards)
        } else {
            llCredentialInfo.visibility = View.GONE
            llTravelCardInfo.visibility = View.GONE
            llHotelCardInfo.visibility = View.GONE
            llNoticeInfo.visibility = View.VISIBLE
            rebuildMessageCells(configureInfo)
        }
        // Basic and other cells must exist before bindCredential runs, because it filters
        // basicCells and otherCells.
        rebuildBasicCells()
        rebuildOtherCells()
        // The business section is hidden unless travelType is 0, but its cells are still built so
        // that validation and staff mode see them.
        llBusinessInfo.visibility = if (travelType != 0) View.GONE else View.VISIBLE
        rebuildBusinessCells(configureInfo)
        if (!isNewTraveler) {//初始化证件姓名
            bindCredential(traveler.credential)
        }
        // Only the first credential of type 1 is checked. Its number fills in birthday and gender,
        // and when originalTraveler.isMatchIdcard holds, a notice lists the resulting nation,
        // birthday and gender (newGender 1 shows Male, anything else Female). The notice waits 500
        // ms in a coroutine launched in the activity's scope, and the break stops the loop after
        // that credential.
        for (credential in traveler.credentials ?: mutableListOf()) {
            if (credential.credentialType == 1) {
                fillBirthdayAndGenderFromCredential(credential)
                if (originalTraveler.isMatchIdcard(businessType, true))
                    launch {
                        delay(500)
                        val message = mutableListOf<String?>(
                            UiUtils.formatLabelForResource(
                                R.string.Nation,
                                traveler.nation.name
                            ),
                            UiUtils.formatLabelForResource(
                                R.string.DateOfBirth,
                                traveler.birthday
                            ),
                            UiUtils.formatLabelForResource(
                                R.string.Gender,
                                UiUtils.getStringOrEmpty(if (traveler.newGender == 1) R.string.Male else R.string.Female)
                            )
                        )
                        HsAlertWarnComposeDialog(
                            context,
                            AlertContentConfig(
                                title = UiUtils.getStringOrEmpty(R.string.AutoCorrectIdentityInfo),
                                builderContent = TextHelper.joinNonBlankWith("\n", message),
                                textAlign = TextAlign.Start
                            ),
                            AlertSingleBtnConfig(btnId = R.string.IGotIt)
                        ).show()
                    }
                break
            }
        }
    }

    /**
     * 姓名信息
     */
    private fun rebuildBasicCells() {
        // Builds cells 1 (Chinese name), 2 (surname) and 3 (given names) in that order. Cell 4
        // (nickname) is added only for travelType 1 or when the configuration displays nicknames.
        // Required marks are hidden in the -1 mode, where refreshNameCells computes them instead.
        // The Chinese cell gets slot 1 only in the -1 mode when names are editable.
        val isTraveler = businessType == -1
        basicCells.clear()
        basicCells += CellItemInfoEntity(1).apply {
            title = R.string.ChineseName.getAppString()
            isHideRequired = isTraveler
            fieldType = 0
            value = traveler.chName
            hint = R.string.IdNameMatchTip.getAppString()
            isEdit = canEditName
            slotType = if (isTraveler && isNameInputEnabled) 1 else 0
        }
        basicCells += CellItemInfoEntity(2).apply {
            title = R.string.Surname.getAppString()
            isHideRequired = isTraveler
            subTitle = "Surname"
            fieldType = 0
            value = traveler.lastName
            hint = R.string.SurnameHint.getAppString()
            errWarn = R.string.LastNameFormatIsIncorrect.getAppString()
            isEdit = canEditName
        }
        basicCells += CellItemInfoEntity(3).apply {
            title = R.string.GivenNames.getAppString()
            isHideRequired = isTraveler
            subTitle = "Givenname"
            fieldType = 0
            value = traveler.firstName
            hint = R.string.GivenNamesHint.getAppString()
            errWarn = R.string.FirstNameFormatIsIncorrect.getAppString()
            isEdit = canEditName
        }

        if (travelType == 1 || configureInfo?.isDisplayNickName == true) {
            basicCells += CellItemInfoEntity(4).apply {
                title = R.string.NickName.getAppString()
                fieldType = 0
                value = traveler.nickName
                isEdit = canEditBusiness
            }
        }
        basicInfoAdapter.setNewData(basicCells)
        refreshNameCells()
    }

    /**
     * 刷新姓名的必填状态或显示内容
     */
    private fun refreshNameCells(refreshType: Int? = null, isRefresh: Boolean = false) {
        // In the -1 mode a name is needed in either language, and English needs both parts.
        // Chinese is required while both English parts are empty. Given names are required while
        // the Chinese name is empty or a surname exists, and the surname while the Chinese name is
        // empty or given names exist. Example: only the surname 'LEE' typed, no Chinese name,
        // marks cells 3 and 2 required and cell 1 optional.
        if (businessType == -1) {
            val chName = traveler.chName
            val firstName = traveler.firstName
            val lastName = traveler.lastName
            basicInfoAdapter.updateRequiredView(
                1,
                StringUtils.isEmpty(firstName) && StringUtils.isEmpty(lastName),
                refreshType
            )
            basicInfoAdapter.updateRequiredView(
                3,
                StringUtils.isEmpty(chName) || StringUtils.isNotEmpty(lastName),
                refreshType
            )
            basicInfoAdapter.updateRequiredView(
                2,
                StringUtils.isEmpty(chName) || StringUtils.isNotEmpty(firstName),
                refreshType
            )
            return
        }
        // Outside the -1 mode nothing changes unless isRefresh is true. validateTraveler passes
        // true after restoring names from originalTraveler, so the label and cells 1, 3 and 2 show
        // the restored values.
        if (isRefresh) {
            val isEnName = isEnglishNameOnly()
            binding.tvChName.text = formatResWithString(
                if (isNameInputEnabled) R.string.ChNameToPinyin_x else R.string.ChName_x,
                traveler.chName
            )
            binding.tvChName.visibility =
                if (!isEnName || !StringUtils.isNotEmpty(traveler.chName)) View.GONE else View.VISIBLE
            basicInfoAdapter.updateValue(1, traveler.chName)
            basicInfoAdapter.updateValue(3, traveler.firstName)
            basicInfoAdapter.updateValue(2, traveler.lastName)
        }
    }

    /**
     * 是否可编辑姓名
     */
    val isNameInputEnabled: Boolean
        get() = canEditName || canEditBusiness

    /**
     * 是否使用英文姓名
     */
    private fun isEnglishNameOnly(travelerInfo: TravelerEntity = traveler): Boolean {
        // In the -1 mode the answer comes from the adapter's current English cell text: any
        // surname or given name counts as English. Elsewhere the traveler's rules can force
        // English. Otherwise the current credential's nameType decides, with -1 deferring to
        // defaultNameType (1 meaning English). With no credential the answer is false.
        if (businessType == -1) {
            val firstName = basicInfoAdapter.getItemInfo(3)?.value ?: ""
            val lastName = basicInfoAdapter.getItemInfo(2)?.value ?: ""
            return StringUtils.isNotEmpty(lastName) || StringUtils.isNotEmpty(firstName)
        }
        if (travelerInfo.onlyNameEn(businessType, travelerLimit)) {
            return true
        }
        val credential = currentCredential
        if (credential != null && credential.nameType == -1) {
            return defaultNameType == 1
        }
        return credential != null && credential.nameType == 1
    }

    /**
     * 初始化证件及姓名
     */
    private fun bindCredential(credential: CredentialEntity? = this.currentCredential) {
        // The keyboard is hidden and focus moved away before the cells are replaced. The -1 mode
        // never binds a single credential, so it returns here.
        focusAreaOnEdit()
        if (businessType == -1) return
        // Must be assigned before isEnglishNameOnly runs two lines below, because that method
        // reads currentCredential.
        this.currentCredential = credential
        val showCredential = traveler.showCredential(businessType, travelerLimit)
        val isEnName = isEnglishNameOnly()
        val onlyName = traveler.onlyNameType(businessType, travelerLimit)
        binding.tvChName.text = formatResWithString(
            if (isNameInputEnabled) R.string.ChNameToPinyin_x else R.string.ChName_x,
            traveler.chName
        )
        binding.tvChName.visibility =
            if (isEnName && StringUtils.isNotEmpty(traveler.chName)) View.VISIBLE else View.GONE
        // The Chinese name's extra slot (2) is hidden when only one name type is allowed, or when
        // credentials show and the credential is either absent or has a fixed nameType.
        val isHideCHName = onlyName || (showCredential &&
                (credential == null || credential.nameType != -1))
        val basicList = mutableListOf<CellItemInfoEntity>()
        // Surname and given names show exactly when the Chinese name does not. Cells whose
        // isDisplay is false stay out of the new list, while basicCells keeps them.
        for (cell in basicCells) {
            if (cell.type == 1) {
                cell.isDisplay = !isEnName
                cell.isRequired = !isEnName
                cell.isChecked = false
                cell.value = traveler.chName
                cell.slotType = if (isHideCHName) 0 else 2
            }
            if (cell.type == 2) {
                cell.isDisplay = isEnName
                cell.isRequired = isEnName
                cell.isChecked = true
                cell.value = traveler.lastName
                cell.slotType = if (isHideCHName) 0 else 2
            }
            if (cell.type == 3) {
                cell.isDisplay = isEnName
                cell.isRequired = isEnName
                cell.value = traveler.firstName
            }
            if (cell.isDisplay) basicList.add(cell)
        }
        // Credential cells follow the names: type (5), number (6), validity (7) and issuing nation
        // (8). The last two appear only when the traveler's rules show them for this credential.
        // An empty or default effective date is shown blank, and the expiry warning comes from
        // isCertificateExpiration.
        if (showCredential) {
            val isNeedCredential = traveler.needCredential(businessType, travelerLimit)
            val credentialType = CellItemInfoEntity(5).apply {
                title = R.string.IDType.getAppString()
                isRequired = isNeedCredential
                fieldType = 1
                value = credential?.credentialName
                isEdit = true
            }
            basicList += credentialType

            val credentialNumber = CellItemInfoEntity(6).apply {
                title = R.string.IDNumber.getAppString()
                isRequired = isNeedCredential
                fieldType = 0
                value = credential?.credentialNo
                typeValue = credential?.credentialType ?: 0
                errWarn = R.string.IDCardFormatIsIncorrect.getAppString()
                isEdit = canEditBusiness
                isPrivacyProtect = true
            }
            basicList += credentialNumber

            if (traveler.showCertificateEffective(credential)) {
                val certificateEffectiveDefault =
                    TravelUtils.isEmptyOrDefaultDate(credential?.effectiveDate)
                val effective = CellItemInfoEntity(7).apply {
                    title = R.string.EffectiveDate.getAppString()
                    isRequired = traveler.needCertificateEffective(credential)
                    fieldType = 1
                    value =
                        if (certificateEffectiveDefault) "" else credential?.effectiveDate
                    isShowErrWarn =
                        traveler.isCertificateExpiration(travelerLimit, credential)
                    errWarn = R.string.TheValidityPeriodHasExpired.getAppString()
                    isEdit = canEditBusiness
                }
                basicList += effective
            }
            if (traveler.showCertificateSignNation(credential)) {
                val credentialSignNation = CellItemInfoEntity(8).apply {
                    title = R.string.DocumentSignatory.getAppString()
                    isRequired = traveler.needCertificateSignNation(credential)
                    fieldType = 1
                    value = credential?.nation?.name
                    isEdit = true
                }
                basicList += credentialSignNation
            }
        }
        basicInfoAdapter.setNewData(basicList)
        val otherList = mutableListOf<CellItemInfoEntity>()
        // Only the nationality cell (14) depends on the credential. Every other cell keeps its
        // current display state.
        for (cell in otherCells) {
            if (cell.type == 14) {
                cell.isDisplay = traveler.showNationality(credential)
                cell.isRequired = traveler.needNationality(credential)
                val nation = traveler.nation
                cell.value = nation?.name
            }
            if (cell.isDisplay) otherList.add(cell)
        }
        otherInfoAdapter.setNewData(otherList)
    }

    /**
     * 身份证号码带出生日和性别
     */
    private fun fillBirthdayAndGenderFromCredential(credential: CredentialEntity? = this.currentCredential) {
        // Uses only a valid number of type 1, and IdCardUtil receives the current birthday and
        // gender along with it. A nation outside CN, MO, HK and TW is replaced by the default
        // country. Then the other cells are updated from traveler.
        if (credential != null && credential.credentialType == 1 && IdCardUtil.isValid(credential.credentialNo)) {
            val birthday = IdCardUtil.getBirthday(credential.credentialNo, traveler.birthday)
            val gender = IdCardUtil.getGender(credential.credentialNo, traveler.newGender)
            traveler.birthday = birthday
            traveler.newGender = gender
            if (!isChineseRegion(traveler.nation)) {
                traveler.nation = NationEntity(defaultCountry)
            }
            otherInfoAdapter.updateBirthdayAndSex(traveler)
        }
    }

    /**
     * Compares nation.code with 'CN', 'MO', 'HK' and 'TW' through isSameOrBothBlank. A null nation
     * returns false.
     */
    private fun isChineseRegion(nation: NationEntity?): Boolean {
        if (nation != null) {
            if (TextHelper.isSameOrBothBlank(nation.code, "CN") ||
                TextHelper.isSameOrBothBlank(nation.code, "MO") ||
                TextHelper.isSameOrBothBlank(nation.code, "HK") ||
                TextHelper.isSameOrBothBlank(nation.code, "TW")
            ) {
                return true
            }
        }
        return false
    }

    /**
     * 个人信息配置
     */
    private fun rebuildOtherCells() {
        // In the -1 mode birthday and gender always show; elsewhere they show only when the
        // business type requires them. Nationality, mobile (always required) and email always
        // appear, with email's mark taken from needEmail.
        val hideAllExtendCell = businessType == -1
        otherCells.clear()
        otherCells += CellItemInfoEntity(14).apply {
            title = R.string.Nation.getAppString()
            isRequired = false
            fieldType = 1
            value = traveler.nation?.name
            isEdit = true
        }

        if (hideAllExtendCell || traveler.needBirthday(businessType))
            otherCells += CellItemInfoEntity(9).apply {
                title = R.string.DateOfBirth.getAppString()
                isRequired = traveler.needBirthday(businessType)
                fieldType = 1
                value = traveler.birthday
                isEdit = canEditBusiness
            }

        if (hideAllExtendCell || traveler.needGender(businessType)) {
            val gender = traveler.newGender
            otherCells += CellItemInfoEntity(10).apply {
                title = R.string.Gender.getAppString()
                isRequired = traveler.needGender(businessType)
                fieldType = 1
                // Gender 0 gives an empty value, 1 gives Male and any other value Female.
                // typeValue keeps the number, and onOtherCellChanged reads it back.
                value =
                    if (gender == 0) "" else R.string.Male.getAppString()
                        .takeIf { gender == 1 } ?: R.string.Female.getAppString()
                typeValue = gender
                isEdit = canEditBusiness
            }
        }
        otherCells += CellItemInfoEntity(11).apply {
            title = R.string.CellphoneNumber.getAppString()
            isRequired = true
            fieldType = 0
            code = traveler.mobileCountryCode
            value = traveler.mobile
            errWarn = R.string.PhoneNumberFormatIsIncorrect.getAppString()
            isEdit = canEditBusiness
            isPrivacyProtect = true
        }
        otherCells += CellItemInfoEntity(13).apply {
            title = R.string.Email.getAppString()
            isRequired = traveler.needEmail()
            fieldType = 0
            value = traveler.email
            errWarn = R.string.EmailFormatIsIncorrect.getAppString()
            isEdit = canEditBusiness
            isPrivacyProtect = true
        }
        otherInfoAdapter.setNewData(otherCells)
    }

    /**
     * 通知设置
     */
    fun rebuildMessageCells(configureInfo: ConfigureEntity?) {
        // Business types 2, 11, 14 and 10006 get confirmation SMS and email switches, worded for
        // receiving when the type is Car. Types 1, 6 and 10 get four switches, and the booking
        // ones display only for Flight with isDisplayBookMessage. Other types build nothing. Cells
        // with isDisplay false are filtered out, and the section hides when nothing remains.
        val noticeInfo = mutableListOf<CellItemInfoEntity>()
        when (businessType) {
            2, 11, 14, 10006 -> {
                val isReceive = businessType == BusinessOptions.Car
                noticeInfo.add(CellItemInfoEntity(-3).apply {
                    title = if (isReceive) R.string.IsSendReceiveSms.getAppString()
                    else R.string.ConfirmSMS.getAppString()
                    fieldType = 3
                    isChecked = traveler.isSendConfirmSms
                    isEdit = true
                })
                noticeInfo.add(CellItemInfoEntity(-6).apply {
                    title = if (isReceive) R.string.IsSendReceiveEmail.getAppString()
                    else R.string.ConfirmMail.getAppString()
                    fieldType = 3
                    isChecked = traveler.isSendConfirmEmail
                    isEdit = true
                })
            }

            1, 6, 10 -> {
                val isDisplayBook = businessType == BusinessOptions.Flight && configureInfo?.isDisplayBookMessage == true

                noticeInfo.add(CellItemInfoEntity(-1).apply {
                    title = R.string.BookingSMS.getAppString()
                    fieldType = 3
                    isChecked = traveler.isSendBookSms
                    isDisplay = isDisplayBook
                    isEdit = true
                })
                noticeInfo.add(CellItemInfoEntity(-2).apply {
                    title = R.string.TicketingSMS.getAppString()
                    fieldType = 3
                    isChecked = traveler.isSendIssuedSms
                    isEdit = true
                })
                noticeInfo.add(CellItemInfoEntity(-4).apply {
                    title = R.string.BookingMail.getAppString()
                    fieldType = 3
                    isChecked = traveler.isSendBookEmail
                    isDisplay = isDisplayBook
                    isEdit = true
                })
                noticeInfo.add(CellItemInfoEntity(-5).apply {
                    title = R.string.TicketingMail.getAppString()
                    fieldType = 3
                    isChecked = traveler.isSendIssuedEmail
                    isEdit = true
                })
            }
        }

        val displayList = noticeInfo.filter { it.isDisplay }.toMutableList()
        messageAdapter.setNewData(displayList)
        binding.llNoticeInfo.visibility = if (displayList.size <= 0) View.GONE else View.VISIBLE
    }

    /**
     * 企业信息配置
     */
    fun rebuildBusinessCells(configureInfo: ConfigureEntity?) {
        // Cell 15 (the staff flag) always comes first. It is a switch in add mode and editable
        // only when both business-add options allow it. Employee number, cost center, department
        // and business unit follow as the configuration and field settings allow. updateStaffMode
        // finally chooses what is shown.
        val employeeSettings = traveler.employeeFieldSettings
        businessCells.clear()
        val enableEdit = isAddMode && configureInfo != null && configureInfo.isEnableBusinessAdd &&
                configureInfo.isEnableBusinessNupAdd
        businessCells += CellItemInfoEntity(15).apply {
            title = if (isAddMode)
                R.string.SetAsStaff.getAppString()
            else
                R.string.TravelerType.getAppString()
            fieldType = if (isAddMode) 3 else -1
            value = if (isStaff)
                R.string.Staff.getAppString()
            else
                R.string.NonStaff.getAppString()
            isChecked = isStaff
            isEdit = enableEdit
        }

        if (configureInfo != null && configureInfo.isDisplayEmployeeNo) {
            val enableEditCellEmployeeNo = configureInfo.isEnableEditEmployeeNo(isAddMode)
            businessCells += CellItemInfoEntity(16).apply {
                title = R.string.StaffNo.getAppString()
                isRequired = configureInfo.isRequiredEmployeeNo
                fieldType = 0
                value = traveler.employeeNo
                isEdit = enableEditCellEmployeeNo
            }
        }

        if (employeeSettings != null && employeeSettings.isDisplayCostCenter) {
            val enableEditCellCostCenter = configureInfo?.isEnableEditCostCenter(isAddMode) ?: false
            val costCenter = CellItemInfoEntity(19).apply {
                title = R.string.CostCenter.getAppString()
                isRequired = employeeSettings.isRequiredCostCenter
                fieldType = 1
                value = traveler.costCenter?.name ?: ""
                isEdit = enableEditCellCostCenter
            }
            businessCells.add(costCenter)
        }

        if (configureInfo != null && configureInfo.isDisplayDepartment) {
            val enableEditCell = configureInfo.isEnableEditDepartment(isAddMode)
            businessCells += CellItemInfoEntity(17).apply {
                title = R.string.Department.getAppString()
                isRequired = configureInfo.isRequiredDepartment
                fieldType = 1
                value = traveler.department?.name ?: ""
                isEdit = enableEditCell
            }
        }

        if (configureInfo != null && configureInfo.isDisplayBusinessUnit) {
            val enableEditCellBusinessUnit = configureInfo.isEnableEditBusinessUnit(isAddMode)
            businessCells += CellItemInfoEntity(18).apply {
                title = configureInfo.businessUnitName ?: ""
                isRequired = configureInfo.isRequiredBusinessUnit
                fieldType = 1
                value = traveler.businessUnit?.name ?: ""
                isEdit = enableEditCellBusinessUnit
            }
        }
        // Extension fields are added only for travelType 0. Each displayed setting becomes a
        // type-20 cell keyed by extendType, and onBusinessCellChanged writes its value back
        // through setExtendField.
        val extendSettingList = employeeSettings?.buildExtendFieldSettingsList() ?: arrayListOf()
        if (extendSettingList.size > 0 && travelType == 0) {
            for (setting in extendSettingList) {
                if (setting.isDisplayExtendField) businessCells += CellItemInfoEntity(20).apply {
                    title = setting.extendFieldName
                    isRequired = setting.isRequiredExtendField
                    fieldType = setting.extendFieldType
                    extendType = setting.type
                    value = traveler.getExtendFieldValue(setting.type)
                    isEdit = true
                }
            }
        }

        updateStaffMode(isStaff)
    }

    /**
     * 切换员工身份后刷新企业信息的显示
     */
    fun updateStaffMode(isStaff: Boolean) {
        // Non-staff travelers see cell 15 and, outside the -1 mode, the cost center (19); staff
        // see every cell. Example: businessType 1, non-staff, cells 15, 16, 19 and 17 leave only
        // 15 and 19. The full list stays in businessCells, so switching back restores the rest.
        this.isStaff = isStaff
        val list = mutableListOf<CellItemInfoEntity>()
        for (cell in businessCells) {
            cell.isDisplay = isStaff || cell.type == 15 || (businessType != -1 && cell.type == 19)
            if (cell.isDisplay) list.add(cell)
        }
        businessInfoAdapter.setNewData(list)
    }

    private fun updateUseTravelCardVisibility(isChecked: Boolean = traveler.isUseTravelCard) {
        // The flag is written to traveler first, so the saved entity follows the switch. The list
        // shows only when there is at least one user travel card and the flag is on.
        traveler.isUseTravelCard = isChecked
        val isEmpty = userTravelCards.size == 0
        binding.llUseTravelCardInfo.visibility =
            if (isEmpty || !traveler.isUseTravelCard) View.GONE else View.VISIBLE
    }

    override fun getNationalitySuccess(
        pickerNation: PickerNationBean?,
        countryList: List<CountryEntity>?,
        listener: ((NationEntity?) -> Unit)?
    ) {
        // Caches the list and takes the first 'CN' entry as defaultCountry. In add mode with no
        // nation, the default goes to both traveler and originalTraveler, so this alone does not
        // count as an unsaved change. A Chinese-region nation without an id is replaced by the
        // full country with the same code. A picker that was waiting for the list opens last.
        val countries = countryList ?: mutableListOf()
        nationList = countries
        for (country in countries) {
            if (StringUtils.equalsNullSafe(country.nationDistCode, "CN")) {
                defaultCountry = country
                break
            }
        }
        if (isAddMode && traveler.nation == null && nationList != null) {
            val nation = NationEntity(defaultCountry)
            otherInfoAdapter.updateValue(14, nation.name)
            traveler.nation = nation
            originalTraveler.nation = nation
        }
        val nation = traveler.nation
        if (TextHelper.isBlankOrNull(nation?.id) && isChineseRegion(traveler.nation)) {
            for (country in countries) {
                if (TextHelper.isSameOrBothBlank(country.nationDistCode, traveler.nation.code)) {
                    traveler.nation = NationEntity(country)
                    otherInfoAdapter.updateValue(14, traveler.nation.name)
                    break
                }
            }
        }
        if (pickerNation != null && pickerNation.isShow) showNationalityPicker(pickerNation, listener)
    }

    /**
     * Caches the airlines and, if a picker was flagged while the list loaded, opens it with the
     * same PickerBean.
     */
    override fun getAirLinesSuccess(picker: PickerBean, airLineList: List<TravelCardEntity>) {
        this.airLineList = airLineList ?: mutableListOf()
        if (picker != null && picker.isShow) {
            showAirlinePicker(picker)
        }
    }

    /**
     * Caches the hotel groups and reopens a flagged picker, as getAirLinesSuccess does for
     * airlines.
     */
    override fun getHotelGroupsSuccess(picker: PickerBean, cardList: List<HotelGroupCardEntity>) {
        hotelGroupList = cardList ?: mutableListOf()
        if (picker != null && picker.isShow) showHotelGroupPicker(picker)
    }

    /**
     * An empty name only shows a toast. Otherwise convertToPinyinSuccess fills the surname and the
     * given names from the presenter's answers.
     */
    private fun convertToPinyin(chName: String?) {
        if (StringUtils.isNotEmpty(chName)) {
            // Always starts at type 0, the surname step of convertToPinyinSuccess.
            presenter.convertToPinyin(0, chName)
        } else {
            ToastUtils.showResource(R.string.CannotBeConvertToPinyin)
        }
    }

    /**
     * Spaces are removed, so 'ANNA MARIE' becomes 'ANNAMARIE'. Cell 3 and traveler are updated
     * before the required marks are recomputed for type 3.
     */
    fun setFirstName(firstName: String?) {
        val name = firstName?.replace(" ", "") ?: ""
        basicInfoAdapter.updateValue(3, name)
        traveler.firstName = name
        refreshNameCells(3)
    }

    /**
     * Same as setFirstName, for the surname in cell 2.
     */
    fun setLastName(lastName: String?) {
        val name = lastName?.replace(" ", "") ?: ""
        basicInfoAdapter.updateValue(2, name)
        traveler.lastName = name
        refreshNameCells(2)
    }

    /**
     * 根据选中的证件设置
     */
    private fun applyDefaultCredential(credentialList: List<CredentialEntity>, selected: SelectEntity<*>) {
        // Marks each credential whose type matches the selection as default. The first match is
        // bound as a CredentialEntity built from it, and for type 1 its number fills in birthday
        // and gender.
        for (item in credentialList) {
            item.isDefault = item.credentialType == selected.type
            if (!item.isDefault) continue
            val credential = CredentialEntity.build(item)
            bindCredential(credential)
            if (item.credentialType == 1) {
                fillBirthdayAndGenderFromCredential(credential)
            }
            break
        }
    }

    /**
     * 添加证件
     */
    private fun showCredentialSelectDialog() {
        // Offers only the credential types the traveler has not selected yet, and a pick is
        // appended to selectedCredentials. When none are left, a toast says so.
        focusAreaOnEdit()
        val items = traveler.buildCredentialListSelsect(selectedCredentials)
        if (items != null && items.isNotEmpty()) {
            val list = mutableListOf<SelectEntity<*>>()
            for (item in items) {
                list.add(SelectEntity(item.credentialType, item.credentialName, item))
            }
            BottomSelectHsDialog(context) { result ->
                selectedCredentials.add(result.data as CredentialEntity)
                credentialAdapter.setNewData(selectedCredentials)
            }.setTitleText(R.string.IDType.getAppString()).showWithItems(list)
            return
        }
        ToastUtils.showResource(R.string.NoMoreCredential)
    }

    /**
     * 国籍选择
     */
    private fun showNationalityPicker(
        picker: PickerNationBean = PickerNationBean(traveler.nation),
        listener: ((NationEntity?) -> Unit)? = null
    ) {
        // When nations are not loaded yet, the picker is flagged and the list requested.
        // getNationalitySuccess then reopens it with the same picker and listener. isShow stops repeat
        // requests for the same picker.
        if (nationList != null) {
            // Sign-nation pickers report only to listener. Other pickers also set traveler.nation
            // and cell 14.
            NationalityDialog(context, { nation ->
                listener?.invoke(nation)
                if (!picker.isSignNation) {
                    traveler.nation = nation
                    otherInfoAdapter.updateValue(14, nation?.name)
                }
            }, nationList).showWithSelection(picker.nation)
            return
        }
        if (!picker.isShow) {
            picker.isShow = true
            presenter.getNationList(picker, listener)
        }
    }

    /**
     * 添加常旅卡
     */
    private fun showAirlinePicker(picker: PickerBean = PickerBean()) {
        // Allows one card per airline code: a second card with the same code is rejected with a
        // toast. Without a loaded list, the request goes to the presenter and getAirLinesSuccess
        // reopens this picker.
        if (airLineList != null) {
            AirlineDialog(context, { card ->
                val exist = travelCards.firstOrNull { it.airLineCode == card?.airLineCode }
                if (exist != null) {
                    ToastUtils.showResource(R.string.OneAirlineCanOnlyAddOneFrequentTravelCard)
                } else if (card != null) {
                    travelCards.add(card)
                    travelCardAdapter.setNewData(travelCards)
                }
            }, airLineList).build()
            return
        }
        if (!picker.isShow) {
            picker.isShow = true
            presenter.getAirLineList(picker)
        }
    }

    /**
     * 添加酒店会员卡
     */
    fun showHotelGroupPicker(picker: PickerBean = PickerBean()) {
        // Allows one membership card per hotel group code, with the same deferred loading as
        // showAirlinePicker.
        if (hotelGroupList != null) {
            HotelGroupDialog(context, { card ->
                val exist = hotelGroupCards.firstOrNull { it.code == card?.code }
                if (exist != null) {
                    ToastUtils.showResource(R.string.MnlyOneMembershipCardCanBeAddedToTheSameHotel)
                } else if (card != null) {
                    hotelGroupCards.add(card)
                    hotelGroupCardAdapter.setNewData(hotelGroupCards)
                }
            }, hotelGroupList?.toMutableList()).build()
            return
        }
        if (!picker.isShow) {
            picker.isShow = true
            presenter.getHotelGroupList(picker)
        }
    }

    /**
     * 选择联系人前申请通讯录权限
     */
    private fun showContactsDialog() {
        // The explanation dialog is shown only while the permission is missing, and it is
        // dismissed when the request answers. If granted, a contact pick starts with REDE_CONTACT
        // and onActivityResult handles it; if denied, a toast explains.
        val tipDialog = TopTitleDialog(context, R.string.ContactBookContent)
            .setTitleRes(R.string.ContactBookTitle)
        if (AndroidUtils.lacksPermissions(context, "android.permission.READ_CONTACTS")) {
            tipDialog.build()
        }
        PermissionRequester.init(context).permissions("android.permission.READ_CONTACTS")
            .request { allGranted, _, _ ->
                tipDialog.dismiss()
                if (allGranted) {
                    startActivityForResult(
                        Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI),
                        HsConstant.REDE_CONTACT
                    )
                } else {
                    ToastUtils.showResource(R.string.SystemPermissionContact)
                }
            }
    }

    /**
     * The -1 mode returns the edited cards that have a number. Otherwise each traveler card takes
     * the number of a used card with the same airline code, the used cards are appended, and
     * distinctBy keeps the first entry per code. Example: own A (no 1) and B, used A (no 2) and C,
     * give A (no 2), B, C.
     */
    private fun buildTravelCards(): List<TravelCardEntity> {
        if (businessType == -1) {
            return travelCards.filter { StringUtils.isNotEmpty(it.cardNo) }.toMutableList()
        }
        val travelCardList = traveler.travelCardList
        val useTravelCards = traveler.buildUseTravelCards() ?: mutableListOf()
        if (useTravelCards.size == 0) {
            return travelCardList
        }
        val useCardMap = useTravelCards.associateBy { it.airLineCode }
        for (card in travelCardList) {
            val useCard = useCardMap[card.airLineCode]
            if (useCard != null) {
                card.cardNo = useCard.cardNo
            }
        }
        val allCards = ArrayList<TravelCardEntity>()
        allCards.addAll(travelCardList)
        allCards.addAll(useTravelCards)
        return allCards.distinctBy { it.airLineCode }.toMutableList()
    }

    /**
     * 把表单内容写回旅客信息
     */
    private fun fillTravelerFromForm(travelerInfo: TravelerEntity?): TravelerEntity? {
        // The names are read before any restore, so the composed name reflects what the form
        // showed.
        hideKeyboard()
        if (travelerInfo == null) return null
        val mobileCell = otherInfoAdapter.getItemInfo(11)
        val emailCell = otherInfoAdapter.getItemInfo(13)
        val chName = travelerInfo.chName
        val firstName = travelerInfo.firstName
        val lastName = travelerInfo.lastName
        val nameType = if (isEnglishNameOnly()) 1 else 0
        // The -1 mode saves the credential list and only the hotel cards that have a number.
        // Otherwise the current credential and its type are stored, and the name form not in use
        // is reset from originalTraveler.
        if (businessType == -1) {
            travelerInfo.updateCredentials(selectedCredentials)
            travelerInfo.hotelGroupCardList =
                hotelGroupCards.filter { StringUtils.isNotEmpty(it.cardNo) }.toMutableList()
        } else {
            travelerInfo.credential = currentCredential
            travelerInfo.updateCredentials(currentCredential, originalTraveler.credentials)
            travelerInfo.defaultCredentialType = currentCredential?.credentialType ?: 0
            if (nameType != 0) {
                travelerInfo.chName = originalTraveler.chName
            } else {
                travelerInfo.firstName = originalTraveler.firstName
                travelerInfo.lastName = originalTraveler.lastName
            }
        }
        travelerInfo.travelCardList = buildTravelCards()
        // English names are stored as 'surname/given', for example 'LEE/ANNA'; the Chinese form
        // stores chName.
        travelerInfo.name = if (nameType != 0) "$lastName/$firstName" else chName
        travelerInfo.mobileCountryCode = mobileCell?.code
        travelerInfo.mobile = mobileCell?.value
        travelerInfo.email = emailCell?.value
        travelerInfo.defaultNameType = nameType
        // upType is 1 for staff and 2 otherwise, the reverse of the isStaff test in initData.
        travelerInfo.upType = if (!isStaff) 2 else 1
        travelerInfo.orderBusinessType = getOrderBusinessType()
        return travelerInfo
    }

    /**
     * In the -1 mode the edited lists are compared as JSON with the original's lists, and any
     * difference counts as a change. Otherwise, or when the lists match, the traveler's own
     * isUpdateData comparison decides.
     */
    private fun hasUnsavedChanges(): Boolean {
        if (businessType == -1) {
            val credentials = originalTraveler.buildEditCredentials() ?: mutableListOf()
            val cards = originalTraveler.travelCardList ?: mutableListOf()
            val hotelCards = originalTraveler.hotelGroupCardList ?: mutableListOf()
            if (StringUtils.notEqualsNullSafe(JsonUtil.toJson(selectedCredentials), JsonUtil.toJson(credentials)) ||
                StringUtils.notEqualsNullSafe(JsonUtil.toJson(buildTravelCards()), JsonUtil.toJson(cards)) ||
                StringUtils.notEqualsNullSafe(JsonUtil.toJson(hotelGroupCards), JsonUtil.toJson(hotelCards))
            ) {
                return true
            }
        }
        return traveler.isUpdateData(businessType, originalTraveler, travelerLimit)
    }

    /**
     * 身份证信息与出生日期、性别、国籍不一致时提示自动更正
     */
    private fun checkIdCardMismatch(): Boolean {
        // Looks only at the first credential of type 1. A valid number whose birthday and gender
        // already match, with a Chinese-region nation, passes. A mismatch shows a dialog whose
        // left callback fills the fields from the card, and returns true to stop this save. An
        // invalid number, or no such credential, passes.
        val credentials = traveler.credentials ?: mutableListOf()
        if (credentials.size > 0) {
            for (credential in credentials) {
                if (credential.credentialType == 1) {
                    if (IdCardUtil.isValid(credential.credentialNo)) {
                        val birthday = IdCardUtil.getBirthday(credential.credentialNo, traveler.birthday)
                        val gender = IdCardUtil.getGender(credential.credentialNo, traveler.newGender)
                        if (traveler.birthday != null && DateHelper.isSameDayText(traveler.birthday, birthday) &&
                            traveler.newGender == gender && isChineseRegion(traveler.nation)
                        ) {
                            return false
                        }
                        AlertDialog2(
                            context,
                            R.string.YourDateOfBirthGenderNationalityAndIDCardDoNotMatch_1.getAppString()
                        ).setLeftText(R.string.ToModify)
                            .setRightText(R.string.AutoCorrect)
                            .setLeftCallback { fillBirthdayAndGenderFromCredential(credential) }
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
     * 校验输入，返回true表示不能保存
     */
    fun validateTraveler(travelerInfo: TravelerEntity): Boolean {
        // Order matters: the name form not in use is restored first. Then come empty names, each
        // adapter's required fields, passenger type and the agreement. The form is copied into
        // travelerInfo only after all of these pass, and the ID card check comes last because it
        // reads the filled traveler. Returning true stops the save.
        hideKeyboard()
        if (businessType != -1) {
            if (isEnglishNameOnly()) {
                travelerInfo.chName = originalTraveler.chName
            } else {
                travelerInfo.firstName = originalTraveler.firstName
                travelerInfo.lastName = originalTraveler.lastName
            }
            refreshNameCells(null, true)
        }
        if (businessType == -1 && StringUtils.isEmpty(travelerInfo.chName) &&
            StringUtils.isEmpty(travelerInfo.firstName) && StringUtils.isEmpty(travelerInfo.lastName)
        ) {
            ToastUtils.showResource(R.string.PleaseEnterYourChineseNameOrEnglishName)
            scrollToView(binding.llBasicInfo)
            return true
        }
        if (basicInfoAdapter.isIncompleteInfo()) {
            scrollToView(binding.llBasicInfo)
            return true
        }
        if (credentialAdapter.isIncompleteInfo()) {
            markAllChecked()
            return true
        }
        if (otherInfoAdapter.isIncompleteInfo()) {
            scrollToView(binding.llOtherInfo)
            return true
        }
        if (businessInfoAdapter.isIncompleteInfo()) {
            scrollToView(binding.llBusinessInfo)
            return true
        }
        // A passenger type of 0 from getPassengerType blocks the save with the too-small notice.
        if (travelerInfo.getPassengerType(businessType, travelerLimit, 0) == 0) {
            ToastUtils.showResource(R.string.BabyTooSmallNonBookable)
            return true
        }
        if (!binding.cbExplainSelect.isChecked) {
            ToastUtils.showResource(R.string.HsTravelerExplainTitle)
            return true
        }
        fillTravelerFromForm(travelerInfo)
        if (checkIdCardMismatch()) {
            return true
        }
        LogUtils.logInfo("\u4fdd\u5b58" + JsonUtil.toJson(travelerInfo.travelCardList))
        return false
    }

    /**
     * Basic cell edits: types 1 to 3 update names and required marks, 4 the nickname, 5 opens a
     * credential type choice, and 6 to 8 edit the current credential. For 6 to 8 the null-aware
     * calls leave no credential to change when none is bound, so only the cell updates.
     */
    fun onBasicCellChanged(cellItem: CellItemInfoEntity, adapter: PsgCellItemAdapter) {
        when (cellItem.type) {
            1 -> {
                traveler.chName = cellItem.value
                cellItem.isFocus = true
                refreshNameCells(cellItem.type)
            }

            2 -> {
                traveler.lastName = cellItem.value
                refreshNameCells(cellItem.type)
            }

            3 -> {
                traveler.firstName = cellItem.value
                refreshNameCells(cellItem.type)
            }

            4 -> traveler.nickName = cellItem.value
            5 -> {
                // The choice lists every credential the traveler has, showing masked numbers, with
                // the current type preselected through setType (-1 when none).
                val credentials = traveler.credentials ?: mutableListOf()
                if (credentials.size > 0) {
                    val list = mutableListOf<SelectEntity<*>>()
                    for (credential in credentials) {
                        list.add(
                            SelectEntity(
                                credential.credentialType,
                                credential.credentialName,
                                MaskUtils.maskText(credential.credentialNo)
                            )
                        )
                    }
                    val dialog = BottomSelectHsDialog(context) { selected ->
                        applyDefaultCredential(credentials, selected)
                    }
                    dialog.setType(currentCredential?.credentialType ?: -1)
                        .setTitleText(R.string.IDType.getAppString()).showWithItems(list)
                }
            }

            6 -> {
                currentCredential?.credentialNo = cellItem.value
                fillBirthdayAndGenderFromCredential()
            }

            7 -> {
                val picker = BottomDatePickerDialog(context) { date ->
                    currentCredential?.effectiveDate = date
                    cellItem.value = date
                    // After a new date is picked, the expiry warning is recomputed for the current
                    // credential.
                    cellItem.isShowErrWarn = traveler.isCertificateExpiration(travelerLimit, currentCredential)
                    adapter.notifyDataSetChanged()
                }.setTitleText(R.string.EffectiveDate.getAppString())
                picker.setDate(currentCredential?.effectiveDate, 3).setYearRange(50)
            }

            8 -> showNationalityPicker(PickerNationBean(currentCredential)) { nation ->
                cellItem.value = nation?.name
                currentCredential?.nation = nation
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Business cell edits: 15 toggles staff mode, 16 stores the employee number, 17 and 18 pick
     * the department and business unit, 19 picks a cost center only when it is editable, and 20
     * edits an extension field. Each picker stores the item on traveler and its name on the cell,
     * blank when nothing is chosen.
     */
    fun onBusinessCellChanged(cellItem: CellItemInfoEntity, adapter: PsgCellItemAdapter) {
        when (cellItem.type) {
            15 -> updateStaffMode(cellItem.isChecked)
            16 -> traveler.employeeNo = cellItem.value
            17 -> ItemManageHsDialog(context) { item ->
                LogUtils.logInfo("123", "Item\u90e8\u95e8=${item?.name}")
                traveler.department = item
                cellItem.value = item?.name ?: ""
                adapter.notifyDataSetChanged()
            }.setUpId(traveler.id).setBusinessType(businessType)
                .setDefaultItem(traveler.department).initWithType(1)

            18 -> {
                val dialog = ItemManageHsDialog(context) { item ->
                    LogUtils.logInfo("123", "ItemBU=${item?.name}")
                    traveler.businessUnit = item
                    cellItem.value = item?.name ?: ""
                    adapter.notifyDataSetChanged()
                }
                dialog.setTitle4(configureInfo?.businessUnitName).setUpId(traveler.id)
                    .setBusinessType(businessType).setDefaultItem(traveler.businessUnit).initWithType(3)
            }

            19 -> {
                if (configureInfo?.isEnableEditCostCenter(isAddMode) == true) {
                    val dialog = ItemManageHsDialog(context) { item ->
                        LogUtils.logInfo("123", "Item\u6210\u672c\u4e2d\u5fc3=${item?.name}")
                        traveler.costCenter = item
                        cellItem.value = item?.name ?: ""
                        adapter.notifyDataSetChanged()
                    }
                    dialog.setCanAdd(configureInfo?.isAllowAddCostCenter == true)
                        .setUpId(traveler.id).setBusinessType(businessType)
                        .setDefaultItem(traveler.costCenter).initWithType(2)
                }
            }

            20 -> {
                // Extension fields of fieldType 1 use a list picker and fieldType 2 a reason
                // dialog. Any other type stores the typed text directly.
                if (cellItem.fieldType == 1) {
                    ItemManageHsDialog(context) { item ->
                        traveler.setExtendField(cellItem.extendType, item?.name)
                        cellItem.value = item?.name ?: ""
                        adapter.notifyDataSetChanged()
                    }.setTitle4(cellItem.title).setUpId(traveler.id).setBusinessType(businessType)
                        .setExtendType(cellItem.extendType).setDefaultValue(cellItem.value).initWithType(6)
                    return
                }
                if (cellItem.fieldType == 2) {
                    ReasonItemHsDialog(context) { reason ->
                        traveler.setExtendField(cellItem.extendType, reason)
                        cellItem.value = reason
                        adapter.notifyDataSetChanged()
                    }.setTitle2(cellItem.title).setUpId(traveler.id).setBusinessType(businessType)
                        .setShowOther(true).setInitialValue(cellItem.value)
                        .setFieldType(cellItem.extendType).show3(6)
                    return
                }
                traveler.setExtendField(cellItem.extendType, cellItem.value)
            }
        }
    }

    fun onOtherCellChanged(cellItem: CellItemInfoEntity, adapter: PsgCellItemAdapter) {
        when (cellItem.type) {
            // The birthday comes from a date picker and is written to both traveler and the cell.
            // Gender stores the cell's typeValue, and nationality opens the nation picker for
            // traveler.nation.
            9 -> BottomDatePickerDialog(context) { yyyyMMdd ->
                traveler.birthday = yyyyMMdd
                cellItem.value = yyyyMMdd
                adapter.notifyDataSetChanged()
            }.setTitleText(R.string.DateOfBirth.getAppString())
                .setDate(traveler.birthday, -30).setYearRange(0)

            10 -> traveler.newGender = cellItem.typeValue
            14 -> showNationalityPicker()
        }
    }

    /**
     * 通知开关
     */
    private fun applySendOption(cellItem: CellItemInfoEntity) {
        // Maps each switch cell type to its send flag. Email's required mark is then recomputed,
        // because the email cell shows whatever traveler.needEmail returns after the change.
        when (cellItem.type) {
            -6 -> traveler.isSendConfirmEmail = cellItem.isChecked
            -5 -> traveler.isSendIssuedEmail = cellItem.isChecked
            -4 -> traveler.isSendBookEmail = cellItem.isChecked
            -3 -> traveler.isSendConfirmSms = cellItem.isChecked
            -2 -> traveler.isSendIssuedSms = cellItem.isChecked
            -1 -> traveler.isSendBookSms = cellItem.isChecked
        }
        otherInfoAdapter.updateRequired(13, traveler.needEmail())
    }

    /**
     * -1 maps to 0 and IntlFlightEnquiry maps to 6; every other business type passes through
     * unchanged.
     */
    fun getOrderBusinessType(): Int {
        if (businessType == -1) return 0
        if (businessType == BusinessOptions.IntlFlightEnquiry) return 6
        return businessType
    }
}
