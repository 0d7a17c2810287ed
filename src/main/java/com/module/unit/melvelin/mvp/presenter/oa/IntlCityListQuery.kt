/*
 * Returns the rows that the local city table query gives for the argument 5, which serve as the
 * international city list.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.db.CityEntity
import com.base.app.core.third.db.CityTableUtils
import kotlinx.coroutines.CoroutineScope

class IntlCityListQuery : suspend (CoroutineScope) -> List<CityEntity> {

    override suspend fun invoke(scope: CoroutineScope): List<CityEntity> {
        return CityTableUtils.query(5)
    }

}
