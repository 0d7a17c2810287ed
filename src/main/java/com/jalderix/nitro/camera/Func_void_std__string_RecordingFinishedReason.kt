package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * An interface holding a `void (*)(std::string, jalderix::nitro::camera::RecordingFinishedReason)`,
 * which can be implemented either in Kotlin or in C++.
 */
@Keep
@GeneratedSpecAnnotation
fun interface Func_void_std__string_RecordingFinishedReason: Function2<String, RecordingFinishedReason, Unit> {
  /**
   * filePath stands for the std::string. The path always comes first, then the reason.
   */
  @Keep
  @GeneratedSpecAnnotation
  override operator fun invoke(filePath: String, reason: RecordingFinishedReason)
}
