/*
 * Presenter for the flight refund order detail screen, which loads the order, cancels it and
 * submits an approval decision. Each action shows loading on the view, calls a network API, then
 * hides loading and either passes the result to the view or toasts the error message. Loading the
 * detail and approving use the coroutine retrofit DSL, while cancelling uses an RxJava observer
 * registered through addSubscribe. Because view is nullable, every callback does nothing when no
 * view is attached.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundOrderDetails
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.flight.FlightRefundOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async

/**
 * 机票退票订单详情 presenter
 */
class FlightRefundOrderDetailsPresenter : BaseOrderPresenter<FlightRefundOrderDetailsContract.View>(), FlightRefundOrderDetailsContract.Presenter {

    /**
     * Both requests start before either is awaited, so the settings and detail calls overlap.
     */
    override fun getRefundOrderDetail(id: String) {
        view?.showLoading(true)
        retrofit<FlightRefundOrderDetails> {
            api {
                // Load settings and order detail in parallel, then attach the settings to the detail
                val initSettingRes = async { NetHelper.getInstance().apiKt().geInitSetting() }
                val refundOrderDetailRes = async { NetHelper.getInstance().apiFlight().getFlightRefundOrderDetail(HsUtil.getRequestBody(mutableMapOf("ID" to id))) }

                val resp = initSettingRes.await()
                val resp2 = refundOrderDetailRes.await()
                // The settings response only refreshes SettingManage; the value returned to
                // onSuccess is the detail response alone.
                SettingManage.getInstance().refreshData(resp)
                resp2
            }
            onSuccess {
                view?.hideLoading(true)
                // A success with null resultData hides loading but tells the view nothing.
                if (null != it.resultData) {
                    view?.getRefundOrderDetailSuccess(it.resultData)
                }
            }

            onFailed { throwable, isNetWorkError ->
                view?.hideLoading()
                // The error view's retry action calls this method again with the same id.
                view?.showErrorView(throwable) {
                    getRefundOrderDetail(id)
                }

                ToastUtils.showShort(throwable.message)
            }
        }
    }

    override fun cancelOrder(id: String) {
        view?.showLoading()

        // This body uses the lowercase key "id", unlike the "ID" keys sent by the other two
        // requests.
        val resultObject = mapOf("id" to id)
        val requestParam = HsUtil.getRequestBody(JSONTools.objectToJson(resultObject))

        addSubscribe(NetHelper.getInstance().api().cancelFlightRefundOrder(requestParam).
                compose(RxUtils.rxSchedulerHelper()).
                subscribeWith(object : BaseObserver<Boolean>() {

                    override fun onSuccess(data: BaseResp<Boolean>) {
                        view?.hideLoading()
                        view?.cancelOrderSuccess(data.resultData)
                    }

                    // Cancel failures only show a toast; no error view or retry is offered.
                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

    override fun vettingHandleOrder(details: FlightRefundOrderDetails, vettingContent: Int, vettingMemo: String) {
        view?.showLoading()
        val vettingHandleInfo = details?.vettingHandleInfo
        // If vettingHandleInfo is null, InstanceID and TemplateNodeID are sent as empty strings
        // rather than left out.
        val resultObject = mapOf(
                "ID" to details?.refundNo,
                "InstanceID" to (vettingHandleInfo?.instanceId ?: ""),
                "TemplateNodeID" to (vettingHandleInfo?.templateNodeId ?: ""),
                "VettingContent" to vettingContent,
                "VettingMemo" to vettingMemo,
                "BusinessType" to 11)
        val requestParam = HsUtil.getRequestBody(JSONTools.objectToJson(resultObject))

        retrofit<VettingHandleResult?> {
            api { NetHelper.getInstance().apiKt().vettingHandleOrderNew(requestParam) }
            onSuccess {
                view?.hideLoading()
                // A null resultData or a null isResult is reported to the view as false.
                view?.vettingHandleOrderSuccess(it.resultData?.isResult == true)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
