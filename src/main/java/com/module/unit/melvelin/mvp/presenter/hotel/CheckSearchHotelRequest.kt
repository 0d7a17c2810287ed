/*
 * Wraps the hotel query and its authorization code in a check-search params object, turns it into
 * JSON and posts it to the hotel API, returning in the response wrapper whether a search is
 * allowed.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.oa.CanSearchResult
import com.base.app.core.model.params.apply.ApplyCheckSearchHotelParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil

/**
 * 入口：[HotelQueryNewPresenter.checkSearch]
 * 用途：检查是否可以查询酒店
 * 所在文件：com/module/unit/melvelin/mvp/presenter/hotel/HotelQueryNewPresenter.kt
 * 说明：调用 `HotelApiService.checkSearchHotel(RequestBody)`
 */
internal suspend fun checkSearchHotelRequest(queryHotel: HotelQueryBean?, isIntl: Boolean): BaseResp<CanSearchResult> {
    // A null queryHotel still builds an entity, with both the auth code and the query set to null.
    val entity = ApplyCheckSearchHotelParams(queryHotel?.oaAuthCode, queryHotel)
    entity.isInternational = isIntl
    val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(entity))
    return NetHelper.getInstance().apiHotel().checkSearchHotel(requestBody)
}
