/*
 * Configures a RetrofitDSL for the travel standard query. It calls travelStandardApi with the
 * stored travelers and business type, and sends results to success and failure handlers built on
 * the same presenter.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.hs.net.base.RetrofitDSL

/**
 * 差标查询
 */
internal class HotelTravelStandardRequest(
    private val travelers: MutableList<TravelerEntity>,
    private val businessType: Int,
    private val presenter: OaHotelQueryPresenter
) : Function1<RetrofitDSL<TravelStandardResult?>, Unit> {
    override fun invoke(dsl: RetrofitDSL<TravelStandardResult?>) {
        dsl.apply {
            api { travelStandardApi(travelers, businessType) }
            onSuccess(HotelTravelStandardSuccess(presenter))
            onFailed(HotelTravelStandardFailure(presenter))
        }
    }
}
