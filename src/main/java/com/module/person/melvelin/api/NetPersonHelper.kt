/*
 * Holds one lazily created helper and hands out Retrofit service interfaces for each part of the
 * personal API. Each api method asks NetRetrofit for a service bound to a base URL that
 * ApiHost.baseHttp builds from a path: the common, city and flight services share "/personalapi/",
 * while hotel, train, invoice and lxd each use their own path. Callers get the instance through
 * getInstance() and then call the service method they need. quickTravelers is one such call,
 * packed into the companion.
 */
package com.module.person.melvelin.api

import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.ApiHost
import com.base.hs.net.base.BaseResp
import com.base.hs.net.retrofit.NetRetrofit
import com.module.person.melvelin.api.service.ApiCityPService
import com.module.person.melvelin.api.service.ApiFlightPService
import com.module.person.melvelin.api.service.ApiHotelPService
import com.module.person.melvelin.api.service.ApiHsPService
import com.module.person.melvelin.api.service.ApiInvoicePService
import com.module.person.melvelin.api.service.ApiLxdPService
import com.module.person.melvelin.api.service.ApiTrainPService
import kotlin.jvm.JvmStatic

/**
 * <p>个人相关接口
 */
class NetPersonHelper private constructor() {
    companion object {
        /**
         * Renames the JVM getter of the private property, so it does not clash with the public
         * getInstance() function below, which would otherwise have the same JVM signature.
         */
        @get:JvmName("lazyInstance")
        private val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NetPersonHelper() }
        /**
         * Makes getInstance() callable as a static method from Java code.
         */
        @JvmStatic
        fun getInstance() = instance

        /**
         * Suspends until the quick frequent-traveler request returns, and hands back the raw
         * BaseResp without checking it.
         */
        suspend fun quickTravelers(businessType: Int): BaseResp<TravelerResult> {
            val params = mutableMapOf<String, Any>()
            params["KeyWord"] = ""
            // Asks for page 1 with a page size of 5, so at most five travelers are requested.
            params["PageIndex"] = 1
            params["PageSize"] = 5
            // The caller's businessType filters the travelers by order type.
            params["OrderBusinessType"] = businessType
            // Turns the map into a request body through HsUtil.getRequestBody and sends it through
            // the common service, which is bound to "/personalapi/".
            return getInstance().apiCommon().quickFrequentTraveler(HsUtil.getRequestBody(params))
        }
    }

    /**
     * <p>公共接口
     */
    fun apiCommon(): ApiHsPService = NetRetrofit.instance.retrofit(ApiHost.baseHttp("/personalapi/"), ApiHsPService::class.java)

    /**
     * <p>城市模块
     */
    fun apiCity(): ApiCityPService = NetRetrofit.instance.retrofit(ApiHost.baseHttp("/personalapi/"), ApiCityPService::class.java)

    /**
     * <p>机票模块
     */
    fun apiFlight(): ApiFlightPService = NetRetrofit.instance.retrofit(ApiHost.baseHttp("/personalapi/"), ApiFlightPService::class.java)

    /**
     * <p>酒店模块
     */
    fun apiHotel(): ApiHotelPService = NetRetrofit.instance.retrofit(ApiHost.baseHttp("/personalapi_hotel/"), ApiHotelPService::class.java)

    /**
     * <p>火车模块
     */
    fun apiTrain(): ApiTrainPService = NetRetrofit.instance.retrofit(ApiHost.baseHttp("/personalapi_train/"), ApiTrainPService::class.java)

    /**
     * <p>开票模块
     */
    fun apiInvoice(): ApiInvoicePService = NetRetrofit.instance.retrofit(ApiHost.baseHttp("/invoiceApply/api/"), ApiInvoicePService::class.java)

    /**
     * <p>旅行豆模块
     */
    fun apiLxd(): ApiLxdPService = NetRetrofit.instance.retrofit(ApiHost.baseHttp("/lvxingdouapi/"), ApiLxdPService::class.java)
}
