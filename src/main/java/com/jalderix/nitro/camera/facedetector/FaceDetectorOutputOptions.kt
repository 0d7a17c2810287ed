/*
 * Bundles the face-detector settings with an output resolution and two callbacks, one for detected
 * faces and one for errors, into a data class. The callbacks are stored as the generated function
 * interfaces. A secondary constructor takes plain Kotlin lambdas and wraps them, while a private
 * static factory takes the already-wrapped types. Equality and hashing cover all thirteen fields,
 * the callbacks included.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation
import java.util.Objects

@Keep
@GeneratedSpecAnnotation
data class FaceDetectorOutputOptions(
  @Keep @GeneratedSpecAnnotation val outputResolution: FaceDetectorOutputResolution?,
  @Keep @GeneratedSpecAnnotation val onFacesDetected: Func_void_std__vector_std__shared_ptr_HybridFaceSpec__,
  @Keep @GeneratedSpecAnnotation val onError: Func_void_std__exception_ptr,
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
   * Wraps each lambda in a new _java adapter before delegating, so the primary constructor gets
   * interface instances for onFacesDetected and onError. The other arguments pass through
   * unchanged, in primary-constructor order.
   */
  constructor(outputResolution: FaceDetectorOutputResolution?,
              onFacesDetected: (faces: Array<HybridFaceSpec>) -> Unit,
              onError: (error: Throwable) -> Unit,
              cameraFacing: CameraPosition?,
              autoMode: Boolean?,
              windowWidth: Double?,
              windowHeight: Double?,
              performanceMode: PerformanceMode?,
              runLandmarks: Boolean?,
              runContours: Boolean?,
              runClassifications: Boolean?,
              minFaceSize: Double?,
              trackingEnabled: Boolean?
             ): this(outputResolution,
                     Func_void_std__vector_std__shared_ptr_HybridFaceSpec___java(onFacesDetected),
                     Func_void_std__exception_ptr_java(onError),
                     cameraFacing,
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

  /**
   * Uses Objects.deepEquals on every field, including both callbacks, so callback equality depends
   * on their equals methods. Func_void_std__exception_ptr_java does not override equals, so two
   * instances built from the same lambda through the secondary constructor get separate onError
   * wrappers and compare unequal. Doubles follow Double.equals: NaN matches NaN, but 0.0 and -0.0
   * do not match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FaceDetectorOutputOptions) return false
    return Objects.deepEquals(outputResolution, other.outputResolution) &&
      Objects.deepEquals(onFacesDetected, other.onFacesDetected) &&
      Objects.deepEquals(onError, other.onError) &&
      Objects.deepEquals(cameraFacing, other.cameraFacing) &&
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
    // Hashes the same thirteen fields in the same order as equals, with nulls counting as 0, so
    // equal instances always get equal hashes; a new field must be added here and in equals
    // together.
    return arrayOf<Any?>(outputResolution,
                         onFacesDetected,
                         onError,
                         cameraFacing,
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
    /**
     * Kept and static so this private factory, which no Kotlin code in the class calls, survives
     * shrinking under its own name. Unlike the secondary constructor, it takes the callback
     * interfaces directly and wraps nothing.
     */
    @JvmStatic
    @Keep
    @GeneratedSpecAnnotation
    private fun fromCpp(outputResolution: FaceDetectorOutputResolution?,
                        onFacesDetected: Func_void_std__vector_std__shared_ptr_HybridFaceSpec__,
                        onError: Func_void_std__exception_ptr,
                        cameraFacing: CameraPosition?,
                        autoMode: Boolean?,
                        windowWidth: Double?,
                        windowHeight: Double?,
                        performanceMode: PerformanceMode?,
                        runLandmarks: Boolean?,
                        runContours: Boolean?,
                        runClassifications: Boolean?,
                        minFaceSize: Double?,
                        trackingEnabled: Boolean?
                       ): FaceDetectorOutputOptions {
      return FaceDetectorOutputOptions(outputResolution,
                                       onFacesDetected,
                                       onError,
                                       cameraFacing,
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
