package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * A Kotlin implementation of the [Func_void_std__exception_ptr] interface, which
 * wraps a Kotlin function matching `void (*)(std::exception_ptr)`,
 * and can be called through JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_std__exception_ptr_java(
  private val function: (Throwable) -> Unit
): Func_void_std__exception_ptr {
  /**
   * Hands the Throwable to the lambda as given. An exception thrown by the lambda itself
   * propagates out of invoke.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(error: Throwable) {
    return this.function(error)
  }
}
