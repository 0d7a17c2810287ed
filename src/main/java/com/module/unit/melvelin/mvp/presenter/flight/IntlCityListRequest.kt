package com.module.unit.melvelin.mvp.presenter.flight

import app.kefu.CityListRepository
import com.base.app.core.model.db.CityEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the cities CityListRepository.getCityList yields for argument 5.
 */
suspend fun CoroutineScope.fetchIntlCityList(): List<CityEntity> {
    return CityListRepository.getCityList(5)
}
