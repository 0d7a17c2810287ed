package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

/**
 * A scanned face.
 */
@Keep
@GeneratedSpecAnnotation
public abstract class HybridScannedFaceSpec : HybridScannedObjectSpec() {
    /**
     * yawAngle and rollAngle are non-nullable Doubles. hasYawAngle and hasRollAngle are the only
     * members that tell a caller whether an angle is present.
     */
    companion object {
        protected const val TAG: String = "HybridScannedFaceSpec"
    }

    // Properties
    /**
     * Identifier of this face.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val faceID: Double

    /**
     * Whether a yaw angle is available.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val hasYawAngle: Boolean

    /**
     * Yaw angle of the face.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val yawAngle: Double

    /**
     * Whether a roll angle is available.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val hasRollAngle: Boolean

    /**
     * Roll angle of the face.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val rollAngle: Double

    override fun toString(): String = "[HybridObject ScannedFace]"

    /**
     * The override keeps scanned faces from binding the base scanned-object part.
     */
    public override fun createCxxPart(): CxxPart {
        return CxxPart(this)
    }

    /**
     * Chains to the CxxPart of HybridScannedObjectSpec, matching the Kotlin superclass.
     */
    @androidx.annotation.Keep
    @GeneratedSpecAnnotation
    open class CxxPart(javaPart: HybridScannedFaceSpec) : HybridScannedObjectSpec.CxxPart(javaPart) {
        @NativeBindingAnnotation
        override external fun initHybrid(): HybridData
    }
}
