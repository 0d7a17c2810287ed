/*
 * Runs the train reason-code check as a RetrofitDSL configuration block: it registers
 * checkTrainReasonCodeApi as the call, then hides the view's loading and either passes the result
 * data on or shows the error message as a toast.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.entity.vetting.VettingAndReasonResult
import com.base.app.core.model.params.train.TrainBookInitParams
import com.base.hs.net.base.RetrofitDSL
import com.lib.app.core.tool.ToastUtils

/**火车票-核验差标和事由*/
class CheckTrainReasonCodeRequest(val initParams: TrainBookInitParams, val presenter:TrainBookPresenter) :
    ((RetrofitDSL<VettingAndReasonResult>) -> Unit) {

    override fun invoke(dsl: RetrofitDSL<VettingAndReasonResult>) {
        val retrofit = dsl.apply {
            api { checkTrainReasonCodeApi(initParams) }
        }
        // presenter.view is nullable, so a null view makes these callbacks do nothing.
        retrofit.onSuccess {
            presenter.view?.hideLoading()
            presenter.view?.checkReasonCodeSuccess(it.resultData)
        }
        retrofit.onFailed { t, res ->
            presenter.view?.hideLoading()
            ToastUtils.showShort(t.message)
        }
    }
}
