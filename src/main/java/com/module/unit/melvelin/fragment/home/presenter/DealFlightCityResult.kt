package com.module.unit.melvelin.fragment.home.presenter

import app.kefu.CityListRepository
import com.base.app.core.model.db.CityEntity
import com.base.app.core.util.CityDataParser
import com.base.hs.net.ThreadUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import picker.CityPickRequest

suspend fun dealFlightCityResult(isNetWork: Boolean, pickerCity: CityPickRequest?, presenter: HomePresenter, domesticCitys: List<CityEntity>, intlCitys: List<CityEntity>) {
    // Sorting runs on the IO dispatcher so list building stays off the caller's thread; the
    // international list is built only after the domestic one finishes.
    val domesticCityMutilList = withContext(Dispatchers.IO) {
        CityDataParser.instance.buildSortedCityList(domesticCitys, 0)
    }
    val intlCityMutilList = withContext(Dispatchers.IO) {
        CityDataParser.instance.buildIntlCityMulti(intlCitys, 0)
    }

    // 1：国内城市，5：国际城市
    if (isNetWork) ThreadUtil.execute { CityListRepository.instance.saveCityList(domesticCitys, 1) }
    // Only network data is saved, on a background thread; the view receives the lists without
    // waiting for either save.
    if (isNetWork) ThreadUtil.execute { CityListRepository.instance.saveCityList(intlCitys, 5) }

    // The view may be null, so nothing is hidden or delivered then.
    if (pickerCity?.isShow == true) {
        presenter.getBaseView()?.hideLoading()
    }
    presenter.getBaseView()?.onFlightCityListResult(pickerCity, domesticCityMutilList, intlCityMutilList)
}
