/*
 * Asks the server for authorization-code settings, sending the given parameters, with the
 * travelers attached, as a JSON request body.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.AuthCodeSettingsResult
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil

internal suspend fun authorizationCodeSetting(
    checkAuthParams: CheckAuthCodeSettingsParams?,
    travelers: List<TravelerEntity>
): BaseResp<AuthCodeSettingsResult?> {
    // The travelers are set on the caller's own parameter object before serialization; when the
    // parameters are null, this step is skipped.
    checkAuthParams?.apply { setTravelers(travelers) }
    val json = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(checkAuthParams))
    return NetHelper.getInstance().apiKt().getAuthorizationCodeSetting(json)
}
