/*
 * Exposes a React Native module named NativeBridge that carries string messages between JavaScript
 * and the host. Incoming requests are parsed on the main thread. Two actions are answered here,
 * and the rest go to the handler registered in RnHostRegistry together with a one-shot callback
 * that settles the JS promise. Outcomes, errors included, are resolved as payloads built by
 * RnBridgeContract rather than rejected. The companion pushes native messages back to JS as device
 * events, and a debug-only method copies captured face images into the app's external storage.
 */
package com.melvelin.react.host

import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class MelvelinNativeBridgeModule(
  private val reactContext: ReactApplicationContext,
) : ReactContextBaseJavaModule(reactContext) {

  private val mainHandler = Handler(Looper.getMainLooper())

  override fun getName(): String = "NativeBridge"

  @ReactMethod
  fun requestMessageToNative(message: String, promise: Promise) {
    Log.i(TAG, "RN请求: $message")
    handleMessage(message, promise)
  }

  @ReactMethod
  fun preserveDebugFaceCaptureImage(sourceUri: String, promise: Promise) {
    // Outside debuggable builds the call resolves with null and copies nothing.
    val debuggable = (reactContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    if (!debuggable) {
        promise.resolve(null)
        return
    }
    runCatching {
        val path = Uri.parse(sourceUri).path ?: throw IllegalStateException("Invalid face image URI")
        val source = File(path)
        if (!source.isFile) throw IllegalArgumentException("Face image does not exist")
        val directory = File(reactContext.getExternalFilesDir(null) ?: throw IllegalStateException("External files directory is unavailable"), FACE_CAPTURE_DEBUG_DIRECTORY)
        if (!directory.exists() && !directory.mkdirs()) throw IllegalStateException("Cannot create face capture debug directory")
        val stamp = SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(Date())
        // A millisecond timestamp plus eight UUID characters keeps names distinct. copyTo with
        // overwrite false throws if the target already exists, which rejects the promise.
        val target = File(directory, "face-$stamp-${UUID.randomUUID().toString().take(8)}.jpg")
        source.copyTo(target, overwrite = false)
        promise.resolve(Uri.fromFile(target).toString())
    }.onFailure { error ->
        Log.w(TAG, "Failed to preserve debug face capture image", error)
        promise.reject("FACE_CAPTURE_DEBUG_SAVE_FAILED", error.message, error)
    }
  }

  /**
   * addListener and removeListeners accept the calls that React Native's NativeEventEmitter makes.
   * Nothing is tracked, because sendMessageToRN emits whether or not anyone is subscribed.
   */
  @ReactMethod
  @Suppress("UNUSED_PARAMETER")
  fun addListener(eventName: String) {
  }

  @ReactMethod
  @Suppress("UNUSED_PARAMETER")
  fun removeListeners(count: Int) {
  }

  private fun handleMessage(message: String, promise: Promise) {
    // All handling runs on the main looper, so the native handler is invoked on the UI thread and
    // the JS call returns before the message is processed.
    mainHandler.post {
      var callback: PromiseBridgeCallback? = null
      try {
        val bridgeMessage = RnBridgeContract.parseMessage(message)

        // Page-ready notices are answered here without the native handler. The page defaults to
        // home, and the response says whether a startup loading state was released.
        if (bridgeMessage.action == "rn.initialPageReady") {
          val page = bridgeMessage.page ?: DEFAULT_PAGE
          val hostLoadingId = bridgeMessage.data["hostLoadingId"] as? String
          val released = RnPageReadyRegistry.notifyReady(page, hostLoadingId)
          promise.resolve(
            RnBridgeContract.success(
              requestId = bridgeMessage.requestId.orEmpty(),
              data = mapOf("startupLoadingReleased" to released),
              page = page,
            ),
          )
          return@post
        }

        if (bridgeMessage.action == "bridge.send" &&
          bridgeMessage.event == SETTINGS_SYSTEM_LANGUAGE_REQUESTED
        ) {
          val data = AndroidSystemLanguageProvider.getSystemLanguage(reactContext.applicationContext)
          promise.resolve(
            RnBridgeContract.success(
              requestId = bridgeMessage.requestId.orEmpty(),
              data = data,
            ),
          )
          return@post
        }

        // With no registered handler this throws before any callback exists, so the catch below
        // answers with an error that carries an empty requestId.
        val nativeHandler = RnHostRegistry.nativeHandler ?: throw IllegalStateException("RnNativeHandler is not registered")
        callback = PromiseBridgeCallback(promise, bridgeMessage.requestId.orEmpty())
        nativeHandler.handle(reactContext, bridgeMessage, callback)
      } catch (error: Throwable) {
        val errorMessage = error.message ?: "Native message handling failed"
        // If the handler already completed the callback before throwing, the callback's once-only
        // guard drops this error.
        callback?.error(message = errorMessage)
          ?: promise.resolve(RnBridgeContract.error("", message = errorMessage))
      }
    }
  }

  /**
   * Adapts RnBridgeCallback to a promise; the atomic flag lets only the first success or error,
   * from any thread, resolve it.
   */
  class PromiseBridgeCallback(
    private val promise: Promise,
    private val requestId: String,
  ) : RnBridgeCallback {
    private val completed = AtomicBoolean(false)

    override fun success(data: Map<String, Any?>, page: String?) {
      if (completed.compareAndSet(false, true)) {
        promise.resolve(RnBridgeContract.success(requestId, data, page))
      }
    }

    override fun error(errorCode: String, message: String) {
      if (completed.compareAndSet(false, true)) {
        promise.resolve(RnBridgeContract.error(requestId, errorCode, message))
      }
    }
  }

  companion object {
    private const val TAG = "MelvelinNativeBridge"
    private const val SETTINGS_SYSTEM_LANGUAGE_REQUESTED = "settings.systemLanguageRequested"
    private const val FACE_CAPTURE_DEBUG_DIRECTORY = "face-capture"
    const val EVENT_NAME = "NativeBridgeMessage"
    private const val DEFAULT_PAGE = "home"

    fun sendMessageToRN(reactContext: ReactContext?, message: RnBridgeMessage) {
      // Messages are dropped silently when there is no running React instance.
      if (reactContext == null || !reactContext.hasActiveReactInstance()) return
      val json = RnBridgeContract.toJson(message)
      Log.i(TAG, "Native请求: $json")
      reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit(EVENT_NAME, json)
    }
  }
}
