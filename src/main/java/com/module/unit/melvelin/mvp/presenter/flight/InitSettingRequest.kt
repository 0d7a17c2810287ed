/*
 * Fetches the init settings, which loadApplyCodeUnHandleList applies to the authorization list
 * result.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.hs.net.base.BaseResp

internal suspend fun requestInitSetting(): BaseResp<SettingEntity> {
    return NetHelper.getInstance().apiKt().geInitSetting()
}
