package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.base.app.core.model.params.flight.domestic.FlightOnlineParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import contract.AirOnlineView
import presenter.BasePresenter
import presenter.IFlightOnlinePresenter

class FlightOnlinePresenter : BasePresenter(), IFlightOnlinePresenter {

    /**
     * Loading is shown first; onSuccess and onFailed both hide it, so any new outcome path must
     * too.
     */
    override fun checkInOnline(orderId: String?, orderTripItemEntity: OrderTripItemEntity?) {
        (getView() as AirOnlineView?)?.showLoading(true)
        (retrofit {
            api {
                val params = FlightOnlineParams()
                params.orderID = orderId
                // A null trip item leaves segmentID and passengerIDs null; the request is still
                // sent.
                params.segmentID = orderTripItemEntity?.segmentId
                params.passengerIDs = orderTripItemEntity?.psgIds
                NetHelper.getInstance().apiFlight()
                    .checkInOnline(TravelUtils.getRequestBody(JsonUtil.toJson(params)))
            }
            // The view is fetched again here, so a null view skips these calls.
            onSuccess {
                (getView() as AirOnlineView?)?.hideLoading()
                (getView() as AirOnlineView?)?.onCheckInOnlineSuccess(it.resultData)
            }
            onFailed { t, _ ->
                (getView() as AirOnlineView?)?.hideLoading()
                ToastUtils.showText(t.message)
            }
        })
    }
}
