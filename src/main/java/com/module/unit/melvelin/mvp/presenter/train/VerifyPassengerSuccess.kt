package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.entity.train.TrainVerifyPassengerResult
import com.base.hs.net.base.BaseResp

/**
 * 校验乘客成功
 * @param presenter TrainBookPresenter
 * @return ((BaseResp<TrainVerifyPassengerResult>) -> Unit)
 */
fun verifyPassengerSuccess(
    presenter: TrainBookPresenter
): ((BaseResp<TrainVerifyPassengerResult>) -> Unit) = { result ->
    presenter.view?.hideLoading()
    presenter.view?.verifyPassengerSuccess(result.resultData)
}
