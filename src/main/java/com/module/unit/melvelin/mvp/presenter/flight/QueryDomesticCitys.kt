/*
 * Filters by type value 1, the same value applyCityResult uses when saving domestic cities.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.db.CityEntity
import com.base.app.core.third.db.CityTableUtils

// 从缓存中查询国内城市
internal suspend fun queryDomesticCitys(): List<CityEntity> {
    return CityTableUtils.query(1)
}
