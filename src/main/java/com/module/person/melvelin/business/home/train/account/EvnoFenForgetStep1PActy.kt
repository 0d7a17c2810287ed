/*
 * Runs the first step of a password reset for a train account: the user picks a credential type,
 * enters the credential number, mobile and a new password twice, and a verification code is
 * requested. initData disables Next and loads the supported credential types, and the first type
 * becomes the selection. initEvent wires the inputs, the type picker and the Next button. On Next,
 * nextStep validates the fields and getTrainForgotPasswordCode calls the server; on success it
 * opens step 2 for a result, and onActivityResult passes an OK result back to this screen's caller
 * and closes. credentialInfo is the shared selection that the picker, nextStep and the request all
 * read or change.
 */
package com.module.person.melvelin.business.home.train.account

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.annotation.ColorRes
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.account.TrainFindPasswordInitResult
import com.base.app.core.model.entity.train.account.TrainForgotPasswordCodeResult
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.picker.BottomSelectHsDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.zenvevan.melvelin.util.IdcardValidator
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.tool.text.TextUtil
import com.module.person.melvelin.databinding.PActyEvnoFenForgetStep1Binding

class EvnoFenForgetStep1PActy :
    BaseActy<PActyEvnoFenForgetStep1Binding>(com.module.person.melvelin.R.layout.p_acty_train_account_forget_step_1) {

    /**
     * Selected credential, null until the init request returns a non-empty list; it is one of the
     * objects in credentialList, so nextStep's edits show up there too.
     */
    private var credentialInfo: CredentialEntity? = null
    /**
     * Set only from a successful code response, then sent to step 2 as "identity".
     */
    private var requestId: String? = null
    /**
     * Stays empty if the init request fails or returns nothing, and then the type picker does not
     * open.
     */
    private var credentialList: List<CredentialEntity> = ArrayList()
    override fun createBinding() = PActyEvnoFenForgetStep1Binding.inflate(layoutInflater)

    /**
     * Links one input to its clear button: the button shows only while the field has focus and
     * holds non-empty text, and every text change rechecks the Next button.
     */
    private fun textChanges(et: MyEditView, viewDelete: View, listener: ((String) -> Unit)? = null) {
        // Written by the focus listener and read by the text listener, because each listener sees
        // only its own event.
        var isHasFocus = false
        viewDelete.visibility = View.GONE
        et.setTextListener {
            // For example, typing "a" into a focused field shows the clear view, and deleting it
            // hides the view again.
            viewDelete.visibility = if (isHasFocus && StrUtil.isNotEmpty(it)) View.VISIBLE else View.GONE
            listener?.invoke(it)
            refreshLoginStatus()
        }
        et.setOnFocusChangeListener { _, hasFocus ->
            isHasFocus = hasFocus
            viewDelete.visibility =
                if (hasFocus && StrUtil.isNotEmpty(et.textTrim)) View.VISIBLE else View.GONE
        }
        viewDelete.setOnClickListener { et.setText("") }
    }

    /**
     * Enables Next only when all four fields are non-blank after trimming; formats are checked
     * later in nextStep.
     */
    private fun refreshLoginStatus() {
        binding.tvNext.isEnabled = StrUtil.isNotEmpty(binding.etIdNumber.text.toString().trim()) &&
                StrUtil.isNotEmpty(binding.etMobile.text.toString().trim()) &&
                StrUtil.isNotEmpty(binding.etNewPassword.text.toString().trim()) &&
                StrUtil.isNotEmpty(binding.etPasswordAgain.text.toString().trim())
    }

    override fun initEvent() {
        super.initEvent()
        textChanges(binding.etIdNumber, binding.llClearIdNumber)

        textChanges(binding.etMobile, binding.llClearMobile)

        // Both password fields start masked.
        binding.etNewPassword.setDisplayPwd(false)
        textChanges(binding.etNewPassword, binding.llClearNewPassword)

        binding.etPasswordAgain.setDisplayPwd(false)
        textChanges(binding.etPasswordAgain, binding.llClearPasswordAgain)

        //证件类型
        binding.llIdType.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The picker opens only after the credential list has loaded.
                if (credentialList.size > 0) {
                    val list = ArrayList<SelectEntity<*>>()
                    for (cc in credentialList) {
                        list.add(SelectEntity<Any>(cc.credentialType, cc.credentialName))
                    }
                    // Uses -1 when nothing is selected yet.
                    val selectedId: Int = credentialInfo?.credentialType ?: -1
                    BottomSelectHsDialog(
                        context as Activity, { selected ->
                            for (cc in credentialList) {
                                // Flags only the chosen type as default, clears the flag on the
                                // rest, and loads the matching entry into the form.
                                cc.isDefault = cc.credentialType == selected.type
                                if (selected.type == cc.credentialType) {
                                    // This also replaces the ID number field with the stored
                                    // credentialNo, discarding what the user typed.
                                    refreshCredentialInfo(cc)
                                }
                            }
                        }

                    ).setType(selectedId)
                        .setTitleText(resources.getString(R.string.IDType))
                        .showWithItems(list)
                }
            }
        }

        // The protocol sentence gets a coloured tappable part; LinkMovementMethod is needed so
        // clickable spans receive taps.
        val str = ResUtils.getStr(R.string.AccountProtocol_2)
        binding.tvDesc.text = builderTag(str, com.custom.widget.R.color.color_theme_300)
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        //下一步
        binding.tvNext.setOnClickListener {
            // Ignores fast repeated taps so a double tap does not send two code requests.
            ClickDelayUtils.isFastDoubleClick {
                nextStep()
            }
        }

    }

    private fun refreshCredentialInfo(credential: CredentialEntity) {
        credentialInfo = credential
        binding.tvIdType.text = credentialInfo?.credentialName ?: ""
        binding.etIdNumber.setText(credentialInfo?.credentialNo ?: "")
    }

    override fun initData() {
        // Next starts disabled before any input, then the credential types are fetched.
        refreshLoginStatus()
        getFindPasswordInitInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Step 2 returns RESULT_OK under this request code on success; this screen forwards its
        // data and closes so the caller also gets the result.
        if (requestCode == HsConstant.ACCOUNT_FORGET_PWD && resultCode == RESULT_OK) {
            setResult(RESULT_OK,data)
            finish()
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast; the code is
     * requested only when every check passes.
     */
    private fun nextStep() {
        hideKeyboard()
        val idNumber = binding.etIdNumber.text.toString().trim()
        val mobile = binding.etMobile.text.toString().trim()
        val newPassword = binding.etNewPassword.text.toString().trim()
        val passwordAgain = binding.etPasswordAgain.text.toString().trim()


        // Copies the trimmed number into the selected credential so the request and step 2 carry
        // what was typed; nothing happens when no credential is selected.
        credentialInfo?.credentialNo = idNumber
        // Falls back to 0 with no selection; only type 1 gets the ID card format check.
        val credentialType = credentialInfo?.credentialType ?: 0

        when {
            StrUtil.isEmpty(idNumber) -> {
                ToastUtils.showShort(R.string.PleaseFillInIDNumber)
                return
            }

            // For example, type 1 with an invalid number shows the format toast, while other types
            // accept any non-empty number.
            credentialType == 1 && StrUtil.isNotEmpty(idNumber) && !IdcardValidator.isValidatedAllIdcard(idNumber) -> {
                ToastUtils.showShort(R.string.IDCardFormatIsIncorrect)
                return
            }

            StrUtil.isEmpty(mobile) -> {
                ToastUtils.showShort(R.string.PleaseFillInPhoneNumber)
                return
            }

            StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidMobile(mobile) -> {
                ToastUtils.showShort(R.string.PhoneNumberFormatIsIncorrect_1)
                return
            }

            StrUtil.isEmpty(newPassword) -> {
                ToastUtils.showShort(R.string.PleaseEnterANewPassword)
                return
            }

            StrUtil.isEmpty(passwordAgain) -> {
                ToastUtils.showShort(R.string.PleaseEnterYourNewPasswordAgain)
                return
            }

            // Equality is checked before length, so "abc12" and "abc13" report a mismatch rather
            // than a short password.
            !StrUtil.equals(newPassword, passwordAgain) -> {
                ToastUtils.showShort(R.string.InconsistentPasswordEnteredTwice)
                return
            }

            // For example, "ab12" (4 characters) stops here.
            newPassword.length < 6 -> {
                ToastUtils.showShort(R.string.PasswordMustBeNoLessThanSixDigitsInLength)
                return
            }

            !RegexUtils.checkTrainPwd(newPassword) -> {
                ToastUtils.showShort(R.string.PasswordsMustContainLettersAndNumbers)
                return
            }
        }

        // With no selected credential, the request sends null for CredentialType and CredentialNo.
        getTrainForgotPasswordCode(credentialInfo, mobile, newPassword)
    }

    /**
     * Passes the full text, the AccountProtocol string, the colour and a callback that opens a web
     * dialog to TextUtil.builder, which works on the new builder in place.
     */
    private fun builderTag(content: String, @ColorRes colorId: Int): SpannableStringBuilder {
        val str = ResUtils.getStr(R.string.AccountProtocol)
        return SpannableStringBuilder(content).apply {
            TextUtil.builder(this, str, colorId) {
                HWebViweDialog(
                    context as Activity,
                    "https://h5.company.example/static/html/trainLogin12306.html"
                ).build()
            }
        }
    }

    /**
     * 找回密码-初始化 页数据
     */
    private fun getFindPasswordInitInfo() {
        // Both callbacks hide the loading indicator before doing anything else.
        showLoading()
        retrofit<TrainFindPasswordInitResult> {
            api { NetHelper.getInstance().apiTrain().getFindPasswordInitInfo() }
            onSuccess { data ->
                hideLoading()
                // A null result counts as empty, and then the list and selection stay unchanged.
                val supportCredentials = data.resultData?.supportCredentials ?: ArrayList()
                if (supportCredentials.size > 0) {
                    credentialList = supportCredentials
                    // The first supported credential becomes the default selection.
                    refreshCredentialInfo(credentialList[0])
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 找回密码-第一步-发送验证码
     */
    private fun getTrainForgotPasswordCode(
        credentialInfo: CredentialEntity?,
        mobile: String,
        newPassword: String
    ) {
        showLoading()
        retrofit<TrainForgotPasswordCodeResult> {
            api {
                // The JSON body has four keys; the credential fields come from the object that
                // nextStep just updated.
                val requestMap = mutableMapOf<String, Any?>().apply {
                    put("CredentialType", credentialInfo?.credentialType)
                    put("CredentialNo", credentialInfo?.credentialNo)
                    put("Mobile", mobile)
                    put("NewPassword", newPassword)
                }
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(requestMap))
                NetHelper.getInstance().apiTrain().getTrainForgotPasswordCode(requestBody)
            }
            onSuccess { data ->
                hideLoading()
                // A successful call is not enough: resultData.isSuccess must be true, otherwise
                // the server's errorMsg is shown.
                if (data.resultData?.isSuccess == true) {
                    ToastUtils.showShort(R.string.SendSucceed)
                    // resultData is non-null here because isSuccess was read from it as true.
                    requestId = data.resultData!!.requestId
                    val intent = Intent(context, EvnoFenForgetStep2PActy::class.java)
                    intent.putExtra("identity", requestId)
                    intent.putExtra("mobile", mobile)
                    intent.putExtra("newPassword", newPassword)
                    // The credential travels as a JSON string extra.
                    intent.putExtra("credentialInfo", JSONTools.objectToJson(credentialInfo))
                    // Step 2 receives 60 as the interval in seconds.
                    intent.putExtra("IntervalSeconds", 60)
                    // Uses the same request code that onActivityResult checks.
                    startActivityForResult(intent, HsConstant.ACCOUNT_FORGET_PWD)
                } else {
                    ToastUtils.showShort(data.resultData?.errorMsg)
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

}
