/*
 * Fetches the train booking initialization data: the params are serialized to JSON, wrapped as a
 * request body and sent through the shared NetHelper API, whose BaseResp is returned unchanged.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.TrainBookInitEntity
import com.base.app.core.model.params.train.TrainBookInitParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JSONTools

/**
 * 火车票-预订初始化数据
 */
suspend fun bookInitApi(initParams: TrainBookInitParams): BaseResp<TrainBookInitEntity> {
    val strJson = JSONTools.objectToJson(initParams)
    val requestBody = HsUtil.getRequestBody(strJson)
    return NetHelper.getInstance().apiKt().getTrainBookInitInfo(requestBody)
}
