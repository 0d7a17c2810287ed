package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * A Kotlin implementation of the [Func_bool_std__vector_std__variant_std__shared_ptr_HybridFrameSpec___std__shared_ptr_HybridDepthSpec___] interface, which
 * wraps a Kotlin function matching `bool (*)(std::vector<std::variant<std::shared_ptr<jalderix::nitro::camera::HybridFrameSpec>, std::shared_ptr<jalderix::nitro::camera::HybridDepthSpec>>>)`,
 * and can be called through JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_bool_std__vector_std__variant_std__shared_ptr_HybridFrameSpec___std__shared_ptr_HybridDepthSpec____java(
  private val function: (Array<Variant_HybridFrameSpec_HybridDepthSpec>) -> Boolean
): Func_bool_std__vector_std__variant_std__shared_ptr_HybridFrameSpec___std__shared_ptr_HybridDepthSpec___ {
  /**
   * This wrapper has no native state, so it can be built directly in Kotlin and handed across JNI.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(frames: Array<Variant_HybridFrameSpec_HybridDepthSpec>): Boolean {
    // The Boolean the lambda returns is what the caller receives as the bool result.
    return this.function(frames)
  }
}
