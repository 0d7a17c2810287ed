/*
 * Runs the face-check step of account verification. It reads an EvnoFenCheckInfoBean from the
 * intent and asks the presenter for init data, unless the bean is already initialised or FaceType
 * is 1. It then either reroutes to another check or shows the account name, tips and switch
 * buttons. Pressing verify first requires the privacy box to be ticked, then starts either the
 * presenter's video flow (VerifyMethod 4) or FaceCaptureActivity. Captured images return through
 * onActivityResult, are Base64-encoded and sent to the presenter, whose callbacks post an
 * XEventBus message and finish, or open the success screen.
 */
package com.module.unit.melvelin.business.home.train.account

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.string
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.account.TrainCheckInitResult
import com.base.app.core.third.face.FaceCaptureActivity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.net.ApiHost
import com.custom.util.ClickDebouncer
import com.custom.widget.R.color
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.Base64Utils
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.databinding.ActyEvnoFenCheckByFaceBinding
import com.module.unit.melvelin.mvp.presenter.train.account.EvnoFenCheckFacePresenter
import app.callback2.CancelableCallback
import app.callback2.Callback2
import app.dialog.BottomAlertDialog
import app.navigation.AppNavigator
import app.richtext.TagViewFactory
import app.richtext.TextSpanFactory
import app.router.business.BusinessRouter
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import com.module.unit.melvelin.mvp.contract.train.account.EvnoFenCheckFaceContract
import com.lib.app.core.tool.event.XEventBus
import event.EventMessage

/**
 * 铁路验证 - 人脸核验/验证入口
 */
