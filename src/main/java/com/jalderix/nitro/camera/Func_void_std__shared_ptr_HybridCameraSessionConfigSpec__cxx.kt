package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import annotations.GeneratedSpecAnnotation

/**
 * A C++ implementation of the [Func_void_std__shared_ptr_HybridCameraSessionConfigSpec_] interface, which
 * holds a `void (*)(std::shared_ptr<jalderix::nitro::camera::HybridCameraSessionConfigSpec>)`,
 * and can be called through Java/JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_std__shared_ptr_HybridCameraSessionConfigSpec__cxx @Keep @GeneratedSpecAnnotation private constructor(
  @field:Keep @field:GeneratedSpecAnnotation
  private val mHybridData: HybridData
): Func_void_std__shared_ptr_HybridCameraSessionConfigSpec_ {
  /**
   * Forwards the config object to the C++ function behind mHybridData. Kotlin cannot construct
   * this class, because the constructor is private.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(config: HybridCameraSessionConfigSpec) {
    return this.invoke_cxx(config)
  }

  /**
   * Implemented natively and linked through JNI; with no binding, a call throws
   * UnsatisfiedLinkError.
   */
  private external fun invoke_cxx(config: HybridCameraSessionConfigSpec)
}
