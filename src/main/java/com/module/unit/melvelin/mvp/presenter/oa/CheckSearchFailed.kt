package com.module.unit.melvelin.mvp.presenter.oa

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

internal class CheckSearchFailed(private val presenter: OAFlightQueryPresenter) : (HSThrowable, Boolean) -> Unit {
    override fun invoke(e: HSThrowable, flag: Boolean) {
        presenter.view?.hideLoading()
        // Unlike the other calls, a failure here only toasts the exception message and does not
        // show the error view.
        ToastUtils.showShort(e.message)
    }
}
