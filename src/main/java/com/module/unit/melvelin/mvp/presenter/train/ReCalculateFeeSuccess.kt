/*
 * Handles successful fee recalculations. The class serves the plain charge-info response. The
 * top-level function builds a handler for a combined response that also carries authorization-code
 * settings, and it forwards those settings to the view when present.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.entity.train.TrainChargeInfoResult
import com.base.hs.net.base.BaseResp
import com.base.app.core.model.entity.train.AuthSettingAndTrainChargeInfoResult
import com.base.app.core.model.entity.traveler.TravelerEntity

internal class ReCalculateFeeSuccess(private val presenter: TrainBookPresenter, private val isNext: Boolean) : (BaseResp<TrainChargeInfoResult>) -> Unit {

    override fun invoke(data: BaseResp<TrainChargeInfoResult>) {
        presenter.view?.hideLoading()
        // This call resolves to the view's two-argument reCalculateFeeSuccess, not the
        // four-argument top-level function below. resultData is forwarded even when null.
        presenter.view?.apply { reCalculateFeeSuccess(isNext, data.resultData) }
    }
}

/**
 * Returns a lambda, so the travelers and flags are captured now and used when the response
 * arrives. isLoading only decides whether the loading indicator is hidden.
 */
fun reCalculateFeeSuccess(
    isLoading: Boolean,
    presenter: TrainBookPresenter,
    travelers: List<TravelerEntity>,
    quickTravelers: List<TravelerEntity>
): ((BaseResp<AuthSettingAndTrainChargeInfoResult?>) -> Unit) = { result ->
    if (isLoading) {
        presenter.view?.hideLoading()
    }

    presenter.view?.reCalculateFeeSuccess(false, result.resultData?.chargeInfo)
    if (result.resultData?.authCodeSettings != null) {
        // The double-bang assertions rely on the null check just above, and on resultData not
        // changing in between.
        val applications = result.resultData?.authCodeSettings!!.applications
        val isRequiredAuthorizationCode =
            result.resultData?.authCodeSettings!!.isRequiredAuthorizationCode
        presenter.view?.getAuthorizationCodeSettingSuccess(
            travelers,
            quickTravelers,
            isRequiredAuthorizationCode,
            applications
        )
    }
}
