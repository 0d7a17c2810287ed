/*
 * Declares updateViewProps as an external JNI function that receives the hybrid view with the new
 * and previous state wrappers.
 */
package com.jalderix.nitro.image.views

import com.facebook.react.uimanager.StateWrapper
import com.jalderix.nitro.image.HybridNitroImageViewSpec

internal abstract class HybridNitroImageViewStateUpdater {
  
  companion object {
    @JvmStatic
    external fun updateViewProps(viewManager: HybridNitroImageViewSpec, stateWrapper: StateWrapper?, previousStateWrapper: StateWrapper?)
  }
}
