/*
 * Handles a successful keyword traveler search by clearing the loading state. When resultData is
 * present, it stores the credential types, prepares travelers with limitNameType and passes them
 * on.
 */
package com.module.unit.common.widget

import com.base.app.core.model.entity.user.TravelerResult
import com.base.hs.net.base.BaseResp

internal class TravelerListHsDialogQueryWebTravelerSuccess(
    private val dialog: TravelerListHsDialog,
    private val pageIndex: Int,
    private val isLoadMore: Boolean
) : (BaseResp<TravelerResult>) -> Unit {
    override fun invoke(data: BaseResp<TravelerResult>) {
        dialog.hideLoading()
        data.resultData?.let {
            dialog.supportCredentialTypes = it.supportCredentialTypes
            it.initFrequentTravelers(dialog.limitNameType)
            // Unlike the application-code path, pageIndex and isLoadMore are passed along here and
            // no footer is added.
            dialog.getTravelerSuccess(it.frequentTravelers, pageIndex, isLoadMore)
        }
    }
}
