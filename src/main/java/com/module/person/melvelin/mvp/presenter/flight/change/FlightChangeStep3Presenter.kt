/*
 * Loads the change-type options for a flight order by posting a JSON body built from the query
 * bean to an international or domestic endpoint. The result goes to the view, and on failure an
 * error view offers a retry that reruns the same request.
 */
package com.module.person.melvelin.mvp.presenter.flight.change

import app.api.ApiServices
import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.flight.change.FlightChangeStep3Contract

class FlightChangeStep3Presenter : BasePresenter<FlightChangeStep3Contract.View>(), FlightChangeStep3Contract.Presenter {

    override fun getChangeTypeInit(bean: QueryChangeBean) {
        view?.showLoading(true)
        retrofit {
            api {
                // A linked map keeps its keys in insertion order, so OrderId and PassengerIds come
                // before any SegmentId.
                val map = linkedMapOf<String, Any?>(
                    "OrderId" to bean?.orderId,
                    "PassengerIds" to bean?.passengerIds
                )
                // International changes are queried per order, domestic ones per segment
                if (bean?.isIntl == true) {
                    ApiServices.instance.flightService.getIntlFlightChangeTypeInfo(TravelUtils.mapToJsonRequestBody(map))
                } else {
                    // Only the domestic request carries SegmentId, and it is added even when null.
                    map.put("SegmentId", bean?.segmentId)
                    ApiServices.instance.flightService.getFlightChangeTypeInfo(TravelUtils.mapToJsonRequestBody(map))
                }
            }
            onSuccess { data ->
                view?.hideLoading(true)
                // When resultData is null the view gets no result, although loading is already
                // hidden.
                data.resultData?.let { view?.getChangeTypeInitSuccess(it) }
            }
            onFailed { e, isParseError ->
                view?.hideLoading()
                view?.showErrorView(e) {
                    // Retrying calls this method again with the same bean, so loading is shown
                    // again.
                    getChangeTypeInit(bean)
                }
                ToastUtils.showText(e.message)
            }
        }
    }
}
