/*
 * Lists camera positions, each paired with a fixed integer value from 0 to 3.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

@Keep
@GeneratedSpecAnnotation
enum class CameraPosition(
  @Keep
  @GeneratedSpecAnnotation
  val value: Int
) {
  /**
   * Each value equals the constant's ordinal because the values follow declaration order.
   */
  FRONT(0),
  BACK(1),
  EXTERNAL(2),
  UNSPECIFIED(3);

  companion object
}
