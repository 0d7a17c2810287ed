/*
 * Fetches settings and permissions. loadFlightQueryInit awaits this response first and passes it
 * to ConfigResp.refreshData before building its result.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.manage.setting.SettingAndPermissionResult
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchSettingAndPermission(): BaseResp<SettingAndPermissionResult?> {
    return NetHelper.getInstance().apiKt().getSettingsAndPermission()
}
