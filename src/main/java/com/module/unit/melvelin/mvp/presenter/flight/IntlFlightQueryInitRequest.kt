/*
 * Fetches the international flight query start-up data. loadFlightQueryInit runs it concurrently
 * and merges its resultData with the domestic one.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchIntlFlightQueryInit(): BaseResp<FlightQueryInit> {
    return NetHelper.getInstance().apiFlight().getIntlFlightQueryInit()
}
