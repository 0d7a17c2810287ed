/*
 * Serializes the stored recalculation parameters to JSON and wraps them as a request body. It
 * posts that body to the train fee recalculation endpoint and returns the response as it comes
 * back.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.TrainChargeInfoResult
import com.base.app.core.model.params.train.TrainReCalculateFeeParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JSONTools

internal class ReCalculateFeeFetch(private val initParams: TrainReCalculateFeeParams) {

    suspend fun fetch(): BaseResp<TrainChargeInfoResult> {
        // The parameters are serialized when fetch runs, not when this object is built, so any
        // change made to the shared params object before then is sent.
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(initParams))
        return NetHelper.getInstance().apiKt().reCalculateFeeTrain(body)
    }
}
