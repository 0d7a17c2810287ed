package com.base.app.core.api.service

import com.base.app.core.model.entity.apply.ApplyAiInitResult
import com.base.app.core.model.entity.apply.ApplyBookNewInit
import com.base.app.core.model.entity.apply.ApplyBusinessTypeResult
import com.base.app.core.model.entity.apply.ApplyOrderListResult
import com.base.app.core.model.entity.apply.ApplyOrderResult
import com.base.app.core.model.entity.apply.ApproverResult
import com.base.app.core.model.entity.city.CityApplyResult
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.hs.net.base.BaseResp
import com.google.gson.JsonArray
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit calls for the application-order endpoints. Paths have no leading slash, so they resolve
 * under the base URL's own path; a leading slash would drop that path. Callers build each
 * RequestBody and so own its JSON encoding. searchApplyCity returns a raw JsonArray that the
 * caller must parse. Every call but the older saveApplyAfterOrder (Rx) suspends and returns a
 * BaseResp wrapper, which must be checked before its data is used.
 */
interface ApplyApiService {
    //创建访客或申请单前初始化
    @POST("Application/Init")
    suspend fun getApplyInitInfo(@Body map: RequestBody): BaseResp<ApplyBookNewInit>

    //申请单AI初始化（按单号带出行程目的和行程段）
    @POST("Application/AiInit")
    suspend fun getApplyAiInit(@Body map: RequestBody): BaseResp<ApplyAiInitResult>

    //取消申请单
    @POST("Application/CancelApplicationOrder")
    suspend fun cancelApplyOrder(@Body info: RequestBody): BaseResp<Boolean>

    //预定申请单-保存
    @POST("Application/SavePreOrder")
    suspend fun saveApplyPreOrder(@Body map: RequestBody): BaseResp<ApplyOrderResult>

    //预定申请单-提交
    @POST("Application/SubmitPreOrder")
    suspend fun submitApplyPreOrder(@Body map: RequestBody): BaseResp<ApplyOrderResult>

    //获取行程单列表
    @POST("Application/List")
    suspend fun getOaAuthList(@Body map: RequestBody): BaseResp<ApplyOrderListResult>

    //获取申请类型
    @POST("Application/GetBusinessType")
    suspend fun getApplyBusinessType(@Body map: RequestBody): BaseResp<ApplyBusinessTypeResult>

    //搜索城市
    @POST("Application/SearchCity")
    suspend fun searchApplyCity(@Body map: RequestBody): BaseResp<JsonArray>

    //申请单审核
    @POST("Application/GetApprovalFlowV2")
    suspend fun getApprovalFlow(@Body map: RequestBody): BaseResp<CheckVettingResult>

    //国内常用城市
    @POST("Application/CityList")
    suspend fun getApplyCityList(@Body map: RequestBody): BaseResp<CityApplyResult>

    //国际常用城市
    @POST("Application/IntlCityList")
    suspend fun getApplyIntlCityList(@Body map: RequestBody): BaseResp<CityApplyResult>

    //保存申请单-预定申请单创建最终提交的接口
    @POST("Application/SaveAndSubmitAfterOrderV2")
    suspend fun saveApplyAfterOrderNew(@Body map: RequestBody): BaseResp<ApplyOrderResult>

    //提交申请单（older form, Rx)
    @POST("Application/SaveAndSubmitAfterOrder")
    fun saveApplyAfterOrder(@Body map: RequestBody): Observable<BaseResp<ApplyOrderResult>>

    //根据申请类型和城市和申请单businessId Appointupper
    @POST("Application/AppointApproverList")
    suspend fun getApplyList(@Body map: RequestBody): BaseResp<ApproverResult>
}
