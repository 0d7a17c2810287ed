/*
 * Declares one Retrofit POST under an openapi path; the reply is an LxdResult wrapped in BaseResp.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.order.LxdResult
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface TestApiService {

    @POST("openapi/fld/personal/acct")
    suspend fun getFldRecordDetails(@Body info: RequestBody): BaseResp<LxdResult>

}
