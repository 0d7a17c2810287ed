/*
 * Fetches the domestic flight query start-up data. The CoroutineScope receiver lets
 * loadFlightQueryInit call it inside async, next to the other start-up requests.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchFlightIndexInitInfo(): BaseResp<FlightQueryInit> {
    return NetHelper.getInstance().apiFlight().getFlightIndexInitInfo()
}
