/*
 * Shows a flight passenger's details for review and editing, then hands the edited traveler back
 * to the calling screen. initData reads the extras and calls refreshAllCells, which builds four
 * lists of cell items: ticketing notices, credential, contact details and company fields. Each
 * list is shown by its own PsgCellItemAdapter, created lazily and attached to its RecyclerView on
 * first use. Pickers and dialogs opened from cells write their result into both the shared
 * traveler object and the cell, then redraw the adapter. Saving checks the sections in order,
 * copies the credential and contact cells into traveler, and returns it as JSON; pressing back
 * compares it with originalTraveler first.
 */
package com.module.unit.melvelin.business.home.flight.passenger

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.string
import com.base.app.core.model.entity.menu.cell.CellItemInfoEntity
import com.base.app.core.model.entity.mobile.MobileCodeEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.mobile.MobileCodeDialog
import com.base.app.core.widget.picker.BottomDatePickerDialog
import com.base.hs.configlayer.constant.HsConstant
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.LogUtils
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.business.common.traveler.adapter.PsgCellItemAdapter
import com.module.unit.melvelin.databinding.ActyFlightChangePsgDetailsBinding
import com.module.unit.melvelin.dialog.home.book.ReasonItemHsDialog
import com.module.unit.melvelin.dialog.traveler.ItemManageHsDialog
import app.checkin.DateHelper
import app.dialog.AlertDialog2
import app.dialog.TopTitleDialog
import app.permission.PermissionUtils
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * Screen reached through the router path below; the returned intent carries the traveler JSON
 * under "selectTraveler" and the echoed "position".
 */
@Route(path = "/flight/change/psg/details")
@SuppressLint("NotifyDataSetChanged")
class FlightChangePsgDetailsActy: BaseActy<ActyFlightChangePsgDetailsBinding>(layout.acty_flight_change_psg_details) {
    /**
     * Working copy that every picker callback, collectTraveler and saveTraveler change; it falls
     * back to an empty TravelerEntity, so it is never null.
     */
    private val traveler by lazy { IntentExtras.getObject(
        intent,
            "travelerInfo",
            TravelerEntity::class.java,
            TravelerEntity()
        ) }
    /**
     * Defaults to -1. It is passed to the item dialogs and is also used as the result code in
     * setResult.
     */
    private val businessType by lazy { IntentExtras.getInt(intent, "businessType", -1) }

