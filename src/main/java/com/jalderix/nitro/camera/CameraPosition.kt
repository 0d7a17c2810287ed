package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * Represents the **physical** position of the camera on a device.
 */
@Keep
@GeneratedSpecAnnotation
@Suppress("NON_EXHAUSTIVE_WHEN")
enum class CameraPosition(@Keep @GeneratedSpecAnnotation val value: Int) {
  /**
   * An external camera device.
   */
  EXTERNAL(0),
  /**
   * A front-facing camera device.
   */
  FRONT(1),
  /**
   * A rear-facing camera device.
   */
  BACK(2),
  /**
   * The position is not specified.
   */
  UNSPECIFIED(3);

  /**
   * The empty companion lets helpers be added as CameraPosition.Companion extensions.
   */
  companion object
}
