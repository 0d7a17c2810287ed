/*
 * Non-suspending read of the local city table that dealCityResult fills with domesticCitys.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity

internal fun loadDomesticCityList(): List<CityEntity> {
    return CityTableUtils.query(1)
}
