package com.module.person.melvelin.mvp.presenter.flight.change

import app.api.ApiServices
import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import lb.BaseListView
import lb.BasePresenter
import ne.FlightChangeStep2View

class FlightChangeStep2Presenter : BasePresenter(), BaseListView{

    fun getChangeInit(queryChange: QueryChangeBean?) {
        var view: FlightChangeStep2View? = getView()

        view?.showLoading(true)
        retrofit {
            api {
                val param = linkedMapOf("OrderId" to queryChange?.orderId)
                // A null queryChange is not international, so it takes the domestic call with null
                // OrderId and SegmentId.
                if (queryChange?.isIntl==true) {
                    ApiServices.instance.flightService
                            .getIntlFlightChangePassengerInfo(
                                    TravelUtils.mapToJsonRequestBody(param))
                } else {
                    // Only the domestic request carries SegmentId. The international one is keyed
                    // by order alone.
                    param["SegmentId"] = queryChange?.segmentId
                    ApiServices.instance.flightService
                            .getFlightChangePassengerInfo(
                                    TravelUtils.mapToJsonRequestBody(param))
                }
            }
            onSuccess {
                getView<FlightChangeStep2View>()?.showContent(true)
                getView<FlightChangeStep2View>()?.changePassengerInitSuccess(it.resultData)
            }
            onFailed { e, _ ->
                getView<FlightChangeStep2View>()?.hideLoading()
                // Retry reuses the same queryChange, so the endpoint choice and body stay the
                // same.
                getView<FlightChangeStep2View>()?.showError(e) {
                    getChangeInit(queryChange)
                }
                ToastUtils.showText(e.message)
            }
        }
    }


}
