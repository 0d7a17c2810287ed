/*
 * Runs a screen that verifies an official account by a code and then binds it, using account data
 * passed in as a JSON intent extra. initData numbers the instruction steps and shows one of two
 * panels: requesting a code with the last four ID digits (followed by a resend countdown), or
 * opening an SMS send through HsUtil. The confirm button posts the entered code; only a verified
 * result leads to the bind request, which returns an EvnoFenEntity as JSON and finishes. All three
 * requests send the same account id, name and password from evnoFenBySms, and the countdown timer
 * is cancelled in onDestroy.
 */
package com.module.person.melvelin.business.home.train.account

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.account.EvnoFenBySmsEntity
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyEvnoFenCheckBySmsBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class EvnoFenVerificationBySmsPActy :
    BaseActy<PActyEvnoFenCheckBySmsBinding>(R.layout.p_acty_train_account_check_by_sms) {

    /**
     * Parsed on first access, with null as the fallback. When it is null, initData shows no steps
     * and the SMS panel, and each request sends null account values.
     */
    private val evnoFenBySms: EvnoFenBySmsEntity? by lazy {
        IntentHelper.getJsonExtra(intent, "EvnoFenInfoBySMS", EvnoFenBySmsEntity::class.java, null)
    }
    private val timeCount: TimeCount by lazy {
        // One 60-second countdown that ticks every second. start() reuses this single instance, so
        // a new code request restarts the same timer.
        TimeCount(60_000, 1_000)
    }

    override fun createBinding(): PActyEvnoFenCheckBySmsBinding {
        return PActyEvnoFenCheckBySmsBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()

        // Sends the trimmed code. The subscription below decides whether this button is enabled.
        binding.tvConfirm.setOnClickListener {
            val validateCode = binding.etCheckCode.text.toString().trim()
            validateOfficialUser(validateCode)
        }

        val isChinese = SPUtil.isLanguageCH()
        binding.tvIdCodeTitleCh.visibility = if (isChinese) View.VISIBLE else View.GONE
        binding.tvIdCodeTitleEn.visibility = if (isChinese) View.GONE else View.VISIBLE
        // Debounce emits off the main thread by default, so observeOn switches back before the
        // button state changes. The button is enabled while the raw text is non-empty, and the
        // check runs 100 ms after typing stops.
        addSubscribe(
            binding.etCheckCode.textChanges()
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { c -> c.toString() }
                .subscribe { code ->
                    binding.tvConfirm.isEnabled = StrUtil.isNotEmpty(code)
                }
        )

        binding.tvGetSms.setOnClickListener {
            val idCode = binding.etIdCode.text.toString().trim()
            // An empty entry shows a "please enter" toast and sends no request.
            if (StrUtil.isEmpty(idCode)) {
                ToastUtils.show(
                    ResUtils.getStrX(
                        com.base.app.core.R.string.PleaseEnter_x,
                        com.base.app.core.R.string.EnterTheLastFourDigitsOfYourID
                    )
                )
                return@setOnClickListener
            }
            sendValidateByIdNoLastFourCaptcha(idCode)
        }

        binding.tvSendSms.setOnClickListener {
            // Casts the context to Activity, so this relies on the context being the activity
            // itself.
            HsUtil.sendSms12306(context as Activity)
        }
    }

    override fun initData() {
        // Missing descriptions give an empty list. Clearing first means a second call rebuilds the
        // steps instead of appending duplicates.
        val stepList = evnoFenBySms?.validateDescs ?: arrayListOf()
        binding.llStepContainer.removeAllViews()
        stepList.forEachIndexed { index, desc ->
            binding.llStepContainer.addView(buileStep(index + 1, desc))
        }

        // A null flag counts as false, so the SMS panel shows. Exactly one of the two panels is
        // visible. The ID field is prefilled with the passed last four digits, or left empty.
        val isNeedValidationByIdCode = evnoFenBySms?.isNeedValidateByIdNoLastFour ?: false
        binding.llSendBySms.visibility = if (isNeedValidationByIdCode) View.GONE else View.VISIBLE
        binding.llSendByCode.visibility = if (isNeedValidationByIdCode) View.VISIBLE else View.GONE
        binding.etIdCode.setText(evnoFenBySms?.idNoLastFour ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so its ticks stop updating views after the screen is gone.
        stopRockOn()
    }


    private fun startRockOn() {
        // Only the colour changes here. Clickability is switched off in onTick and restored, along
        // with the blue colour and label, in onFinish.
        binding.tvGetSms.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_2))
        timeCount.start()
    }

    private fun stopRockOn() {
        timeCount.cancel()
    }

    private fun buileStep(stepIndex: Int, desc: String): View {
        // Inflated with no parent. llStepContainer.addView then supplies the default layout
        // params, and each row shows its 1-based number beside its text.
        val stepView = LayoutInflater.from(context).inflate(R.layout.p_view_validation_step, null)
        val tvStep = stepView.findViewById<TextView>(R.id.tv_step)
        val tvDesc = stepView.findViewById<TextView>(R.id.tv_desc)
        tvStep.text = stepIndex.toString()
        tvDesc.text = desc
        return stepView
    }

    /**
     * Sends the account credentials plus the last four ID digits. Only a success flag starts the
     * countdown. Any other result shows the server message, and loading is hidden on every path.
     */
    private fun sendValidateByIdNoLastFourCaptcha(idNoLastFour: String) {
        showLoading()
        retrofit(this@EvnoFenVerificationBySmsPActy) {
            api {
                val param = mutableMapOf(
                    "OfficialUserID" to evnoFenBySms?.accountId,
                    "OfficialUserName" to evnoFenBySms?.accountName,
                    "OfficialPassword" to evnoFenBySms?.accountPwd,
                    "IdNoLastFour" to idNoLastFour,
                )
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(param))
                NetHelper.getInstance().apiKt().getValidateByIdNoLastFourCaptcha(body)
            }
            onSuccess {
                hideLoading()
                if (it.resultData.isSuccess) {
                    hideKeyboard()
                    startRockOn()
                    ToastUtils.showShort(com.base.app.core.R.string.SendSucceed)
                } else {
                    ToastUtils.showShort(it.resultData.message)
                }
            }
            onFailed { error, code ->
                hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    /**
     * Second step after the user enters the code. A verified result triggers bindOfficialUser.
     * Otherwise the server's failure reason is shown and the screen stays open.
     */
    private fun validateOfficialUser(validateCode: String) {
        showLoading()
        retrofit(this@EvnoFenVerificationBySmsPActy) {
            api {
                val param = mutableMapOf(
                    "OfficialUserID" to evnoFenBySms?.accountId,
                    "OfficialUserName" to evnoFenBySms?.accountName,
                    "OfficialPassword" to evnoFenBySms?.accountPwd,
                    "ValidateCode" to validateCode
                )
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(param))
                NetHelper.getInstance().apiTrainCheck().validateEvnoFenByCode(body)
            }
            onSuccess {
                hideLoading()
                if (it.resultData.isVerified) {
                    ToastUtils.showShort(com.base.app.core.R.string.VerificationSuccessful)
                    bindOfficialUser()
                } else {
                    ToastUtils.showShort(it.resultData.verifyFailedReason)
                }
            }
            onFailed { error, code ->
                hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    /**
     * Final step, reached only after verification succeeds. On success it returns the result to
     * the caller and closes the screen. On failure the user stays here with the message shown.
     */
    private fun bindOfficialUser() {
        showLoading()
        retrofit(this@EvnoFenVerificationBySmsPActy) {
            api {
                val param = mutableMapOf(
                    "OfficialUserID" to evnoFenBySms?.accountId,
                    "OfficialUserName" to evnoFenBySms?.accountName,
                    "OfficialPassword" to evnoFenBySms?.accountPwd
                )
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(param))
                NetHelper.getInstance().apiTrain().bindOfficialUser(body)
            }
            onSuccess {
                hideLoading()
                if (it.resultData.isSuccess) {
                    val data = Intent()
                    // The bind response message becomes the first field of the returned
                    // EvnoFenEntity. The caller reads it as JSON from "EvnoFenInfo".
                    data.putExtra("EvnoFenInfo", JSONTools.objectToJson(EvnoFenEntity(it.resultData.message, evnoFenBySms?.accountName, evnoFenBySms?.accountPwd)))
                    setResult(Activity.RESULT_OK, data)
                    finish()
                } else {
                    ToastUtils.showShort(it.resultData.message)
                }
            }
            onFailed { error, code ->
                hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }


    override fun isStatusBarEnabled(): Boolean = true




    /**
     * Inner class so the callbacks can reach binding and context.
     */
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            binding.tvGetSms.text = ResUtils.getStr(com.base.app.core.R.string.GetSMS)
            binding.tvGetSms.isClickable = true
            binding.tvGetSms.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.blue_1))
        }

        /**
         * CountDownTimer calls onTick right after start, so the label first reads 60. Integer
         * division floors the value: 59,400 ms left shows 59. Setting clickable on every tick
         * keeps the button disabled throughout the countdown.
         */
        override fun onTick(millisUntilFinished: Long) {
            binding.tvGetSms.isClickable = false
            binding.tvGetSms.text = ResUtils.getIntX(com.base.app.core.R.string.ResendAfterXSeconds_x, (millisUntilFinished / 1000).toInt())
        }
    }
}
