/*
 * Abstract face detector shared with C++. Subclasses implement detectFaces, which takes one camera
 * frame and returns one face object per detection. It declares InterruptedException and
 * ExecutionException, so implementations can report interruption or a failed asynchronous result.
 * createCxxPart attaches a CxxPart whose native initHybrid builds the C++ side.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.jalderix.nitro.camera.HybridFrameSpec
import com.jalderix.nitro.core.HybridObject
import java.util.concurrent.ExecutionException
import annotations.GeneratedSpecAnnotation

/**
 * A Kotlin class representing the FaceDetector HybridObject.
 * Implement this abstract class to create Kotlin-based instances of FaceDetector.
 */
@Keep
@GeneratedSpecAnnotation
abstract class HybridFaceDetectorSpec: HybridObject() {
  @Keep
  @GeneratedSpecAnnotation
  open class CxxPart(javaPart: HybridFaceDetectorSpec): HybridObject.CxxPart(javaPart) {
    external override fun initHybrid(): HybridData
  }
  
  companion object {
    /**
     * Log tag; being protected inside the companion, it is reachable from subclasses.
     */
    protected const val TAG = "HybridFaceDetectorSpec"
  }

  override fun toString(): String {
    return "[HybridObject FaceDetector]"
  }

  override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  // Methods
  @Keep
  @GeneratedSpecAnnotation
  @Throws(InterruptedException::class, ExecutionException::class)
  abstract fun detectFaces(frame: HybridFrameSpec): Array<HybridFaceSpec>
}
