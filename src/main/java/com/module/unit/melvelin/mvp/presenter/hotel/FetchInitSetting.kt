/*
 * Loads the start-up data for hotel queries. The extension version starts three requests at once
 * through async on the presenter: settings, domestic query init and international query init. It
 * stores each init's yesterdayCloseHours in SPUtil and then returns the settings response. The
 * plain internal version requests only the settings.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.SPUtil
import kotlinx.coroutines.async

// Loads the settings and stores the domestic and international check-in limit hours on the way
suspend fun HotelQueryPresenter.fetchInitSetting(): BaseResp<SettingEntity> {
    val settingDeferred = async { NetHelper.getInstance().apiKt().geInitSetting() }
    val domQueryInitDeferred = async { NetHelper.getInstance().apiKt().getHotelQueryInit() }
    val intQueryInitDeferred = async { NetHelper.getInstance().apiKt().getIntlHotelQueryInit() }
    // A null resultData stores 0, so the key is still written when no init data comes back.
    domQueryInitDeferred.await().resultData.let {
        SPUtil.put(
            "CheckInLimitHour",
            it?.yesterdayCloseHours ?: 0
        )
    }
    intQueryInitDeferred.await().resultData.let {
        SPUtil.put(
            "IntlCheckInLimitHour",
            it?.yesterdayCloseHours ?: 0
        )
    }
    return settingDeferred.await()
}

internal suspend fun fetchInitSetting(): BaseResp<SettingEntity> {
    return NetHelper.getInstance().apiKt().geInitSetting()
}
