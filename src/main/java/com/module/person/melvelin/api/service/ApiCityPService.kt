/*
 * Declares the reference-data HTTP endpoints used by the personal module: nation lists, airlines,
 * domestic and overseas flight cities, mobile country codes and airport-city search. Each suspend
 * method posts to a path resolved against the Retrofit base URL and returns the decoded body
 * wrapped in BaseResp. Callers build each RequestBody themselves, so its encoding and fields are
 * decided outside this interface.
 */
package com.module.person.melvelin.api.service

import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.entity.mobile.MobileCodeEntity
import com.base.app.core.model.entity.mobile.MobileCodeResult
import com.base.app.core.model.entity.other.NationalityResult
import com.base.app.core.model.entity.traveler.AirLinesCompanyEntity
import com.base.hs.net.base.BaseResp
import com.google.gson.JsonArray

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface ApiCityPService {

    /**
     * 获取国家列表
     * @return 返回国家列表
     */
    @POST("baseData/nationList")
    suspend fun getNationList(@Body map: RequestBody): BaseResp<MutableList<NationalityResult>>

    /**
     * This method takes no body parameter, so Retrofit still sends a POST but with an empty
     * request body.
     */
    @POST("baseData/getTravelCardAirLines")
    suspend fun getAllAirLines(): BaseResp<MutableList<AirLinesCompanyEntity>>

    /**
     * 国内机票城市列表
     */
    @POST("baseData/flightCityList")
    suspend fun getFlightCityListNew(@Body map: RequestBody): BaseResp<MutableList<CityFlightResult>>

    /**
     * 海外机票城市列表
     */
    @POST("baseData/intlFlightCityList")
    suspend fun getIntlFlightCityList(@Body map: RequestBody): BaseResp<MutableList<CityFlightResult>>

    /**
     * This keyword search returns a flat list of MobileCodeEntity, while the full list below
     * returns MobileCodeResult items, so the two results cannot be swapped without mapping.
     */
    @POST("baseData/getMobileCountryCodesByKeyword")
    suspend fun getMobileCountryCodesByKeyword(@Body map: RequestBody): BaseResp<MutableList<MobileCodeEntity>>

    @POST("baseData/mobileCountryCodeList")
    suspend fun getMobileCountryCodes(@Body map: RequestBody): BaseResp<MutableList<MobileCodeResult>>

    /**
     * The payload is left as a raw, nullable JsonArray instead of a typed list, so callers must
     * parse it themselves and handle the case where no data comes back.
     */
    @POST("baseData/searchAirportCity")
    suspend fun searchAirportCity(@Body map: RequestBody): BaseResp<JsonArray?>

}
