/*
 * Drives a payment screen by sending JSON requests for an order and passing the results back to
 * the view. Most entry points follow one pattern: show loading, run a suspend call inside
 * retrofit, then hide loading and call a view method on success or failure. startPay opens a
 * cashier. When payment is allowed, it chains into getPayOrderInfo with the returned cashier
 * number. Failed app-pay and amount-check calls also fall back to getPayOrderInfo for the same
 * order number. All app-pay entry points share requestAppPay, differing only in the two codes they
 * pass and in the callback that shapes the returned string for the view.
 */
package com.soldelio.melvelinLive.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.login.LoginUserInfoEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.soldelio.melvelinLive.data.AppPayResult
import com.soldelio.melvelinLive.data.MelvelinPayParams
import com.soldelio.melvelinLive.data.MixPayInfoBean
import com.soldelio.melvelinLive.data.PayAmountResult
import com.soldelio.melvelinLive.data.PayInfoResult
import com.soldelio.melvelinLive.data.PayStartResult
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.soldelio.melvelinLive.mvp.contract.PayCenterContract
import com.tencent.mm.opensdk.modelpay.PayReq

class PayCenterPresenter : BasePresenter<PayCenterContract.View>(), PayCenterContract.Presenter {

    /**
     * This is null once the view detaches. Every callback goes through ?., so a response that
     * arrives after detaching is dropped. This is the same object as view.
     */
    private val loading: PayCenterContract.View?
        get() = view

    override fun getPersonalWallet(payNumber: String, bean: MixPayInfoBean?) {   // 钱包支付
        loading?.showLoading(true)
        retrofit {
            api { personalWalletApi(payNumber, bean) }
            onSuccess { onPersonalWalletSuccess(it) }
            onFailed { t, _ -> onPersonalWalletFailed(t) }
        }
    }

    private suspend fun personalWalletApi(payNumber: String, bean: MixPayInfoBean?): BaseResp<AppPayResult> {
        var params:LinkedHashMap<String,Any> = LinkedHashMap<String, Any>()
        params["orderNo"] = payNumber
        // A null bean or a missing selection sends 0, so the map can stay typed Any with no nulls.
        // For example, a bean without selectFld yields fulidouCount 0.
        params["travelBeanCount"] = bean?.selectLxd?.useCount ?: 0
        params["fulidouCount"] = bean?.selectFld?.useCount ?: 0
        val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
        return NetHelper.instance().apiPay().getAppPayByWallet(body)
    }

    private fun onPersonalWalletSuccess(data: BaseResp<AppPayResult>) {
        loading?.hideLoading()
        // A response is payable only when resultData is non-null and jumpType is 0. A missing
        // payload or any other jumpType goes to showPayFailed.
        if (data.resultData != null && data.resultData.jumpType == 0) {
            view?.sendPersonalWalletPay(data.resultData.data)
        } else {
            view?.showPayFailed()
        }
    }

    private fun onPersonalWalletFailed(e: HSThrowable) {
        loading?.hideLoading()
        // A wallet failure only shows a toast; unlike the app-pay path, it does not reload order
        // info.
        ToastUtils.showText(e.message)
    }

    override fun getUnionPayByAlipay(payNumber: String, bean: MixPayInfoBean?) {
        // The codes 13 and 5 go unchanged into payMethodOption and paySourceOption, and the
        // returned data string reaches sendUnionPayByAlipay as is.
        requestAppPay(payNumber, 13, 5, bean) { onAppPayResult(it) }
    }

    private fun onAppPayResult(result: String) {
        view?.sendUnionPayByAlipay(result)
    }

    override fun getUnionPayByWechat(payNumber: String, bean: MixPayInfoBean?) {
        // Same request as the Alipay union path except for the source code 4; the result string
        // goes to sendUnionPayByWechat unchanged.
        requestAppPay(payNumber, 13, 4, bean) { onAppPayDataResult(it) }
    }

