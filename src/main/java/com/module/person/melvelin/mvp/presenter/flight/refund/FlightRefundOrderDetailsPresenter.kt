/*
 * Drives the flight refund order detail screen. It loads a refund order's details and cancels the
 * refund order, choosing the international or domestic flight service method by isIntl. Each
 * public call shows loading on the view, then hands a RetrofitDSL to a private builder that sets
 * the request, a success handler and a failure handler. Handlers reach the view through the
 * nullable view reference, so they do nothing to the view when it is absent. A failed detail load
 * shows an error view whose retry action reruns the whole public load, loading indicator included.
 */
package com.module.person.melvelin.mvp.presenter.flight.refund

import app.api.ApiServices
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundOrderDetails
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.mvp.presenter.BaseOrderPresenter
import com.module.person.melvelin.mvp.contract.flight.refund.FlightRefundOrderDetailsContract

/**
 * @description 机票退票订单详情
 */
class FlightRefundOrderDetailsPresenter : BaseOrderPresenter<FlightRefundOrderDetailsContract.View>(), FlightRefundOrderDetailsContract.Presenter {

    override fun cancelOrder(isIntl: Boolean, orderId: String?) {
        view?.showLoading()
        // Inside the retrofit block, this is the RetrofitDSL receiver, which cancelOrderRequest
        // configures.
        retrofit { cancelOrderRequest(orderId, isIntl, this) }
    }

    private fun cancelOrderRequest(orderId: String?, isIntl: Boolean, dsl: RetrofitDSL<Boolean>) {
        dsl.api {
            // The body is a JSON object with the single key Id; a null orderId is kept in the map
            // as the value of Id.
            val params = mutableMapOf(
                    "Id" to orderId
            )
            val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
            // Both branches send the same body and differ only in the service method; the chosen
            // call is the value of the api block.
            if (isIntl) {
                ApiServices.instance.flightService.cancelIntlFlightRefundOrder(body)
            } else {
                ApiServices.instance.flightService.cancelFlightRefundOrder(body)
            }
        }
        dsl.onSuccess { data ->
            onCancelOrderSuccess(data)
        }
        dsl.onFailed { e, isServerOffline ->
            onCancelOrderFailed(e, isServerOffline)
        }
    }

    private fun onCancelOrderSuccess(data: BaseResp<Boolean>) {
        view?.hideLoading()
        // Passes resultData to the view as it is, without checking it.
        view?.cancelOrderSuccess(data.resultData)
    }

    private fun onCancelOrderFailed(e: HSThrowable, isServerOffline: Boolean) {
        view?.hideLoading()
        // The failure's message is shown as a toast after loading is hidden.
        ToastUtils.showText(e.message)
    }

    override fun getRefundOrderDetail(isIntl: Boolean, orderId: String) {
        // The detail load calls showLoading with true, while cancelOrder calls it with no
        // argument.
        view?.showLoading(true)
        retrofit { getRefundOrderDetailRequest(orderId, isIntl, this) }
    }

    private fun getRefundOrderDetailRequest(orderId: String, isIntl: Boolean, dsl: RetrofitDSL<FlightRefundOrderDetails>) {
        dsl.api {
            val params = mutableMapOf(
                    "Id" to orderId
            )
            if (isIntl) {
                val body = TravelUtils.mapToJsonRequestBody(params)
                ApiServices.instance.flightService.getIntlFlightRefundOrderDetail(body)
            } else {
                val body = TravelUtils.mapToJsonRequestBody(params)
                ApiServices.instance.flightService.getFlightRefundOrderDetail(body)
            }
        }
        dsl.onSuccess { data ->
            onRefundOrderDetailSuccess(data)
        }
        dsl.onFailed { e, isServerOffline ->
            onRefundOrderDetailFailed(isIntl, orderId, e, isServerOffline)
        }
    }

    private fun onRefundOrderDetailSuccess(data: BaseResp<FlightRefundOrderDetails>) {
        // Delivers the data first, then clears any error view left by an earlier failed attempt
        // and reveals the content container.
        view?.getRefundOrderDetailSuccess(data.resultData)
        view?.hideErrorView()
        view?.showContainer()
    }

    private fun onRefundOrderDetailFailed(isIntl: Boolean, orderId: String, e: HSThrowable, isServerOffline: Boolean) {
        view?.hideLoading()
        // The lambda is the error view's retry action; it captures isIntl and orderId, so a retry
        // repeats the same request.
        view?.showErrorView(e) {
            retryGetRefundOrderDetail(isIntl, orderId)
        }
        ToastUtils.showText(e.message)
    }

    private fun retryGetRefundOrderDetail(isIntl: Boolean, orderId: String) {
        // Goes through the public entry point, so the loading indicator is shown again before the
        // new request is built.
        getRefundOrderDetail(isIntl, orderId)
    }

}
