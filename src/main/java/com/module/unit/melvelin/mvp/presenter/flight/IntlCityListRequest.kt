/*
 * Offers two ways to get international city data: a local query through CityTableUtils, and a
 * network call to the city API.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity
import kotlinx.coroutines.CoroutineScope
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.hs.net.base.BaseResp

/**
 * Returns the cities CityTableUtils.query yields for argument 5.
 */
suspend fun CoroutineScope.fetchIntlCityList(): List<CityEntity> {
    return CityTableUtils.query(5)
}

/**
 * This overload has no CoroutineScope receiver, which keeps it distinct from the local query
 * above; it is also module-internal.
 */
internal suspend fun fetchIntlCityList(): BaseResp<List<CityFlightResult>> =
    NetHelper.instance().apiCity().getIntlFlightCityList()
