/*
 * Lists camera extension kinds, each paired with a fixed integer value from 0 to 4.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

@Keep
@GeneratedSpecAnnotation
@Suppress("NON_EXHAUSTIVE_WHEN")
enum class CameraExtensionType(@Keep @GeneratedSpecAnnotation val value: Int) {
  AUTO(0),
  BOKEH(1),
  HDR(2),
  NIGHT(3),
  FACE_RETOUCH(4);

  companion object
}
