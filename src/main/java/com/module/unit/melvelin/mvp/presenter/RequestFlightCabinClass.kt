/*
 * Asks the server for the cabin-class limits that apply to the given travelers. Domestic or
 * international pricing is chosen by the business type.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.flight.CabinClassParams
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JSONTools

suspend fun HomePresenter.requestFlightCabinClass(
    traveler: MutableList<TravelerEntity>,
    businessType: Int,
): BaseResp<FlightCabinLimitResult> {
    // The travelers are wrapped in CabinClassParams and serialised to JSON once, and the same
    // string goes to either endpoint.
    val params = JSONTools.objectToJson(CabinClassParams(traveler))
    // Only BusinessOptions.Flight uses the domestic endpoint; every other business type goes to
    // the international one.
    return if (businessType == BusinessOptions.Flight)
        NetHelper.getInstance()
            .apiFlight()
            .getFlightCabinClass(HsUtil.getRequestBody(params))
    else
        NetHelper.getInstance()
            .apiFlight()
            .getIntlFlightCabinClass(HsUtil.getRequestBody(params))
}
