package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * A Kotlin implementation of the [Func_void_MediaType_FrameDroppedReason] interface, which
 * wraps a Kotlin function matching `void (*)(jalderix::nitro::camera::MediaType, jalderix::nitro::camera::FrameDroppedReason)`,
 * and can be called through JNI.
 */
@Keep
@GeneratedSpecAnnotation
class Func_void_MediaType_FrameDroppedReason_java(
  private val function: (MediaType, FrameDroppedReason) -> Unit
): Func_void_MediaType_FrameDroppedReason {
  /**
   * This is the Kotlin-side wrapper. The lambda receives the media type and then the reason, in
   * the order the native signature declares.
   */
  @Keep
  @GeneratedSpecAnnotation
  override fun invoke(frameType: MediaType, reason: FrameDroppedReason) {
    return this.function(frameType, reason)
  }
}
