/*
 * Retrofit calls for international flight enquiry orders: reading preferences, adding an enquiry,
 * listing and detailing orders, loading booking-page data, checking over-standard reason codes,
 * saving and submitting, and cancelling. Each is a suspend POST wrapped in BaseResp, and every
 * call except getEnquiryPreferences sends a RequestBody that the caller builds.
 */
package com.base.app.core.api.service.other

import com.base.app.core.model.entity.enquiry.EnquiryBookInit
import com.base.app.core.model.entity.enquiry.EnquiryOrderDetails
import com.base.app.core.model.entity.enquiry.EnquiryOrderListResult
import com.base.app.core.model.entity.enquiry.EnquiryReasonEntity
import com.base.app.core.model.entity.flight.intlFlight.PreferencesEntity
import com.base.app.core.model.entity.order.SaveOrderResult
import com.base.app.core.model.entity.rank.VettingAndReasonResult
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Most paths start with api/v1/, but queryCancelType sits directly under api/. All of them resolve
 * against the base URL of the Retrofit instance that creates this service.
 */
interface EnquiryApiService {

    /**
     * This call declares no body parameter, so the POST carries no caller data.
     */
    @POST("api/v1/getPreferences")
    suspend fun getEnquiryPreferences(): BaseResp<List<PreferencesEntity>>

    /**
     * Adding an enquiry yields only a String payload, while saveIntlOrderAndSubmit yields a
     * SaveOrderResult.
     */
    @POST("api/v1/add")
    suspend fun saveEnquiryOrder(@Body info: RequestBody): BaseResp<String>

    /**
     * 查询未定妥、未职级、定妥订单
     * @param map
     */
    @POST("api/v1/queryAppList")
    suspend fun getIntlFlightOrderList(@Body map: RequestBody): BaseResp<EnquiryOrderListResult>

    /**
     * 国际询价订单详情
     * @param map
     */
    @POST("api/v1/detail")
    suspend fun getIntlFlightOrderDetail(@Body map: RequestBody): BaseResp<EnquiryOrderDetails>
    //查询预订页面使用到的所有的接口
    @POST("api/v1/getBookInitInfo")
    suspend fun getIntlFlightBookInitInfo(@Body info: RequestBody): BaseResp<EnquiryBookInit>
    //取消机票订单
    @POST("api/v1/cancel")
    suspend fun cancelIntlFlightOrder(@Body info: RequestBody): BaseResp<Boolean>
    //保存机票订单并提交
    @POST("api/v1/saveOrder")
    suspend fun saveIntlOrderAndSubmit(@Body info: RequestBody): BaseResp<SaveOrderResult>

    /**
     * 改签审批规则
     */
    @POST("api/queryCancelType")
    suspend fun getQueryCancelType(@Body map:RequestBody):BaseResp<MutableList<EnquiryReasonEntity>>

    /**
     * 国际机票超标
     */
    @POST("api/v1/checkReasonCodeV2")
    suspend fun checkIntlFlightReasonCode(@Body info: RequestBody): BaseResp<VettingAndReasonResult>
}
