/*
 * Calls getAuthUnHandleList with a request body whose only field is BusinessType = 1, and returns
 * the response with its nullable result unchanged.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp

suspend fun unHandleList(): BaseResp<AuthOrderListResult?> {
    val map: MutableMap<String, Any?> = LinkedHashMap()
    map["BusinessType"] = 1

    return NetHelper.getInstance().apiKt().getAuthUnHandleList(HsUtil.getRequestBody(map))
}
