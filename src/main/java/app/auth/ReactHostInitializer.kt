/*
 * Sets up a React Native host for the application and wires native events into it. init excludes
 * the React activity, the React fragment and any react-native-screens fragments it can load from
 * AutoSize scaling, then starts the host provider and builds the ReactHost around a shared
 * HsRnNativeHandler bridge. Activity results reach that bridge through RnActivityResultRegistry,
 * and messages from RnMessageBus are forwarded to the host. A one-shot lifecycle callback starts
 * the host after MainUnitActy first resumes.
 */
package app.auth

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.facebook.react.ReactHost
import com.melvelin.react.host.MelvelinReactActivity
import com.melvelin.react.host.MelvelinReactFragment
import com.melvelin.react.host.MelvelinReactHostProvider
import com.melvelin.react.host.RnActivityResultHandler
import com.melvelin.react.host.RnActivityResultRegistry
import com.melvelin.react.host.RnBridgeMessage
import com.soldelio.melvelinLive.MyApplication
import com.module.unit.melvelin.MainUnitActy
import app.bridge.RnMessageBus
import app.bridge.RnMessageListener
import me.jessyan.autosize.AutoSizeConfig

class ReactHostInitializer(private val application: MyApplication) {

    fun createBridge(): HsRnNativeHandler = HsRnNativeHandler()
    /**
     * Lazy, so the bridge is built once and shared: createReactHost hands it to the provider, and
     * forwardActivityResult calls the same instance.
     */
    private val bridge: HsRnNativeHandler by lazy { createBridge() }
    /**
     * Created on first access; init reads it early, so the host exists before any message or
     * lifecycle callback uses it.
     */
    private val reactHost: ReactHost by lazy { createReactHost() }
    /**
     * Set on the first MainUnitActy resume; together with unregistering the callbacks, it keeps
     * the delayed start to a single post.
     */
    private var initialized = false
    /**
     * Main-looper handler, so the delayed start runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val activityCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {
            // Resumes of other activities are ignored, so init must register these callbacks
            // before MainUnitActy first resumes, or the trigger is missed.
            if (!initialized && activity is MainUnitActy) {
                initialized = true
                application.unregisterActivityLifecycleCallbacks(this@ReactHostInitializer.activityCallbacks)
                // 主页面恢复后延迟 1 秒启动 React Native（仅在尚无 ReactContext 时）
                mainHandler.postDelayed({
                    if (reactHost.currentReactContext == null) reactHost.start()
                }, 1000)
            }
        }
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityStarted(activity: Activity) {}
    }


    /**
     * Builds the host with the shared bridge as its native handler and with dev support disabled.
     */
    fun createReactHost(): ReactHost = MelvelinReactHostProvider.create(
        application = application,
        nativeHandler = bridge,
        useDevSupport = false,
    )

    /**
     * The provider learns of configuration changes only through this call.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        MelvelinReactHostProvider.onConfigurationChanged(application, newConfig)
    }

    companion object {
        // react-native-screens 的 Fragment 不做 AutoSize 适配；按类名加载，缺失的类跳过
        private val screenFragmentClassNames = arrayOf(
            "com.swmansion.rnscreens.ScreenFragment",
            "com.swmansion.rnscreens.ScreenStackFragment",
            "com.swmansion.rnscreens.ScreenModalFragment",
            "com.swmansion.rnscreens.fragment.restoration.AutoRemovingFragment",
            "com.swmansion.rnscreens.gamma.tabs.screen.TabsScreenFragment",
            "com.swmansion.rnscreens.gamma.stack.screen.StackScreenFragment"
        )
    }

    /**
     * Single entry point for activity results, reached through the registry handler that init
     * installs.
     */
    fun forwardActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        bridge.onActivityResult(activity, requestCode, resultCode, data)
    }

    /**
     * Runs the provider's create and start calls before the ReactHost is first built, and only
     * then installs the handlers that depend on that host.
     */
    fun init() {
        val externalAdaptManager = AutoSizeConfig.getInstance().externalAdaptManager
        externalAdaptManager
            .addCancelAdaptOfActivity(MelvelinReactActivity::class.java)
            .addCancelAdaptOfActivity(MelvelinReactFragment::class.java)
        for (className in screenFragmentClassNames) {
            // runCatching turns a missing class into null, so screen classes absent from the build
            // are skipped instead of failing init.
            val cls = runCatching { Class.forName(className) }.getOrNull()
            if (cls != null) {
                externalAdaptManager.addCancelAdaptOfActivity(cls)
            }
        }
        MelvelinReactHostProvider.onApplicationCreate(application)
        MelvelinReactHostProvider.startReactNative(application)
        // Reading the lazy property here forces the host, and with it the bridge, to be created
        // now; the listener below captures this instance.
        val host = reactHost
        RnActivityResultRegistry.handler = RnActivityResultHandler { activity, requestCode, resultCode, data ->
            forwardActivityResult(activity, requestCode, resultCode, data)
        }
        application.registerActivityLifecycleCallbacks(activityCallbacks)
        // Each bus message becomes an RnBridgeMessage with the same action, requestId and payload,
        // and is sent to the captured host.
        RnMessageBus.registerListener(object : RnMessageListener {
            override fun onMessage(action: String, payload: Map<String, Any?>, requestId: String?) {
                MelvelinReactHostProvider.sendMessageToRN(
                    host,
                    RnBridgeMessage(
                        action = action,
                        requestId = requestId,
                        payload = payload
                    )
                )
            }
        })
    }
}
