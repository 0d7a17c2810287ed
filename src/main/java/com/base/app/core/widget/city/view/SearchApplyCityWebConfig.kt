/*
 * Configures one RetrofitDSL request that searches for the filter string. The call, success and
 * failure handlers all act on the same window, and each handler hides llDialog.
 */
package com.base.app.core.widget.city.view

import com.base.hs.net.base.RetrofitDSL
import com.google.gson.JsonArray

class SearchApplyCityWebConfig(
    private val filterStr: String,
    private val window: CityPopupNewWindow
) : (RetrofitDSL<JsonArray>) -> Unit {

    override fun invoke(retrofit: RetrofitDSL<JsonArray>) {
        retrofit.apply {
            api(SearchApplyCityApiCall(filterStr))
            onSuccess(SearchApplyCitySuccess(window))
            onFailed(SearchApplyCityFailed(window))
        }
    }
}
