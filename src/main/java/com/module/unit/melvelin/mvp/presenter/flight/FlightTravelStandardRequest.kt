/*
 * Requests the travel standards that apply to the given travelers. The list is wrapped in
 * RankTravelerParams and serialized to a JSON body, which is posted to the international endpoint
 * when isIntl is true and to the domestic one otherwise.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil

suspend fun fetchFlightTravelStandard(
    travelers: MutableList<TravelerEntity>,
    isIntl: Boolean
): BaseResp<TravelStandardResult?> {
    val rankTravelerParams = RankTravelerParams(travelers)
    val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(rankTravelerParams))
    // The payload type is nullable, so callers must handle a missing result.
    return if (isIntl)
        NetHelper.getInstance().apiKt().getIntlFlightTravelStandard(requestBody)
    else NetHelper.getInstance().apiKt().getFlightTravelStandard(requestBody)
}
