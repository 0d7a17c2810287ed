/*
 * Runs an identity check by face capture for the check info passed in the launching intent. When
 * FaceType is 1, initData shows the account name and tip at once. Otherwise it first asks the
 * presenter for init data, and getTrainCheckInitSuccess merges that data into the same checkInfo
 * object before showing it. The verify button works only after the privacy checkbox is ticked,
 * either directly or through a bottom dialog. It then starts face capture, and three returned
 * images are base64-encoded and sent to the presenter. validateEvnoFenByFaceSuccess then either
 * opens the success screen or posts an event and closes.
 */
package com.module.person.melvelin.business.home.train.account

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View

import app.callback2.CancelableCallback
import app.callback2.Callback2
import app.dialog.BottomAlertDialog
import app.order.navigation.PersonRouter
import app.richtext.TagViewFactory
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.TrainCheckInitResult
import com.base.app.core.third.face.FaceCaptureActivity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.net.ApiHost
import com.custom.util.ClickDebouncer
import com.custom.widget.R as WidgetR
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.Base64Utils
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.R as PersonR
import com.module.person.melvelin.databinding.PActyEvnoFenCheckByFaceBinding
import com.module.person.melvelin.mvp.presenter.train.account.EvnoFenCheckFacePresenter

import event.EventMessage
import com.lib.app.core.tool.event.XEventBus
import com.module.person.melvelin.mvp.contract.train.account.EvnoFenCheckFaceContract

@Route(path = "/person/train/account/check/by/face")
class EvnoFenCheckByFacePActy : BaseMvpActy<PActyEvnoFenCheckByFaceBinding, EvnoFenCheckFacePresenter>(PersonR.layout.p_acty_train_account_check_by_face), EvnoFenCheckFaceContract.View {

    /**
     * Read once, on first access, from the "evnoFenCheckInfo" extra, with null as the fallback.
     * Every use below is a safe call. This single instance is mutated at 246–247 and is later
     * serialized at 185 and sent at 240.
     */
    val checkInfo: EvnoFenCheckInfoBean? by lazy {
        IntentExtras.getObject(intent, "evnoFenCheckInfo", EvnoFenCheckInfoBean::class.java, null)
    }

    companion object {}

    override fun createPresenter(): EvnoFenCheckFacePresenter {
        return EvnoFenCheckFacePresenter()
    }

    /**
     * With FaceType 1, this activity stays open beneath the success screen. Otherwise an empty
     * EventMessage is posted on the default XEventBus and the screen closes.
     */
    override fun validateEvnoFenByFaceSuccess() {
        if (checkInfo?.FaceType == 1) {
            PersonRouter.openEvnoFenCheckSuccess(context)
        } else {
            XEventBus.getDefault().post(EventMessage())
            finish()
        }
    }

    override fun createBinding(): PActyEvnoFenCheckByFaceBinding {
        return PActyEvnoFenCheckByFaceBinding.inflate(layoutInflater)
    }

