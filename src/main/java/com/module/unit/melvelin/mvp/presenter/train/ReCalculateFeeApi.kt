/*
 * Asks the server to recalculate the train fee and service charge: the parameters are serialized
 * to JSON and wrapped as a request body, and the body is posted; the response comes back as it is.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.TrainChargeInfoResult
import com.base.app.core.model.params.train.TrainReCalculateFeeParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JSONTools

/**
 * 计算价格服务费
 * @param initParams TrainReCalculateFeeParams 重新计费参数
 * @return BaseResp<TrainChargeInfoResult>
 */
suspend fun reCalculateFeeApi(initParams: TrainReCalculateFeeParams): BaseResp<TrainChargeInfoResult> {
    val toJson = JSONTools.objectToJson(initParams)
    return NetHelper.getInstance().apiKt().reCalculateFeeTrain(HsUtil.getRequestBody(toJson))
}
