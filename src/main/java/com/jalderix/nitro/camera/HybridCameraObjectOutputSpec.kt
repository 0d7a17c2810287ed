/*
 * Output for scanned objects, with one callback slot that receives an array of
 * HybridScannedObjectSpec. The private bridge method takes the callback from native code and
 * passes it, or null, to the abstract setter. Resolution, media type and orientation come from
 * HybridCameraOutputSpec.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

@Keep
@GeneratedSpecAnnotation
abstract class HybridCameraObjectOutputSpec: HybridCameraOutputSpec() {
  abstract fun setOnObjectsScannedCallback(onObjectsScanned: ((objects: Array<HybridScannedObjectSpec>) -> Unit)?)

  // Called from native code with the wrapped C++ callback
  @Keep
  @GeneratedSpecAnnotation
  private fun setOnObjectsScannedCallback_cxx(onObjectsScanned: Func_void_std__vector_std__shared_ptr_HybridScannedObjectSpec__?) {
    setOnObjectsScannedCallback(onObjectsScanned?.let { it })
  }

  override fun toString(): String {
    return "[HybridObject CameraObjectOutput]"
  }

  public override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  companion object {
    protected const val TAG = "HybridCameraObjectOutputSpec"
  }

  @Keep
  @GeneratedSpecAnnotation
  public open class CxxPart(
    javaPart: HybridCameraObjectOutputSpec
  ): HybridCameraOutputSpec.CxxPart(javaPart) {
    /**
     * Because this CxxPart extends the base output's CxxPart, the native side can also treat this
     * object as a plain output.
     */
    @NativeBindingAnnotation
    public external override fun initHybrid(): com.facebook.jni.HybridData
  }
}
