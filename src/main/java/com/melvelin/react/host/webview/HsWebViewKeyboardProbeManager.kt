/*
 * Registers HsWebViewKeyboardProbe as a React Native component and exposes its overlap event to
 * JavaScript.
 */
package com.melvelin.react.host.webview

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

class HsWebViewKeyboardProbeManager : SimpleViewManager<HsWebViewKeyboardProbe>() {
    override fun getName(): String = "HsWebViewKeyboardProbe"

    override fun createViewInstance(reactContext: ThemedReactContext): HsWebViewKeyboardProbe =
        HsWebViewKeyboardProbe(reactContext)

    /**
     * The key must equal KeyboardOverlapEvent's event name, and handlers arrive through the
     * onKeyboardOverlapChange prop.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> =
        mapOf(
            "topKeyboardOverlapChange" to mapOf("registrationName" to "onKeyboardOverlapChange"),
        )
}
