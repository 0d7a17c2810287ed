/*
 * Adds a decoded string value and corner points to the scanned-object base, which supplies type
 * and boundingBox. Its CxxPart extends the base's CxxPart with its own native initHybrid.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

/**
 * A scanned code.
 */
@Keep
@GeneratedSpecAnnotation
public abstract class HybridScannedCodeSpec : HybridScannedObjectSpec() {
    companion object {
        protected const val TAG: String = "HybridScannedCodeSpec"
    }

    // Properties
    /**
     * Decoded code payload.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val value: String

    /**
     * Corner points of the code.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val cornerPoints: Array<Point>

    /**
     * Overrides the base's "[HybridObject ScannedObject]", so printed instances show this subtype.
     */
    override fun toString(): String = "[HybridObject ScannedCode]"

    /**
     * Narrows the base's return type to this class's CxxPart.
     */
    public override fun createCxxPart(): CxxPart {
        return CxxPart(this)
    }

    @androidx.annotation.Keep
    @GeneratedSpecAnnotation
    open class CxxPart(javaPart: HybridScannedCodeSpec) : HybridScannedObjectSpec.CxxPart(javaPart) {
        @NativeBindingAnnotation
        override external fun initHybrid(): HybridData
    }
}
