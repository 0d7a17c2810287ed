/*
 * Success handler for the searchCarCity request. It hides window.llDialog and parses resultData
 * with CityHandleUtil.handleCarCityJSONObject.
 */
package com.base.app.core.widget.city.view

import android.view.View
import com.base.app.core.util.CityHandleUtil
import com.base.hs.net.base.BaseResp
import com.google.gson.JsonArray

class SearchCarCitySuccess(private val window: CityPopupNewWindow) : (BaseResp<JsonArray>) -> Unit {

    override fun invoke(data: BaseResp<JsonArray>) {
        window.llDialog.visibility = View.GONE
        val resultData = data.resultData
        // The parsed list replaces the window's search results through refreshSearchAdapter.
        window.refreshSearchAdapter(CityHandleUtil.handleCarCityJSONObject(resultData))
    }
}
