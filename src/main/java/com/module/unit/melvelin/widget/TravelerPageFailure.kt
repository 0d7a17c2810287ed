/*
 * Failure callback for a traveler page: marks load-more as failed when paging, then always passes
 * the error to the dialog.
 */
package com.module.unit.melvelin.widget

import com.base.hs.net.HSThrowable

internal class TravelerPageFailure(
    private val isLoadMore: Boolean,
    private val dialog: TravelerListHsDialog,
) : (HSThrowable, Boolean) -> Unit {
    override fun invoke(error: HSThrowable, isServerError: Boolean) {
        if (isLoadMore) {
            dialog.travelerAdapter.loadMoreModule.loadMoreFail()
        }
        dialog.handleLoadError(error)
    }
}
