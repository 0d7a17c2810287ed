/*
 * Declares an abstract camera extension that native code can see, exposing only its extension type
 * and whether it supports frame streaming. Instances are what the factory's getSupportedExtensions
 * promise resolves to.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep

import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject

@Keep
@DoNotStrip
abstract class HybridCameraExtensionSpec: HybridObject() {
  companion object {
    protected const val TAG = "HybridCameraExtensionSpec"
  }
  
  @get:DoNotStrip
  @get:Keep
  abstract val type: CameraExtensionType
  
  @get:DoNotStrip
  @get:Keep
  abstract val supportsFrameStreaming: Boolean
  
  override fun toString(): String {
    return "[HybridObject CameraExtension]"
  }
  
  @Keep
  @DoNotStrip
  open class CxxPart(javaPart: HybridCameraExtensionSpec): HybridObject.CxxPart(javaPart) {
    @com.facebook.jni.annotations.DoNotStrip
    external override fun initHybrid(): HybridData
  }
  
  /**
   * Each call wraps this object in a new CxxPart, whose native state comes from initHybrid.
   */
  override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }
}
