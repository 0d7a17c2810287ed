/*
 * Serializes the whole train booking init parameters object to JSON and sends it as the request
 * body. The server response is returned unchanged to the caller.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.vetting.VettingAndReasonResult
import com.base.app.core.model.params.train.TrainBookInitParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JSONTools

/**
 * 火车票-核验差标和事由
 */
suspend fun checkTrainReasonCodeApi(initParams: TrainBookInitParams): BaseResp<VettingAndReasonResult> {
    val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(initParams))
    return NetHelper.getInstance().apiKt().checkTrainReasonCode(requestBody)
}