    private fun onAppPayDataResult(result: String) {
        view?.sendUnionPayByWechat(result)
    }

    override fun getUserinfo() {   // 获取用户详情
        retrofit {
            api { NetHelper.instance().apiCore().getLoginUserDetail() }
            onSuccess { onUserInfoSuccess(it) }
            onFailed { _, _ -> onUserInfoFailed() }
        }
    }

    override fun getWXPay(payNumber: String, bean: MixPayInfoBean?) {
        // The returned data string is parsed into a PayReq by onWechatPayResult before it reaches
        // the view.
        requestAppPay(payNumber, 6, 1, bean) { onWechatPayResult(it) }
    }

    override fun getAlipay(payNumber: String, bean: MixPayInfoBean?) {
        requestAppPay(payNumber, 3, 0, bean) { onPayStringResult(it) }
    }

    private fun onPayStringResult(result: String) {
        view?.sendAlipayReq(result)
    }

    override fun getCloudQuickPay(payNumber: String, bean: MixPayInfoBean?) {
        // The returned data string is read as JSON, and only its tn field is forwarded to the
        // view.
        requestAppPay(payNumber, 13, 3, bean) { onTnResult(it) }
    }

    /**
     * The loading shown here stays up on the allowed path, because onStartPaySuccess calls
     * getPayOrderInfo instead of hiding it.
     */
    fun startPay(businessType: Int, orderIds: List<String>) {
        loading?.showLoading(true)
        retrofit {
            api { startPayApi(businessType, orderIds) }
            onSuccess { onStartPaySuccess(businessType, orderIds, it) }
            onFailed { t, _ -> onStartPayFailed(t) }
        }
    }

    private suspend fun startPayApi(businessType: Int,
                                    orderIds: List<String>): BaseResp<PayStartResult> {
        val params = MelvelinPayParams(businessType, orderIds)
        val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
        // The endpoint depends on two flags: the login type and whether businessType equals
        // BusinessOptions.Train. The combined case is checked first. For example, login type one
        // with a non-train type reaches apiKt().getPayStart, and neither flag reaches
        // apiPerson().getPayStart.
        val isLoginTypeOne = SettingsStore.isLoginTypeOne()
        val isTrain = businessType == BusinessOptions.Train
        return when {
            isLoginTypeOne && isTrain -> NetHelper.instance().apiTrain().getTrainPayStart(body)
            isLoginTypeOne -> NetHelper.instance().apiKt().getPayStart(body)
            isTrain -> NetHelper.instance().apiPerson().getTrainPayStart(body)
            else -> NetHelper.instance().apiPerson().getPayStart(body)
        }
    }

    private fun onStartPaySuccess(businessType: Int,
                                  orderIds: List<String>, data: BaseResp<PayStartResult>) {
        val result = data.resultData
        // When payment is allowed, cashierNo becomes the order number for getPayOrderInfo, which
        // shows loading again and hides it when it finishes.
        if (result.isCanPay) {
            loading?.setCanPay(true)
            loading?.onPayStartFinished()
            getPayOrderInfo(result.cashierNo)
        } else {
            // Otherwise the server message is shown as a toast and in an error view. That view's
            // retry action repeats startPay with the same businessType and orderIds.
            loading?.hideLoading()
            ToastUtils.showText(result.message)
            loading?.showHsErrorView(HSThrowable(result.message)) {
                startPay(businessType, orderIds)
            }
        }
    }

    private fun onStartPayFailed(e: HSThrowable) {
        loading?.hideLoading()
        // onPayStartFinished runs here and on the allowed path, but not when the server refuses
        // payment.
        loading?.onPayStartFinished()
        ToastUtils.showText(e.message)
    }

