/*
 * Turns the raw domestic and international city entities into picker lists off the main thread.
 * When the data came from the network, it also saves the raw lists to the local city table. It
 * then passes both lists to the view.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.model.db.CityEntity
import com.base.app.core.third.db.CityTableUtils
import com.base.hs.net.ThreadUtil
import com.module.unit.melvelin.components.query.FlightPickerCityEntity

/**
 * 处理机票城市列表
 */
suspend fun HomePresenter.dealFlightCityResult(
    isNetWork: Boolean,
    pickerCity: FlightPickerCityEntity?,
    domesticCities: MutableList<CityEntity>,
    intlCities: MutableList<CityEntity>,
) {
    val domesticCityList = dealFlightDomesticCityList(domesticCities)
    val intlCityList = dealFlightIntlCityList(intlCities)
    // 网络获取数据后，更新数据库
    if (isNetWork) {
        // Saving under type 1 for domestic and type 5 for international matches the keys the query
        // functions read. The saves run on background threads, so the view can get the lists
        // before the table is written.
        ThreadUtil.execute { CityTableUtils.saveCitys(domesticCities, 1) }
    }
    if (isNetWork) {
        ThreadUtil.execute { CityTableUtils.saveCitys(intlCities, 5) }
    }
    // The loading indicator is hidden only when the picker is showing.
    if (pickerCity?.isShow == true) {
        view?.hideLoading()
    }
    view?.getFlightCityListSuccess(pickerCity, domesticCityList, intlCityList)
}
