/*
 * Posts an approval-order code as a JSON body to the OA order-details endpoint and returns the raw
 * response.
 */
package com.module.unit.melvelin.fragment.home.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp

// 申请单详情接口
suspend fun fetchApplyDetailsResponse(applyItem: AuthOrderItemEntity?): BaseResp<ApplyOrderDetailsEntity> {
    // A null applyItem puts a null Code entry in the map.
    val params = LinkedHashMap<String, Any?>().apply {
        put("Code", applyItem?.code)
        put("Type", 0)
    }
    val service = NetHelper.getInstance().apiKt()
    val body = TravelUtils.mapToJsonRequestBody(params)
    return service.getOAOrderDetails(body)
}
