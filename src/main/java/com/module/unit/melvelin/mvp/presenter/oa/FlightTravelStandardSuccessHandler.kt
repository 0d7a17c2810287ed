/*
 * On success, hides the view's loading indicator and then passes the possibly null travel-standard
 * result to the view; both steps are skipped when there is no view.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.hs.net.base.BaseResp

class FlightTravelStandardSuccessHandler(private val presenter: OAFlightQueryPresenter) : (BaseResp<TravelStandardResult?>) -> Unit {
    override fun invoke(data: BaseResp<TravelStandardResult?>) {
        presenter.view?.hideLoading()
        presenter.view?.getFlightTravelStandardSuccess(data.resultData)
    }
}
