/*
 * Pairs a mirror mode with a camera output in a value type compared and hashed by both fields,
 * built by a private fromCpp factory.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation
import java.util.Objects

@Keep
@GeneratedSpecAnnotation
data class CameraOutputConfiguration(@Keep @GeneratedSpecAnnotation val mirrorMode: MirrorMode, @Keep @GeneratedSpecAnnotation val output: HybridCameraOutputSpec) {
  // Fields are compared and hashed by content.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraOutputConfiguration) return false
    // Each field uses its own equals, so whether two configurations match depends on how
    // MirrorMode and HybridCameraOutputSpec define equality.
    return Objects.deepEquals(mirrorMode, other.mirrorMode) && Objects.deepEquals(output, other.output)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(mirrorMode, output).contentDeepHashCode()
  }

  @Suppress("unused")
  companion object {
    @JvmStatic
    @Keep
    @GeneratedSpecAnnotation
    private fun fromCpp(mirrorMode: MirrorMode, output: HybridCameraOutputSpec) = CameraOutputConfiguration(mirrorMode, output)
  }
}
