/*
 * Runs the authorization list and init settings requests concurrently, then applies the settings
 * to the list before returning it.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.async

internal suspend fun FlightQueryPresenter.loadApplyCodeUnHandleList(): BaseResp<AuthOrderListResult?> {
    val initDeferred = async { requestInitSetting() }
    val listDeferred = async { requestAuthUnHandleList() }
    val listResult = listDeferred.await()
    val settingResult = initDeferred.await()
    // Null list data leaves the settings unapplied.
    listResult.resultData?.initSetting(settingResult.resultData)
    return listResult
}
