/*
 * Turns the domestic and international city lists into picker sections on a background dispatcher
 * and, for network results, stores the raw lists in the local city table in the background. It
 * then hides loading if needed and passes both section lists to the presenter's view.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity
import com.base.app.core.util.CityDataParser
import com.base.hs.net.ThreadUtil
import com.module.unit.melvelin.business.home.flight.FlightQueryNewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun dealCityResult(
    isNetWork: Boolean,
    pickerCity: FlightQueryNewActivity.CityPickerTarget?,
    presenter: FlightQueryNewPresenter,
    domesticCitys: List<CityEntity>?,
    intlCitys: List<CityEntity>?
) {
    // The parsing runs on Dispatchers.Default, and withContext resumes on the caller's dispatcher,
    // so the view calls below run back on that context.
    val citySections = withContext(Dispatchers.Default) {
        CityDataParser.buildSortedCityList(domesticCitys, 0)
    }
    // The two parses run one after the other, so international parsing starts only after domestic
    // parsing returns.
    val intlCitySections = withContext(Dispatchers.Default) {
        CityDataParser.buildIntlCityMulti(intlCitys, 0)
    }
    // Cache city lists that were just fetched from the network
    if (isNetWork) {
        // The saves are not awaited, so the picker can be shown before they finish.
        ThreadUtil.execute {
            CityTableUtils.saveCitys(domesticCitys, 1)
        }
    }
    if (isNetWork) {
        ThreadUtil.execute {
            CityTableUtils.saveCitys(intlCitys, 5)
        }
    }
    // Loading is hidden only for a picker flagged as shown. A null target skips this step but is
    // still passed to showCityPicker.
    if (pickerCity != null && pickerCity.isShow) {
        presenter.view?.hideLoading()
    }
    presenter.view?.showCityPicker(pickerCity, citySections, intlCitySections)
}
