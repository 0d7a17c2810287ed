package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * A Kotlin implementation of the [Func_bool_std__shared_ptr_HybridFrameSpec_] interface, which
 * wraps a Kotlin function matching `bool (*)(std::shared_ptr<jalderix::nitro::camera::HybridFrameSpec>)`,
 * and can be called through JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_bool_std__shared_ptr_HybridFrameSpec__java(
  private val function: (HybridFrameSpec) -> Boolean
): Func_bool_std__shared_ptr_HybridFrameSpec_ {
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(frame: HybridFrameSpec): Boolean {
    // Exceptions thrown by the wrapped function propagate to the caller.
    return this.function(frame)
  }
}
