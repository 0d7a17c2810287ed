/*
 * Reads the cached domestic cities, which dealFlightCityResult stores under type 1.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.third.db.CityTableUtils

fun queryDomesticCities() = CityTableUtils.query(1)
