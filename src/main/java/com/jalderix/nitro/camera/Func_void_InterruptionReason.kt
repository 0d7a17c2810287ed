package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * An interface holding a `void (*)(jalderix::nitro::camera::InterruptionReason)`,
 * which can be implemented either in Kotlin or in C++.
 */
@Keep
@GeneratedSpecAnnotation
fun interface Func_void_InterruptionReason: Function1<InterruptionReason, Unit> {
  /**
   * A lambda taking an InterruptionReason converts to this fun interface directly.
   */
  @Keep
  @GeneratedSpecAnnotation
  override operator fun invoke(reason: InterruptionReason)
}
