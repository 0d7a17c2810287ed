/*
 * Handles a failed application-code traveler query by clearing the loading state, showing the
 * error message as a short toast and hiding llDialog.
 */
package com.module.unit.common.widget

import android.view.View

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

internal class TravelerListHsDialogQueryApplyCodeFailure(private val dialog: TravelerListHsDialog) : (HSThrowable, Boolean) -> Unit {
    override fun invoke(e: HSThrowable, flag: Boolean) {
        dialog.hideLoading()
        ToastUtils.showShort(e.message)
        dialog.llDialog.visibility = View.GONE
    }
}
