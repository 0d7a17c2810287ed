/*
 * Holds process-wide app state in a companion object: the Application, cached screen size in
 * pixels, version and device strings, and a weak reference to the most recently tracked activity.
 * init must run first. It stores the Application, fills these fields through loadAppInfo, then
 * registers lifecycle callbacks that keep the activity reference and screen size current. The
 * screen helpers read the cached size, so they return 0 until loadAppInfo has run.
 */
package com.custom.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowInsets
import androidx.annotation.RequiresApi
import app.util.DensityUtils
import numeric.MathUtils
import java.lang.ref.WeakReference

abstract class AppGlobals {
    
    companion object {
        
        /**
         * Set only by loadAppInfo, like APP_VERSION_NAME and systemVersion; reading any of them
         * before init throws UninitializedPropertyAccessException.
         */
        lateinit var deviceInformation: String
        
        lateinit var APP_VERSION_NAME: String
        
        var channelName: String = ""
        
        /**
         * Refreshed only by loadAppInfo and by each onActivityCreated.
         */
        private var screenHeight: Int = 0
        
        private var screenWidth: Int = 0
        
        lateinit var systemVersion: String
        
        var application: Application? = null
            private set

        /** Names NetRetrofit's headers read the values set by loadAppInfo under. */
        val versionName: String
            get() = APP_VERSION_NAME

        
        /**
         * Weak, so a tracked activity can still be garbage-collected. Nothing clears it on pause,
         * stop or destroy, so it may point at a finishing or destroyed activity until that
         * activity is collected.
         */
        private var currentActivityRef: WeakReference<Activity>? = null
        
        private val activityLifecycleCallbacks =
            object : Application.ActivityLifecycleCallbacks {
                // Created, started and resumed all re-track the activity, so the reference follows
                // whichever activity last reached one of these states.
                override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                    trackActivity(activity)
                    updateScreenMetrics()
                }
                
                override fun onActivityStarted(activity: Activity) {
                    trackActivity(activity)
                }
                
                override fun onActivityResumed(activity: Activity) {
                    trackActivity(activity)
                }
                
                override fun onActivityPaused(activity: Activity) {
                }
                
                override fun onActivityStopped(activity: Activity) {
                }
                
                override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
                }
                
                override fun onActivityDestroyed(activity: Activity) {
                }
            }
        
        @JvmStatic
        fun getAppContext(): Application? = application
        
        @JvmStatic
        fun requireApplication(): Application =
            application ?: throw NullPointerException("you should init first")
        
        fun getCurrentActivity(): Activity? = currentActivityRef?.get()

        @JvmStatic
        fun getScreenHeight(): Int = screenHeight

        /** The application context the app's locale is applied to. */
        @JvmStatic
        fun getLocaleContext(): Context? = application
        
        /**
         * application is set before loadAppInfo so the helpers that need it work, and the
         * callbacks are registered last. loadAppInfo catches only NameNotFoundException, so any
         * other exception there leaves the callbacks unregistered.
         */
        fun init(app: Application) {
            application = app
            loadAppInfo(app)
            app.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        }
        
        /**
         * margin is passed to DensityUtils.dpToPx and the result is subtracted from the cached
         * width, so a large margin can make the result negative.
         */
        fun getAvailableWidth(margin: Int): Int {
            return screenWidth - DensityUtils.dpToPx(margin.toFloat())
        }
        
        @JvmStatic
        fun scaleHeight(percent: Double): Int = (screenHeight * percent).toInt()
        
        @JvmStatic
        fun scaleWidth(percent: Double = 1.0): Int = (screenWidth * percent).toInt()
        
        /**
         * 优先从窗口Insets读取状态栏高度，读取不到时从系统资源获取
         */
        fun getStatusBarHeight(activity: Activity?): Int {
            // A finishing or destroyed activity counts as absent. Resources then come from the
            // Application, and 0 is returned when neither source is available.
            val activity = activity?.takeUnless { it.isDestroyed || it.isFinishing }
            val resources = activity?.resources
                ?: runCatching { getAppContext()?.resources }.getOrNull()
                ?: return 0
            
            // The inset path needs both API 30 and a live activity. A null inset result falls
            // through to the resource lookup.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && activity != null) {
                getStatusBarInsetTop(activity) ?: getStatusBarHeightFromResources(resources)
            } else {
                getStatusBarHeightFromResources(resources)
            }
        }
        
        @RequiresApi(Build.VERSION_CODES.R)
        private fun getStatusBarInsetTop(activity: Activity): Int? {
            return try {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                // Ignoring visibility reports the status bar's height even while it is hidden.
                val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.statusBars()
                )
                insets.top
            } catch (_: Throwable) {
                null
            }
        }
        
        fun getStatusBarHeightFromResources(resources: Resources): Int {
            val resourceHeight = try {
                // getIdentifier returns 0 when the dimen is not found, which is handled the same
                // as an exception.
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else null
            } catch (_: Throwable) {
                null
            }
            
            if (resourceHeight != null) return resourceHeight
            
            // The fallback is 24dp in pixels, so at density 2.75 it is 66.
            return MathUtils.roundToInt(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f,
                    resources.displayMetrics
                )
            )
        }
        
        fun isNetworkAvailable(): Boolean =
            with(application?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?) {
                // Returns false when init has not run, the service is missing or there is no
                // active network.
                this?.activeNetworkInfo?.isAvailable == true
            }
        
        fun loadAppInfo(mApplication: Application) {
            try {
                val dm = mApplication.resources.displayMetrics
                screenHeight = dm.heightPixels
                screenWidth = dm.widthPixels
                
                val packageManager = mApplication.packageManager
                val packageInfo =
                    packageManager.getPackageInfo(mApplication.packageName, 0)
                // A null versionName becomes an empty string, not the fallback set in the catch
                // below.
                APP_VERSION_NAME = packageInfo?.versionName.orEmpty()
                val brand = Build.BRAND
                val model = Build.MODEL
                val sysVersion = Build.VERSION.RELEASE
                deviceInformation = "厂商${brand}|机型${model}|系统Android${sysVersion}"
                
                systemVersion = sysVersion;
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                // The screen size was already stored before getPackageInfo could throw, so only
                // the three strings get the fallback.
                APP_VERSION_NAME = "system"
                deviceInformation = "system"
                systemVersion = "system"
            }
        }
        
        private fun updateScreenMetrics() {
            try {
                // Does nothing before init, because the Application is needed for its display
                // metrics.
                val app = application ?: return
                val displayMetrics: DisplayMetrics = app.resources.displayMetrics
                screenHeight = displayMetrics.heightPixels
                screenWidth = displayMetrics.widthPixels
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        
        private fun trackActivity(activity: Activity) {
            // Keeps the existing reference when the same activity is reported again, for example
            // started and then resumed.
            currentActivityRef?.let { ref ->
                if (activity == ref.get()) {
                    return
                }
            }
            currentActivityRef = WeakReference(activity)
        }
    }
}
