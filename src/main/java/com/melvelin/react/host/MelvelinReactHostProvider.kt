/*
 * Holds one process-wide ReactHost. create builds the host once from the autolinked packages, the
 * bridge package and any extras, wraps it in MelvelinReactHostLifecycle, and caches the wrapper so
 * later calls return it. The other functions do application-level setup, forward to Expo and React
 * Native, or hand a message to the bridge module using the host's current context.
 */
package com.melvelin.react.host

import android.app.Application
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.facebook.react.PackageList
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.network.OkHttpClientProvider
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.react.views.view.setEdgeToEdgeFeatureFlagOn
import com.facebook.soloader.SoLoader
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ExpoReactHostFactory

/** RN 宿主入口：封装 ReactHost 创建与 MelvelinNativeBridgePackage 注入 */
object MelvelinReactHostProvider {

    /**
     * Volatile, so a host stored by create is visible to readers on other threads.
     */
    @Volatile
    private var currentHost: ReactHost? = null

    /**
     * 获取当前 ReactHost 实例
     *
     * @return 已创建的 [ReactHost]，未初始化时为 null
     */
    fun getReactHost(): ReactHost? = currentHost

    /**
     * 创建或返回已有的 ReactHost
     *
     * @param application 宿主 Application
     * @param useDevSupport 是否启用 Dev 模式
     * @param nativeHandler RN ↔ Native 消息处理器。可为 null
     * @return 已缓存或新建的 ReactHost
     */
    fun create(
        application: Application,
        useDevSupport: Boolean,
        nativeHandler: RnNativeHandler? = null,
        extraPackages: List<ReactPackage> = emptyList(),
        reconnectInspectorOnReactContextReady: Boolean = false,
    ): ReactHost {
        // The handler is replaced on every call, even when the cached host is returned just after.
        RnHostRegistry.nativeHandler = nativeHandler
        currentHost?.let { return it }

        // 基础包来自项目配置。
        val packages = loadAutoLinkedPackages(application).toMutableList()
        // 桥接包
        packages.add(MelvelinNativeBridgePackage())
        // The resulting list order is autolinked packages, then the bridge package, then the
        // extras.
        packages.addAll(extraPackages)

        val host = ExpoReactHostFactory.getDefaultReactHost(
            context = application.applicationContext,
            packageList = packages,
            useDevSupport = useDevSupport,
        )
        // Listeners and the cache both use the wrapper, so callers only ever receive the
        // lifecycle-filtered host.
        val lifecycleHost = MelvelinReactHostLifecycle(host)
        if (useDevSupport && reconnectInspectorOnReactContextReady) {
            lifecycleHost.addReactInstanceEventListener(object : ReactInstanceEventListener {
                override fun onReactContextInitialized(context: ReactContext) {
                    val devSupport = lifecycleHost.getDevSupportManager() ?: return
                    // In dev mode, each new React context stops the inspector. From the UI queue
                    // it then schedules startInspector on the main looper 200 ms later, reading
                    // the DevSupportManager again at that time.
                    devSupport.stopInspector()
                    context.runOnUiQueueThread {
                        inspectorHandler.postDelayed({
                            lifecycleHost.getDevSupportManager()?.startInspector()
                        }, INSPECTOR_RECONNECT_DELAY_MS)
                    }
                }
            })
        }
        currentHost = lifecycleHost
        return lifecycleHost
    }

    fun sendMessageToRN(reactHost: ReactHost, message: RnBridgeMessage) {
        MelvelinNativeBridgeModule.sendMessageToRN(reactHost.currentReactContext, message)
    }

    private fun loadAutoLinkedPackages(application: Application): List<ReactPackage> {
        // Uses reflection on PackageList through its Application constructor and getPackages. The
        // result is cast unchecked to a list of ReactPackage.
        return PackageList::class.java
            .getConstructor(Application::class.java)
            .newInstance(application)
            .run { PackageList::class.java.getMethod("getPackages").invoke(this) as List<ReactPackage> }
    }

    private const val INSPECTOR_RECONNECT_DELAY_MS = 200L
    private val inspectorHandler = Handler(Looper.getMainLooper())

    /** 初始化 Expo 应用层 */
    fun onApplicationCreate(application: Application) {
        // Forces light mode for the whole app before Expo's application lifecycle dispatch runs.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        ApplicationLifecycleDispatcher.onApplicationCreate(application)
    }

    /** 转发系统配置变化 */
    fun onConfigurationChanged(application: Application, newConfig: Configuration) {
        ApplicationLifecycleDispatcher.onConfigurationChanged(application, newConfig)
    }

    /** 初始化 RN SDK */
    fun startReactNative(application: Application) {
        // Every OkHttp client built through the provider after this call gets
        // RnNetworkLogInterceptor.
        OkHttpClientProvider.setOkHttpClientFactory {
            OkHttpClientProvider.createClientBuilder(application)
                .addInterceptor(RnNetworkLogInterceptor())
                .build()
        }
        // Initialises native library loading with the merged library mapping before React Native
        // code runs.
        SoLoader.init(application, OpenSourceMergedSoMapping)
        setEdgeToEdgeFeatureFlagOn()
        y6.a_2.c()
    }

}
