/*
 * Requests the cabin classes allowed for a group of travelers. The traveler list is wrapped in
 * CabinClassParams and serialized to a JSON request body, which is sent to either the domestic or
 * the international flight endpoint depending on businessType.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.flight.CabinClassParams
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil

suspend fun fetchFlightCabinClass(
    travelers: MutableList<TravelerEntity>,
    businessType: Int
): BaseResp<FlightCabinLimitResult> {
    val cabinClassParams = CabinClassParams(travelers)
    // Both branches post this same body, so the endpoint chosen below is the only thing that
    // differs between the two cases.
    val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(cabinClassParams))
    // businessType 1 queries domestic cabin classes, anything else the international ones
    return if (businessType == BusinessOptions.Flight)
        NetHelper.getInstance().apiFlight().getFlightCabinClass(requestBody)
    else NetHelper.getInstance().apiFlight().getIntlFlightCabinClass(requestBody)
}
