/*
 * Loads the international city list from the local city table as a suspend function object by
 * calling CityTableUtils.query with 5.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.db.CityEntity
import com.base.app.core.third.db.CityTableUtils

import kotlinx.coroutines.CoroutineScope

/**
 * 国际城市列表
 * */
@Suppress("ClassName")
internal class IntlCityListQuery : (suspend (CoroutineScope) -> List<CityEntity>) {
    override suspend fun invoke(scope: CoroutineScope) = CityTableUtils.query(5)
}
