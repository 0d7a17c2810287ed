/*
 * Declares two Retrofit endpoints under openapi/: a bodiless POST returning LxdRulesResult, and a
 * body-driven query returning LxdResult.
 */
package com.module.person.melvelin.api.service

import com.base.app.core.model.entity.order.LxdResult
import com.base.hs.net.base.BaseResp
import com.soldelio.melvelinLive.data.LxdRulesResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface ApiLxdPService {

    /** 获取规则地址*/
    @POST("openapi/order/personal/ruleUrl")
    suspend fun getLxdRule(): BaseResp<LxdRulesResult>

    /** 获取记录详情*/
    @POST("openapi/client/personal/flow")
    suspend fun getLxdRecordDetails(@Body info: RequestBody): BaseResp<LxdResult>
}
