/*
 * Declares Retrofit suspend calls that fetch city, airport and nationality lists for train,
 * domestic and international flight, and car. The fetch-all calls take no body. The nationality
 * lookup and the two search calls POST a RequestBody that the caller builds.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.city.CityCarResult
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.entity.city.CityTrainResult
import com.base.app.core.model.entity.other.NationalityResult
import com.base.hs.net.base.BaseResp
import com.google.gson.JsonArray
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiCityService {

    @POST("train/getTrainCityList")
    suspend fun getTrainCityList(): BaseResp<List<CityTrainResult>>

    @POST("flight/getFlightCityList")
    suspend fun getFlightCityListNew(): BaseResp<List<CityFlightResult>>

    @POST("intlflight/getIntlFlightCityList")
    suspend fun getIntlFlightCityList(): BaseResp<List<CityFlightResult>>

    @POST("intlflight/getNationList")
    suspend fun getNationList(@Body map: RequestBody): BaseResp<List<NationalityResult>>

    @POST("car/City/AvailableList")
    suspend fun getCarCity(): BaseResp<List<CityCarResult>>

    /**
     * Search results arrive as a raw Gson JsonArray, so the caller must parse each element itself.
     */
    @POST("flight/searchAirportCity/v2")
    suspend fun searchAirportCity(@Body map: RequestBody): BaseResp<JsonArray>

    @POST("car/City/Query")
    suspend fun searchCarCity(@Body map: RequestBody): BaseResp<JsonArray>
}
