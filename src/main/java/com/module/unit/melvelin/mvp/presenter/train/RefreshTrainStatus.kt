/*
 * Posts an order id to the train API's status refresh call.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.book.TrainRefreshStatusResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp

suspend fun refreshStatus(orderId: String?): BaseResp<TrainRefreshStatusResult> {
    val map = mutableMapOf<String, Any?>()
    // A null id becomes an empty string, so the OrderId key is always present.
    map["OrderId"] = orderId ?: ""
    return NetHelper.getInstance().apiTrain().refreshStatus(TravelUtils.mapToJsonRequestBody(map))
}
