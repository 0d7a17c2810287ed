package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * An interface holding a `void (*)(jalderix::nitro::camera::CameraOrientation)`,
 * which can be implemented either in Kotlin or in C++.
 */
@Keep
@GeneratedSpecAnnotation
fun interface Func_void_CameraOrientation: Function1<CameraOrientation, Unit> {
  /**
   * This is a fun interface, so a Kotlin lambda taking a CameraOrientation converts to it
   * directly.
   */
  @Keep
  @GeneratedSpecAnnotation
  override operator fun invoke(orientation: CameraOrientation)
}
