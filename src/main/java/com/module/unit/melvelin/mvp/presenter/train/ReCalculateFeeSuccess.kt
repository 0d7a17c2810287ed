package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.entity.train.TrainChargeInfoResult
import com.base.hs.net.base.BaseResp

internal class ReCalculateFeeSuccess(private val presenter: TrainBookPresenter, private val isNext: Boolean) : (BaseResp<TrainChargeInfoResult>) -> Unit {

    /**
     * isNext is fixed at construction and goes to the view unchanged, with a possibly null result.
     */
    override fun invoke(data: BaseResp<TrainChargeInfoResult>) {
        presenter.view?.hideLoading()
        presenter.view?.apply { reCalculateFeeSuccess(isNext, data.resultData) }
    }
}
