/*
 * Defines the abstract contract for a camera-device factory that Kotlin and native code share.
 * Subclasses supply the device list, lookup by id or by position, the user-preferred camera, the
 * multi-camera combinations and an asynchronous extension query. Native code registers change
 * listeners through the private wrapper, which forwards to the abstract method. createCxxPart
 * binds each instance to a native counterpart set up by the external initHybrid.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep

import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise

@Keep
@DoNotStrip
abstract class HybridCameraDeviceFactorySpec: HybridObject() {
  companion object {
    protected const val TAG = "HybridCameraDeviceFactorySpec"
  }
  
  abstract fun addOnCameraDevicesChangedListener(listener: (cameraDevices: Array<HybridCameraDeviceSpec>) -> Unit): ListenerSubscription
  
  @get:DoNotStrip
  @get:Keep
  abstract val supportedMultiCamDeviceCombinations: Array<Array<HybridCameraDeviceSpec>>
  
  @DoNotStrip
  @Keep
  abstract fun getCameraForId(id: String): HybridCameraDeviceSpec
  
  @get:DoNotStrip
  @get:Keep
  @set:DoNotStrip
  @set:Keep
  abstract var userPreferredCamera: HybridCameraDeviceSpec
  
  @get:DoNotStrip
  @get:Keep
  abstract val cameraDevices: Array<HybridCameraDeviceSpec>
  
  @DoNotStrip
  @Keep
  abstract fun getDefaultCamera(position: TargetCameraPosition): HybridCameraDeviceSpec
  
  @DoNotStrip
  @Keep
  abstract fun getSupportedExtensions(camera: HybridCameraDeviceSpec): Promise<Array<HybridCameraExtensionSpec>>
  
  // Entry point used from native code, which passes its own callback wrapper
  @DoNotStrip
  @Keep
  private fun addOnCameraDevicesChangedListener_cxx(listener: Func_void_std__vector_std__shared_ptr_HybridCameraDeviceSpec__): ListenerSubscription {
    // The native wrapper is passed on as the Kotlin function type itself, so subclasses handle a
    // single listener shape.
    return addOnCameraDevicesChangedListener(listener)
  }
  
  override fun toString(): String {
    return "[HybridObject CameraDeviceFactory]"
  }
  
  @Keep
  @DoNotStrip
  open class CxxPart(javaPart: HybridCameraDeviceFactorySpec): HybridObject.CxxPart(javaPart) {
    @com.facebook.jni.annotations.DoNotStrip
    external override fun initHybrid(): HybridData
  }
  
  /**
   * Each call wraps this object in a new CxxPart, whose native state comes from the external
   * initHybrid.
   */
  override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }
}
