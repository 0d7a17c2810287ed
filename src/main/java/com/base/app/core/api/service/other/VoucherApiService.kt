package com.base.app.core.api.service.other

import com.base.app.core.model.entity.voucher.VoucherResult
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 价值卡券
 */
interface VoucherApiService {
    //价值卡券使用历史
    @POST("openapi/mine/history")
    suspend fun voucherHistory(@Body info: RequestBody): BaseResp<VoucherResult>

    //使用价值卡券
    @POST("openapi/mine/valid")
    suspend fun voucherManage(@Body info: RequestBody): BaseResp<VoucherResult>
}
