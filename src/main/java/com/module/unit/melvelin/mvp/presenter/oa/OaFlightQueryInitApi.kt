/*
 * Fetches the setup data needed before an OA approval flight search by posting the authorization
 * code to either the domestic or the international endpoint.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp

/**
 * OA 审批机票/国际机票查询前置条件的初始化 API 接口
 */
suspend fun oaFlightQueryInitApi(authorizationCode: String, ticketServiceType: Int): BaseResp<OAFlightQueryInit?> {
    // The body carries only the authorization code, and LinkedHashMap keeps keys in insertion
    // order.
    val params = LinkedHashMap<String, String>()
    params["AuthorizationCode"] = authorizationCode
    // Only type 1 picks the domestic endpoint, and any other value, such as 0 or 2, goes to the
    // international one.
    return if (ticketServiceType == 1) { // 国内机票
        NetHelper.getInstance().apiKt().getOAFlightQueryInit(HsUtil.getRequestBody(params))
    } else { // 国际机票
        NetHelper.getInstance().apiKt().getOAIntlFlightQueryInit(HsUtil.getRequestBody(params))
    }
}
