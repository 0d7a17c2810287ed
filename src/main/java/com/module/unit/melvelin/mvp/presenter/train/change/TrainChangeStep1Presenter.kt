/*
 * Loads the data for the first step of a train ticket change. One request fetches passenger
 * information for an original order and route. The other fetches segment information for an
 * original order. Both show loading, hide it when the request ends and show failures as a toast;
 * only the segment request also offers a retry.
 */
package com.module.unit.melvelin.mvp.presenter.train.change

import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.train.change.TrainChangeStep1Contract

class TrainChangeStep1Presenter : BasePresenter<TrainChangeStep1Contract.View>(), TrainChangeStep1Contract.Presenter {

    /**
     * The response does not carry routeId, so it is handed back to the view together with the
     * result.
     */
    override fun checkChange(orderId: String?, routeId: String?) {
        view?.showLoading(true)
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                map["OriginOrderId"] = orderId
                map["OriginRouteId"] = routeId
                NetHelper.getInstance().apiTrain().getTrainChangePassengerInfo(TravelUtils.mapToJsonRequestBody(map))
            }
            onSuccess { data ->
                view?.hideLoading()
                view?.checkChangeSuccess(routeId, data.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * The step value is never sent to the server. It is kept only so the retry call can repeat the
     * same arguments.
     */
    override fun getChangeInit(step: Int, orderId: String?) {
        view?.showLoading(true)
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                map["OriginOrderId"] = orderId
                NetHelper.getInstance().apiTrain().getTrainChangeSegmentInfo(TravelUtils.mapToJsonRequestBody(map))
            }
            onSuccess { data ->
                view?.hideLoading()
                // Any error view left from an earlier failed attempt is cleared before the data is
                // shown.
                view?.hideErrorView()
                view?.getChangeInitSuccess(data.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // Retrying repeats the same request
                view?.showErrorView(e) { getChangeInit(step, orderId) }
                ToastUtils.showText(e.message)
            }
        }
    }
}
