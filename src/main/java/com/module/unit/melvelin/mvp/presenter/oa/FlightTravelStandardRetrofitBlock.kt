/*
 * Configures a request DSL for flight travel standards: it sets the request built from the
 * travelers and business type, then the success and failure handlers that update the presenter's
 * view.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.hs.net.base.RetrofitDSL

class FlightTravelStandardRetrofitBlock(private val travelerList: List<TravelerEntity>, private val businessType: Int, private val presenter: OAFlightQueryPresenter) : (RetrofitDSL<TravelStandardResult?>) -> Unit {
    override fun invoke(retrofit: RetrofitDSL<TravelStandardResult?>) {
        retrofit.api(FlightTravelStandardRequest(travelerList, businessType))
        retrofit.onSuccess(FlightTravelStandardSuccessHandler(presenter))
        retrofit.onFailed(FlightTravelStandardFailureHandler(presenter))
    }
}
