/*
 * Common base for camera outputs: it reports the current resolution and media type and holds an
 * orientation that can be set and read. Photo, video, frame, object and preview outputs extend it,
 * and their CxxPart classes extend this CxxPart, so the factory's createOutputSynchronizer can
 * accept any of them as one type.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.jalderix.nitro.core.HybridObject
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

@Keep
@GeneratedSpecAnnotation
abstract class HybridCameraOutputSpec: HybridObject() {
  @Keep
  @GeneratedSpecAnnotation
  abstract fun getCurrentResolution(): Size

  @Keep
  @GeneratedSpecAnnotation
  abstract fun getMediaType(): MediaType

  @Keep
  @GeneratedSpecAnnotation
  abstract fun setOutputOrientation(value: CameraOrientation)

  @Keep
  @GeneratedSpecAnnotation
  abstract fun getOutputOrientation(): CameraOrientation

  override fun toString(): String {
    return "[HybridObject CameraOutput]"
  }

  public override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  companion object {
    protected const val TAG = "HybridCameraOutputSpec"
  }

  @Keep
  @GeneratedSpecAnnotation
  public open class CxxPart(
    javaPart: HybridCameraOutputSpec
  ): HybridObject.CxxPart(javaPart) {
    @NativeBindingAnnotation
    public external override fun initHybrid(): com.facebook.jni.HybridData
  }
}
