/*
 * Walks the user through verifying a rail booking account and returns the bound account to the
 * caller. initData reads the account id, name and password plus the step texts from the launching
 * intent, and shows one of two input blocks. In the ID-number path the user first requests a code
 * with the last four ID digits, which starts a 60-second resend countdown. In either path,
 * confirming a six-character code calls validateOfficialUser. A verified result then chains into
 * bindOfficialUser, which on success sets an OK result and finishes. All three requests reuse the
 * same account fields stored by initData.
 */
package com.module.unit.melvelin.business.train

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.app.core.api.NetHelper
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
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyEvnoFenValidationBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import com.base.app.core.R as CoreR
import com.custom.widget.R as CustomR

/**
 * Description: 12306账号校验
 */
class EvnoFenValidationActivity : BaseActy<ActyEvnoFenValidationBinding>(R.layout.acty_train_account_validation) {

    /**
     * Sixty-second countdown ticking once a second. Being lazy, it is created on first use; if no
     * code was ever requested, onDestroy creates it only to cancel it.
     */
    private val timeCount by lazy { TimeCount(60 * 1000L, 1000L) }

    /**
     * Picks the visible input block in initData; false, the default when the extra is absent,
     * shows the SMS block.
     */
    private var isNeedValidateByIdNoLastFour = false
    /**
     * Set once in initData and sent unchanged in every request below.
     */
    private var accountId:String? = null
    private var accountName:String? = null
    private var accountPwd:String? = null

    override fun createBinding() = ActyEvnoFenValidationBinding.inflate(layoutInflater)

    override fun initData() {
        isNeedValidateByIdNoLastFour = IntentHelper.getBoolean(intent, "isNeedValidateByIdNoLastFour", false)
        accountId = IntentHelper.getString(intent, "evnoFenId")
        accountName = IntentHelper.getString(intent, "evnoFenName")
        accountPwd = IntentHelper.getString(intent, "evnoFenPwd")
        // Each entry becomes a numbered step row, numbered from 1: index 0 is shown as "1".
        val desc: List<String> = IntentHelper.getStringArrayListExtra(intent, "evnoFenDesc")

        // The container is cleared first so that running initData again does not append duplicate
        // step rows.
        binding.llStepContainer.removeAllViews()
        desc.forEachIndexed { index, str ->
            binding.llStepContainer.addView(buileStep(index+1, str))
        }

        //显示短信还是验证码输入框
        binding.llSendBySms.visibility = if (isNeedValidateByIdNoLastFour) View.GONE else View.VISIBLE
        // The two visibilities are exact opposites, so exactly one input block is shown.
        binding.llSendByCode.visibility = if (!isNeedValidateByIdNoLastFour) View.GONE else View.VISIBLE

        //默认填入身份证后四位
        binding.etIdCode.setText(IntentHelper.getString(intent, "evnoFenIdNoLastFour"))
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvConfirm.setOnClickListener {
            validateOfficialUser(binding.etCheckCode.text.toString().trim())
        }
        //输入完成才能点击
        addSubscribe(binding.etCheckCode.textChanges()
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
            .subscribe {
                // The enabled state follows the untrimmed text, only becomes true at exactly six
                // characters, and lags typing by the 100 ms debounce.
                binding.tvConfirm.isEnabled = StrUtil.isNotEmpty(it) && it.length==6
            })
        binding.tvGetSms.setOnClickListener {
            val idNoLastFour = binding.etIdCode.text.toString().trim()
            // Empty input shows a prompt and sends nothing. There is no length check, so any
            // non-empty value is sent.
            if (StrUtil.isEmpty(idNoLastFour)) {
                ToastUtils.show(ResUtils.getStrX(CoreR.string.PleaseEnter_x, CoreR.string.EnterTheLastFourDigitsOfYourID))
                return@setOnClickListener
            }
            sendValidateByIdNoLastFourCaptcha(idNoLastFour)
        }
        binding.tvSendSms.setOnClickListener {
            // Only hands off to the HsUtil helper; no request is made from this screen.
            HsUtil.sendSms12306(context)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops further ticks from writing to the views after destroy.
        stopRockOn()
    }

    /**
     * 启动计时器
     */
    fun startRockOn(){
        // The button turns grey while counting down, and onFinish restores it to blue.
        binding.tvGetSms.setTextColor(ContextCompat.getColor(context, CustomR.color.gray_2))
        timeCount.start()
    }

    /**
     * 停止计时器
     */
    private fun stopRockOn(){
        timeCount.cancel()
    }

    /**
     * onTick truncates the remaining time to whole seconds, so 59,400 ms shows as 59. The button
     * stays unclickable until onFinish runs.
     */
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvGetSms.isClickable = false
            binding.tvGetSms.text = ResUtils.getIntX(CoreR.string.ResendAfterXSeconds_x,  (millisUntilFinished / 1000).toInt())
        }

