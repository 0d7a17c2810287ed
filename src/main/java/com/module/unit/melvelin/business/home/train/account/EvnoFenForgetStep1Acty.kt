/*
 * Runs the first step of a password reset. On start it loads the supported credential types and
 * shows the first one. The user can pick another type from a bottom dialog, and the next button is
 * enabled only while all four fields hold non-blank text. On tap, the inputs are checked in a
 * fixed order and the first failure is shown as a toast. If every check passes, a JSON request is
 * sent; on success, step 2 opens with the returned request id, and a RESULT_OK from step 2 is
 * passed back before this screen closes.
 */
package com.module.unit.melvelin.business.home.train.account

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import app.richtext.TagViewFactory
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.IdCardUtil
import app.validation.RegexValidator
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.picker.BottomSelectHsDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.net.ApiHost
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.databinding.ActyEvnoFenForgetStep1Binding

class EvnoFenForgetStep1Acty : BaseActy<ActyEvnoFenForgetStep1Binding>(
    com.module.unit.melvelin.R.layout.acty_train_account_forget_step_1
) {

    /**
     * Set only through showCredential. Stays null until the init call returns at least one
     * credential. Before sending, validateAndSubmit overwrites its credentialNo with the typed
     * number.
     */
    private var selectedCredential: CredentialEntity? = null
    /**
     * Filled from the send response and handed to step 2 as the "identity" extra.
     */
    private var requestId: String? = null
    /**
     * Empty until the init call returns a non-empty list; while it is empty, tapping the type row
     * does nothing.
     */
    private var credentials: List<CredentialEntity> = mutableListOf()

    /**
     * 构建描述文本，其中协议名称部分高亮并可点击
     */
    private fun createProtocolSpan(content: String, colorId: Int): SpannableStringBuilder {
        // This resource string is the span target inside content. Clicking that part opens a web
        // dialog on the URL built by ApiHost.
        val protocolName = ResourceHelper.getAppString(R.string.AccountProtocol)
        val result = SpannableStringBuilder(content)
        TagViewFactory.applyClickSpans(result, protocolName, colorId) {
            // 打开WebView页面显示协议内容
            HWebViweDialog(context, ApiHost.buildTrainAuthFor12306URL()).build()
        }
        return result
    }

    override fun createBinding(): ActyEvnoFenForgetStep1Binding {
        return ActyEvnoFenForgetStep1Binding.inflate(layoutInflater)
    }

    override fun initData() {
        // Runs before any text listener fires, so the button starts out matching the current
        // (initially empty) form.
        updateNextButtonState()
        loadFindPasswordInitInfo()
    }

    override fun initEvent() {
        super.initEvent()

        // Each setupClearable call also re-evaluates the next button on every text change, so all
        // four fields feed one enable rule.
        setupClearable(binding.etIdNumber, binding.llClearIdNumber)
        setupClearable(binding.etMobile, binding.llClearMobile)

        binding.etNewPassword.setDisplayPwd(false)
        setupClearable(binding.etNewPassword, binding.llClearNewPassword)

        binding.etPasswordAgain.setDisplayPwd(false)
        setupClearable(binding.etPasswordAgain, binding.llClearPasswordAgain)

        binding.llIdType.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                if (credentials.size > 0) {
                    val list = ArrayList<SelectEntity<*>>()
                    for (info in credentials) {
                        list.add(
                            SelectEntity<Any>(
                                info.credentialType,
                                info.credentialName
                            )
                        )
                    }

                    // Falls back to -1 when nothing is selected yet, and is passed to setType as
                    // the current choice.
                    val selectId = selectedCredential?.credentialType ?: -1
                    BottomSelectHsDialog(context) { item: SelectEntity<*> ->
                        for (info in credentials) {
                            // Only the picked type ends up with isDefault true. showCredential
                            // then replaces the ID number field with that credential's stored
                            // number, dropping whatever was typed.
                            info.isDefault = info.credentialType == item.type
                            if (item.type == info.credentialType) {
                                showCredential(info)
                            }
                        }
                    }
                        .setType(selectId)
                        .setTitleText(resources.getString(R.string.IDType))
                        .showWithItems(list)
                }
            }
        }

        // 设置协议描述文本
        val protocolName = ResourceHelper.getAppString(R.string.AccountProtocol_2)
        // The whole AccountProtocol_2 text is shown, with the AccountProtocol name inside it
        // coloured and clickable.
        binding.tvDesc.text =
            createProtocolSpan(protocolName, com.custom.widget.R.color.color_theme_300)
        // Without LinkMovementMethod, taps on the click span would not reach it.
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()

        binding.tvNext.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                validateAndSubmit()
            }
        }
    }

    fun loadFindPasswordInitInfo() {
        showLoading()
        retrofit {
            api { NetHelper.getInstance().apiTrain().getFindPasswordInitInfo() }
            onSuccess { data ->
                hideLoading()
                // Holds the supported credential list, or an empty list when the response has
                // none. An empty result leaves credentials and the displayed type untouched.
                val createTime = data.resultData?.supportCredentials ?: ArrayList()
                if (createTime.size > 0) {
                    credentials = createTime
                    showCredential(createTime[0])
                }
            }
            // No retry follows, so the type picker stays inert after a failed load.
            onFailed { e, canIgnore ->
                hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 显示证件信息
     */
    fun showCredential(credential: CredentialEntity) {
        selectedCredential = credential
        binding.tvIdType.text = selectedCredential?.credentialName ?: ""
        binding.etIdNumber.setText(selectedCredential?.credentialNo ?: "")
    }

    /**
     * 更新下一步按钮状态
     * 根据是否填写完整来更新按钮可用状态
     */
    private fun updateNextButtonState() {
        val idNumber = binding.etIdNumber.text.toString().trim()
        val mobile = binding.etMobile.text.toString().trim()
        val newPassword = binding.etNewPassword.text.toString().trim()
        val confirmPassword = binding.etPasswordAgain.text.toString().trim()

        // Inputs are trimmed, so a field with only spaces keeps the button disabled.
        binding.tvNext.isEnabled = StringUtils.isNotEmpty(idNumber)
                && StringUtils.isNotEmpty(mobile)
                && StringUtils.isNotEmpty(newPassword)
                && StringUtils.isNotEmpty(confirmPassword)
    }

    fun setupClearable(
        et: MyEditView,
        viewDelete: View,
        listener: ((String) -> Unit)? = null
    ) {
        // A local flag shared by the text and focus listeners of this one field; each call gets
        // its own.
        var hasFocus = false
        viewDelete.visibility = View.GONE

        // The clear icon shows only while the field is focused and non-empty. For example, typing
        // "a" while focused shows it, and deleting back to empty hides it.
        et.setTextListener { text: String ->
            viewDelete.visibility =
                if (hasFocus && StringUtils.isNotEmpty(text)) View.VISIBLE else View.GONE
            listener?.invoke(text)
            // 文本变化时更新按钮状态
            updateNextButtonState()
        }

        // Losing focus hides the icon even if text remains; regaining focus shows it again when
        // the trimmed text is non-empty.
        et.setOnFocusChangeListener { _: View, focus: Boolean ->
            hasFocus = focus
            viewDelete.visibility =
                if (focus && StringUtils.isNotEmpty(et.textTrim)) View.VISIBLE else View.GONE
        }

        viewDelete.setOnClickListener {
            et.setText("")
        }
    }

    private fun validateAndSubmit() {
        hideKeyboard()

        val idNumber = binding.etIdNumber.text.toString().trim()
        val mobile = binding.etMobile.text.toString().trim()
        val newPassword = binding.etNewPassword.text.toString().trim()
        val confirmPassword = binding.etPasswordAgain.text.toString().trim()

        // Copies the typed number into the selected credential, so the request and step 2 both
        // carry it. This does nothing while no credential is selected.
        selectedCredential?.credentialNo = idNumber
        // Only type 1 gets the ID-card format check. A missing credential counts as type 0 and
        // skips it.
        val credentialType = selectedCredential?.credentialType ?: 0

        // Branches are tried in order and only the first match is reported. For example, an empty
        // mobile plus mismatched passwords shows just the phone-number message.
        when {
            StringUtils.isEmpty(idNumber) -> {
                ToastUtils.showResource(R.string.PleaseFillInIDNumber)
            }

            credentialType == 1 && StringUtils.isNotEmpty(idNumber) && !IdCardUtil.isValidIdCard(idNumber) -> {
                ToastUtils.showResource(R.string.IDCardFormatIsIncorrect)
            }

            StringUtils.isEmpty(mobile) -> {
                ToastUtils.showResource(R.string.PleaseFillInPhoneNumber)
            }

            StringUtils.isNotEmpty(mobile) && !RegexValidator.isValidPhoneNumber(mobile) -> {
                ToastUtils.showResource(R.string.PhoneNumberFormatIsIncorrect_1)
            }

            StringUtils.isEmpty(newPassword) -> {
                ToastUtils.showResource(R.string.PleaseEnterANewPassword)
            }

            StringUtils.isEmpty(confirmPassword) -> {
                ToastUtils.showResource(R.string.PleaseEnterYourNewPasswordAgain)
            }

            !StringUtils.equalsNullSafe(newPassword, confirmPassword) -> {
                ToastUtils.showResource(R.string.InconsistentPasswordEnteredTwice)
            }

            // Runs after the match check, so "ab12c" passes the match and then fails here on
            // length 5, before the letters-and-digits rule is tried.
            newPassword.length < 6 -> {
                ToastUtils.showResource(R.string.PasswordMustBeNoLessThanSixDigitsInLength)
            }

            !RegexValidator.isValidPassword6(newPassword) -> {
                ToastUtils.showResource(R.string.PasswordsMustContainLettersAndNumbers)
            }

            else -> {
                submitForgotPassword(selectedCredential, mobile, newPassword)
            }
        }
    }

    fun submitForgotPassword(
        credentialInfo: CredentialEntity?,
        mobile: String,
        newPassword: String
    ) {
        showLoading()
        retrofit {
            api {
                // A null credential sends null type and number.
                val req = LinkedHashMap<String, Any?>()
                req["CredentialType"] = credentialInfo?.credentialType
                req["CredentialNo"] = credentialInfo?.credentialNo
                req["Mobile"] = mobile
                req["NewPassword"] = newPassword
                val meta = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(req))
                NetHelper.getInstance().apiTrain().getTrainForgotPasswordCode(meta)
            }
            onSuccess { data ->
                hideLoading()
                // Only an explicit true counts as success. A missing resultData goes to the else
                // branch, whose toast gets a null message.
                if (data.resultData?.isSuccess == true) {
                    ToastUtils.showResource(R.string.SendSucceed)
                    requestId = data.resultData?.requestId
                    val intent = Intent(context, EvnoFenForgetStep2Acty::class.java)
                    // Step 2 reads these extras by key, and the credential travels as a JSON
                    // string.
                    intent.putExtra("identity", requestId)
                    intent.putExtra("mobile", mobile)
                    intent.putExtra("newPassword", newPassword)
                    intent.putExtra("credentialInfo", JsonUtil.toJson3(credentialInfo))
                    // A fixed 60 is passed as the resend interval.
                    intent.putExtra("IntervalSeconds", 60)
                    startActivityForResult(intent, HsConstant.ACCOUNT_FORGET_PWD)
                } else {
                    ToastUtils.showText(data.resultData?.errorMsg)
                }
            }
            onFailed { e, canIgnore ->
                hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for this request code is forwarded upward. Any other result leaves the
        // user on this form with their inputs kept.
        if (requestCode == HsConstant.ACCOUNT_FORGET_PWD && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
