/*
 * Verifies a train account by face capture and binds it once the face check passes. The account
 * entity is parsed from the launching intent, and the user must accept the authentication protocol
 * before the capture screen opens. Captured images come back through onActivityResult and are
 * Base64-encoded. They are sent to the face-validation call, and only a verified response triggers
 * the bind call. A successful bind returns an updated entity to the caller and finishes the
 * screen.
 */
package com.module.person.melvelin.business.home.train.account

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.TrainLoginResult
import com.base.app.core.model.entity.train.account.TrainCheckResult
import com.base.app.core.third.face.FaceCaptureActivity
import com.base.app.core.model.entity.train.FaceTranValidate
import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.base.retrofit
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.listener.IAlertClickListener
import com.lib.app.core.listener.IMyCallback
import com.lib.app.core.tool.Base64Utils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.tool.text.TextUtil
import com.lib.app.core.widget.HsAlertBottomDialog
import com.module.person.melvelin.databinding.PActyEvnoFenCheckByFaceBinding

/**
 *   desc:火车账号人脸认证
 *
 */

class EvnoFenVerificationByFacePActy :
    BaseActy<PActyEvnoFenCheckByFaceBinding>(com.module.person.melvelin.R.layout.p_acty_train_account_check_by_face) {

    /**
     * Parsed lazily from the JSON extra "EvnoFenInfo", with null as the fallback. Every later read
     * uses safe calls, so a missing extra sends null id, name and password in both requests
     * instead of crashing.
     */
    private val accountInfo: EvnoFenEntity? by lazy {
        IntentHelper.getJsonExtra(intent, "EvnoFenInfo", EvnoFenEntity::class.java, null)
    }

    override fun initEvent() {
        super.initEvent()

        // The protocol sentence gets a coloured, tappable tag produced by builderTag.
        binding.tvPrivacyInfo.text = builderTag(
            ResUtils.getStr(com.base.app.core.R.string.AuthenticationProtocol_1),
            com.custom.widget.R.color.color_hs_500
        )

        // Without LinkMovementMethod, the clickable span inside the text would not receive taps.
        binding.tvPrivacyInfo.movementMethod = LinkMovementMethod.getInstance()
        // The whole row toggles the consent checkbox, debounced so a fast double tap does not flip
        // it twice.
        binding.vPrivacyInfo.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                binding.cbPrivacyInfoSelect.isChecked = !binding.cbPrivacyInfoSelect.isChecked
            }
        }

        // Face capture starts only after consent. Its result returns to onActivityResult under the
        // CHECKFACE request code.
        binding.tvVerification.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                agreePrivacy {
                    startActivityForResult(
                        Intent(context, FaceCaptureActivity::class.java),
                        CHECKFACE
                    )
                }
            }
        }
    }

    override fun initData() {
        // With no account, an empty name is inserted, and the highlight then has nothing to
        // colour.
        val accountName = accountInfo?.accountName ?: ""
        TextSpanTools
            .create(
                ResUtils.getStrX(
                    com.base.app.core.R.string.Login12306AccountInPerson_x,
                    accountName
                )
            )
            .setTextColorAll(accountName, Colors.color_theme_300)
            .showIn(binding.tvAccountName)
    }

    /**
     * Wraps the given text and makes the protocol-tag substring clickable in the given colour,
     * opening the protocol page in a web dialog. It serves both the on-screen line and the consent
     * dialog body.
     */
    private fun builderTag(content: String, colorId: Int): SpannableStringBuilder {

        //隐私权政策
        val tag = ResUtils.getStr(com.base.app.core.R.string.AuthenticationProtocol)
        val builder = SpannableStringBuilder(content)
        TextUtil.builder(builder, tag, colorId) {
            HWebViweDialog(
                context as Activity,
                "https://h5.example/static/html/informationAuthForTrain.html"
            ).build()
        }
        return builder
    }

    /**
     * If consent is already ticked, the callback runs at once. Otherwise a bottom dialog asks for
     * it. Confirming ticks the box and continues, while cancelling clears it and launches nothing.
     */
    private fun agreePrivacy(callback: IMyCallback) {
        if (binding.cbPrivacyInfoSelect.isChecked) {
            callback.callback()
        } else {
            HsAlertBottomDialog(
                context as Activity, builderTag(
                    ResUtils.getStr(com.base.app.core.R.string.AuthenticationProtocol),
                    com.custom.widget.R.color.color_hs_500
                )
            )
                .setTitle(ResUtils.getStr(com.base.app.core.R.string.MelvelinLoginPrivacyTitle))
                .setListener(object : IAlertClickListener {
                    override fun onConfirm() {
                        binding.cbPrivacyInfoSelect.isChecked = true
                        callback.callback()
                    }

                    override fun onCancel() {
                        binding.cbPrivacyInfoSelect.isChecked = false
                    }
                })
                .setRightId(com.base.app.core.R.string.AgreeAndContinue)
                .setLeftId(com.base.app.core.R.string.Disagree)
                .build()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //人脸
        if (requestCode == CHECKFACE && resultCode == Activity.RESULT_OK) {
            val list = data?.getStringArrayListExtra("faceImagePaths")
            // Exactly three paths are required; any other count, or a null list, ends the flow
            // silently with no request sent.
            if (list != null && list.size == 3) {
                //将用户的人脸数据转换成base64
                val photos: ArrayList<String> = ArrayList()
                var bytes: String
                // Iteration starts at index 1, so with three paths only indices 1 and 2 are
                // encoded. An image whose encoding comes back empty is dropped, so photos can hold
                // two, one or zero entries.
                for (i in 1 until list.size) {
                    bytes = Base64Utils.encodeImageToBase64(list[i])
                    if (StrUtil.isNotEmpty(bytes)) {
                        photos.add(bytes)
                    }
                }
                validateEvnoFenByFace(photos)
            }
        }
    }

    /**
     * 人脸验证
     */
    private fun validateEvnoFenByFace(photoBytes: MutableList<String>) {
        // The loading indicator is hidden in both the success and failure branches.
        showLoading()
        retrofit<TrainCheckResult> {
            api {
                // The account id, name and password go into the request object, the photos are
                // attached, and the whole object is serialized to a JSON body.
                val requestData = FaceTranValidate(accountInfo?.accountId, accountInfo?.accountName, accountInfo?.accountPwd)
                requestData.photos = photoBytes
                NetHelper.getInstance().apiTrainCheck().validateEvnoFenByFace(HsUtil.getRequestBody(JSONTools.objectToJson(requestData)))
            }
            onSuccess {
                hideLoading()
                // Only a verified result moves on to binding. Otherwise the server's failure
                // reason is shown and the user can capture again.
                if (it.resultData.isVerified) {
                    ToastUtils.showShort(com.base.app.core.R.string.VerificationSuccessful)
                    bindOfficialUser()
                } else {
                    ToastUtils.show(it.resultData.verifyFailedReason)
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 绑定账号
     */
    private fun bindOfficialUser() {
        // Runs only after a successful face verification.
        showLoading()
        retrofit<TrainLoginResult> {
            api {
                // A LinkedHashMap keeps the three keys in insertion order in the serialized JSON.
                val requestData = LinkedHashMap<String, Any?>()
                requestData["OfficialUserID"] = accountInfo?.accountId
                requestData["OfficialUserName"] = accountInfo?.accountName
                requestData["OfficialPassword"] = accountInfo?.accountPwd
                NetHelper.getInstance().apiTrain().bindOfficialUser(HsUtil.getRequestBody(JSONTools.objectToJson(requestData)))
            }
            onSuccess {
                hideLoading()
                // On success the screen returns RESULT_OK with the new entity and closes. A failed
                // bind shows the message and leaves the screen open for retry.
                if (it.resultData.isSuccess) {
                    val intent = Intent()
                    // The result reuses the "EvnoFenInfo" key that this screen reads. The
                    // bind response message becomes the entity's first constructor argument, while
                    // name and password are copied from the incoming account.
                    intent.putExtra(
                        "EvnoFenInfo", JSONTools.objectToJson(EvnoFenEntity(
                            it.resultData.message, accountInfo?.accountName, accountInfo?.accountPwd,
                        ))
                    )
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    ToastUtils.showShort(it.resultData.message)
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }


    override fun isStatusBarEnabled(): Boolean = true

    override fun createBinding(): PActyEvnoFenCheckByFaceBinding {
        return PActyEvnoFenCheckByFaceBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * This request code must match the check in onActivityResult, or capture results are
         * ignored.
         */
        private const val CHECKFACE = 2
    }
}
