/*
 * Forwards prop updates from a React state wrapper to a native function, passing the previous
 * wrapper alongside the new one.
 */
package com.jalderix.nitro.camera.views

import com.facebook.react.uimanager.StateWrapper
import com.jalderix.nitro.camera.HybridFrameRendererViewSpec

abstract class HybridFrameRendererViewStateUpdater {
  companion object {
    fun updateProps(spec: HybridFrameRendererViewSpec?, newState: StateWrapper?, oldState: StateWrapper?) {
      updateViewProps(spec, newState, oldState)
    }

    /**
     * This is implemented in native code, whose library must be loaded before the first call.
     */
    @JvmStatic
    external fun updateViewProps(spec: HybridFrameRendererViewSpec?, newState: StateWrapper?, oldState: StateWrapper?)
  }
}
