/*
 * Reads cities from the local city table through CityTableUtils, not from the network.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity

/**
 * 国内城市列表
 */
suspend fun loadDomesticCityList(): List<CityEntity> {
    return CityTableUtils.query(1)
}
