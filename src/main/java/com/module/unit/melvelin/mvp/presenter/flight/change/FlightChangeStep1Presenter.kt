/*
 * Fetches the segment data that opens a flight change and hands it to the view. It picks the
 * international or domestic endpoint from a flag, and the request body holds only the order id. On
 * both success and failure, loading is hidden before the view is updated. On failure the error
 * view gets a retry action and the message is also shown as a toast.
 */
package com.module.unit.melvelin.mvp.presenter.flight.change

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.refundChange.change.ChangeTripInitResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.flight.change.FlightChangeStep1Contract

class FlightChangeStep1Presenter : BasePresenter<FlightChangeStep1Contract.View>(), FlightChangeStep1Contract.Presenter {
    override fun getChangeInit(isIntl: Boolean, requestType: Int, orderId: String?) {
        view?.showLoading(true)
        retrofit {
            api {
                var map = mutableMapOf<String, String?>()
                map["OrderId"] = orderId
                // Only the endpoint differs between the two branches, and both send the same
                // single-key map. A null orderId is still put in the map under "OrderId" rather
                // than left out.
                if (isIntl) {
                    NetHelper.instance.apiFlight().getIntlFlightChangeSegmentInfo(TravelUtils.mapToJsonRequestBody(map));
                } else {
                    NetHelper.instance.apiFlight().getFlightChangeSegmentInfo(TravelUtils.mapToJsonRequestBody(map))
                }
            }
            onSuccess { data: BaseResp<ChangeTripInitResult> ->
                view?.hideLoading()
                view?.hideErrorView()
                view?.getChangeInitSuccess(data.resultData)
            }
            onFailed { e: HSThrowable, isRetry: Boolean ->
                view?.hideLoading()
                // The retry action calls getChangeInit again with the same captured arguments, so
                // each retry shows loading and sends a fresh request.
                view?.showErrorView(e) {
                    getChangeInit(isIntl,requestType,orderId)
                }
                ToastUtils.showText(e.message)
            }
        }
    }
}
