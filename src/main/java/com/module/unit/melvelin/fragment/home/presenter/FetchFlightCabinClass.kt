/*
 * Requests the cabin classes allowed for a set of travelers, serialising them into one JSON body
 * and sending it to either the domestic or the international flight endpoint.
 */
package com.module.unit.melvelin.fragment.home.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.flight.CabinClassParams
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil

/**
- 获取国内/国际机票舱等接口，根据 [businessType] 区分
  *   - 1：国内机票
  *   - 其他：国际机票
 */
suspend fun fetchFlightCabinClass(travelers: List<TravelerEntity>, businessType: Int): BaseResp<FlightCabinLimitResult> {
    val params = CabinClassParams(travelers)
    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
    // Only BusinessOptions.Flight selects the domestic endpoint; every other businessType value,
    // including unknown ones, goes to the international endpoint.
    return if (businessType == BusinessOptions.Flight) {
        NetHelper.getInstance().apiFlight().getFlightCabinClass(body)
    } else {
        NetHelper.getInstance().apiFlight().getIntlFlightCabinClass(body)
    }
}
