/*
 * Converts the travelers into a rank request body and posts it to the domestic or international
 * flight travel-standard endpoint, returning the raw response.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JSONTools

class FlightTravelStandardRequest(private val travelerList: List<TravelerEntity>, private val businessType: Int) : suspend () -> BaseResp<TravelStandardResult?> {
    override suspend fun invoke(): BaseResp<TravelStandardResult?> {
        // The travelers are wrapped, turned into JSON and made into one request body that both
        // endpoints use.
        val rankTravelerParams = RankTravelerParams(travelerList)
        val json = JSONTools.objectToJson(rankTravelerParams)
        val requestBody = HsUtil.getRequestBody(json)

        // Only the Flight business option goes to the domestic endpoint; every other value,
        // including unknown ones, goes to the international one.
        return if (businessType == BusinessOptions.Flight) {
            NetHelper.getInstance().apiKt()
                .getFlightTravelStandard(requestBody)
        } else {
            NetHelper.getInstance().apiKt()
                .getIntlFlightTravelStandard(requestBody)
        }
    }

}
