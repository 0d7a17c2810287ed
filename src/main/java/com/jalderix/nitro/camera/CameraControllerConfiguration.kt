package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation
import java.util.Objects

/**
 * Optional configuration of the camera controller.
 * @param enableLowLightBoost Whether low light boost is enabled.
 * @param enableSmoothAutoFocus Whether smooth auto-focus is enabled.
 * @param enableDistortionCorrection Whether distortion correction is enabled.
 */
@Keep
@GeneratedSpecAnnotation
data class CameraControllerConfiguration(@Keep @GeneratedSpecAnnotation val enableLowLightBoost: Boolean?, @Keep @GeneratedSpecAnnotation val enableSmoothAutoFocus: Boolean?, @Keep @GeneratedSpecAnnotation val enableDistortionCorrection: Boolean?) {
  // Fields are compared and hashed by content.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraControllerConfiguration) return false
    // Every field is nullable, and null compares equal only to null. So (null, null, null) differs
    // from (false, false, false), and an unset option never matches an explicit false.
    return Objects.deepEquals(enableLowLightBoost, other.enableLowLightBoost) && Objects.deepEquals(enableSmoothAutoFocus, other.enableSmoothAutoFocus) && Objects.deepEquals(enableDistortionCorrection, other.enableDistortionCorrection)
  }

  override fun hashCode(): Int {
    // A null element hashes as 0 and Boolean uses 1231/1237. All-null gives 31*(31*(31*1+0)+0)+0 =
    // 29791.
    return arrayOf<Any?>(enableLowLightBoost, enableSmoothAutoFocus, enableDistortionCorrection).contentDeepHashCode()
  }

  @Suppress("unused")
  companion object {
    @JvmStatic
    @Keep
    @GeneratedSpecAnnotation
    private fun fromCpp(enableLowLightBoost: Boolean?, enableSmoothAutoFocus: Boolean?, enableDistortionCorrection: Boolean?) = CameraControllerConfiguration(enableLowLightBoost, enableSmoothAutoFocus, enableDistortionCorrection)
  }
}
