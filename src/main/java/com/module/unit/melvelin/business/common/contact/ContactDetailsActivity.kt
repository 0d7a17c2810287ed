/*
 * Shows and edits one frequent contact, either adding a new one or updating an existing one.
 * initData parses the "contactInfo" JSON extra twice, once as the working copy and once as an
 * unchanged baseline, then fills the form and sets the title, default switch and delete button
 * from the "isAdd" flag. Text watchers copy raw input into mobile and email and re-run
 * verification, so errors show while typing. Saving validates the form, then calls the add or
 * update endpoint; the default switch calls update at once. Exits from save, delete or back go
 * through backOperation, which sets result 1 and finishes.
 */
package com.module.unit.melvelin.business.common.contact

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.mobile.MobileCodeEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.ContactResultEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.mobile.MobileCodeDialog
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.retrofit
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.cel.CellInputView
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.databinding.UActyContactDetailsBinding

/**
 * @describe 联系人-详情页面
 */
class ContactDetailsActivity : BaseActy<UActyContactDetailsBinding>(com.module.unit.melvelin.R.layout.u_acty_contact_details),
    View.OnClickListener {
    /**
     * Working copy loaded in initData; a successful update started from the default switch writes
     * the server-returned ID back into it.
     */
    @JvmField
    var contactInfo: ContactEntity? = null//联系人信息

    /**
     * Read from the "isAdd" extra; picks add versus update in saveContact and hides both the
     * default switch and the delete button when true.
     */
    private var isAdd = false//true为新增，false为编辑
    /**
     * Sent as IsDefault in every update request in place of the entity's own flag; the default
     * switch changes it.
     */
    private var isDefault = false//是否默认联系人

    private var oldContactInfo: ContactEntity? = null

    /**
     * Country code checked together with mobile in validation and sent alongside it; an empty
     * string when the dialog returns nothing.
     */
    @JvmField
    var mobileCode: String? = ""

    /**
     * Raw, unmasked values; the inputs may show a masked form from CodeUtil, but these fields are
     * what get validated and sent.
     */
    private var mobile: String? = ""
    private var email: String? = ""

    override fun createBinding(): UActyContactDetailsBinding {
        return UActyContactDetailsBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvSave.setOnClickListener { v: View? -> saveContact() }
        //删除
        binding.tvDelete.setOnClickListener { v: View? ->
            HsAlertDialog(
                context as Activity,
                R.string.WhetherToConfirmTheDeletionOfThisFavoriteContact
            ).setListener {
                // Deletion runs only after the user confirms in the dialog.
                deleteDefaultContact()
            }.build()
        }
        //切换默认
        binding.cellDefault.setOnCellCheckedChangeListener { view: CellTextView, isChecked: Boolean ->
            isDefault = isChecked
            if (contactInfo != null) {
                // Sends an update at once, using the loaded contact's stored fields rather than
                // unsaved edits; isSave false keeps the page open afterwards.
                setDefaultContact(contactInfo!!, false)
            }
        }
        //选择国际区号
        binding.cellInputPhone.setSubValueClickListener { v: View? ->
            MobileCodeDialog(context as Activity) { data: MobileCodeEntity? ->
                if (data != null) {
                    // A null code becomes an empty string, so validation and the request get ""
                    // instead of null.
                    mobileCode = data.code ?: ""
                } else {
                    mobileCode = ""
                }
                binding.cellInputPhone.setSubValue(mobileCode)
            }.build()
        }
        //输入手机号
        addBeSubscribe(binding.cellInputPhone.textWatch(object : CellInputView.IWatchCallback {
            override fun clearChange(editText: CellInputView, isClear: Boolean) {
                // When isClear is false, the field goes back to the masked form of the stored
                // mobile number; the raw value in mobile is kept.
                editText.value = if (isClear) "" else CodeUtil.phoneMask(mobile)
            }

            override fun textChange(text: String) {
                // Each keystroke updates the raw value and re-validates, so the error state
                // follows the text live.
                mobile = text
                verification()
            }
        }))
        //邮箱
        addBeSubscribe(binding.cellInputEmail.textWatch(object : CellInputView.IWatchCallback {
            override fun clearChange(editText: CellInputView, isClear: Boolean) {
                editText.value = if (isClear) "" else CodeUtil.emailMask(email)
            }

            override fun textChange(text: String) {
                email = text
                verification()
            }
        }))
        // Touching the background hides the keyboard and moves focus onto the container, away from
        // the inputs; returning false lets the touch go on to other handlers.
        binding.vContainer.setOnTouchListener { v: View?, event: MotionEvent? ->
            hideKeyboard()
            binding.vContainer.isFocusable = true
            binding.vContainer.isFocusableInTouchMode = true
            binding.vContainer.requestFocus()
            false
        }
    }

    /*********************************表单验证**************************************************/
    private fun verification() {
        // An empty field counts as valid; only non-empty values are checked, which matches the
        // optional phone and email rules in saveContact.
        var isMobileError = false
        if (StrUtil.isNotEmpty(mobile)) {
            isMobileError = !RegexUtils.isValidMobile(mobileCode, mobile)
        }
        binding.cellInputPhone.setErrorDisplay(isMobileError)
        var isEmailError = false
        if (StrUtil.isNotEmpty(email)) {
            isEmailError = !RegexUtils.isValidEMail(email)
        }
        binding.cellInputEmail.setErrorDisplay(isEmailError)
    }

    override fun initData() {
        val intent = intent
        // Passes a default ContactEntity to the helper; this working copy is what the form and
        // later requests use.
        contactInfo = IntentHelper.getJsonExtra(intent, "contactInfo", ContactEntity::class.java, ContactEntity())
        // Parsed from the same extra as contactInfo, but kept as a separate baseline:
        // isFinishOnBackPressed compares the current form against it to decide whether to warn
        // about unsaved changes.
        oldContactInfo = IntentHelper.getJsonExtra(intent, "contactInfo", ContactEntity::class.java, ContactEntity())
        // The switch's starting state comes from the loaded contact, and false is used if there is
        // no contact.
        isDefault = (if (contactInfo != null) contactInfo!!.isDefault else false)
        isAdd = getIntent().getBooleanExtra("isAdd", false)
        binding.topBarContainer.setTitle(
            if (isAdd) ResUtils.getStr(R.string.AddFrequentContacts)
            else ResUtils.getStr(R.string.EditFrequentContact)
        )

        if (contactInfo != null) {
            binding.cellInputName.value = contactInfo?.name
            mobile = contactInfo?.mobile
            // The field shows the masked number while mobile keeps the raw one; the same holds for
            // email below.
            binding.cellInputPhone.setValue(CodeUtil.phoneMask(mobile))
            mobileCode = contactInfo?.mobileCountryCode
            binding.cellInputPhone.setSubValue(mobileCode)
            email = contactInfo?.email
            binding.cellInputEmail.setValue(CodeUtil.emailMask(email))
            // Running validation here makes a stored value that is already invalid show its error
            // as soon as the page opens.
            verification()
        }
        binding.cellDefault.setChecked(isDefault)
        // Default status can only be changed when editing.
        binding.cellDefault.setVisibility(if (isAdd) View.GONE else View.VISIBLE)
        // 新增时或当前登录用户本人不可删除
        binding.tvDelete.setVisibility(
            if (!isAdd && !(contactInfo != null && contactInfo!!.isCurrentLoginUser)) View.VISIBLE else View.GONE
        )
    }

    /**
     * 编辑-保存 更新联系人(编辑)
     */
    private fun setDefaultContact(contactInfo: ContactEntity, isSave: Boolean) {
        showLoading()
        // LinkedHashMap keeps key insertion order in the serialized JSON body.
        retrofit<ContactResultEntity> {
            api {
                val params: MutableMap<String, Any?> = LinkedHashMap()
                params["ID"] = contactInfo.ID
                params["IsDefault"] = isDefault
                params["MobileCountryCode"] = contactInfo.mobileCountryCode
                params["Mobile"] = contactInfo.mobile
                params["Email"] = contactInfo.email
                params["Name"] = contactInfo.name
                params["IsCurrentLoginUser"] = contactInfo.isCurrentLoginUser
                NetHelper.getInstance().apiKt()
                    .setDefaultContact(HsUtil.getRequestBody(JSONTools.objectToJson(params)))
            }
            onSuccess { data ->
                hideLoading()
                // Success needs both a non-null resultData and isSuccess. The returned id is
                // written into the entity passed in: a local copy when called from saveContact, or
                // the activity's contactInfo when called from the switch.
                if (data.resultData != null && data.resultData.isSuccess) {
                    contactInfo.ID = data.resultData.id
                    // Only the save path leaves the page; a switch toggle stays.
                    if (isSave) backOperation()
                } else ToastUtils.showShort(R.string.EditContactFailed)
            }
            onFailed { e: HSThrowable, isNetWorkError: Boolean ->
                hideLoading()
                // Loading is hidden on both the success and failure paths.
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 新增-保存 新增联系人
     */
    private fun addDefaultContact(
        name: String?,
        mobileCountryCode: String?,
        mobile: String?,
        email: String?,
    ) {
        showLoading()
        retrofit<ContactResultEntity> {
            api {
                val params: MutableMap<String, Any?> = LinkedHashMap()
                params["contactUpID"] = ""
                params["Name"] = name
                params["MobileCountryCode"] = mobileCountryCode
                params["Mobile"] = mobile
                params["Email"] = email
                NetHelper.getInstance().apiKt()
                    .addDefaultContact(HsUtil.getRequestBody(JSONTools.objectToJson(params)))
            }
            onSuccess { data ->
                hideLoading()
                // Any successful response closes the page; the returned data is not inspected.
                backOperation()
            }
            onFailed { e: HSThrowable, isNetWorkError: Boolean ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 删除联系人
     */
    fun deleteDefaultContact() {
        showLoading()
        retrofit<Boolean> {
            api {
                val params: MutableMap<String, Any?> = LinkedHashMap()
                // A missing ID is sent as an empty string. Unlike the other calls, the map is
                // passed to getRequestBody directly rather than as a JSON string.
                params["id"] = contactInfo?.ID ?: ""
                NetHelper.getInstance().apiKt().deleteDefaultContact(HsUtil.getRequestBody(params))
            }
            onSuccess { data ->
                hideLoading()
                // resultData is a Boolean here; the page finishes first and then the toast is
                // shown.
                if (data.resultData) {
                    backOperation()
                    ToastUtils.showShort(R.string.DeleteSuccessful)
                } else ToastUtils.showShort(R.string.DeleteSuccessFailed)
            }
            onFailed { e: HSThrowable, isNetWorkError: Boolean ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    private fun saveContact() {
        // A fresh entity receives the ID and flags, so validation failures leave the loaded
        // contact untouched.
        val contactInfo = ContactEntity()
        if (this.contactInfo != null) {
            contactInfo.ID = this.contactInfo?.ID
            contactInfo.isDefault = this.contactInfo?.isDefault == true
            contactInfo.isCurrentLoginUser = this.contactInfo?.isCurrentLoginUser == true
            contactInfo.isSelect = this.contactInfo?.isSelect == true
        }
        val name = binding.cellInputName.value
        /*******************************************验证**********************************************/
        if (StrUtil.isEmpty(name)) {
            ToastUtils.showShort(R.string.PleaseFillInName)
            return
        }
        if (StrUtil.isNotEmpty(mobile)) {
            val b = RegexUtils.isValidMobile(mobileCode, mobile)
            if (!b) {
                ToastUtils.showShort(R.string.PhoneNumberFormatIsIncorrect)
                return
            }
        }
        if (StrUtil.isNotEmpty(email)) {
            val b = RegexUtils.isValidEMail(email)
            if (!b) {
                ToastUtils.showShort(R.string.EmailFormatIsIncorrect)
                return
            }
        }
        /*******************************************数据**********************************************/
        contactInfo.name = name
        contactInfo.mobileCountryCode = mobileCode
        contactInfo.mobile = mobile
        contactInfo.email = email
        // The add path sends the fields directly. The update path sends the built entity, with
        // IsDefault taken from the isDefault field.
        if (isAdd) addDefaultContact(name, mobileCode, mobile, email)
        else setDefaultContact(contactInfo, true)
    }

    /**
     * 组装一个实体类数据
     */
    private fun setContact(): ContactEntity {
        // Builds the same entity as saveContact but without validation, only so back-press can
        // compare it against the baseline.
        val contactEntity = ContactEntity()
        contactEntity.ID = contactInfo?.ID
        contactEntity.isDefault = contactInfo?.isDefault == true
        contactEntity.isCurrentLoginUser = contactInfo?.isCurrentLoginUser == true
        contactEntity.isSelect = contactInfo?.isSelect == true
        /*************************************数据***********************************/
        contactEntity.name = binding.cellInputName.value
        contactEntity.mobileCountryCode = mobileCode
        contactEntity.mobile = mobile
        contactEntity.email = email
        return contactEntity
    }

    /**
     * Left empty; clicks are handled by the listeners set in initEvent.
     */
    override fun onClick(v: View) {

    }

    /*********************************顶部标题栏**************************************************/
    override fun isFinishOnBackPressed(): Boolean {
        // For example, if the user edits only the email, isUpdateData reports a change and the
        // dialog opens. "Cancel anyway" exits without saving; "Save" runs saveContact, which stays
        // on the page if validation fails.
        if (setContact().isUpdateData(oldContactInfo)) {
            HsAlertDialog(context as Activity, R.string.AreYouSureToCancelUnableToSave)
                .setCancleListener { backOperation() }
                .setConfirmListener { saveContact() }
                .setLeftId(R.string.CancelAnyway)
                .setRightId(R.string.Save)
                .build()
        } else backOperation()
        // Returns false on every branch; leaving the page is handled here through backOperation or
        // the dialog.
        return false
    }

    /**
     * 退出操作
     */
    fun backOperation() {
        // Result code 1 and the launching intent are returned on every exit, including leaving
        // without saving.
        setResult(1, intent)
        finish()
    }
}
