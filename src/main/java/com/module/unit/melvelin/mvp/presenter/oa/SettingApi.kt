package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.hs.net.base.BaseResp

/**
 * Takes no parameters and returns the wrapped response for the caller to unpack.
 */
private suspend fun settingApi(): BaseResp<SettingEntity> {
    return NetHelper.getInstance().apiKt().geInitSetting()
}
