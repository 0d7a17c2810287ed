/*
 * Fetches settings and permissions from the Kt API; the payload type is nullable, so callers must
 * handle an absent result.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.manage.setting.SettingAndPermissionResult
import com.base.hs.net.base.BaseResp

suspend fun HotelQueryNewPresenter.fetchSettingAndPermission(): BaseResp<SettingAndPermissionResult?> {
    return NetHelper.getInstance().apiKt().getSettingsAndPermission()
}
