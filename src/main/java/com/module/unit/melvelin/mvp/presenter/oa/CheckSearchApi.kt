package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.oa.CanSearchResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.hs.net.base.BaseResp
import com.module.unit.melvelin.mvp.presenter.flight.checkSearchRequest

/**
 * The check request of the OA flight query: businessType 1 goes to the domestic check, any other
 * value to the international one.
 */
internal class CheckSearchApi(
    private val applyCode: String, private val queryList: List<QuerySegmentBaseBean>,
    private val travelers: List<TravelerEntity>,
    private val businessType: Int
) : suspend () -> BaseResp<CanSearchResult> {
    override suspend fun invoke(): BaseResp<CanSearchResult> = checkSearchRequest(applyCode, queryList, travelers, businessType)
}