    /**
     * 0 shows the business section and the custom fields; 1 makes the contact and date cells
     * editable whatever the permissions say.
     */
    protected var travelType = 0
        private set
    /**
     * Read in initData with -1 as the default and sent back unchanged in the result.
     */
    protected var position = 0
        private set
    /**
     * Controls whether the phone, email and effective-date cells can be edited.
     */
    protected var canEdit = false
        private set
    /**
     * Read again from the same "travelerInfo" extra as traveler but stays null if it is missing;
     * isFinishOnBackPressed compares against it.
     */
    var originalTraveler: TravelerEntity? = null
        private set
    /**
     * Passed to isCertificateExpiration to decide whether the effective-date warning shows.
     */
    var limitCondition: TravelerLimitEntity? = null
        private set
    /**
     * Null until initData runs, then defaults to an empty ConfigureEntity; it drives which company
     * cells appear and whether they can be edited.
     */
    var configureInfo: ConfigureEntity? = null
        private set
    /**
     * Set by fillCredentialCells, changed by the effective-date picker, and copied into traveler
     * by collectTraveler.
     */
    var credential: CredentialEntity? = null
        private set
    /**
     * Holds the credential cells, and its clicks go to openDatePicker. The apply block binds the
     * RecyclerView on first access, so first use has to come after binding exists, which initData
     * ensures through refreshAllCells.
     */
    private val basicAdapter by lazy { PsgCellItemAdapter(arrayListOf()) { cellItem, adapter, isClear ->
        openDatePicker(cellItem, adapter, isClear)
    }.apply {
        binding.basicInfoList.layoutManager = LinearLayoutManager(context2)
        binding.basicInfoList.setHasFixedSize(true)
        // Nested scrolling is off so these lists move with scrollContainer, whose offsets
        // scrollToView relies on.
        binding.basicInfoList.isNestedScrollingEnabled = false
        binding.basicInfoList.adapter = this
    } }
    /**
     * Reused list that fillCredentialCells clears and refills each time it runs before giving it
     * to basicAdapter.
     */
    private val credentialCells = mutableListOf<CellItemInfoEntity>()
    /**
     * Reused list that fillPassengerCells clears and refills; it holds the phone (11) and email
     * (13) cells that collectTraveler reads.
     */
    private val passengerCells = mutableListOf<CellItemInfoEntity>()
    /**
     * Plain clicks do nothing here. Extend clicks of type 1 open the country-code picker and type
     * 2 opens the contact book.
     */
    private val passengerAdapter by lazy { PsgCellItemAdapter(arrayListOf()) { _, _, _ -> }.apply {
        this.setExtendClickListtener { type, cellItem, cellAdapter ->
            when(type) {
                1->{
                    // A null pick stores an empty code rather than null, and the cell is redrawn
                    // through the adapter passed in.
                    MobileCodeDialog(context2) { result: MobileCodeEntity? ->
                        cellItem.code = result?.code?:""
                        cellAdapter.notifyDataSetChanged()
                    }.setupDialog(cellItem.code)
                }
                2->{
                    // The chosen contact comes back through onActivityResult, which fills the
                    // phone cell.
                    openContactPicker()
                }
            }
        }
        binding.otherInfoList.layoutManager = LinearLayoutManager(context2)
        binding.otherInfoList.setHasFixedSize(true)
        binding.otherInfoList.isNestedScrollingEnabled = false
        binding.otherInfoList.adapter = this
    } }
    /**
     * Company fields; every click goes to onCellClick, which chooses a dialog by cell type.
     */
    private val businessAdapter by lazy { PsgCellItemAdapter(arrayListOf()) { cellItem, adapter, isClear ->
        onCellClick(cellItem, adapter, isClear)
    }.apply {
        binding.businessInfoList.layoutManager = LinearLayoutManager(context2)
        binding.businessInfoList.setHasFixedSize(true)
        binding.businessInfoList.isNestedScrollingEnabled = false
        binding.businessInfoList.adapter = this
    } }
    /**
     * Ticketing notice checkboxes; each toggle goes to applyNotifyChecked.
     */
    private val issuedAdapter by lazy { PsgCellItemAdapter(arrayListOf()) { cellItem, cellAdapter, isClear ->
        applyNotifyChecked(cellItem)
    }.apply {
        binding.noticeInfoList.layoutManager = LinearLayoutManager(context2)
        binding.noticeInfoList.setHasFixedSize(true)
        binding.noticeInfoList.isNestedScrollingEnabled = false
        binding.noticeInfoList.adapter = this
    } }

    /**
     * Fills the state fields from the intent before building any cells, because the cell builders
     * read canEdit, limitCondition and configureInfo.
     */
    override fun initData() {
        val extras = intent
        travelType = extras.getIntExtra("travelType", 0)
        position = extras.getIntExtra("position", -1)
        // Example: travelType 0 without the business-edit permission gives false, so phone, email
        // and effective date are read-only.
        canEdit = travelType == 1 || PermissionsManage.getInstance().isEnableBusinessEdit()
        limitCondition = IntentExtras.getObject(
            extras,
            "limitCondition",
            TravelerLimitEntity::class.java,
            null
        )
        originalTraveler = IntentExtras.getObject(
            extras,
            "travelerInfo",
            TravelerEntity::class.java,
            null
        )
        configureInfo = IntentExtras.getObject(
            extras,
            "configureInfo",
            ConfigureEntity::class.java,
            ConfigureEntity()
        )
        // The title joins the trip-type label with the passenger-flight text.
        binding.topBar.setTitle(
            TravelUtils.getTripTypeWithName(
                travelType,
                ResourceHelper.getAppString(string.PassengerFlight)
            )
        )
        // Must stay last in this method so the state set above is in place when the cells are
        // built.
        refreshAllCells()
    }

