package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation
import java.util.Objects

/**
 * Every contour is optional, and each array may also hold null points, so consumers must check
 * both levels.
 */
@Keep
@GeneratedSpecAnnotation
data class Contours(
  /**
   * Face outline contour points
   */
  @Keep
  @GeneratedSpecAnnotation
  val FACE: Array<Point?>?,
  /**
   * Top side of the left eyebrow contour points
   */
  @Keep
  @GeneratedSpecAnnotation
  val LEFT_EYEBROW_TOP: Array<Point?>?,
  /**
   * Bottom side of the left eyebrow contour points
   */
  @Keep
  @GeneratedSpecAnnotation
  val LEFT_EYEBROW_BOTTOM: Array<Point?>?,
  /**
   * Top side of the right eyebrow contour points
   */
  @Keep
  @GeneratedSpecAnnotation
  val RIGHT_EYEBROW_TOP: Array<Point?>?,
  /**
   * Bottom side of the right eyebrow contour points
   */
  @Keep
  @GeneratedSpecAnnotation
  val RIGHT_EYEBROW_BOTTOM: Array<Point?>?,
  /**
   * Left eye outline contour points
   */
  @Keep
  @GeneratedSpecAnnotation
  val LEFT_EYE: Array<Point?>?,
  /**
   * Right eye outline contour points
   */
  @Keep
  @GeneratedSpecAnnotation
  val RIGHT_EYE: Array<Point?>?,
  /**
   * Top side of the upper lip contour points
   */
  @Keep
  @GeneratedSpecAnnotation
  val UPPER_LIP_TOP: Array<Point?>?,
  /**
   * Bottom side of the upper lip contour points
   */
  @Keep
  @GeneratedSpecAnnotation
  val UPPER_LIP_BOTTOM: Array<Point?>?,
  /**
   * Top side of the lower lip contour points
   */
  @Keep
  @GeneratedSpecAnnotation
  val LOWER_LIP_TOP: Array<Point?>?,
  /**
   * Bottom side of the lower lip contour points
   */
  @Keep
  @GeneratedSpecAnnotation
  val LOWER_LIP_BOTTOM: Array<Point?>?,
  /**
   * Nose bridge contour points
   */
  @Keep
  @GeneratedSpecAnnotation
  val NOSE_BRIDGE: Array<Point?>?,
  /**
   * Nose bottom points
   */
  @Keep
  @GeneratedSpecAnnotation
  val NOSE_BOTTOM: Array<Point?>?,
  /**
   * Left cheek contour point
   */
  @Keep
  @GeneratedSpecAnnotation
  val LEFT_CHEEK: Array<Point?>?,
  /**
   * Right cheek contour point
   */
  @Keep
  @GeneratedSpecAnnotation
  val RIGHT_CHEEK: Array<Point?>?
) {
  /**
   * Overridden because a data class compares array properties by reference. deepEquals compares
   * them element by element through Point.equals. Two null arrays are equal, but a null array and
   * an empty array are not.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Contours) return false
    return Objects.deepEquals(FACE, other.FACE) &&
      Objects.deepEquals(LEFT_EYEBROW_TOP, other.LEFT_EYEBROW_TOP) &&
      Objects.deepEquals(LEFT_EYEBROW_BOTTOM, other.LEFT_EYEBROW_BOTTOM) &&
      Objects.deepEquals(RIGHT_EYEBROW_TOP, other.RIGHT_EYEBROW_TOP) &&
      Objects.deepEquals(RIGHT_EYEBROW_BOTTOM, other.RIGHT_EYEBROW_BOTTOM) &&
      Objects.deepEquals(LEFT_EYE, other.LEFT_EYE) &&
      Objects.deepEquals(RIGHT_EYE, other.RIGHT_EYE) &&
      Objects.deepEquals(UPPER_LIP_TOP, other.UPPER_LIP_TOP) &&
      Objects.deepEquals(UPPER_LIP_BOTTOM, other.UPPER_LIP_BOTTOM) &&
      Objects.deepEquals(LOWER_LIP_TOP, other.LOWER_LIP_TOP) &&
      Objects.deepEquals(LOWER_LIP_BOTTOM, other.LOWER_LIP_BOTTOM) &&
      Objects.deepEquals(NOSE_BRIDGE, other.NOSE_BRIDGE) &&
      Objects.deepEquals(NOSE_BOTTOM, other.NOSE_BOTTOM) &&
      Objects.deepEquals(LEFT_CHEEK, other.LEFT_CHEEK) &&
      Objects.deepEquals(RIGHT_CHEEK, other.RIGHT_CHEEK)
  }

  /**
   * Must cover exactly the fields compared in equals. contentDeepHashCode hashes each array by its
   * contents, so Contours that compare equal hash alike. A field added to one list but not the
   * other breaks that contract.
   */
  override fun hashCode(): Int = arrayOf<Any?>(
    FACE,
    LEFT_EYEBROW_TOP,
    LEFT_EYEBROW_BOTTOM,
    RIGHT_EYEBROW_TOP,
    RIGHT_EYEBROW_BOTTOM,
    LEFT_EYE,
    RIGHT_EYE,
    UPPER_LIP_TOP,
    UPPER_LIP_BOTTOM,
    LOWER_LIP_TOP,
    LOWER_LIP_BOTTOM,
    NOSE_BRIDGE,
    NOSE_BOTTOM,
    LEFT_CHEEK,
    RIGHT_CHEEK
  ).contentDeepHashCode()

  /**
   * Private and kept under this name so native code can still find it after shrinking. Kotlin
   * callers use the constructor.
   */
  companion object {
    /**
     * Entry point used by native code to create [Contours].
     */
    @JvmStatic
    @Keep
    @GeneratedSpecAnnotation
    private fun fromCpp(FACE: Array<Point?>?, LEFT_EYEBROW_TOP: Array<Point?>?, LEFT_EYEBROW_BOTTOM: Array<Point?>?, RIGHT_EYEBROW_TOP: Array<Point?>?, RIGHT_EYEBROW_BOTTOM: Array<Point?>?, LEFT_EYE: Array<Point?>?, RIGHT_EYE: Array<Point?>?, UPPER_LIP_TOP: Array<Point?>?, UPPER_LIP_BOTTOM: Array<Point?>?, LOWER_LIP_TOP: Array<Point?>?, LOWER_LIP_BOTTOM: Array<Point?>?, NOSE_BRIDGE: Array<Point?>?, NOSE_BOTTOM: Array<Point?>?, LEFT_CHEEK: Array<Point?>?, RIGHT_CHEEK: Array<Point?>?): Contours = Contours(
      FACE,
      LEFT_EYEBROW_TOP,
      LEFT_EYEBROW_BOTTOM,
      RIGHT_EYEBROW_TOP,
      RIGHT_EYEBROW_BOTTOM,
      LEFT_EYE,
      RIGHT_EYE,
      UPPER_LIP_TOP,
      UPPER_LIP_BOTTOM,
      LOWER_LIP_TOP,
      LOWER_LIP_BOTTOM,
      NOSE_BRIDGE,
      NOSE_BOTTOM,
      LEFT_CHEEK,
      RIGHT_CHEEK
    )
  }
}
