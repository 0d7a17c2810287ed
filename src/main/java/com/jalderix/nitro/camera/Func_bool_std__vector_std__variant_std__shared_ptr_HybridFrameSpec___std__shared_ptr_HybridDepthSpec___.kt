package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * An interface holding a `bool (*)(std::vector<std::variant<std::shared_ptr<jalderix::nitro::camera::HybridFrameSpec>, std::shared_ptr<jalderix::nitro::camera::HybridDepthSpec>>>)`,
 * which can be implemented either in Kotlin or in C++.
 */
@Keep
@GeneratedSpecAnnotation
fun interface Func_bool_std__vector_std__variant_std__shared_ptr_HybridFrameSpec___std__shared_ptr_HybridDepthSpec___: Function1<Array<Variant_HybridFrameSpec_HybridDepthSpec>, Boolean> {
  /**
   * The array stands for the std::vector, and each element is either a frame or a depth entry.
   * Because this is a fun interface, a lambda converts to it directly.
   */
  @Keep
  @GeneratedSpecAnnotation
  override operator fun invoke(frames: Array<Variant_HybridFrameSpec_HybridDepthSpec>): Boolean
}
