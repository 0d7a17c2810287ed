/*
 * Reacts to a failed flight-query init request: ends loading, toasts the error message and shows
 * an error view with a retry action.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

class OaFlightQueryInitErrorHandler(
    private val presenter: OAFlightQueryPresenter,
    private val businessType: Int,
    private val authCode: String
) : (HSThrowable, Boolean) -> Unit {
    override fun invoke(e: HSThrowable, flag: Boolean) {
        presenter.view?.hideLoading(false)
        ToastUtils.showShort(e.message)
        presenter.view?.showErrorView(e) {
            // Retry reissues the init request with the businessType and authCode captured at
            // construction.
            presenter.getOaFlightQueryInit(businessType, authCode)
        }
    }
}
