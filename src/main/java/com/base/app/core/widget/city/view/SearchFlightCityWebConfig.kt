/*
 * Configures a RetrofitDSL airport search for the filter string. The window goes to the call,
 * where it sets CountryType, and to both handlers, which hide llDialog.
 */
package com.base.app.core.widget.city.view

import com.base.hs.net.base.RetrofitDSL
import com.google.gson.JsonArray

class SearchFlightCityWebConfig(private val filterStr: String, private val window: CityPopupNewWindow) : (RetrofitDSL<JsonArray>) -> Unit {

    override fun invoke(retrofit: RetrofitDSL<JsonArray>) {
        retrofit.apply {
            api(SearchFlightCityApiCall(window, filterStr))
            onSuccess(SearchFlightCitySuccess(window))
            onFailed(SearchFlightCityFailed(window))
        }
    }
}
