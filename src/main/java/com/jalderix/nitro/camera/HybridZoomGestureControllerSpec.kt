/*
 * Adds no members beyond HybridGestureControllerSpec. Like the tap-to-focus controller, it differs
 * only in its toString text and its own CxxPart, whose initHybrid is native.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

/**
 * A gesture controller for zooming.
 */
@Keep
@GeneratedSpecAnnotation
public abstract class HybridZoomGestureControllerSpec : HybridGestureControllerSpec() {
    companion object {
        protected const val TAG: String = "HybridZoomGestureControllerSpec"
    }

    /**
     * Fixed text that names the zoom controller rather than the base.
     */
    override fun toString(): String = "[HybridObject ZoomGestureController]"

    public override fun createCxxPart(): CxxPart {
        return CxxPart(this)
    }

    @androidx.annotation.Keep
    @GeneratedSpecAnnotation
    open class CxxPart(javaPart: HybridZoomGestureControllerSpec) : HybridGestureControllerSpec.CxxPart(javaPart) {
        @NativeBindingAnnotation
        override external fun initHybrid(): HybridData
    }
}
