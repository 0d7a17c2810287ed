/*
 * Obtains one location fix from the AMap client and passes it to the caller's callback, optionally
 * after a server lookup of address details. startLocation stores the callback and host, registers
 * a listener and starts the client. On a successful fix the listener delivers the AMap data
 * directly. On a null result or non-zero error code it reports to the server, asks
 * AndroidMapLocation for coordinates, converts them with convertLatLng and then delivers. The
 * class is itself a CoroutineScope on the main dispatcher, backed by a lazily created
 * SupervisorJob.
 */
package com.base.app.core.third.map

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.map.HotelCityAddressDTO
import com.base.app.core.model.entity.map.MapAddressInfo
import com.base.app.core.model.params.map.MapAddressParams
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.app.core.util.TravelUtils
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import app.callback.VoidAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import okhttp3.RequestBody
import kotlin.coroutines.CoroutineContext

/**
 * Location provider based on AMap (Gaode); falls back to [AndroidMapLocation] when AMap fails.
 */
class GdMapLocation(private val context: Context) : MapLocator, CoroutineScope {
    /**
     * The job is created on first access, and every later coroutineContext read reuses it, so all
     * coroutines started in this scope share one parent.
     */
    private val scopeLazy = lazy { createSupervisorJob() }

    private val coroutineScope get() = scopeLazy.value

    /**
     * SupervisorJob means a failing child coroutine does not cancel its siblings or the scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineScope

    private fun createSupervisorJob(): Job {
        return SupervisorJob()
    }

    var host: VoidAction? = null
    /**
     * deliverLocation reads this field when a result arrives, so a later startLocation call
     * redirects any result still pending from an earlier one.
     */
    var callback: ((info: MapAddressInfo) -> Unit)? = null

    /**
     * The client is configured at construction; its option requests a single fix per start.
     */
    private var locationClient: AMapLocationClient? = AMapLocationClient(context).apply {
        setLocationOption(createLocationOption())
    }

    fun report() {
        val param = mutableMapOf<String, String>()
        // The key is read from settings and the default is sent when nothing is stored; both
        // success and failure of the report are ignored.
        param["Key"] = SettingsStore.get("AdnroidMapKey", "")
        val request: RequestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson(param))
        retrofit {
            api { NetHelper.getInstance().apiMap().report(request) }
            onSuccess { data ->
            }
            onFailed { _, _ ->
            }
        }
    }


    override fun startLocation(mode: Int, silent: Boolean, needAddress: Boolean, host: VoidAction?, callback: (info: MapAddressInfo) -> Unit) {
        this.callback = callback
        this.host = host
        // Setting the listener replaces any earlier one, so only the latest call's mode, silent
        // and needAddress flags apply.
        locationClient?.setLocationListener { location ->
            if (location == null || location.errorCode != 0) {
                LogUtils.logInfo("请求定位失败高德")
                report()
                // needAddress is passed as false because address resolution happens here, after
                // coordinate conversion.
                AndroidMapLocation.getInstance().withContext(context).startLocation(mode, silent, false, host) { address ->
                    convertLatLng(address) {
                        // The converted info carries only latitude and longitude, so without
                        // needAddress the callback gets no city or address fields.
                        deliverLocation(silent, mode, needAddress, it)
                    }
                }

            } else {
                deliverLocation(silent, mode, needAddress, location.toMapAddressInfo())
            }
        }
        locationClient?.startLocation()
    }

    fun AMapLocation.toMapAddressInfo(): MapAddressInfo {
        return MapAddressInfo(false).also { info ->
            info.cityName = city
            info.cityCode = cityCode
            info.districtName = district
            info.longitude = longitude
            info.latitude = latitude
            info.shortAddress = address
            info.detailAddress = StringUtils.joinArray(" ", this.city, this.district, this.description)
        }
    }

    fun deliverLocation(silent: Boolean, mode: Int, needAddress: Boolean, info: MapAddressInfo) {
        LogUtils.logInfo("请求定位成功高德${info.cityName}${info.longitude} ${info.latitude}")
        if (needAddress) {
            resolveAddress(silent, mode, info, callback)
        } else
            callback?.invoke(info)
    }


    /**
     * Posts coordinates with CoordinateSystem 1. On success the result is a new info holding only
     * the returned latitude and longitude; on failure the original info is passed back unchanged.
     */
    fun convertLatLng(info: MapAddressInfo, onConverted: ((info: MapAddressInfo) -> Unit)?) {
        val param = mutableMapOf<String, Any>()
        param["Longitude"] = info.longitude
        param["Latitude"] = info.latitude
        param["CoordinateSystem"] = 1
        param["MapSource"] = 1
        val request: RequestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson(param))
        retrofit {
            api {
                NetHelper.getInstance().apiMap().convertLatLng(request)
            }
            onSuccess { data ->
                onConverted?.invoke(MapAddressInfo(false).also {
                    it.latitude = data.resultData.latitude
                    it.longitude = data.resultData.longitude
                })
            }
            onFailed { _, _ ->
                onConverted?.invoke(info)
            }
        }
    }

    /*解析详细的地址信息*/

    fun resolveAddress(silent: Boolean, mode: Int, info: MapAddressInfo, onResolved: ((info: MapAddressInfo) -> Unit)?) {
        // coordinateSystem here is 2, unlike the 1 sent by convertLatLng.
        val param = MapAddressParams().apply {
            longitude = info.longitude
            latitude = info.latitude
            coordinateSystem = 2
            mapSource = 1
        }
        val request: RequestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson(param))
        // Modes 2 and 11 use the hotel endpoint. Its DTO is rewrapped as MapAddressInfo, keeping
        // the input coordinates; for example, mode 11 takes this branch and mode 1 does not.
        val isHotel = mode == 2 || mode == 11
        retrofit {
            api {
                if (isHotel)
                    NetHelper.getInstance().apiHotelCommon().getLocationInfo(request).let { resp ->
                        BaseResp<MapAddressInfo>(resp).also { respAddress ->
                            respAddress.resultData = MapAddressInfo(resp.resultData as HotelCityAddressDTO, info.longitude, info.latitude)
                        }
                    }
                else {
                    NetHelper.getInstance().apiMap().getLocationInfo(request)
                }
            }
            onSuccess { data ->
                if (!silent && isHotel) {
                    // The toast appears only when the request is not silent, uses the hotel
                    // endpoint and has no check-in city id, and the callback still runs
                    // afterwards.
                    if (StringUtils.isBlankOrNull(data.resultData?.checkInCity?.cityId)) {
                        ToastUtils.show("定位失败")
                    }
                }

                onResolved?.invoke(data.resultData)
            }
            // On failure onResolved receives the unresolved info with its coordinates.
            onFailed { e, _ ->
                ToastUtils.show(e.message)
                LogUtils.logError("请求定位失败安卓获取地址")
                onResolved?.invoke(info)
            }
        }
    }


    /**
     * Uses battery-saving mode without GPS priority and a 30000 ms HTTP timeout; isOnceLocation
     * makes each start yield one result.
     */
    fun createLocationOption(): AMapLocationClientOption {
        return AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
            isGpsFirst = false
            httpTimeOut = 30000
            interval = 2000
            isNeedAddress = true
            isOnceLocation = true
            isOnceLocationLatest = false
            // This is a static setter on the option class, so it affects every option instance,
            // not only the one being built.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS)
        }
    }
}
