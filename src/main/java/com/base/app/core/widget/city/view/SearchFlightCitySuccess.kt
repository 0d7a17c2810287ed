/*
 * Success handler for the searchAirportCity request. It hides window.llDialog and parses
 * resultData with CityHandleUtil.handleFlightCityJSONObject.
 */
package com.base.app.core.widget.city.view

import android.view.View
import com.base.app.core.util.CityHandleUtil
import com.base.hs.net.base.BaseResp
import com.google.gson.JsonArray

class SearchFlightCitySuccess(private val window: CityPopupNewWindow) : (BaseResp<JsonArray>) -> Unit {

    override fun invoke(data: BaseResp<JsonArray>) {
        window.llDialog.visibility = View.GONE
        val resultData = data.resultData
        // The window's search adapter is refreshed with the parsed result list.
        window.refreshSearchAdapter(CityHandleUtil.handleFlightCityJSONObject(resultData))
    }
}
