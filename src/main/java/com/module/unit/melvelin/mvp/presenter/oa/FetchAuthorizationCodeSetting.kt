/*
 * Sends the authorization-code settings check to the server. The travelers are set on the given
 * params, the params are serialized to a JSON request body, and the body is posted through the
 * apiKt service.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.AuthCodeSettingsResult
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil

suspend fun fetchAuthorizationCodeSetting(
    checkAuthParams: CheckAuthCodeSettingsParams?,
    travelers: List<TravelerEntity>,
): BaseResp<AuthCodeSettingsResult?> {

    // With null params no travelers are set, and the null params are serialized as they are.
    checkAuthParams?.setTravelers(travelers)
    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(checkAuthParams))
    return NetHelper.getInstance().apiKt().getAuthorizationCodeSetting(body)
}
