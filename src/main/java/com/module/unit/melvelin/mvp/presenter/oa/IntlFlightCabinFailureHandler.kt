/*
 * Shows the error message as a short toast; as a singleton without a presenter, it touches no view
 * or loading state.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

object IntlFlightCabinFailureHandler : (HSThrowable, Boolean) -> Unit {
    override fun invoke(e: HSThrowable, flag: Boolean) {
        ToastUtils.showShort(e.message)
    }

}
