/*
 * Turns each visibility change it receives into a VisibilityEvent carrying the view tag, surface
 * id, mode, both rectangles and the new state. It sends the event through the React Native
 * EventDispatcher at once.
 */
package app.visibility

import android.graphics.Rect
import app.virtualview.VisibilityEvent
import app.virtualview.VisibilityListener
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.views.virtual.VirtualViewMode

class VisibilityEventEmitter(
  private val viewTag: Int,
  private val surfaceId: Int,
  private val dispatcher: EventDispatcher,
) : VisibilityListener {

  override fun onVisibilityChanged(
    mode: VirtualViewMode,
    targetRect: Rect,
    thresholdRect: Rect,
    newState: Boolean,
  ) {
    dispatcher.dispatchEvent(
      VisibilityEvent(surfaceId, viewTag, mode, targetRect, thresholdRect, newState),
    )
  }
}
