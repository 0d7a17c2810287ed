/*
 * Reads the cached domestic hotel cities on the IO dispatcher. If the list is not empty, it goes
 * straight to the view. If it is empty, a network fetch runs with the same loading flag and
 * callback.
 */
package com.module.unit.melvelin.fragment.home.presenter

import app.callback.VoidAction
import com.base.app.core.model.db.CityEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomePresenter.getHotelDomesticCityList(
    isShowLoading: Boolean,
    callBack: VoidAction?
) {
    val cityList: List<CityEntity> = withContext(Dispatchers.IO) {
        loadDomesticCityList()
    }

    if (cityList.size > 0) {
        if (isShowLoading) view?.hideLoading()

        view?.onDomesticCities(cityList, isShowLoading, callBack)
        return
    }

    fetchNetworkHotelDomesticCities(isShowLoading, callBack)
}
