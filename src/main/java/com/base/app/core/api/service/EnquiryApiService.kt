/*
 * Declares the suspend Retrofit calls for international flight enquiry orders: booking init, the
 * approval, change-rule and price check, saving, saving and submitting, listing, detail,
 * cancellation, cancel reason codes and the preference list. Each call sends one POST and returns
 * a BaseResp, and callers encode every RequestBody themselves.
 */
package com.base.app.core.api.service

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
 * saveEnquiryOrder returns its data as a plain String, while saveIntlOrderAndSubmit returns a
 * SaveOrderResult. getQueryCancelType is the only path here without the v1 segment.
 * getEnquiryPreferences posts an empty body and returns a MutableList that the caller may change.
 */
interface EnquiryApiService {
    //查询创建国际机票询价单初始化
    @POST("api/v1/getBookInitInfo")
    suspend fun getIntlFlightBookInitInfo(@Body info: RequestBody): BaseResp<EnquiryBookInit>

    //国际机票询价单审批流验证+退改签校验+算价
    @POST("api/v1/checkReasonCodeV2")
    suspend fun checkIntlFlightReasonCode(@Body info: RequestBody): BaseResp<VettingAndReasonResult>

    //保存询价单
    @POST("api/v1/add")
    suspend fun saveEnquiryOrder(@Body info: RequestBody): BaseResp<String>

    //保存并提交国际机票
    @POST("api/v1/saveOrder")
    suspend fun saveIntlOrderAndSubmit(@Body info: RequestBody): BaseResp<SaveOrderResult>

    //国际机票我的订单搜素
    @POST("api/v1/queryAppList")
    suspend fun getIntlFlightOrderList(@Body map: RequestBody): BaseResp<EnquiryOrderListResult>

    //取消国际机票订单
    @POST("api/v1/cancel")
    suspend fun cancelIntlFlightOrder(@Body info: RequestBody): BaseResp<Boolean>

    //国际机票订单详情
    @POST("api/v1/detail")
    suspend fun getIntlFlightOrderDetail(@Body map: RequestBody): BaseResp<EnquiryOrderDetails>

    //获取原因CODE
    @POST("api/queryCancelType")
    suspend fun getQueryCancelType(@Body map: RequestBody): BaseResp<List<EnquiryReasonEntity>>

    //忽略差标
    @POST("api/v1/getPreferences")
    suspend fun getEnquiryPreferences(): BaseResp<MutableList<PreferencesEntity>>
}
