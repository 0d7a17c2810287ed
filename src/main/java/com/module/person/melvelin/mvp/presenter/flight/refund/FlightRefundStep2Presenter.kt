package com.module.person.melvelin.mvp.presenter.flight.refund

import app.api.ApiServices
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import lb.BasePresenter
import lb.IPresenter
import qe.RefundChangeEditInitView

class FlightRefundStep2Presenter : BasePresenter<RefundChangeEditInitView>(), IPresenter {
    /**
     * A null queryRefund still sends a request, with OrderId put into the map as null.
     */
    fun getRefundInit(queryRefund: QueryRefundBean?) {
        getView()?.showLoadingLayout(true)
        retrofit {
            api {
                val paramsMap = mutableMapOf<String, Any?>()
                paramsMap["OrderId"] = queryRefund?.orderId
                // International requests carry only OrderId; SegmentIds is added just for the
                // domestic endpoint.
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
                getView()?.showContentLayout(true)
                getView()?.refundInitSuccess(it.resultData)
            }
            onFailed { t, _ ->
                getView()?.hideLoading()
                // Retry calls this method again with the same queryRefund, so the loading layout
                // shows before the request repeats.
                getView()?.showErrorLayout(t) {
                    getRefundInit(queryRefund)
                }
                ToastUtils.showText(t.message)
            }
        }
    }
}
