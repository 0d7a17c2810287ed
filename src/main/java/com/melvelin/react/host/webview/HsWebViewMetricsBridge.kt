package com.melvelin.react.host.webview

import android.content.res.Resources

/**
 * The object HsRNCWebViewManager exposes to the page's JavaScript under "melvelin" and
 * "__hsNativeWebViewMetrics"; it holds the WebView's resources, whose display metrics it stands for.
 */
class HsWebViewMetricsBridge(private val resources: Resources)
