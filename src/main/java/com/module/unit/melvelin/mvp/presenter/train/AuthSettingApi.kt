/*
 * Sends the authorization-code settings request: the travelers are attached to the parameters, the
 * parameters are serialized to JSON and wrapped as a request body, and the body is posted through
 * the shared network client, whose response is returned unchanged.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.AuthCodeSettingsResult
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JSONTools

/**
 * 获取授权码设置
 * @param checkAuthParams CheckAuthCodeSettingsParams
 * @param travelers List<TravelerEntity>
 * @return BaseResp<AuthCodeSettingsResult>
 */
suspend fun authSettingApi(
    checkAuthParams: CheckAuthCodeSettingsParams?,
    travelers: List<TravelerEntity>
): BaseResp<AuthCodeSettingsResult?> {
    // When the parameters are null this step is skipped, so the travelers are not attached.
    checkAuthParams?.setTravelers(travelers)
    val toJson = JSONTools.objectToJson(checkAuthParams)
    val requestBody = HsUtil.getRequestBody(toJson)

    return NetHelper.getInstance().apiKt().getAuthorizationCodeSetting(requestBody)
}
