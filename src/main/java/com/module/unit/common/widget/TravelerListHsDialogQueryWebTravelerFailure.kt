/*
 * Handles a failed keyword traveler search by clearing the loading state, toasting the error and
 * hiding llDialog.
 */
package com.module.unit.common.widget

import android.view.View

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

internal class TravelerListHsDialogQueryWebTravelerFailure(private val dialog: TravelerListHsDialog, private val isLoadMore: Boolean) : (HSThrowable, Boolean) -> Unit {
    override fun invoke(e: HSThrowable, flag: Boolean) {
        dialog.hideLoading()
        ToastUtils.showShort(e.message)
        dialog.llDialog.visibility = View.GONE
        // Only a load-more request marks the adapter's load-more as failed.
        if (isLoadMore) {
            dialog.travelerAdapter.loadMoreModule.loadMoreFail()
        }
    }
}
