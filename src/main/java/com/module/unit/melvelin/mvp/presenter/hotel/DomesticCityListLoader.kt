package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.model.db.CityEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 入口：[HotelQueryNewPresenter.getDomesticCityList]
 * 用途：从本地获取国内城市列表
 * 所在文件：com/module/unit/melvelin/mvp/presenter/hotel/HotelQueryNewPresenter.kt
 * 说明：在 IO 线程读取国内城市列表，非空则交给视图显示，否则交由 `getNetworkDomesticCityList` 处理
 */
internal suspend fun HotelQueryNewPresenter.loadDomesticCityList(isDisplayLoading: Boolean) {
    // The view calls below run back on the caller's context after the IO read.
    val cities = withContext(Dispatchers.IO) { domesticCityList() }
    // An empty list skips hideLoading here and goes to getNetworkDomesticCityList.
    if (cities.isNotEmpty<CityEntity>()) {
        if (isDisplayLoading) {
            view?.hideLoading()
        }
        view?.getDomesticCityListSuccess(cities, isDisplayLoading)
        return
    }

    getNetworkDomesticCityList(isDisplayLoading)
}