        override fun onFinish() {
            binding.tvGetSms.text = ResUtils.getStr(CoreR.string.GetSMS)
            binding.tvGetSms.isClickable = true
            binding.tvGetSms.setTextColor(ContextCompat.getColor(context, CustomR.color.blue_1))
        }
    }

    /**
     * The row is inflated with no parent, so it takes layout params from the container when
     * addView is called.
     */
    private fun buileStep(step:Int, desc:String) : View{
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_validation_step, null)
        val tvStep = inflate.findViewById<TextView>(R.id.tv_step)
        val tvDesc = inflate.findViewById<TextView>(R.id.tv_desc)
        tvStep.text = step.toString()
        tvDesc.text = desc
        return inflate
    }

    /**
     * 发送12306验证码-身份证后四位
     */
    private fun sendValidateByIdNoLastFourCaptcha(idNoLastFour:String) {
        // Each outcome, success or failure, calls hideLoading, so the loading indicator never
        // stays up.
        showLoading()
        retrofit<TrainCheckResult> {
            api {
                val params = mutableMapOf<String, String?>()
                params["OfficialUserID"] = accountId
                params["OfficialUserName"] = accountName
                params["OfficialPassword"] = accountPwd
                params["IdNoLastFour"] = idNoLastFour
                // The parameter map is serialized to JSON, and that JSON becomes the request body.
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(params))
                NetHelper.getInstance().apiTrainCheck().getTrainValidCodeByLastCardNum(body)
            }
            onSuccess {
                hideLoading()
                // The countdown only starts when the server reports that the SMS was sent.
                // Otherwise its reason is shown and the button stays usable for another try.
                if (it.resultData.isCardSendSms) {
                    hideKeyboard()
                    startRockOn()
                    ToastUtils.showShort(CoreR.string.SendSucceed)
                }else {
                    ToastUtils.showShort(it.resultData.verifyFailedReason)
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 12306验证码校验-短信验证码
     */
    private fun validateOfficialUser(validateCode:String) {
        showLoading()
        retrofit<TrainCheckResult> {
            api {
                val params = mutableMapOf<String, String?>()
                params["OfficialUserID"] = accountId
                params["OfficialUserName"] = accountName
                params["OfficialPassword"] = accountPwd
                params["ValidateCode"] = validateCode
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(params))
                NetHelper.getInstance().apiTrainCheck().validateEvnoFenByCode(body)
            }
            onSuccess {
                hideLoading()
                // Only a verified result leads to binding. bindOfficialUser shows its own loading
                // right after this one is hidden.
                if (it.resultData.isVerified) {
                    //校验通过后绑定账号
                    bindOfficialUser()
                }else {
                    ToastUtils.showShort(it.resultData.verifyFailedReason)
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 校验成功后绑定账号
     */
    fun bindOfficialUser() {
        showLoading()
        retrofit<TrainLoginResult> {
            api {
                // Sends the same three credentials as the earlier requests, but without a code.
                val params = mutableMapOf<String, String?>()
                params["OfficialUserID"] = accountId
                params["OfficialUserName"] = accountName
                params["OfficialPassword"] = accountPwd
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(params))
                NetHelper.getInstance().apiTrain().bindOfficialUser(body)
            }
            onSuccess {
                hideLoading()
                if (it.resultData.isSuccess) {
                    //绑定返回的账号id
                    val result = Intent()
                    // The id returned to the caller comes from the response's message field, not
                    // from accountId. The caller reads it under the same key it passed in.
                    result.putExtra("evnoFenId", it.resultData.message)
                    result.putExtra("evnoFenName", accountName)
                    result.putExtra("evnoFenPwd", accountPwd)
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }else {
                    // On an unsuccessful bind, the activity stays open and shows the server
                    // message, so the user can confirm again.
                    ToastUtils.showShort(it.resultData.message)
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
