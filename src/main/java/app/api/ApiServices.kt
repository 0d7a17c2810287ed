/*
 * Gives out Retrofit service interfaces for the personal booking modules, each tied to its own
 * base path on the ApiHost server. Every property is a getter, so each read calls
 * NetRetrofit.retrofit again; whether that call reuses an instance depends on NetRetrofit. Callers
 * reach the services through the shared lazy instance. The companion also holds a suspend helper
 * that posts a fixed search body to hsService.
 */
package app.api

import com.base.app.core.util.TravelUtils
import com.base.hs.net.ApiHost
import com.base.hs.net.retrofit.NetRetrofit
import com.module.person.melvelin.api.service.ApiCityPService
import com.module.person.melvelin.api.service.ApiFlightPService
import com.module.person.melvelin.api.service.ApiHotelPService
import com.module.person.melvelin.api.service.ApiHsPService
import com.module.person.melvelin.api.service.ApiInvoicePService
import com.module.person.melvelin.api.service.ApiLxdPService
import com.module.person.melvelin.api.service.ApiTrainPService

class ApiServices {
    companion object {
        val instance by lazy { ApiServices() }
        /**
         * Sends an empty keyword with PageIndex 1 and PageSize 5, so at most the first five
         * travelers come back; orderType is passed through unchanged as OrderBusinessType. For
         * example, orderType 2 gives a body whose OrderBusinessType is 2, which TravelUtils turns
         * into a JSON request body.
         */
        suspend fun loadFrequentTravelers(orderType: Int) =
            mapOf("KeyWord" to "", "PageIndex" to 1, "PageSize" to 5, "OrderBusinessType" to orderType)
                .let { body -> instance.hsService.quickFrequentTraveler(TravelUtils.mapToJsonRequestBody(body)) }
    }

    // 获取城市模块服务
    val cityService: ApiCityPService get() =
        NetRetrofit.instance.retrofit(ApiHost.baseHttp("/personalapi/"), ApiCityPService::class.java)

    /**
     * Uses the same "/personalapi/" base path as cityService and flightService; only the interface
     * class differs.
     */
    val hsService: ApiHsPService get() =
        NetRetrofit.instance.retrofit(ApiHost.baseHttp("/personalapi/"), ApiHsPService::class.java)

    // 获取机票模块服务
    val flightService: ApiFlightPService get() =
        NetRetrofit.instance.retrofit(ApiHost.baseHttp("/personalapi/"), ApiFlightPService::class.java)

    // 获取酒店模块服务
    val hotelService: ApiHotelPService get() =
        NetRetrofit.instance.retrofit(ApiHost.baseHttp("/personalapi_hotel/"), ApiHotelPService::class.java)

    /**
     * Uses a base path of its own, so its endpoints resolve under "/invoiceApply/api/" and not
     * under the personal API paths.
     */
    val invoiceService: ApiInvoicePService get() =
        NetRetrofit.instance.retrofit(ApiHost.baseHttp("/invoiceApply/api/"), ApiInvoicePService::class.java)

    val lxdService: ApiLxdPService get() =
        NetRetrofit.instance.retrofit(ApiHost.baseHttp("/lvxingdouapi/"), ApiLxdPService::class.java)

    // 获取高铁模块服务
    val trainService: ApiTrainPService get() =
        NetRetrofit.instance.retrofit(ApiHost.baseHttp("/personalapi_train/"), ApiTrainPService::class.java)
}
