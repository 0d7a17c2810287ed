package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise
import com.jalderix.nitro.image.HybridImageSpec
import app.callback.VoidAction
import hybrid.view.HybridViewComponent
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

/**
 * View that renders the camera preview.
 */
@Keep
@GeneratedSpecAnnotation
public abstract class HybridPreviewViewSpec : HybridViewComponent() {
    companion object {
        protected const val TAG: String = "HybridPreviewViewSpec"
    }

    // Properties
    /**
     * Describes how the preview output should be resized to fit into this View.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    @set:GeneratedSpecAnnotation
    @set:Keep
    public abstract var resizeMode: PreviewResizeMode

    /**
     * Describes how the preview should be implemented.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    @set:GeneratedSpecAnnotation
    @set:Keep
    public abstract var implementationMode: PreviewImplementationMode

    /**
     * The preview output that is rendered by this View.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    @set:GeneratedSpecAnnotation
    @set:Keep
    public abstract var previewOutput: HybridCameraPreviewOutputSpec

    /**
     * Gets called when the preview has started rendering.
     */
    public abstract var onPreviewStarted: VoidAction?

    /**
     * Gets called when the preview has stopped rendering.
     */
    public abstract var onPreviewStopped: VoidAction?

    /**
     * Gesture controllers applied to this View.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    @set:GeneratedSpecAnnotation
    @set:Keep
    public abstract var gestureControllers: Array<HybridGestureControllerSpec>

    // Methods
    /**
     * Takes a snapshot of the current contents of the View.
     */
    @GeneratedSpecAnnotation
    @Keep
    public abstract fun takeSnapshot(): Promise<HybridImageSpec>

    /**
     * Converts a point in view coordinates to camera coordinates.
     */
    @GeneratedSpecAnnotation
    @Keep
    public abstract fun convertViewPointToCameraPoint(viewPoint: Point): Point

    /**
     * Converts a point in camera coordinates to view coordinates.
     */
    @GeneratedSpecAnnotation
    @Keep
    public abstract fun convertCameraPointToViewPoint(cameraPoint: Point): Point

    /**
     * Converts the coordinates of a scanned object
     * from camera coordinates to view coordinates.
     */
    @GeneratedSpecAnnotation
    @Keep
    public abstract fun convertScannedObjectCoordinatesToViewCoordinates(scannedObject: HybridScannedObjectSpec): HybridScannedObjectSpec

    /**
     * Creates a metering point from view coordinates.
     */
    @GeneratedSpecAnnotation
    @Keep
    public abstract fun createMeteringPoint(
        viewX: Double,
        viewY: Double,
        size: Double?,
    ): HybridMeteringPointSpec

    override fun toString(): String = "[HybridObject PreviewView]"

    public override fun createCxxPart(): CxxPart {
        return CxxPart(this)
    }

    @Keep
    @Suppress("RedundantSuspendModifier", "FunctionName", "SimpleRedundantLet")
    @GeneratedSpecAnnotation
    private fun getOnPreviewStarted_cxx(): Func_void? {
        val __result = this.onPreviewStarted
        if (__result != null) {
            // A new wrapper is built on every read, so two reads of the same callback give
            // distinct objects.
            return Func_void_java(__result)
        } else {
            return null
        }
    }

    /**
     * A Func_void is stored directly as the VoidAction, with no unwrapping. A value read through
     * the getter and written back becomes a Func_void_java.
     */
    @Keep
    @Suppress("RedundantSuspendModifier", "FunctionName", "SimpleRedundantLet")
    @GeneratedSpecAnnotation
    private fun setOnPreviewStarted_cxx(value: Func_void?) {
        // Both branches give value unchanged, so null clears the callback.
        val __result = if (value != null) value else null
        this.onPreviewStarted = __result
    }

    /**
     * Same as the onPreviewStarted getter. Null stays null and each read wraps anew.
     */
    @Keep
    @Suppress("RedundantSuspendModifier", "FunctionName", "SimpleRedundantLet")
    @GeneratedSpecAnnotation
    private fun getOnPreviewStopped_cxx(): Func_void? {
        val __result = this.onPreviewStopped
        if (__result != null) {
            return Func_void_java(__result)
        } else {
            return null
        }
    }

    /**
     * Same as the onPreviewStarted setter. Null clears the callback.
     */
    @Keep
    @Suppress("RedundantSuspendModifier", "FunctionName", "SimpleRedundantLet")
    @GeneratedSpecAnnotation
    private fun setOnPreviewStopped_cxx(value: Func_void?) {
        val __result = if (value != null) value else null
        this.onPreviewStopped = __result
    }

    @androidx.annotation.Keep
    @GeneratedSpecAnnotation
    open class CxxPart(javaPart: HybridPreviewViewSpec) : HybridObject.CxxPart(javaPart) {
        @NativeBindingAnnotation
        override external fun initHybrid(): HybridData
    }
}
