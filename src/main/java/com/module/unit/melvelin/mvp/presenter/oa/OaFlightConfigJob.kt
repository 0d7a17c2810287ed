/*
 * Suspending call that fetches settings and permissions, which the combined OA loader passes to
 * ConfigResp.refreshData before reading other results.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.manage.setting.SettingAndPermissionResult
import com.base.hs.net.base.BaseResp

suspend fun oaFlightConfigJob(): BaseResp<SettingAndPermissionResult?> {
    return NetHelper.getInstance().apiKt().getSettingsAndPermission()
}
