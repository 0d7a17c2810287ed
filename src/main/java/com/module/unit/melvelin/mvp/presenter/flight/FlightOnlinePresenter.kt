/*
 * Sends an online check-in request for one order's flight segment and its passengers, keeping the
 * view in a loading state until the call either hands its result data to the view or fails and
 * shows the error message as a toast.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.base.app.core.model.params.flight.domestic.FlightOnlineParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.flight.FlightOnlineContract

class FlightOnlinePresenter : BasePresenter<FlightOnlineContract.View>(), FlightOnlineContract.Presenter {

    /**
     * If orderTripItemEntity is null, the segment and passenger IDs stay null but the request is
     * still sent.
     */
    override fun checkInOnline(orderId: String?, orderTripItemEntity: OrderTripItemEntity?) {
        view?.showLoading(true)
        (retrofit {
            api {
                val params = FlightOnlineParams()
                params.orderID = orderId
                params.segmentID = orderTripItemEntity?.segmentId
                params.passengerIDs = orderTripItemEntity?.psgIds
                // The params object is serialized to JSON and wrapped as the request body.
                NetHelper.getInstance().apiFlight()
                    .checkInOnline(TravelUtils.toJsonRequestBody(JsonUtil.toJson(params)))
            }
            onSuccess {
                view?.hideLoading()
                view?.checkInOnlineSuccess(it.resultData)
            }
            // Loading is hidden on failure too, so the view does not stay in the loading state.
            onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showText(t.message)
            }
        })
    }
}
