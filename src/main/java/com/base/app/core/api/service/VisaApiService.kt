/*
 * Declares Retrofit suspend POST calls for the visa order list, order detail and refund detail.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.visa.VisaOrderDetails
import com.base.app.core.model.entity.visa.VisaOrderListResult
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface VisaApiService {
    @POST("visa/list")
    suspend fun getVisaOrderList(@Body map: RequestBody): BaseResp<VisaOrderListResult>

    /**
     * Detail and refund detail both decode into VisaOrderDetails, so refund fields must live on
     * that shared model.
     */
    @POST("visa/detail")
    suspend fun getVisaOrderDetails(@Body map: RequestBody): BaseResp<VisaOrderDetails>

    @POST("visa/refundDetail")
    suspend fun getVisaOrderRefundDetails(@Body map: RequestBody): BaseResp<VisaOrderDetails>

}
