/*
 * Verifies an account by SMS code and then binds it, returning the bound account to the caller.
 * The account id, name and password arrive as a JSON intent extra and are sent with every request.
 * initData renders numbered hint steps and shows one of two panels. In one panel the user enters
 * the last four ID digits and requests a code, which starts a shared 60-second countdown.
 * Confirming validates the code, chains into binding, and on success sets RESULT_OK with an
 * "EvnoFenInfo" extra and finishes.
 */
package com.module.unit.melvelin.business.home.train.account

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
import com.base.app.core.model.entity.train.TrainLoginResult
import com.base.app.core.model.entity.train.account.TrainCheckResult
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
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyEvnoFenValidationBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * 客户验证码绑定
 */
class EvnoFenVerificationBySmsActy : BaseActy<ActyEvnoFenValidationBinding>(R.layout.acty_train_account_validation) {

    /**
     * Lazily created on first use and shared by startRockOn, stopRockOn and onDestroy: a 60000 ms
     * countdown ticking every 1000 ms.
     */
    private val timeCount by lazy { TimeCount(60 * 1000L, 1000L) }   //初始化60s计算
    /**
     * Parsed once from the "EvnoFenInfoBySMS" JSON extra, defaulting to null. Every request reads
     * fields through safe calls, so a missing extra sends null account values rather than failing
     * here.
     */
    internal val evnoFenBySms: EvnoFenBySmsEntity? by lazy {
        IntentHelper.getJsonExtra(
            intent, "EvnoFenInfoBySMS", EvnoFenBySmsEntity::class.java, null
        )
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvConfirm.setOnClickListener {
            // Sends the trimmed code. The button is only enabled by the subscription below while
            // the field is non-empty.
            validateOfficialUser(binding.etCheckCode.text.toString().trim())             //验证账号
        }

        // Exactly one of the two ID-code titles is visible, chosen by the stored language setting.
        val isChinese = SPUtil.isLanguageCH()
        binding.tvIdCodeTitleCh.visibility = if (isChinese) View.VISIBLE else View.GONE
        binding.tvIdCodeTitleEn.visibility = if (isChinese) View.GONE else View.VISIBLE

        // Waits for 100 ms of typing quiet, then enables confirm when the untrimmed text is
        // non-empty. addSubscribe ties the subscription to the activity's lifecycle handling.
        addSubscribe(binding.etCheckCode.textChanges()
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { t: CharSequence -> t.toString() }
            .subscribe {
                binding.tvConfirm.isEnabled = StrUtil.isNotEmpty(it)
            })

        binding.tvGetSms.setOnClickListener {
            // Only emptiness is checked here; the length and digit rules are left to the server
            // response.
            val lastFour = binding.etIdCode.text.toString().trim()
            if (StrUtil.isEmpty(lastFour)) {
                ToastUtils.show(
                    ResUtils.getStrX(
                        com.base.app.core.R.string.PleaseEnter_x,
                        com.base.app.core.R.string.EnterTheLastFourDigitsOfYourID
                    )
                )
                // Returns without showing loading or sending anything.
                return@setOnClickListener
            }

            sendValidateByIdNoLastFourCaptcha(lastFour)      //获取短信验证码
        }
        binding.tvSendSms.setOnClickListener {                //发送12306短信
            // Assumes the activity's context can be cast to Activity.
            HsUtil.sendSms12306(context as Activity)
        }
    }

