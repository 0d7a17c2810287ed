/*
 * Builds a city and map-source parameter map and posts it as JSON to one of two hotel filter
 * endpoints, chosen by isIntl; both branches send the same body and get the same response type.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.SettingsStore
import java.util.LinkedHashMap

/**
 * 入口：[HotelQueryNewPresenter.getHotelFilterList]
 * 用途：获取酒店筛选条件列表
 * 所在文件：com/module/unit/melvelin/mvp/presenter/hotel/HotelQueryNewPresenter.kt
 * 说明：按城市 ID 和地图源请求国内或国际酒店筛选条件
 */
internal suspend fun hotelFilterListRequest(cityId: String?, isIntl: Boolean): BaseResp<List<HotelFilterEntity>> {
    // The map allows nullable values, so a null cityId is still added under its key.
    val params: MutableMap<String, Any?> = LinkedHashMap()
    params["cityID"] = cityId
    // The map source is read from settings on each call.
    params["MapSource"] = SettingsStore.getMapSource()
    return if (isIntl) {
        NetHelper.getInstance().apiHotel().getIntlHotelFilterList(TravelUtils.mapToJsonRequestBody(params))
    } else {
        NetHelper.getInstance().apiHotel().getHotelFilterList(TravelUtils.mapToJsonRequestBody(params))
    }
}
