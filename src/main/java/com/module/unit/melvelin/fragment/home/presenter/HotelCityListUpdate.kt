/*
 * Converts hotel city results to entities on the IO dispatcher, then hides loading when isDisplay
 * is set, starts the table save without waiting for it, and delivers the list to one view
 * callback. isIntl selects the parser mode, the stored type code and which callback runs.
 */
package com.module.unit.melvelin.fragment.home.presenter

import app.callback.VoidAction
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.util.CityDataParser
import com.base.hs.net.ThreadUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Converts the hotel cities off the main thread, stores them in the background
 * and hands them to the home view.
 */
class HotelCityListUpdate(
    isDisplay: Boolean,
    presenter: HomePresenter,
    isIntl: Boolean,
    listener: VoidAction?,
    cityCarList: List<CityHotelResult>
) {
    private val isDisplay: Boolean = isDisplay
    private val presenter: HomePresenter = presenter
    private val isIntl: Boolean = isIntl
    private val listener: VoidAction? = listener
    private val cityCarList: List<CityHotelResult> = cityCarList
    suspend operator fun invoke() {
        // Only the parsing leaves the caller's dispatcher; everything after withContext resumes
        // there, so the view calls run where invoke was called.
        val cityList = withContext(Dispatchers.IO) {
            CityDataParser.hotelCityEntities(
                this@HotelCityListUpdate.isIntl,
                this@HotelCityListUpdate.cityCarList
            )
        }

        if (isDisplay) {
            presenter.view?.hideLoading()
        }

        // city type code: 4 for international hotels, 2 for domestic hotels
        ThreadUtil.execute {
            CityTableUtils.saveCitys(cityList, if (isIntl) 4 else 2)
        }

        if (isIntl) {
            presenter.view?.onIntlCities(cityList, isDisplay)
        } else {
            // Only the domestic callback receives listener; the international path drops it.
            presenter.view?.onDomesticCities(cityList, isDisplay, listener)
        }
    }
}
