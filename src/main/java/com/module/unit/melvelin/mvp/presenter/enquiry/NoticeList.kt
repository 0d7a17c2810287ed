/*
 * Fetches one page of notices: page 1 with up to 20 entries, source 0 and business type 2, sent as
 * a JSON request body.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils

suspend fun noticeList() =
    NetHelper.getInstance().apiCore().getNoticeList(TravelUtils.mapToJsonRequestBody(linkedMapOf<String, Any>().apply {
        put("PageIndex", 1)
        put("PageSize", 20)
        put("Source", 0)
        put("BusinessTypies", ArrayList<Int>().apply {
            add(2)
        })
    }))
