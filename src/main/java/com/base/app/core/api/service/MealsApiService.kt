/*
 * Declares the Retrofit POST endpoints for meal booking: getting the booking address, starting a
 * payment, listing and reading orders, loading default booking data, repricing by diner, checking
 * repeats and reason codes, and submitting the order. Each call takes a RequestBody built by the
 * caller and returns the result wrapped in BaseResp. The suspend methods return that result
 * directly. The rest return an RxJava Observable, which sends the request only when subscribed.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.meals.MealsBookInitEntity
import com.base.app.core.model.entity.meals.MealsChargeInfoEntity
import com.base.app.core.model.entity.meals.MealsOrderDetails
import com.base.app.core.model.entity.meals.MealsOrderItemResult
import com.base.app.core.model.entity.meals.MealsURlResult
import com.base.app.core.model.entity.rank.CheckRankResult
import com.base.hs.net.base.BaseResp
import com.soldelio.melvelinLive.data.PayStartResult
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Only getMealsURl, getMealsPayStart and getMealsOrderList accept a nullable body. Every other
 * endpoint requires a non-null one.
 */
interface MealsApiService {

    /**
     * 查询预订餐地址
     */
    @POST("access/getFoodAddress")
    suspend fun getMealsURl(@Body info: RequestBody?): BaseResp<MealsURlResult>

    /**
     * Posts to the shared pay/doPay path rather than an appOrder path, and returns the data needed
     * to start the payment.
     */
    @POST("pay/doPay")
    suspend fun getMealsPayStart(@Body map: RequestBody?): BaseResp<PayStartResult>

    /**
     * 预订餐订单列表
     */
    @POST("appOrder/list")
    fun getMealsOrderList(@Body map: RequestBody?): Observable<BaseResp<MealsOrderItemResult>>

    /**
     * 订餐查询订单详情
     */
    @POST("appOrder/details")
    suspend fun getMealsOrderDetail(@Body map: RequestBody): BaseResp<MealsOrderDetails>

    /**
     * 填写订单默认数据
     */
    @POST("appOrder/fillingOrder")
    suspend fun loadMealsBookInit(@Body info: RequestBody): BaseResp<MealsBookInitEntity>

    /**
     * 根据用餐人重新计算金额
     */
    @POST("appOrder/getPaymentAmountByUser")
    suspend fun reCalculateFeeMeals(@Body info: RequestBody): BaseResp<MealsChargeInfoEntity>

    /**
     * 检查重复预订
     */
    @POST("appOrder/checkRepeat")
    fun checkMealsRepeat(@Body info: RequestBody): Observable<BaseResp<Boolean>>

    /**
     * 校验原因码
     */
    @POST("appOrder/checkReasonCode")
    fun checkMealsReasonCode(@Body info: RequestBody): Observable<BaseResp<CheckRankResult>>

    /**
     * 订单提交
     */
    @POST("appOrder/confirmOrder")
    fun saveMealsOrder(@Body info: RequestBody): Observable<BaseResp<String>>

}
