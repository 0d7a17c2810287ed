/*
 * Configures a RetrofitDSL request for one page of the keyword traveler search. It sets the
 * suspending api call, a success handler and a failure handler. The same pageIndex and isLoadMore
 * reach both the call and the handlers, so the outcome applies to the page that was requested.
 */
package com.module.unit.common.widget

import com.base.app.core.model.entity.user.TravelerResult
import com.base.hs.net.base.RetrofitDSL

internal class TravelerListHsDialogQueryWebTravelerRequest(
    private val searchValue: String,
    private val pageIndex: Int,
    private val dialog: TravelerListHsDialog,
    private val businessType: Int,
    private val isLoadMore: Boolean
) : (RetrofitDSL<TravelerResult>) -> Unit {
    override fun invoke(retrofit: RetrofitDSL<TravelerResult>) {
        retrofit.api(TravelerListHsDialogQueryWebTraveler(searchValue, pageIndex, dialog, businessType))
        retrofit.onSuccess(TravelerListHsDialogQueryWebTravelerSuccess(dialog, pageIndex, isLoadMore))
        retrofit.onFailed(TravelerListHsDialogQueryWebTravelerFailure(dialog, isLoadMore))
    }
}
