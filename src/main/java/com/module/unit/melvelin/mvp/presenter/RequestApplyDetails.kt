/*
 * Fetches the details of an application order from the OA order-details endpoint. It sends the
 * item's code and a fixed Type of 0 as the request body.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp

suspend fun HomePresenter.requestApplyDetails(applyItem: AuthOrderItemEntity?): BaseResp<ApplyOrderDetailsEntity> = let {
    val params = mutableMapOf<String, Any?>().apply {
        // A null applyItem still sends the request, with Code set to null.
        put("Code", applyItem?.code)
        put("Type", 0)
    }
    NetHelper.getInstance()
        .apiKt()
        .getOAOrderDetails(HsUtil.getRequestBody(params))
}
