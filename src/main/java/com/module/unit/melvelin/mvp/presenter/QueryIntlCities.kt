/*
 * Reads the cached international cities, which dealFlightCityResult stores under type 5.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.third.db.CityTableUtils

fun queryIntlCities() = CityTableUtils.query(5)
