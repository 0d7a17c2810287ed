/*
 * Abstract detector bridged to C++ that finds faces in a single InputImage rather than a camera
 * frame. detectFaces returns one face object per detection. Besides InterruptedException and
 * ExecutionException, it declares IOException, so implementations may also report I/O failures.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject
import java.io.IOException
import java.util.concurrent.ExecutionException
import annotations.GeneratedSpecAnnotation

/**
 * A Kotlin class representing the ImageFaceDetector HybridObject.
 * Implement this abstract class to create Kotlin-based instances of ImageFaceDetector.
 */
@Keep
@GeneratedSpecAnnotation
abstract class HybridImageFaceDetectorSpec: HybridObject() {
  @Keep
  @GeneratedSpecAnnotation
  open class CxxPart(javaPart: HybridImageFaceDetectorSpec): HybridObject.CxxPart(javaPart) {
    external override fun initHybrid(): HybridData
  }
  
  companion object {
    protected const val TAG = "HybridImageFaceDetectorSpec"
  }

  override fun toString(): String {
    return "[HybridObject ImageFaceDetector]"
  }

  /**
   * Returns a new CxxPart tied to this detector; its initHybrid is native.
   */
  override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  // Methods
  @Keep
  @GeneratedSpecAnnotation
  @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
  abstract fun detectFaces(image: InputImage): Array<HybridFaceSpec>
}
