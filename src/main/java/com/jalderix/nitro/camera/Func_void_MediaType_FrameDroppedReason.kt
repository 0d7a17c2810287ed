package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * An interface holding a `void (*)(jalderix::nitro::camera::MediaType, jalderix::nitro::camera::FrameDroppedReason)`,
 * which can be implemented either in Kotlin or in C++.
 */
@Keep
@GeneratedSpecAnnotation
fun interface Func_void_MediaType_FrameDroppedReason: Function2<MediaType, FrameDroppedReason, Unit> {
  /**
   * The argument order is fixed: the media type comes first, then the reason, matching the native
   * signature.
   */
  @Keep
  @GeneratedSpecAnnotation
  override operator fun invoke(frameType: MediaType, reason: FrameDroppedReason)
}
