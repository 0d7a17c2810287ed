package com.module.unit.melvelin.mvp.presenter.train.change

import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import ki.TrainChangeView
import lb.BaseListView
import lb.BasePresenter

class TrainChangeStep1Presenter : BasePresenter(), BaseListView {

    /**
     * Loads passengers for one route of the original order. routeId goes back to the view with the
     * result so the data stays tied to that route.
     */
    fun checkChange(orderId: String?, routeId: String?) {
        getView<TrainChangeView>()?.showProgress(true)
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                map["OriginOrderId"] = orderId
                map["OriginRouteId"] = routeId
                NetHelper.getInstance().apiTrain().getTrainChangePassengerInfo(TravelUtils.mapToRequestBody(map))
            }
            onSuccess { data ->
                getView<TrainChangeView>()?.hideLoading()
                getView<TrainChangeView>()?.showChangeEditInit(routeId, data.resultData)
            }
            onFailed { e, _ ->
                getView<TrainChangeView>()?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * step is not sent. It is only kept so that a retry repeats the call with the same arguments.
     */
    fun getChangeInit(step: Int, orderId: String?) {
        getView<TrainChangeView>()?.showProgress(true)
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                map["OriginOrderId"] = orderId
                NetHelper.getInstance().apiTrain().getTrainChangeSegmentInfo(TravelUtils.mapToRequestBody(map))
            }
            onSuccess { data ->
                getView<TrainChangeView>()?.hideLoading()
                // Content is shown before the trip data is filled in, which replaces any earlier
                // error view.
                getView<TrainChangeView>()?.showContent()
                getView<TrainChangeView>()?.showTripInit(data.resultData)
            }
            onFailed { e, _ ->
                getView<TrainChangeView>()?.hideLoading()
                // Retrying repeats the same request
                getView<TrainChangeView>()?.showErrorWithRetry(e) { getChangeInit(step, orderId) }
                // A failure gives both the retry view and a toast with the error message.
                ToastUtils.showText(e.message)
            }
        }
    }
}
