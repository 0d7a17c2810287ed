/*
 * Picks a source for international cities: a non-empty local read goes straight to the view, while
 * an empty one passes the same isDisplay flag to getNetworkIntlCityList.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程读取本地城市库中的国际城市；非空时交给 view 渲染，
 * 为空时交给 [getNetworkIntlCityList] 处理。
 */
suspend fun HotelQueryNewPresenter.fetchIntlCityList(isDisplay: Boolean) {
    val hotelCities = withContext(Dispatchers.IO) {
        readIntlCities()
    }
    if (hotelCities.isNotEmpty()) {
        // Loading is hidden only for a call that displays results.
        if (isDisplay) {
            view?.hideLoading()
        }
        view?.getIntlCityListSuccess(hotelCities, isDisplay)
    } else {
        getNetworkIntlCityList(isDisplay)
    }
}
