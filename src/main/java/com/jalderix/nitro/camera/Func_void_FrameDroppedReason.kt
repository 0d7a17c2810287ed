package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * An interface holding a `void (*)(jalderix::nitro::camera::FrameDroppedReason)`,
 * which can be implemented either in Kotlin or in C++.
 */
@Keep
@GeneratedSpecAnnotation
fun interface Func_void_FrameDroppedReason: Function1<FrameDroppedReason, Unit> {
  /**
   * A lambda taking a FrameDroppedReason converts to this fun interface without a wrapper class.
   */
  @Keep
  @GeneratedSpecAnnotation
  override operator fun invoke(reason: FrameDroppedReason)
}
