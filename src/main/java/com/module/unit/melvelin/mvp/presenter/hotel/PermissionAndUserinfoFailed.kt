/*
 * Failure callback: hides the view's loading indicator and ignores the error and server flag.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.hs.net.HSThrowable

class PermissionAndUserinfoFailed(private val presenter: HotelQueryPresenter) : Function2<HSThrowable, Boolean, Unit> {
    override fun invoke(e: HSThrowable, isServer: Boolean) {
        presenter.view?.hideLoading()
    }
}
