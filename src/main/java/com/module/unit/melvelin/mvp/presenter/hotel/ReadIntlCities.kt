package com.module.unit.melvelin.mvp.presenter.hotel

import app.kefu.CityListRepository
import com.base.app.core.model.db.CityEntity

/**
 * Blocking local read; fetchIntlCityList calls it inside Dispatchers.IO.
 */
fun HotelQueryNewPresenter.readIntlCities(): List<CityEntity> {
    return CityListRepository.getCitiesByType(4)
}
