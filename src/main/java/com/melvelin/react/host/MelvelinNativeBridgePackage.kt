/*
 * Registers the NativeBridge module and three view managers with React Native, so the app's
 * package list needs only this one entry. Each call to the factory methods creates fresh
 * instances.
 */
package com.melvelin.react.host

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.melvelin.react.host.overlay.HsSurfacePresenceViewManager
import com.melvelin.react.host.webview.HsRNCWebViewManager
import com.melvelin.react.host.webview.HsWebViewKeyboardProbeManager

class MelvelinNativeBridgePackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    // The module receives the application context, which it uses for events, storage and system
    // services.
    return listOf(MelvelinNativeBridgeModule(reactContext))
  }

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    return listOf(
      HsSurfacePresenceViewManager(),
      HsWebViewKeyboardProbeManager(),
      HsRNCWebViewManager(),
    )
  }
}
