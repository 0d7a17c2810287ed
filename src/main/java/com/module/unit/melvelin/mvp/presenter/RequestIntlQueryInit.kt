/*
 * Fetches the init data for the international flight query with no parameters and returns the raw
 * response for the caller to check.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.hs.net.base.BaseResp

suspend fun HomePresenter.requestIntlQueryInit(): BaseResp<FlightQueryInit> {
    return NetHelper.getInstance().apiFlight().getIntlFlightQueryInit()
}
