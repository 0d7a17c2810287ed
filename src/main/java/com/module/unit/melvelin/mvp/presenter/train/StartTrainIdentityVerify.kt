/*
 * Starts identity verification for an order through the train API, posting the order id and UpID
 * as JSON.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.account.IdentityVerifyInfoEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp

suspend fun startIdentityVerify(
    orderId: String?,
    upId: String?,
): BaseResp<IdentityVerifyInfoEntity> {
    // Null arguments become empty strings, so both keys are always sent.
    val map = mutableMapOf<String, Any?>()
    map["OrderID"] = orderId ?: ""
    map["UpID"] = upId ?: ""
    return NetHelper.getInstance().apiTrain().startIdentityVerify(TravelUtils.mapToJsonRequestBody(map))
}
