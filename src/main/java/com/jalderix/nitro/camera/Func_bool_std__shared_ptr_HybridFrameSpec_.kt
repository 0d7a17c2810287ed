package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * The function type that native code calls back through (generated form, as the other Func_ interfaces).
 */
@Keep
@GeneratedSpecAnnotation
fun interface Func_bool_std__shared_ptr_HybridFrameSpec_ : Function1<HybridFrameSpec, Boolean> {
    @Keep
    @GeneratedSpecAnnotation
    override operator fun invoke(frame: HybridFrameSpec): Boolean
}
