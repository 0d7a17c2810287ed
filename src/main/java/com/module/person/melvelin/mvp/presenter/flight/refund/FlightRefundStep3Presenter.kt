/*
 * Loads refund type options for the refund's third step. getRefundTypeInit sends OrderId and
 * PassengerIds from the QueryRefundBean to the international or domestic refund-type endpoint,
 * then passes resultData to the attached view. On failure the view shows an error screen whose
 * retry repeats the call, and a toast shows the error message.
 */
package com.module.person.melvelin.mvp.presenter.flight.refund

import app.api.ApiServices
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.flight.refund.FlightRefundStep3Contract

class FlightRefundStep3Presenter : BasePresenter<FlightRefundStep3Contract.View>(), FlightRefundStep3Contract.Presenter {
    override fun getRefundTypeInit(queryRefund: QueryRefundBean?) {
        view?.showLoading(true)
        retrofit {
            api {
                val paramsMap = mutableMapOf<String, Any?>()
                paramsMap["OrderId"] = queryRefund?.orderId
                // PassengerIds goes in both requests, while SegmentIds is added only on the
                // domestic branch.
                paramsMap["PassengerIds"] = queryRefund?.passengerIds
                // A null bean or a null isIntl fails this check, so the domestic endpoint is
                // called.
                if (queryRefund?.isIntl == true) {
                    ApiServices.instance.flightService.getIntlFlightRefundTypeInfo(paramsMap.mapToJsonRequestBody())
                } else {
                    paramsMap["SegmentIds"] = queryRefund?.segmentIds
                    ApiServices.instance.flightService.getFlightRefundTypeInfo(paramsMap.mapToJsonRequestBody())
                }
            }
            onSuccess {
                view?.hideLoading(true)
                view?.getRefundTypeInitSuccess(it.resultData)
            }
            onFailed { t, _ ->
                view?.hideLoading()
                // The retry calls this method again with the same bean, so the same branch is
                // chosen unless the bean was changed in the meantime.
                view?.showErrorView(t) {
                    getRefundTypeInit(queryRefund)
                }
                ToastUtils.showText(t.message)
            }
        }
    }
}
