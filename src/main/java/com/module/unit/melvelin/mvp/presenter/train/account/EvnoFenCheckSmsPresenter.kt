/*
 * Runs the steps for linking a 12306 account. Each method shows loading on the view, builds a JSON
 * body from an EvnoFenCheckInfoBean plus any extra input, posts it through NetHelper, and hides
 * loading on both success and failure. getTrainValidCode and validateEvnoFenBySms call
 * bindOfficialUser with the same accountCheck once the server reports the account verified.
 * Failures appear only as toasts; the view is called back only after a successful bind or after an
 * SMS has been sent.
 */
package com.module.unit.melvelin.mvp.presenter.train.account

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.account.TrainCheckResult
import com.base.app.core.model.entity.train.TrainLoginResult
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.AppGlobals
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.contract.train.account.EvnoFenCheckSmsContract
import com.lib.app.core.base.activity.mvp.BasePresenter

class EvnoFenCheckSmsPresenter : BasePresenter<EvnoFenCheckSmsContract.View>(), EvnoFenCheckSmsContract.Presenter {

    /**
     * 12306绑定账号
     */
    override fun bindOfficialUser(accountCheck: EvnoFenCheckInfoBean?) {
        // Paired with hideLoading in both onSuccess and onFailed, so the indicator is cleared
        // whatever the outcome.
        view?.showLoading()
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                // With a null accountCheck, each of the three keys maps to null and the request is
                // still sent.
                map.put("OfficialUserID", accountCheck?.AccountId)
                map.put("OfficialUserName", accountCheck?.AccountName)
                map.put("OfficialPassword", accountCheck?.AccountPwd)
                val toJson = JsonUtil.toJson(map)
                val toJsonRequestBody = toJson.toJsonRequestBody()
                NetHelper.instance.apiTrain().bindOfficialUser(toJsonRequestBody)
            }
            onSuccess { data: BaseResp<TrainLoginResult> ->
                view?.hideLoading()
                if (data.resultData.isSuccess) {
                    val message = data.resultData.message
                    // The server message becomes the first field of EvnoFenEntity, next to the
                    // locally held name and password; this entity is what the view receives.
                    val accountEntity = EvnoFenEntity(message, accountCheck?.AccountName, accountCheck?.AccountPwd)
                    view?.bindOfficialUserSuccess(accountEntity)
                } else {
                    // A business failure only shows the server message; the view gets no callback.
                    ToastUtils.showText(data.resultData.message)
                }
            }
            // isParseError is ignored, so network and parse errors are handled alike and both show
            // e.message.
            onFailed { e: HSThrowable, isParseError: Boolean ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }


    /**
     * 获取12306验证码
     */
    override fun getTrainValidCode(lastCardNo: String?, accountCheck: EvnoFenCheckInfoBean?) {
        view?.showLoading()
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                map.put("Channel", 7)
                map.put("AppVersion", AppGlobals.versionName)
                // The same VerifySerialNo from accountCheck is sent again in validateEvnoFenBySms,
                // so both requests carry the same value.
                map.put("VerifySerialNo", accountCheck?.VerifySerialNo)
                map.put("LastCardNum", lastCardNo)
                val toJson = JsonUtil.toJson(map)
                val toJsonRequestBody = toJson.toJsonRequestBody()
                NetHelper.instance.apiTrainCheck().getTrainValidCodeByLastCardNum(toJsonRequestBody)
            }
            onSuccess { data: BaseResp<TrainCheckResult> ->
                view?.hideLoading()
                // Three outcomes are checked in order. If the account is already verified, it goes
                // straight to binding, which shows its own loading. If an SMS was sent, the view
                // is told to wait for a code. Anything else toasts the failure reason. A null
                // resultData fails both checks and lands in the last branch.
                if (data.resultData?.isVerified == true) {
                    ToastUtils.showResource(R.string.VerificationSuccessful)
                    // Binding reuses this accountCheck, so its AccountId, AccountName and
                    // AccountPwd must already be filled when verification succeeds.
                    bindOfficialUser(accountCheck)
                } else if (data.resultData?.isCardSendSms == true) {
                    view?.getTrainValidCodeSuccess()
                } else {
                    ToastUtils.showDeduplicated(data.resultData?.verifyFailedReason)
                }
            }
            onFailed { e: HSThrowable, isParseError: Boolean ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 发送短信验证12306
     */
    override fun validateEvnoFenBySms(accountCheck: EvnoFenCheckInfoBean?, code: String?) {
        view?.showLoading()
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                map.put("Channel", 7)
                map.put("AppVersion", AppGlobals.versionName)
                map.put("VerifySerialNo", accountCheck?.VerifySerialNo)
                map.put("SMS", code)
                val toJson = JsonUtil.toJson(map)
                val toJsonRequestBody = toJson.toJsonRequestBody()
                NetHelper.instance.apiTrainCheck().validateEvnoFenByCode(toJsonRequestBody)
            }
            onSuccess { data: BaseResp<TrainCheckResult> ->
                view?.hideLoading()
                // Unlike getTrainValidCode, this method has no SMS-sent branch; any result that is
                // not verified only toasts verifyFailedReason.
                if (data.resultData?.isVerified == true) {
                    ToastUtils.showResource(R.string.VerificationSuccessful)
                    bindOfficialUser(accountCheck)
                } else {
                    ToastUtils.showDeduplicated(data.resultData?.verifyFailedReason)
                }
            }
            onFailed { e: HSThrowable, isParseError: Boolean ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
