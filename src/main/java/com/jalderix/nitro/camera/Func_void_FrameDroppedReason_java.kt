package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * A Kotlin implementation of the [Func_void_FrameDroppedReason] interface, which
 * wraps a Kotlin function matching `void (*)(jalderix::nitro::camera::FrameDroppedReason)`,
 * and can be called through JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_FrameDroppedReason_java(
  private val function: (FrameDroppedReason) -> Unit
): Func_void_FrameDroppedReason {
  /**
   * Wraps a plain Kotlin lambda and holds no native state, so Kotlin code can create it freely.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(reason: FrameDroppedReason) {
    return this.function(reason)
  }
}
