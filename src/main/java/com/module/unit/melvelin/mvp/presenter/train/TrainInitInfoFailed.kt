/*
 * Handles a failed booking-init request by hiding loading, toasting the error and showing an error
 * view.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.params.train.TrainBookInitParams
import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

internal class TrainInitInfoFailed(private val presenter: TrainBookPresenter, private val initParams: TrainBookInitParams) : (HSThrowable, Boolean) -> Unit {

    override fun invoke(e: HSThrowable, flag: Boolean) {
        // Passes false to hideLoading, where the success handler passes true, so the view can tell
        // the two outcomes apart.
        presenter.view?.hideLoading(false)
        ToastUtils.showShort(e.message)
        // The error view retries the whole init request
        presenter.view?.apply { showErrorView(e) { presenter.getTrainInitInfo(initParams) } }
    }
}
