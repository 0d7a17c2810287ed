/*
 * Fetches notices by sending a fixed paging and filter map to the notice service as a JSON request
 * body.
 */
package com.module.person.melvelin.mvp.presenter

import app.api.ApiServices
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp

suspend fun noticeListRequest(): BaseResp<NoticeResult> {
    // PageIndex 1 with PageSize 20 requests only the first twenty notices.
    val map = mapOf(
        "PageIndex" to 1,
        "PageSize" to 20,
        "Source" to 0,
        "BusinessTypies" to arrayOf(0)
    )
    return ApiServices.instance.hsService.getNoticeList(TravelUtils.mapToJsonRequestBody(map))
}
