package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import annotations.GeneratedSpecAnnotation

/**
 * A C++ implementation of the [Func_void_InterruptionReason] interface, which
 * holds a `void (*)(jalderix::nitro::camera::InterruptionReason)`,
 * and can be called through Java/JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_InterruptionReason_cxx @Keep @GeneratedSpecAnnotation private constructor(
  @field:Keep @field:GeneratedSpecAnnotation
  private val mHybridData: HybridData
): Func_void_InterruptionReason {
  /**
   * Sends the reason to the C++ function owned by mHybridData. Instances come only from native
   * code through the private constructor.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(reason: InterruptionReason) {
    return this.invoke_cxx(reason)
  }

  private external fun invoke_cxx(reason: InterruptionReason)
}
