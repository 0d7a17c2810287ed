/*
 * Registers HsSurfacePresenceView with React Native under that name. It passes the surfaceId prop
 * on to updateSurfaceId and maps the native topPresenceChange direct event to the JS
 * onPresenceChange prop.
 */
package com.melvelin.react.host.overlay

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

class HsSurfacePresenceViewManager : SimpleViewManager<HsSurfacePresenceView>() {

  override fun getName(): String = "HsSurfacePresenceView"

  override fun createViewInstance(reactContext: ThemedReactContext): HsSurfacePresenceView {
    return HsSurfacePresenceView(reactContext)
  }

  @ReactProp(name = "surfaceId")
  fun setSurfaceId(view: HsSurfacePresenceView, surfaceId: String?) {
    view.updateSurfaceId(surfaceId)
  }

  override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>? {
    // The key must match the event name the view passes to receiveEvent, or JS handlers never
    // fire.
    return mutableMapOf<String, Any>(
      "topPresenceChange" to mutableMapOf<String, Any>("registrationName" to "onPresenceChange")
    )
  }
}
