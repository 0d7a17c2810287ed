/*
 * Fetches the international flight city list from the server through apiCity, sending no request
 * parameters.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.hs.net.base.BaseResp

/**
 * 国际城市列表网路请求
 */
suspend fun fetchNetworkIntlCityList(): BaseResp<List<CityFlightResult>> {

    return NetHelper.getInstance().apiCity().getIntlFlightCityList()
}
