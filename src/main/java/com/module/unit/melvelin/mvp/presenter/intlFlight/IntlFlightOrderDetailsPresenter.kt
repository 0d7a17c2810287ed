/*
 * Loads an international flight order's details together with the app settings, and sends cancel
 * and approval actions for that order, passing each result to the attached view. getOrderDetail
 * uses the coroutine-style retrofit builder to run two requests concurrently. cancelOrder and
 * vettingHandleOrder post JSON bodies through RxJava observers registered with addSubscribe. Each
 * path shows loading before its request and hides it on success or failure. Failures also show a
 * toast with the error message.
 */
package com.module.unit.melvelin.mvp.presenter.intlFlight

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.intlFlight.IntlFlightOrderDetails
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async

class IntlFlightOrderDetailsPresenter : BaseOrderPresenter<IntlFlightOrderDetailsContract.View>(), IntlFlightOrderDetailsContract.Presenter {
    override fun getOrderDetail(orderID: String, type: Int) {
        //请求出行单下预测金额
        getLxdPredict(6, orderID)

        view?.showLoading(true)
        retrofit<IntlFlightOrderDetails> {
            api {
                // load settings and order details in parallel, then attach the settings to the details
                val setting = async { NetHelper.getInstance().apiKt().geInitSetting() }
                val result = async {
                    val map = mutableMapOf<String, Any>()
                    map["ID"] = orderID
                    map["Type"] = type
                    NetHelper.getInstance().apiFlight().getIntlFlightOrderDetail(HsUtil.getRequestBody(map))
                }
                // Both requests are awaited before anything is used, so if either one throws, no
                // partial result reaches onSuccess.
                val settingResp = setting.await()
                val resultResp = result.await()
                // The settings are stored globally before they are attached, so SettingManage is
                // refreshed even when the details response carries no data.
                SettingManage.getInstance().refreshData(settingResp)
                // initSetting is called only when the details response has data.
                resultResp.resultData?.initSetting(settingResp.resultData!!)
                resultResp
            }
            onSuccess {
                view?.hideLoading(true)
                // A successful response without data only hides the loading indicator and delivers
                // nothing to the view.
                if (it.resultData != null) {
                    view?.getOrderDetailSuccess(it.resultData!!)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // The retry callback reruns the whole method, including the prediction request and
                // both parallel fetches.
                view?.showErrorView(e) { getOrderDetail(orderID, type) }
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun cancelOrder(orderID: String) {
        //取消订单
        view?.showLoading()
        val map = mutableMapOf<String, String>()
        map["OrderID"] = orderID
        // The map is serialized with JSONTools before the body is built, unlike getOrderDetail,
        // which passes the map to HsUtil.getRequestBody directly.
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(map))
        addSubscribe(NetHelper.getInstance().api().cancelIntlFlightOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onSuccess(data: BaseResp<Boolean>) {
                        view?.hideLoading()
                        view?.cancelOrderSuccess(data.resultData)
                    }

                    // isNetWorkError is not used, so network and server failures are handled the
                    // same way, with only a toast.
                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }

    override fun vettingHandleOrder(details: IntlFlightOrderDetails?, vettingContent: Int, vettingMemo: String?) {
        //审批单操作
        view?.showLoading()
        val vettingHandleInfo = details?.vettingHandleInfo
        // If details is null, ID is sent as null and InstanceID and TemplateNodeID fall back to
        // empty strings, but the request is still made.
        val map = mutableMapOf<String, Any?>()
        map["ID"] = details?.id
        map["InstanceID"] = vettingHandleInfo?.instanceId ?: ""
        map["TemplateNodeID"] = vettingHandleInfo?.templateNodeId ?: ""
        map["VettingContent"] = vettingContent
        // A null memo is passed through unchanged rather than replaced with an empty string.
        map["VettingMemo"] = vettingMemo
        map["BusinessType"] = 3
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(map))
        addSubscribe(NetHelper.getInstance().api().vettingHandleOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onSuccess(data: BaseResp<Boolean>) {
                        view?.hideLoading()
                        view?.vettingHandleOrderSuccess(data.resultData)
                    }

                    // Unlike getOrderDetail, a failure here offers no retry view, only the toast.
                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }
}
