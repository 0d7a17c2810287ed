/*
 * Sends topPresenceChange events to JS with surfaceId and a visible flag whenever the view's
 * effective visibility changes. The attach, detach, aggregated-visibility and window-visibility
 * callbacks all go through publishPresence, which skips repeats by checking lastVisible. Changing
 * surfaceId clears lastVisible, so the new id always gets a first event.
 */
package com.melvelin.react.host.overlay

import android.content.Context
import android.view.View
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter

/** Reports liveness of an RN surface without touching host page state. */
class HsSurfacePresenceView(context: Context) : View(context) {
  private var surfaceId: String = ""
  private var lastVisible: Boolean? = null

  fun updateSurfaceId(value: String?) {
    val next = value.orEmpty()
    if (next != surfaceId) {
      lastVisible = null
    }
    surfaceId = next
    publishPresence()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    publishPresence()
  }

  override fun onDetachedFromWindow() {
    // Detach reports hidden explicitly instead of reading isShown.
    publishPresence(visibleOverride = false)
    super.onDetachedFromWindow()
  }

  override fun onVisibilityAggregated(isVisible: Boolean) {
    super.onVisibilityAggregated(isVisible)
    publishPresence(isVisible)
  }

  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    publishPresence()
  }

  private fun publishPresence(visibleOverride: Boolean? = null) {
    // Nothing is sent until there is a non-blank surfaceId and an assigned view id; lastVisible
    // stays unset, so the first eligible callback publishes.
    if (surfaceId.isBlank() || id == NO_ID) {
      return
    }
    val visible = visibleOverride ?: (isShown && windowVisibility == VISIBLE)
    if (lastVisible == visible) {
      return
    }
    // This is set before sending, so if the context is not a ReactContext the same state is not
    // retried.
    lastVisible = visible

    val payload = Arguments.createMap().apply {
      putString("surfaceId", surfaceId)
      putBoolean("visible", visible)
    }
    (context as? ReactContext)
      ?.getJSModule(RCTEventEmitter::class.java)
      ?.receiveEvent(id, "topPresenceChange", payload)
  }
}
