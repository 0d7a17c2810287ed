/*
 * Suspend API call for the RetrofitDSL api block: it sends the filter string as CityName to the
 * searchCarCity endpoint.
 */
package com.base.app.core.widget.city.view

import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.google.gson.JsonArray

class SearchCarCityApiCall(private val filterStr: String) : suspend () -> BaseResp<JsonArray> {

    override suspend fun invoke(): BaseResp<JsonArray> {
        val maps: MutableMap<String, Any> = mutableMapOf()
        // The filter travels under CityName here, whereas the apply and flight searches use
        // KeyWord.
        maps["CityName"] = filterStr

        return NetHelper.getInstance().apiCity()
            .searchCarCity(HsUtil.getRequestBody(maps))
    }
}
