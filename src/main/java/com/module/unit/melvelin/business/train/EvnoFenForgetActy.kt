/*
 * Runs a password-recovery screen through the train API. The user picks an ID type, enters an ID
 * number and a phone number (optionally taken from the system contacts), requests a verification
 * code, then submits a new password. initData loads the supported credential types from the
 * server, and these replace a local default. The verification button validates its inputs and
 * calls getTrainForgotPasswordCode; on success that call stores requestId and starts a 60-second
 * countdown. The submit button refuses to go on until requestId is set, then validates the
 * password fields and, after a confirmation dialog, calls confirmPassword, which hands the phone
 * and new password back to the caller through setResult.
 */
package com.module.unit.melvelin.business.train

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.provider.ContactsContract

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.account.TrainFindPasswordInitResult
import com.base.app.core.model.entity.train.account.TrainForgotPasswordCodeResult
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.jakewharton.rxbinding4.view.clicks
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.zenvevan.melvelin.util.IdcardValidator
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.databinding.ActyEvnoFenForgetBinding
import com.tbruyelle.rxpermissions3.RxPermissions

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * description ： 忘记密码页
 */
class EvnoFenForgetActy : BaseActy<ActyEvnoFenForgetBinding>(com.module.unit.melvelin.R.layout.acty_train_account_forget){

    /**
     * Credential types the server supports. It stays null until getFindPasswordInitInfo succeeds
     * with a non-empty list, and getCredentialList reads it as empty until then.
     */
    private var credentialList: List<CredentialEntity>? = null
    /**
     * The selected credential, shown in the two certificate cells by initCredentialInfo and sent
     * with the code request. The verification handler writes the typed number into it.
     */
    private var credentialInfo: CredentialEntity? = null
    /**
     * Countdown for the resend button; a new one is created on each successful code request, and
     * onDestroy cancels it.
     */
    private var mTimer: CountDownTimer? = null

    /**
     * Set only when a code request reports success. Submit is blocked while it is empty, and it is
     * sent as RequestId with the reset.
     */
    private var requestId: String? = null

    override fun createBinding() = ActyEvnoFenForgetBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()

