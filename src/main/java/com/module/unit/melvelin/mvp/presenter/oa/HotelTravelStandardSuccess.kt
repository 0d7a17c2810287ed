/*
 * Ends the loading state and hands the OA hotel travel-standard result to the view as is. That
 * result may be null, and the response status is not checked.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.hs.net.base.BaseResp

internal class HotelTravelStandardSuccess(
    private val presenter: OaHotelQueryPresenter
) : (BaseResp<TravelStandardResult?>) -> Unit {
    override fun invoke(data: BaseResp<TravelStandardResult?>) {
        presenter.view?.hideLoading()
        presenter.view?.getHotelTravelStandardSuccess(data.resultData)
    }
}
