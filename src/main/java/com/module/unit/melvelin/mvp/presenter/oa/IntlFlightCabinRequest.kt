/*
 * Calls the international flight query-init endpoint without parameters and returns its response
 * as is, for the cabin handlers to use.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.hs.net.base.BaseResp

class IntlFlightCabinRequest : suspend () -> BaseResp<FlightQueryInit> {
    override suspend fun invoke(): BaseResp<FlightQueryInit> {
        return NetHelper.getInstance().apiFlight().getIntlFlightQueryInit()
    }
}
