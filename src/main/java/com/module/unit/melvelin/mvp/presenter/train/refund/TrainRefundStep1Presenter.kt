/*
 * Loads the refund segments of a train order, then fetches passenger refund info for a chosen
 * route and passes each result to the view. Both calls show loading, send a JSON body built from a
 * map to the train API, and hide loading whether the call succeeds or fails. If the first load
 * fails, an error view with retry and a toast are shown. If the check fails, only a toast is
 * shown, so the current screen stays in place.
 */
package com.module.unit.melvelin.mvp.presenter.train.refund

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.custom.util.ToastUtils
import com.module.unit.melvelin.mvp.contract.train.refund.TrainRefundStep1Contract

class TrainRefundStep1Presenter : BasePresenter<TrainRefundStep1Contract.View>(),
        TrainRefundStep1Contract.Presenter {

    /**
     * requestCode is not sent in the request; it is only passed on again when the load is retried.
     */
    override fun getRefundInit(requestCode: Int, orderId: String?) {
        view?.showLoading(true)
        retrofit {
            api {
                val param = mutableMapOf<String, Any?>(
                        "OriginOrderId" to orderId)
                NetHelper.getInstance().apiTrain().getTrainRefundSegmentInfo(TravelUtils.mapToJsonRequestBody(param))
            }
            onSuccess {
                view?.hideLoading()
                // This clears an error view left by an earlier failed attempt once a retry
                // succeeds.
                view?.hideErrorView()
                view?.getRefundInitSuccess(it.resultData)
            }
            onFailed { msg, _ ->
                view?.hideLoading()
                // Retry reloads the refund segments with the same arguments
                view?.showErrorView(msg) {
                    getRefundInit(requestCode, orderId)
                }
                ToastUtils.showText(msg.message)
            }
        }
    }

    override fun checkRefund(entity: TrainRefundEntity?) {
        view?.showLoading(true)
        retrofit {
            api {
                // If entity is null, both ids go into the body as null.
                val param = mutableMapOf<String, Any?>(
                        "OriginOrderId" to entity?.originOrderId,
                        "OriginRouteId" to entity?.originRouteId)
                NetHelper.getInstance().apiTrain().getTrainRefundPassengerInfo(TravelUtils.mapToJsonRequestBody(param))
            }
            onSuccess {
                view?.hideLoading()
                // The entity is handed back with the result so the view knows which route the
                // passenger info belongs to.
                view?.checkRefundSuccess(entity, it.resultData)
            }
            onFailed { msg, _ ->
                view?.hideLoading()
                ToastUtils.showText(msg.message)
            }
        }
    }
}
