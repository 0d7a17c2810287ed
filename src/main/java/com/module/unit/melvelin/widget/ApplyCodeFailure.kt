/*
 * Failure callback that passes any error to the dialog's handleLoadError; the isServerError flag
 * is ignored.
 */
package com.module.unit.melvelin.widget

import com.base.hs.net.HSThrowable

private class ApplyCodeFailure(private val dialog: TravelerListHsDialog) : (HSThrowable, Boolean) -> Unit {
    override fun invoke(error: HSThrowable, isServerError: Boolean) {
        dialog.handleLoadError(error)
    }
}
