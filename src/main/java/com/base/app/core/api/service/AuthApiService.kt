/*
 * Declares Retrofit suspend calls for QR-code login authorization, a site URL lookup, and
 * third-party login, binding and unbinding. Each call POSTs a caller-built body, or none, and is
 * decoded into BaseResp.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.model.entity.order.AuthThirdPartyResult
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApiService {

    /**
     * The three QR-code calls carry only a Boolean as their typed payload.
     */
    @POST("authapi/QRCode/AuthLogin")
    suspend fun authLogin(@Body info: RequestBody): BaseResp<Boolean>

    @POST("authapi/QRCode/ScanQRCode")
    suspend fun checkScanQRCode(@Body info: RequestBody): BaseResp<Boolean>

    @POST("authapi/QRCode/CancelQRCode")
    suspend fun cancelQRCode(@Body info: RequestBody): BaseResp<Boolean>

    @POST("authapi/SiteAuth/GetNewSiteUrl")
    suspend fun checkWebUrl(@Body info: RequestBody): BaseResp<String>

    /**
     * This is the only call here that yields a LoginResult rather than a Boolean or String.
     */
    @POST("ThirdPartyAuth/loginAuth")
    suspend fun authThirdPartyLogin(@Body map: RequestBody): BaseResp<LoginResult>

    @POST("ThirdPartyAuth/loginAuthBind")
    suspend fun authThirdPartyLoginBind(@Body map: RequestBody): BaseResp<Boolean>

    /**
     * It takes no parameter, so the POST goes out with an empty body.
     */
    @POST("jointLogin/thirdPartyUserList")
    suspend fun getAuthThirdPartyList(): BaseResp<AuthThirdPartyResult>

    @POST("jointLogin/thirdPartyBind")
    suspend fun authThirdPartyBind(@Body map: RequestBody): BaseResp<Boolean>

    @POST("jointLogin/thirdPartyUnBind")
    suspend fun authThirdPartyUnBind(@Body map: RequestBody): BaseResp<Boolean>

}
