/*
 * Sends one fixed business-type parameter as a JSON body to the unhandled-authorization endpoint
 * and returns the raw response wrapper; nothing here handles errors, so failures reach the caller.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import java.util.LinkedHashMap

/**
 * 入口：[HotelQueryNewPresenter.getApplyCodeUnHandleList]
 * 用途：获取授权码列表(未处理)
 * 所在文件：com/module/unit/melvelin/mvp/presenter/hotel/HotelQueryNewPresenter.kt
 * 说明：调用 `KtApiService.getAuthUnHandleList(RequestBody)`
 */
internal suspend fun applyCodeUnHandleListRequest(): BaseResp<AuthOrderListResult?> {
    val params: MutableMap<String, Any> = LinkedHashMap()
    // The function takes no arguments, so every call sends the same body.
    params["BusinessType"] = 2
    return NetHelper.getInstance().apiKt().getAuthUnHandleList(TravelUtils.mapToJsonRequestBody(params))
}
