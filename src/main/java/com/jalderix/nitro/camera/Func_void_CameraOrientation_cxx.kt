package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import annotations.GeneratedSpecAnnotation

/**
 * A C++ implementation of the [Func_void_CameraOrientation] interface, which
 * holds a `void (*)(jalderix::nitro::camera::CameraOrientation)`,
 * and can be called through Java/JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_CameraOrientation_cxx @Keep @GeneratedSpecAnnotation private constructor(
  @field:Keep @field:GeneratedSpecAnnotation
  private val mHybridData: HybridData
): Func_void_CameraOrientation {
  /**
   * Runs the C++ function owned by mHybridData. Only native code can create instances, because the
   * constructor is private.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(orientation: CameraOrientation) {
    return this.invoke_cxx(orientation)
  }

  private external fun invoke_cxx(orientation: CameraOrientation)
}
