package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * A Kotlin implementation of the [Func_void_std__shared_ptr_HybridCameraSessionConfigSpec_] interface, which
 * wraps a Kotlin function matching `void (*)(std::shared_ptr<jalderix::nitro::camera::HybridCameraSessionConfigSpec>)`,
 * and can be called through JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_std__shared_ptr_HybridCameraSessionConfigSpec__java(
  private val function: (HybridCameraSessionConfigSpec) -> Unit
): Func_void_std__shared_ptr_HybridCameraSessionConfigSpec_ {
  /**
   * Backed only by the captured lambda, with no native state of its own, so Kotlin code can create
   * it directly.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(config: HybridCameraSessionConfigSpec) {
    // The config reaches the lambda exactly as it was passed in.
    return this.function(config)
  }
}
