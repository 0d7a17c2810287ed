/*
 * Queries an alias with a GET and removes it with a POST to the same v3 aliases path, with the
 * alias inserted as a URL-encoded path segment.
 */
package com.base.app.core.api.service

import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface JpushService {

    //根据别名查询
    @GET("v3/aliases/{alias}")
    suspend fun queryAlias(@Path("alias") alias: String): BaseResp<Any>

    //移除别名
    @POST("v3/aliases/{alias}")
    suspend fun removeAlias(@Path("alias") alias: String, @Body info: RequestBody): BaseResp<Any>
}
