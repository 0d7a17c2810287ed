package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * A Kotlin implementation of the [Func_void_InterruptionReason] interface, which
 * wraps a Kotlin function matching `void (*)(jalderix::nitro::camera::InterruptionReason)`,
 * and can be called through JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_InterruptionReason_java(
  private val function: (InterruptionReason) -> Unit
): Func_void_InterruptionReason {
  /**
   * Backed only by the captured lambda. An exception thrown inside it propagates out of invoke.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(reason: InterruptionReason) {
    return this.function(reason)
  }
}
