/*
 * Holds a box as an origin (x, y) and a size (width, height), compared and hashed field by field,
 * with a private fromCpp factory that takes the four doubles in that order.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation
import java.util.Objects

/**
 * A bounding box given by its origin and size.
 */
@Keep
@GeneratedSpecAnnotation
data class BoundingBox(@Keep @GeneratedSpecAnnotation val x: Double, @Keep @GeneratedSpecAnnotation val y: Double, @Keep @GeneratedSpecAnnotation val width: Double, @Keep @GeneratedSpecAnnotation val height: Double) {
  // Fields are compared and hashed by content.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BoundingBox) return false
    // Boxed Double equality counts NaN as equal to NaN but 0.0 as unequal to -0.0, so boxes with x
    // = -0.0 and x = 0.0 are different.
    return Objects.deepEquals(x, other.x) && Objects.deepEquals(y, other.y) && Objects.deepEquals(width, other.width) && Objects.deepEquals(height, other.height)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(x, y, width, height).contentDeepHashCode()
  }

  @Suppress("unused")
  companion object {
    @JvmStatic
    @Keep
    @GeneratedSpecAnnotation
    private fun fromCpp(x: Double, y: Double, width: Double, height: Double) = BoundingBox(x, y, width, height)
  }
}
