/*
 * When a travel-standard request fails, hides the view's loading indicator if a view exists and
 * shows the error message as a short toast.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

class FlightTravelStandardFailureHandler(private val presenter: OAFlightQueryPresenter) : (HSThrowable, Boolean) -> Unit {
    override fun invoke(e: HSThrowable, flag: Boolean) {
        presenter.view?.hideLoading()
        ToastUtils.showShort(e.message)
    }
}
