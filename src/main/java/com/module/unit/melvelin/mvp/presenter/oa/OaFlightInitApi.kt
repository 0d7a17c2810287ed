/*
 * Posts an authorization code as a JSON body to fetch the OA international flight query-init data.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp

suspend fun oaFlightInitApi(code: String): BaseResp<OAFlightQueryInit?> {
    // The map holds only the AuthorizationCode entry, so the request body carries that one field.
    val map = mutableMapOf<String, String>().apply {
        put("AuthorizationCode", code)
    } as Map<String, Any>
    val body = TravelUtils.mapToJsonRequestBody(map)
    return NetHelper.getInstance().apiKt().getOAIntlFlightQueryInit(body)
}
