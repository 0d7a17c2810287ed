/*
 * Declares Retrofit suspend POST calls under openapi/ for account status and activation, and for
 * identity checks by card, SMS code, face and video. Each call sends a caller-built RequestBody
 * and decodes a BaseResp.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.train.account.TrainCheckInitResult
import com.base.app.core.model.entity.train.account.TrainCheckResult
import com.base.app.core.model.entity.train.account.TrainIdCardInitResult
import com.base.app.core.model.entity.train.account.TrainVerifyVideoLaunchResult
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface TrainCheckService {
    /**
     * account/status and account/check both decode into TrainIdCardInitResult, while verify/card,
     * verify/sms, verify/face and account/active all decode into TrainCheckResult, so one model
     * serves each group.
     */
    @POST("openapi/account/status")
    suspend fun initTrainIDCardCheck(@Body map: RequestBody): BaseResp<TrainIdCardInitResult>
    @POST("openapi/account/check")
    suspend fun checkTrainIDCardInfo(@Body map: RequestBody): BaseResp<TrainIdCardInitResult>
    @POST("openapi/verify/init")
    suspend fun initTrainFaceCheck(@Body map: RequestBody): BaseResp<TrainCheckInitResult>
    @POST("openapi/verify/card")
    suspend fun getTrainValidCodeByLastCardNum(@Body info: RequestBody): BaseResp<TrainCheckResult>
    @POST("openapi/verify/sms")
    suspend fun validateEvnoFenByCode(@Body info: RequestBody): BaseResp<TrainCheckResult>
    @POST("openapi/verify/face")
    suspend fun validateEvnoFenByFace(@Body info: RequestBody): BaseResp<TrainCheckResult>
    @POST("openapi/account/active")
    suspend fun validateTrainIdCardByFace(@Body info: RequestBody): BaseResp<TrainCheckResult>
    @POST("openapi/verify/video/launch")
    suspend fun launchTrainVerifyVideo(@Body info: RequestBody): BaseResp<TrainVerifyVideoLaunchResult>
}
