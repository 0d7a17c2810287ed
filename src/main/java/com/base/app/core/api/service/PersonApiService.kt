/*
 * Declares Retrofit POST endpoints for starting payments, fetching per-day lowest flight prices,
 * reading toggle-user info and registering a company. Each is a suspend call that returns
 * BaseResp.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.login.LoginToggleResult
import com.base.app.core.model.entity.other.CalendarInfoEntity
import com.base.hs.net.base.BaseResp
import com.soldelio.melvelinLive.data.PayStartResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PersonApiService {
    @POST("Pay/homsompaystart")
    suspend fun getPayStart(@Body info: RequestBody): BaseResp<PayStartResult>

    /**
     * Both payment-start routes share the PayStartResult reply type, so one handler can serve
     * either.
     */
    @POST("Pay/trainpaystart")
    suspend fun getTrainPayStart(@Body info: RequestBody): BaseResp<PayStartResult>

    /**
     * 获取日历最低价格
     */
    @POST("domesticFlight/getFlightPerDayLowestPrices")
    suspend fun getRouteLowestPrice(@Body map: RequestBody): BaseResp<List<CalendarInfoEntity>>


    /**
     * This has the same path and types as getToggleUserInfo in LoginApiService. The two requests
     * differ only if they are created from Retrofit instances with different base URLs.
     */
    @POST("user/getToggleUserInfo")
    suspend fun getToggleUserInfo(@Body info: RequestBody): BaseResp<LoginToggleResult>

    /**
     * 注册信息
     */
    @POST("systeminfo/addRegisterCompany")
    suspend fun register(@Body info: RequestBody): BaseResp<Boolean>

}
