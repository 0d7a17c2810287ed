package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * Represents the JS function `(faces: Face[]) => void`.
 * Can be implemented in Java/Kotlin and passed down to C++.
 */
@Keep
@GeneratedSpecAnnotation
fun interface Func_void_std__vector_std__shared_ptr_HybridFaceSpec__ : (Array<HybridFaceSpec>) -> Unit {
  /**
   * Kept from shrinking and renaming so callers across JNI still find invoke by this name.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(faces: Array<HybridFaceSpec>)
}
