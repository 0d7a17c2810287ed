package com.module.person.melvelin.mvp.presenter

import app.kefu.CityListRepository
import com.base.app.core.model.db.CityEntity

/**
 * Reads the cached city list stored under type 5.
 */
private suspend fun intlCityListLoader(): List<CityEntity> {
    return CityListRepository.queryCityList(5)
}
