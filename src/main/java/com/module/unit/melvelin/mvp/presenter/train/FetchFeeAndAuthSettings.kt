/*
 * Runs the authorization-code settings request and the fee recalculation at the same time in the
 * presenter's coroutine scope, waits for both, and merges them into one response. The outer
 * response is built from the fee response, and its data holds both results together.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.entity.train.AuthSettingAndTrainChargeInfoResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.AuthCodeSettingsResult
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.train.TrainReCalculateFeeParams
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * 并发加载计费和授权码设置
 * @param presenter TrainBookPresenter
 * @param checkAuthParams CheckAuthCodeSettingsParams?
 * @param travelers List<TravelerEntity>
 * @param initParams TrainReCalculateFeeParams
 */
suspend fun fetchFeeAndAuthSettings(
    presenter: TrainBookPresenter,
    checkAuthParams: CheckAuthCodeSettingsParams?,
    travelers: List<TravelerEntity>,
    initParams: TrainReCalculateFeeParams
): BaseResp<AuthSettingAndTrainChargeInfoResult?> {
    // This is started before the fee call so both requests are in flight together; presenter.async
    // needs the presenter to be a CoroutineScope.
    val authSettingApi: Deferred<BaseResp<AuthCodeSettingsResult?>?> = presenter.async {
        authSettingApi(checkAuthParams, travelers)
    }

    val calculateFeeApi = presenter.async {
        reCalculateFeeApi(initParams)
    }

    // Both requests are already running, so waiting for one after the other adds no extra time; a
    // failure in either is rethrown from its await.
    val authSettingApiRes = authSettingApi.await()
    val calculateFeeRes = calculateFeeApi.await()
    val baseResp: BaseResp<AuthSettingAndTrainChargeInfoResult?> = BaseResp(calculateFeeRes)

    // Replaces any data set by the constructor with a pair holding both raw responses.
    baseResp.resultData = AuthSettingAndTrainChargeInfoResult(authSettingApiRes, calculateFeeRes)

    return baseResp
}
