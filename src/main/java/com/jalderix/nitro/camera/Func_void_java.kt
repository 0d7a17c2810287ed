package com.jalderix.nitro.camera

import androidx.annotation.Keep
import app.callback.VoidAction
import annotations.GeneratedSpecAnnotation

/**
 * A Kotlin implementation of the [Func_void] interface, which
 * wraps a Kotlin function matching `void (*)()`,
 * and can be called through JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_java(
  private val function: VoidAction
): Func_void {
  /**
   * Same as the native variant: it runs invokeVoid and then returns Unit.
   */
  override fun invoke() {
    this.invokeVoid()
    return Unit
  }

  @Keep
  @GeneratedSpecAnnotation
  override fun invokeVoid() {
    // Whatever function.invoke() returns is discarded here.
    this.function.invoke()
  }
}
