/*
 * Runs a blocking CityTableUtils query with 4; fetchIntlCityList calls it on Dispatchers.IO.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity

fun HotelQueryNewPresenter.readIntlCities(): List<CityEntity> {
    return CityTableUtils.query(4)
}
