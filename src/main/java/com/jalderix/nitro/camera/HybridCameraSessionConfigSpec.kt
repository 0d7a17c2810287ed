/*
 * Read-only result of resolving constraints. It reports the pixel format, frame rate, autofocus
 * system, dynamic range, preview and video stabilization modes, and whether photo HDR and binning
 * are on. Instances come from the factory's resolveConstraints, and no setters are declared, so
 * the values describe one resolved configuration.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.jalderix.nitro.core.HybridObject
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

@Keep
@GeneratedSpecAnnotation
abstract class HybridCameraSessionConfigSpec: HybridObject() {
  @Keep
  @GeneratedSpecAnnotation
  abstract fun getNativePixelFormat(): PixelFormat

  /**
   * Returns a nullable Double, so callers must handle the case where no FPS value is reported.
   */
  @Keep
  @GeneratedSpecAnnotation
  abstract fun getSelectedFPS(): Double?

  @Keep
  @GeneratedSpecAnnotation
  abstract fun getAutoFocusSystem(): AutoFocusSystem

  @Keep
  @GeneratedSpecAnnotation
  abstract fun getSelectedVideoDynamicRange(): TargetDynamicRange

  @Keep
  @GeneratedSpecAnnotation
  abstract fun getSelectedPreviewStabilizationMode(): TargetStabilizationMode

  @Keep
  @GeneratedSpecAnnotation
  abstract fun getSelectedVideoStabilizationMode(): TargetStabilizationMode

  @Keep
  @GeneratedSpecAnnotation
  abstract fun isPhotoHDREnabled(): Boolean

  @Keep
  @GeneratedSpecAnnotation
  abstract fun isBinned(): Boolean

  override fun toString(): String {
    return "[HybridObject CameraSessionConfig]"
  }

  public override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  companion object {
    protected const val TAG = "HybridCameraSessionConfigSpec"
  }

  @Keep
  @GeneratedSpecAnnotation
  public open class CxxPart(
    javaPart: HybridCameraSessionConfigSpec
  ): HybridObject.CxxPart(javaPart) {
    @NativeBindingAnnotation
    public external override fun initHybrid(): com.facebook.jni.HybridData
  }
}
