/*
 * Suspending request that serializes a single BusinessType = 1 entry into a JSON body and returns
 * the unhandled authorization list response unchanged.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp

internal suspend fun fetchApplyCodeUnHandleList(): BaseResp<AuthOrderListResult?> {
    val map = linkedMapOf<String, Int>()
    map["BusinessType"] = 1
    return NetHelper.getInstance().apiKt().getAuthUnHandleList(TravelUtils.mapToJsonRequestBody(map))
}