    /**
     * For types other than 1, the name and tip stay hidden until the presenter answers and
     * getTrainCheckInitSuccess calls showCheckInfo.
     */
    override fun initData() {
        if (checkInfo?.FaceType == 1) {
            showCheckInfo()
        } else {
            presenter.getTrainCheckInit(checkInfo?.VerifySerialNo)
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvAccountName.visibility = View.GONE
        binding.tvTip.visibility = View.GONE

        // The protocol name is formatted into the agreement sentence, and buildProtocolText then
        // makes that name tappable. The LinkMovementMethod set on the next lines is what lets the
        // clickable span receive taps.
        val text = ResourceHelper.formatResWithRes(R.string.IHaveReadAndAgree_x, R.string.AccountProtocol_3_key_1)
        val spann = buildProtocolText(text, WidgetR.color.color_theme_300)
        binding.tvPrivacyInfo.text = spann
        binding.tvPrivacyInfo.movementMethod = LinkMovementMethod.getInstance()
        // Tapping anywhere on the privacy row flips the checkbox. The debounce stops a quick
        // double tap from flipping it twice.
        binding.vPrivacyInfo.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                binding.cbPrivacyInfoSelect.isChecked = !binding.cbPrivacyInfoSelect.isChecked
            }
        }
        binding.tvChangeCheck.visibility = View.GONE
        // Capture starts only after agreement. The check info travels as JSON, and request code 2
        // is what onActivityResult matches to handle the returned images.
        binding.tvVerification.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                checkPrivacyAgreement {
                    val intent = Intent(context, FaceCaptureActivity::class.java)
                    intent.putExtra("evnoFenCheckInfo", JsonUtil.toJson3(checkInfo))
                    startActivityForResult(intent, 2)
                }
            }
        }
    }

    /**
     * If the box is already ticked, the callback runs at once. Agreeing in the dialog ticks the
     * box before continuing, so the next tap skips the dialog. Disagreeing clears the box and
     * drops the callback.
     */
    private fun checkPrivacyAgreement(callback: Callback2) {
        if (binding.cbPrivacyInfoSelect.isChecked) {
            callback.callback()
            return
        }
        val protocolText = ResourceHelper.getAppString(R.string.AccountProtocol_3_key_1)
        val privacyText = buildProtocolText(protocolText, WidgetR.color.color_hs_500)
        BottomAlertDialog(context, privacyText)
            .setTitle(ResourceHelper.getAppString(R.string.MelvelinLoginPrivacyTitle))
            .setListener(object : CancelableCallback {
                override fun onComplete() {
                    binding.cbPrivacyInfoSelect.isChecked = true
                    callback.callback()
                }

                override fun onCancel() {
                    binding.cbPrivacyInfoSelect.isChecked = false
                }
            })
            .setRightText(R.string.AgreeAndContinue)
            .setLeftText(R.string.Disagree)
            .build()
    }

    /**
     * Both callers pass content that contains the protocol name. At 171 it is formatted in, and at
     * 198 the content is the name alone. That name is what gets the click span, and tapping it
     * opens a web dialog on the train auth URL.
     */
    private fun buildProtocolText(content: String, colorRes: Int): SpannableStringBuilder {
        val protocolText = ResourceHelper.getAppString(R.string.AccountProtocol_3_key_1)
        return SpannableStringBuilder(content).also {
            TagViewFactory.applyClickSpans(it, protocolText, colorRes) {
                HWebViweDialog(context, ApiHost.buildTrainAuthURL()).build()
            }
        }
    }

    /**
     * ACCOUNT_CHECK results are passed back unchanged to this activity's caller, which then
     * closes. Request code 2 carries the face-capture output.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == HsConstant.ACCOUNT_CHECK && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            val filePaths = data?.getStringArrayListExtra("faceImagePaths")
            // Only exactly three paths continue; any other count, or a missing extra, does
            // nothing. Images that encode to an empty string are skipped, so one unreadable file
            // means the presenter gets two images.
            if (filePaths?.size == 3) {
                val base64Images = ArrayList<String>()
                for (faceImagePath in filePaths) {
                    val base64 = Base64Utils.encodeImageToBase64(faceImagePath)
                    if (StringUtils.isNotEmpty(base64)) {
                        base64Images.add(base64)
                    }
                }
                presenter.validateEvnoFenByFace(checkInfo, base64Images)
            }
        }
    }

    /**
     * VerifyMethod is set after refreshData, so 1 is its final value whatever the response held.
     * If checkInfo is null, nothing is stored, but showCheckInfo still runs and shows an empty
     * name.
     */
    override fun getTrainCheckInitSuccess(responseBean: TrainCheckInitResult?) {
        checkInfo?.refreshData(responseBean)
        checkInfo?.VerifyMethod = 1
        showCheckInfo()
    }

    /**
     * The name is inserted into the format string and then colored by matching its text. A null
     * Name becomes an empty string. The tip line is shown only when Tips is non-empty.
     */
    private fun showCheckInfo() {
        binding.tvAccountName.visibility = View.VISIBLE
        val accountName = checkInfo?.Name ?: ""
        TextSpanFactory.newBuilder(ResourceHelper.formatResWithString(R.string.Login12306AccountInPerson_x, accountName))
            .applyColorId(accountName, ColorTokens.getRedDeep())
            .applyTo(binding.tvAccountName)
        binding.tvTip.text = checkInfo?.Tips
        binding.tvTip.visibility = if (StringUtils.isNotEmpty(checkInfo?.Tips)) View.VISIBLE else View.GONE
    }
}
