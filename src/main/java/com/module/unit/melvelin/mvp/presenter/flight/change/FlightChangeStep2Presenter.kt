/*
 * Fetches passenger data for a flight change, taking the order and segment ids and the
 * international flag from one nullable query object. The request body always carries the order id,
 * and the domestic request also adds the segment id. Success hides loading and any error view,
 * then passes the result to the view. Failure hides loading, shows an error view whose retry
 * reruns the request with the same query object, and shows the message as a toast.
 */
package com.module.unit.melvelin.mvp.presenter.flight.change

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.model.entity.flight.refundChange.RefundChangeEditInitResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.flight.change.FlightChangeStep2Contract

class FlightChangeStep2Presenter : BasePresenter<FlightChangeStep2Contract.View>(), FlightChangeStep2Contract.Presenter {
    override fun getChangeInit(queryChange :QueryChangeBean?) {
        view?.showLoading(true)
        retrofit {
            api {
                var map = mutableMapOf<String,String?>();
                map["OrderId"] = queryChange?.orderId;
                // A null queryChange makes this comparison false, so that case takes the domestic
                // branch and sends null ids.
                if(queryChange?.isIntl == true){
                    NetHelper.instance.apiFlight().getIntlFlightChangePassengerInfo(TravelUtils.mapToJsonRequestBody(map));
                }else{
                    // SegmentId is sent only on the domestic path; the international request
                    // identifies the order by its id alone.
                    map["SegmentId"] = queryChange?.segmentId;
                    NetHelper.instance.apiFlight().getFlightChangePassengerInfo(TravelUtils.mapToJsonRequestBody(map));
                }
            }
            onSuccess { data: BaseResp<RefundChangeEditInitResult> ->
                view?.hideLoading()
                view?.hideErrorView()
                view?.getChangeInitSuccess(data.resultData)
            }
            onFailed { e: HSThrowable, isRetry: Boolean ->
                view?.hideLoading()
                // Retry passes the same queryChange reference back in, so the new request reads
                // its fields again at that time.
                view?.showErrorView(e) {
                    getChangeInit(queryChange)
                }
                ToastUtils.showText(e.message)
            }
        }
    }
}
