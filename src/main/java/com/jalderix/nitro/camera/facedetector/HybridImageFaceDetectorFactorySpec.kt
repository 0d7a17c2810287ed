/*
 * Abstract factory bridged to C++ with a single job: creating image face detectors. Subclasses
 * implement createImageFaceDetector, and createCxxPart supplies a CxxPart whose native initHybrid
 * sets up the matching C++ object.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject
import annotations.GeneratedSpecAnnotation

/**
 * A Kotlin class representing the ImageFaceDetectorFactory HybridObject.
 * Implement this abstract class to create Kotlin-based instances of ImageFaceDetectorFactory.
 */
@Keep
@GeneratedSpecAnnotation
abstract class HybridImageFaceDetectorFactorySpec: HybridObject() {
  @Keep
  @GeneratedSpecAnnotation
  open class CxxPart(javaPart: HybridImageFaceDetectorFactorySpec): HybridObject.CxxPart(javaPart) {
    external override fun initHybrid(): HybridData
  }
  
  companion object {
    protected const val TAG = "HybridImageFaceDetectorFactorySpec"
  }

  override fun toString(): String {
    return "[HybridObject ImageFaceDetectorFactory]"
  }

  /**
   * Each call returns a fresh CxxPart bound to this factory instance.
   */
  override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  // Methods
  @Keep
  @GeneratedSpecAnnotation
  abstract fun createImageFaceDetector(options: ImageFaceDetectorOptions): HybridImageFaceDetectorSpec
}
