/*
 * Fills in a RetrofitDSL for the search check by setting the API call and then registering success
 * and failure handlers bound to the presenter.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.oa.CanSearchResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.hs.net.base.RetrofitDSL

internal class CheckSearchLambda(
    private val applyCode: String, private val queryList: List<QuerySegmentBaseBean>,
    private val travelers: List<TravelerEntity>,
    private val businessType: Int,
    private val presenter: OAFlightQueryPresenter
) : (RetrofitDSL<CanSearchResult>) -> Unit {

    override fun invoke(retrofit: RetrofitDSL<CanSearchResult>) {
        // The API call is built from all four request inputs.
        retrofit.api(CheckSearchApi(applyCode, queryList, travelers, businessType))
        // Besides the presenter, the success handler also receives the same segments and travelers
        // that were sent.
        retrofit.onSuccess(CheckSearchSuccess(presenter, queryList, travelers))
        retrofit.onFailed(CheckSearchFailed(presenter))
    }
}
