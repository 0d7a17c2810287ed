/*
 * Shows the JavaScript "HsRnCross" component in a full-screen activity that runs on the shared
 * React host from MelvelinReactHostProvider, and forwards each lifecycle, top-resumed and
 * activity-result event to that host. In onCreate the page name is read from the intent, the ready
 * listener is registered and the activity is registered with the host, all before super.onCreate
 * builds the delegate, because getLaunchOptions reads expectedPage. A per-instance loading id goes
 * to JavaScript in the launch options. If no matching ready report arrives within 800 ms a loading
 * overlay appears, and a 10 s timeout removes it.
 */
package com.melvelin.react.host

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactHost
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import expo.modules.ReactActivityDelegateWrapper
import java.util.UUID

open class MelvelinReactActivity : ReactActivity() {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Random per instance, so a ready report can be matched to this activity even when another
     * activity shows the same page.
     */
    private val hostLoadingId = UUID.randomUUID().toString()
    private var keyboardAvoidanceManager: RnKeyboardAvoidanceManager? = null
    /**
     * Stays at "home" until onCreate reads the intent's "page" prop.
     */
    private var expectedPage = DEFAULT_PAGE
    private var pageReady = false
    private var loadingView: View? = null
    /**
     * A report that carries a loading id matches only on that id; without one it falls back to the
     * page name. For example, ("home", null) with expectedPage "home" matches and hides the
     * overlay, while ("home", some other id) does not. The listener returns whether it matched.
     */
    private val pageReadyListener: (String, String?) -> Boolean = { page, loadingId ->
        val matched = if (loadingId != null) loadingId == hostLoadingId else page == expectedPage
        if (matched) {
            hideLoading()
        }
        matched
    }
    private val delayedLoading = Runnable { showLoading() }
    /**
     * Forces the overlay away after 10000 ms even without a ready report, which also sets
     * pageReady.
     */
    private val loadingTimeout = Runnable { hideLoading() }
    /**
     * Looked up on every access; throws IllegalArgumentException if the provider has no host yet
     * or its host does not implement MelvelinReactHostLifecycle.
     */
    private val lifecycleHost: MelvelinReactHostLifecycle
        get() = requireNotNull(MelvelinReactHostProvider.getReactHost() as? MelvelinReactHostLifecycle) {
            "MelvelinReactHostProvider must create the shared host before opening an RN activity"
        }

    override fun attachBaseContext(newBase: Context) {
        // Builds the base context from a copy of the incoming configuration rather than using
        // newBase directly.
        super.attachBaseContext(newBase.createConfigurationContext(Configuration(newBase.resources.configuration)))
    }