    /**
     * Wires the focus, keyboard, checkbox and save handlers.
     */
    override fun initEvent() {
        super.initEvent()
        // Tapping empty space moves focus to contentView, which also hides the keyboard.
        binding.container.setOnClickListener{ focusCellsBox() }
        val root = findViewById<View>(android.R.id.content)
        // Any focus change to something other than an EditText, including null, hides the
        // keyboard.
        root.viewTreeObserver.addOnGlobalFocusChangeListener { _: View?, newFocus: View? ->
            if (newFocus !is EditText) {
                hideKeyboard()
            }
        }
        // The whole explainSelect row toggles the checkbox, which starts out checked; saveTraveler
        // refuses to save while it is unchecked.
        binding.explainSelect.setOnClickListener{binding.explainCheckBox.isChecked = !binding.explainCheckBox.isChecked }
        binding.explainCheckBox.isChecked = true
        // Rapid repeat taps are ignored so one tap cannot save and finish twice.
        binding.save.setOnClickListener{ if (ClickDebouncer.isRapidClick()) {
            return@setOnClickListener
        }
            saveTraveler(traveler) }
    }

    override fun createBinding(): ActyFlightChangePsgDetailsBinding {
        return ActyFlightChangePsgDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Pulls the current phone, email and credential into traveler, then asks isUpdateData whether
     * it differs from originalTraveler. When it does, the dialog's right action finishes without
     * saving and the left action runs saveTraveler. Returns false on every path, so this method
     * handles finishing itself.
     */
    override fun isFinishOnBackPressed(): Boolean {
        collectTraveler(traveler)
        if (traveler.isUpdateData(businessType, originalTraveler, null)) {
            AlertDialog2(context2, string.AreYouSureToCancelUnableToSave)
                .setRightListener{ finish() }
                .setLeftListener{ saveTraveler(traveler) }
                .setLeftText(string.StillLeave)
                .setRightText(string.Save)
                .build()
        } else {
            finish()
        }
        return false
    }

    /**
     * Rebuilds the notice, credential, passenger and company lists; the company section is visible
     * only when travelType is 0.
     */
    private fun refreshAllCells() {
        fillIssuedCells()
        refreshCredential()
        fillPassengerCells()
        binding.businessInfo.visibility =
            if (travelType == 0) View.VISIBLE else View.GONE
        fillEmployeeCells(configureInfo)
    }

    /**
     * Validates the sections in page order and stops at the first incomplete one, scrolling to it.
     * Example: a required phone left blank makes passengerAdapter incomplete, so the page scrolls
     * to otherInfo and nothing is saved. The notice list is not validated.
     */
    private fun saveTraveler(travelerInfo: TravelerEntity?) {
        if (basicAdapter.isIncompleteInfo()) {
            scrollToView(binding.basicInfo)
            return
        }
        if (passengerAdapter.isIncompleteInfo()) {
            scrollToView(binding.otherInfo)
            return
        }
        if (businessAdapter.isIncompleteInfo()) {
            scrollToView(binding.businessInfo)
            return
        }
        if (binding.explainCheckBox.isChecked.not()) {
            ToastUtils.showResource(string.HsTravelerExplainTitle)
            return
        }
        // The result code is businessType rather than RESULT_OK, so the caller has to match on
        // that value.
        collectTraveler(travelerInfo)
        val intent = Intent()
        intent.putExtra("selectTraveler", JsonUtil.toJson3(travelerInfo))
        intent.putExtra("position", position)
        setResult(businessType, intent)
        ToastUtils.showResource(string.SaveSucceed)
        finish()
    }

    // 集合所有项的数据
    private fun collectTraveler(travelerInfo: TravelerEntity?): TravelerEntity? {
        // Hides the keyboard first. Department, cost center, business unit and custom fields are
        // already written into traveler by their pickers, so only the credential, phone and email
        // are gathered here.
        hideKeyboard()
        if (travelerInfo == null) {
            return null
        }
        // Cells are looked up by type; if a cell is absent, the matching traveler field becomes
        // null.
        val mobileCellItem = passengerAdapter.getItemInfo(11)
        val emailCellItem = passengerAdapter.getItemInfo(13)
        travelerInfo.credential = this@FlightChangePsgDetailsActy.credential
        travelerInfo.mobileCountryCode = mobileCellItem?.code
        travelerInfo.mobile = mobileCellItem?.value
        travelerInfo.email = emailCellItem?.value
        return travelerInfo
    }

    /**
     * Dispatches on cell type: 17 department, 18 business unit, 19 cost center, 20 custom field,
     * 16 employee number. Each dialog is seeded with the traveler id, businessType and the current
     * value, and the initWithType code differs per field.
     */
    fun onCellClick(cellItem: CellItemInfoEntity, adapter: PsgCellItemAdapter, isClear: Boolean) {
        when (cellItem.type) {
            // 部门
            17 -> ItemManageHsDialog(context2) { value: BusinessItemEntity<*>? ->
                onDepartmentPicked(
                    this,
                    cellItem,
                    adapter,
                    value
                )
            }.setUpId(traveler.id)
                .setBusinessType(businessType)
                .setDefaultItem(traveler.department)
                .initWithType(1)

            // 业务线
            18 -> ItemManageHsDialog(context2) { value: BusinessItemEntity<*>? ->
                onBusinessUnitPicked(
                    this,
                    cellItem,
                    adapter,
                    value
                )
            }.setTitle4(configureInfo?.businessUnitName)
                .setUpId(traveler.id)
                .setBusinessType(businessType)
                .setDefaultItem(traveler.businessUnit)
                .initWithType(3)

            // 成本中心
            19 -> {
                // The cost-center picker opens only when the configuration allows editing, and a
                // null configuration counts as no. New entries can be added only when
                // isAllowAddCostCenter is true.
                if (configureInfo?.isEnableEditCostCenter(false) ?: false) {
                    ItemManageHsDialog(context2) { value: BusinessItemEntity<*>? ->
                        onCostCenterPicked(
                            this,
                            cellItem,
                            adapter,
                            value
                        )
                    }.setCanAdd(configureInfo?.isAllowAddCostCenter ?: false)
                        .setUpId(traveler.id)
                        .setBusinessType(businessType)
                        .setDefaultItem(traveler.costCenter)
                        .initWithType(2)
                }
            }

            // 自定义字段
            20 -> {
                // fieldType 1 is a pick-from-list field; the chosen item's name is stored as the
                // field value.
                if (cellItem.fieldType == 1) {
                    ItemManageHsDialog(context2) { value: BusinessItemEntity<*>? ->
                        onExtendItemPicked(
                            this,
                            cellItem,
                            adapter,
                            value
                        )
                    }.setTitle4(cellItem.title)
                        .setUpId(traveler.id)
                        .setBusinessType(businessType)
                        .setExtendType(cellItem.extendType)
                        .setDefaultValue(cellItem.value)
                        .initWithType(6)
                } else if (cellItem.fieldType == 2) {
                    // fieldType 2 is free text entered in a reason dialog that also offers an
                    // "other" option.
                    ReasonItemHsDialog(context2) { value: String ->
                        onExtendTextInput(
                            this,
                            cellItem,
                            adapter,
                            value
                        )
                    }.setTitle2(cellItem.title)
                        .setUpId(traveler.id)
                        .setBusinessType(businessType)
                        .setShowOther(true)
                        .setInitialValue(cellItem.value)
                        .setFieldType(cellItem.extendType)
                        .show3(6)
                } else {
                    // For any other fieldType, the text already typed into the cell is copied
                    // straight into the traveler's custom field.
                    traveler.setExtendField(cellItem.extendType, cellItem.value)
                }
            }

            // 工号
            16 ->traveler.employeeNo = cellItem.value
        }
    }

    // 选择部门
    private fun onDepartmentPicked(homRoot: FlightChangePsgDetailsActy, cellItem: CellItemInfoEntity, adapter: PsgCellItemAdapter, value: BusinessItemEntity<*>?) {
        // A null pick clears the department on traveler and leaves the cell empty.
        LogUtils.logInfo("123", "Item部门=" + value?.name)
        traveler.department = value
        cellItem.value = value?.name ?: ""
        adapter.notifyDataSetChanged()
    }

    // 选择成本中心
    private fun onCostCenterPicked(homRoot: FlightChangePsgDetailsActy, cellItem: CellItemInfoEntity, adapter: PsgCellItemAdapter, value: BusinessItemEntity<*>?) {
        // Same pattern as the department: a null pick clears the cost center and the cell text.
        LogUtils.logInfo("123", "Item成本中心=" + value?.name)
        traveler.costCenter = value
        cellItem.value = value?.name ?: ""
        adapter.notifyDataSetChanged()
    }

    // 自定义选项
    private fun onExtendItemPicked(homRoot: FlightChangePsgDetailsActy, cellItem: CellItemInfoEntity, adapter: PsgCellItemAdapter, value: BusinessItemEntity<*>?) {
        // Stores the item's name, not an id, under the field's extendType.
        traveler.setExtendField(cellItem.extendType, value?.name)
        cellItem.value = value?.name ?: ""
        adapter.notifyDataSetChanged()
    }

    // 自定义文本输入
    private fun onExtendTextInput(homRoot: FlightChangePsgDetailsActy, cellItem: CellItemInfoEntity, adapter: PsgCellItemAdapter, value: String) {
        // The typed text is stored as given, including an empty string.
        traveler.setExtendField(cellItem.extendType, value)
        cellItem.value = value
        adapter.notifyDataSetChanged()
    }

    // 选择业务线
    private fun onBusinessUnitPicked(homRoot: FlightChangePsgDetailsActy, cellItem: CellItemInfoEntity, adapter: PsgCellItemAdapter, value: BusinessItemEntity<*>?) {
        // A null pick clears the business unit and the cell text.
        LogUtils.logInfo("123", "ItemBU=" + value?.name)
        traveler.businessUnit = value
        cellItem.value = value?.name ?: ""
        adapter.notifyDataSetChanged()
    }

    /**
     * The default argument is evaluated on each call. It uses the traveler's own credential, or
     * else a new type-1 credential with a fixed name when the traveler has none.
     */
    private fun refreshCredential(realCredential: CredentialEntity? = traveler.credential ?: CredentialEntity(1, "身份证")) {
        fillCredentialCells(realCredential)
    }

    private fun fillCredentialCells(credential: CredentialEntity?) {
        // The field is set first because the checks below and the date picker read it from the
        // field.
        this@FlightChangePsgDetailsActy.credential = credential
        val cells: MutableList<CellItemInfoEntity> = credentialCells
        cells.clear()
        // Always adds name (1), ID type (5) and ID number (6); the number is read-only and
        // privacy-masked.
        cells.add(CellItemInfoEntity(1).apply {
            title = ResourceHelper.getAppString(string.Name)
            value = this@FlightChangePsgDetailsActy.traveler.name
        })
        cells.add(CellItemInfoEntity(5).apply {
            title = ResourceHelper.getAppString(string.IDType)
            value = credential?.credentialName
        })
        cells.add(CellItemInfoEntity(6).apply {
            title = ResourceHelper.getAppString(string.IDNumber)
            value = credential?.credentialNo
            fieldType = 0
            isEdit = false
            isPrivacyProtect = true
        })
        // The effective-date cell appears only when a date string exists. A default-looking date
        // still shows the cell, but with a blank value, so a required date must be picked again.
        if (StringUtils.isNotEmpty(this@FlightChangePsgDetailsActy.credential?.effectiveDate)) {
            val isDefaultDate = TravelUtils.isEmptyOrDefaultDate(credential?.effectiveDate)
            cells.add(CellItemInfoEntity(7).apply {
                title = ResourceHelper.getAppString(string.EffectiveDate)
                // Whether the date is required and whether the expiry warning shows both depend on
                // this credential; the warning also depends on limitCondition.
                isRequired = traveler.needCertificateEffective(credential)
                fieldType = 1
                value = if (isDefaultDate) "" else DateHelper.formatParsedDate(credential?.effectiveDate)
                isShowErrWarn = this@FlightChangePsgDetailsActy.traveler.isCertificateExpiration(
                    this@FlightChangePsgDetailsActy.limitCondition,
                    credential
                )
                errWarn = ResourceHelper.getAppString(string.TheValidityPeriodHasExpired)
                isEdit = canEdit
            })
        }
        // The signatory cell (8) appears only when the credential's nation has a name.
        val name = this@FlightChangePsgDetailsActy.credential?.nation?.name
        if (StringUtils.isNotEmpty(name)) {
            cells.add(CellItemInfoEntity(8).apply {
                title = ResourceHelper.getAppString(string.DocumentSignatory)
                value = name
            })
        }
        basicAdapter.setNewData(credentialCells)
    }

    /**
     * Only the effective-date cell (7) opens a picker; clicks on other credential cells do
     * nothing. The picker starts at the stored date and spans 50 years.
     */
    fun openDatePicker(cellItem: CellItemInfoEntity, adapter: PsgCellItemAdapter, isClear: Boolean) {
        when (cellItem.type) {
            // 证件有效期
            7 -> BottomDatePickerDialog(context2) { item: String ->
                onEffectiveDateSet(
                    this,
                    cellItem,
                    adapter,
                    item
                )
            }.setTitleText(ResourceHelper.getAppString(string.EffectiveDate))
                .setDate(credential?.effectiveDate, 3)
                .setYearRange(50)

        }
    }

    /**
     * The picked date goes into credential only when one exists; otherwise only the cell text
     * changes and collectTraveler has nothing new to copy. The expiry warning is then recalculated
     * against the new date.
     */
    private fun onEffectiveDateSet(homRoot: FlightChangePsgDetailsActy, cellItem: CellItemInfoEntity, adapter: PsgCellItemAdapter, item: String) {
        if (credential != null) {
            credential?.effectiveDate = item
        }
        cellItem.value = item
        cellItem.isShowErrWarn = traveler.isCertificateExpiration(limitCondition, credential)
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds every company cell that configureInfo and the traveler's field settings allow, then
     * filters them by staff status. Each cell's editability comes from its own configuration flag,
     * not from the canEdit field.
     */
    private fun fillEmployeeCells(configureInfo: ConfigureEntity?) {
        val hasTravelType = traveler.upType == 1
        val items: MutableList<CellItemInfoEntity> = ArrayList()
        val employeeFieldSettings = traveler.employeeFieldSettings
        // 旅客类型
        items.add(CellItemInfoEntity(15).apply {
            title = ResourceHelper.getAppString(string.TravelerType)
            fieldType = -1
            value = ResourceHelper.getAppString(
                if (hasTravelType) string.Staff else string.NonStaff
            );
        })
        // 工号
        if (configureInfo?.isDisplayEmployeeNo == true) {
            // This local canEdit shadows the screen-level field, so employee-number editing
            // follows the configuration only.
            val canEdit = configureInfo.isEnableEditEmployeeNo(false)
            items.add(CellItemInfoEntity(16).apply {
                title = ResourceHelper.getAppString(string.StaffNo)
                isRequired = configureInfo.isRequiredEmployeeNo
                fieldType = 0
                value = traveler.employeeNo
                isEdit = canEdit
            })
        }
        // 成本中心
        if (employeeFieldSettings?.isDisplayCostCenter == true) {
            val canEdit = configureInfo?.isEnableEditCostCenter(false) ?: false
            items.add(CellItemInfoEntity(19).apply {
                title = ResourceHelper.getAppString(string.CostCenter)
                isRequired = employeeFieldSettings.isRequiredCostCenter
                fieldType = 1
                value = traveler.costCenter?.name ?: ""
                isEdit = canEdit
            })
        }
        // 部门
        if (configureInfo?.isDisplayDepartment == true) {
            val canEdit = configureInfo.isEnableEditDepartment(false)
            items.add(CellItemInfoEntity(17).apply {
                title = ResourceHelper.getAppString(string.Department)
                isRequired = configureInfo.isRequiredDepartment
                fieldType = 1
                value = traveler.department?.name ?: ""
                isEdit = canEdit
            })
        }
        // 业务线
        if (configureInfo?.isDisplayBusinessUnit == true) {
            val canEdit = configureInfo.isEnableEditBusinessUnit(false)
            items.add(CellItemInfoEntity(18).apply {
                // The label is the configured business-unit name, or empty when there is none.
                title = configureInfo?.businessUnitName?:""
                isRequired = configureInfo?.isRequiredBusinessUnit?:false
                fieldType = 1
                value = traveler.businessUnit?.name ?: ""
                isEdit = canEdit
            })
        }
        // 自定义字段
        val extendFields: List<ExtendFieldSettingsEntity> = employeeFieldSettings?.buildExtendFieldSettingsList()?: arrayListOf()
        // Custom fields are added only when travelType is 0, and only those flagged for display;
        // they are always editable.
        if (extendFields.size > 0 && (travelType == 0)) {
            for (field in extendFields) {
                if (field.isDisplayExtendField) {
                    items.add(CellItemInfoEntity(20).apply {
                        title = field.extendFieldName
                        isRequired = field.isRequiredExtendField
                        fieldType = field.extendFieldType
                        extendType = field.type
                        value = traveler.getExtendFieldValue(field.type)
                        isEdit = true
                    })
                }
            }
        }
        val displayItems: MutableList<CellItemInfoEntity> = ArrayList()
        for (item in items) {
            // Non-staff travelers (upType other than 1) keep only the traveler-type and
            // cost-center cells. Example: a non-staff traveler with department and cost center
            // configured produces cells 15, 17 and 19, and only 15 and 19 are shown.
            item.isDisplay = hasTravelType || item.type == 15 || item.type == 19
            if (item.isDisplay) {
                displayItems.add(item)
            }
        }
        businessAdapter.setNewData(displayItems)
    }

    /**
     * Handles the contact picked in openContactPicker. It looks up the contact's _ID, queries the
     * phone table by contact_id and uses only the first number. Both cursors are closed by use,
     * and any exception is printed and ignored, which leaves the phone cell unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == HsConstant.REDE_CONTACT) {
            if (data != null && data.data != null) {
                try {
                    val contactData: Uri? = data.data
                    val cursor = contactData?.let {
                        contentResolver?.query(
                            it, arrayOf(ContactsContract.Contacts._ID),
                            null, null, null
                        )
                    }
                    cursor?.use {
                    if (cursor.moveToFirst()) {
                        val contactId =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                        if (StringUtils.isNotEmpty(contactId)) {
                            val phoneCursor = contentResolver?.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), "contact_id=?",
                                arrayOf(contactId), null
                            )
                            phoneCursor?.use {
                            if (phoneCursor.moveToFirst()) {
                                val phoneNumber =
                                    phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                if (StringUtils.isNotEmpty(phoneNumber)) {
                                    // Dashes and spaces are removed, so "+1 555-0100" becomes
                                    // "+15550100" before it is written into the phone cell.
                                    val validNumber =
                                        phoneNumber.replace("-", "").replace(" ", "")
                                    passengerAdapter.updateValue(
                                        11,
                                        validNumber
                                    )
                                }
                            }
                            }
                        }
                    }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds the SMS (-2) and email (-5) ticketing checkboxes from the traveler's flags; fieldType
     * 3 marks them as checkboxes.
     */
    private fun fillIssuedCells() {
        val items: MutableList<CellItemInfoEntity> = ArrayList()
        items.add(CellItemInfoEntity(-2).apply{
            title = ResourceHelper.getAppString(string.TicketingSMS)
            fieldType = 3
            isChecked = traveler.isSendIssuedSms
            isEdit = true
        })
        items.add(CellItemInfoEntity(-5).apply{
            title = ResourceHelper.getAppString(string.TicketingMail)
            fieldType = 3
            isChecked = traveler.isSendIssuedEmail
            isEdit = true
        })
        issuedAdapter.setNewData(items)
    }

    /**
     * Nationality (14) appears only when it has a name; birth date (9), gender (10), phone (11,
     * always required) and email (13) are always added.
     */
    private fun fillPassengerCells() {
        passengerCells.clear()
        // 国籍
        if (StringUtils.isNotEmpty(traveler.nation?.name)) {
            passengerCells.add(CellItemInfoEntity(14).apply {
                title = ResourceHelper.getAppString(string.Nation)
                value = traveler.nation?.name
            })
        }
        // 出生日期
        passengerCells.add(CellItemInfoEntity(9).apply {
            title = ResourceHelper.getAppString(string.DateOfBirth)
            value = DateHelper.formatParsedDate(traveler.birthday)
        })
        // 性别
        val gender = traveler.newGender
        passengerCells.add(CellItemInfoEntity(10).apply {
            title = ResourceHelper.getAppString(string.Gender)
            // Gender 0 is unknown, 1 is male, and any other value, for example 2, is shown as
            // female; the raw value is kept in typeValue.
            value = ResourceHelper.getAppString(when (gender) {
                0 -> string.Unknown
                1 -> string.Male
                else -> string.Female
            })
            typeValue =gender
        })
        // 联系电话
        passengerCells.add(CellItemInfoEntity(11).apply {
            title = ResourceHelper.getAppString(string.CellphoneNumber)
            isRequired = true
            fieldType = 0
            code = traveler.mobileCountryCode
            value = traveler.mobile
            errWarn = ResourceHelper.getAppString(string.PhoneNumberFormatIsIncorrect)
            isEdit = canEdit
            isPrivacyProtect = true
        })
        // 邮箱
        passengerCells.add(CellItemInfoEntity(13).apply {
            title = ResourceHelper.getAppString(string.Email)
            isRequired = traveler.needEmail()
            fieldType = 0
            value = traveler.email
            errWarn = ResourceHelper.getAppString(string.EmailFormatIsIncorrect)
            isEdit = canEdit
            isPrivacyProtect = true
        })
        passengerAdapter.setNewData(passengerCells)
    }

    /**
     * Copies the toggled checkbox into the matching traveler flag. Types -1 and -4 are also
     * handled, although fillIssuedCells creates only -2 and -5.
     */
    private fun applyNotifyChecked(cellItem: CellItemInfoEntity) {
        when (cellItem.type) {
            // 出票短信
            -2 -> traveler.isSendIssuedSms = cellItem.isChecked
            // 出票邮件
            -5 -> traveler.isSendIssuedEmail = cellItem.isChecked
            // 预订短信
            -1 ->  traveler.isSendBookSms = cellItem.isChecked
            // 预订邮件
            -4 -> traveler.isSendBookEmail = cellItem.isChecked
            else -> {}
        }
        // 更新邮箱必填
        passengerAdapter.updateRequired(13, traveler.needEmail())
    }

    /**
     * Turns on checking for the three validated lists; the notice list is left out.
     */
    private fun setAllCellsChecked() {
        basicAdapter.setCheck(true)
        passengerAdapter.setCheck(true)
        businessAdapter.setCheck(true)
    }

    /**
     * view.top is measured within its parent, and top shifts the target up by that many pixels.
     */
    private fun scrollToView(view: View, top: Int = 0) {
        setAllCellsChecked()
        binding.scrollContainer.smoothScrollTo(0, view.top - top)
    }

    /**
     * Moves focus onto contentView so no EditText keeps it; the focus listener in initEvent also
     * hides the keyboard.
     */
    private fun focusCellsBox() {
        hideKeyboard()
        binding.contentView.visibility = View.VISIBLE
        binding.contentView.isFocusable = true
        binding.contentView.isFocusableInTouchMode = true
        binding.contentView.requestFocus()
    }

    /**
     * The explanation dialog is shown only while the contacts permission is missing, and it is
     * dismissed once the request returns. If the permission is granted, the system contact picker
     * opens with REDE_CONTACT, which onActivityResult matches; otherwise a toast explains the
     * missing permission.
     */
    private fun openContactPicker() {
        val content = TopTitleDialog(context2, string.ContactBookContent).setTitleRes(
            string.ContactBookTitle)
        if (AndroidUtils.lacksPermissions(context2,
            Manifest.permission.READ_CONTACTS)) {
            content.build()
        }
        PermissionUtils.forActivity(context2).permissions(Manifest.permission.READ_CONTACTS)
            .request { allGranted, grantedList, deniedList ->
                content.dismiss()
                if (allGranted) {
                    val intent =
                        Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    startActivityForResult(intent, HsConstant.REDE_CONTACT)
                } else {
                    ToastUtils.showResource(string.SystemPermissionContact)
                }
            }
    }
}
