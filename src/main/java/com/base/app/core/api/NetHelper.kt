package com.base.app.core.api

import com.base.app.core.api.service.BusApiService
import com.base.app.core.api.service.MealsApiService
import com.base.app.core.api.service.AlipayCodeApiService
import com.base.app.core.api.service.ApiCityService
import com.base.app.core.api.service.ApplyApiService
import com.base.app.core.api.service.AuthApiService
import com.base.app.core.api.service.EnquiryApiService
import com.base.app.core.api.service.FlightApiService
import com.base.app.core.api.service.HotelApiService
import com.base.app.core.api.service.InvoiceApiService
import com.base.app.core.api.service.KtApiService
import com.base.app.core.api.service.LXDApiService
import com.base.app.core.api.service.LoginApiService
import com.base.app.core.api.service.MapApiService
import com.base.app.core.api.service.PayApiService
import com.base.app.core.api.service.PersonApiService
import com.base.app.core.api.service.SlogService
import com.base.app.core.api.service.TrainApiService
import com.base.app.core.api.service.TrainCheckService
import com.base.app.core.api.service.TripApiService
import com.base.app.core.api.service.UnitApiService
import com.base.app.core.api.service.ViewOrBookApiService
import com.base.app.core.api.service.VisaApiService
import com.base.app.core.api.service.VoucherApiService
import com.base.app.core.api.service.WalletApiService
import com.base.app.core.api.service.other.FLDApiService
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.app.core.model.params.log.SlogParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.ApiHost
import com.base.hs.net.base.BaseResp
import com.base.hs.net.retrofit.NetRetrofit
import com.lib.app.core.tool.JsonUtil
import kotlin.jvm.JvmStatic

/**
 * <p>企业版接口
 *
 * Each accessor builds its service through NetRetrofit on a base path of ApiHost. Services whose
 * paths carry their own "api/" or "openapi/" prefix sit on the host root; invoice and the points
 * family (LXD, wallet, FLD, vouchers) use the same base paths as the personal-mode services in
 * NetPersonHelper; all others use ApiHost.baseHttp()'s "/api/".
 */
class NetHelper private constructor() {

    /**
     * Lets callers write NetHelper.instance() as well as NetHelper.instance.
     */
    operator fun invoke(): NetHelper = this

    companion object {
        /**
         * Kotlin callers read instance, Java callers call getInstance(); a plain field keeps both
         * names free of a clashing getter.
         */
        @JvmField
        val instance: NetHelper = NetHelper()

        @JvmStatic
        fun getInstance() = instance

        fun get() = instance

        fun core() = instance

        /**
         * Requests the first page of frequent travelers, five entries with an empty keyword, for
         * the given travel type and business type.
         */
        @Suppress("UNCHECKED_CAST")
        suspend fun quickTravelers(travelType: Int, businessType: Int): BaseResp<TravelerResult> {
            val params = mutableMapOf<String, Any>()
            params["KeyWord"] = ""
            params["PageIndex"] = 1
            params["PageSize"] = 5
            params["TravelType"] = travelType
            params["OrderBusinessType"] = businessType
            return instance.apiKt().quickFrequentTraveler(TravelUtils.mapToJsonRequestBody(params)) as BaseResp<TravelerResult>
        }

        suspend fun getFrequentTravelers(travelType: Int, businessType: Int) = quickTravelers(travelType, businessType)

        suspend fun queryFrequentTravelers(travelType: Int, businessType: Int) = quickTravelers(travelType, businessType)

        /**
         * 上报错误日志（级别 0，与 ReportedHandleIml 相同的格式）
         */
        @Suppress("UNCHECKED_CAST")
        suspend fun uploadErrorLog(title: String, errMsg: String): BaseResp<Any> {
            val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(SlogParams(0, title, errMsg)))
            return instance.apiLog().setLogInfo(body) as BaseResp<Any>
        }
    }

    /**
     * <p>公共接口（RxJava）
     */
    fun api(): UnitApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), UnitApiService::class.java)

    /**
     * <p>公共接口
     */
    fun apiKt(): KtApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), KtApiService::class.java)

    /**
     * <p>汽车票（the bus screens' calls; no file names another base for them, so the common one）
     */
    fun apiBus(): BusApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), BusApiService::class.java)

    /**
     * <p>订餐（the meals screens' calls, on the common base like apiBus）
     */
    fun apiMeals(): MealsApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), MealsApiService::class.java)

    /**
     * <p>登录、账号模块（LoginApiService, the fuller of the two copies with CoreApiService）
     */
    fun apiCore(): LoginApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), LoginApiService::class.java)

    /**
     * <p>第三方授权模块
     */
    fun apiAuth(): AuthApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), AuthApiService::class.java)

    /**
     * <p>城市模块
     */
    fun apiCity(): ApiCityService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), ApiCityService::class.java)

    /**
     * <p>机票模块
     */
    fun apiFlight(): FlightApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), FlightApiService::class.java)

    /**
     * <p>酒店模块
     */
    fun apiHotel(): HotelApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), HotelApiService::class.java)

    /**
     * <p>酒店定位（map/getLocationInfo as HotelCityAddressDTO）
     */
    fun apiHotelCommon(): HotelApiService = apiHotel()

    /**
     * <p>火车模块
     */
    fun apiTrain(): TrainApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), TrainApiService::class.java)

    /**
     * <p>12306 账号核验
     */
    fun apiTrainCheck(): TrainCheckService = NetRetrofit.instance.retrofit(ApiHost.baseHttp("/"), TrainCheckService::class.java)

    /**
     * <p>签证模块
     */
    fun apiVisa(): VisaApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), VisaApiService::class.java)

    /**
     * <p>出差申请模块
     */
    fun apiApply(): ApplyApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), ApplyApiService::class.java)

    /**
     * <p>询价模块（paths start with api/）
     */
    fun apiEnquiry(): EnquiryApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp("/"), EnquiryApiService::class.java)

    /**
     * <p>开票模块
     */
    fun apiInvoice(): InvoiceApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp("/invoiceApply/api/"), InvoiceApiService::class.java)

    /**
     * <p>行程动态
     */
    fun apiTrip(): TripApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp("/"), TripApiService::class.java)

    /**
     * <p>旅行豆模块
     */
    fun apiLxd(): LXDApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp("/lvxingdouapi/"), LXDApiService::class.java)

    /**
     * <p>福利豆模块
     */
    fun apiFld(): FLDApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp("/lvxingdouapi/"), FLDApiService::class.java)

    /**
     * <p>钱包模块
     */
    fun apiWallet(): WalletApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp("/lvxingdouapi/"), WalletApiService::class.java)

    /**
     * <p>卡券模块
     */
    fun apiVoucher(): VoucherApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp("/lvxingdouapi/"), VoucherApiService::class.java)

    /**
     * <p>支付（paths under /api/PayOrder/）
     */
    fun apiPay(): PayApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), PayApiService::class.java)

    /**
     * <p>地图模块
     */
    fun apiMap(): MapApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), MapApiService::class.java)

    /**
     * <p>支付宝企业码
     */
    fun apiAlipayCode(): AlipayCodeApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), AlipayCodeApiService::class.java)

    /**
     * <p>查看/预订权限
     */
    fun apiViewOrBook(): ViewOrBookApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), ViewOrBookApiService::class.java)

    /**
     * <p>个人账号（注册、切换）
     */
    fun apiPerson(): PersonApiService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), PersonApiService::class.java)

    /**
     * <p>日志上报
     */
    fun apiLog(): SlogService = NetRetrofit.instance.retrofit(ApiHost.baseHttp(), SlogService::class.java)
}
