/*
 * Requests the hotel city list from the hotel API and returns the BaseResp unchanged, without
 * checking or caching it.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.hs.net.base.BaseResp

suspend fun HotelQueryNewPresenter.fetchDomesticCityList(): BaseResp<List<CityHotelResult>> {
    return NetHelper.getInstance().apiHotel().getHotleCityList()
}
