/*
 * Requests the cabin class limits for the given travelers. They are wrapped in CabinClassParams,
 * serialized to a JSON body and posted to the apiFlight service's international cabin class
 * endpoint.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.flight.CabinClassParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil

suspend fun fetchFlightCabinClass(
    travelers: List<TravelerEntity>,
): BaseResp<FlightCabinLimitResult> {

    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(CabinClassParams(travelers)))
    return NetHelper.getInstance().apiFlight().getIntlFlightCabinClass(body)
}
