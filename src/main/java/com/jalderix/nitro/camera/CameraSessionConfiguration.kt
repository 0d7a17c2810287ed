package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation
import java.util.Objects

/**
 * Optional configuration of the camera session.
 * @param allowHapticsAndSystemSoundsPlayback Whether haptics and system sounds may be played.
 * @param allowBackgroundAudioPlayback Whether background audio may be played.
 */
@Keep
@GeneratedSpecAnnotation
data class CameraSessionConfiguration(@Keep @GeneratedSpecAnnotation val allowHapticsAndSystemSoundsPlayback: Boolean?, @Keep @GeneratedSpecAnnotation val allowBackgroundAudioPlayback: Boolean?) {
  // Fields are compared and hashed by content.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraSessionConfiguration) return false
    // A null flag equals only null. So a setting left unset never equals one explicitly set to
    // false or true.
    return Objects.deepEquals(allowHapticsAndSystemSoundsPlayback, other.allowHapticsAndSystemSoundsPlayback) && Objects.deepEquals(allowBackgroundAudioPlayback, other.allowBackgroundAudioPlayback)
  }

  override fun hashCode(): Int {
    // For (true, null): 31*(31*1+1231)+0 = 39122. For (null, null): 961.
    return arrayOf<Any?>(allowHapticsAndSystemSoundsPlayback, allowBackgroundAudioPlayback).contentDeepHashCode()
  }

  @Suppress("unused")
  companion object {
    @JvmStatic
    @Keep
    @GeneratedSpecAnnotation
    private fun fromCpp(allowHapticsAndSystemSoundsPlayback: Boolean?, allowBackgroundAudioPlayback: Boolean?) = CameraSessionConfiguration(allowHapticsAndSystemSoundsPlayback, allowBackgroundAudioPlayback)
  }
}
