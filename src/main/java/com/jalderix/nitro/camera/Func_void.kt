package com.jalderix.nitro.camera

import androidx.annotation.Keep
import app.callback.VoidAction
import annotations.GeneratedSpecAnnotation

/**
 * An interface holding a `void (*)()`,
 * which can be implemented either in Kotlin or in C++.
 */
@Keep
@GeneratedSpecAnnotation
interface Func_void: VoidAction {
  /**
   * invokeVoid is the kept, named entry point for the no-argument call.
   */
  @Keep
  @GeneratedSpecAnnotation
  fun invokeVoid()
}
