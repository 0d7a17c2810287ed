/*
 * Loads refund passenger info for one order route and passes it to the view. It sends the entity's
 * order and route ids as JSON to the endpoint that the step-one check also calls. Loading is shown
 * during the call and hidden whether it succeeds or fails. On failure it shows a toast and an
 * error view whose retry repeats the load with the same entity.
 */
package com.module.unit.melvelin.mvp.presenter.train.refund

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.custom.util.ToastUtils
import com.module.unit.melvelin.mvp.contract.train.refund.TrainRefundStep2Contract

class TrainRefundStep2Presenter : BasePresenter<TrainRefundStep2Contract.View>(),
        TrainRefundStep2Contract.Presenter {

    override fun getRefundInit(entity: TrainRefundEntity?) {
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
                // This clears an error view left by an earlier failed attempt once a retry
                // succeeds.
                view?.hideErrorView()
                view?.getRefundInitSuccess(it.resultData)
            }
            onFailed { msg, _ ->
                view?.hideLoading()
                // Retry reloads the refund passengers for the same entity
                view?.showErrorView(msg) {
                    getRefundInit(entity)
                }
                ToastUtils.showText(msg.message)
            }
        }
    }
}