@StabilityInferred(parameters = 0)
@Route(path = "/train/account/check/by/face")
class EvnoFenCheckByFaceActy :
    BaseMvpActy<ActyEvnoFenCheckByFaceBinding, EvnoFenCheckFacePresenter>(layout.acty_train_account_check_by_face),
    EvnoFenCheckFaceContract.View {

    companion object

    /**
     * Read once from the "evnoFenCheckInfo" extra and null if it is absent. Every route out
     * of this screen forwards this same object, with 2 opening the SMS check and 3 the ID-number
     * check.
     */
    private val checkInfo: EvnoFenCheckInfoBean? by lazy { loadCheckInfo() }

    /**
     * Returns null when the extra is missing, so every later use of checkInfo has to handle null;
     * the lazy wrapper parses the intent only on first access.
     */
    private fun loadCheckInfo(): EvnoFenCheckInfoBean? =
        IntentExtras.getObject(intent, "evnoFenCheckInfo", EvnoFenCheckInfoBean::class.java, null)

    /**
     * Runs callback at once when the agreement box is already ticked. Otherwise it shows a bottom
     * dialog: only "agree" ticks the box and runs callback, while "disagree" leaves it unticked
     * and drops the pending action.
     */
    private fun checkPrivacyThen(callback: Callback2) {
        if (binding.cbPrivacyInfoSelect.isChecked) {
            callback.callback()
            return
        }
        val content = ResourceHelper.getAppString(string.AccountProtocol_3_key_1)
        // Here content is the protocol name itself, so the whole dialog text becomes one clickable
        // link.
        val spannable = buildProtocolText(content, color.color_hs_500)
        BottomAlertDialog(context2, spannable)
            .setTitle(ResourceHelper.getAppString(string.MelvelinLoginPrivacyTitle))
            .setListener(object : CancelableCallback {
                override fun onComplete() {
                    binding.cbPrivacyInfoSelect.isChecked = true
                    callback.callback()
                }

                override fun onCancel() {
                    binding.cbPrivacyInfoSelect.isChecked = false
                }
            })
            .setRightText(string.AgreeAndContinue)
            .setLeftText(string.Disagree)
            .build()
    }

    /**
     * The clickable label is always the protocol name, whatever content is passed in;
     * TagViewFactory marks that label inside content, and a tap opens the authorization web page.
     * With the sentence built from IHaveReadAndAgree_x in initEvent, only the protocol part of the
     * sentence links.
     */
    private fun buildProtocolText(content: String, colorRes: Int): SpannableStringBuilder {
        val label = ResourceHelper.getAppString(string.AccountProtocol_3_key_1)
        val spannable = SpannableStringBuilder(content)
        TagViewFactory.applyClickSpans(spannable, label, colorRes) { openAuthWebPage() }
        return spannable
    }

    private fun openAuthWebPage() {
        HWebViweDialog(context2, ApiHost.buildTrainAuthURL()).build()
    }

    /**
     * Tapping the whole vPrivacyInfo row, not just the checkbox, flips the agreement, through
     * ClickDebouncer.
     */
    private fun onCheckboxClick(v: View) {
        ClickDebouncer.checkRapidClick { toggleAgreement() }
    }

    private fun toggleAgreement() {
        binding.cbPrivacyInfoSelect.isChecked = !binding.cbPrivacyInfoSelect.isChecked
    }

    private fun onSmsClick(v: View) {
        ClickDebouncer.checkRapidClick { navigateSms() }
    }

    private fun navigateSms() {
        BusinessRouter.openEvnoFenCheck(context2, checkInfo, 2)
        // Finishing drops this screen, so going back from the next check does not return here.
        finish()
    }

    private fun onIdNoClick(v: View) {
        ClickDebouncer.checkRapidClick { navigateIdNo() }
    }

    private fun navigateIdNo() {
        BusinessRouter.openEvnoFenCheck(context2, checkInfo, 3)
        finish()
    }

    /**
     * Consent is asked only after the tap passes ClickDebouncer, and face capture begins only once
     * consent is given.
     */
    private fun onFaceClick(v: View) {
        ClickDebouncer.checkRapidClick {
            checkPrivacyThen { launchFaceCapture() }
        }
    }

    private fun launchFaceCapture() {
        val info = checkInfo
        // VerifyMethod 4 hands off to the presenter's video verification instead of the camera
        // screen; with a null checkInfo the camera path is taken.
        if (info != null && info.VerifyMethod == 4) {
            presenter.launchTrainVerifyVideo(checkInfo)
            return
        }
        val intent = Intent(context2, FaceCaptureActivity::class.java)
        // The bean travels as a JSON string; request code 2 is matched in onActivityResult to
        // collect the captured images.
        intent.putExtra("evnoFenCheckInfo", JsonUtil.toJson3(checkInfo))
        startActivityForResult(intent, 2)
    }

    // ==================== TrainAccountCheckFaceView ====================

    private fun showVerifyViews() {
        // Shows the holder's name inside the formatted sentence, coloured deep red; a missing name
        // becomes an empty string. Tips are hidden when empty, and each switch button shows only
        // if the bean reports that method as supported, so with a null checkInfo both stay hidden.
        binding.tvAccountName.visibility = View.VISIBLE
        val name = checkInfo?.Name ?: ""
        val text = ResourceHelper.formatResWithString(string.Login12306AccountInPerson_x, name)
        TextSpanFactory.newBuilder(text).applyColorId(name, ColorTokens.getRedDeep())
            .applyTo(binding.tvAccountName)
        binding.tvTip.text = checkInfo?.Tips
        binding.tvTip.visibility = if (StringUtils.isNotEmpty(checkInfo?.Tips)) View.VISIBLE else View.GONE
        binding.tvChangeSms.visibility =
            if (checkInfo?.isSupportVerifyBySms() == true) View.VISIBLE else View.GONE
        binding.tvChangeLastNo.visibility =
            if (checkInfo?.isSupportVerifyLastIdNum() == true) View.VISIBLE else View.GONE
    }

    override fun getTrainCheckInitSuccess(result: TrainCheckInitResult?) {
        // The bean is refreshed before routing so the next screen gets the updated data.
        // SwitchVerifyMethod 0 forwards with code 2, and 2 forwards with code 3. Any other value,
        // including a null result, keeps this screen and shows its views.
        checkInfo?.refreshData(result)
        val method = result?.SwitchVerifyMethod
        when (method) {
            0 -> {
                BusinessRouter.openEvnoFenCheck(context2, checkInfo, 2)
                finish()
            }

            2 -> {
                BusinessRouter.openEvnoFenCheck(context2, checkInfo, 3)
                finish()
            }

            else -> showVerifyViews()
        }
    }


    /**
     * FaceType 1 opens the success screen and leaves this one open; any other FaceType, or a null
     * checkInfo, posts an empty EventMessage and closes.
     */
    override fun validateEvnoFenByFaceSuccess() {
        val info = checkInfo
        if (info != null && info.FaceType == 1) {
            BusinessRouter.openEvnoFenCheckSuccess(context2)
        } else {
            XEventBus.getDefault().post(EventMessage())
            finish()
        }
    }

    override fun createPresenter(): EvnoFenCheckFacePresenter = EvnoFenCheckFacePresenter()

    override fun createBinding(): ActyEvnoFenCheckByFaceBinding =
        ActyEvnoFenCheckByFaceBinding.inflate(layoutInflater)

    /**
     * Skips the init request when FaceType is 1 or the bean is already initialised. Otherwise it
     * asks the presenter for init data by VerifySerialNo, which is null when checkInfo is missing,
     * and the reply arrives in getTrainCheckInitSuccess.
     */
    override fun initData() {
        val info = checkInfo
        if (info != null && info.FaceType == 1) {
            showVerifyViews()
            return
        }
        if (info != null && info.isInit) {
            showVerifyViews()
            return
        }
        presenter.getTrainCheckInit(checkInfo?.VerifySerialNo)
    }

    override fun initEvent() {
        super.initEvent()
        // Name and tip stay hidden until showVerifyViews fills them.
        binding.tvAccountName.visibility = View.GONE
        binding.tvTip.visibility = View.GONE

        val content = ResourceHelper.formatResWithRes(
            string.IHaveReadAndAgree_x,
            string.AccountProtocol_3_key_1
        )
        val spannable = buildProtocolText(content, color.color_theme_300)
        binding.tvPrivacyInfo.text = spannable
        // LinkMovementMethod lets the click span in the protocol text receive taps.
        binding.tvPrivacyInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.vPrivacyInfo.setOnClickListener { v: View -> this.onCheckboxClick(v) }

        // Both switch buttons start hidden; showVerifyViews reveals each one the bean supports.
        binding.tvChangeSms.visibility = View.GONE
        binding.tvChangeSms.setOnClickListener { v: View -> this.onSmsClick(v) }

        binding.tvChangeLastNo.visibility = View.GONE
        binding.tvChangeLastNo.setOnClickListener { v: View -> this.onIdNoClick(v) }

        binding.tvVerification.setOnClickListener { v: View -> this.onFaceClick(v) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches are tested in order. An ACCOUNT_CHECK result is handed straight back to the
        // caller with its data. Request 100 either binds the user (FaceType 0) or reuses the
        // face-success path. Request 2 carries the face-capture images.
        if (requestCode == HsConstant.ACCOUNT_CHECK && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val info = checkInfo
            if (info != null && info.FaceType == 0) {
                presenter.bindOfficialUser(checkInfo)
            } else {
                validateEvnoFenByFaceSuccess()
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            val paths = data?.getStringArrayListExtra("faceImagePaths")
            // Images are sent only when exactly three paths come back; any other count does
            // nothing. Paths whose Base64 text is empty are dropped, so the presenter may receive
            // fewer than three images.
            if (paths != null && paths.size == 3) {
                val images: MutableList<String> = ArrayList()
                for (path in paths) {
                    val base64 = Base64Utils.encodeImageToBase64(path)
                    if (StringUtils.isNotEmpty(base64)) {
                        images.add(base64)
                    }
                }
                presenter.validateEvnoFenByFace(checkInfo, images)
            }
        }
    }

    override fun bindOfficialUserSuccess(evnoFenEntity: EvnoFenEntity) {
        // The entity is posted as JSON in an EventMessage with code 12306, then the screen closes.
        val msg = EventMessage(12306)
        msg.data = JsonUtil.toJson3(evnoFenEntity)
        XEventBus.getDefault().post(msg)
        finish()
    }

    override fun openUrl(url: String) {
        // Pages the presenter asks to open use the Face string as their title.
        AppNavigator.openWebPage(context2, url, ResourceHelper.getAppString(string.Face))
    }
}
