/*
 * Builds a request body whose only entry is BusinessType set to 2, posts it, and returns the
 * unhandled authorization-order list response.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp

import java.util.LinkedHashMap

internal suspend fun fetchAuthUnHandleList(): BaseResp<AuthOrderListResult?> {
    val map: MutableMap<String, Any> = LinkedHashMap()
    map["BusinessType"] = 2
    val body = HsUtil.getRequestBody(map)
    return NetHelper.getInstance().apiKt().getAuthUnHandleList(body)
}
