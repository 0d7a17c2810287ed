/*
 * Declares one Retrofit POST that sends a caller-built error-log body; its reply payload may be
 * null.
 */
package com.base.app.core.api.service

import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface SlogService {
    //发送日志
    @POST("log/error")
    suspend fun setLogInfo(@Body info: RequestBody): BaseResp<Any?>
}