    override fun checkPayAmountOrder(payNumber: String, bean: MixPayInfoBean?) {  // 检查信息
        loading?.showLoading(true)
        retrofit {
            api { checkPayAmountApi(payNumber, bean) }
            onSuccess { onCheckPayAmountSuccess(bean, it) }
            onFailed { t, _ -> onCheckPayAmountFailed(payNumber, t) }
        }
    }

    private suspend fun checkPayAmountApi(payNumber: String, bean: MixPayInfoBean?): BaseResp<PayAmountResult> {
        // Unlike the pay requests, a missing selection stays null instead of becoming 0, which is
        // why the map allows null values.
        var params:LinkedHashMap<String,Any?> = LinkedHashMap<String, Any?>()
        params["orderNo"] = payNumber
        params["travelBeanAmount"] = bean?.selectLxd?.useCount
        params["fulidouAmount"] = bean?.selectFld?.useCount
        val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
        return NetHelper.instance().apiPay().checkPayOrder(body)
    }

    private fun onCheckPayAmountSuccess(bean: MixPayInfoBean?, data: BaseResp<PayAmountResult>) {
        loading?.hideLoading()
        // The same bean is passed back, so the view receives the checked amounts together with the
        // selection they were checked for.
        view?.checkPayAmountOrderSuccess(bean, data.resultData)
    }

    private fun onCheckPayAmountFailed(payNumber: String, e: HSThrowable) {
        loading?.hideLoading()
        ToastUtils.showText(e.message)
        // After a failed check, order info is reloaded for the same payNumber, which shows loading
        // again.
        getPayOrderInfo(payNumber)
    }

    /**
     * Shared by every app-pay entry point. payMethod and paySource go into the request unchanged,
     * and function receives resultData.data only when the response is payable. The caller's
     * callback decides how that string reaches the view.
     */
    fun requestAppPay(payNumber: String,
                      payMethod: Int,
                      paySource: Int,
                      bean: MixPayInfoBean?,
                      function: (String) -> Unit) {  // app支付
        loading?.showLoading(true)
        retrofit {
            api { appPayApi(payNumber, payMethod, paySource, bean) }
            onSuccess { onAppPaySuccess(function, it) }
            onFailed { t, _ -> onAppPayFailed(payNumber, t) }
        }
    }

    private suspend fun appPayApi(payNumber: String,
                                  payMethod: Int,
                                  paySource: Int,
                                  bean: MixPayInfoBean?): BaseResp<AppPayResult> {
        var params:LinkedHashMap<String,Any> = LinkedHashMap<String, Any>()
        params["orderNo"] = payNumber
        params["payMethodOption"] = payMethod
        params["paySourceOption"] = paySource
        params["travelBeanCount"] = bean?.selectLxd?.useCount ?: 0
        params["fulidouCount"] = bean?.selectFld?.useCount ?: 0
        val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
        return NetHelper.instance().apiPay().getAppPay(body)
    }

    private fun onAppPaySuccess(function: (String) -> Unit, data: BaseResp<AppPayResult>) {
        loading?.hideLoading()
        // Uses the same payable test as the wallet path. A null resultData or a non-zero jumpType
        // skips function and shows the failure state.
        if (data.resultData != null && data.resultData.jumpType == 0) {
            function.invoke(data.resultData.data)
        } else {
            view?.showPayFailed()
        }
    }

    private fun onAppPayFailed(payNumber: String, e: HSThrowable) {
        loading?.hideLoading()
        ToastUtils.showText(e.message)
        // A failed app-pay reloads order info for the same order number after the toast.
        getPayOrderInfo(payNumber)
    }

    override fun getBehalfPay(payNumber: String) {
        loading?.showLoading(true)
        retrofit {
            api { behalfPayApi(payNumber) }
            onSuccess { onBehalfPaySuccess(it) }
            // Behalf pay uses the simple failure handler, which only shows a toast and does not
            // reload order info.
            onFailed { t, _ -> onAppPayFailedSimple(t) }
        }
    }

