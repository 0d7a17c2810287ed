/*
 * Wraps one binned flag in a value type compared and hashed by that flag, plus a private static
 * factory, fromCpp, that takes the raw boolean.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation
import java.util.Objects

@Keep
@GeneratedSpecAnnotation
data class BinnedConstraint(@Keep @GeneratedSpecAnnotation val binned: Boolean) {
  // Fields are compared and hashed by content.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BinnedConstraint) return false
    // Boxed Booleans compare by value, so two instances with the same flag are equal.
    return Objects.deepEquals(binned, other.binned)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(binned).contentDeepHashCode()
  }

  @Suppress("unused")
  companion object {
    @JvmStatic
    @Keep
    @GeneratedSpecAnnotation
    private fun fromCpp(binned: Boolean) = BinnedConstraint(binned)
  }
}
