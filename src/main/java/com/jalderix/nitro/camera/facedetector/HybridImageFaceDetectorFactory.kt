/*
 * Concrete factory that creates an image face detector by handing the options directly to a new
 * HybridImageFaceDetector.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

@Keep
@GeneratedSpecAnnotation
class HybridImageFaceDetectorFactory : HybridImageFaceDetectorFactorySpec() {
  @Keep
  @GeneratedSpecAnnotation
  override fun createImageFaceDetector(options: ImageFaceDetectorOptions): HybridImageFaceDetectorSpec {
    return HybridImageFaceDetector(options)
  }
}
