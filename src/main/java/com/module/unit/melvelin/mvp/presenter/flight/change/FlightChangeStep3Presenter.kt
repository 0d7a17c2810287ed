/*
 * Fetches the change-type options for the chosen passengers of a flight change, using a nullable
 * query object. Both endpoints receive the order id and passenger ids. The international request
 * adds the origin segment ids, and the domestic request adds a single segment id. The view's
 * loading, error and success callbacks follow the same order as in the earlier steps, with a retry
 * that resends the same query object.
 */
package com.module.unit.melvelin.mvp.presenter.flight.change

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.model.entity.flight.refundChange.change.ChangeTypeInfoResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.flight.change.FlightChangeStep3Contract

class FlightChangeStep3Presenter : BasePresenter<FlightChangeStep3Contract.View>(), FlightChangeStep3Contract.Presenter {
    override fun getChangeTypeInit(queryChange: QueryChangeBean?) {
        view?.showLoading(true)
        retrofit {
            api {
                // The values are typed Any? because passengerIds and originSegmentIds are put in
                // as they are, without being turned into strings first.
                var map = mutableMapOf<String,Any?>();
                map["OrderId"] = queryChange?.orderId;
                map["PassengerIds"] = queryChange?.passengerIds;
                // Once queryChange == true holds, Kotlin smart-casts queryChange to non-null, so
                // the next line can read originSegmentIds without a safe call.
                if(queryChange?.isIntl == true){
                    map["OriginSegmentIds"] = queryChange.originSegmentIds
                    NetHelper.instance.apiFlight().getIntlFlightChangeTypeInfo(TravelUtils.mapToJsonRequestBody(map));
                }else{
                    // The domestic request identifies the flight by one SegmentId, where the
                    // international request uses the OriginSegmentIds list.
                    map["SegmentId"] = queryChange?.segmentId
                    NetHelper.instance.apiFlight().getFlightChangeTypeInfo(TravelUtils.mapToJsonRequestBody(map))
                }
            }
            onSuccess { data: BaseResp<ChangeTypeInfoResult> ->
                view?.hideLoading()
                view?.hideErrorView()
                view?.getChangeTypeInitSuccess(data.resultData)
            }
            onFailed { e: HSThrowable, isRetry: Boolean ->
                view?.hideLoading()
                // The retry reruns getChangeTypeInit with the same queryChange, starting from
                // showing loading again.
                view?.showErrorView(e) {
                    getChangeTypeInit(queryChange)
                }
                ToastUtils.showText(e.message)
            }
        }
    }
}
