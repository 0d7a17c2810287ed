/*
 * Runs the ID-number check: the user types the last four ID digits, requests an SMS code and
 * submits it. EvnoFenCheckSmsPresenter sends both requests. A send success locks the send button
 * behind a 60-second countdown, and the bind success callback posts the entity on XEventBus and
 * closes the screen. The bean from the intent decides which switch buttons appear and fills a
 * numbered list of step descriptions. It is also forwarded when the user switches to the face
 * check (code 1) or the SMS check (code 2).
 */
package com.module.unit.melvelin.business.home.train.account

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.string
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R.id
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.databinding.ActyEvnoFenCheckByIdNoBinding
import com.module.unit.melvelin.mvp.presenter.train.account.EvnoFenCheckSmsPresenter
import app.router.business.BusinessRouter
import app.util.ResourceHelper
import app.util.StringUtils
import com.module.unit.melvelin.mvp.contract.train.account.EvnoFenCheckSmsContract
import com.lib.app.core.tool.event.XEventBus
import event.EventMessage

/**
 * 铁路验证 - 证件号核验
 */
@StabilityInferred(parameters = 0)
@Route(path = "/train/account/check/by/lastIdNum")
class EvnoFenCheckByIdNoActy :
    BaseMvpActy<ActyEvnoFenCheckByIdNoBinding, EvnoFenCheckSmsPresenter>(layout.acty_train_account_check_by_id_no),
    EvnoFenCheckSmsContract.View {

    /**
     * Parsed lazily from the "evnoFenCheckInfo" extra; it is null when absent, and that null is
     * still passed on to the presenter and router.
     */
    private val checkInfo: EvnoFenCheckInfoBean? by lazy { loadCheckInfo() }

    private fun loadCheckInfo(): EvnoFenCheckInfoBean? =
        IntentExtras.getObject(intent, "evnoFenCheckInfo", EvnoFenCheckInfoBean::class.java, null)

    /**
     * Ticks once per interval. With 59,400 ms left, integer division gives 59, so the button shows
     * "59s" in the muted colour and stays unclickable. Under one second left gives 0, which resets
     * the button on that tick; onFinish then resets it again to the same state.
     */
    private inner class SmsCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = (millisUntilFinished / 1000).toInt()
            if (seconds > 0) {
                binding.tvGetSms.isClickable = false
                binding.tvGetSms.text = "${seconds}s"
                binding.tvGetSms.setTextColor(ContextCompat.getColor(context2, color.color_hs_100))
            } else {
                onCountdownFinished()
            }
        }

        override fun onFinish() {
            onCountdownFinished()
        }
    }

    private var countDownTimer: SmsCountDownTimer? = null

    private fun updateSubmitEnabled(text: String?) {
        // Null or empty text disables confirm, so it is enabled only while a code is entered.
        binding.tvConfirm.isEnabled = text?.let { StringUtils.isNotEmpty(it) } ?: false
    }

    private fun onSubmitClick(v: View) {
        // The code is trimmed and sent together with the bean.
        val code = binding.etCheckCode.text.toString().trim()
        presenter.validateEvnoFenBySms(checkInfo, code)
    }

    private fun onVerifyClick(v: View) {
        val lastId = binding.etIdNum.value
        // Requires exactly four characters; "123", an empty value or null shows a prompt and sends
        // nothing. The characters themselves are not checked, so "12a4" passes.
        if (StringUtils.isEmpty(lastId) || lastId?.length != 4) {
            ToastUtils.showText(
                ResourceHelper.formatResWithRes(
                    string.PleaseEnter_x,
                    string.EnterTheLastFourDigitsOfYourID
                )
            )
            return
        }
        // The send button is not locked here; the countdown starts only in
        // getTrainValidCodeSuccess.
        presenter.getTrainValidCode(lastId, checkInfo)
    }

    private fun onFaceClick(v: View) {
        ClickDebouncer.checkRapidClick { navigateFace() }
    }

    private fun navigateFace() {
        BusinessRouter.openEvnoFenCheck(
            context2,
            checkInfo,
            1
        )
        // Finishing drops this screen, so going back from the face check does not return here.
        finish()
    }

    private fun onSmsClick(v: View) {
        ClickDebouncer.checkRapidClick { navigateSms() }
    }

    private fun navigateSms() {
        BusinessRouter.openEvnoFenCheck(
            context2,
            checkInfo,
            2
        )
        finish()
    }

    private fun onCountdownFinished() {
        resetSendButton()
    }

    private fun resetSendButton() {
        // A null field means no countdown is running; the button gets back its label, theme colour
        // and clickability.
        countDownTimer = null
        binding.tvGetSms.text = ResourceHelper.getAppString(string.GetSMS)
        binding.tvGetSms.isClickable = true
        binding.tvGetSms.setTextColor(ContextCompat.getColor(context2, color.color_theme_300))
    }

    private fun startCountdown() {
        startCountdown(60)
    }

    private fun startCountdown(seconds: Int) {
        // Non-positive input falls back to 60; 60 seconds becomes a 60,000 ms timer ticking every
        // 1,000 ms.
        val sec = if (seconds <= 0) 60 else seconds
        countDownTimer = SmsCountDownTimer(sec * 1000L, 1000).apply { start() }
    }

    private fun cancelCountdown() {
        // Does nothing when no countdown has been started.
        countDownTimer?.cancel()
    }

    // ==================== EvnoFenCheckSmsContract.View ====================

    override fun getTrainValidCodeSuccess() {
        // Hides the keyboard, then locks the send button for 60 seconds.
        hideKeyboard()
        startCountdown()
        ToastUtils.showResource(string.SendSucceed)
    }

    override fun bindOfficialUserSuccess(evnoFenEntity: EvnoFenEntity) {
        // The countdown is cancelled first so no tick touches views after the screen closes; the
        // entity is posted as JSON under code 12306.
        cancelCountdown()
        val msg = EventMessage(12306)
        msg.data = JsonUtil.toJson3(evnoFenEntity)
        XEventBus.getDefault().post(msg)
        finish()
    }

    /**
     * Inflated without a parent, so the row root's layout attributes are not applied and addView
     * gives it default parameters.
     */
    fun createStepView(index: Int, description: String): View {
        val itemView = LayoutInflater.from(context2)
            .inflate(layout.u_view_validation_step, null)
        val tvStep = itemView.findViewById<TextView>(id.tv_step)
        val tvDesc = itemView.findViewById<TextView>(id.tv_desc)
        tvStep.text = index.toString()
        tvDesc.text = description
        return itemView
    }

    override fun createPresenter(): EvnoFenCheckSmsPresenter = EvnoFenCheckSmsPresenter()

    override fun createBinding(): ActyEvnoFenCheckByIdNoBinding =
        ActyEvnoFenCheckByIdNoBinding.inflate(layoutInflater)

    override fun initData() {
        binding.tvChangeFace.visibility =
            if (checkInfo?.isSupportVerifyByFace() == true) View.VISIBLE else View.GONE
        binding.tvChangeSms.visibility =
            if (checkInfo?.isSupportVerifyBySms() == true) View.VISIBLE else View.GONE

        val verifyDescs = checkInfo?.CardVerifyDescs ?: mutableListOf<String>()
        // Clearing first stops a repeated call from duplicating rows. Numbering starts at 1, and a
        // null list adds no rows.
        binding.llStepContainer.removeAllViews()
        var index = 0
        for (desc in verifyDescs) {
            index++
            binding.llStepContainer.addView(createStepView(index, desc))
        }
        binding.llSendBySms.visibility = View.VISIBLE
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvConfirm.setOnClickListener { v: View -> this.onSubmitClick(v) }
        // Confirm starts disabled and is re-evaluated through the debounce listener with a 100 ms
        // delay.
        binding.tvConfirm.isEnabled = false
        binding.etCheckCode.bindDebounceListener(this, 100L) { text: String ->
            this.updateSubmitEnabled(text)
        }
        // The send button checks the ID digits before requesting a code.
        binding.tvGetSms.setOnClickListener { v: View -> this.onVerifyClick(v) }

        // Switch buttons start hidden; initData shows each one the bean supports.
        binding.tvChangeFace.visibility = View.GONE
        binding.tvChangeFace.setOnClickListener { v: View -> this.onFaceClick(v) }

        binding.tvChangeSms.visibility = View.GONE
        binding.tvChangeSms.setOnClickListener { v: View -> this.onSmsClick(v) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it does not tick against a destroyed screen.
        cancelCountdown()
    }
}
