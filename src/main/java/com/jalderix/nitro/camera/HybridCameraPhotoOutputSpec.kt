/*
 * Photo output that reports whether depth and calibration data delivery are supported, can prepare
 * capture settings in advance, and captures a photo either as a HybridPhotoSpec object or as a
 * PhotoFile. Both capture methods take the same CapturePhotoSettings and CapturePhotoCallbacks.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.jalderix.nitro.core.Promise
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

@Keep
@GeneratedSpecAnnotation
abstract class HybridCameraPhotoOutputSpec: HybridCameraOutputSpec() {
  @Keep
  @GeneratedSpecAnnotation
  abstract fun getSupportsDepthDataDelivery(): Boolean

  @Keep
  @GeneratedSpecAnnotation
  abstract fun getSupportsCameraCalibrationDataDelivery(): Boolean

  /**
   * Takes an array, so several settings can be prepared in one call. The Promise resolves with
   * Unit, so it only signals completion or failure.
   */
  @Keep
  @GeneratedSpecAnnotation
  abstract fun prepareSettings(settings: Array<CapturePhotoSettings>): Promise<Unit>

  @Keep
  @GeneratedSpecAnnotation
  abstract fun capturePhoto(settings: CapturePhotoSettings, callbacks: CapturePhotoCallbacks): Promise<HybridPhotoSpec>

  @Keep
  @GeneratedSpecAnnotation
  abstract fun capturePhotoToFile(settings: CapturePhotoSettings, callbacks: CapturePhotoCallbacks): Promise<PhotoFile>

  override fun toString(): String {
    return "[HybridObject CameraPhotoOutput]"
  }

  public override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  companion object {
    protected const val TAG = "HybridCameraPhotoOutputSpec"
  }

  @Keep
  @GeneratedSpecAnnotation
  public open class CxxPart(
    javaPart: HybridCameraPhotoOutputSpec
  ): HybridCameraOutputSpec.CxxPart(javaPart) {
    @NativeBindingAnnotation
    public external override fun initHybrid(): com.facebook.jni.HybridData
  }
}
