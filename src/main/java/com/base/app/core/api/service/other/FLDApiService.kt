package com.base.app.core.api.service.other

import com.base.app.core.model.entity.order.FldResult
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *    FLD
 */
interface FLDApiService {
    //FLD记录
    @POST("openapi/fld/personal/acct")
    suspend fun getFldRecordDetails(@Body info: RequestBody): BaseResp<FldResult>


}
