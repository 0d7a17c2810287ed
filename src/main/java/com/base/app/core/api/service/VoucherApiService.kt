/*
 * Fetches the user's vouchers in two POST calls, valid ones from openapi/mine/valid and expired
 * ones from openapi/mine/history, and both decode into the same VoucherResult inside a BaseResp.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.voucher.VoucherResult
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface VoucherApiService {
    //有效历史券
    @POST("openapi/mine/valid")
    suspend fun voucherManage(@Body info: RequestBody): BaseResp<VoucherResult>

    //失效历史券
    @POST("openapi/mine/history")
    suspend fun voucherHistory(@Body info: RequestBody): BaseResp<VoucherResult>
}