        // Opens a bottom picker of the server-supplied credential types; when that list is empty,
        // nothing is shown.
        binding.cellCertificateType.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val list: MutableList<SelectEntity<*>> = ArrayList<SelectEntity<*>>()
                if (getCredentialList().size > 0) {
                    for (entity in getCredentialList()) {
                        // credentialName is force-unwrapped, so a credential without a name throws
                        // here.
                        list.add(SelectEntity<Any>(entity.credentialType, entity.credentialName!!))
                    }
                    // On a pick, each entity's isDefault is set by comparing its type with the
                    // picked one. The matching entity goes through CredentialEntity.build into
                    // initCredentialInfo, which also sets the number cell from its credentialNo.
                    BottomSelectDialog(context2 as Activity, { i: Int, item: SelectEntity<*> ->
                        for (entity in getCredentialList()) {
                            entity.isDefault = entity.credentialType == item.type
                            if (entity.isDefault) {
                                initCredentialInfo(CredentialEntity.build(entity))
                            }
                        }
                    }).setDefault(if (credentialInfo != null) credentialInfo!!.credentialType else -1)
                        .setTitle(resources.getString(R.string.IDType)).build(list)
                }
            }
        }

        // 本地联系人
        binding.cellPhone.setMoreClickListener {
            // Contacts permission is requested on each tap of the phone cell's extra action. When
            // it is granted, the system contact picker opens with request code 221, which
            // onActivityResult matches; when it is denied, a toast is shown.
            addSubscribe(
                RxPermissions(context2).request(Manifest.permission.READ_CONTACTS)
                    .subscribe { granted: Boolean ->
                        if (granted) {
                            // The double-click guard runs after the permission result, so a quick
                            // repeat tap after granting is dropped.
                            if (ClickDelayUtils.isFastDoubleClick()) {
                                return@subscribe
                            }
                            // 调起通讯录页面
                            val intent =
                                Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                            startActivityForResult(intent, 221)
                        } else {
                            ToastUtils.showShort(R.string.SystemPermissionContact)
                        }
                    })
        }
    }

    /**
     * Returns an empty list in place of null, so callers can iterate and check size without null
     * checks.
     */
    private fun getCredentialList(): List<CredentialEntity> {
        return credentialList ?: mutableListOf()
    }

    /**
     * Keeps credentialInfo and the two certificate cells in step; a null credential blanks both
     * cells.
     */
    private fun initCredentialInfo(credential: CredentialEntity?) {
        this.credentialInfo = credential
        if (credential != null) {
            binding.cellCertificateType.setValue(credential.credentialName)
            binding.cellCertificateNumber.setValue(credential.credentialNo)
        } else {
            binding.cellCertificateType.setValue("")
            binding.cellCertificateNumber.setValue("")
        }
    }

    /**
     * The server request starts first and credential type 1 is applied locally at once. A
     * successful response with a non-empty list replaces it with the first supported credential.
     */
    override fun initData() {
        getFindPasswordInitInfo()
        initCredentialInfo(CredentialEntity(1, "身份证"))

        binding.tvVerification.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val certificateNumber = binding.cellCertificateNumber.value
                val phone = binding.cellPhone.value
                // apply changes the selected credential in place, so the typed number becomes its
                // credentialNo even when the checks below fail.
                val credential = credentialInfo?.apply {
                    credentialNo = certificateNumber
                }
                // With no selected credential the type falls back to 0, which skips the ID-card
                // check below.
                val certificateType = credential?.credentialType ?: 0

                if (StrUtil.isEmpty(certificateNumber)) {
                    ToastUtils.showShort(R.string.PleaseFillInIDNumber)
                    return@isFastDoubleClick
                }
                // Only type 1 goes through IdcardValidator; other types pass with any non-empty
                // number.
                if (certificateType == 1 && StrUtil.isNotEmpty(certificateNumber)
                    && !IdcardValidator.isValidatedAllIdcard(
                        certificateNumber
                    )
                ) {
                    ToastUtils.showShort(R.string.IDCardFormatIsIncorrect)
                    return@isFastDoubleClick
                }
                // 手机号
                if (StrUtil.isEmpty(phone)) {
                    ToastUtils.showShort(R.string.PleaseFillInPhoneNumber)
                    return@isFastDoubleClick
                }
                //手机正则判断
                if (StrUtil.isNotEmpty(phone) && !RegexUtils.isValidMobile(phone)) {
                    ToastUtils.showShort(R.string.PhoneNumberFormatIsIncorrect_1)
                    return@isFastDoubleClick
                }
                // credentialInfo is the object just updated above, so the request carries the
                // typed number.
                getTrainForgotPasswordCode(credentialInfo, phone)
            }
        }

        // throttleFirst takes the first tap and drops further taps for one second. The checks run
        // in the listed order and stop at the first failure with a toast; for example, "abc12"
        // fails the length check (5 < 6) before the letters-and-numbers rule runs.
        addSubscribe(binding.tvSubmit.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // A null new password becomes empty, so the length check below cannot hit null.
            val newPassword = binding.cellNewPassword.value ?: ""
            val confirmPassword = binding.cellPasswordAgain.value
            val verificationCode = binding.cellVerificationCode.value
            val phone = binding.cellPhone.value

            // requestId is set only by a successful code request, so the code must be requested
            // before submitting.
            if (StrUtil.isEmpty(requestId)) {
                ToastUtils.showShort(R.string.PleaseGetTheVerificationCode)
                return@subscribe
            }
            if (StrUtil.isEmpty(phone)) {
                ToastUtils.showShort(R.string.PleaseFillInPhoneNumber)
                return@subscribe
            }
            if (StrUtil.isNotEmpty(phone) && !RegexUtils.isValidMobile(phone)) {
                ToastUtils.showShort(R.string.PhoneNumberFormatIsIncorrect_1)
                return@subscribe
            }
            if (StrUtil.isEmpty(newPassword)) {
                ToastUtils.showShort(R.string.PleaseEnterANewPassword)
                return@subscribe
            }
            if (StrUtil.isEmpty(confirmPassword)) {
                ToastUtils.showShort(R.string.PleaseEnterYourNewPasswordAgain)
                return@subscribe
            }
            if (!StrUtil.equals(newPassword, confirmPassword)) {
                ToastUtils.showShort(R.string.InconsistentPasswordEnteredTwice)
                return@subscribe
            }
            if (newPassword.length < 6) {
                ToastUtils.showShort(R.string.PasswordMustBeNoLessThanSixDigitsInLength)
                return@subscribe
            }
            if (!RegexUtils.checkTrainPwd(newPassword)) {
                ToastUtils.showShort(R.string.PasswordsMustContainLettersAndNumbers)
                return@subscribe
            }
            if (StrUtil.isEmpty(verificationCode)) {
                ToastUtils.showShort(R.string.EnterVerificationCode)
                return@subscribe
            }
            // Nothing is sent until the user confirms in the dialog.
            HsAlertDialog(context2 as Activity, R.string.WhetherToConfirmThePasswordChange)
                .setListener { this.confirmPassword(phone, newPassword, verificationCode) }
                .setRightId(R.string.Confirm).build()
        })
    }

    /**
     * Cancels the countdown so its callbacks stop updating the binding after the screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mTimer != null) {
            mTimer!!.cancel()
        }
    }

    /**
     * 系统通讯录回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK with request code 221 is handled; a cancelled pick or a missing URI
        // returns without changes.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // 系统通讯录回调
            if (requestCode == 221) {
                if (data == null || data.data == null) {
                    return
                }
                try {
                    // Two lookups follow: the picked contact URI is queried for its _ID, then the
                    // phone table is queried for numbers with that CONTACT_ID, and only the first
                    // row of each is used.
                    var contactId: String? = null
                    val uri: Uri = data.data!!
                    // 使用ContentProvider通过URI获取原始contact_id
                    var cursor = contentResolver.query(
                        uri,
                        arrayOf(ContactsContract.CommonDataKinds.Phone._ID),
                        null,
                        null,
                        null
                    )
                    if (cursor != null && cursor.moveToFirst()) {
                        contactId =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                        cursor.close()
                    }
                    if (StrUtil.isNotEmpty(contactId)) {
                        // 使用ContentProvider通过contactId获取联系人电话
                        cursor = contentResolver
                            .query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                                arrayOf(contactId!!),
                                null
                            )
                        // use closes the second cursor even when reading it throws.
                        cursor?.use { c ->
                            if (c.moveToFirst()) {
                                var contactNumber =
                                    c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                if (StrUtil.isNotEmpty(contactNumber)) {
                                    // Strips dashes and spaces, so "138-0000 0000" becomes
                                    // "13800000000"; other characters, such as a leading +, are
                                    // kept.
                                    contactNumber = contactNumber.replace("-", "").replace(" ", "")
                                    binding.cellPhone.setValue(contactNumber)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure during the lookup is only printed, and the phone cell keeps its
                    // value.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 获取找回初始化信息
     */
    private fun getFindPasswordInitInfo() {
        // Loading is shown here and hidden in both callbacks.
        showLoading()
        retrofit<TrainFindPasswordInitResult> {
            api { NetHelper.getInstance().apiTrain().getFindPasswordInitInfo() }
            onSuccess { data ->
                hideLoading()
                // A missing or empty list leaves credentialList null and the current credential in
                // place. Otherwise, the first supported entry becomes the selection.
                if ((data.resultData?.supportCredentials?.size ?: 0) > 0) {
                    credentialList = data.resultData?.supportCredentials
                    initCredentialInfo(credentialList!![0])
                }
            }
            onFailed { message, code ->
                hideLoading()
                ToastUtils.showShort(message.message)
            }
        }
    }

    /**
     * 获取 忘记密码验证码
     * @param credentialInfo 证件信息
     * @param mobile 手机号
     */
    private fun getTrainForgotPasswordCode(credentialInfo: CredentialEntity?, mobile: String?) {
        showLoading()
        retrofit<TrainForgotPasswordCodeResult> {
            api {
                // The body keys go into a LinkedHashMap, which keeps insertion order, and are
                // serialized to JSON through JSONTools.
                val map: MutableMap<String, Any?> = LinkedHashMap()
                map["CredentialType"] = credentialInfo?.credentialType
                map["CredentialNo"] = credentialInfo?.credentialNo
                map["Mobile"] = mobile
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(map))
                NetHelper.getInstance().apiTrain().getTrainForgotPasswordCode(requestBody)
            }
            onSuccess { data ->
                hideLoading()
                // A delivered response can still report a business failure, and isSuccess chooses
                // between starting the countdown and showing errorMsg. resultData is
                // force-unwrapped, so a response without it throws.
                if (data.resultData!!.isSuccess) {
                    ToastUtils.showShort(R.string.SendSucceed)
                    requestId = data.resultData!!.requestId
                    // 计时器
                    mTimer = object : CountDownTimer(60 * 1000.toLong(), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            binding.tvVerification.text = ResUtils.getIntX(
                                R.string.ResendAfterXSeconds_x,
                                (millisUntilFinished / 1000).toInt()
                            )
                        }

                        // When time runs out, the button is enabled again and gets back its
                        // original label.
                        override fun onFinish() {
                            binding.tvVerification.isEnabled = true
                            binding.tvVerification.text =
                                ResUtils.getStr(R.string.VerificationCodeGet)
                            cancel()
                        }
                    }
                    if (mTimer != null) {
                        mTimer!!.start()
                    }
                    // The button stays disabled until onFinish, so no new request can start during
                    // the countdown.
                    binding.tvVerification.isEnabled = false
                } else {
                    ToastUtils.showShort(data.resultData!!.errorMsg)
                }
            }
            onFailed { message, code ->
                hideLoading()
                ToastUtils.showShort(message.message)
            }
        }
    }

    /**
     * 重置密码
     * @param mobile 手机号
     * @param newPassword 新密码
     * @param code 验证码
     */
    private fun confirmPassword(mobile: String?, newPassword: String?, code: String?) {
        showLoading()
        // The response is typed as Boolean, but its value is never read; reaching onSuccess counts
        // as success.
        retrofit<Boolean> {
            api {
                val map: MutableMap<String, Any?> = LinkedHashMap()
                map["RequestId"] = requestId
                map["OfficialUserName"] = mobile
                map["NewPassword"] = newPassword
                map["Code"] = code
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(map))
                NetHelper.getInstance().apiTrain().confirmTraubFindPassword(requestBody)
            }
            onSuccess {
                hideLoading()
                // Reuses the launching intent as the result, adding the phone as evnoFenName and
                // the new password as evnoFenPwd for the caller.
                val intent = getIntent()
                intent.putExtra("evnoFenName", mobile)
                intent.putExtra("evnoFenPwd", newPassword)
                setResult(RESULT_OK, intent)
                finish()

            }
            onFailed { message, code ->
                hideLoading()
                ToastUtils.showShort(message.message)
            }
        }
    }


}
