/*
 * Drives the international flight refund order screen: it loads the order details, cancels the
 * refund and submits an approval decision, reporting each result to the attached view. Loading and
 * approval use the coroutine-based retrofit DSL, while cancelling uses an RxJava observer
 * registered through addSubscribe. Each request shows a loader first and hides it on both success
 * and failure. Every view call uses a safe call, so nothing is shown when no view is attached.
 */
package com.module.unit.melvelin.mvp.presenter.intlFlight

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundOrderDetails
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.base.app.core.model.manage.SettingManage
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightRefundOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async

/**
 * @Description: 国际机票退款详情
 */
class IntlFlightRefundOrderDetailsPresenter : BaseOrderPresenter<IntlFlightRefundOrderDetailsContract.View>(), IntlFlightRefundOrderDetailsContract.Presenter {

    /**
     * Fetches the initial settings and the order detail at the same time and waits for both. Only
     * the detail response reaches onSuccess. The settings result is used only to refresh
     * SettingManage.
     */
    override fun getRefundOrderDetail(id: String) {
        view?.showLoading(true)
        retrofit<FlightRefundOrderDetails> {
            api {
                // Settings and order details are requested in parallel
                val settingDeferred = async {
                    NetHelper.getInstance().apiKt().geInitSetting()
                }

                val orderDetailDeferred = async {
                    val params = mutableMapOf<String, Any?>()
                    params["ID"] = id
                    NetHelper.getInstance().apiFlight().getIntlFlightRefundOrderDetail(HsUtil.getRequestBody(params))
                }

                // Both awaits run before the refresh, so an exception from either request skips
                // refreshData.
                val setting = settingDeferred.await()

                val data = orderDetailDeferred.await()

                SettingManage.getInstance().refreshData(setting)

                // The last expression of the api block is the detail response, so it becomes the
                // value onSuccess receives.
                data
            }
            onSuccess {
                view?.hideLoading(true)
                // If resultData is null, the loader is hidden but the view is never notified.
                it.resultData?.let {resultData->
                    view?.getRefundOrderDetailSuccess(resultData)
                }

            }
            onFailed { e, _ ->
                view?.hideLoading()
                // The error view's retry action calls this method again with the same id, which
                // repeats both requests.
                view?.showErrorView(e) {
                    getRefundOrderDetail(id)
                }
                ToastUtils.showShort(e.message)
            }
        }
    }


    /**
     * The ID is serialised to a JSON string before it is wrapped as a request body. The Rx chain
     * is registered with addSubscribe, and RxUtils.rxSchedulerHelper applies the scheduling.
     */
    override fun cancelOrder(id: String) {
        view?.showLoading()

        val params = mutableMapOf<String, String>()
        params["ID"] = id
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))

        addSubscribe(NetHelper.getInstance().api().cancelIntlFlightRefundOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onSuccess(baseResp: BaseResp<Boolean>) {
                        view?.hideLoading()
                        // resultData is passed to the view as it is.
                        view?.cancelOrderSuccess(baseResp.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }

    override fun vettingHandleOrder(details: FlightRefundOrderDetails, vettingContent: Int, vettingMemo: String) {
        view?.showLoading()

        // If vettingHandleInfo is missing, InstanceID and TemplateNodeID are sent as empty strings
        // instead of being left out.
        val vettingHandleInfo = details?.vettingHandleInfo

        val params = mutableMapOf<String, Any?>()
        params["ID"] = details?.refundNo
        params["InstanceID"] = if (vettingHandleInfo != null) vettingHandleInfo.instanceId else ""
        params["TemplateNodeID"] = if (vettingHandleInfo != null) vettingHandleInfo.templateNodeId else ""
        params["VettingContent"] = vettingContent
        params["VettingMemo"] = vettingMemo
        params["BusinessType"] = 13

        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))
        retrofit<VettingHandleResult?> {
            api { NetHelper.getInstance().apiKt().vettingHandleOrderNew(requestBody) }
            onSuccess {
                view?.hideLoading()
                // The view receives true only when resultData is present and isResult is true. A
                // null result is reported as false.
                view?.vettingHandleOrderSuccess(it.resultData?.isResult == true)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
