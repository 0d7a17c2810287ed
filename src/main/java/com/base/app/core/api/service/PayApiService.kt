/*
 * Declares Retrofit POST endpoints for order payment: checking an order, reading its amounts, and
 * paying by the aggregate, wallet or pay-on-behalf routes. Each takes a caller-built RequestBody
 * and suspends until a BaseResp arrives.
 */
package com.base.app.core.api.service

import com.base.hs.net.base.BaseResp
import com.soldelio.melvelinLive.data.AppPayResult
import com.soldelio.melvelinLive.data.PayAmountResult
import com.soldelio.melvelinLive.data.PayInfoResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PayApiService {
    /**
     * A leading slash makes Retrofit resolve this path from the host root and drop any path on the
     * base URL. getPayOrderInfo has no slash, so it stays under the base URL.
     */
    @POST("/api/PayOrder/CheckPayOrderV2")
    suspend fun checkPayOrder(@Body info: RequestBody): BaseResp<PayAmountResult>

    /**
     * 聚合支付
     */
    @POST("/api/PayOrder/AppPay/v2")
    suspend fun getAppPay(@Body info: RequestBody): BaseResp<AppPayResult>

    /**
     * 钱包支付
     */
    @POST("/api/PayOrder/WalletPay")
    suspend fun getAppPayByWallet(@Body info: RequestBody): BaseResp<AppPayResult>


    //获取聚合支付订单金额信息
    @POST("PayOrder/GetPayOrderInfoV2")
    suspend fun getPayOrderInfo(@Body info: RequestBody): BaseResp<PayInfoResult>

    /**
     * 代付
     */
    @POST("/api/PayOrder/SharePay")
    suspend fun getBehalfPay(@Body info: RequestBody): BaseResp<AppPayResult>
}
