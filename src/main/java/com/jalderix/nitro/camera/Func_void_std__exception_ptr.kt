package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * An interface holding a `void (*)(std::exception_ptr)`,
 * which can be implemented either in Kotlin or in C++.
 */
@Keep
@GeneratedSpecAnnotation
fun interface Func_void_std__exception_ptr: Function1<Throwable, Unit> {
  /**
   * In this signature, Throwable stands for std::exception_ptr.
   */
  @Keep
  @GeneratedSpecAnnotation
  override operator fun invoke(error: Throwable)
}
