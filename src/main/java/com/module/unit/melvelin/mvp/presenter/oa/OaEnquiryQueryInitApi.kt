/*
 * Suspending call that fetches the flight enquiry query-init data, whose flightSearchLimits the
 * combined OA loader reuses.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.hs.net.base.BaseResp

suspend fun oaEnquiryQueryInitApi(): BaseResp<FlightQueryInit> {
    return NetHelper.getInstance().apiFlight().getEnquiryQueryInit()
}
