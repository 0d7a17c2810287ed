package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * An interface holding a `void (*)(std::shared_ptr<jalderix::nitro::camera::HybridCameraSessionConfigSpec>)`,
 * which can be implemented either in Kotlin or in C++.
 */
@Keep
@GeneratedSpecAnnotation
fun interface Func_void_std__shared_ptr_HybridCameraSessionConfigSpec_: Function1<HybridCameraSessionConfigSpec, Unit> {
  /**
   * This is a fun interface over Function1, so a lambda taking the session config converts to it
   * directly.
   */
  @Keep
  @GeneratedSpecAnnotation
  override operator fun invoke(config: HybridCameraSessionConfigSpec)
}
