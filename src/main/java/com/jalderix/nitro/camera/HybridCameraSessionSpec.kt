/*
 * Camera session with listener registration, a running flag, and asynchronous configure, start and
 * stop. Each add…Listener method returns a ListenerSubscription for that registration. Native code
 * registers through the private _cxx methods, which pass the wrapped C++ callback straight to the
 * matching abstract method. configure takes connections and a session configuration and resolves
 * with an array of HybridCameraControllerSpec, while start and stop resolve with Unit.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise
import app.callback.VoidAction
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

@Keep
@GeneratedSpecAnnotation
abstract class HybridCameraSessionSpec: HybridObject() {

  /**
   * These listener parameters are non-null, unlike the output setters, so a listener is never
   * cleared by passing null. The returned ListenerSubscription is the handle for that single
   * registration.
   */
  abstract fun addOnErrorListener(onError: (error: Throwable) -> Unit): ListenerSubscription

  /**
   * VoidAction is used for the three events that carry no data: interruption ended, started and
   * stopped.
   */
  abstract fun addOnInterruptionEndedListener(onInterruptionEnded: VoidAction): ListenerSubscription

  abstract fun addOnInterruptionStartedListener(onInterruptionStarted: (reason: InterruptionReason) -> Unit): ListenerSubscription

  abstract fun addOnStartedListener(onStarted: VoidAction): ListenerSubscription

  abstract fun addOnStoppedListener(onStopped: VoidAction): ListenerSubscription

  // Native entry points that receive the wrapped C++ callbacks
  @Keep
  @GeneratedSpecAnnotation
  private fun addOnErrorListener_cxx(onError: Func_void_std__exception_ptr): ListenerSubscription {
    // The native Func_void_std__exception_ptr value is passed where a (Throwable) -> Unit is
    // expected, so it must be a subtype of that function type. No null handling is needed because
    // the parameter is non-null.
    return addOnErrorListener(onError)
  }

  @Keep
  @GeneratedSpecAnnotation
  private fun addOnInterruptionEndedListener_cxx(onInterruptionEnded: Func_void): ListenerSubscription {
    // Func_void serves the three data-less events and is passed wherever a VoidAction is expected.
    return addOnInterruptionEndedListener(onInterruptionEnded)
  }

  @Keep
  @GeneratedSpecAnnotation
  private fun addOnInterruptionStartedListener_cxx(onInterruptionStarted: Func_void_InterruptionReason): ListenerSubscription {
    return addOnInterruptionStartedListener(onInterruptionStarted)
  }

  @Keep
  @GeneratedSpecAnnotation
  private fun addOnStartedListener_cxx(onStarted: Func_void): ListenerSubscription {
    return addOnStartedListener(onStarted)
  }

  @Keep
  @GeneratedSpecAnnotation
  private fun addOnStoppedListener_cxx(onStopped: Func_void): ListenerSubscription {
    return addOnStoppedListener(onStopped)
  }

  @Keep
  @GeneratedSpecAnnotation
  abstract fun isRunning(): Boolean

  /**
   * Resolves with one HybridCameraControllerSpec per entry the implementation returns, delivered
   * as an array.
   */
  @Keep
  @GeneratedSpecAnnotation
  abstract fun configure(connections: Array<CameraSessionConnection>, config: CameraSessionConfiguration): Promise<Array<HybridCameraControllerSpec>>

  @Keep
  @GeneratedSpecAnnotation
  abstract fun start(): Promise<Unit>

  @Keep
  @GeneratedSpecAnnotation
  abstract fun stop(): Promise<Unit>

  override fun toString(): String {
    return "[HybridObject CameraSession]"
  }

  public override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  companion object {
    protected const val TAG = "HybridCameraSessionSpec"
  }

  @Keep
  @GeneratedSpecAnnotation
  public open class CxxPart(
    javaPart: HybridCameraSessionSpec
  ): HybridObject.CxxPart(javaPart) {
    @NativeBindingAnnotation
    public external override fun initHybrid(): com.facebook.jni.HybridData
  }
}
