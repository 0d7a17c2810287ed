/*
 * Handles a failed flight query init request: hides loading and toasts the error message.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

class FlightQueryInitErrorHandler(
    private val presenter: FlightQueryPresenter,
    private val travelType: Int
) : (HSThrowable, Boolean) -> Unit {

    override fun invoke(e: HSThrowable, isShowError: Boolean) {
        presenter.view?.hideLoading()
        ToastUtils.showShort(e.message)
        // The error view's retry action requests init info again for the same travel type.
        presenter.view?.showErrorView(e) {
            presenter.getFlightQueryInitInfo(travelType)
        }
    }
}
