/*
 * Preview output that adds no members of its own. It inherits resolution, media type and
 * orientation from HybridCameraOutputSpec and differs only in its label and its CxxPart type,
 * matching the factory's createPreviewOutput, which takes no options.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

@Keep
@GeneratedSpecAnnotation
abstract class HybridCameraPreviewOutputSpec: HybridCameraOutputSpec() {

  override fun toString(): String {
    return "[HybridObject CameraPreviewOutput]"
  }

  public override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  companion object {
    protected const val TAG = "HybridCameraPreviewOutputSpec"
  }

  @Keep
  @GeneratedSpecAnnotation
  public open class CxxPart(
    javaPart: HybridCameraPreviewOutputSpec
  ): HybridCameraOutputSpec.CxxPart(javaPart) {
    @NativeBindingAnnotation
    public external override fun initHybrid(): com.facebook.jni.HybridData
  }
}
