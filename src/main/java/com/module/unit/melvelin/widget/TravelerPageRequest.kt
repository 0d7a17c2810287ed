/*
 * Wires one paged traveler query into a RetrofitDSL: the API call sends the search value, page
 * index and business type, and the same page index and load-more flag go to both the success and
 * failure callbacks.
 */
package com.module.unit.melvelin.widget

import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.hs.net.base.RetrofitDSL

/**
     * 解释 : 分页查询
     *
     * @param searchValue    查询值
     * @param finalPageIndex 当前页码
     */
private class TravelerPageRequest(
    private val searchValue: String?,
    private val finalPageIndex: Int,
    private val dialog: TravelerListHsDialog,
    private val businessType: Int,
    private val isLoadMore: Boolean,
) : (RetrofitDSL<TravelerResult>) -> Unit {
    override fun invoke(retrofitDsl: RetrofitDSL<TravelerResult>) {
        retrofitDsl.api { queryWebTravelerRequest(searchValue, finalPageIndex, dialog, businessType) }
        retrofitDsl.onSuccess(TravelerPageSuccess(dialog, finalPageIndex, isLoadMore))
        retrofitDsl.onFailed(TravelerPageFailure(isLoadMore, dialog))
    }
}
