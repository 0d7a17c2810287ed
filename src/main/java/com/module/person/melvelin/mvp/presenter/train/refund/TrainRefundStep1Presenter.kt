/*
 * Loads the trip segment data that the first train refund screen starts from. getRefundInit shows
 * loading and posts the origin order id. On success it hides loading and passes resultData to the
 * view. On failure it hides loading, shows an error view that can retry, and toasts the message.
 */
package com.module.person.melvelin.mvp.presenter.train.refund

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.refundChange.TrainOperateTripInitResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.train.refund.TrainRefundStep1Contract

class TrainRefundStep1Presenter : BasePresenter<TrainRefundStep1Contract.View>(),
    TrainRefundStep1Contract.Presenter {

    override fun getRefundInit(orderId: String?) {
        view?.showLoading(true)
        retrofit<TrainOperateTripInitResult> {
            api {
                NetHelper.instance.apiTrain().getTrainRefundSegmentInfo(HsUtil.getRequestBody(mutableMapOf<String, String?>().apply {
                    // orderId is put in as given, so a null id still sends the key.
                    put("OriginOrderId", orderId)
                }))
            }
            onSuccess {
                view?.hideLoading(true)
                view?.getRefundInitSuccess(it.resultData)
            }
            onFailed { s, _ ->
                view?.hideLoading()
                // The retry lambda reruns getRefundInit with the same orderId, so each retry
                // repeats the whole loading, request and result flow.
                view?.showErrorView(s) { getRefundInit(orderId) }
                ToastUtils.showShort(s.message)
            }
        }
    }

}
