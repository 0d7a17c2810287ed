/*
 * Fetches the flight city list from the server through the apiCity service, sending no request
 * parameters.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.hs.net.base.BaseResp

/**
 * 国内城市列表网络请求
 */
suspend fun fetchNetworkDomesticCityList(): BaseResp<List<CityFlightResult>> {

    return NetHelper.getInstance().apiCity().getFlightCityListNew()
}
