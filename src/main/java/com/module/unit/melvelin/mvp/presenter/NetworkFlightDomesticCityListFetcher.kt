/*
 * Wraps the domestic flight city-list network call as a parameterless suspend function that
 * returns the response unchanged.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.hs.net.base.BaseResp

/**
 * 文件描述：
 * 国内机票城市列表数据获取
 */
internal class NetworkFlightDomesticCityListFetcher : suspend () -> BaseResp<List<CityFlightResult>> {

    override suspend fun invoke(): BaseResp<List<CityFlightResult>> {
        return NetHelper.instance.apiCity().getFlightCityListNew()
    }

}
