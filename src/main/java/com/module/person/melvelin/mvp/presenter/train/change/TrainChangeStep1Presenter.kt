/*
 * Loads the segment details needed to start a train order change and passes them to the view. The
 * request sends the original order id; success hides loading and hands back resultData, while
 * failure hides loading, shows a retryable error view and a toast.
 */
package com.module.person.melvelin.mvp.presenter.train.change

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.refundChange.TrainOperateTripInitResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.train.change.TrainChangeStep1Contract

class TrainChangeStep1Presenter : BasePresenter<TrainChangeStep1Contract.View>(), TrainChangeStep1Contract.Presenter {

    /**
     * A null orderId is still put into the request map under OriginOrderId.
     */
    override fun getChangeInit(orderId: String?) {
        view?.showLoading(true)
        retrofit<TrainOperateTripInitResult> {
            api {
                val map = mutableMapOf<String, String?>()
                map["OriginOrderId"] = orderId

                NetHelper.instance.apiTrain().getTrainChangeSegmentInfo(HsUtil.getRequestBody(map))
            }
            onSuccess {
                view?.hideLoading(true)
                view?.getChangeInitSuccess(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // The retry re-runs this whole request with the same orderId, so loading is shown
                // again.
                view?.showErrorView(e) { getChangeInit(orderId) }
                ToastUtils.showShort(e.message)
            }
        }
    }
}
