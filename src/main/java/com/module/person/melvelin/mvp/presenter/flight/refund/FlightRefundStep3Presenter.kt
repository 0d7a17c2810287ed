package com.module.person.melvelin.mvp.presenter.flight.refund

import app.api.ApiServices
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import lb.BasePresenter
import lb.IPresenter
import qe.RefundTypeView

class FlightRefundStep3Presenter : BasePresenter<RefundTypeView>(), IPresenter {
    /**
     * A null queryRefund still sends a request, with null values for every key.
     */
    fun getRefundTypeInit(queryRefund: QueryRefundBean?) {
        getView()?.showLoadingLayout(true)
        retrofit {
            api {
                val paramsMap = mutableMapOf<String, Any?>()
                paramsMap["OrderId"] = queryRefund?.orderId
                // PassengerIds goes to both endpoints; SegmentIds is added only on the domestic
                // branch below.
                paramsMap["PassengerIds"] = queryRefund?.passengerIds
                if (queryRefund?.isIntl == true) {
                    ApiServices.instance.flightService.getIntlFlightRefundTypeInfo(paramsMap.mapToJsonRequestBody())
                } else {
                    paramsMap["SegmentIds"] = queryRefund?.segmentIds
                    ApiServices.instance.flightService.getFlightRefundTypeInfo(paramsMap.mapToJsonRequestBody())
                }
            }
            onSuccess {
                getView()?.showContentLayout(true)
                getView()?.refundTypeInitSuccess(it.resultData)
            }
            onFailed { t, _ ->
                getView()?.hideLoading()
                // Retry reruns the whole method with the same queryRefund, showing the loading
                // layout again before the new request.
                getView()?.showErrorLayout(t) {
                    getRefundTypeInit(queryRefund)
                }
                ToastUtils.showText(t.message)
            }
        }
    }
}
