package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import annotations.GeneratedSpecAnnotation

/**
 * A C++ implementation of the [Func_void_std__exception_ptr] interface, which
 * holds a `void (*)(std::exception_ptr)`,
 * and can be called through Java/JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_std__exception_ptr_cxx @Keep @GeneratedSpecAnnotation private constructor(
  @field:Keep @field:GeneratedSpecAnnotation
  private val mHybridData: HybridData
): Func_void_std__exception_ptr {
  /**
   * Passes the Throwable to the C++ function behind mHybridData. Instances come only from native
   * code through the private constructor.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(error: Throwable) {
    return this.invoke_cxx(error)
  }

  private external fun invoke_cxx(error: Throwable)
}
