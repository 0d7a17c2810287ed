/*
 * Fetches the international hotel city list from the hotel service and returns the response
 * wrapper as received.
 */
package com.module.person.melvelin.mvp.presenter

import app.api.ApiServices
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.hs.net.base.BaseResp

suspend fun hotelIntlCityListRequest(): BaseResp<List<CityHotelResult>> {
    return ApiServices.instance.hotelService.getIntlHotleCityList()
}
