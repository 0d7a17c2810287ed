/*
 * Suspends on getIntlHotleCityList, which returns the same CityHotelResult type as the domestic
 * hotel fetch, wrapped in BaseResp.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.hs.net.base.BaseResp

/***
 * 国际酒店城市数据
 */
suspend fun getNetworkHotelIntlCityList(): BaseResp<List<CityHotelResult>> {
    return NetHelper.getInstance().apiHotel().getIntlHotleCityList()
}
