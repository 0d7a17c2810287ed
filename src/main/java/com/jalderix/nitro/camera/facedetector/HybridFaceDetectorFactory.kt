/*
 * Concrete factory that builds face detectors and face-detector camera outputs, passing each
 * options object unchanged to a new instance.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import com.jalderix.nitro.camera.HybridCameraOutputSpec
import annotations.GeneratedSpecAnnotation

@Keep
@GeneratedSpecAnnotation
class HybridFaceDetectorFactory : HybridFaceDetectorFactorySpec() {
  @Keep
  @GeneratedSpecAnnotation
  override fun createFaceDetector(options: FaceDetectorOptions): HybridFaceDetectorSpec {
    return HybridFaceDetector(options)
  }

  @Keep
  @GeneratedSpecAnnotation
  override fun createFaceDetectorOutput(options: FaceDetectorOutputOptions): HybridCameraOutputSpec {
    // The output is returned only as the generic HybridCameraOutputSpec type, so callers see just
    // the camera-output members.
    return HybridFaceDetectorOutput(options)
  }
}
