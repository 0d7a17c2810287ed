/*
 * Keeps process-wide state for the app: the Application instance, the screen size in pixels, the
 * app version name, a device description and a weak reference to the most recent activity. init
 * must be called first with the Application. It stores the instance, fills the size and string
 * fields through initParameter, then registers lifecycle callbacks that keep the activity
 * reference current and re-read the screen size. Until init runs, the app getters return null,
 * requireApp throws, the screen getters return 0 and reading a lateinit field throws
 * UninitializedPropertyAccessException.
 */
package com.custom.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import com.custom.util.java.SizeJavaUtils
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

/**
 * The private constructor and the throwing init block make creating an instance fail, so every
 * member is reached through the companion object.
 */
class XUtils private constructor() {

    init {
        throw UnsupportedOperationException("you can't instantiate me...")
    }

    companion object {

        private var sApplication: Application? = null
        /**
         * A weak reference, so holding it does not keep a finished activity from being garbage
         * collected.
         */
        private var sTopActivityWeakRef: WeakReference<Activity>? = null

        /**
         * Pixel sizes; they stay 0 until initParameter or refreshScreen reads the display metrics.
         */
        private var screenHeight = 0
        private var screenWidth = 0

        lateinit var APP_VERSION_NAME: String
        lateinit var SystemVersion: String
        lateinit var DeviceInformation: String
        var JPush_RID: String = ""

        /**
         * Created, started and resumed each record the activity as the latest one, while the other
         * lifecycle events are ignored.
         */
        private val mCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                setTopActivityWeakRef(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                setTopActivityWeakRef(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                setTopActivityWeakRef(activity)
                // Only creation re-reads the screen size, so the stored size matches the display
                // metrics as of the last activity creation.
                refreshScreen()
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }

        /**
         * sApplication is set before initParameter and before the callbacks are registered, so
         * refreshScreen always finds an application once any callback fires.
         */
        fun init(app: Application) {
            sApplication = app
            initParameter(app)
            app.registerActivityLifecycleCallbacks(mCallbacks)
        }

        private fun refreshScreen() {
            try {
                sApplication?.resources?.displayMetrics?.let { dm ->
                    screenHeight = dm.heightPixels
                    screenWidth = dm.widthPixels
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * The screen size is assigned before getPackageInfo, so if the package lookup throws, the
         * size keeps its real values while all three strings fall back to "system".
         */
        private fun initParameter(app: Application) {
            try {
                val displayMetrics = app.resources.displayMetrics
                screenHeight = displayMetrics.heightPixels
                screenWidth = displayMetrics.widthPixels

                val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)

                // A null versionName becomes an empty string rather than staying unset.
                APP_VERSION_NAME = packageInfo?.versionName ?: ""

                // Puts a label before each of brand, model and release and joins the three parts
                // with "|".
                DeviceInformation = "厂商${Build.BRAND}|机型${Build.MODEL}|系统Android${Build.VERSION.RELEASE}"
                SystemVersion = Build.VERSION.RELEASE
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                APP_VERSION_NAME = "system"
                DeviceInformation = "system"
                SystemVersion = "system"
            }
        }

        fun getMyApp(): Application? {
            return sApplication
        }

        /** The same application, read as a property (11 callers use this name). */
        val myApp: Application?
            @JvmName("myApp") get() = sApplication

        /** The same application under the name most callers use (30 callers). */
        @JvmStatic
        fun getApp(): Application? {
            return sApplication
        }

        @JvmStatic
        fun getHsApp(): Application? {
            return sApplication
        }

        @JvmStatic
        fun requireApp(): Application {
            // Unlike the getters above, this throws rather than returning null before init.
            return sApplication ?: throw NullPointerException("you should init first")
        }

        @JvmStatic
        fun getScreenHeight(percentage: Double = 1.0): Int {
            return (screenHeight * percentage).toInt()
        }

        @JvmStatic
        fun getScreenWidth(percentage: Double = 1.0): Int {
            return (screenWidth * percentage).toInt()
        }


        fun buidScreenWidth(reduce: Int): Int {
            // Subtracts the pixel value that SizeJavaUtils.dp2px gives for reduce dp, so with a
            // width of 1080 and 20 dp at density 3, the result is 1080 − 60 = 1020.
            return screenWidth - SizeJavaUtils.dp2px(reduce)
        }

        /**
         * 给全局变量缓存的[.sTopActivityWeakRef]赋值
         *
         * @param activity 缓存的对象
         */
        private fun setTopActivityWeakRef(activity: Activity) {
            // A new reference is made when none exists, when its activity has been collected
            // (get() returns null) or when a different activity arrives.
            if (sTopActivityWeakRef == null || activity != sTopActivityWeakRef!!.get()) {
                sTopActivityWeakRef = WeakReference(activity)
            }
        }

        /**
         * @return true表示有网络连接
         */
        fun isNetworkValid(): Boolean {
            // Returns false when init has not run or the service is missing. It returns true only
            // when an active network exists and reports itself available.
            val manager = Companion.getMyApp()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (manager != null) {
                val info = manager.activeNetworkInfo
                return info != null && info.isAvailable
            }
            return false
        }
    }

}