    /**
     * Returns the delegate wrapped by Expo. The launch options carry the host loading id so the
     * JS side can report when this page is ready.
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate =
        ReactActivityDelegateWrapper(
            this,
            DefaultNewArchitectureEntryPoint.fabricEnabled,
            object :
                DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled) {
                override fun getLaunchOptions(): Bundle? {
                    val initialProps = intent.getBundleExtra(EXTRA_INITIAL_PROPS)
                    // The props are copied, so adding the loading id does not change the intent's
                    // own bundle.
                    val launchOptions = if (initialProps != null) Bundle(initialProps) else Bundle()
                    // The WebView page gets no loading id, matching the fact that it never
                    // schedules an overlay.
                    if (expectedPage != WEB_VIEW_PAGE) {
                        launchOptions.putString("hostLoadingId", hostLoadingId)
                    }
                    return launchOptions
                }

                override fun getReactHost(): ReactHost = lifecycleHost
            },
        )

    /**
     * Returns the name of the main component registered from JavaScript.
     */
    override fun getMainComponentName(): String = "HsRnCross"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no handler registered, the result stops after super.
        RnActivityResultRegistry.handler?.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onTopResumedActivityChanged(isTopResumedActivity: Boolean) {
        super.onTopResumedActivityChanged(isTopResumedActivity)
        lifecycleHost.updateTopResumed(this, isTopResumedActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the window from resizing or panning for the keyboard; keyboard avoidance is left
        // to RnKeyboardAvoidanceManager, created below.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        expectedPage = intent
                        ?.getBundleExtra(EXTRA_INITIAL_PROPS)
                        ?.getString(PROP_PAGE)
                ?: DEFAULT_PAGE
        // Registered before super.onCreate starts React, so an early ready report is not missed.
        RnPageReadyRegistry.addListener(pageReadyListener)
        lifecycleHost.registerActivity(this)
        // savedInstanceState is not passed on, so the React views start fresh instead of restoring
        // saved state.
        super.onCreate(null)
        keyboardAvoidanceManager = RnKeyboardAvoidanceManager(window)
        // Two timers: the overlay at 800 ms and the forced hide at 10000 ms; hideLoading cancels
        // both.
        if (expectedPage != WEB_VIEW_PAGE && !pageReady) {
            mainHandler.postDelayed(
                delayedLoading,
                LOADING_DELAY_MILLIS,
            )
            mainHandler.postDelayed(
                loadingTimeout,
                LOADING_TIMEOUT_MILLIS,
            )
        }
        handleDevLauncherIntent()
    }

    override fun onResume() {
        // The host is told before super in onResume, and likewise before super in onPause.
        lifecycleHost.resumeActivity(this)
        super.onResume()
    }

    override fun onPause() {
        lifecycleHost.pauseActivity(this)
        super.onPause()
    }

    override fun onDestroy() {
        keyboardAvoidanceManager?.dispose()
        keyboardAvoidanceManager = null
        lifecycleHost.destroyActivity(this)
        // Pending timers are removed so neither runs against a destroyed activity.
        mainHandler.removeCallbacks(delayedLoading)
        mainHandler.removeCallbacks(loadingTimeout)
        RnPageReadyRegistry.removeListener(pageReadyListener)
        loadingView = null
        super.onDestroy()
    }

    private fun handleDevLauncherIntent() {
        // Only a data URI whose host is "expo-development-client" is handled.
        val data = intent?.data ?: return
        if (data.host != DEV_LAUNCHER_HOST) {
            return
        }

        // Uses reflection, so builds without the dev launcher still compile; a missing class or
        // method is only logged.
        runCatching {
            val controllerClass =
                Class.forName("expo.modules.devlauncher.DevLauncherController")
            val method =
                controllerClass.getMethod(
                    "tryToHandleIntent",
                    ReactActivity::class.java,
                    Intent::class.java,
                )
            // A non-Boolean result is logged as false.
            val handled = method.invoke(null, this, intent) as? Boolean ?: false
            Log.d(TAG, "DevLauncher intent handled: $handled")
        }.onFailure { error ->
            Log.d(
                TAG,
                "DevLauncher intent handling skipped: ${error.message}",
            )
        }
    }

    private fun showLoading() {
        // loadingView != null keeps a second overlay from being stacked if this runs again.
        if (
            pageReady ||
                expectedPage == WEB_VIEW_PAGE ||
                isFinishing ||
                isDestroyed ||
                loadingView != null
        ) {
            return
        }
        val overlay = RnLoadingOverlay.create(this)
        // addContentView layers the overlay above the existing React content.
        addContentView(overlay, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        loadingView = overlay
    }

    private fun hideLoading() {
        // Setting pageReady first makes any later showLoading a no-op; calling this twice is
        // harmless.
        pageReady = true
        mainHandler.removeCallbacks(delayedLoading)
        mainHandler.removeCallbacks(loadingTimeout)
        (loadingView?.parent as? ViewGroup)?.removeView(loadingView)
        loadingView = null
    }

    companion object {
        const val EXTRA_INITIAL_PROPS = "initialProps"
        private const val TAG = "MelvelinReactActivity"
        private const val PROP_PAGE = "page"
        private const val WEB_VIEW_PAGE = "WebView"
        private const val DEV_LAUNCHER_HOST = "expo-development-client"
        private const val DEFAULT_PAGE = "home"
        private const val LOADING_DELAY_MILLIS = 800L
        private const val LOADING_TIMEOUT_MILLIS = 10000L
    }
}
