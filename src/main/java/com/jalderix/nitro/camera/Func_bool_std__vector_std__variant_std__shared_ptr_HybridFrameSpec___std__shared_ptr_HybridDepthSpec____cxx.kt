/*
 * Wraps a native callback: the private constructor keeps only a HybridData handle, so instances
 * come from native code, and invoke passes the frames array to invoke_cxx and returns its Boolean
 * unchanged.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import annotations.GeneratedSpecAnnotation

/**
 * A C++ implementation of the [Func_bool_std__vector_std__variant_std__shared_ptr_HybridFrameSpec___std__shared_ptr_HybridDepthSpec___] interface, which
 * holds a `bool (*)(std::vector<std::variant<std::shared_ptr<jalderix::nitro::camera::HybridFrameSpec>, std::shared_ptr<jalderix::nitro::camera::HybridDepthSpec>>>)`,
 * and can be called through Java/JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_bool_std__vector_std__variant_std__shared_ptr_HybridFrameSpec___std__shared_ptr_HybridDepthSpec____cxx @Keep @GeneratedSpecAnnotation private constructor(
  @field:Keep @field:GeneratedSpecAnnotation
  private val mHybridData: HybridData
): Func_bool_std__vector_std__variant_std__shared_ptr_HybridFrameSpec___std__shared_ptr_HybridDepthSpec___ {
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(frames: Array<Variant_HybridFrameSpec_HybridDepthSpec>): Boolean {
    // No Kotlin-side checks or copying happen here, so an empty array goes to native code as is.
    return this.invoke_cxx(frames)
  }

  /**
   * Declared external, so it is bound through JNI at run time and throws UnsatisfiedLinkError if
   * no native implementation is registered.
   */
  private external fun invoke_cxx(frames: Array<Variant_HybridFrameSpec_HybridDepthSpec>): Boolean
}
