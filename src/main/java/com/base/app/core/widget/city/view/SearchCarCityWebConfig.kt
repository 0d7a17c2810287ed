/*
 * Configures a RetrofitDSL request to search by filter string. It pairs SearchCarCityApiCall with
 * success and failure handlers, and both handlers update the same window.
 */
package com.base.app.core.widget.city.view

import com.base.hs.net.base.RetrofitDSL
import com.google.gson.JsonArray

class SearchCarCityWebConfig(private val filterStr: String, private val window: CityPopupNewWindow) : (RetrofitDSL<JsonArray>) -> Unit {

    override fun invoke(retrofit: RetrofitDSL<JsonArray>) {
        retrofit.apply {
            api(SearchCarCityApiCall(filterStr))
            onSuccess(SearchCarCitySuccess(window))
            onFailed(SearchCarCityFailed(window))
        }
    }
}
