/*
 * Declares an error callback as a Kotlin function type, so that lambdas convert to it.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

@Keep
@GeneratedSpecAnnotation
fun interface Func_void_std__exception_ptr: (Throwable) -> Unit {
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(error: Throwable)
}
