/*
 * Suspends while the hotel API's getHotleCityList call runs, returning its BaseResp of
 * CityHotelResult entries unchanged.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.hs.net.base.BaseResp

/***
 * 国内酒店城市数据
 */
suspend fun getNetworkHotelDomesticCityList(): BaseResp<List<CityHotelResult>> {
    return NetHelper.getInstance().apiHotel().getHotleCityList()
}
