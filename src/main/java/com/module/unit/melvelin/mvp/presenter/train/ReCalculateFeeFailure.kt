/*
 * Builds a failure callback that hides the loading indicator only when one was shown, then toasts
 * the error message.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

fun reCalculateFeeFailure(
    isLoading: Boolean,
    presenter: TrainBookPresenter
): (HSThrowable, Boolean) -> Unit = { t, _ ->
    if (isLoading) {
        presenter.view?.hideLoading()
    }

    ToastUtils.showShort(t.message)
}
