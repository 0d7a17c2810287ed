/*
 * Reads international cities from the local city table rather than calling the server.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity

/**
 * 国际城市列表
 */
suspend fun loadIntlCityList(): List<CityEntity> {
    return CityTableUtils.query(5)
}
