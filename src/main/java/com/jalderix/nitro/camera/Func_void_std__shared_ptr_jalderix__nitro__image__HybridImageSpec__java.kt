package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.jalderix.nitro.image.HybridImageSpec
import annotations.GeneratedSpecAnnotation

/**
 * A Kotlin implementation of the [Func_void_std__shared_ptr_jalderix__nitro__image__HybridImageSpec_] interface, which
 * wraps a Kotlin function matching `void (*)(std::shared_ptr<jalderix::nitro::image::HybridImageSpec>)`,
 * and can be called through JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_std__shared_ptr_jalderix__nitro__image__HybridImageSpec__java(
  private val function: (HybridImageSpec) -> Unit
): Func_void_std__shared_ptr_jalderix__nitro__image__HybridImageSpec_ {
  /**
   * Lets Kotlin code supply the preview-image callback as a lambda. This wrapper keeps no
   * reference to the image after the call returns.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(previewImage: HybridImageSpec) {
    return this.function(previewImage)
  }
}
