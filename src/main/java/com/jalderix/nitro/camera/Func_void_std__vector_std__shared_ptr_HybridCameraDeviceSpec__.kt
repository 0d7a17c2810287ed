package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * The function type that native code calls back through (generated form, as the other Func_ interfaces).
 */
@Keep
@GeneratedSpecAnnotation
fun interface Func_void_std__vector_std__shared_ptr_HybridCameraDeviceSpec__ : Function1<Array<HybridCameraDeviceSpec>, Unit> {
    @Keep
    @GeneratedSpecAnnotation
    override operator fun invoke(devices: Array<HybridCameraDeviceSpec>)
}
