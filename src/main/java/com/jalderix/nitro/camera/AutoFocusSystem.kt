package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * Represents the camera's auto-focus mode.
 */
@Keep
@GeneratedSpecAnnotation
@Suppress("NON_EXHAUSTIVE_WHEN")
enum class AutoFocusSystem(@Keep @GeneratedSpecAnnotation val value: Int) {
  /**
   * No autofocus.
   */
  NONE(0),
  /**
   * Focus based on Contrast Detection.
   */
  CONTRAST_DETECTION(1),
  /**
   * Focus based on Phase Detection.
   */
  PHASE_DETECTION(2);

  /**
   * The empty companion object lets helpers be declared as extensions and called as
   * AutoFocusSystem.foo().
   */
  companion object
}
