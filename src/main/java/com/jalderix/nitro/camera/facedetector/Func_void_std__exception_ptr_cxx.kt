package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import com.facebook.jni.HybridData

/**
 * Func_void_std__exception_ptr backed by a native function held through HybridData.
 */
@Keep
@o6.a_2
class Func_void_std__exception_ptr_cxx
/**
 * The private constructor means instances only arise outside Kotlin, bound to the native function
 * mHybridData refers to.
 */
@Keep
@o6.a_2
private constructor(
  @Keep
  @o6.a_2
  private val mHybridData: HybridData
) : Func_void_std__exception_ptr {

  @Keep
  @o6.a_2
  override fun invoke(error: Throwable) {
    invoke_cxx(error)
  }

  @rk.a_2
  external private fun invoke_cxx(error: Throwable)
}
