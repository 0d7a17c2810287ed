/*
 * Posts the passenger verification request: the account name and the travelers are packed into one
 * parameter object, which is serialized to JSON and wrapped as a request body. The body is sent
 * through the shared network client, and the response is returned directly.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.TrainVerifyPassengerResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.train.TrainVerifyPassengerParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JSONTools

/**
 * 校验乘客请求
 * @param accountName String
 * @param travelerList List<TravelerEntity>
 * @return BaseResp<TrainVerifyPassengerResult>
 */
suspend fun verifyPassengerApi(
    accountName: String,
    travelerList: List<TravelerEntity>
): BaseResp<TrainVerifyPassengerResult> {
    val toJson = JSONTools.objectToJson(TrainVerifyPassengerParams(accountName, travelerList))
    val body = HsUtil.getRequestBody(toJson)
    return NetHelper.getInstance().apiKt().verifyTrainPassenger(body)
}
