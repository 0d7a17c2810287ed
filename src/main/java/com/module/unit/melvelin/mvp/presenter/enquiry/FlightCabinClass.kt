/*
 * Requests international flight cabin-class limits for the given travelers, posted as a JSON body
 * built from cabin-class parameters.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.flight.CabinClassParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil

internal suspend fun intlFlightCabinClassRequest(travelers: List<TravelerEntity>): BaseResp<FlightCabinLimitResult> {
    // A fresh parameter object is built on each call, so nothing is shared between requests.
    val params = CabinClassParams(travelers)
    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
    return NetHelper.getInstance().apiFlight().getIntlFlightCabinClass(body)
}
