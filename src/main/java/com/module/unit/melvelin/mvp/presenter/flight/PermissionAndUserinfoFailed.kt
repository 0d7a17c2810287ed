/*
 * Handles a failed permission and user-info load by hiding the loading indicator.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.hs.net.HSThrowable

fun FlightQueryPresenter.onPermissionAndUserinfoFailed(e: HSThrowable, isNetError: Boolean) {
    view?.hideLoading()
}
