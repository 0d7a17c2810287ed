/*
 * Fetches settings and permissions through getSettingsAndPermission; the response's body type is
 * nullable, so callers must handle a missing result.
 */
package com.module.unit.melvelin.fragment.home.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.manage.setting.SettingAndPermissionResult
import com.base.hs.net.base.BaseResp

class SettingsAndPermissionRequest() {
    suspend operator fun invoke(): BaseResp<SettingAndPermissionResult?> {
        return NetHelper.getInstance().apiKt().getSettingsAndPermission()
    }
}
