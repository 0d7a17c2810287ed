package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise
import app.callback.VoidAction
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

/**
 * Controls a recording.
 */
@Keep
@GeneratedSpecAnnotation
public abstract class HybridRecorderSpec : HybridObject() {
    companion object {
        protected const val TAG: String = "HybridRecorderSpec"
    }

    // Properties
    /**
     * Whether the recording is currently active.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val isRecording: Boolean

    /**
     * Whether the recording is currently paused.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val isPaused: Boolean

    /**
     * Duration of the recording.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val recordedDuration: Double

    /**
     * File size of the recording.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val recordedFileSize: Double

    /**
     * The path to the recorded file.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val filePath: String

    // Methods
    /**
     * Start recording.
     *
     * @param onRecordingFinished Called when the recording finishes.
     * @param onRecordingError Called on error.
     * @param onRecordingPaused Called when the recording is paused.
     * @param onRecordingResumed Called when the recording is resumed.
     */
    public abstract fun startRecording(
        onRecordingFinished: (String, RecordingFinishedReason) -> Unit,
        onRecordingError: (Throwable) -> Unit,
        onRecordingPaused: VoidAction?,
        onRecordingResumed: VoidAction?,
    ): Promise<Unit>

    /**
     * Stop the current recording.
     */
    @GeneratedSpecAnnotation
    @Keep
    public abstract fun stopRecording(): Promise<Unit>

    /**
     * Cancel the current recording.
     */
    @GeneratedSpecAnnotation
    @Keep
    public abstract fun cancelRecording(): Promise<Unit>

    /**
     * Pause the current recording.
     */
    @GeneratedSpecAnnotation
    @Keep
    public abstract fun pauseRecording(): Promise<Unit>

    /**
     * Resume the current recording.
     */
    @GeneratedSpecAnnotation
    @Keep
    public abstract fun resumeRecording(): Promise<Unit>

    /**
     * A fixed label. It does not show isRecording, isPaused or filePath.
     */
    override fun toString(): String = "[HybridObject Recorder]"

    public override fun createCxxPart(): CxxPart {
        return CxxPart(this)
    }

    @Keep
    @Suppress("RedundantSuspendModifier", "FunctionName", "SimpleRedundantLet")
    @GeneratedSpecAnnotation
    private fun startRecording_cxx(
        onRecordingFinished: Func_void_std__string_RecordingFinishedReason,
        onRecordingError: Func_void_std__exception_ptr,
        onRecordingPaused: Func_void?,
        onRecordingResumed: Func_void?,
    ): Promise<Unit> {
        // Each optional callback is forwarded unchanged, and null stays null.
        // Func_void_std__exception_ptr is passed as (Throwable) -> Unit, so the native error
        // reaches Kotlin as a Throwable. The Promise from startRecording is returned as is, with
        // no wrapping.
        return this.startRecording(onRecordingFinished, onRecordingError, if (onRecordingPaused != null) onRecordingPaused else null, if (onRecordingResumed != null) onRecordingResumed else null)
    }

    @androidx.annotation.Keep
    @GeneratedSpecAnnotation
    open class CxxPart(javaPart: HybridRecorderSpec) : HybridObject.CxxPart(javaPart) {
        /**
         * Implemented in native code, like initHybrid in every other spec.
         */
        @NativeBindingAnnotation
        override external fun initHybrid(): HybridData
    }
}
