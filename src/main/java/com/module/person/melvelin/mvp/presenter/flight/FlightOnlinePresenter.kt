/*
 * Sends an online check-in request for one trip of an order and reports the result to the attached
 * view. checkInOnline shows loading and builds FlightOnlineParams from the order id and the trip's
 * segment and passenger ids. Inside the retrofit block, it serializes the params to a JSON request
 * body for the flight service. On success the view gets resultData; on failure loading is hidden
 * and the error message is toasted.
 */
package com.module.person.melvelin.mvp.presenter.flight

import app.api.ApiServices
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.base.app.core.model.params.flight.domestic.FlightOnlineParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.flight.FlightOnlineContract

class FlightOnlinePresenter : BasePresenter<FlightOnlineContract.View>(), FlightOnlineContract.Presenter {

    /**
     * 在线值机
     */
    override fun checkInOnline(orderId: String?, trip: OrderTripItemEntity?) {
        // This local copy is used only to show loading; the callbacks below read the presenter's
        // view again, so they act on whatever view is attached when the response arrives.
        var view: FlightOnlineContract.View? = this.view
        view?.showLoading(true)
        retrofit{
            api {
                val params = FlightOnlineParams()
                params.orderID = orderId
                // A null trip leaves both segmentID and passengerIDs null, and the request is
                // still sent.
                params.segmentID = trip?.segmentId
                params.passengerIDs = trip?.psgIds
                ApiServices.instance.flightService
                        .checkInOnline(TravelUtils
                                .toJsonRequestBody(JsonUtil.toJson3(params)))
            }
            onSuccess {
                this@FlightOnlinePresenter.view?.hideLoading()
                this@FlightOnlinePresenter.view?.checkInOnlineSuccess(it.resultData)
            }
            onFailed { e, _ ->
                this@FlightOnlinePresenter.view?.hideLoading()
                // Unlike the change presenters, failure here offers no error view or retry, only
                // the toast.
                ToastUtils.showText(e.message)
            }
        }
    }


}
