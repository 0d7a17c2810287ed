/*
 * Base application class that installs multidex, prepares the shared stores and locale, and
 * registers ActivityLifecycleTracker in onCreate. Its companion sets default header and footer
 * creators for SmartRefreshLayout when the class is initialized. isMainProcess tells whether the
 * running process is the package's main one.
 */
package com.lib.app.core.base.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.custom.util.AppGlobals
import com.custom.widget.R
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.LocaleUtil
import com.lib.app.core.tool.SettingsStore
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

open class LibApplication : MultiDexApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * 设置严格模式
     */
    fun setupStrictMode() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    /**
     * 判断是否是APP主进程
     */
    fun isMainProcess(): Boolean {
        // Finds the entry for this process id and compares its name to the package name. If the
        // lookup throws or no entry matches, it falls back to true.
        try {
            val pid = Process.myPid()
            val activityManager = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (process in activityManager.runningAppProcesses) {
                if (process.pid == pid) {
                    return applicationInfo.packageName == process.processName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun registerActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        super.registerActivityLifecycleCallbacks(callback)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        // The three stores are set up before the locale is applied and before the tracker is
        // registered. The tracker's callbacks call AppGlobals.getLocaleContext,
        // AppPreferences.getLanguage and SettingsStore.put.
        SettingsStore.init(this);
        AppPreferences.init(this)
        AppGlobals.init(this)
        LocaleUtil.applyLocale(this);

        ActivityLifecycleTracker.instance.register(this);
        // 设置严格模式
        setupStrictMode()
    }

    /**
     * App退出场景
     */
    override fun onTerminate() {
        Log.d("Application", "onTerminate");
        super.onTerminate();
    }

    /**
     * 内存不足时回调
     */
    override fun onLowMemory() {
        Log.d("Application", "onLowMemory");
        super.onLowMemory();
    }

    /**
     * 系统要求释放内存时回调
     */
    override fun onTrimMemory(level: Int) {
        Log.d("Application", "onTrimMemory");
        super.onTrimMemory(level);
    }

    companion object {
        // 初始化刷新控件（头部、底部）
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
                createRefreshHeader(context, layout)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
                createRefreshFooter(context, layout)
            }
        }

        /**
         * Builds a MaterialHeader whose spinner color comes from R.color.red_0.
         */
        fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            //MaterialHeader
            val header = MaterialHeader(context)
            header.setColorSchemeColors(ContextCompat.getColor(context, R.color.red_0))
            return header
        }

        /**
         * Besides building the footer, it changes the layout it is made for, so every layout
         * taking the default footer also gets these height, gesture and trigger settings. With
         * height 100 and rate 0.2, loading starts once the footer is pulled past 20 of those
         * units.
         */
        fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            //BallPulseFooter
            with(layout) {
                setFooterHeight(100f) // 设置加载高度
                setDisableContentWhenLoading(true) // 是否在加载的时候禁止内容的一切手势操作（默认false），开启后内容不可以上拉或者下拉。
                setFooterTriggerRate(0.2f) // 设置触发加载更多的条件（0.2指控件高度的20%，操作该控件超过可见高度的20%时就开始触发）
            }
            val footer = BallPulseFooter(context)
            footer.setSpinnerStyle(SpinnerStyle.Translate) // 这个不能少，否则会跟内容一起跑
            footer.setAnimatingColor(ContextCompat.getColor(context, R.color.gray_5))
            return footer
        }
    }
}
