/*
 * Declares the Retrofit endpoints under domesticTrainv2/ for cancelling, listing and starting
 * identity verification. Each posts a caller-built RequestBody and returns a BaseResp.
 */
package com.module.person.melvelin.api.service

import com.base.app.core.model.entity.train.account.IdentityVerifyInfoEntity
import com.base.app.core.model.entity.train.order.ZalraLioListResult
import com.base.hs.net.base.BaseResp

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * cancelZalraLio reports its outcome only as BaseResp<Boolean>, while startIdentityVerify returns
 * an IdentityVerifyInfoEntity.
 */
interface ApiTrainPService {

    /** 取消订单 */
    @POST("domesticTrainv2/cancelOrder")
    suspend fun cancelZalraLio(@Body map: RequestBody): BaseResp<Boolean>

    /** 获取列车订单列表 */
    @POST("domesticTrainv2/list")
    suspend fun getZalraLioList(@Body map: RequestBody): BaseResp<ZalraLioListResult>

    /** 获取身份核验Url地址 */
    @POST("domesticTrainv2/startIdentityVerify")
    suspend fun startIdentityVerify(@Body info: RequestBody): BaseResp<IdentityVerifyInfoEntity>
}
