/*
 * Fetches settings and permission data from the API and returns the response wrapper, whose
 * payload may be null.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.api.NetHelper
import com.base.app.core.model.manage.setting.SettingAndPermissionResult
import com.base.hs.net.base.BaseResp

internal suspend fun settingsAndPermission(): BaseResp<SettingAndPermissionResult?> =
    NetHelper.getInstance().apiKt().getSettingsAndPermission()
