/*
 * Retrofit calls for 凌行队 points: predicting the points to be added, reading the personal account
 * record and fetching the rules. Each is a suspend POST wrapped in BaseResp.
 */
package com.base.app.core.api.service.other

import com.base.app.core.model.entity.order.LxdResult
import com.base.hs.net.base.BaseResp
import com.soldelio.melvelinLive.data.LxdPredictResult
import com.soldelio.melvelinLive.data.LxdRulesResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 凌行队
 */
interface LXDApiService {
    //获取预加积分
    @POST("openapi/award/predict")
    suspend fun getLxdPredict(@Body info: RequestBody): BaseResp<LxdPredictResult>

    //凌行队记录
    @POST("openapi/lxd/personal/acct")
    suspend fun getLxdRecordDetails(@Body info: RequestBody): BaseResp<LxdResult>

    /**
     * No body is sent for the rules request.
     */
    @POST("openapi/lxd/order/ruleUrl")
    suspend fun getLxdRule(): BaseResp<LxdRulesResult>
}
