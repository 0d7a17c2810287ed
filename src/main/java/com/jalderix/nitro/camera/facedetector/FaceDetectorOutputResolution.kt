package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep

@Keep
@o6.a_2
enum class FaceDetectorOutputResolution(@Keep @o6.a_2 val value: Int) {
  /**
   * The integer value is stored explicitly, so reordering the constants leaves each value
   * unchanged.
   */
  PREVIEW(0),
  FULL(1);
  companion object
}
