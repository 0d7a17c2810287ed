/*
 * Suspends while the city API's getIntlFlightCityList call runs, then hands its BaseResp wrapper
 * back unchanged.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.hs.net.base.BaseResp

/***
 * 国际航班城市数据
 */
suspend fun getNetworkFlightIntlCityList(): BaseResp<List<CityFlightResult>> {
    return NetHelper.getInstance().apiCity().getIntlFlightCityList()
}
