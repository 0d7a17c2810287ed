package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.hs.net.base.BaseResp

internal suspend fun fetchInitSetting(): BaseResp<SettingEntity> {
    // Shared by getInitSetting and getApplyCodeUnHandleList, so both send the same request.
    return NetHelper.getInstance().apiKt().geInitSetting()
}
