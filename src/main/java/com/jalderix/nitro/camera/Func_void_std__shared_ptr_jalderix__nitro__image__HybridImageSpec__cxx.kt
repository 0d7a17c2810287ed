package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.jalderix.nitro.image.HybridImageSpec
import annotations.GeneratedSpecAnnotation

/**
 * A C++ implementation of the [Func_void_std__shared_ptr_jalderix__nitro__image__HybridImageSpec_] interface, which
 * holds a `void (*)(std::shared_ptr<jalderix::nitro::image::HybridImageSpec>)`,
 * and can be called through Java/JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_std__shared_ptr_jalderix__nitro__image__HybridImageSpec__cxx @Keep @GeneratedSpecAnnotation private constructor(
  @field:Keep @field:GeneratedSpecAnnotation
  private val mHybridData: HybridData
): Func_void_std__shared_ptr_jalderix__nitro__image__HybridImageSpec_ {
  /**
   * Hands the preview image to the C++ function owned by mHybridData. The private constructor
   * leaves creation to native code alone.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(previewImage: HybridImageSpec) {
    return this.invoke_cxx(previewImage)
  }

  /**
   * Bound through JNI. Calling it with no native binding throws UnsatisfiedLinkError.
   */
  private external fun invoke_cxx(previewImage: HybridImageSpec)
}
