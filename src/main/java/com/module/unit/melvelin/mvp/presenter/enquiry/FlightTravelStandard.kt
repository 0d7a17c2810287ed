/*
 * Fetches the international flight travel standard for the given travelers, sending them as
 * RankTravelerParams serialised to a JSON request body.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.util.TravelUtils
import com.lib.app.core.tool.JsonUtil

suspend fun flightTravelStandard(travelers: List<TravelerEntity>) =
    NetHelper.getInstance().apiKt().getIntlFlightTravelStandard(
        TravelUtils.toJsonRequestBody(
            JsonUtil.toJson(
                RankTravelerParams(travelers)
            )
        )
    )
