/*
 * Adds no properties or methods to HybridGestureControllerSpec. It only supplies its own toString
 * and a CxxPart that extends the base's CxxPart with its own native initHybrid.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

/**
 * A gesture controller for tap-to-focus.
 */
@Keep
@GeneratedSpecAnnotation
public abstract class HybridTapToFocusGestureControllerSpec : HybridGestureControllerSpec() {
    companion object {
        protected const val TAG: String = "HybridTapToFocusGestureControllerSpec"
    }

    override fun toString(): String = "[HybridObject TapToFocusGestureController]"

    /**
     * Narrows the return type to this class's CxxPart.
     */
    public override fun createCxxPart(): CxxPart {
        return CxxPart(this)
    }

    @androidx.annotation.Keep
    @GeneratedSpecAnnotation
    open class CxxPart(javaPart: HybridTapToFocusGestureControllerSpec) : HybridGestureControllerSpec.CxxPart(javaPart) {
        @NativeBindingAnnotation
        override external fun initHybrid(): HybridData
    }
}
