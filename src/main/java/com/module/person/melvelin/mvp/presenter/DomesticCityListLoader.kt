/*
 * Loads domestic cities from the local city table, queried with type 1.
 */
package com.module.person.melvelin.mvp.presenter

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity

suspend fun domesticCityListLoader(): List<CityEntity> {
    return CityTableUtils.query(1)
}
