/*
 * Builds the configuration block for a verification request: it names the suspend call to run,
 * then registers a success handler and a failure handler bound to the presenter. Either outcome
 * hides the loading indicator.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.entity.train.TrainVerifyPassengerResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.hs.net.base.RetrofitDSL

/**
 * 校验乘客请求
 * @param accountName String
 * @param travelerList List<TravelerEntity>
 * @param presenter TrainBookPresenter
 * @return (RetrofitDSL<TrainVerifyPassengerResult>.() -> Unit)
 */
fun verifyPassengerRequest(
    accountName: String,
    travelerList: List<TravelerEntity>,
    presenter: TrainBookPresenter
): ((RetrofitDSL<TrainVerifyPassengerResult>.() -> Unit)) = {
    api {
        verifyPassengerApi(accountName, travelerList)
    }

    onSuccess(
        verifyPassengerSuccess(presenter)
    )

    onFailed(
        verifyPassengerFailure(presenter)
    )
}
