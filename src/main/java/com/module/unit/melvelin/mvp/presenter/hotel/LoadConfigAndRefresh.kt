/*
 * Fetches settings and permissions, passes the response to ConfigResp.refreshData, then returns
 * that same response.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.manage.setting.SettingAndPermissionResult
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.async

/**
 * 全局配置（Setting/Permission）：异步拉取后交给 ConfigResp.refreshData 刷新缓存，并返回结果。
 */
suspend fun HotelQueryNewPresenter.loadSettingAndRefresh(): BaseResp<SettingAndPermissionResult?> {
    val deferred = async { fetchSettingAndPermission() }
    // Awaiting at once means refreshData runs only after the fetch finishes; if the fetch throws,
    // the refresh is skipped.
    val re = deferred.await()
    ConfigResp.refreshData(re)
    return re
}
