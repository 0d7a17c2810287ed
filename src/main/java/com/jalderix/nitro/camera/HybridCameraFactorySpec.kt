/*
 * Declares the abstract root object that reads camera and microphone permission state and creates
 * the other camera objects: sessions, outputs, metering points, gesture controllers, orientation
 * managers, output synchronizers and resolved session configs. Permission requests, the device
 * factory, session creation and constraint resolution return a Promise, while the other methods
 * return their result directly. A concrete subclass supplies every body, and createCxxPart pairs
 * each instance with a CxxPart whose native initHybrid links it to a C++ object.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

@Keep
@GeneratedSpecAnnotation
abstract class HybridCameraFactorySpec: HybridObject() {

  @Keep
  @GeneratedSpecAnnotation
  abstract fun getCameraPermissionStatus(): PermissionStatus

  @Keep
  @GeneratedSpecAnnotation
  abstract fun getMicrophonePermissionStatus(): PermissionStatus

  @Keep
  @GeneratedSpecAnnotation
  abstract fun getSupportsMultiCamSessions(): Boolean

  @Keep
  @GeneratedSpecAnnotation
  abstract fun requestCameraPermission(): Promise<Boolean>

  @Keep
  @GeneratedSpecAnnotation
  abstract fun requestMicrophonePermission(): Promise<Boolean>

  @Keep
  @GeneratedSpecAnnotation
  abstract fun createDeviceFactory(): Promise<HybridCameraDeviceFactorySpec>

  @Keep
  @GeneratedSpecAnnotation
  abstract fun createNormalizedMeteringPoint(x: Double, y: Double, size: Double?): HybridMeteringPointSpec

  @Keep
  @GeneratedSpecAnnotation
  abstract fun createPhotoOutput(options: PhotoOutputOptions): HybridCameraPhotoOutputSpec

  @Keep
  @GeneratedSpecAnnotation
  abstract fun createVideoOutput(options: VideoOutputOptions): HybridCameraVideoOutputSpec

  @Keep
  @GeneratedSpecAnnotation
  abstract fun createFrameOutput(options: FrameOutputOptions): HybridCameraFrameOutputSpec

  @Keep
  @GeneratedSpecAnnotation
  abstract fun createDepthFrameOutput(options: DepthFrameOutputOptions): HybridCameraDepthFrameOutputSpec

  @Keep
  @GeneratedSpecAnnotation
  abstract fun createObjectOutput(options: ObjectOutputOptions): HybridCameraObjectOutputSpec

  @Keep
  @GeneratedSpecAnnotation
  abstract fun createPreviewOutput(): HybridCameraPreviewOutputSpec

  @Keep
  @GeneratedSpecAnnotation
  abstract fun createFrameRenderer(): HybridFrameRendererSpec

  @Keep
  @GeneratedSpecAnnotation
  abstract fun createTapToFocusGestureController(): HybridTapToFocusGestureControllerSpec

  @Keep
  @GeneratedSpecAnnotation
  abstract fun createZoomGestureController(): HybridZoomGestureControllerSpec

  @Keep
  @GeneratedSpecAnnotation
  abstract fun createCameraSession(enableMultiCam: Boolean): Promise<HybridCameraSessionSpec>

  @Keep
  @GeneratedSpecAnnotation
  abstract fun createOrientationManager(orientationSource: OrientationSource): HybridOrientationManagerSpec

  /**
   * The synchronizer keeps these outputs and returns them from its getOutputs. Because every
   * output type extends HybridCameraOutputSpec, photo, video, frame and other outputs can be mixed
   * in one array.
   */
  @Keep
  @GeneratedSpecAnnotation
  abstract fun createOutputSynchronizer(outputs: Array<HybridCameraOutputSpec>): HybridCameraOutputSynchronizerSpec

  /**
   * The Promise resolves with a HybridCameraSessionConfigSpec, whose getters report the pixel
   * format, FPS, stabilization, HDR and binning chosen for this device, these outputs and these
   * constraints. requiresMultiCam may be null.
   */
  @Keep
  @GeneratedSpecAnnotation
  abstract fun resolveConstraints(device: HybridCameraDeviceSpec, outputConfigurations: Array<CameraOutputConfiguration>, constraints: Array<Constraint>, requiresMultiCam: Boolean?): Promise<HybridCameraSessionConfigSpec>

  /**
   * Returns a fixed label, so two instances print the same and the text cannot tell them apart.
   */
  override fun toString(): String {
    return "[HybridObject CameraFactory]"
  }

  /**
   * The return type narrows the inherited one, so each spec hands back its own CxxPart subclass
   * wrapping this instance.
   */
  public override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  companion object {
    protected const val TAG = "HybridCameraFactorySpec"
  }

  @Keep
  @GeneratedSpecAnnotation
  public open class CxxPart(
    javaPart: HybridCameraFactorySpec
  ): HybridObject.CxxPart(javaPart) {
    /**
     * Implemented in native code through JNI. It returns the fbjni HybridData that holds the
     * native pointer tied to this Kotlin object.
     */
    @NativeBindingAnnotation
    public external override fun initHybrid(): com.facebook.jni.HybridData
  }
}
