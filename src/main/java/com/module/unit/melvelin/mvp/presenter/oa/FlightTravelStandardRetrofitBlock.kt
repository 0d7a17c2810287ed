package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.hs.net.base.RetrofitDSL

class FlightTravelStandardRetrofitBlock(private val travelerList: List<TravelerEntity>, private val businessType: Int, private val presenter: OAFlightQueryPresenter) : (RetrofitDSL<TravelRankResult>) -> Unit {
    /**
     * Wires one request to both handlers. travelerList and businessType decide which endpoint is
     * called, and either outcome hides loading.
     */
    override fun invoke(retrofit: RetrofitDSL<TravelRankResult>) {
        retrofit.api(FlightTravelStandardRequest(travelerList, businessType))
        retrofit.onSuccess(FlightTravelStandardSuccessHandler(presenter))
        retrofit.onFailed(FlightTravelStandardFailureHandler(presenter))
    }
}
