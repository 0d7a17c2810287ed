package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * Represents the JS function `(faces: Face[]) => void`.
 * Wraps a Java/Kotlin function so it can be passed down to C++.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_std__vector_std__shared_ptr_HybridFaceSpec___java(private val function: (faces: Array<HybridFaceSpec>) -> Unit) : Func_void_std__vector_std__shared_ptr_HybridFaceSpec__ {
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(faces: Array<HybridFaceSpec>) = function(faces)
}
