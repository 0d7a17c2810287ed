/*
 * Declares the orientation manager contract. A subclass exposes its source and a nullable current
 * orientation, and takes a CameraOrientation callback in startOrientationUpdates, which native
 * code reaches through startOrientationUpdates_cxx.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

/**
 * Orientation manager hybrid object.
 */
@Keep
@GeneratedSpecAnnotation
public abstract class HybridOrientationManagerSpec : HybridObject() {
    companion object {
        protected const val TAG: String = "HybridOrientationManagerSpec"
    }

    // Properties
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val source: OrientationSource

    /**
     * Nullable, so readers must handle having no orientation.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val currentOrientation: CameraOrientation?

    // Methods
    public abstract fun startOrientationUpdates(onChanged: (CameraOrientation) -> Unit)

    @GeneratedSpecAnnotation
    @Keep
    public abstract fun stopOrientationUpdates()

    override fun toString(): String = "[HybridObject OrientationManager]"

    public override fun createCxxPart(): CxxPart {
        return CxxPart(this)
    }

    /**
     * Kept through shrinking although private. The native Func_void_CameraOrientation is passed on
     * unwrapped, which compiles only because it is a (CameraOrientation) -> Unit.
     */
    @Keep
    @Suppress("RedundantSuspendModifier", "FunctionName", "SimpleRedundantLet")
    @GeneratedSpecAnnotation
    private fun startOrientationUpdates_cxx(onChanged: Func_void_CameraOrientation) {
        // __result is Unit, which matches the implicit Unit return.
        val __result = this.startOrientationUpdates(onChanged)
        return __result
    }

    @androidx.annotation.Keep
    @GeneratedSpecAnnotation
    open class CxxPart(javaPart: HybridOrientationManagerSpec) : HybridObject.CxxPart(javaPart) {
        @NativeBindingAnnotation
        override external fun initHybrid(): HybridData
    }
}
