package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.jalderix.nitro.image.HybridImageSpec
import annotations.GeneratedSpecAnnotation

/**
 * An interface holding a `void (*)(std::shared_ptr<jalderix::nitro::image::HybridImageSpec>)`,
 * which can be implemented either in Kotlin or in C++.
 */
@Keep
@GeneratedSpecAnnotation
fun interface Func_void_std__shared_ptr_jalderix__nitro__image__HybridImageSpec_: Function1<HybridImageSpec, Unit> {
  /**
   * HybridImageSpec comes from the image package rather than the camera package, so that package
   * must be on the compile path.
   */
  @Keep
  @GeneratedSpecAnnotation
  override operator fun invoke(previewImage: HybridImageSpec)
}
