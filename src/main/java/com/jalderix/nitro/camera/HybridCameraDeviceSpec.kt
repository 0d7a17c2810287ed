/*
 * Describes one camera device to native code as read-only capabilities and query methods that a
 * subclass implements. Each property puts its annotations on the getter, because a Kotlin val
 * compiles to a getter method, and that method is what must survive shrinking. Members that return
 * devices use this same spec type, so physicalDevices and companionDeskViewCamera let one device
 * lead to further devices. toString gives the same fixed label for every instance, whatever its
 * id. createCxxPart pairs the Kotlin object with a native part.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep

import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject

@Keep
@DoNotStrip
abstract class HybridCameraDeviceSpec: HybridObject() {
  companion object {
    protected const val TAG = "HybridCameraDeviceSpec"
  }

  @get:DoNotStrip
  @get:Keep
  abstract val maxWhiteBalanceGain: Double

  @get:DoNotStrip
  @get:Keep
  abstract val minTorchStrength: Double

  @get:DoNotStrip
  @get:Keep
  abstract val supportsExposureLocking: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract val supportsFocusMetering: Boolean

  /**
   * Declared as a primitive DoubleArray rather than Array<Double>, so the factors stay unboxed.
   */
  @get:DoNotStrip
  @get:Keep
  abstract val zoomLensSwitchFactors: DoubleArray

  @get:DoNotStrip
  @get:Keep
  abstract val supportsTorchStrength: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract val supportsWhiteBalanceMetering: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract val lensAperture: Double

  @DoNotStrip
  @Keep
  abstract fun supportsOutput(output: HybridCameraOutputSpec): Boolean

  @get:DoNotStrip
  @get:Keep
  abstract val physicalDevices: Array<HybridCameraDeviceSpec>

  @get:DoNotStrip
  @get:Keep
  abstract val isContinuityCamera: Boolean

  /**
   * Read together with minZoom; this abstract type sets no relation between the two, so any bound
   * check is up to implementations.
   */
  @get:DoNotStrip
  @get:Keep
  abstract val maxZoom: Double

  @get:DoNotStrip
  @get:Keep
  abstract val manufacturer: String

  @get:DoNotStrip
  @get:Keep
  abstract val hasFlash: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract val supportsFocusLocking: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract val isVirtualDevice: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract val maxExposureBias: Double

  /**
   * Resolutions are requested per output stream type, so one device can report a different list of
   * sizes for each type.
   */
  @DoNotStrip
  @Keep
  abstract fun getSupportedResolutions(outputStreamType: OutputStreamType): Array<Size>

  @get:DoNotStrip
  @get:Keep
  abstract val supportsDistortionCorrection: Boolean

  @DoNotStrip
  @Keep
  abstract fun supportsVideoStabilizationMode(videoStabilizationMode: TargetStabilizationMode): Boolean

  @get:DoNotStrip
  @get:Keep
  abstract val position: CameraPosition

  @get:DoNotStrip
  @get:Keep
  abstract val maxTorchStrength: Double

  @get:DoNotStrip
  @get:Keep
  abstract val hasTorch: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract val supportsSpeedQualityPrioritization: Boolean

  /**
   * This is the only nullable property in the spec, so callers must handle a null focal length
   * instead of expecting a number.
   */
  @get:DoNotStrip
  @get:Keep
  abstract val focalLength: Double?

  @get:DoNotStrip
  @get:Keep
  abstract val supportedVideoDynamicRanges: Array<DynamicRange>

  @get:DoNotStrip
  @get:Keep
  abstract val supportsPhotoHDR: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract val id: String

  @get:DoNotStrip
  @get:Keep
  abstract val supportedFPSRanges: Array<Range>

  @get:DoNotStrip
  @get:Keep
  abstract val supportsPreviewImage: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract val supportsExposureBias: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract val localizedName: String

  /**
   * Receives the whole session config at once, unlike single-value checks such as supportsFPS or
   * supportsOutput.
   */
  @DoNotStrip
  @Keep
  abstract fun isSessionConfigSupported(config: HybridCameraSessionConfigSpec): Boolean

  @get:DoNotStrip
  @get:Keep
  abstract val supportsWhiteBalanceLocking: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract val type: DeviceType

  @get:DoNotStrip
  @get:Keep
  abstract val supportedPixelFormats: Array<PixelFormat>

  @get:DoNotStrip
  @get:Keep
  abstract val minExposureBias: Double

  @get:DoNotStrip
  @get:Keep
  abstract val supportsExposureMetering: Boolean

  @get:DoNotStrip
  @get:Keep
  abstract val minZoom: Double

  @get:DoNotStrip
  @get:Keep
  abstract val modelID: String

  @get:DoNotStrip
  @get:Keep
  abstract val supportsSmoothAutoFocus: Boolean

  @DoNotStrip
  @Keep
  abstract fun supportsPreviewStabilizationMode(previewStabilizationMode: TargetStabilizationMode): Boolean

  /**
   * The fps value is a Double, so fractional frame rates can be passed for checking.
   */
  @DoNotStrip
  @Keep
  abstract fun supportsFPS(fps: Double): Boolean

  /**
   * Declared non-null, so every implementation has to return a device object here.
   */
  @get:DoNotStrip
  @get:Keep
  abstract val companionDeskViewCamera: HybridCameraDeviceSpec

  @get:DoNotStrip
  @get:Keep
  abstract val mediaTypes: Array<MediaType>

  @get:DoNotStrip
  @get:Keep
  abstract val supportsLowLightBoost: Boolean

  override fun toString(): String {
    return "[HybridObject CameraDevice]"
  }

  @Keep
  @DoNotStrip
  open class CxxPart(javaPart: HybridCameraDeviceSpec): HybridObject.CxxPart(javaPart) {
    @com.facebook.jni.annotations.DoNotStrip
    external override fun initHybrid(): HybridData
  }
  
  /**
   * Builds the native counterpart through CxxPart, whose external initHybrid supplies the
   * HybridData.
   */
  override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }
}
