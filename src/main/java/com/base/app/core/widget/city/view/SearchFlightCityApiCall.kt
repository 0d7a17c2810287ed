/*
 * Suspend API call that searches for the filter string at the searchAirportCity endpoint. The
 * CountryType sent depends on the window's current tab.
 */
package com.base.app.core.widget.city.view

import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.google.gson.JsonArray

class SearchFlightCityApiCall(private val window: CityPopupNewWindow, private val filterStr: String) : suspend () -> BaseResp<JsonArray> {

    override suspend fun invoke(): BaseResp<JsonArray> {
        val maps: MutableMap<String, Any> = mutableMapOf()
        // tabCityType is read when the call runs, not when this object is built. A value of 1
        // sends 1, and any other value, for example 2, sends 0.
        maps["CountryType"] = if (window.tabCityType == 1) 1 else 0
        maps["KeyWord"] = filterStr

        return NetHelper.getInstance().apiCity()
            .searchAirportCity(HsUtil.getRequestBody(maps))
    }
}