    private suspend fun behalfPayApi(payNumber: String): BaseResp<AppPayResult> {
        var params:LinkedHashMap<String,Any> = LinkedHashMap<String, Any>()
        params["orderNo"] = payNumber
        val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
        return NetHelper.instance().apiPay().getBehalfPay(body)
    }

    private fun onBehalfPaySuccess(data: BaseResp<AppPayResult>) {
        loading?.hideLoading()
        if (data.resultData != null && data.resultData.jumpType == 0) {
            view?.sendBehalfPay(data.resultData.data)
        } else {
            view?.showPayFailed()
        }
    }

    private fun onAppPayFailedSimple(e: HSThrowable) {
        loading?.hideLoading()
        ToastUtils.showText(e.message)
    }

    /**
     * Also serves as the follow-up step for startPay, for checkPayAmountOrder failures and for
     * app-pay failures. A failure here only shows a toast, so none of these chains repeat.
     */
    override fun getPayOrderInfo(payNumber: String) {  // 支付订单信息
        loading?.showLoading(true)
        retrofit {
            api { payOrderInfoApi(payNumber) }
            onSuccess { onPayOrderInfoSuccess(payNumber, it) }
            onFailed { t, _ -> onPayOrderInfoFailed(t) }
        }
    }

    private suspend fun payOrderInfoApi(payNumber: String): BaseResp<PayInfoResult> {
        var params:LinkedHashMap<String,Any> = LinkedHashMap<String, Any>()
        params["orderNo"] = payNumber
        val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
        return NetHelper.instance().apiPay().getPayOrderInfo(body)
    }

    private fun onPayOrderInfoSuccess(payNumber: String, data: BaseResp<PayInfoResult>) {
        loading?.hideLoading()
        view?.getPayInfoSuccess(payNumber, data.resultData)
    }

    private fun onPayOrderInfoFailed(e: HSThrowable) {
        loading?.hideLoading()
        ToastUtils.showText(e.message)
    }

    override fun getPayInfo(i: Int, orderIds: MutableList<String>) {
        // An empty list gives an empty payNumber instead of throwing an error, and only the first
        // order id is used as the order number.
        val payNumber = if (orderIds.isEmpty()) "" else orderIds[0]
        // The value -14 goes straight to the order info lookup. Every other value is used as the
        // business type for startPay, together with the full list.
        if (i == -14) { // 特殊处理
            getPayOrderInfo(payNumber)
        } else {
            startPay(i, orderIds)
        }
    }

    private fun onUserInfoSuccess(data: BaseResp<LoginUserInfoEntity>) {
        // A null payload is replaced by a new LoginUserInfoEntity, so getUserInfoSuccess always
        // receives a non-null object.
        val result = data.resultData ?: LoginUserInfoEntity()
        view?.getUserInfoSuccess(result)
    }

    private fun onUserInfoFailed() {
        loading?.hideLoading()
    }

    private fun onTnResult(result: String) {
        val json = JsonUtil.toJsonObject(result)
        // If toJsonObject returns null or the tn key is absent, an empty string is sent, so
        // sendCloudQuickPay is still called.
        val tn = json?.optString("tn", "") ?: ""
        view?.sendCloudQuickPay(tn)
    }

    private fun onWechatPayResult(result: String) {
        val req = PayReq()
        // If parsing returns null, the PayReq is still sent with its fields unset. Otherwise each
        // field is copied from its lowercase key and left empty when that key is missing.
        JsonUtil.toJsonObject(result)?.let { json ->
            req.appId = json.optString("appid", "")
            req.partnerId = json.optString("partnerid", "")
            req.prepayId = json.optString("prepayid", "")
            req.packageValue = json.optString("package", "")
            req.nonceStr = json.optString("noncestr", "")
            req.timeStamp = json.optString("timestamp", "")
            req.sign = json.optString("sign", "")
        }
        view?.sendWXPayReq(req)
    }
}
