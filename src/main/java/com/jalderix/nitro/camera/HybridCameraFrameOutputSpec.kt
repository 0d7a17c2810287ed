/*
 * Frame output that adds a thread accessor and two callback slots: one receives each frame and
 * returns a Boolean, the other receives the reason a frame was dropped. Native code installs both
 * through the private _cxx methods, which forward to the abstract setters that the concrete output
 * implements.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

@Keep
@GeneratedSpecAnnotation
abstract class HybridCameraFrameOutputSpec: HybridCameraOutputSpec() {
  @Keep
  @GeneratedSpecAnnotation
  abstract fun getThread(): HybridNativeThreadSpec

  abstract fun setOnFrameCallback(onFrame: ((frame: HybridFrameSpec) -> Boolean)?)

  abstract fun setOnFrameDroppedCallback(onFrameDropped: ((reason: FrameDroppedReason) -> Unit)?)

  // Called from native code with the wrapped C++ callback
  @Keep
  @GeneratedSpecAnnotation
  private fun setOnFrameCallback_cxx(onFrame: Func_bool_std__shared_ptr_HybridFrameSpec_?) {
    // onFrame?.let { it } yields the same object or null, so the native callback is handed on
    // unchanged. This compiles only because its type is a subtype of the Kotlin function type.
    setOnFrameCallback(onFrame?.let { it })
  }

  // Called from native code with the wrapped C++ callback
  @Keep
  @GeneratedSpecAnnotation
  private fun setOnFrameDroppedCallback_cxx(onFrameDropped: Func_void_FrameDroppedReason?) {
    setOnFrameDroppedCallback(onFrameDropped?.let { it })
  }

  override fun toString(): String {
    return "[HybridObject CameraFrameOutput]"
  }

  public override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  companion object {
    protected const val TAG = "HybridCameraFrameOutputSpec"
  }

  @Keep
  @GeneratedSpecAnnotation
  public open class CxxPart(
    javaPart: HybridCameraFrameOutputSpec
  ): HybridCameraOutputSpec.CxxPart(javaPart) {
    @NativeBindingAnnotation
    public external override fun initHybrid(): com.facebook.jni.HybridData
  }
}
