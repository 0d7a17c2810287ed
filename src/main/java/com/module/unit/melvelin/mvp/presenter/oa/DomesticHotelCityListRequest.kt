/*
 * Suspending call that fetches the domestic hotel city list from the hotel API and returns the
 * wrapped response unchanged.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.hs.net.base.BaseResp

/**
 * 国内酒店城市列表
 */
internal suspend fun domesticHotelCityListRequest(): BaseResp<List<CityHotelResult>> {
    return NetHelper.instance.apiHotel().getHotleCityList()
}
