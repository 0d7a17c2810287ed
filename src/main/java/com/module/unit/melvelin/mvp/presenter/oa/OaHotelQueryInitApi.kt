/*
 * Suspending wrapper that passes the business type and auth code to the presenter's getQueryInit
 * and returns its response.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.oa.OAHotelQueryInit
import com.base.hs.net.base.BaseResp

internal suspend fun oaHotelQueryInitApi(
    presenter: OaHotelQueryPresenter,
    businessType: Int,
    authCode: String
): BaseResp<OAHotelQueryInit> {
    return presenter.getQueryInit(businessType, authCode)
}
