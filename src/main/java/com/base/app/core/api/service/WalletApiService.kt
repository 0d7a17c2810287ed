/*
 * Fetches wallet record details and starts a recharge. Each is a suspend POST that sends a
 * caller-encoded RequestBody and returns a BaseResp with its own result type.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.order.WalletRechargeResult
import com.base.app.core.model.entity.order.WalletResult
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface WalletApiService {
    //获取积分明细
    @POST("openapi/personal/acct")
    suspend fun getWalletRecordDetails(@Body info: RequestBody): BaseResp<WalletResult>

    //充值
    @POST("openapi/personal/recharge")
    suspend fun getRecharge(@Body info: RequestBody): BaseResp<WalletRechargeResult>
}
