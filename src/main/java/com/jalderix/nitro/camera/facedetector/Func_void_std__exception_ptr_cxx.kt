/*
 * Implements the error callback over native code. The private constructor holds a HybridData
 * handle, and invoke passes each Throwable straight to the external invoke_cxx method, adding no
 * handling of its own.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation
import com.facebook.jni.HybridData

/**
 * Func_void_std__exception_ptr backed by a native function held through HybridData.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_std__exception_ptr_cxx
@Keep
@GeneratedSpecAnnotation
private constructor(
  @Keep
  @GeneratedSpecAnnotation
  private val mHybridData: HybridData
) : Func_void_std__exception_ptr {

  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(error: Throwable) {
    invoke_cxx(error)
  }

  @NativeBindingAnnotation
  external private fun invoke_cxx(error: Throwable)
}
