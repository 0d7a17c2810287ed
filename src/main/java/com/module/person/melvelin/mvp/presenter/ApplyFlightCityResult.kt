/*
 * Sorts the domestic and international city lists off the main thread, caches lists that came from
 * the network in the background, then passes both sorted lists and the picker to the view.
 */
package com.module.person.melvelin.mvp.presenter

import com.base.app.core.third.db.CityTableUtils
import com.module.person.melvelin.components.query.PFlightPickerCityEntity

import com.base.app.core.model.db.CityEntity
import com.base.hs.net.ThreadUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomePresenter.applyFlightCityResult(
    isNetWork: Boolean,
    pickerCity: PFlightPickerCityEntity?,
    domesticCitys: List<CityEntity>,
    intlCitys: List<CityEntity>
) {
    // The lists are built one after another on the IO dispatcher, so the view gets nothing until
    // both are ready.
    val sortDomestic = withContext(Dispatchers.IO) { buildDomesticCityList(domesticCitys) }
    val sortIntl = withContext(Dispatchers.IO) { buildIntlCityList(intlCitys) }
    // Cities from the network are stored in the background (1 = domestic, 5 = international)
    if (isNetWork) {
        ThreadUtil.execute { CityTableUtils.saveCitys(domesticCitys, 1) }
    }
    if (isNetWork) {
        ThreadUtil.execute { CityTableUtils.saveCitys(intlCitys, 5) }
    }
    // Loading is hidden only when a picker is present and marked as showing.
    if (pickerCity != null && pickerCity.isShow) {
        view?.hideLoading()
    }
    view?.getFlightCityListSuccess(pickerCity, sortDomestic.toMutableList(), sortIntl.toMutableList())
}
