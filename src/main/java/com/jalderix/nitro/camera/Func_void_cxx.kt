package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import annotations.GeneratedSpecAnnotation

/**
 * A C++ implementation of the [Func_void] interface, which
 * holds a `void (*)()`,
 * and can be called through Java/JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_cxx @Keep @GeneratedSpecAnnotation private constructor(
  @field:Keep @field:GeneratedSpecAnnotation
  private val mHybridData: HybridData
): Func_void {
  /**
   * Satisfies VoidAction's invoke() by running invokeVoid.
   */
  override fun invoke() {
    this.invokeVoid()
    return Unit
  }

  @Keep
  @GeneratedSpecAnnotation
  override fun invokeVoid() {
    return this.invoke_cxx()
  }

  private external fun invoke_cxx()
}
