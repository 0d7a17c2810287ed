/*
 * Lists the output resolutions, each with a fixed integer: PREVIEW is 0 and FULL is 1.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

@Keep
@GeneratedSpecAnnotation
enum class FaceDetectorOutputResolution(@Keep @GeneratedSpecAnnotation val value: Int) {
  PREVIEW(0),
  FULL(1);
  companion object
}
