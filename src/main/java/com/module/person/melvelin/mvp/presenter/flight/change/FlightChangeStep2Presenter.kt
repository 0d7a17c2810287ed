/*
 * Loads the passenger data for the second step of a flight change, using the order and segment
 * held in a QueryChangeBean. The international endpoint gets only OrderId, while the domestic one
 * also gets SegmentId. As in the first step, success passes resultData to the view, and failure
 * shows a retryable error view plus a toast.
 */
package com.module.person.melvelin.mvp.presenter.flight.change

import app.api.ApiServices
import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.flight.change.FlightChangeStep2Contract

class FlightChangeStep2Presenter : BasePresenter<FlightChangeStep2Contract.View>(), FlightChangeStep2Contract.Presenter {

    override fun getChangeInit(queryChange: QueryChangeBean?) {
        view?.showLoading(true)
        retrofit {
            api {
                val param = linkedMapOf("OrderId" to queryChange?.orderId)
                // The comparison with true sends a null bean or a null isIntl down the domestic
                // branch. For example, getChangeInit(null) calls the domestic endpoint with both
                // OrderId and SegmentId null.
                if (queryChange?.isIntl==true) {
                    ApiServices.instance.flightService
                            .getIntlFlightChangePassengerInfo(
                                    TravelUtils.mapToJsonRequestBody(param))
                } else {
                    // The map is mutated before serialization, and linkedMapOf keeps the key order
                    // as OrderId, then SegmentId.
                    param["SegmentId"] = queryChange?.segmentId
                    ApiServices.instance.flightService
                            .getFlightChangePassengerInfo(
                                    TravelUtils.mapToJsonRequestBody(param))
                }
            }
            onSuccess {
                view?.hideLoading(true)
                view?.getChangeInitSuccess(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                view?.showErrorView(e) {
                    // Retry passes the same bean object, so the call uses its field values as they
                    // are when the user retries.
                    getChangeInit(queryChange)
                }
                ToastUtils.showText(e.message)
            }
        }
    }


}
