/*
 * Video output that lists its supported codecs, applies output settings asynchronously and creates
 * recorders. createRecorder resolves with a HybridRecorderSpec built from RecorderSettings, while
 * setOutputSettings resolves with Unit and so only signals completion or failure.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.jalderix.nitro.core.Promise
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

@Keep
@GeneratedSpecAnnotation
abstract class HybridCameraVideoOutputSpec: HybridCameraOutputSpec() {
  @Keep
  @GeneratedSpecAnnotation
  abstract fun getSupportedVideoCodecs(): Array<VideoCodec>

  @Keep
  @GeneratedSpecAnnotation
  abstract fun createRecorder(settings: RecorderSettings): Promise<HybridRecorderSpec>

  @Keep
  @GeneratedSpecAnnotation
  abstract fun setOutputSettings(settings: VideoOutputSettings): Promise<Unit>

  override fun toString(): String {
    return "[HybridObject CameraVideoOutput]"
  }

  public override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  companion object {
    protected const val TAG = "HybridCameraVideoOutputSpec"
  }

  @Keep
  @GeneratedSpecAnnotation
  public open class CxxPart(
    javaPart: HybridCameraVideoOutputSpec
  ): HybridCameraOutputSpec.CxxPart(javaPart) {
    @NativeBindingAnnotation
    public external override fun initHybrid(): com.facebook.jni.HybridData
  }
}
