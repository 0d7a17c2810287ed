package com.module.person.melvelin.mvp.presenter.flight.change

import app.api.ApiServices
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import lb.BaseListView
import lb.BasePresenter
import ne.FlightChangeStep1View

class FlightChangeStep1Presenter : BasePresenter(), BaseListView{


    /**
     * 改签第一步
     */
    fun getChangeInit(isIntl: Boolean,id: String?) {
        var view: FlightChangeStep1View? = getView()

        view?.showLoading(true)
        retrofit {
            api {
                val param = linkedMapOf("OrderId" to id)
                // isIntl picks the international endpoint. Both endpoints receive the same body,
                // holding only OrderId.
                if (isIntl) {
                    ApiServices.instance.flightService
                            .getIntlFlightChangeSegmentInfo(TravelUtils.mapToJsonRequestBody(param))
                } else {
                    ApiServices.instance.flightService
                            .getFlightChangeSegmentInfo(TravelUtils.mapToJsonRequestBody(param))
                }
            }
            onSuccess {
                // Success switches the screen to the content state rather than only hiding
                // loading.
                getView<FlightChangeStep1View>()?.showContent(true)
                getView<FlightChangeStep1View>()?.changeSegmentInitSuccess(it.resultData)
            }
            onFailed { e, _ ->
                getView<FlightChangeStep1View>()?.hideLoading()
                // The retry action repeats the request with the same isIntl and id.
                getView<FlightChangeStep1View>()?.showError(e) {
                    getChangeInit(isIntl,id)
                }
                ToastUtils.showText(e.message)
            }
        }
    }



}
