/*
 * Success callback for a traveler page: hides loading and, when result data exists, stores
 * credential types, prepares frequent travelers with the limit condition and passes them on with
 * page index and load-more flag.
 */
package com.module.unit.melvelin.widget

import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.hs.net.base.BaseResp

internal class TravelerPageSuccess(
    private val dialog: TravelerListHsDialog,
    private val finalPageIndex: Int,
    private val isLoadMore: Boolean,
) : (BaseResp<TravelerResult>) -> Unit {
    override fun invoke(data: BaseResp<TravelerResult>) {
        dialog.hideLoading()
        data.resultData?.let { resultData ->
            dialog.supportCredentialTypes = resultData.supportCredentialTypes
            resultData.initFrequentTravelers(dialog.limitCondition)
            dialog.handleTravelers(resultData.frequentTravelers, finalPageIndex, isLoadMore)
        }
        dialog.emptyView.showRetry()
    }
}
