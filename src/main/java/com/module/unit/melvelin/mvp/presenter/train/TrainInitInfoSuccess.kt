/*
 * Handles a successful booking-init request by hiding loading with true and giving the view the
 * init result, which may be null.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.entity.train.TrainBookInitEntity
import com.base.hs.net.base.BaseResp

internal class TrainInitInfoSuccess(private val presenter: TrainBookPresenter) : (BaseResp<TrainBookInitEntity>) -> Unit {

    override fun invoke(data: BaseResp<TrainBookInitEntity>) {
        presenter.view?.hideLoading(true)
        presenter.view?.apply { getTrainInitInfoSuccess(data.resultData) }
    }
}
