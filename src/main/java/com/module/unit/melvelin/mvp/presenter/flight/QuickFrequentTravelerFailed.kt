/*
 * Shows the error message of a failed quick-traveler request as a short toast.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

fun onQuickFrequentTravelerFailed(e: HSThrowable, isNetError: Boolean) {
    ToastUtils.showShort(e.message)
}
