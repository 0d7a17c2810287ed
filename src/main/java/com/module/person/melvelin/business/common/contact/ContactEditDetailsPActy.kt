/*
 * Edits one contact's name, mobile number with country code and email, plus a set of SMS and mail
 * notification switches, and returns the edited contact to the caller as an activity result.
 * initData reads the intent extras and then fills two PsgCellItemPAdapter lists. The basic rows
 * are keyed by item types 0, 11 and 13, and the notification rows by negative types chosen from
 * the businessType extra. Toggling a notification row writes its flag onto the contact from
 * getContact and recomputes whether mobile and email are required. On save, or from the back-press
 * dialog, collectContact merges the row values with that contact's ids and flags; the system
 * contact picker can fill the mobile row.
 */
package com.module.person.melvelin.business.common.contact

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AlertDialog2
import app.dialog.TopTitleDialog
import app.permission.PermissionUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.menu.cell.CellItemInfoEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.widget.mobile.MobileCodeDialog
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.getObject
import com.lib.app.core.tool.getInt
import com.module.person.melvelin.business.common.traveler.adapter.PsgCellItemPAdapter
import com.module.person.melvelin.databinding.PActyContactEditDetailsBinding

/**
 * Opened through this route. The caller supplies the contactInfo, position, isAdd and businessType
 * extras. It gets back selectContact and position, with businessType used as the result code.
 */
