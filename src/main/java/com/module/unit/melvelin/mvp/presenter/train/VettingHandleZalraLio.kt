/*
 * Sends an approval decision for an order's vetting step, built from the order's vetting handle
 * info, to the general API's vetting endpoint.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.order.ZalraLioDetails
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil

suspend fun vettingHandleZalraLio(
    requestDetails: ZalraLioDetails?,
    auditState: Int,
    vettingReason: String?,
): BaseResp<VettingHandleResult?> {
    val vettingHandleInfo = requestDetails?.vettingHandleInfo
    val bodyMap = mutableMapOf<String, Any?>()
    // Unlike InstanceID and TemplateNodeID, ID has no empty-string fallback and is null when
    // requestDetails is null.
    bodyMap["ID"] = requestDetails?.orderID
    bodyMap["InstanceID"] = vettingHandleInfo?.instanceId ?: ""
    bodyMap["TemplateNodeID"] = vettingHandleInfo?.templateNodeId ?: ""
    bodyMap["VettingContent"] = auditState
    bodyMap["VettingMemo"] = vettingReason
    // BusinessType is fixed at 9, while auditState and vettingReason pass through unchanged.
    bodyMap["BusinessType"] = 9
    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(bodyMap))
    return NetHelper.getInstance().apiKt().vettingHandleOrderNew(body)
}
