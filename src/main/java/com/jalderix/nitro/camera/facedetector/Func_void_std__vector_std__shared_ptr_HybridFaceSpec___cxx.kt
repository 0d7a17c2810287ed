package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import bridge.NativeBindingAnnotation
import com.facebook.jni.HybridData
import annotations.GeneratedSpecAnnotation

/**
 * Represents the JS function `(faces: Face[]) => void`.
 * Backed by a native C++ function; calls are forwarded through JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_std__vector_std__shared_ptr_HybridFaceSpec___cxx @Keep @GeneratedSpecAnnotation private constructor(@Keep @GeneratedSpecAnnotation private val mHybridData: HybridData) : Func_void_std__vector_std__shared_ptr_HybridFaceSpec__ {
  /**
   * mHybridData holds the native function; the private constructor means Kotlin code outside this
   * class cannot create instances.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(faces: Array<HybridFaceSpec>) {
    return invoke_cxx(faces)
  }
  /**
   * Must keep this exact name and signature to stay bound to its native implementation.
   */
  @NativeBindingAnnotation
  private external fun invoke_cxx(faces: Array<HybridFaceSpec>)
}
