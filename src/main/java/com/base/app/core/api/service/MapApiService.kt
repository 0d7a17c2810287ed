package com.base.app.core.api.service

import com.base.app.core.model.entity.map.MapAddressInfo
import com.base.hs.net.base.BaseResp
import com.lib.app.core.entity.MapInfoEntity
import com.lib.app.core.entity.MapLatLngInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Map endpoints.
 */
interface MapApiService {

    //坐标转换
    @POST("map/gisConvert")
    suspend fun convertLatLng(@Body info: RequestBody): BaseResp<MapLatLngInfo>

    //获取map信息
    @POST("map/getInitInfo")
    suspend fun getMapInitInfo(): BaseResp<MapInfoEntity>

    //获取地图返回信息
    @POST("map/getLocationInfo")
    suspend fun getLocationInfo(@Body info: RequestBody): BaseResp<MapAddressInfo>

    //地图信息上报
    @POST("map/report")
    suspend fun report(@Body info: RequestBody): BaseResp<Any>
}
