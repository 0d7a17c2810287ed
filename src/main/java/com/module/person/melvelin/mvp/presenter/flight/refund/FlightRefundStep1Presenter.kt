/*
 * Fetches the segment information used to start a flight refund for one order, from the
 * international or domestic service depending on isIntl, and hands the result to the view.
 * getRefundInit shows loading and passes a RetrofitDSL to the private builder, which sets a
 * request body keyed OrderId, plus success and failure handlers. On failure the view shows an
 * error view whose retry reruns getRefundInit with the same arguments.
 */
package com.module.person.melvelin.mvp.presenter.flight.refund

import app.api.ApiServices
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTripInitResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.flight.refund.FlightRefundStep1Contract

/**
 * @description 机票退票
 */
class FlightRefundStep1Presenter : BasePresenter<FlightRefundStep1Contract.View>(), FlightRefundStep1Contract.Presenter {

    override fun getRefundInit(isIntl: Boolean, orderId: String?) {
        view?.showLoading(true)
        retrofit { getRefundInitRequest(orderId, isIntl, this) }
    }

    private fun getRefundInitRequest(orderId: String?, isIntl: Boolean, dsl: RetrofitDSL<RefundTripInitResult>) {
        dsl.api {
            // This request uses the key OrderId rather than the Id used by the order detail and
            // cancel requests; a null orderId stays in the map as its value.
            val params = mutableMapOf("OrderId" to orderId)
            if (isIntl) {
                val body = TravelUtils.mapToJsonRequestBody(params)
                ApiServices.instance.flightService.getIntlFlightRefundSegmentInfo(body)
            } else {
                val body = TravelUtils.mapToJsonRequestBody(params)
                ApiServices.instance.flightService.getFlightRefundSegmentInfo(body)
            }
        }
        dsl.onSuccess { data ->
            onRefundInitSuccess(data)
        }
        dsl.onFailed { e, isServerOffline ->
            onRefundInitFailed(isIntl, orderId, e, isServerOffline)
        }
    }

    private fun onRefundInitSuccess(data: BaseResp<RefundTripInitResult>) {
        // Success calls hideLoading with true, matching showLoading(true) in getRefundInit, while
        // the failure path calls hideLoading() without an argument.
        view?.hideLoading(true)
        view?.getRefundInitSuccess(data.resultData)
    }

    private fun onRefundInitFailed(isIntl: Boolean, orderId: String?, e: HSThrowable, isServerOffline: Boolean) {
        view?.hideLoading()
        // The retry lambda captures isIntl and orderId, so invoking it repeats the same request.
        view?.showErrorView(e) {
            retryGetRefundInit(isIntl, orderId)
        }
        ToastUtils.showText(e.message)
    }

    private fun retryGetRefundInit(isIntl: Boolean, orderId: String?) {
        // Goes through getRefundInit, so loading is shown again before the request is rebuilt.
        getRefundInit(isIntl, orderId)
    }
}
