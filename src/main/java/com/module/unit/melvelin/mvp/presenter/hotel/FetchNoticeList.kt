/*
 * Builds a notice query for the first page, with up to 20 items and Source 0, and posts it as JSON
 * to the core API.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp

/**
 * 公告。BusinessTypies 始终带 3，bookType 为 0 或 2 时再带 4。
 */
suspend fun HotelQueryNewPresenter.fetchNoticeList(bookType: Int): BaseResp<NoticeResult> {
    // Example: bookType 2 gives [3, 4], and bookType 1 gives [3].
    val businessTypies = ArrayList<Int>()
    businessTypies.add(3)
    if (bookType == 0 || bookType == 2) {
        businessTypies.add(4)
    }
    val requestMap = LinkedHashMap<String, Any>()
    // Only page one is requested, so this call never fetches notices past the twentieth.
    requestMap["PageIndex"] = 1
    requestMap["PageSize"] = 20
    requestMap["Source"] = 0
    requestMap["BusinessTypies"] = businessTypies
    return NetHelper.getInstance().apiCore().getNoticeList(TravelUtils.mapToJsonRequestBody(requestMap))
}
