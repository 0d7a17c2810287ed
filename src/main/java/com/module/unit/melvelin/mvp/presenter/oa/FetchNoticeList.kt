/*
 * Fetches one page of notices. A fixed map asks for page 1 with 20 records, source 0 and a
 * business-type list with one entry, and it is sent as a JSON body through apiCore.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp

suspend fun fetchNoticeList(): BaseResp<NoticeResult> {
    val params = mutableListOf<Int>()
    params.add(2)
    val map: LinkedHashMap<String, Any?> = linkedMapOf("PageIndex" to 1,//当前页
        "PageSize" to 20,//每页记录数
        "Source" to 0,
        "BusinessTypies" to params,)
    return NetHelper.getInstance().apiCore().getNoticeList(
        TravelUtils.mapToJsonRequestBody(map)
    )
}
