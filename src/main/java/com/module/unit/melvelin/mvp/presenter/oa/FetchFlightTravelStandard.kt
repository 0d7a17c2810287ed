/*
 * Requests the international flight travel standard for the given travelers. They are wrapped in
 * RankTravelerParams, serialized to a JSON body and sent through apiKt, and the result in the
 * response may be null.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil

suspend fun fetchFlightTravelStandard(
    travelers: List<TravelerEntity>,
): BaseResp<TravelStandardResult?> {

    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(RankTravelerParams(travelers)))
    return NetHelper.getInstance().apiKt().getIntlFlightTravelStandard(body)
}
