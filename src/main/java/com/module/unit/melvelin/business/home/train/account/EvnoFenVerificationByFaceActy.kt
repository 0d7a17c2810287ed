/*
 * Verifies a train account by face capture and then binds it, handing the result back to the
 * calling screen. The account arrives as JSON in the "EvnoFenInfo" extra, and its name is shown in
 * the header. Tapping verify first needs the privacy checkbox ticked or agreement in a bottom
 * dialog, then opens the face capture screen. Its three image paths feed validateEvnoFenByFace,
 * and only a verified answer leads on to bindOfficialUser, whose success finishes with RESULT_OK.
 * Each request shows loading first and hides it in both its success and failure callbacks.
 */
package com.module.unit.melvelin.business.home.train.account

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.FaceTranValidate
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.TrainLoginResult
import com.base.app.core.third.face.FaceCaptureActivity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.retrofit
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.listener.IAlertClickListener
import com.lib.app.core.listener.IMyCallback
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.Base64Utils
import com.base.app.core.model.entity.train.account.TrainCheckResult
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.tool.text.TextUtil
import com.lib.app.core.widget.HsAlertBottomDialog
import com.module.unit.melvelin.databinding.ActyEvnoFenCheckByFaceBinding

class EvnoFenVerificationByFaceActy : BaseActy<ActyEvnoFenCheckByFaceBinding>(com.module.unit.melvelin.R.layout.acty_train_account_check_by_face) {

    /**
     * Parsed once on first use, with null as the fallback when the extra gives no entity; every
     * later use goes through ?. so a missing account shows an empty name and sends null fields.
     */
    private val accountInfo by lazy {
        IntentHelper.getJsonExtra(intent, "EvnoFenInfo", EvnoFenEntity::class.java, null)
    }

