/*
 * Turns the init response into a user-info entity for the view, and the view always gets one.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.net.base.BaseResp

fun FlightQueryPresenter.onPermissionAndUserinfoSuccess(data: BaseResp<CustomerServiceInitInfo>) {
    val resultData = data.resultData
    // A missing resultData or userInfo falls back to an empty UserInfoEntity, so the view is never
    // passed null.
    val userInfo = resultData?.userInfo ?: UserInfoEntity()
    // tcDesc is always written, as empty text when contactInfo is absent, so any earlier value is
    // replaced.
    resultData?.contactInfo?.tcDesc.orEmpty().also {
        userInfo.kefuTcDesc = it
    }

    view?.getPermissionAndUserinfoSuccess(userInfo)
}
