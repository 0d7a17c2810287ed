/*
 * Adapts a Kotlin lambda to the error-callback interface. invoke calls the stored function with
 * the Throwable, and equality stays by identity.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * Func_void_std__exception_ptr backed by a Kotlin function.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_std__exception_ptr_java(
  private val function: (Throwable) -> Unit
) : Func_void_std__exception_ptr {

  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(error: Throwable) {
    return function(error)
  }
}
