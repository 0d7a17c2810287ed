/*
 * Declares the Retrofit POST endpoints for bus tickets: searching schedules, loading and checking
 * a booking, saving and paying for an order, listing, viewing and cancelling orders, and the
 * refund flow of checking eligibility, loading refund data and rules, submitting, viewing and
 * cancelling a refund. Every method takes a caller-built RequestBody, so serialising the request
 * is the caller's job, and every reply is wrapped in BaseResp. Two call styles sit side by side:
 * suspend functions for coroutine callers and RxJava Observables for reactive callers. The refund
 * eligibility check reuses the flight refund result type rather than a bus type.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.bus.BusBookInitEntity
import com.base.app.core.model.entity.bus.BusOrderDetails
import com.base.app.core.model.entity.bus.BusOrderListResult
import com.base.app.core.model.entity.bus.BusQueryResult
import com.base.app.core.model.entity.bus.BusRefundInitEntity
import com.base.app.core.model.entity.bus.BusRefundOrderDetails
import com.base.app.core.model.entity.bus.BusRefundRuleResult
import com.base.app.core.model.entity.flight.CheckFlightRefundResult
import com.base.app.core.model.entity.vetting.CheckBookResult
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.hs.net.base.BaseResp
import com.soldelio.melvelinLive.data.PayStartResult

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Suspend methods return the unwrapped BaseResp and throw on network failure or, per Retrofit's
 * coroutine support, on a non-2xx status. Observable methods are cold, so no request is sent until
 * subscription, and failures arrive through onError. Paths are relative, so the host comes from
 * the base URL of the Retrofit instance that builds this interface.
 */
interface BusApiService {

    // 获取汽车班次信息（实时接口）
    @POST("order/getBusList")
    suspend fun getBusRouteList(@Body map: RequestBody): BaseResp<BusQueryResult>

    // 获取汽车班次信息（缓存接口），筛选班次时使用
    @POST("order/getBusListByCache")
    fun filtBusRouteList(@Body map: RequestBody): Observable<BaseResp<BusQueryResult>>

    // 保存车票订单
    @POST("order/save")
    fun saveBusOrder(@Body info: RequestBody): Observable<BaseResp<ArrayList<String>>>

    // 获取车票订单详情
    @POST("order/getOrderDetail")
    suspend fun getOrderDetail(@Body info: RequestBody): BaseResp<BusOrderDetails>

    // 查询车票订单列表
    @POST("order/getOrderList")
    fun getOrderList(@Body info: RequestBody): Observable<BaseResp<BusOrderListResult>>

    // 检查出行人是否存在重复预订
    @POST("order/checkRepeatBooking")
    fun checkRepeatBusBooking(@Body info: RequestBody): Observable<BaseResp<CheckOrderRepeatResult>>

    // 校验预订原因代码
    @POST("order/checkReasonCode")
    fun checkBusReasonCode(@Body info: RequestBody): Observable<BaseResp<CheckBookResult>>

    // 车票订单预订页信息初始化
    @POST("order/loadBookingInfo")
    suspend fun loadBusBookInit(@Body info: RequestBody): BaseResp<BusBookInitEntity>

    // 发起订单支付
    @POST("order/doPay")
    suspend fun getBusPayStart(@Body map: RequestBody): BaseResp<PayStartResult>

    // 取消订单
    @POST("order/cancel")
    fun cancelBusOrder(@Body map: RequestBody): Observable<BaseResp<Boolean>>

    // 校验订单是否可以申请退票，返回结构使用机票的
    @POST("refund/checkIsRefund")
    fun checkBusRefundInfo(@Body info: RequestBody): Observable<BaseResp<CheckFlightRefundResult>>

    // 车票退票初始化
    @POST("refund/getRefundTicketInitInfo")
    suspend fun getBusRefundInitInfo(@Body map: RequestBody): BaseResp<BusRefundInitEntity>

    // 车票退票规则描述
    @POST("refund/getRuleDesc")
    fun getRefundRules(@Body map: RequestBody): Observable<BaseResp<BusRefundRuleResult>>

    // 车票申请退票
    @POST("refund/saveRefundOrder")
    fun saveBusRefundOrder(@Body info: RequestBody): Observable<BaseResp<Any>>

    // 获取车票退票单详情
    @POST("refund/getRefundOrderDetail")
    suspend fun getRefundOrderDetail(@Body info: RequestBody): BaseResp<BusRefundOrderDetails>

    // 取消车票退票申请单
    @POST("refund/cancel")
    fun cancelBusRefundOrder(@Body map: RequestBody): Observable<BaseResp<Boolean>>

}
