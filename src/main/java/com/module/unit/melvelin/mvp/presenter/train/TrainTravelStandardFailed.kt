/*
 * Handles a failed travel-standard request by hiding the loading indicator and showing the error
 * message as a short toast.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

class TrainTravelStandardFailed(private val presenter: TrainBookPresenter) : (HSThrowable, Boolean) -> Unit {

    override fun invoke(e: HSThrowable, flag: Boolean) {
        presenter.view?.hideLoading()
        ToastUtils.showShort(e.message)
    }
}
