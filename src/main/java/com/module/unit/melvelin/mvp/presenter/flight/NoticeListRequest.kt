/*
 * Builds a first-page notice query from the booking type and posts it as JSON to the core
 * notice-list endpoint.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp

internal suspend fun fetchNoticeList(bookType: Int): BaseResp<NoticeResult> {
    val businessTypes = ArrayList<Int>().apply {
        add(1)
        // bookType 0 or 2 sends [1, 2]; any other value sends only [1].
        if (bookType == 0 || bookType == 2) {
            add(2)
        }
    }
    val map = linkedMapOf<String, Any>(
        "PageIndex" to 1,
        "PageSize" to 20,
        "Source" to 0,
        "BusinessTypies" to businessTypes
    )
    return NetHelper.instance().apiCore().getNoticeList(TravelUtils.mapToJsonRequestBody(map))
}
