/*
 * Registers a WebView component that builds on the community RNCWebViewManager. For each new
 * WebView it installs a window-insets listener and exposes one HsWebViewMetricsBridge instance to
 * page JavaScript under two global names. The listener zeroes the bottom edge of the
 * navigation-bar insets and reports the IME as hidden with no size before the WebView applies
 * them. onDropViewInstance removes the listener and both names before the base class releases the
 * view.
 */
package com.melvelin.react.host.webview

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.facebook.react.uimanager.ThemedReactContext
import com.reactnativecommunity.webview.RNCWebViewManager
import com.reactnativecommunity.webview.RNCWebViewWrapper

class HsRNCWebViewManager : RNCWebViewManager() {

    override fun getName(): String = "HsRNCWebView"

    @SuppressLint("AddJavascriptInterface")
    override fun createViewInstance(reactContext: ThemedReactContext): RNCWebViewWrapper {
        val wrapper = super.createViewInstance(reactContext)
        configureWebViewInsets(wrapper.webView)
        // The same bridge object is registered under both names, so page code reaches one shared
        // instance through either global.
        val metricsBridge = HsWebViewMetricsBridge(wrapper.webView.resources)
        wrapper.webView.addJavascriptInterface(metricsBridge, "melvelin")
        wrapper.webView.addJavascriptInterface(metricsBridge, "__hsNativeWebViewMetrics")
        return wrapper
    }

    override fun onDropViewInstance(view: RNCWebViewWrapper) {
        ViewCompat.setOnApplyWindowInsetsListener(view.webView, null)
        // These names must match those added in createViewInstance, or an interface stays
        // attached.
        view.webView.removeJavascriptInterface("melvelin")
        view.webView.removeJavascriptInterface("__hsNativeWebViewMetrics")
        super.onDropViewInstance(view)
    }

    // Drops the bottom navigation bar inset and hides the IME inset before the WebView sees them.
    private fun configureWebViewInsets(webView: WebView) {
        // Example: navigation insets of (0, 0, 0, 126) become (0, 0, 0, 0), while a side bar in
        // landscape such as (126, 0, 0, 0) is kept. The IME is reported as absent with zero size
        // whatever its real state.
        ViewCompat.setOnApplyWindowInsetsListener(webView) { view, windowInsets ->
            val navigationType = WindowInsetsCompat.Type.navigationBars()
            val systemInsets = windowInsets.getInsets(navigationType)
            val ignoredInsets = windowInsets.getInsetsIgnoringVisibility(navigationType)
            val insetsCompat = WindowInsetsCompat.Builder(windowInsets)
                .setInsets(
                    navigationType,
                    Insets.of(
                        systemInsets.left,
                        systemInsets.top,
                        systemInsets.right,
                        0,
                    ),
                )
                .setInsetsIgnoringVisibility(
                    navigationType,
                    Insets.of(
                        ignoredInsets.left,
                        ignoredInsets.top,
                        ignoredInsets.right,
                        0,
                    ),
                )
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.NONE)
                .setVisible(WindowInsetsCompat.Type.ime(), false)
                .build()
            // A listener replaces the view's own insets handling, so the WebView's
            // onApplyWindowInsets is called here with the rewritten insets. If the conversion
            // yields null, the WebView's handler is skipped. The rewritten insets are still
            // returned.
            insetsCompat.toWindowInsets()?.let { dispatchedInsets ->
                view.onApplyWindowInsets(dispatchedInsets)
            }
            insetsCompat
        }

        // Insets reach only attached views. When the WebView is not attached yet, one request is
        // made on its first attach, and the listener then removes itself so later re-attaches do
        // not request again.
        if (ViewCompat.isAttachedToWindow(webView)) {
            ViewCompat.requestApplyInsets(webView)
        } else {
            webView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    view.removeOnAttachStateChangeListener(this)
                    ViewCompat.requestApplyInsets(view)
                }

                override fun onViewDetachedFromWindow(view: View) = Unit
            })
        }
    }
}
