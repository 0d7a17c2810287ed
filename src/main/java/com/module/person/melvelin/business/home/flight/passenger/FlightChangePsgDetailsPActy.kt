/*
 * A passenger-detail editing screen for a flight change. It reads the traveler, a limit condition
 * and an original traveler from the launching intent, then fills three cell lists: ticketing
 * notices, credential data, and other personal and contact data. Each list has its own
 * RecyclerView and a lazily created PsgCellItemPAdapter. Notice toggles and the credential date
 * are written to the traveler and credential as they change; mobile and email are copied back only
 * on save or back. Saving validates both editable lists and the explanation checkbox, then returns
 * the traveler as JSON with the business type as the result code.
 */
package com.module.person.melvelin.business.home.flight.passenger

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AlertDialog2
import app.dialog.TopTitleDialog
import app.permission.PermissionUtils
import app.checkin.DateHelper
import app.util.ResourceHelper
import app.util.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as AR
import com.base.app.core.model.entity.menu.cell.CellItemInfoEntity
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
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
import com.module.person.melvelin.R
import com.module.person.melvelin.business.common.traveler.adapter.PsgCellItemPAdapter
import com.module.person.melvelin.databinding.PActyFlightChangePsgDetailsBinding

@SuppressLint("NotifyDataSetChanged")
@Route(path = "/person/flight/change/passenger/details")
class FlightChangePsgDetailsPActy :
    BaseActy<PActyFlightChangePsgDetailsBinding>(R.layout.p_acty_flight_change_psg_details) {
    /**
     * Limit rules from the intent; used only to decide whether the credential's validity date
     * counts as expired.
     */
    private var travelerLimit: TravelerLimitEntity? = null
    /**
     * List index of this passenger, read in initData (-1 when absent) and returned unchanged in
     * the save result.
     */
    private var position = 0
    /**
     * Traveler as received, read separately from the same "travelerInfo" extra; only used by
     * isUpdateData to decide whether back needs a confirmation.
     */
    private var originalTraveler: TravelerEntity? = null
    /**
     * Credential currently shown in the basic list; the date picker edits it in place, and
     * updateTravelerFromItems assigns it to the traveler.
     */
    private var credential: CredentialEntity? = null

    /**
     * Reused backing list: refreshCredentialItems clears and refills it before handing it to the
     * adapter.
     */
    private val basicItems = mutableListOf<CellItemInfoEntity>()
    /**
     * First access also attaches the adapter to rvBasicInfo, so the RecyclerView is wired when the
     * first loader runs.
     */
    private val basicAdapter: PsgCellItemPAdapter by lazy { createBasicAdapter() }

    private val otherItems = mutableListOf<CellItemInfoEntity>()
    private val otherAdapter: PsgCellItemPAdapter by lazy { createOtherAdapter() }

    private val noticeAdapter: PsgCellItemPAdapter by lazy { createNoticeAdapter() }

    /**
     * Working copy that every loader reads and every handler mutates; falls back to an empty
     * TravelerEntity when the extra is missing.
     */
    private val traveler: TravelerEntity by lazy { readTraveler() }
    /**
     * Used as the setResult result code, -1 when the extra is absent.
     */
    private val businessType: Int by lazy { readBusinessType() }

    override fun createBinding(): PActyFlightChangePsgDetailsBinding {
        return PActyFlightChangePsgDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Intent fields must be read before loadItems, because the credential cells use travelerLimit
     * for their expiry warning.
     */
    override fun initData() {
        intent.run {
            position = getIntExtra("position", -1)
            travelerLimit =
                IntentExtras.getObject(this, "limitCondition", TravelerLimitEntity::class.java, null)
            originalTraveler =
                IntentExtras.getObject(this, "travelerInfo", TravelerEntity::class.java, null)
        }

        binding.topBarContainer.setTitle(ResourceHelper.getAppString(AR.string.PassengerFlight))
        loadItems()
    }

    override fun initEvent() {
        super.initEvent()
        // Tapping empty space moves focus to a dummy view, which closes the keyboard.
        binding.llContainer.setOnClickListener {
            focusContainer()
        }
        // Fires for every focus move in the window; any new focus that is not an EditText,
        // including null, hides the keyboard.
        findViewById<View>(android.R.id.content).viewTreeObserver.addOnGlobalFocusChangeListener { _, newFocus ->
            if (newFocus !is EditText) {
                hideKeyboard()
            }
        }
        binding.llExplainSelect.setOnClickListener {
            binding.cbExplainSelect.isChecked = !binding.cbExplainSelect.isChecked
        }
        // The explanation checkbox starts checked, so submit passes its third check unless the
        // user unticks it.
        binding.cbExplainSelect.isChecked = true
        binding.tvSave.setOnClickListener {
            // Rapid repeat taps are dropped so the result is not set and finish() is not called
            // twice.
            if (ClickDebouncer.instance.isRapidClick()) {
                return@setOnClickListener
            }
            submit(traveler)
        }
    }

    /**
     * Edited mobile, email and credential are copied into traveler first so isUpdateData compares
     * the current input with originalTraveler. The method always returns false and finishes the
     * screen itself, either directly or from the dialog buttons.
     */
    override fun isFinishOnBackPressed(): Boolean {
        updateTravelerFromItems(traveler)
        if (traveler.isUpdateData(businessType, originalTraveler, null)) {
            AlertDialog2(context2, AR.string.AreYouSureToCancelUnableToSave)
                .setRightListener { finish() }
                .setLeftListener { submit(traveler) }
                .setLeftText(AR.string.StillLeave).setRightText(AR.string.Save)
                .build()
        } else {
            finish()
        }
        return false
    }

    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked contact arrives only with RESULT_OK and a non-null data URI; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
            when (requestCode) {
                HsConstant.REDE_CONTACT -> {
                    // 联系人存储在Uri中
                    val contactUri: Uri? = data.data
                    // 查询手机号
                    try {
                        // Holds the contact id first and is then reused for the phone number.
                        var contactID: String?
                        val cursor1 = contactUri?.let {
                            contentResolver.query(
                                it, arrayOf(ContactsContract.Contacts._ID),
                                null, null, null
                            )
                        }
                        cursor1?.use {
                        // Only the first row of each query is read, so a contact with several
                        // numbers yields the first one the provider returns.
                        if (cursor1.moveToFirst()) {
                            contactID = cursor1.getString(cursor1.getColumnIndex("_id"))
                            if (StringUtils.isNotEmpty(contactID)) {
                                // Second query: phone numbers whose CONTACT_ID matches the picked
                                // contact.
                                val cursorPhone = contentResolver.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                    ), ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", arrayOf(contactID), null
                                )
                                cursorPhone?.use {
                                if (cursorPhone.moveToFirst()) {
                                    contactID =
                                        cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                    if (StringUtils.isNotEmpty(contactID)) {
                                        // Dashes and spaces are stripped, for example "555-010 0"
                                        // becomes "5550100", before the number replaces the mobile
                                        // cell's value (type 11).
                                        contactID = contactID!!.replace("-", "").replace(" ", "")
                                        otherAdapter.updateValue(
                                            11,
                                            contactID
                                        )
                                    }
                                }
                                }
                            }
                        }
                        }
                    } catch (e: Exception) {
                        // Query failures are only printed; the mobile cell keeps its previous
                        // value.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Each loader replaces its adapter's data, so calling this again rebuilds every list from the
     * traveler.
     */
    fun loadItems() {
        loadNoticeItems()
        refreshCredentialItems()
        loadOtherItems()
    }

    /**
     * With no argument, the default is the traveler's own credential or, if that is null, a new
     * credential of type 1. The chosen credential is stored in the field before the rows are
     * built.
     */
    private fun refreshCredentialItems(credential: CredentialEntity? = traveler.credential ?: CredentialEntity(1, "身份证")) {
        this.credential = credential
        basicItems.clear()
        basicItems.add(
            CellItemInfoEntity(1).apply {
                title = ResourceHelper.getAppString(AR.string.Name)
                value = traveler.name
            }
        )

        basicItems.add(
            CellItemInfoEntity(5).apply {
                title = ResourceHelper.getAppString(AR.string.IDType)
                value = credential?.credentialName
            }
        )

        basicItems.add(
            CellItemInfoEntity(6).apply {
                title = ResourceHelper.getAppString(AR.string.IDNumber)
                value = credential?.credentialNo
                // The ID number is displayed but not editable here.
                fieldType = 0
                isEdit = false
                isPrivacyProtect = true
            }
        )
        // The validity-date row exists only when the credential has a non-empty effective date. A
        // value TravelUtils treats as empty or default still creates the row, but with a blank
        // value.
        if (StringUtils.isNotEmpty(this.credential?.effectiveDate)) {
            val empty =
                TravelUtils.isEmptyOrDefaultDate(credential?.effectiveDate)
            basicItems.add(
                CellItemInfoEntity(7).apply {
                    title = ResourceHelper.getAppString(AR.string.EffectiveDate)
                    // Whether the date is required and whether the expiry warning shows are both
                    // decided by the traveler, and the warning also depends on travelerLimit.
                    isRequired = traveler.needCertificateEffective(credential)
                    fieldType = 1
                    value = if (empty) "" else DateHelper.formatParsedDate(credential?.effectiveDate)
                    isShowErrWarn = traveler.isCertificateExpiration(travelerLimit, credential)
                    errWarn = ResourceHelper.getAppString(AR.string.TheValidityPeriodHasExpired)
                    isEdit = true
                }
            )
        }

        // The issuing-country row is added only when the credential carries a nation name.
        if (StringUtils.isNotEmpty(this.credential?.nation?.name)) {
            basicItems.add(
                CellItemInfoEntity(8).apply {
                    title = ResourceHelper.getAppString(AR.string.DocumentSignatory)
                    value = credential?.nation?.name
                }
            )
        }

        basicAdapter.setNewData(basicItems)
    }

    /**
     * Builds only two switch cells (types -2 and -5), seeded from the traveler's issued-ticket SMS
     * and email flags.
     */
    private fun loadNoticeItems() {
        val noticeItems = mutableListOf<CellItemInfoEntity>()
        noticeItems.add(
            CellItemInfoEntity(-2).apply {
                title = ResourceHelper.getAppString(AR.string.TicketingSMS)
                fieldType = 3
                isChecked = traveler.isSendIssuedSms
                isEdit = true
            }
        )
        noticeItems.add(
            CellItemInfoEntity(-5).apply {
                title = ResourceHelper.getAppString(AR.string.TicketingMail)
                fieldType = 3
                isChecked = traveler.isSendIssuedEmail
                isEdit = true
            }
        )
        noticeAdapter.setNewData(noticeItems)
    }

    private fun loadOtherItems() {
        otherItems.clear()

        // Nationality row appears only when the traveler has a nation name.
        if (StringUtils.isNotEmpty(traveler.nation?.name)) {
            otherItems.add(
                CellItemInfoEntity(14).apply {
                    title = ResourceHelper.getAppString(AR.string.Nation)
                    value = traveler.nation?.name
                }
            )
        }

        otherItems.add(
            CellItemInfoEntity(9).apply {
                title = ResourceHelper.getAppString(AR.string.DateOfBirth)
                value = DateHelper.formatParsedDate(traveler.birthday)
            }
        )
        val newGender = traveler.newGender
        otherItems.add(
            CellItemInfoEntity(10).apply {
                title = ResourceHelper.getAppString(AR.string.Gender)
                // Gender code mapping: 0 Unknown, 1 Male, any other value Female; typeValue keeps
                // the raw code.
                value = ResourceHelper.getAppString(when (newGender) {
                    0 -> AR.string.Unknown
                    1 -> AR.string.Male
                    else -> AR.string.Female
                })
                typeValue = newGender
            }
        )

        // The mobile cell carries the country code in code and the number in value. Both are read
        // back by type 11 in updateTravelerFromItems, and the contact picker overwrites value.
        otherItems.add(
            CellItemInfoEntity(11).apply {
                title = ResourceHelper.getAppString(AR.string.CellphoneNumber)
                isRequired = true
                fieldType = 0
                code = traveler.mobileCountryCode
                value = traveler.mobile
                errWarn = ResourceHelper.getAppString(AR.string.PhoneNumberFormatIsIncorrect)
                isEdit = true
                isPrivacyProtect = true
            }
        )
        otherItems.add(
            CellItemInfoEntity(13).apply {
                title = ResourceHelper.getAppString(AR.string.Email)
                // Whether email is required comes from the traveler and is recalculated after each
                // notice toggle.
                isRequired = traveler.needEmail()
                fieldType = 0
                value = traveler.email
                errWarn = ResourceHelper.getAppString(AR.string.EmailFormatIsIncorrect)
                isEdit = true
                isPrivacyProtect = true
            }
        )

        otherAdapter.setNewData(otherItems)
    }

    /**
     * Called through the lazy property, so the layout manager and adapter are attached only once.
     * The list sits inside nsvContainer, with nested scrolling off and a fixed size.
     */
    private fun createBasicAdapter(): PsgCellItemPAdapter {
        val basicIAdapter = PsgCellItemPAdapter(mutableListOf()) { cellItem, adapter, isClear ->
            onBasicItemClick(cellItem, adapter, isClear)
        }
        binding.rvBasicInfo.layoutManager = LinearLayoutManager(context2)
        binding.rvBasicInfo.setHasFixedSize(true)
        binding.rvBasicInfo.isNestedScrollingEnabled = false
        binding.rvBasicInfo.adapter = basicIAdapter
        return basicIAdapter
    }

    private fun createNoticeAdapter(): PsgCellItemPAdapter {
        val basicIAdapter = PsgCellItemPAdapter(mutableListOf()) { cellItem, adapter, isClear ->
            onNoticeItemChanged(cellItem, adapter, isClear)
        }
        binding.rvNoticeInfo.layoutManager = LinearLayoutManager(context2)
        binding.rvNoticeInfo.setHasFixedSize(true)
        binding.rvNoticeInfo.isNestedScrollingEnabled = false
        binding.rvNoticeInfo.adapter = basicIAdapter
        return basicIAdapter
    }

    private fun createOtherAdapter(): PsgCellItemPAdapter {
        // The item callback does nothing; this list reacts only to extend clicks (country code and
        // contact pick).
        val basicIAdapter = PsgCellItemPAdapter(mutableListOf()) { _, _, _ -> }
        basicIAdapter.setExtendClickListtener { position, cellItem, adapter ->
            handleExtendClick(position, cellItem, adapter)
        }

        binding.rvOtherInfo.layoutManager = LinearLayoutManager(context2)
        binding.rvOtherInfo.setHasFixedSize(true)
        binding.rvOtherInfo.isNestedScrollingEnabled = false
        binding.rvOtherInfo.adapter = basicIAdapter
        return basicIAdapter
    }

    /**
     * Only the validity-date cell (type 7) reacts. The picked date string is stored in both the
     * credential and the cell, and the expiry warning is recomputed before the list is redrawn.
     */
    fun onBasicItemClick(cellItem: CellItemInfoEntity, adapter: PsgCellItemPAdapter, isClear: Boolean) {
        when (cellItem.type) {
            // 证件有效期
            7 -> {
                BottomDatePickerDialog(context2) {
                    credential?.effectiveDate = it
                    cellItem.value = it
                    cellItem.isShowErrWarn = traveler.isCertificateExpiration(travelerLimit, credential)
                    adapter.notifyDataSetChanged()
                }.setTitleText(ResourceHelper.getAppString(AR.string.EffectiveDate))
                    .setDate(credential?.effectiveDate, 3)
                    .setYearRange(50)
            }
        }
    }

    /**
     * Stores the switch state on the traveler flag that matches the cell type. It then refreshes
     * the required flag of the email cell (type 13) from traveler.needEmail(), so that row follows
     * the new flags.
     */
    fun onNoticeItemChanged(cellItem: CellItemInfoEntity,  adapter: PsgCellItemPAdapter, isClear: Boolean) {
        when (cellItem.type) {
            -1 -> traveler.isSendBookSms = cellItem.isChecked
            -4 -> traveler.isSendBookEmail = cellItem.isChecked
            -2 -> traveler.isSendIssuedSms = cellItem.isChecked
            -5 -> traveler.isSendIssuedEmail = cellItem.isChecked
        }
        otherAdapter.updateRequired(13, traveler.needEmail())
    }

    /**
     * Position 1 opens the country-code picker, and a null selection stores an empty code.
     * Position 2 starts the contact flow.
     */
    private fun handleExtendClick(position: Int, cellItem: CellItemInfoEntity, adapter: PsgCellItemPAdapter) {
        when (position) {
            1 -> MobileCodeDialog(context2
            ) {
                val code = it?.code ?: ""
                cellItem.code = code
                adapter.notifyDataSetChanged()
            }.setupDialog(cellItem.code)
            2 -> requestContactPermission()
        }
    }

    /**
     * The explanation dialog is shown only while READ_CONTACTS is missing, and the callback
     * dismisses it whatever the outcome. When granted, the contact picker is launched with
     * REDE_CONTACT, and onActivityResult reads its result.
     */
    private fun requestContactPermission() {
        val dialog: TopTitleDialog =
            TopTitleDialog(context2, AR.string.ContactBookContent)
                .setTitleRes(AR.string.ContactBookTitle)
        if (AndroidUtils.lacksPermissions(
                context2,
                Manifest.permission.READ_CONTACTS
            )
        ) {
            dialog.build()
        }
        PermissionUtils
            .forActivity(context2)
            .permissions(Manifest.permission.READ_CONTACTS)
            .request { allGranted, _, _ ->
                dialog.dismiss()
                if (allGranted) {
                    // 获取权限成功，跳转通讯录界面
                    val intentContact = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    startActivityForResult(intentContact, HsConstant.REDE_CONTACT)
                } else {
                    ToastUtils.showResource(AR.string.SystemPermissionContact)
                }
            }
    }

    /**
     * Puts both validated adapters into check mode before the screen scrolls to the failing
     * section.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun checkAdapters() {
        basicAdapter.setCheck(true)
        otherAdapter.setCheck(true)
    }

    /**
     * Scroll target is the view's top minus extraOffset, for example a top of 640 with the default
     * 0 scrolls nsvContainer to y 640.
     */
    private fun scrollToView(targetView: View, extraOffset: Int = 0) {
        checkAdapters()
        val offset = targetView.top - extraOffset
        binding.nsvContainer.smoothScrollTo(0, offset)
    }

    /**
     * Making the hidden vContainer visible and focusable lets it take focus away from any
     * EditText.
     */
    private fun focusContainer() {
        hideKeyboard()
        binding.vContainer.visibility = View.VISIBLE
        binding.vContainer.isFocusable = true
        binding.vContainer.isFocusableInTouchMode = true
        binding.vContainer.requestFocus()
    }

    /**
     * Checks run in order (basic list, other list, explanation checkbox), and the first failure
     * stops the save. The traveler is updated and the result set only after all three pass.
     */
    private fun submit(travelerInfo: TravelerEntity) {
        if (basicAdapter.isIncompleteInfo()) {
            scrollToView(binding.llBasicInfo)
            return
        }
        if (otherAdapter.isIncompleteInfo()) {
            scrollToView(binding.llOtherInfo)
            return
        }
        if (!binding.cbExplainSelect.isChecked) {
            ToastUtils.showResource(AR.string.HsTravelerExplainTitle)
            return
        }
        updateTravelerFromItems(travelerInfo)
        val data = Intent()
        data.putExtra("selectTraveler", JsonUtil.toJson3(travelerInfo))
        data.putExtra("position", position)
        // businessType is passed as the result code, not RESULT_OK, together with the JSON
        // traveler and the position.
        setResult(businessType, data)
        ToastUtils.showResource(AR.string.SaveSucceed)
        finish()
    }

    /**
     * Copies back only the credential, mobile country code, mobile and email; notice flags were
     * already set by onNoticeItemChanged. A missing cell sets the matching field to null. Returns
     * null only for a null argument, otherwise the same object it changed.
     */
    private fun updateTravelerFromItems(travelerInfo: TravelerEntity?): TravelerEntity? {
        hideKeyboard()
        if (travelerInfo == null) {
            return null
        }
        val mobileItem = otherAdapter.getItemInfo(11)
        val emailItem = otherAdapter.getItemInfo(13)
        travelerInfo.credential = this.credential
        travelerInfo.mobileCountryCode = mobileItem?.code
        travelerInfo.mobile = mobileItem?.value
        travelerInfo.email = emailItem?.value
        return travelerInfo
    }

    /**
     * Lazily used by the traveler property; the empty TravelerEntity default keeps the rest of the
     * screen non-null.
     */
    private fun readTraveler(): TravelerEntity {
        return IntentExtras.getObject(
            intent,
            "travelerInfo",
            TravelerEntity::class.java,
            TravelerEntity()
        )
    }

    /**
     * -1 is the fallback when the launcher gave no business type.
     */
    private fun readBusinessType(): Int {
        return IntentExtras.getInt(intent, "businessType", -1)
    }
}
