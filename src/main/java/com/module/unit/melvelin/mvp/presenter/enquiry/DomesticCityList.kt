/*
 * Queries the local city table under key 1, where dealCityResult stores its first list.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.third.db.CityTableUtils

internal suspend fun domesticCityList() =
    CityTableUtils.query(1)
