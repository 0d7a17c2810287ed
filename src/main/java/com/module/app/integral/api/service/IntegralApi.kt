/*
 * Retrofit declaration of the points endpoints: user points summary, points record list, product
 * page and detail, order creation, order list and order detail. Every call is a suspending POST
 * that returns a BaseResp wrapper. Every call except getIntegralTotal sends a caller-built
 * RequestBody.
 */
package com.module.app.integral.api.service

import com.base.hs.net.base.BaseResp
import com.module.app.integral.model.entity.IntegralEntity
import com.module.app.integral.model.entity.IntegralRecordResult
import com.module.app.integral.model.entity.ProductDetailsEntity
import com.module.app.integral.model.entity.ProductOrderDetalsEntity
import com.module.app.integral.model.entity.ProductOrderResult
import com.module.app.integral.model.entity.ProductResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths are relative and resolve against the base URL that NetIntegralHelper passes to
 * NetRetrofit. Callers reach this interface through NetIntegralHelper.instance.api, not by
 * building their own Retrofit instance.
 */
interface IntegralApi {

    /**
     * 查询用户积分详情
     */
    @POST("integralapi/front/integral/queryuserintinfodetail")
    suspend fun getIntegralTotal(): BaseResp<IntegralEntity>

    /**
     * 查询积分记录列表
     */
    @POST("integralapi/front/integral/queryrecord")
    suspend fun getIntegralRecordList(@Body map: RequestBody?): BaseResp<IntegralRecordResult>

    /**
     * 查询积分商品列表
     */
    @POST("integralapi/front/product/productpage")
    suspend fun getProductPage(@Body map: RequestBody?): BaseResp<ProductResult>

    /**
     * 查询积分商品详情
     */
    @POST("integralapi/front/product/productdetail")
    suspend fun getProductdetail(@Body map: RequestBody?): BaseResp<ProductDetailsEntity>

    /**
     * 保存商品订单信息
     */
    @POST("integralapi/front/order/createorder")
    suspend fun saveProductOrder(@Body map: RequestBody?): BaseResp<String>

    /**
     * 查询商品订单信息列表
     */
    @POST("integralapi/front/order/querypage")
    suspend fun getProductOrderList(@Body map: RequestBody?): BaseResp<ProductOrderResult>

    /**
     * 获取积分商品订单详情
     */
    @POST("integralapi/front/order/detail")
    suspend fun getProductOrderDetails(@Body map: RequestBody?): BaseResp<ProductOrderDetalsEntity>
}
