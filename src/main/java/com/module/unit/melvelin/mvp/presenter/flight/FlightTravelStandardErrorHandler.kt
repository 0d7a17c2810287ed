/*
 * Error callback for the travel standard request that only hides loading, so no toast or error
 * view appears.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.hs.net.HSThrowable

class FlightTravelStandardErrorHandler(
    private val presenter: FlightQueryPresenter
) : (HSThrowable, Boolean) -> Unit {

    override fun invoke(e: HSThrowable, isShowError: Boolean) {
        presenter.view?.hideLoading()
    }
}
