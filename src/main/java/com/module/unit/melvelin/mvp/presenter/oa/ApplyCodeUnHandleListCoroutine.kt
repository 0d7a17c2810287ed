/*
 * Fetches pending authorization codes and settings at the same time, then attaches the settings to
 * the list before returning the list response.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.async

class ApplyCodeUnHandleListCoroutine(private val presenter: OAFlightQueryPresenter) : suspend () -> BaseResp<AuthOrderListResult?> {
    override suspend fun invoke(): BaseResp<AuthOrderListResult?> {
        // Settings and the pending list are loaded in parallel on the presenter's scope
        val setting = presenter.async { settingApi() }
        val authDataList = presenter.async { unHandleList() }
        val unHandleEntity = authDataList.await().resultData
        // This runs only when the list body is non-null, and it waits here for the settings
        // request to finish.
        unHandleEntity?.initSetting(setting.await().resultData)
        return authDataList.await()
    }
}
