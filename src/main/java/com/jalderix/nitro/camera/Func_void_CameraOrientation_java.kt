package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * A Kotlin implementation of the [Func_void_CameraOrientation] interface, which
 * wraps a Kotlin function matching `void (*)(jalderix::nitro::camera::CameraOrientation)`,
 * and can be called through JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_CameraOrientation_java(
  private val function: (CameraOrientation) -> Unit
): Func_void_CameraOrientation {
  /**
   * Can be built in Kotlin from any lambda, so Kotlin code can supply an orientation callback that
   * JNI can call.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(orientation: CameraOrientation) {
    return this.function(orientation)
  }
}
