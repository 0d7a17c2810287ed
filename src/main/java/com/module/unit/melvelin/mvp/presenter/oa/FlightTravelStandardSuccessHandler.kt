package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.hs.net.base.BaseResp

class FlightTravelStandardSuccessHandler(private val presenter: OAFlightQueryPresenter) : (BaseResp<TravelRankResult>) -> Unit {
    override fun invoke(data: BaseResp<TravelRankResult>) {
        // Loading is hidden before the result reaches the view, the same as on the failure path.
        presenter.view?.hideLoading()
        presenter.view?.getFlightTravelStandardSuccess(data.resultData)
    }
}
