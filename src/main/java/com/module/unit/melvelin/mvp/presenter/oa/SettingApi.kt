package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.hs.net.base.BaseResp

/**
 * 获取初始化设置
 * Takes no parameters and returns the wrapped response for the caller to unpack.
 */
suspend fun settingApi(): BaseResp<SettingEntity> {
    return NetHelper.getInstance().apiKt().geInitSetting()
}
