/*
 * Handles a successful travel-standard request by hiding loading and giving the view the result,
 * which may be null.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.hs.net.base.BaseResp

class TrainTravelStandardSuccess(private val presenter: TrainBookPresenter) : (BaseResp<TravelStandardResult>) -> Unit {

    override fun invoke(data: BaseResp<TravelStandardResult>) {
        presenter.view?.hideLoading()
        presenter.view?.apply { getTrainTravelStandardSuccess(data.resultData) }
    }
}
