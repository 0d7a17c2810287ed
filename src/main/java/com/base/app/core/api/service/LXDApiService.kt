/*
 * Fetches Lxd point records, the rule data and the predicted withdrawal amount, and each of the
 * three calls returns a BaseResp. getLxdRule takes no body and posts an empty one, while the other
 * two post a RequestBody that the caller encodes.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.order.LxdResult
import com.base.hs.net.base.BaseResp
import com.soldelio.melvelinLive.data.LxdPredictResult
import com.soldelio.melvelinLive.data.LxdRulesResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface LXDApiService {
    //积分明细
    @POST("openapi/lxd/personal/acct")
    suspend fun getLxdRecordDetails(@Body info: RequestBody): BaseResp<LxdResult>

    //规则
    @POST("openapi/lxd/order/ruleUrl")
    suspend fun getLxdRule(): BaseResp<LxdRulesResult>

    //预计提现金额
    @POST("openapi/award/predict")
    suspend fun getLxdPredict(@Body info: RequestBody): BaseResp<LxdPredictResult>
}
