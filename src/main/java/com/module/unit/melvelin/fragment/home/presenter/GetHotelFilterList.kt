/*
 * Requests the hotel filter list for a city. The isIntl flag picks the international or domestic
 * hotel endpoint, and both endpoints get the same JSON body built from the city ID and map source.
 */
package com.module.unit.melvelin.fragment.home.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.SettingsStore
import java.util.LinkedHashMap

/**
 * 酒店过滤列表
 */
suspend fun HomePresenter.getHotelFilterList(
    cityId: String,
    isIntl: Boolean
): BaseResp<List<HotelFilterEntity>> {
    // LinkedHashMap iterates in insertion order, so cityID always comes before MapSource when the
    // map is turned into the body.
    val params = LinkedHashMap<String, Any>()
    params["cityID"] = cityId
    params["MapSource"] = SettingsStore.getMapSource()
    return if (isIntl) NetHelper.getInstance().apiHotel().getIntlHotelFilterList(
        TravelUtils.mapToJsonRequestBody(
            params
        )
    ) else
        NetHelper.getInstance().apiHotel().getHotelFilterList(
            TravelUtils.mapToJsonRequestBody(
                params
            )
        )
}
