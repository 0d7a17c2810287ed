/*
 * Loads the first-step data for a flight change order and hands it to the view. The isIntl flag
 * only picks between the international and the domestic endpoint; both receive the same JSON body,
 * built from a map with the single key OrderId. A failure shows an error view whose retry action
 * repeats the call with the same arguments, and also toasts the message.
 */
package com.module.person.melvelin.mvp.presenter.flight.change

import app.api.ApiServices
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.flight.change.FlightChangeStep1Contract

class FlightChangeStep1Presenter : BasePresenter<FlightChangeStep1Contract.View>(), FlightChangeStep1Contract.Presenter {


    /**
     * 改签第一步
     */
    override fun getChangeInit(isIntl: Boolean,id: String?) {
        view?.showLoading(true)
        retrofit {
            api {
                // id may be null; the OrderId entry is added either way.
                val param = linkedMapOf("OrderId" to id)
                if (isIntl) {
                    ApiServices.instance.flightService
                            .getIntlFlightChangeSegmentInfo(TravelUtils.mapToJsonRequestBody(param))
                } else {
                    ApiServices.instance.flightService
                            .getFlightChangeSegmentInfo(TravelUtils.mapToJsonRequestBody(param))
                }
            }
            onSuccess {
                // Success hides loading with true, while the failure path calls hideLoading with
                // no argument.
                view?.hideLoading(true)
                view?.getChangeInitSuccess(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                view?.showErrorView(e) {
                    // Each retry runs a whole new request, including showing loading again.
                    getChangeInit(isIntl,id)
                }
                ToastUtils.showText(e.message)
            }
        }
    }



}