@Route(path = "/person/contact/ContactEditDetailsPActy")
@SuppressLint("NotifyDataSetChanged")
class ContactEditDetailsPActy :
    BaseActy<PActyContactEditDetailsBinding>(com.module.person.melvelin.R.layout.p_acty_contact_edit_details) {

    /**
     * Index echoed back in the result so the caller can place the contact. readInputParameters
     * replaces it with the position extra, or with -1 when that extra is absent.
     */
    private var position = 0
    /**
     * True when creating a contact. It picks the top bar title and the back-press dialog's right
     * label, and it decides whether that dialog's left button submits.
     */
    private var isAdd = false
    /**
     * Backing list for the basic rows; loadBasicItems clears and refills it on each call.
     */
    private val items = arrayListOf<CellItemInfoEntity>()
    /**
     * The first access also attaches the adapter to rvBasicInfo, so it must not be touched before
     * the binding exists.
     */
    private val basicAdapter by lazy { createBasicAdapter() }
    private val otherAdapter by lazy { createOtherAdapter() }
    /**
     * Read lazily from the contactInfo extra and returned by getContact. The notification switches
     * write their flags onto this object, and collectContact copies ids and flags from it.
     */
    private val contactModel by lazy { readContactInfo() }
    /**
     * Falls back to -1 without the extra; -1 matches no branch in loadOptionalItems and is then
     * also the result code.
     */
    private val businessType by lazy { readBusinessType() }
    /**
     * Registered during construction because the Activity Result API needs registration before the
     * activity starts. Picker results arrive in onContactPicked.
     */
    private val contactPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onContactPicked(result)
        }
    /**
     * Filled in readInputParameters from the same contactInfo extra. It serves only as the
     * baseline that isUpdateData compares against on back press.
     */
    private var contact: ContactEntity? = null

    override fun createBinding(): PActyContactEditDetailsBinding {
        return PActyContactEditDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: readInputParameters sets contact, position and the title before the rows are
     * built from getContact.
     */
    override fun initData() {
        readInputParameters()
        loadBasicItems()
        loadOptionalItems()
    }

    override fun initEvent() {
        super.initEvent()
        // Tapping the empty container area pulls focus off the rows, which also hides the keyboard
        // through the focus listener below.
        binding.llContainer.setOnClickListener { focusEditor() }
        // Whenever focus moves off an EditText, for example to vContainer through focusEditor, the keyboard
        // is hidden.
        findViewById<View>(android.R.id.content).viewTreeObserver.addOnGlobalFocusChangeListener { _, newFocus ->
            if (newFocus !is EditText) {
                hideKeyboard()
            }
        }
        binding.tvSave.setOnClickListener { onSaveClick(it) }
    }

    /**
     * The dialog appears only when collectContact differs from the original contact according to
     * isUpdateData; otherwise the screen closes at once. In the dialog, the right button finishes
     * without returning data. The left button calls submitResult when editing and does nothing
     * when adding.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (collectContact().isUpdateData(contact)) {
            AlertDialog2(context, R.string.AreYouSureToCancelUnableToSave)
                .setRightListener {
                    finish()
                }
                .setLeftListener {
                    if (!isAdd) {
                        submitResult()
                    }
                }
                .setLeftText(R.string.StillLeave)
                .setRightText(if (isAdd) R.string.ContinueInput else R.string.Save)
                .build()
        } else {
            finish()
        }
        // Always false; the screen is closed only by the finish calls above or by submitResult.
        return false
    }

    /**
     * vContainer is not an EditText, so moving focus to it also triggers the global focus
     * listener.
     */
    private fun focusEditor() {
        hideKeyboard()
        // vContainer is made visible and focusable so it can take focus away from the input rows.
        binding.vContainer.visibility = View.VISIBLE
        binding.vContainer.isFocusable = true
        binding.vContainer.isFocusableInTouchMode = true
        binding.vContainer.requestFocus()
    }

    /**
     * 保存
     */
    private fun onSaveClick(view: View) {
        // Taps that ClickDebouncer reports as rapid are dropped, so repeated taps do not submit
        // the result several times.
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        submitResult()
    }

    /**
     * Builds the adapter for the name, mobile and email rows. Plain row clicks do nothing. Extend
     * clicks of type 1 open the country-code dialog, preset with the row's current code. Type 2
     * opens the contact picker, and any other type is ignored.
     */
    private fun createBasicAdapter(): PsgCellItemPAdapter {
        val adapter = PsgCellItemPAdapter(arrayListOf()) { _, _, _ -> }
        adapter.setExtendClickListtener { type, item, itemAdapter ->
            if (type == 1) {
                MobileCodeDialog(context) { code ->
                    item.code = code?.code ?: ""
                    itemAdapter.notifyDataSetChanged()
                }.setupDialog(item.code)
                return@setExtendClickListtener
            }
            if (type == 2) {
                pickContact()
                return@setExtendClickListtener
            }
        }

        // With no item animator, the notifyDataSetChanged redraws are not animated.
        binding.rvBasicInfo.itemAnimator = null
        binding.rvBasicInfo.layoutManager = LinearLayoutManager(context)
        // A fixed size and no nested scrolling let the list sit inside nsvContainer, which does
        // the scrolling.
        binding.rvBasicInfo.setHasFixedSize(true)
        binding.rvBasicInfo.isNestedScrollingEnabled = false
        binding.rvBasicInfo.adapter = adapter

        return adapter
    }

    /**
     * The explanation dialog is built only while READ_CONTACTS is missing, and it is dismissed
     * whatever the permission outcome. On grant, the system contact picker opens through
     * contactPickerLauncher. On denial, only a toast appears.
     */
    private fun pickContact() {
        val dialog = TopTitleDialog(context, R.string.ContactBookContent)
            .setTitleRes(R.string.ContactBookTitle)
        if (AndroidUtils.lacksPermissions(context, Manifest.permission.READ_CONTACTS)) {
            dialog.build()
        }
        PermissionUtils.forActivity(context).permissions(Manifest.permission.READ_CONTACTS)
            .request { isSuccess, _, _ ->
                dialog.dismiss()
                if (isSuccess) {
                    val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    contactPickerLauncher.launch(intent)
                } else {
                    ToastUtils.showResource(R.string.SystemPermissionContact)
                }
            }
    }

    /**
     * Notification rows: every row click goes to updateSendFlag, which reads the row's isChecked
     * state.
     */
    private fun createOtherAdapter(): PsgCellItemPAdapter {
        val adapter = PsgCellItemPAdapter(arrayListOf()) { item, _, _ ->
            updateSendFlag(item)
        }
        binding.rvNoticeInfo.layoutManager = LinearLayoutManager(context)
        binding.rvNoticeInfo.setHasFixedSize(true)
        binding.rvNoticeInfo.isNestedScrollingEnabled = false
        binding.rvNoticeInfo.adapter = adapter
        return adapter
    }

    /**
     * Maps each negative row type to its flag on the contact, then recomputes which basic rows are
     * required. Example: checking type -6 sets isSendConfirmEmail, and if needEmail now returns
     * true, email row 13 becomes required. Any other type changes no flag but still refreshes both
     * required states.
     */
    private fun updateSendFlag(item: CellItemInfoEntity) {
        when (item.type) {
            -8 -> getContact().isSendRefundEmail = item.isChecked
            -7 -> getContact().isSendRefundSms = item.isChecked
            -6 -> getContact().isSendConfirmEmail = item.isChecked
            -5 -> getContact().isSendIssuedEmail = item.isChecked
            -4 -> getContact().isSendBookEmail = item.isChecked
            -3 -> getContact().isSendConfirmSms = item.isChecked
            -2 -> getContact().isSendIssuedSms = item.isChecked
            -1 -> getContact().isSendBookSms = item.isChecked
        }
        // 邮箱、手机号是否必填随通知选项变化
        basicAdapter.updateRequired(13, getContact().needEmail())
        basicAdapter.updateRequired(11, getContact().needSms())
    }

    /**
     * 接收联系人选择结果
     */
    private fun onContactPicked(result: ActivityResult) {
        // A cancelled pick, a result without a data URI or an empty number all leave the mobile
        // row untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            // 1. 获取返回的 URI
            val contactData = result.data?.data ?: return
            // 2. 核心：通过 URI 查询详细的电话号码
            val phoneNumber = queryPhoneNumber(contactData)
            if (StringUtils.isNotEmpty(phoneNumber)) {
                // Only the number of row 11 is replaced; its country code stays as it was.
                basicAdapter.updateValue(11, phoneNumber)
            }
        }
    }

    /**
     * 刷新必填项检测
     */
    private fun refreshCheck() {
        // 强制刷新
        basicAdapter.setCheck(true)
    }

    /**
     * 滚动到指定的 view 处
     */
    private fun scrollToView(view: View, offset: Int = 0) {
        // 刷新检测
        refreshCheck()
        // 滚动到指定位置
        binding.nsvContainer.smoothScrollTo(0, view.top - offset)
    }

    /**
     * Rebuilds the three basic rows from getContact. Name is always required. Mobile and email are
     * required only when needSms or needEmail says so, and updateSendFlag keeps that current.
     * Types 0, 11 and 13 are the keys used later by collectContact, updateValue and
     * updateRequired.
     */
    private fun loadBasicItems() {
        items.clear()

        // 姓名
        val nameItem = CellItemInfoEntity(0)
        nameItem.title = ResourceHelper.getAppString(R.string.Name)
        nameItem.isRequired = true
        nameItem.fieldType = 0
        nameItem.value = getContact().name
        nameItem.isEdit = true
        items.add(nameItem)

        // 手机号
        val mobileItem = CellItemInfoEntity(11)
        mobileItem.title = ResourceHelper.getAppString(R.string.CellphoneNumber)
        mobileItem.isRequired = getContact().needSms()
        mobileItem.fieldType = 0
        mobileItem.code = getContact().mobileCountryCode
        mobileItem.value = getContact().mobile
        mobileItem.isEdit = true
        mobileItem.errWarn = ResourceHelper.getAppString(R.string.PhoneNumberFormatIsIncorrect)
        mobileItem.isPrivacyProtect = true
        items.add(mobileItem)

        // 邮箱
        val emailItem = CellItemInfoEntity(13)
        emailItem.title = ResourceHelper.getAppString(R.string.Email)
        emailItem.isRequired = getContact().needEmail()
        emailItem.fieldType = 0
        emailItem.value = getContact().email
        emailItem.isEdit = true
        emailItem.errWarn = ResourceHelper.getAppString(R.string.EmailFormatIsIncorrect)
        emailItem.isPrivacyProtect = true
        items.add(emailItem)

        basicAdapter.setNewData(items)
    }

    /**
     * Builds the notification rows for three groups of business types. Types 1, 6, 10, 13 and 19
     * get booking and ticketing SMS and mail. Types 2, 11, 14 and 10006 get confirmation SMS and
     * mail, and types 12 and 16 get refund SMS and mail. Each row starts checked according to the
     * contact's matching flag.
     */
    private fun loadOptionalItems() {
        val list = arrayListOf<CellItemInfoEntity>()

        // 按业务类型生成通知选项
        when (businessType) {
            1, 6, 10, 13, 19 -> {
                // Booking rows are displayed only for the Flight type and only when
                // isDisplayBookMessage is set in the common settings; missing settings count as
                // false. Ticketing rows leave isDisplay at the entity's default.
                val bookMsgDisplay =
                    businessType == BusinessOptions.Flight && SettingManage.getInstance().getCommonSettings()?.isDisplayBookMessage == true

                // 预定短信
                var sendItem = CellItemInfoEntity(-1)
                sendItem.title = ResourceHelper.getAppString(R.string.BookingSMS)
                sendItem.fieldType = 3
                sendItem.isChecked = getContact().isSendBookSms
                sendItem.isDisplay = bookMsgDisplay
                sendItem.isEdit = true
                list.add(sendItem)

                // 出票短信
                sendItem = CellItemInfoEntity(-2)
                sendItem.title = ResourceHelper.getAppString(R.string.TicketingSMS)
                sendItem.fieldType = 3
                sendItem.isChecked = getContact().isSendIssuedSms
                sendItem.isEdit = true
                list.add(sendItem)

                // 预定邮件
                sendItem = CellItemInfoEntity(-4)
                sendItem.title = ResourceHelper.getAppString(R.string.BookingMail)
                sendItem.fieldType = 3
                sendItem.isChecked = getContact().isSendBookEmail
                sendItem.isDisplay = bookMsgDisplay
                sendItem.isEdit = true
                list.add(sendItem)

                // 出票邮件
                sendItem = CellItemInfoEntity(-5)
                sendItem.title = ResourceHelper.getAppString(R.string.TicketingMail)
                sendItem.fieldType = 3
                sendItem.isChecked = getContact().isSendIssuedEmail
                sendItem.isEdit = true
                list.add(sendItem)
            }
            2, 11, 14, 10006 -> {
                // For the Car type only the titles change to the receive wording; the flags
                // written are still the confirm ones, -3 and -6.
                val isReceive = businessType == BusinessOptions.Car

                // 确认短信
                var sendItem = CellItemInfoEntity(-3)
                sendItem.title =
                    ResourceHelper.getAppString(
                        if (isReceive) R.string.IsSendReceiveSms else R.string.ConfirmSMS
                    )
                sendItem.fieldType = 3
                sendItem.isChecked = getContact().isSendConfirmSms
                sendItem.isEdit = true
                list.add(sendItem)

                // 确认邮件
                sendItem = CellItemInfoEntity(-6)
                sendItem.title = ResourceHelper.getAppString(
                    if (isReceive) R.string.IsSendReceiveEmail else R.string.ConfirmMail
                )
                sendItem.fieldType = 3
                sendItem.isChecked = getContact().isSendConfirmEmail
                sendItem.isEdit = true
                list.add(sendItem)
            }
            12, 16 -> {
                // 退款短信
                var sendItem = CellItemInfoEntity(-7)
                sendItem.title =
                    ResourceHelper.getAppString(R.string.WhetherToSendARefundSuccessfulSMS)
                sendItem.fieldType = 3
                sendItem.isChecked = getContact().isSendRefundSms
                sendItem.isEdit = true
                list.add(sendItem)

                // 退款邮件
                sendItem = CellItemInfoEntity(-8)
                sendItem.title =
                    ResourceHelper.getAppString(R.string.WhetherToSendARefundSuccessfulMail)
                sendItem.fieldType = 3
                sendItem.isChecked = getContact().isSendRefundEmail
                sendItem.isEdit = true
                list.add(sendItem)
            }
        }

        // Only items with isDisplay set reach the adapter. An unknown business type, including the
        // -1 default, gives an empty list and hides llNoticeInfo.
        val displayList = list.filter { it.isDisplay }.toMutableList()
        otherAdapter.setNewData(displayList)

        // 无可显示选项时隐藏
        binding.llNoticeInfo.visibility = if (displayList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 判断读取输入参数
     *
     */
    private fun readInputParameters() {
        // Runs first in initData. The position default of -1 here overrides the field's initial 0.
        val it = intent

        // 联系人信息
        contact = it.getObject("contactInfo", ContactEntity::class.java, ContactEntity())

        // 保存的位置
        position = it.getIntExtra("position", -1)

        // 是否新建
        isAdd = it.getBooleanExtra("isAdd", false)

        // 标题
        binding.topBarContainer.setTitle(ResourceHelper.getAppString(if (isAdd) R.string.New else R.string.EditContact))
    }

    /**
     * 返回联系人信息
     */
    private fun collectContact(): ContactEntity {
        // Builds a new ContactEntity. Name, country code, mobile and email come from the rows as
        // currently edited, and a missing row gives null. Ids, the default, login-user and select
        // markers, and all send flags are copied from getContact, including the WeChat flags that
        // no row edits.
        val name = basicAdapter.getItemInfo(0)
        val mobile = basicAdapter.getItemInfo(11)
        val email = basicAdapter.getItemInfo(13)

        val newContact = ContactEntity()
        newContact.ID = getContact().ID
        newContact.contactUpID = getContact().contactUpID
        newContact.isDefault = getContact().isDefault
        newContact.isCurrentLoginUser = getContact().isCurrentLoginUser
        newContact.isSelect = getContact().isSelect

        newContact.name = name?.value
        newContact.mobileCountryCode = mobile?.code
        newContact.mobile = mobile?.value
        newContact.email = email?.value

        newContact.isSendBookSms = getContact().isSendBookSms
        newContact.isSendBookEmail = getContact().isSendBookEmail
        newContact.isSendBookWechat = getContact().isSendBookWechat

        newContact.isSendIssuedSms = getContact().isSendIssuedSms
        newContact.isSendIssuedEmail = getContact().isSendIssuedEmail
        newContact.isSendIssuedWechat = getContact().isSendIssuedWechat

        newContact.isSendRefundSms = getContact().isSendRefundSms
        newContact.isSendRefundEmail = getContact().isSendRefundEmail
        newContact.isSendRefundWechat = getContact().isSendRefundWechat

        newContact.isSendConfirmSms = getContact().isSendConfirmSms
        newContact.isSendConfirmEmail = getContact().isSendConfirmEmail
        newContact.isSendConfirmWechat = getContact().isSendConfirmWechat

        return newContact
    }

    private fun readBusinessType(): Int {
        return intent.getInt("businessType", -1)
    }

    /**
     * Backs contactModel; readInputParameters reads the same extra into contact separately.
     */
    private fun readContactInfo(): ContactEntity {
        return intent.getObject("contactInfo", ContactEntity::class.java, ContactEntity())
    }

    private fun getContact(): ContactEntity {
        return this.contactModel
    }

    private fun submitResult() {
        // Nothing is returned while required fields are missing. The check display is switched on
        // and the view scrolls to llBasicInfo so the gaps are visible.
        if (basicAdapter.isIncompleteInfo()) {
            scrollToView(binding.llBasicInfo)
            return
        }
        // The result holds the merged contact under selectContact plus the caller's position.
        // businessType is used as the result code, not RESULT_OK.
        val _contact = collectContact()
        val intent = Intent()
        intent.putExtra("selectContact", _contact)
        intent.putExtra("position", position)
        this.setResult(businessType, intent)
        this.finish()
    }

    /**
     * 从联系人URI中查询出电话号码
     */
    private fun queryPhoneNumber(contactUri: Uri): String {
        // Runs two queries. The picked contact row gives its _ID, and the phone table is then
        // filtered by that CONTACT_ID. Only the first row's NUMBER is read, with hyphens and
        // spaces removed, so 12-34 56 becomes 123456. The result is empty when any step fails or
        // finds nothing.
        var phoneNumber = ""
        var cursor: Cursor? = null
        var phones: Cursor? = null
        try {
            // 1. 首先查询联系人基本信息，获取ID
            cursor = contentResolver.query(contactUri, null, null, null, null)
            if (cursor == null) {
                return phoneNumber
            }
            // The return value of moveToFirst is not checked. An empty cursor makes the column
            // read throw, and the catch below turns that into an empty result.
            cursor.moveToFirst()
            val resolver = contentResolver
            // 获取联系人ID
            val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
            // 2. 使用联系人ID查询电话号码
            phones =
                resolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    arrayOf(contactId),
                    null
                )
            if (phones != null) {
                phones.moveToFirst()
                // 3. 获取列索引
                val numberIndex =
                    phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                // 4. 获取电话号码
                if (numberIndex != -1) {
                    phoneNumber = phones.getString(numberIndex)
                    // 去除可能存在的空格或短横线
                    if (StringUtils.isNotEmpty(phoneNumber)) {
                        phoneNumber =
                            phoneNumber.replace("-", "").replace(" ", "")
                    }
                }
                // phones is closed here on the normal path; cursor is closed after the try.
                phones.close()
            }
        } catch (e: Exception) {
            // On any failure both cursors are closed, errors while closing are only logged, and
            // the value held so far is returned, which is normally empty.
            e.printStackTrace()
            try {
                phones?.close()
                cursor?.close()
            } catch (ce: Exception) {
                ce.printStackTrace()
            }
            return phoneNumber
        }
        // Closes the first cursor on the normal path. A failure while closing is only logged, and
        // the number is still returned.
        try {
            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return phoneNumber
    }

}
