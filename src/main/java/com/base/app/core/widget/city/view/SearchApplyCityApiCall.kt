/*
 * Suspend API call for the RetrofitDSL api block: it sends the filter string under the key KeyWord
 * to the searchApplyCity endpoint.
 */
package com.base.app.core.widget.city.view

import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.google.gson.JsonArray

class SearchApplyCityApiCall(private val filterStr: String) : suspend () -> BaseResp<JsonArray> {

    override suspend fun invoke(): BaseResp<JsonArray> {
        val maps: MutableMap<String, Any> = mutableMapOf()
        // The raw filter string is sent as given, so an empty filter is also sent.
        maps["KeyWord"] = filterStr

        return NetHelper.getInstance().apiApply()
            .searchApplyCity(HsUtil.getRequestBody(maps))
    }
}
