/*
 * Groups several outputs so that their frames are delivered in one batch. getOutputs returns the
 * grouped outputs and getThread returns a native thread object. Native code installs two callbacks
 * through the private _cxx methods: one for frame batches and one for drops, and each is forwarded
 * unchanged, or as null, to its abstract setter.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.jalderix.nitro.core.HybridObject
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

@Keep
@GeneratedSpecAnnotation
abstract class HybridCameraOutputSynchronizerSpec: HybridObject() {
  @Keep
  @GeneratedSpecAnnotation
  abstract fun getOutputs(): Array<HybridCameraOutputSpec>

  @Keep
  @GeneratedSpecAnnotation
  abstract fun getThread(): HybridNativeThreadSpec

  /**
   * Unlike the single-output drop callback, this one also passes a MediaType, so the handler can
   * tell which kind of output dropped a frame.
   */
  abstract fun setOnFrameDroppedCallback(onFrameDropped: ((mediaType: MediaType, reason: FrameDroppedReason) -> Unit)?)

  /**
   * Each batch is an array of Variant_HybridFrameSpec_HybridDepthSpec, so one callback can carry
   * both frame and depth objects. The Boolean it returns is passed back to native code.
   */
  abstract fun setOnFramesCallback(onFrames: ((frames: Array<Variant_HybridFrameSpec_HybridDepthSpec>) -> Boolean)?)

  // Called from native code with the wrapped C++ callback
  @Keep
  @GeneratedSpecAnnotation
  private fun setOnFrameDroppedCallback_cxx(onFrameDropped: Func_void_MediaType_FrameDroppedReason?) {
    setOnFrameDroppedCallback(onFrameDropped?.let { it })
  }

  // Called from native code with the wrapped C++ callback
  @Keep
  @GeneratedSpecAnnotation
  private fun setOnFramesCallback_cxx(onFrames: Func_bool_std__vector_std__variant_std__shared_ptr_HybridFrameSpec___std__shared_ptr_HybridDepthSpec___?) {
    // The native callback object is used directly as the Kotlin function type, with no wrapping,
    // so a null from native code reaches the setter as null.
    setOnFramesCallback(onFrames?.let { it })
  }

  override fun toString(): String {
    return "[HybridObject CameraOutputSynchronizer]"
  }

  public override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  companion object {
    protected const val TAG = "HybridCameraOutputSynchronizerSpec"
  }

  @Keep
  @GeneratedSpecAnnotation
  public open class CxxPart(
    javaPart: HybridCameraOutputSynchronizerSpec
  ): HybridObject.CxxPart(javaPart) {
    @NativeBindingAnnotation
    public external override fun initHybrid(): com.facebook.jni.HybridData
  }
}
