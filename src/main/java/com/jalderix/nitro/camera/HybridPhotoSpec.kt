package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.jalderix.nitro.core.ArrayBuffer
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise
import com.jalderix.nitro.image.HybridImageSpec
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

/**
 * Represents a captured Photo.
 */
@Keep
@GeneratedSpecAnnotation
public abstract class HybridPhotoSpec : HybridObject() {
    /**
     * TAG is protected, so only this class and its subclasses can use it.
     */
    companion object {
        protected const val TAG: String = "HybridPhotoSpec"
    }

    // Properties
    /**
     * Gets the width of the photo.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val width: Double

    /**
     * Gets the height of the photo.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val height: Double

    /**
     * Gets a value indicating whether the photo is a raw photo.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val isRawPhoto: Boolean

    /**
     * Gets a value indicating whether the photo is mirrored.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val isMirrored: Boolean

    /**
     * Gets the orientation of the photo.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val orientation: CameraOrientation

    /**
     * Gets the container format of the Photo.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val containerFormat: PhotoContainerFormat

    /**
     * Gets a value indicating whether this photo has a pixel buffer.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val hasPixelBuffer: Boolean

    /**
     * Gets the pixel buffer of the Photo as [ArrayBuffer].
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val pixelBuffer: ArrayBuffer

    /**
     * Gets the photo file data.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val fileData: ArrayBuffer

    /**
     * Gets the photo file data asynchronously.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val fileDataAsync: Promise<ArrayBuffer>

    /**
     * Gets the depth data.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val depth: HybridDepthSpec?

    /**
     * Gets the calibration data.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val calibrationData: HybridCameraCalibrationDataSpec?

    /**
     * Gets the timestamp of the Photo.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val timestamp: Double

    // Methods
    /**
     * Saves the photo to a file at the given path.
     */
    @GeneratedSpecAnnotation
    @Keep
    public abstract fun saveToFileAsync(path: String): Promise<Unit>

    /**
     * Converts this photo to an image.
     */
    @GeneratedSpecAnnotation
    @Keep
    public abstract fun toImage(): HybridImageSpec

    /**
     * Converts this photo to an image asynchronously.
     */
    @GeneratedSpecAnnotation
    @Keep
    public abstract fun toImageAsync(): Promise<HybridImageSpec>

    /**
     * Saves the photo to a temporary file, and returns its path.
     */
    @GeneratedSpecAnnotation
    @Keep
    public abstract fun saveToTemporaryFileAsync(): Promise<String>

    /**
     * A fixed label. It never includes the size, timestamp or any other value of the instance.
     */
    override fun toString(): String = "[HybridObject Photo]"

    /**
     * Each override returns the CxxPart of its own class, so native code binds HybridPhotoSpec. No
     * member takes a Kotlin function type, so this class needs no _cxx bridges and every member is
     * kept directly.
     */
    public override fun createCxxPart(): CxxPart {
        return CxxPart(this)
    }

    /**
     * Open, so a subclass of the photo spec can supply its own native part.
     */
    @androidx.annotation.Keep
    @GeneratedSpecAnnotation
    open class CxxPart(javaPart: HybridPhotoSpec) : HybridObject.CxxPart(javaPart) {
        /**
         * Implemented in native code. If the native library is not loaded, calling it throws
         * UnsatisfiedLinkError.
         */
        @NativeBindingAnnotation
        override external fun initHybrid(): HybridData
    }
}
