/*
 * Retrofit declarations for application-form calls: loading domestic and international city lists,
 * fuzzy city search, listing application orders and cancelling one. Each is a suspend POST whose
 * RequestBody the caller builds, and each result comes wrapped in BaseResp.
 */
package com.base.app.core.api.service.other

import com.base.app.core.model.entity.apply.ApplyOrderListResult
import com.base.app.core.model.entity.city.CityApplyResult
import com.base.hs.net.base.BaseResp
import com.google.gson.JsonArray
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The city search returns a raw JsonArray, so the caller must parse it, unlike the other calls,
 * which map to typed results.
 */
interface ApplyApiService {
    //查询选中的城市
    @POST("Application/CityList")
    suspend fun getApplyCityList(@Body map: RequestBody): BaseResp<CityApplyResult>

    //查询选中的国际城市
    @POST("Application/IntlCityList")
    suspend fun getApplyIntlCityList(@Body map: RequestBody): BaseResp<CityApplyResult>

    //模糊查询城市
    @POST("Application/SearchCity")
    suspend fun searchApplyCity(@Body map: RequestBody): BaseResp<JsonArray>

    @POST("Application/List")
    suspend fun getOaAuthList(@Body map: RequestBody): BaseResp<ApplyOrderListResult>

    //取消审批单
    @POST("Application/CancelApplicationOrder")
    suspend fun cancelApplyOrder(@Body info: RequestBody): BaseResp<Boolean>
}
