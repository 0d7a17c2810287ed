package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import annotations.GeneratedSpecAnnotation

/**
 * A C++ implementation of the [Func_void_FrameDroppedReason] interface, which
 * holds a `void (*)(jalderix::nitro::camera::FrameDroppedReason)`,
 * and can be called through Java/JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_FrameDroppedReason_cxx @Keep @GeneratedSpecAnnotation private constructor(
  @field:Keep @field:GeneratedSpecAnnotation
  private val mHybridData: HybridData
): Func_void_FrameDroppedReason {
  /**
   * Passes the reason to the C++ function behind mHybridData. Only native code can create
   * instances, because the constructor is private.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(reason: FrameDroppedReason) {
    return this.invoke_cxx(reason)
  }

  private external fun invoke_cxx(reason: FrameDroppedReason)
}
