/*
 * Fetches international hotel cities through getIntlHotleCityList; the suspending invoke operator
 * lets a coroutine call the instance directly.
 */
package com.module.unit.melvelin.fragment.home.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.hs.net.base.BaseResp

class HotelIntlCityListRequest() {
    suspend operator fun invoke(): BaseResp<List<CityHotelResult>> {
        return NetHelper.getInstance().apiHotel().getIntlHotleCityList()
    }
}
