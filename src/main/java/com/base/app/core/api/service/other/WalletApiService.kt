/*
 * Retrofit calls for the personal wallet: recharging and reading account records. Each is a
 * suspend POST with a RequestBody that the caller builds, wrapped in BaseResp.
 */
package com.base.app.core.api.service.other

import com.base.app.core.model.entity.order.WalletRechargeResult
import com.base.app.core.model.entity.order.WalletResult
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface WalletApiService{

    //钱包充值
    @POST("openapi/personal/recharge")
    suspend fun getRecharge(@Body info: RequestBody): BaseResp<WalletRechargeResult>

    //钱包记录
    @POST("openapi/personal/acct")
    suspend fun getWalletRecordDetails(@Body info: RequestBody): BaseResp<WalletResult>

}
