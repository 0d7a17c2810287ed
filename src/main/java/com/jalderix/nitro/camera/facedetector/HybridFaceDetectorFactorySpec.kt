/*
 * Abstract factory shared across the Kotlin/C++ boundary. Subclasses implement the two create
 * methods. createCxxPart pairs each instance with a CxxPart, whose native initHybrid sets up the
 * C++ side.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.jalderix.nitro.camera.HybridCameraOutputSpec
import com.jalderix.nitro.core.HybridObject
import annotations.GeneratedSpecAnnotation

/**
 * A Kotlin class representing the FaceDetectorFactory HybridObject.
 * Implement this abstract class to create Kotlin-based instances of FaceDetectorFactory.
 */
@Keep
@GeneratedSpecAnnotation
abstract class HybridFaceDetectorFactorySpec: HybridObject() {
  @Keep
  @GeneratedSpecAnnotation
  open class CxxPart(javaPart: HybridFaceDetectorFactorySpec): HybridObject.CxxPart(javaPart) {
    /**
     * Implemented in native code; the returned fbjni HybridData holds the link to the C++ object.
     */
    external override fun initHybrid(): HybridData
  }
  
  companion object {
    protected const val TAG = "HybridFaceDetectorFactorySpec"
  }

  override fun toString(): String {
    return "[HybridObject FaceDetectorFactory]"
  }

  /**
   * Each call builds a new CxxPart bound to this factory instance.
   */
  override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  // Methods
  @Keep
  @GeneratedSpecAnnotation
  abstract fun createFaceDetector(options: FaceDetectorOptions): HybridFaceDetectorSpec
  @Keep
  @GeneratedSpecAnnotation
  abstract fun createFaceDetectorOutput(options: FaceDetectorOutputOptions): HybridCameraOutputSpec
}
