/*
 * Edits or creates a contact. The launching intent supplies the contact, a business type, a list
 * position and an add flag, and initData fills a name, mobile and email list plus a set of
 * notification switches that depends on the business type. Switch changes are written into
 * contactEntity, which re-evaluates whether mobile and email are required; typed text stays in
 * basicInfoAdapter's items. On save, buildContactEntity merges both sources and sends an add or
 * update request. On success the contact JSON and position are returned, with the business type as
 * the result code.
 */
package com.module.unit.melvelin.business.common.contact

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.menu.cell.CellItemInfoEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.ContactResultEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.mobile.MobileCodeDialog
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.business.common.traveler.adapter.PsgCellItemAdapter
import com.module.unit.melvelin.databinding.UActyContactEditDetailsNewBinding
import app.dialog.AlertDialog2
import app.dialog.TopTitleDialog
import kotlin.math.abs
import app.permission.PermissionUtils
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * 联系人编辑页：新增或编辑联系人，保存后以业务类型作为 resultCode 回传联系人与位置。
 */
@SuppressLint("NotifyDataSetChanged")
class ContactEditNewDetailsActy :
    BaseActy<UActyContactEditDetailsNewBinding>(com.module.unit.melvelin.R.layout.u_acty_contact_edit_details_new) {

    /**
     * A snapshot read from the same "contactInfo" extra in initData and not changed here.
     * isFinishOnBackPressed compares against it to detect edits, so initData must run before the
     * back handler.
     */
    private lateinit var originalContact: ContactEntity
    /**
     * The caller's list position, -1 once initData runs if the caller passed none. It is returned
     * in the "position" result extra on a successful save.
     */
    private var position = 0
    /**
     * Selects the add or update request in saveContact. It also sets the page title, the back
     * dialog's right-button text and whether stayAndSave saves.
     */
    private var isAdd = false
    /**
     * True during the 200 ms cool-down after a scroll-triggered keyboard hide, so fast scrolling
     * hides the keyboard at most once per window.
     */
    private var isScrollHandling = false

    /** 基础信息项数据源。 */
    private val cellItems: ArrayList<CellItemInfoEntity> = arrayListOf()

    /** 基础信息（姓名、手机号、邮箱）适配器。 */
    private val basicInfoAdapter: PsgCellItemAdapter by lazy {
        // The adapter starts empty; buildBasicInfoCells supplies its items. The check-change
        // callback does nothing, since these cells hold text input.
        PsgCellItemAdapter(ArrayList<CellItemInfoEntity>(), ::ignoreBasicItemChange).apply basicAdapter@{
            // Extension clicks on a cell: type 1 opens the country-code picker for that cell and
            // type 2 starts the address-book pick. Any other type does nothing.
            setExtendClickListtener { type, childItem, adapter ->
                when (type) {
                    1 -> openMobileCodeDialog(childItem, adapter)
                    2 -> requestPickContact()
                }
            }

            // The RecyclerView is bound inside the lazy initializer, so the list is attached on
            // first access to basicInfoAdapter, which happens in buildBasicInfoCells.
            binding.rvBasicInfo.apply {
                itemAnimator = null
                layoutManager = LinearLayoutManager(context2)
                setHasFixedSize(true)
                // With nested scrolling off, the outer NestedScrollView does the page scrolling.
                isNestedScrollingEnabled = false
                adapter = this@basicAdapter
            }
        }
    }

    /** 入口传入的联系人信息，通知开关的变更写回此对象。 */
    private val contactEntity: ContactEntity by lazy { readContactInfo() }

    /**
     * Read lazily from the "businessType" extra, defaulting to -1. It picks the notification
     * switches and is used as the result code after a successful save.
     */
    private val businessType: Int by lazy { readBusinessType() }

    /** 通知选项适配器。 */
    private val checkItemAdapter: PsgCellItemAdapter by lazy {
        // Every switch toggle goes through applyCheckedItem, which writes the flag into
        // contactEntity and refreshes the required markers.
        PsgCellItemAdapter(ArrayList<CellItemInfoEntity>()) { cellItem, _, _ -> applyCheckedItem(cellItem) }.apply checkAdapter@{
            binding.rvNoticeInfo.apply {
                layoutManager = LinearLayoutManager(context2)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@checkAdapter
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires.
     */
    private val pickContactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPickContactResult(result)
        }

    /** 初始化基础信息项（姓名、手机号、邮箱）。 */
    private fun buildBasicInfoCells() {
        // Cleared first so that calling this again rebuilds the three cells instead of appending
        // duplicates.
        cellItems.clear()

        // Type 0 is the name cell. The ids 0, 11 and 13 are the keys used by getItemInfo,
        // updateRequired and updateValue elsewhere, so they must stay in sync.
        CellItemInfoEntity(0).apply {
            title = ResourceHelper.getAppString(R.string.Name)
            isRequired = true
            fieldType = 0
            value = contactEntity.name
            isEdit = true
            cellItems.add(this)
        }

        CellItemInfoEntity(11).apply {
            title = ResourceHelper.getAppString(R.string.CellphoneNumber)
            // Mobile is mandatory only while contactEntity.needSms() holds; applyCheckedItem
            // re-evaluates this after every switch change.
            isRequired = contactEntity.needSms()
            fieldType = 0
            // The country code lives on the same cell as the number: openMobileCodeDialog rewrites
            // it and buildContactEntity reads it back.
            code = contactEntity.mobileCountryCode
            value = contactEntity.mobile
            isEdit = true
            errWarn = ResourceHelper.getAppString(R.string.PhoneNumberFormatIsIncorrect)
            isPrivacyProtect = true
            cellItems.add(this)
        }

        CellItemInfoEntity(13).apply {
            title = ResourceHelper.getAppString(R.string.Email)
            // Follows the same rule as mobile, driven by needEmail().
            isRequired = contactEntity.needEmail()
            fieldType = 0
            value = contactEntity.email
            isEdit = true
            errWarn = ResourceHelper.getAppString(R.string.EmailFormatIsIncorrect)
            isPrivacyProtect = true
            cellItems.add(this)
        }

        basicInfoAdapter.setNewData(cellItems)
    }

    /** 进入保存流程后，切换到校验状态，展示必填校验提示。 */
    private fun checkBasicInfo() {
        // Turns on the adapter's check mode so missing required values are flagged. It is only
        // called through scrollToView, after saveContact finds incomplete input.
        basicInfoAdapter.setCheck(true)
    }

    /** 初始化通知选项区域。 */
    private fun buildCheckItems() {
        // 按业务类型生成对应的通知选项。
        val checkItems: MutableList<CellItemInfoEntity> = mutableListOf()

        // Each branch builds switches whose negative type ids applyCheckedItem maps back to
        // contactEntity flags. A business type not listed, including the default -1, yields no
        // switches, which hides the notice section.
        when (businessType) {
            1, 6, 10, 13, 19 -> {
                // A missing common-settings object counts as false.
                val bookMessage = SettingManage.getInstance().getCommonSettings()?.isDisplayBookMessage ?: false
                // Booking SMS and booking mail are set visible only for BusinessOptions.Flight
                // with the booking-message setting on. The ticketing switches never set isDisplay
                // and keep the entity's default.
                val showBookNotice = businessType == BusinessOptions.Flight && bookMessage

                CellItemInfoEntity(-1).apply {
                    title = ResourceHelper.getAppString(R.string.BookingSMS)
                    fieldType = 3
                    isChecked = contactEntity.isSendBookSms
                    isDisplay = showBookNotice
                    isEdit = true
                    checkItems.add(this)
                }

                CellItemInfoEntity(-2).apply {
                    title = ResourceHelper.getAppString(R.string.TicketingSMS)
                    fieldType = 3
                    isChecked = contactEntity.isSendIssuedSms
                    isEdit = true
                    checkItems.add(this)
                }

                CellItemInfoEntity(-4).apply {
                    title = ResourceHelper.getAppString(R.string.BookingMail)
                    fieldType = 3
                    isChecked = contactEntity.isSendBookEmail
                    isDisplay = showBookNotice
                    isEdit = true
                    checkItems.add(this)
                }

                CellItemInfoEntity(-5).apply {
                    title = ResourceHelper.getAppString(R.string.TicketingMail)
                    fieldType = 3
                    isChecked = contactEntity.isSendIssuedEmail
                    isEdit = true
                    checkItems.add(this)
                }
            }

            2, 11, 14, 10006 -> {
                // For BusinessOptions.Car, switches -3 and -6 get receive-notification titles
                // instead of confirmation titles; the flags they write do not change.
                val isReceive = businessType == BusinessOptions.Car

                CellItemInfoEntity(-3).apply {
                    title = ResourceHelper.getAppString(
                        if (isReceive) R.string.IsSendReceiveSms else R.string.ConfirmSMS
                    )
                    fieldType = 3
                    isChecked = contactEntity.isSendConfirmSms
                    isEdit = true
                    checkItems.add(this)
                }

                CellItemInfoEntity(-6).apply {
                    title = ResourceHelper.getAppString(
                        if (isReceive) R.string.IsSendReceiveEmail else R.string.ConfirmMail
                    )
                    fieldType = 3
                    isChecked = contactEntity.isSendConfirmEmail
                    isEdit = true
                    checkItems.add(this)
                }
            }

            // Refund-success switches, types -7 and -8.
            12, 16 -> {
                CellItemInfoEntity(-7).apply {
                    title = ResourceHelper.getAppString(R.string.WhetherToSendARefundSuccessfulSMS)
                    fieldType = 3
                    isChecked = contactEntity.isSendRefundSms
                    isEdit = true
                    checkItems.add(this)
                }

                CellItemInfoEntity(-8).apply {
                    title = ResourceHelper.getAppString(R.string.WhetherToSendARefundSuccessfulMail)
                    fieldType = 3
                    isChecked = contactEntity.isSendRefundEmail
                    isEdit = true
                    checkItems.add(this)
                }
            }
        }

        // Only items with isDisplay true reach the adapter. For example, a non-Flight type in the
        // first branch drops -1 and -4 here.
        val visibleCheckItems = checkItems.filter { it.isDisplay }.toMutableList()
        checkItemAdapter.setNewData(visibleCheckItems)

        // 通知区域容器内如果没有可见项，整块区域直接隐藏，避免出现空白占位。
        binding.llNoticeInfo.visibility = if (visibleCheckItems.size > 0) View.VISIBLE else View.GONE
    }

    /** 保存联系人并回传给调用页。 */
    private fun saveContact() {
        // Incomplete required fields stop the save: the page scrolls to the basic-info block and
        // check mode marks the missing cells.
        if (basicInfoAdapter.isIncompleteInfo()) {
            scrollToView(binding.llBasicInfo)
            return
        }

        // Typed values from the adapter are merged with the switch flags held in contactEntity.
        val contactEntityNew = buildContactEntity()
        // 手机号被清空后，关联优选联系人状态回退为未选中。
        if (com.custom.util.StringUtils.isBlankOrNull(contactEntityNew.mobile)) {
            contactEntityNew.isHotelPriority = false
        }

        // New contacts go to the add endpoint and existing ones to the update endpoint. Either way
        // the page finishes only on a successful response.
        if (isAdd) requestAddDefaultContact(contactEntityNew)
        else requestSetDefaultContact(contactEntityNew)
    }

    /** 提交默认联系人更新请求。 */
    fun requestSetDefaultContact(contactInfo: ContactEntity) {
        // setDefaultContact clears the loading state in both its success and failure callbacks.
        showLoading()
        // The DSL block hands its receiver to setDefaultContact, which registers the request and
        // its callbacks on it.
        retrofit<ContactResultEntity> {
            setDefaultContact(contactInfo, this@ContactEditNewDetailsActy, this)
        }
    }

    /** 构建并发起默认联系人更新请求。 */
    private fun setDefaultContact(
        contactInfo: ContactEntity,
        acty: ContactEditNewDetailsActy,
        retrofit: RetrofitDSL<ContactResultEntity>,
    ) {
        retrofit.api {
            // The body carries only identity, contact details and the default and current-user
            // flags. Notification switches are not sent; the caller gets them only through the
            // returned JSON.
            val info = mutableMapOf<String, Any?>()
            info["ID"] = contactInfo.ID
            info["IsDefault"] = contactInfo.isDefault
            info["MobileCountryCode"] = contactInfo.mobileCountryCode
            info["Mobile"] = contactInfo.mobile
            info["Email"] = contactInfo.email
            info["Name"] = contactInfo.name
            info["IsCurrentLoginUser"] = contactInfo.isCurrentLoginUser

            val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(info))
            NetHelper.getInstance().apiKt().setDefaultContact(body)
        }
        retrofit.onSuccess { data: BaseResp<ContactResultEntity> ->
            acty.hideLoading()
            val resultData = data.resultData

            // Success needs a non-null resultData with isSuccess(). Otherwise a failure toast
            // shows and the page stays open for another attempt.
            if (resultData != null && resultData.isSuccess()) {
                ToastUtils.showResource(R.string.SaveSucceed)
                acty.hideLoading()
                val extras = Intent().apply {
                    putExtra("selectContact", JsonUtil.toJson3(contactInfo))
                    putExtra("position", acty.position)
                }
                // The business type is used as the result code. The extras carry the saved contact
                // as JSON and the caller's position.
                acty.setResult(acty.businessType, extras)
                acty.finish()
            } else {
                ToastUtils.showResource(R.string.SaveFailed)
            }
        }
        // A request or network error shows the exception's message and leaves the page open;
        // isNetError is not read.
        retrofit.onFailed { msg_e, isNetError ->
            acty.hideLoading()
            ToastUtils.showText(msg_e.message)
        }
    }

    /** 提交新增默认联系人请求。 */
    private fun requestAddDefaultContact(contact: ContactEntity) {
        showLoading()

        retrofit<ContactResultEntity> {
            addDefaultContact(contact, this@ContactEditNewDetailsActy, this)
        }
    }

    /** 构建新增默认联系人请求，并在成功后回传最新联系人信息。 */
    private fun addDefaultContact(
        entity: ContactEntity,
        acty: ContactEditNewDetailsActy,
        retrofit: RetrofitDSL<ContactResultEntity>,
    ) {
        retrofit.api {
            // Null fields become empty strings and contactUpID is sent empty, so the body always
            // holds all five keys.
            val info = mutableMapOf<String, String>()
            info["contactUpID"] = ""
            info["Name"] = entity.name ?: ""
            info["MobileCountryCode"] = entity.mobileCountryCode ?: ""
            info["Mobile"] = entity.mobile ?: ""
            info["Email"] = entity.email ?: ""

            val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(info))
            NetHelper.getInstance().apiKt().addDefaultContact(body)
        }
        retrofit.onSuccess { data: BaseResp<ContactResultEntity> ->
            acty.hideLoading()
            val resultData = data.resultData

            if (resultData != null && resultData.isSuccess()) {
                ToastUtils.showResource(R.string.AddSucceed)
                acty.hideLoading()
                val extras = Intent().apply {
                    // The server-assigned id is written into the contact before it is serialized,
                    // so the caller receives the new contact with its id.
                    entity.ID = resultData.id
                    putExtra("selectContact", JsonUtil.toJson3(entity))
                    putExtra("position", acty.position)
                }
                acty.setResult(acty.businessType, extras)
                acty.finish()
            } else {
                ToastUtils.showResource(R.string.AddFailed)
            }
        }
        // Failure handling is the same as for the update request.
        retrofit.onFailed { msg_e, isNetError ->
            acty.hideLoading()
            ToastUtils.showText(msg_e.message)
        }
    }

    /** 滚动到指定输入区域，并触发校验态刷新。 */
    private fun scrollToView(view: View, height: Int = 0) {
        // Check mode is switched on before scrolling, so the marked cells are already shown when
        // the scroll ends.
        checkBasicInfo()
        // view.top is measured relative to the view's own parent; the optional height is
        // subtracted to leave space above the target.
        binding.nsvContainer.smoothScrollTo(0, view.top - height)
    }

    /** 根据输入项与入口联系人组装待保存的联系人。 */
    private fun buildContactEntity(): ContactEntity {
        // Each value is null if its cell is missing. The ids 0, 11 and 13 must match
        // buildBasicInfoCells.
        val name = basicInfoAdapter.getItemInfo(0)?.value
        val mobileCcl = basicInfoAdapter.getItemInfo(11)
        val mobileCode = mobileCcl?.code
        val mobile = mobileCcl?.value
        val email = basicInfoAdapter.getItemInfo(13)?.value

        return ContactEntity().apply {
            // All fields except name, mobile code, mobile and email come from contactEntity, so
            // switch changes made through applyCheckedItem are included.
            ID = contactEntity.ID
            contactUpID = contactEntity.contactUpID
            isDefault = contactEntity.isDefault
            isCurrentLoginUser = contactEntity.isCurrentLoginUser
            isSelect = contactEntity.isSelect
            this.name = name

            mobileCountryCode = mobileCode
            this.mobile = mobile
            this.email = email

            isSendBookSms = contactEntity.isSendBookSms
            isSendBookEmail = contactEntity.isSendBookEmail
            isSendBookWechat = contactEntity.isSendBookWechat

            isSendIssuedSms = contactEntity.isSendIssuedSms
            isSendIssuedEmail = contactEntity.isSendIssuedEmail
            isSendIssuedWechat = contactEntity.isSendIssuedWechat

            isSendRefundSms = contactEntity.isSendRefundSms
            isSendRefundEmail = contactEntity.isSendRefundEmail
            isSendRefundWechat = contactEntity.isSendRefundWechat

            isHotelPriority = contactEntity.isHotelPriority

            isSendConfirmSms = contactEntity.isSendConfirmSms
            isSendConfirmEmail = contactEntity.isSendConfirmEmail
            isSendConfirmWechat = contactEntity.isSendConfirmWechat
        }
    }

    /** 读取入口传入的业务类型。 */
    private fun readBusinessType(): Int = IntentExtras.getInt(intent, "businessType", -1)

    /** 读取入口传入的联系人对象。 */
    private fun readContactInfo(): ContactEntity =
        IntentExtras.getObject(intent, "contactInfo", ContactEntity::class.java, ContactEntity())

    /** 处理联系人编辑页初始化流程。 */
    override fun initData() {
        val intent = intent
        // Reads the same extra as contactEntity through a separate call. It is the baseline for
        // the unsaved-changes check on back.
        originalContact = IntentExtras.getObject(intent, "contactInfo", ContactEntity::class.java, ContactEntity())
        // -1 when the caller passes no position.
        position = intent.getIntExtra("position", -1)
        isAdd = intent.getBooleanExtra("isAdd", false)
        binding.topBarContainer.setTitle(ResourceHelper.getAppString(if (isAdd) R.string.New else R.string.EditContact))

        // 按区域分别初始化
        buildBasicInfoCells()
        buildCheckItems()
    }

    /** 处理交互事件绑定。 */
    override fun initEvent() {
        super.initEvent()

        // 输入框焦点与软键盘相关交互。
        binding.nsvContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            // 滚动时自动关闭软键盘
            // 仅处理真实滚动
            if (abs(scrollY - oldScrollY) > 2 && !isScrollHandling) {
                // Example: scrolling from y=100 to y=104 passes the 2 px threshold and hides the
                // keyboard once. Further scroll events are ignored until the flag clears 200 ms
                // later.
                isScrollHandling = true
                hideKeyboard()
                binding.nsvContainer.postDelayed({ isScrollHandling = false }, 200)
            }
        })

        // Tapping the background hides the keyboard and moves focus to vContainer, made visible
        // and focusable here, so no EditText keeps focus.
        binding.llContainer.setOnClickListener {
            hideKeyboard()
            binding.vContainer.run {
                visibility = View.VISIBLE
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }

        // Any focus move to a view that is not an EditText hides the keyboard, including focus
        // cleared to null.
        findViewById<View>(android.R.id.content).viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            val isEt = newFocus is EditText
            if (!isEt) this.hideKeyboard()
        }

        binding.tvSave.setOnClickListener {
            // 防止重复点击
            if (ClickDebouncer.isRapidClick()) return@setOnClickListener
            saveContact()
        }
    }

    /** 返回时若内容有改动则弹窗确认。 */
    override fun isFinishOnBackPressed(): Boolean {
        // 相同，就直接返回
        if (!buildContactEntity().isUpdateData(originalContact)) {
            finish()
        }
        // 不相同，就询问弹窗
        else AlertDialog2(context2, R.string.AreYouSureToCancelUnableToSave).setRightListener {
            // The right button closes the page without saving.
            finish()
        }.setLeftListener {
            // The left button calls stayAndSave, which saves only in edit mode and does nothing in
            // add mode.
            stayAndSave()
        }.setLeftText(R.string.StillLeave)
            .setRightText(if (isAdd) R.string.ContinueInput else R.string.Save)
            .build()

        // Returns false on both paths; the page is closed here through finish(), either at once or
        // from the dialog.
        return false
    }

    /** 创建页面的 ViewBinding。 */
    override fun createBinding(): UActyContactEditDetailsNewBinding =
        UActyContactEditDetailsNewBinding.inflate(layoutInflater)

    /**
     * Opens the country-code picker preset to the cell's current code. The chosen code, or an
     * empty string when the callback gets null, is written into the cell and the whole list is
     * redrawn.
     */
    private fun openMobileCodeDialog(entity: CellItemInfoEntity, adapter: PsgCellItemAdapter) {
        MobileCodeDialog(context2) {
            entity.code = it?.code ?: ""
            adapter.notifyDataSetChanged()
        }.setupDialog(entity.code)
    }

    /** 基础信息项的勾选变化无需处理。 */
    private fun ignoreBasicItemChange(
        childItem: CellItemInfoEntity, adapter: PsgCellItemAdapter, isChecked: Boolean
    ) {
    }

    /**
     * Saving from the leave dialog applies only when editing; in add mode this call does nothing.
     */
    private fun stayAndSave() {
        if (!isAdd) saveContact()
    }

    /**
     * Maps switch ids to contactEntity flags. -1, -2 and -3 are booking, ticketing and
     * confirmation SMS; -4, -5 and -6 are the same for mail; -7 and -8 are refund SMS and mail.
     * Other ids change nothing.
     */
    private fun applyCheckedItem(item: CellItemInfoEntity) {
        when (item.type) {
            -8 -> contactEntity.isSendRefundEmail = item.isChecked
            -7 -> contactEntity.isSendRefundSms = item.isChecked
            -6 -> contactEntity.isSendConfirmEmail = item.isChecked
            -5 -> contactEntity.isSendIssuedEmail = item.isChecked
            -4 -> contactEntity.isSendBookEmail = item.isChecked
            -3 -> contactEntity.isSendConfirmSms = item.isChecked
            -2 -> contactEntity.isSendIssuedSms = item.isChecked
            -1 -> contactEntity.isSendBookSms = item.isChecked
        }

        // The required markers for email (13) and mobile (11) are recomputed from the flags just
        // written, so toggling a notification can make a field mandatory or optional.
        basicInfoAdapter.updateRequired(13, contactEntity.needEmail())
        basicInfoAdapter.updateRequired(11, contactEntity.needSms())
    }

    /** 申请读取系统通讯录权限，并拉起系统选择器。 */
    private fun requestPickContact() {
        // 使用 contact 读取权限文案提示用户。
        val dialog = TopTitleDialog(context2, R.string.ContactBookContent)
            .setTitleRes(R.string.ContactBookTitle)

        // The explanatory dialog shows only when READ_CONTACTS is missing; the permission callback
        // dismisses it either way.
        if (AndroidUtils.lacksPermissions(context2, "android.permission.READ_CONTACTS"))
            dialog.build()

        val permissionUtils = PermissionUtils.forActivity(context2)
        permissionUtils.permissions("android.permission.READ_CONTACTS")
            .request { granted, _, _ ->
                dialog.dismiss()
                if (granted) {
                    // ACTION_PICK on the contacts table returns a contact URI, which
                    // onPickContactResult handles.
                    val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    pickContactLauncher.launch(intent)
                } else ToastUtils.showResource(R.string.SystemPermissionContact)
            }
    }

    private fun onPickContactResult(result: ActivityResult) {
        // Cancelled or failed picks are ignored.
        if (result.resultCode != RESULT_OK) return

        // A result without a URI leaves nothing to read.
        val contactData: Uri? = result.data?.data ?: return
        val phone: String = readPhoneFromContact(contactData!!)

        // Only a non-empty number overwrites the mobile cell (type 11); the country code is left
        // unchanged.
        if (StringUtils.isNotEmpty(phone)) basicInfoAdapter.updateValue(11, phone)
    }

    // 读取系统通讯录手机号。
    private fun readPhoneFromContact(contactUri: Uri): String {
        var phone = ""
        var cusor: Cursor? = null
        var phone1: Cursor? = null
        try {
            // The first query resolves the picked contact URI to its _ID.
            cusor = contentResolver.query(contactUri, null, null, null, null)
            if (cusor != null) {
                // The moveToFirst result is not checked. On an empty cursor the next getString
                // throws, and the catch block returns the still-empty phone.
                cusor.moveToFirst()

                val idColumnIndex = cusor.getColumnIndex(ContactsContract.Contacts._ID)

                val contactId: String? = cusor.getString(idColumnIndex)

                // The second query fetches phone rows for that contact id; only the first row's
                // number is used.
                phone1 = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    arrayOf(contactId),
                    null
                )
                if (phone1 != null) {
                    phone1.moveToFirst()
                    val phoneIndex = phone1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    if (phoneIndex != -1) {
                        phone = phone1.getString(phoneIndex)

                        // 去掉号码中的 "-" 和空格
                        if (StringUtils.isNotEmpty(phone)) {
                            // Example: "12-34 56" becomes "123456".
                            if (phone.contains("-")) phone = phone.replace("-", "")

                            if (phone.contains(" ")) phone = phone.replace(" ", "")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure closes both cursors and returns whatever phone held at that point.
            e.printStackTrace()
            phone1?.close()
            cusor?.close()
            return phone
        }

        // On the normal path the phone cursor is closed before the contact cursor.
        try {
            phone1?.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return phone
        }

        try {
            cusor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return phone
    }
}
