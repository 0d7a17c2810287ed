package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the cities CityTableUtils.query yields for argument 5.
 */
suspend fun CoroutineScope.fetchIntlCityList(): List<CityEntity> {
    return CityTableUtils.query(5)
}
