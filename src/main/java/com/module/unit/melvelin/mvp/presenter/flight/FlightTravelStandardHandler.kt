/*
 * Success callback for the travel rank request: hides loading, then passes the result data, which
 * may be null, and the isIntl flag set at construction to the view.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.hs.net.base.BaseResp

class FlightTravelStandardHandler(
    private val presenter: FlightQueryPresenter,
    private val isIntl: Boolean
) : (BaseResp<TravelRankResult>) -> Unit {

    override fun invoke(result: BaseResp<TravelRankResult>) {
        presenter.view?.hideLoading()
        presenter.view?.getFlightTravelStandardsSuccess(result.resultData, isIntl)
    }
}
