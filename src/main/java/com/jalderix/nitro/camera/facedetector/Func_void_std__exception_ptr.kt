package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep

/**
 * Extends (Throwable) -> Unit, so instances pass wherever such a Kotlin function is expected.
 */
@Keep
@o6.a_2
fun interface Func_void_std__exception_ptr: (Throwable) -> Unit {
  @Keep
  @o6.a_2
  override fun invoke(error: Throwable)
}
