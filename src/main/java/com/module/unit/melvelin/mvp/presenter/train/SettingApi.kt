/*
 * Fetches the system setting switches through NetHelper with no parameters, returning the BaseResp
 * of SettingEntity unchanged.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.hs.net.base.BaseResp

/**系统设置开关*/
suspend fun settingApi(): BaseResp<SettingEntity> {

    return NetHelper.getInstance().apiKt().geInitSetting()
}
