package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import annotations.GeneratedSpecAnnotation

/**
 * A C++ implementation of the [Func_void_MediaType_FrameDroppedReason] interface, which
 * holds a `void (*)(jalderix::nitro::camera::MediaType, jalderix::nitro::camera::FrameDroppedReason)`,
 * and can be called through Java/JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_MediaType_FrameDroppedReason_cxx @Keep @GeneratedSpecAnnotation private constructor(
  @field:Keep @field:GeneratedSpecAnnotation
  private val mHybridData: HybridData
): Func_void_MediaType_FrameDroppedReason {
  /**
   * Both arguments go to native code in the same order. Swapping them would no longer match the
   * native signature.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(frameType: MediaType, reason: FrameDroppedReason) {
    return this.invoke_cxx(frameType, reason)
  }

  /**
   * Bound through JNI. Without a native binding, the first call throws UnsatisfiedLinkError.
   */
  private external fun invoke_cxx(frameType: MediaType, reason: FrameDroppedReason)
}