    override fun initData() {
        // A null entity or a null list both yield no steps.
        val steps = evnoFenBySms?.validateDescs ?: arrayListOf()
        // Clears old rows so a repeated initData does not duplicate steps.
        binding.llStepContainer.removeAllViews()
        var index = 0
        steps.forEach {
            // Prefix increment numbers rows from 1; three descriptions give 1, 2, 3.
            binding.llStepContainer.addView(buildStep(++index, it))
        }
        // A null entity or null flag counts as false, which shows the SMS-sending panel and hides
        // the ID-code panel.
        val needValidateByIdNoLastFour = evnoFenBySms?.isNeedValidateByIdNoLastFour == true
        binding.llSendBySms.visibility =
            if (needValidateByIdNoLastFour) View.GONE else View.VISIBLE
        binding.llSendByCode.visibility =
            if (needValidateByIdNoLastFour) View.VISIBLE else View.GONE
        binding.etIdCode.setText(evnoFenBySms?.idNoLastFour ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so its callbacks stop touching the binding after destroy.
        stopRockOn()
    }

    override fun isStatusBarEnabled() = true

    override fun createBinding() =
        ActyEvnoFenValidationBinding.inflate(layoutInflater)

    /**
     * 定时器开启
     */
    internal fun startRockOn() {
        // Grays the button before ticking starts. onTick then disables clicks, and onFinish
        // restores the blue color and clickability.
        binding.tvGetSms.setTextColor(
            ContextCompat.getColor(
                context,
                com.custom.widget.R.color.gray_2
            )
        )
        timeCount.start()
    }

    /**
     * 停止倒计时
     */
    private fun stopRockOn() {
        timeCount.cancel()
    }

    /**
     * Inflates with no parent; the caller adds the view to llStepContainer.
     */
    private fun buildStep(index: Int, desc: String): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.u_view_validation_step, null)
        val step = view.findViewById<TextView>(R.id.tv_step)
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        step.text = index.toString()
        tvDesc.text = desc
        return view
    }

    /**
     * 发送验证码
     */
    private fun sendValidateByIdNoLastFourCaptcha(idNoLastFour: String) {
        // Every callback hides the loading shown here.
        showLoading()
        retrofit<TrainCheckResult> {
            api {
                val map = mutableMapOf<String, Any?>()
                map["OfficialUserID"] = evnoFenBySms?.accountId
                map["OfficialUserName"] = evnoFenBySms?.accountName
                map["OfficialPassword"] = evnoFenBySms?.accountPwd
                map["IdNoLastFour"] = idNoLastFour
                val json = HsUtil.getRequestBody(JSONTools.objectToJson(map))
                NetHelper.getInstance().apiTrainCheck().getTrainValidCodeByLastCardNum(json)
            }

            onSuccess {
                hideLoading()
                // The countdown starts only when the server reports the SMS was sent; otherwise
                // its failure reason is shown and the button stays usable.
                if (it.resultData.isCardSendSms) {
                    hideKeyboard()
                    startRockOn()
                    ToastUtils.showShort(com.base.app.core.R.string.SendSucceed)
                } else {
                    ToastUtils.showShort(it.resultData.verifyFailedReason)
                }
            }

            // Network and other failures are handled alike, showing the throwable's message.
            onFailed { throwable, isNetError ->
                hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /**
     * 验证官网用户
     */
    private fun validateOfficialUser(validateCode: String) {
        // The loading spinner is hidden before a successful verification shows its own spinner in
        // bindOfficialUser.
        showLoading()
        retrofit<TrainCheckResult> {
            api {
                val map = mutableMapOf<String, Any?>()
                map["OfficialUserID"] = evnoFenBySms?.accountId
                map["OfficialUserName"] = evnoFenBySms?.accountName
                map["OfficialPassword"] = evnoFenBySms?.accountPwd
                map["ValidateCode"] = validateCode
                val json = HsUtil.getRequestBody(JSONTools.objectToJson(map))
                NetHelper.getInstance().apiTrainCheck().validateEvnoFenByCode(json)
            }

            onSuccess {
                hideLoading()
                // Only a verified code leads to binding; the code itself is not passed on.
                if (it.resultData.isVerified) {
                    ToastUtils.showShort(com.base.app.core.R.string.VerificationSuccessful)
                    bindOfficialUser()
                } else {
                    ToastUtils.showShort(it.resultData.verifyFailedReason)
                }
            }

            onFailed { throwable, isNetError ->
                hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /**
     * 绑定
     */
    internal fun bindOfficialUser() {
        // Binding sends only the account id, name and password.
        showLoading()
        retrofit<TrainLoginResult> {
            api {
                val map = mutableMapOf<String, Any?>()
                map["OfficialUserID"] = evnoFenBySms?.accountId
                map["OfficialUserName"] = evnoFenBySms?.accountName
                map["OfficialPassword"] = evnoFenBySms?.accountPwd
                val json = HsUtil.getRequestBody(JSONTools.objectToJson(map))
                NetHelper.getInstance().apiTrain().bindOfficialUser(json)
            }
            onSuccess {
                hideLoading()
                if (it.resultData.isSuccess) {
                    // The caller receives the bind result's message as the first
                    // EvnoFenEntity field, plus the name and password passed in.
                    val resultIntent = Intent()
                    resultIntent.putExtra(
                        "EvnoFenInfo", JSONTools.objectToJson(
                            EvnoFenEntity(
                                it.resultData.message,
                                evnoFenBySms?.accountName,
                                evnoFenBySms?.accountPwd
                            )
                        )
                    )
                    // Hands the JSON extra back to the launching screen and closes this one.
                    setResult(RESULT_OK, resultIntent)
                    finish()
                } else {
                    // A failed bind keeps the screen open and shows the server's message.
                    ToastUtils.showShort(it.resultData.message)
                }
            }
            onFailed { throwable, isNetError ->
                hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /**
     * 定义内部类，继承CountDownTimer
     */
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * 倒计时完成时被调用
         */
        override fun onFinish() {
            // Runs when the 60 s countdown ends, restoring the label, clickability and the blue
            // color.
            binding.tvGetSms.text = ResUtils.getStr(com.base.app.core.R.string.GetSMS)
            binding.tvGetSms.isClickable = true
            binding.tvGetSms.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.custom.widget.R.color.blue_1
                )
            )
        }

        /**
         * 倒计时过程中调用
         */
        override fun onTick(millisUntilFinished: Long) {
            // Clickability is reapplied on every tick, so the button stays disabled throughout the
            // countdown.
            binding.tvGetSms.isClickable = false
            // Integer division floors the remaining time, so for example 59400 ms shows 59
            // seconds.
            binding.tvGetSms.text = ResUtils.getIntX(
                com.base.app.core.R.string.ResendAfterXSeconds_x,
                (millisUntilFinished / 1000).toInt()
            )
        }
    }
}
