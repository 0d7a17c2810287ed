/*
 * Handles a successful flight query init response. It hides loading, may prefetch frequent
 * travelers, then either passes the result to the view or ends loading without content.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.hs.net.base.BaseResp

/**
 * 页面初始化相关
 */
class FlightQueryInitHandler(
    private val presenter: FlightQueryPresenter,
    private val travelType: Int
) : (BaseResp<FlightQueryInit>) -> Unit {

    override fun invoke(data: BaseResp<FlightQueryInit>) {
        presenter.view?.hideLoading()
        // Each isBeforeTraveler check, false and then true, starts its own quickFrequentTraveler
        // call, so both calls may run for one response.
        data.resultData?.also {
            if (it.querySetting != null) {
                if (it.querySetting?.isBeforeTraveler(false) == true) {
                    presenter.quickFrequentTraveler(false, travelType)
                }
                if (it.querySetting?.isBeforeTraveler(true) == true) {
                    presenter.quickFrequentTraveler(true, travelType)
                }
            }
        }
        when (data.resultData) {
            // A response without result data only calls hideLoading(true) and never reaches the
            // success callback or hides the error view.
            null -> {
                presenter.view?.hideLoading(true)
            }
            else -> {
                presenter.view?.hideErrorView()
                presenter.view?.getFlightQueryInitSuccess(data.resultData!!)
            }
        }
    }
}
