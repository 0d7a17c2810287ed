/*
 * Reads the cached international hotel cities on the IO dispatcher. A non-empty list goes straight
 * to the view; an empty one falls back to a network fetch.
 */
package com.module.unit.melvelin.fragment.home.presenter

import com.base.app.core.model.db.CityEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomePresenter.getHotelIntlCityList(isShowLoading: Boolean) {
    val cityList: List<CityEntity> = withContext(Dispatchers.IO) {
        loadIntlCityList()
    }

    if (cityList.size > 0) {
        if (isShowLoading) view?.hideLoading()

        view?.onIntlCities(cityList, isShowLoading)
        return
    }

    fetchNetworkHotelIntlCities(isShowLoading)
}
