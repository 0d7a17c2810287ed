package com.base.app.core.api.service

import com.base.app.core.model.entity.alipayCode.EnterpriseCodePaymentResponse
import com.base.app.core.model.entity.alipayCode.GetSigningLinkResponse
import com.base.app.core.model.entity.alipayCode.InitializeSigningPageResponse
import com.base.app.core.model.entity.alipayCode.SigningStatusDto
import com.base.app.core.model.entity.alipayCode.UnbindSigningResponse
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 支付宝企业码支付/签约接口
 */
interface AlipayCodeApiService {

    /**
     * 初始化签约页面
     *
     * @return 签约页面初始化信息
     */
    @POST("enterprise-code/frontend/signing/init")
    suspend fun initSigningPage(@Body info: RequestBody): BaseResp<InitializeSigningPageResponse>

    /**
     * 获取签约链接
     *
     * @return 获取签约链接的响应
     */
    @POST("enterprise-code/frontend/signing/link")
    suspend fun getSigningLink(@Body info: RequestBody): BaseResp<GetSigningLinkResponse>

    /**
     * 查询签约状态
     *
     * @return 签约状态信息
     */
    @POST("enterprise-code/frontend/signing/status")
    suspend fun querySigningStatus(@Body info: RequestBody): BaseResp<SigningStatusDto>

    /**
     * 解除签约
     *
     * @return 解除签约的响应
     */
    @POST("enterprise-code/frontend/signing/unbind")
    suspend fun unbindSigning(@Body info: RequestBody): BaseResp<UnbindSigningResponse>

    /**
     * 创建支付
     *
     * @return 支付创建响应
     */
    @POST("enterprise-code/frontend/payment/init")
    suspend fun initPayment(@Body info: RequestBody): BaseResp<EnterpriseCodePaymentResponse>

    /**
     * 查询支付状态
     *
     * @return 支付状态响应
     */
    @POST("enterprise-code/frontend/payment/status")
    suspend fun queryPaymentStatus(@Body info: RequestBody): BaseResp<EnterpriseCodePaymentResponse>
}
