/*
 * Requests one order's details from the train API, sending the order id and the caller's type
 * value as a JSON body.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.order.ZalraLioDetails
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp

suspend fun ZalraLioDetailsPresenter.fetchZalraLioDetail(
    orderId: String,
    fromType: Int,
): BaseResp<ZalraLioDetails> {
    val params = mutableMapOf<String, Any>()
    params["orderID"] = orderId
    // fromType is stored as an Int, not converted to text, because the map holds Any values.
    params.put("Type", fromType)
    return NetHelper.getInstance().apiTrain().getZalraLioDetail(
        TravelUtils.mapToJsonRequestBody(params)
    )
}