    override fun createBinding(): ActyEvnoFenCheckByFaceBinding {
        return ActyEvnoFenCheckByFaceBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()

        // The protocol tag inside this sentence becomes a coloured clickable span;
        // LinkMovementMethod is what lets taps on that span reach its handler instead of being
        // plain text.
        val privacyInfoTags = ResUtils.getStr(com.base.app.core.R.string.AuthenticationProtocol_1)
        val privacyInfo = builderTag(privacyInfoTags, com.custom.widget.R.color.color_hs_500)
        binding.tvPrivacyInfo.text = privacyInfo
        binding.tvPrivacyInfo.movementMethod = LinkMovementMethod.getInstance()
        // Tapping the surrounding row flips the checkbox, debounced so a fast double tap does not
        // flip it twice.
        binding.vPrivacyInfo.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                binding.cbPrivacyInfoSelect.isChecked = !binding.cbPrivacyInfoSelect.isChecked
            }
        }

        // Face capture only starts once agreePrivacy accepts; the CHECKFACE request code is how
        // onActivityResult recognises the returned images.
        binding.tvVerification.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                agreePrivacy {
                    startActivityForResult(Intent(context, FaceCaptureActivity::class.java), CHECKFACE)
                }
            }
        }

    }

    override fun initData() {
        // The account name fills the formatted string and is then recoloured with the theme
        // colour; without an account the empty string is used for both.
        TextSpanTools.create(ResUtils.getStrX(com.base.app.core.R.string.Login12306AccountInPerson_x,accountInfo?.accountName ?: ""))
            .setTextColorAll(accountInfo?.accountName ?: "", Colors.color_theme_300)
            .showIn(binding.tvAccountName)
    }

    /**
     * Marks the protocol tag text within content with the given colour and a click action that
     * opens the authorisation page in a web dialog; the inline line and the dialog body both use
     * it, so both link to the same page.
     */
    private fun builderTag(content: String, color: Int): SpannableStringBuilder {
        val tag = ResUtils.getStr(com.base.app.core.R.string.AuthenticationProtocol)
        val privacyInfo = SpannableStringBuilder(content)
        TextUtil.builder(privacyInfo, tag, color) {
            HWebViweDialog(context as Activity, "https://h5.travel-app.example/static/html/informationAuthForTrain.html").build()
        }
        return privacyInfo
    }

    /**
     * Runs callback at once when the box is ticked; otherwise the dialog's confirm ticks the box
     * and then runs callback, while cancel leaves it unticked so the next tap asks again.
     */
    private fun agreePrivacy(callback: IMyCallback) {
        if (binding.cbPrivacyInfoSelect.isChecked) {
            callback.callback()
        } else {
            val tag = ResUtils.getStr(com.base.app.core.R.string.AuthenticationProtocol)
            val content = builderTag(tag, com.custom.widget.R.color.color_hs_500)
            HsAlertBottomDialog(context as Activity, content).setTitle(ResUtils.getStr(com.base.app.core.R.string.MelvelinLoginPrivacyTitle))
                .setListener(object : IAlertClickListener {
                    override fun onConfirm() {
                        binding.cbPrivacyInfoSelect.isChecked = true
                        callback.callback()
                    }

                    override fun onCancel() {
                        binding.cbPrivacyInfoSelect.isChecked = false
                    }

                }).setRightId(com.base.app.core.R.string.AgreeAndContinue).setLeftId(com.base.app.core.R.string.Disagree).build()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled captures and other request codes are ignored without any message.
        if (requestCode == CHECKFACE && resultCode == Activity.RESULT_OK) {
            data?.getStringArrayListExtra("faceImagePaths")?.let {
                // Only exactly three paths proceed, and any other count does nothing. For example,
                // with paths [a, b, c] only b and c are encoded, and an image whose encoding comes
                // back empty is dropped, so one or two photos may be sent.
                if (it.size == 3) {
                    val files: MutableList<String> = ArrayList()
                    // The first captured image is not sent
                    for (s in it.subList(1, it.size)) {
                        val base64 = Base64Utils.encodeImageToBase64(s)
                        if (StrUtil.isNotEmpty(base64)) {
                            files.add(base64)
                        }
                    }
                    validateEvnoFenByFace(files)
                }
            }
        }
    }

    private fun validateEvnoFenByFace(photoBytes: List<String>) {
        showLoading()
        retrofit<TrainCheckResult> {
            api {
                // The body is the JSON of the account id, name and password plus the Base64 photo
                // strings.
                val face = FaceTranValidate(accountInfo?.accountId, accountInfo?.accountName, accountInfo?.accountPwd)
                face.setPhotos(photoBytes)
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(face))
                NetHelper.getInstance().apiTrainCheck().validateEvnoFenByFace(body)
            }
            onSuccess {
                hideLoading()
                it.resultData.run {
                    // Only a verified result continues to binding; a rejection shows the server's
                    // reason and keeps the screen open for another try.
                    if (isVerified) {
                        ToastUtils.showShort(com.base.app.core.R.string.VerificationSuccessful)
                        bindOfficialUser()
                    } else {
                        ToastUtils.show(verifyFailedReason)
                    }
                }
            }
            onFailed { throwable: HSThrowable, _: Boolean ->
                hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    private fun bindOfficialUser() {
        showLoading()
        retrofit<TrainLoginResult> {
            api {
                // LinkedHashMap keeps the keys in insertion order in the JSON.
                val hashMap: MutableMap<String, String?> = LinkedHashMap()
                hashMap["OfficialUserID"] = accountInfo?.accountId
                hashMap["OfficialUserName"] = accountInfo?.accountName
                hashMap["OfficialPassword"] = accountInfo?.accountPwd
                HsUtil.getRequestBody(JSONTools.objectToJson(hashMap)).let {
                    NetHelper.getInstance().apiTrain().bindOfficialUser(it)
                }
            }
            onSuccess {
                hideLoading()
                // The returned entity puts the response message in the first constructor slot,
                // beside the original name and password, under the same extra key the caller used
                // to pass the account in.
                if (it.resultData.isSuccess) {
                    val intent = Intent()
                    intent.putExtra(
                        "EvnoFenInfo", JSONTools.objectToJson(
                            EvnoFenEntity(
                                it.resultData.message, accountInfo?.accountName, accountInfo?.accountPwd
                            )
                        )
                    )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    // A failed binding only shows the message, so the user stays here and can
                    // verify again.
                    ToastUtils.showShort(it.resultData.message)
                }
            }
            onFailed { e: HSThrowable, _: Boolean ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    companion object {
        /**
         * Request code shared by the capture launch and the check in onActivityResult.
         */
        private const val CHECKFACE = 2
    }
}
