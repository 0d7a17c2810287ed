/*
 * Abstract, read-only description of one detected face. Subclasses supply its bounds, head
 * rotation angles, landmarks and contours, optional probabilities and tracking id, and the size of
 * the frame it came from. Like the other specs, it pairs with a CxxPart through createCxxPart.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject
import annotations.GeneratedSpecAnnotation

/**
 * A Kotlin class representing the Face HybridObject.
 * Implement this abstract class to create Kotlin-based instances of Face.
 */
@Keep
@GeneratedSpecAnnotation
abstract class HybridFaceSpec: HybridObject() {
  @Keep
  @GeneratedSpecAnnotation
  open class CxxPart(javaPart: HybridFaceSpec): HybridObject.CxxPart(javaPart) {
    external override fun initHybrid(): HybridData
  }
  
  companion object {
    protected const val TAG = "HybridFaceSpec"
  }

  override fun toString(): String {
    return "[HybridObject Face]"
  }

  override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  // Properties
  @get:Keep
  @get:GeneratedSpecAnnotation
  abstract val bounds: Bounds
  @get:Keep
  @get:GeneratedSpecAnnotation
  abstract val contours: Contours
  /**
   * pitchAngle, rollAngle and yawAngle give head rotation about three separate axes and are always
   * non-null.
   */
  @get:Keep
  @get:GeneratedSpecAnnotation
  abstract val pitchAngle: Double
  @get:Keep
  @get:GeneratedSpecAnnotation
  abstract val rollAngle: Double
  @get:Keep
  @get:GeneratedSpecAnnotation
  abstract val yawAngle: Double
  @get:Keep
  @get:GeneratedSpecAnnotation
  abstract val landmarks: Landmarks
  /**
   * These three probabilities and trackingId are nullable, so callers must handle a face that
   * carries none of them.
   */
  @get:Keep
  @get:GeneratedSpecAnnotation
  abstract val leftEyeOpenProbability: Double?
  @get:Keep
  @get:GeneratedSpecAnnotation
  abstract val smilingProbability: Double?
  @get:Keep
  @get:GeneratedSpecAnnotation
  abstract val rightEyeOpenProbability: Double?
  @get:Keep
  @get:GeneratedSpecAnnotation
  abstract val trackingId: Double?
  @get:Keep
  @get:GeneratedSpecAnnotation
  abstract val frameWidth: Double
  /**
   * frameWidth and frameHeight are non-null Doubles that describe the frame the face was found in.
   */
  @get:Keep
  @get:GeneratedSpecAnnotation
  abstract val frameHeight: Double
}
