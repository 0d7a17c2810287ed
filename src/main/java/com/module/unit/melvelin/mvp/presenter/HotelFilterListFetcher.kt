/*
 * Requests the hotel filter options for one city. The isIntl flag chooses between the
 * international and domestic hotel endpoints, and both endpoints receive the same city and
 * map-source request body.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.SPUtil

import java.util.LinkedHashMap

/**
 * 文件描述：
 * 酒店筛选条件数据获取
 */
internal class HotelFilterListFetcher(
    private val cityId: String,
    private val isIntl: Boolean,
) : suspend () -> BaseResp<List<HotelFilterEntity>> {

    override suspend fun invoke(): BaseResp<List<HotelFilterEntity>> {
        // LinkedHashMap keeps keys in insertion order, so the request body lists cityID before
        // MapSource.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["cityID"] = cityId
        params["MapSource"] = SPUtil.getMapSource()
        return if (isIntl) {
            NetHelper.instance.apiHotel().getIntlHotelFilterList(HsUtil.getRequestBody(params))
        } else {
            NetHelper.instance.apiHotel().getHotelFilterList(HsUtil.getRequestBody(params))
        }
    }

}
