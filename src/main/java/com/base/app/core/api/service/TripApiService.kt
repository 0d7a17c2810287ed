/*
 * Declares Retrofit suspend POST calls for trip dynamics: listing, adding and removing followed
 * people, and fetching trips.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.trip.TripBindResult
import com.base.app.core.model.entity.trip.TripOrderItemEntity
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface TripApiService {
    /**
     * attent/list and attent/allowList share TripBindResult, while delete and save return only a
     * Boolean, so callers get no updated list back.
     */
    @POST("openapi/trip_dynamic/info/attent/list")
    suspend fun getBindPersonList(@Body info: RequestBody): BaseResp<TripBindResult>
    @POST("openapi/trip_dynamic/info/attent/delete")
    suspend fun romovePerson(@Body info: RequestBody): BaseResp<Boolean>
    @POST("openapi/trip_dynamic/info/my_trip/info")
    suspend fun getTripList(@Body info: RequestBody): BaseResp<List<TripOrderItemEntity>>
    @POST("openapi/trip_dynamic/info/attent/allowList")
    suspend fun getSelectPersonList(@Body info: RequestBody): BaseResp<TripBindResult>
    @POST("openapi/trip_dynamic/info/attent/save")
    suspend fun addPerson(@Body info: RequestBody): BaseResp<Boolean>
}
