/*
 * Handles a failed nationality list request by hiding the view's loading indicator and showing the
 * error message as a toast; the display flag is not used.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

class NationListFailureHandler(private val presenter: HotelQueryPresenter) : ((HSThrowable, Boolean) -> Unit) {

    override fun invoke(e: HSThrowable, isDisplay: Boolean) {
        presenter.view?.hideLoading()
        ToastUtils.showShort(e.message)
    }

}
