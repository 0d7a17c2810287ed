/*
 * Packs the apply code, query segments and earlier travelers into one JSON body, then posts it to
 * one of two search-check endpoints chosen by the business type.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.oa.CanSearchResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.apply.ApplyCheckSearchFlightParams
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil

internal suspend fun checkSearchRequest(
    applyCode: String?,
    queryList: List<QuerySegmentBaseBean>,
    beforeTravelers: List<TravelerEntity>,
    businessType: Int
): BaseResp<CanSearchResult> {
    // The body is built once before branching, so both endpoints receive the same payload, and a
    // null applyCode goes into the params as is.
    val body = TravelUtils.toJsonRequestBody(
        JsonUtil.toJson3(
            ApplyCheckSearchFlightParams(applyCode, queryList, beforeTravelers)
        )
    )
    // Business type 1 is the domestic flight check, anything else goes to the international one
    return if (businessType == BusinessOptions.Flight) {
        NetHelper.getInstance().apiKt().checkSearchFlight(body)
    } else {
        // Any businessType other than BusinessOptions.Flight, including unexpected values, is sent
        // to this endpoint.
        NetHelper.getInstance().apiKt().checkSearchIntlFlight(body)
    }
}
