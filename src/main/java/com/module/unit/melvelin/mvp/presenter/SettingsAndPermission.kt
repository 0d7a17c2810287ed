/*
 * Suspends on the apiKt service's settings-and-permission call; the wrapped result is typed
 * nullable, so callers must check it.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.manage.setting.SettingAndPermissionResult
import com.base.hs.net.base.BaseResp

/***
 * 设置与权限信息
 */
suspend fun getSettingsAndPermission(): BaseResp<SettingAndPermissionResult?> {
    return NetHelper.getInstance().apiKt().getSettingsAndPermission()
}
