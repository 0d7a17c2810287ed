/*
 * Abstract base for scanned results that exposes type and boundingBox. HybridScannedCodeSpec and
 * HybridScannedFaceSpec both extend it, and each overrides toString and createCxxPart.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

/**
 * Base class for scanned objects.
 */
@Keep
@GeneratedSpecAnnotation
public abstract class HybridScannedObjectSpec : HybridObject() {
    companion object {
        protected const val TAG: String = "HybridScannedObjectSpec"
    }

    // Properties
    /**
     * Type of the object.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val type: ScannedObjectType

    /**
     * Bounding box of the object.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val boundingBox: BoundingBox

    /**
     * The subclasses here replace this text with their own name.
     */
    override fun toString(): String = "[HybridObject ScannedObject]"

    public override fun createCxxPart(): CxxPart {
        return CxxPart(this)
    }

    /**
     * Left open so subclass CxxParts, such as HybridScannedCodeSpec.CxxPart, can extend it and
     * declare their own initHybrid.
     */
    @androidx.annotation.Keep
    @GeneratedSpecAnnotation
    open class CxxPart(javaPart: HybridScannedObjectSpec) : HybridObject.CxxPart(javaPart) {
        @NativeBindingAnnotation
        override external fun initHybrid(): HybridData
    }
}
