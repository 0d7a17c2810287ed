/*
 * Suspending call that fetches the international hotel city list and returns the wrapped response
 * unchanged.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.hs.net.base.BaseResp

internal suspend fun intlHotelCityListRequest(): BaseResp<List<CityHotelResult>> {
    return NetHelper.instance.apiHotel().getIntlHotleCityList()
}
