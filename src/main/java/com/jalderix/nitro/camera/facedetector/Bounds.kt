package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation
import java.util.Objects

@Keep
@GeneratedSpecAnnotation
data class Bounds(
  /**
   * the x-size of the face Bounds
   */
  @Keep
  @GeneratedSpecAnnotation
  val width: Double,
  /**
   * the y-size of the face Bounds
   */
  @Keep
  @GeneratedSpecAnnotation
  val height: Double,
  /**
   * the x-offset of the face Bounds
   */
  @Keep
  @GeneratedSpecAnnotation
  val x: Double,
  /**
   * the y-offset of the face Bounds
   */
  @Keep
  @GeneratedSpecAnnotation
  val y: Double
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Bounds) return false
    // Compares as boxed Doubles, so NaN equals NaN and 0.0 differs from -0.0, unlike ==. hashCode
    // below follows the same rule.
    return Objects.deepEquals(width, other.width) &&
      Objects.deepEquals(height, other.height) &&
      Objects.deepEquals(x, other.x) &&
      Objects.deepEquals(y, other.y)
  }

  /**
   * Must list the same four fields as equals, so equal Bounds hash alike.
   */
  override fun hashCode(): Int = arrayOf<Any?>(width, height, x, y).contentDeepHashCode()

  companion object {
    /**
     * Entry point used by native code to create a [Bounds].
     */
    @JvmStatic
    @Keep
    @GeneratedSpecAnnotation
    private fun fromCpp(width: Double, height: Double, x: Double, y: Double): Bounds = Bounds(
      width,
      height,
      x,
      y
    )
  }
}
