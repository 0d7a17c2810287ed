package com.module.unit.melvelin.mvp.presenter.train.refund

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import mvp.BaseListView
import mvp.BasePresenter
import com.custom.util.ToastUtils
import contract.TrainRefundStep2View

/**
 * Step 2 sends the same request and parameters as step 1's checkRefund, keyed on the entity's
 * order and route ids.
 */
class TrainRefundStep2Presenter : BasePresenter(),
        BaseListView {

    fun getRefundInit(entity: TrainRefundEntity?) {
        (view as TrainRefundStep2View?)?.showLoading(true)
        retrofit {
            api {
                val param = mutableMapOf<String, Any?>(
                        "OriginOrderId" to entity?.originOrderId,
                        "OriginRouteId" to entity?.originRouteId)
                NetHelper.getInstance().apiTrain().getTrainRefundPassengerInfo(TravelUtils.mapToJsonRequestBody(param))
            }
            // Retries come back through this method, so hideError clears the error state a failed
            // attempt left.
            onSuccess {
                (view as TrainRefundStep2View?)?.hideLoading()
                (view as TrainRefundStep2View?)?.hideError()
                (view as TrainRefundStep2View?)?.showRefundEditInit(it.resultData)
            }
            onFailed { msg, _ ->
                (view as TrainRefundStep2View?)?.hideLoading()
                // Retry reloads the refund passengers for the same entity
                (view as TrainRefundStep2View?)?.showError(msg, {
                    getRefundInit(entity)
                })
                ToastUtils.showText(msg.message)
            }
        }
    }
}
