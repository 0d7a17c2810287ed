/*
 * Configures a travel standard request on a RetrofitDSL builder: it sets the API call for the
 * given travelers and trip type, then attaches success and failure handlers bound to the
 * presenter.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.hs.net.base.RetrofitDSL

/**
 * 获取差标
 * */
@Suppress("ClassName")
internal class FlightTravelStandardRetrofit(
    private val travelers: List<TravelerEntity>,
    private val isIntl: Boolean,
    private val presenter: FlightQueryPresenter
) : ((RetrofitDSL<TravelRankResult>) -> Unit) {
    /**
     * isIntl goes to both the API call and the success handler, so the response is processed for
     * the same kind of trip it was requested for.
     */
    override fun invoke(retrofit: RetrofitDSL<TravelRankResult>) {
        //请求
        retrofit.api(FlightTravelStandardApi(travelers, isIntl))

        //请求成功
        retrofit.onSuccess(
            FlightTravelStandardSuccess(
                presenter,
                isIntl
            )
        )

        //请求失败
        retrofit.onFailed(FlightTravelStandardFailure(presenter))
    }
}
