package com.module.unit.melvelin.mvp.presenter.train.refund

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import mvp.BaseListView
import mvp.BasePresenter
import com.custom.util.ToastUtils
import contract.TrainRefundStep1View

/**
 * Refund step 1 loads an order's refund segments, then checks the chosen one. Every view call uses
 * a nullable cast with a safe call, so a result that arrives after the view is cleared does
 * nothing.
 */
class TrainRefundStep1Presenter : BasePresenter(),
        BaseListView {

    fun getRefundInit(requestCode: Int, orderId: String?) {
        (view as TrainRefundStep1View?)?.showLoading(true)
        retrofit {
            api {
                val param = mutableMapOf<String, Any?>(
                        "OriginOrderId" to orderId)
                NetHelper.getInstance().apiTrain().getTrainRefundSegmentInfo(TravelUtils.mapToJsonRequestBody(param))
            }
            // Retries come back through this method, so hideError clears the error state a failed
            // attempt left.
            onSuccess {
                (view as TrainRefundStep1View?)?.hideLoading()
                (view as TrainRefundStep1View?)?.hideError()
                (view as TrainRefundStep1View?)?.showRefundInit(it.resultData)
            }
            onFailed { msg, _ ->
                (view as TrainRefundStep1View?)?.hideLoading()
                // Retry reloads the refund segments with the same arguments
                (view as TrainRefundStep1View?)?.showError(msg, {
                    getRefundInit(requestCode, orderId)
                })
                ToastUtils.showText(msg.message)
            }
        }
    }

    fun checkRefund(entity: TrainRefundEntity?) {
        (view as TrainRefundStep1View?)?.showLoading(true)
        retrofit {
            api {
                val param = mutableMapOf<String, Any?>(
                        "OriginOrderId" to entity?.originOrderId,
                        "OriginRouteId" to entity?.originRouteId)
                NetHelper.getInstance().apiTrain().getTrainRefundPassengerInfo(TravelUtils.mapToJsonRequestBody(param))
            }
            onSuccess {
                (view as TrainRefundStep1View?)?.hideLoading()
                (view as TrainRefundStep1View?)?.showCheckResult(entity, it.resultData)
            }
            // Unlike the initial load, a failed check shows no error state and offers no retry,
            // only a toast.
            onFailed { msg, _ ->
                (view as TrainRefundStep1View?)?.hideLoading()
                ToastUtils.showText(msg.message)
            }
        }
    }
}
