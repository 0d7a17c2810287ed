/*
 * Runs the second step of a forgotten-password flow: it shows a resend countdown, lets the user
 * type a verification code, and submits that code with the new password. initData reads the
 * request id, mobile, new password and credential from the launching intent, then starts the
 * countdown. While the countdown runs, tapping tvDesc does nothing; when it ends, reStart clears
 * the timer and a tap requests a fresh code, which replaces requestId and restarts the countdown.
 * Submitting calls confirmPassword, which on success returns the account to the caller and
 * finishes.
 */
package com.module.person.melvelin.business.home.train.account

import android.os.CountDownTimer
import android.view.View

import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.hs.net.base.retrofit
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.getInt
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.getString
import com.lib.app.core.tool.text.TextSpanTools
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyEvnoFenForgetStep2Binding

import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil

class EvnoFenForgetStep2PActy: BaseActy<PActyEvnoFenForgetStep2Binding>(R.layout.p_acty_train_account_forget_step_2) {

    /**
     * A non-null value means a countdown is running; the tvDesc click handler only requests a new
     * code while this is null.
     */
    private var timeCount: TimeCount? = null

    /**
     * These lateinit fields are first set in initData, and the click handlers read them, so
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var requestId: String
    lateinit var mobile: String
    lateinit var newPassword: String
    private var credentialInfo: CredentialEntity? = null

    override fun createBinding(): PActyEvnoFenForgetStep2Binding {
        return PActyEvnoFenForgetStep2Binding.inflate(layoutInflater)
    }

    /**
     * Renders the remaining seconds into tvDesc with the count coloured; reStart can be reached
     * from both onTick and onFinish.
     */
    private inner class TimeCount constructor(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(l: Long) {
            // Integer division truncates, so l = 1999 shows 1, and any value under 1000 gives 0
            // and switches straight to the resend prompt.
            val second = (l / 1000).toInt()
            if (second > 0) {
                val msg = ResUtils.getIntX(com.base.app.core.R.string.SecondAfter_x, second)
                TextSpanTools.create(ResUtils.getStrX(com.base.app.core.R.string.VerificationCodeAgain_x, msg))
                    .setTextColorAll(msg, Colors.color_theme_300)
                    .showIn(binding.tvDesc)
            } else {
                reStart()
            }
        }

        override fun onFinish() {
            reStart()
        }
    }

    /**
     * The clear button shows only while the field has focus and holds text; isHasFocus is a local
     * shared by the text and focus listeners.
     */
    private fun textChanges(et: MyEditView, viewDelete: View, listener: ((String) -> Unit)? = null) {
        viewDelete.visibility = View.GONE
        var isHasFocus = false
        et.setTextListener {
            viewDelete.visibility = if (isHasFocus && StrUtil.isNotEmpty(it)) View.VISIBLE else View.GONE
            listener?.invoke(it)
        }
        et.setOnFocusChangeListener { _, hasFocus ->
            isHasFocus = hasFocus
            viewDelete.visibility = if (hasFocus && StrUtil.isNotEmpty(et.textTrim)) View.VISIBLE else View.GONE
        }
        viewDelete.setOnClickListener {
            et.setText("")
        }
    }

    override fun initEvent() {
        super.initEvent()
        // No listener is passed, so typing only toggles the clear button.
        textChanges(binding.etVerificationCode, binding.llClearVerificationCode)
        binding.tvDesc.setOnClickListener {
            if(timeCount == null) getTrainForgotPasswordCode(credentialInfo,mobile)
        }
        binding.tvSumbit.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                nextStep()
            }
        }
    }

    private fun nextStep() {
        hideKeyboard()
        // Trimming makes whitespace-only input count as empty.
        val oldCorrect = binding.etVerificationCode.text.toString().trim()
        if (StrUtil.isEmpty(oldCorrect)) {
            ToastUtils.showShort(com.base.app.core.R.string.EnterVerificationCode)
            return
        }
        confirmPassword(oldCorrect)
    }

    override fun initData() {
        requestId = intent.getString("identity")
        mobile = intent.getString("mobile")
        newPassword = intent.getString("newPassword")
        credentialInfo = IntentHelper.getJsonExtra(intent, "credentialInfo",CredentialEntity::class.java, null)
        // A missing extra falls back to 60 seconds.
        startRockOn(intent.getInt("IntervalSeconds",60))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing to binding after the activity is destroyed.
        stopRockOn()
    }



    /**
     * Clearing timeCount is what re-enables the resend tap on tvDesc.
     */
    private fun reStart() {
        timeCount = null
        val msg = ResUtils.getStr(com.base.app.core.R.string.VerificationCodeAgain_1)
        TextSpanTools.create(ResUtils.getStrX(com.base.app.core.R.string.VerificationCodeAgain_1_x, msg))
                .setTextColorAll(msg, Colors.color_theme_300)
                .showIn(binding.tvDesc)
    }

    private fun startRockOn(intervalSeconds:Int = 60) {
        // Zero or negative falls back to 60; for example, 30 gives a 30,000 ms timer ticking every
        // 1,000 ms.
        val interval = if (intervalSeconds <= 0)  60 else intervalSeconds
        timeCount = TimeCount(1000L * interval, 1000)// 构造CountDownTimer对象
        timeCount?.start()// 开始计时
    }

    private fun stopRockOn() { timeCount?.cancel() }


    /**
     * A null credentialInfo puts null CredentialType and CredentialNo values into the JSON body.
     * On failure timeCount stays null, so the user can tap again.
     */
    private fun getTrainForgotPasswordCode(credentialInfo: CredentialEntity?,mobile:String?) {
        showLoading()
        retrofit {
            api {
                val map = mutableMapOf<String,Any?>().apply {
                    this["CredentialType"] = credentialInfo?.credentialType
                    this["CredentialNo"] = credentialInfo?.credentialNo
                    this["Mobile"] = mobile
                    this["NewPassword"] = newPassword
                }
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(map))
                NetHelper.getInstance().apiTrain().getTrainForgotPasswordCode(requestBody)
            }
            onSuccess {
                hideLoading()
                if (it.resultData.isSuccess) {
                    ToastUtils.showShort(com.base.app.core.R.string.SendSucceed)
                    // Later confirmPassword calls use this id instead of the one from the intent.
                    requestId = it.resultData.requestId
                    // Restarts with the default 60 seconds, not the IntervalSeconds extra.
                    startRockOn()
                }else{
                    ToastUtils.showShort(it.resultData.errorMsg)
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * Sends the current requestId, mobile as OfficialUserName, and the new password; the entered
     * code must already be non-empty, as nextStep checks.
     */
    private fun confirmPassword(verificationCode:String){
        showLoading()
        retrofit {
            api {
                val map = mutableMapOf<String,Any?>().apply {
                    this["RequestId"] = requestId
                    this["OfficialUserName"] = mobile
                    this["NewPassword"] = newPassword
                    this["Code"] = verificationCode
                }
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(map))
                NetHelper.getInstance().apiTrain().confirmTraubFindPassword(requestBody)
            }
            onSuccess {
                hideLoading()
                // The result goes back on the launching intent, with the account as JSON under
                // "EvnoFenInfo".
                val i = intent
                // The first field is an empty string; mobile and the new password fill the other
                // two.
                val data = EvnoFenEntity("",mobile,newPassword)
                i.putExtra("EvnoFenInfo",JSONTools.objectToJson(data))
                // RESULT_OK with the launching intent is how the caller learns the flow succeeded.
                setResult(RESULT_OK,i)
                finish()
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

}
