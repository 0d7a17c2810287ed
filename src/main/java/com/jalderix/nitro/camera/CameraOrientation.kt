package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * Represents a simplified camera orientation.
 */
@Keep
@GeneratedSpecAnnotation
@Suppress("NON_EXHAUSTIVE_WHEN")
enum class CameraOrientation(@Keep @GeneratedSpecAnnotation val value: Int) {
  /**
   * Portrait Up.
   */
  UP(0),
  /**
   * Landscape Right.
   */
  RIGHT(1),
  /**
   * Portrait Down.
   */
  DOWN(2),
  /**
   * Landscape Left.
   */
  LEFT(3);

  /**
   * The empty companion lets extension functions be called on CameraOrientation itself, with no
   * instance.
   */
  companion object
}
