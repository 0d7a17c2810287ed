package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.hs.net.base.BaseResp

class TrainTravelStandardSuccess(private val presenter: TrainBookPresenter) : (BaseResp<TravelRankResult>) -> Unit {

    /**
     * Loading is hidden first, and resultData may reach the view as null.
     */
    override fun invoke(data: BaseResp<TravelRankResult>) {
        presenter.view?.hideLoading()
        presenter.view?.apply { getTrainTravelStandardSuccess(data.resultData) }
    }
}
