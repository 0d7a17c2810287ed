/*
 * Obtains a one-shot device position through Android's LocationManager and passes it to a
 * caller-supplied callback, optionally with an address fetched from a backend service.
 * startLocation checks the fine-location permission and provider state, then registers GPS and
 * network listeners built by createListener. A fix goes through handleLocation, which either wraps
 * the raw coordinates or calls requestAddress. The instance is a lazily created singleton whose
 * context, callback and listeners are shared mutable state, so withContext must be called before
 * startLocation or the start returns without doing anything. Once an address request begins, the
 * addressRequesting flag makes every listener ignore further fixes.
 */
package com.base.app.core.third.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import app.callback.VoidAction
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.map.MapAddressInfo
import com.base.app.core.model.params.map.MapAddressParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class AndroidMapLocation : MapLocator, CoroutineScope {
    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent callers of getInstance all receive the same single
         * instance.
         */
        private val lazyInstance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        fun getInstance(): AndroidMapLocation = lazyInstance.value

        private fun createInstance(): AndroidMapLocation = AndroidMapLocation()

        /**
         * With a SupervisorJob, a failing child coroutine does not cancel the scope's other
         * children.
         */
        private fun createJob(): Job = SupervisorJob()
    }

    private val coroutineJobLazy = lazy {
        createJob()
    }

    private val job by coroutineJobLazy

    /**
     * Coroutines launched in this scope run on the main dispatcher and share the one lazily
     * created job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var context: Context? = null

    private var callback: ((MapAddressInfo) -> Unit)? = null
    private var onFallback: VoidAction? = null

    private var locationManager: LocationManager? = null
    private var gpsListener: LocationListener? = null
    private var networkListener: LocationListener? = null
    private var addressRequesting = false
    private var locationFound = false
    private var lastLocation: Location? = null
    private var timeoutHandler: Handler? = null

    /**
     * Returns this so the call can be chained into startLocation; because the object is a
     * singleton, each call replaces the context kept by earlier callers.
     */
    fun withContext(context: Context?): AndroidMapLocation {
        this.context = context
        locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return this
    }

    override fun startLocation(
        locationType: Int,
        silent: Boolean,
        needAddress: Boolean,
        onFallback: VoidAction?,
        callback: (MapAddressInfo) -> Unit
    ) {
        val context = this.context ?: return
        this.callback = callback
        this.onFallback = onFallback

        val locationPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            if (!silent) {
                ToastUtils.showResource(com.base.app.core.R.string.SystemPermissionLocation)
            }
            onFallback?.invoke()
            return
        }
        // Listeners from any earlier run are removed before the flags are reset, so stale
        // listeners stop reporting into the new callback.
        stopLocationUpdates()

        addressRequesting = false
        locationFound = false
        lastLocation = null

        // isNetwork holds the GPS provider's state and isWifi holds the network provider's state;
        // each enabled provider gets its own listener below.
        val isNetwork = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
        val isWifi = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true

        if (!isNetwork && !isWifi) {
            if (!silent) {
                ToastUtils.showResource(com.base.app.core.R.string.SystemPermissionLocation)
            }
            onFallback?.invoke()
            return
        }
        // A GPS fix is reported at once: the GPS listener is unregistered, any pending delayed
        // network report is cancelled, and the fix is passed on.
        if (isNetwork) {
            gpsListener = createListener { location ->
                locationFound = true
                stopGpsUpdates()
                LogUtils.logInfo("gps定位成功${location.longitude} ${location.latitude}")
                timeoutHandler?.removeCallbacksAndMessages(null)
                handleLocation(silent, locationType, needAddress, location, "gps")
            }
            // Updates are requested every 5000 ms or 10 m, but the listener is removed after its
            // first fix, so only one GPS fix is handled.
            locationManager?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 5000, 10f, gpsListener!!
            )
        }
        if (isWifi) {
            // A network fix is held for 1000 ms before it is reported. If a GPS fix arrives within
            // that window, the GPS listener's removeCallbacksAndMessages cancels the pending
            // network report and the GPS fix is used instead.
            networkListener = createListener { location ->
                lastLocation = location
                stopNetworkUpdates()
                LogUtils.logInfo("network定位成功${location.longitude} ${location.latitude}")
                timeoutHandler?.removeCallbacksAndMessages(null)
                timeoutHandler = Handler(Looper.getMainLooper())
                // Report the network fix after a short delay
                timeoutHandler?.postDelayed({
                    // Once the network fix is reported, GPS listening stops as well, so no second
                    // result follows.
                    stopGpsUpdates()
                    handleLocation(silent, locationType, needAddress, location, "network")
                }, 1000)
            }
            locationManager?.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 3000, 5f, networkListener!!
            )
        }
    }

    /**
     * Fixes are dropped while addressRequesting is true. requestAddress sets that flag and only
     * startLocation resets it, so after one address lookup no further fixes reach the callback
     * until the next start.
     */
    fun createListener(function: ((Location) -> Unit)?): LocationListener =
        object : LocationListener {
            override fun onLocationChanged(location: Location) {
                if (addressRequesting) {
                    return
                }
                function?.invoke(location)
            }

            // Disabling a provider stops only that provider's listener.
            override fun onProviderDisabled(provider: String) {
                // Any provider other than GPS is treated as the network provider.
                if (provider == LocationManager.GPS_PROVIDER) stopGpsUpdates() else stopNetworkUpdates()
            }
        }

    fun handleLocation(
        silent: Boolean,
        locationType: Int,
        needAddress: Boolean,
        location: Location,
        provider: String
    ) {
        LogUtils.logInfo("${provider}请求定位成功原生${location.longitude} ${location.latitude}")
        // Without an address, the callback receives a MapAddressInfo(false) with only longitude
        // and latitude set.
        if (needAddress) {
            requestAddress(silent, locationType, location) { mapAddressInfo ->
                callback?.invoke(mapAddressInfo)
            }
        } else {
            callback?.invoke(MapAddressInfo(false).apply {
                this.longitude = location.longitude
                this.latitude = location.latitude
            })
        }
    }

    fun requestAddress(
        silent: Boolean,
        locationType: Int,
        location: Location,
        onResult: ((MapAddressInfo) -> Unit)?
    ) {
        addressRequesting = true
        // The body is the JSON form of MapAddressParams, holding the fix's coordinates and fixed
        // coordinateSystem and mapSource values.
        val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(MapAddressParams().apply {
            this.longitude = location.longitude
            this.latitude = location.latitude
            coordinateSystem = 1
            mapSource = 2
        }))
        // A locationType of 2 or 11 selects the hotel API. For example, 2 goes to apiHotelCommon,
        // while 5 goes to apiMap.
        val isHotel = locationType == 2 || locationType == 11
        retrofit {
            api {
                if (!isHotel) {
                    NetHelper.getInstance().apiMap().getLocationInfo(body)
                } else {
                    // The hotel response is rewrapped into a BaseResp whose resultData is built
                    // from the hotel payload plus the fix's coordinates, so both branches give
                    // onSuccess the same type.
                    val resp = NetHelper.getInstance().apiHotelCommon().getLocationInfo(body)
                    BaseResp<MapAddressInfo>(resp).apply {
                        resultData = MapAddressInfo(
                            resp.resultData,
                            location.longitude,
                            location.latitude
                        )
                    }
                }
            }
            onSuccess {
                // A hotel lookup that returns without a check-in city id shows a failure toast
                // unless silent is set, but onResult is still called.
                if (!silent && isHotel && StringUtils.isBlankOrNull(it.resultData?.checkInCity?.cityId)) {
                    ToastUtils.showText("定位失败")
                }
                onResult?.invoke(it.resultData)
            }
            // On failure onResult is called with only the coordinates filled in.
            onFailed { error, _ ->
                ToastUtils.showText(error.message)
                // The error toast at the start of this block is shown whether or not silent is
                // set.
                LogUtils.logError("请求定位失败原生获取地址")
                onResult?.invoke(MapAddressInfo(false).apply {
                    this.longitude = location.longitude
                    this.latitude = location.latitude
                })
            }
        }
    }

    /**
     * Called before each start, this removes both listeners so that no earlier registration keeps
     * delivering fixes.
     */
    fun stopLocationUpdates() {
        stopGpsUpdates()
        stopNetworkUpdates()
    }

    fun stopGpsUpdates() {
        // The field is set to null after removal, so repeated calls, including those from
        // onProviderDisabled, do nothing.
        gpsListener?.let {
            locationManager?.removeUpdates(it)
            gpsListener = null
        }
    }

    fun stopNetworkUpdates() {
        // This mirrors stopGpsUpdates for the network listener, so calling it twice is harmless.
        networkListener?.let {
            locationManager?.removeUpdates(it)
            networkListener = null
        }
    }
}
