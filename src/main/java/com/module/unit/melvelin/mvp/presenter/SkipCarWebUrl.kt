/*
 * Packs an operation type and order id into a JSON request body and posts it to getOperationUrl
 * for the order jump URL.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.car.OrderJumpUrlEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JSONTools

/***
 * 跳转网络汽车H5订单详情
 */
suspend fun skipCarWebUrl(operationType: Int, orderId: String): BaseResp<OrderJumpUrlEntity> {
    val map = mutableMapOf<String, Any>()
    // These keys become the field names in the JSON body.
    map["OperationType"] = operationType
    map["OrderId"] = orderId
    val body = HsUtil.getRequestBody(JSONTools.objectToJson(map))
    return NetHelper.getInstance().apiKt().getOperationUrl(body)
}
