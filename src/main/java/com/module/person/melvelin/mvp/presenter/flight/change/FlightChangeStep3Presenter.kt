package com.module.person.melvelin.mvp.presenter.flight.change

import app.api.ApiServices
import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import lb.BaseListView
import lb.BasePresenter
import ne.ChangeStep3View

class FlightChangeStep3Presenter : BasePresenter<ChangeStep3View>(), BaseListView {

    /**
     * A null bean sends null ids and takes the domestic branch.
     */
    fun getChangeTypeInit(bean: QueryChangeBean?) {
        getView()?.showLoadingView(true);
        retrofit {
            api {
                val map = linkedMapOf<String, Any?>(
                    "OrderId" to bean?.orderId,
                    "PassengerIds" to bean?.passengerIds
                )
                // International changes are queried per order, domestic ones per segment
                if (bean?.isIntl == true) {
                    ApiServices.instance.flightService.getIntlFlightChangeTypeInfo(TravelUtils.mapToJsonRequestBody(map))
                } else {
                    // Only the domestic request carries SegmentId, so moving this put above the
                    // branch would send it to the international endpoint too.
                    map.put("SegmentId", bean?.segmentId)
                    ApiServices.instance.flightService.getFlightChangeTypeInfo(TravelUtils.mapToJsonRequestBody(map))
                }
            }
            onSuccess { data ->
                getView()?.showContentView(true)
                getView()?.changeTypeInfoSuccess(data.resultData)
            }
            onFailed { e, isParseError ->
                getView()?.hideLoading();
                // Retrying reruns this method with the same bean, so the loading view reappears
                // before the new request.
                getView()?.showErrorView(e) {
                    getChangeTypeInit(bean)
                }
                ToastUtils.showText(e.message)
            }
        }
    }
}
