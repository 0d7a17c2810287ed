/*
 * Loads passenger data for the refund's second step. getRefundInit builds a JSON body from the
 * QueryRefundBean and calls either the international or the domestic passenger-info endpoint
 * through the retrofit block, then hands resultData to the attached view. Loading is shown before
 * the call and hidden on success or failure.
 */
package com.module.person.melvelin.mvp.presenter.flight.refund

import app.api.ApiServices
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.flight.refund.FlightRefundStep2Contract

class FlightRefundStep2Presenter : BasePresenter<FlightRefundStep2Contract.View>(), FlightRefundStep2Contract.Presenter {
    override fun getRefundInit(queryRefund: QueryRefundBean?) {
        view?.showLoading(true)
        retrofit {
            api {
                // A null bean leaves OrderId mapped to null rather than skipping the request.
                val paramsMap = mutableMapOf<String, Any?>()
                paramsMap["OrderId"] = queryRefund?.orderId
                // Only an explicit true takes the international path, so a null bean or null flag
                // sends the domestic request with SegmentIds.
                if (queryRefund?.isIntl == true) {
                    ApiServices.instance.flightService.getIntlFlightRefundPassengerInfo(paramsMap.mapToJsonRequestBody())
                } else {
                    paramsMap["SegmentIds"] = queryRefund?.segmentIds
                    ApiServices.instance.flightService.getFlightRefundPassengerInfo(
                        paramsMap.mapToJsonRequestBody()
                    )
                }
            }
            onSuccess {
                view?.hideLoading(true)
                view?.getRefundInitSuccess(it.resultData)
            }
            onFailed { t, _ ->
                view?.hideLoading()
                // The retry reruns this method with the same bean, so loading shows again and the
                // body is rebuilt.
                view?.showErrorView(t) {
                    getRefundInit(queryRefund)
                }
                ToastUtils.showText(t.message)
            }
        }
    }
}
