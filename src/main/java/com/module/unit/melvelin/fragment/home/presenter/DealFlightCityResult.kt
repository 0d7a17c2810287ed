/*
 * Builds sorted domestic and international city lists on the IO dispatcher, caches network-fetched
 * data in the local city table, then passes both lists and the picker request to the presenter's
 * view.
 */
package com.module.unit.melvelin.fragment.home.presenter

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity
import com.base.app.core.util.CityDataParser
import com.base.hs.net.ThreadUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.module.unit.melvelin.components.query.FlightPickerCityEntity as CityPickRequest

suspend fun dealFlightCityResult(isNetWork: Boolean, pickerCity: CityPickRequest?, presenter: HomePresenter, domesticCitys: List<CityEntity>, intlCitys: List<CityEntity>) {
    val domesticCityMutilList = withContext(Dispatchers.IO) {
        CityDataParser.buildSortedCityList(domesticCitys, 0)
    }
    val intlCityMutilList = withContext(Dispatchers.IO) {
        CityDataParser.buildIntlCityMulti(intlCitys, 0)
    }

    // 1：国内城市，5：国际城市
    if (isNetWork) ThreadUtil.execute { CityTableUtils.saveCitys(domesticCitys, 1) }
    // Only lists fetched from the network are written back; with isNetWork false the table is not
    // re-saved.
    if (isNetWork) ThreadUtil.execute { CityTableUtils.saveCitys(intlCitys, 5) }

    // A null picker request leaves the loading indicator as it is.
    if (pickerCity?.isShow == true) {
        presenter.view?.hideLoading()
    }
    presenter.view?.onFlightCities(pickerCity, domesticCityMutilList, intlCityMutilList)
}
