/*
 * Passes the flight search limits from the query-init response to the view, or null when the body
 * is missing; nothing happens when there is no view.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.hs.net.base.BaseResp

class IntlFlightCabinSuccessHandler(private val presenter: OAFlightQueryPresenter) : (BaseResp<FlightQueryInit>) -> Unit {
    override fun invoke(data: BaseResp<FlightQueryInit>) {
        presenter.view?.getIntlFlightCabinSuccess(data.resultData?.flightSearchLimits)
    }
}
