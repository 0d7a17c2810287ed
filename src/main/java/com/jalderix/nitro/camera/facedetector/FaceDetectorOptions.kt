/*
 * Holds face-detector settings as a data class in which every field is nullable, so an unset
 * option stays null instead of taking a default. Equality and hashing are rewritten over the same
 * ten fields. A private static factory rebuilds an instance from a flat argument list given in
 * constructor order.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation
import java.util.Objects

@Keep
@GeneratedSpecAnnotation
data class FaceDetectorOptions(
  @Keep @GeneratedSpecAnnotation val cameraFacing: CameraPosition?,
  @Keep @GeneratedSpecAnnotation val autoMode: Boolean?,
  @Keep @GeneratedSpecAnnotation val windowWidth: Double?,
  @Keep @GeneratedSpecAnnotation val windowHeight: Double?,
  @Keep @GeneratedSpecAnnotation val performanceMode: PerformanceMode?,
  @Keep @GeneratedSpecAnnotation val runLandmarks: Boolean?,
  @Keep @GeneratedSpecAnnotation val runContours: Boolean?,
  @Keep @GeneratedSpecAnnotation val runClassifications: Boolean?,
  @Keep @GeneratedSpecAnnotation val minFaceSize: Double?,
  @Keep @GeneratedSpecAnnotation val trackingEnabled: Boolean?
) {
  /**
   * Compares field by field with Objects.deepEquals, which for these boxed values falls back to
   * equals. Two nulls match and a Double NaN equals NaN, but 0.0 and -0.0 differ, so windowWidth
   * 0.0 against -0.0 makes two options unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FaceDetectorOptions) return false
    return Objects.deepEquals(cameraFacing, other.cameraFacing) &&
      Objects.deepEquals(autoMode, other.autoMode) &&
      Objects.deepEquals(windowWidth, other.windowWidth) &&
      Objects.deepEquals(windowHeight, other.windowHeight) &&
      Objects.deepEquals(performanceMode, other.performanceMode) &&
      Objects.deepEquals(runLandmarks, other.runLandmarks) &&
      Objects.deepEquals(runContours, other.runContours) &&
      Objects.deepEquals(runClassifications, other.runClassifications) &&
      Objects.deepEquals(minFaceSize, other.minFaceSize) &&
      Objects.deepEquals(trackingEnabled, other.trackingEnabled)
  }

  override fun hashCode(): Int {
    // Hashes the same ten fields in the same order as equals, with null contributing 0, so equal
    // options always share a hash; a new field has to be added to both lists.
    return arrayOf<Any?>(cameraFacing,
                         autoMode,
                         windowWidth,
                         windowHeight,
                         performanceMode,
                         runLandmarks,
                         runContours,
                         runClassifications,
                         minFaceSize,
                         trackingEnabled
                        ).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @Keep
    @GeneratedSpecAnnotation
    private fun fromCpp(cameraFacing: CameraPosition?,
                        autoMode: Boolean?,
                        windowWidth: Double?,
                        windowHeight: Double?,
                        performanceMode: PerformanceMode?,
                        runLandmarks: Boolean?,
                        runContours: Boolean?,
                        runClassifications: Boolean?,
                        minFaceSize: Double?,
                        trackingEnabled: Boolean?
                       ): FaceDetectorOptions {
      return FaceDetectorOptions(cameraFacing,
                                 autoMode,
                                 windowWidth,
                                 windowHeight,
                                 performanceMode,
                                 runLandmarks,
                                 runContours,
                                 runClassifications,
                                 minFaceSize,
                                 trackingEnabled
                                )
    }
  }
}
