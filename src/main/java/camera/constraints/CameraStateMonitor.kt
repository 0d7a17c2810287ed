/*
 * Turns one camera's state LiveData into listener callbacks. init seeds the running flag from the
 * current state without notifying, then registers a forever observer whose every emission runs
 * updateState. updateState compares the new state against running and lastError so that only
 * changes are reported. close must be called to remove the observer, since observeForever is not
 * bound to any lifecycle.
 */
package camera.constraints

import android.util.Log
import androidx.camera.core.Camera
import androidx.camera.core.CameraState
import androidx.lifecycle.Observer
import camera.util.CameraErrors
import camera.util.CameraInfoUtil
import java.io.Closeable

/**
 * Monitors a Camera's CameraState Live Data and
 * notifies a state listener of the camera state.
 */
class CameraStateMonitor(
    val camera: Camera,
    val listener: CameraRunner.Listener,
) : CameraRunner, Closeable {
    companion object {
        private val TAG = CameraStateMonitor::class.java.simpleName
    }

    val cameras = listOf(camera)
    private var running = false
    override val isRunning: Boolean
        get() = running

    fun setRunning(value: Boolean) {
        running = value
    }

    /**
     * Error from the previous update, or null when there was none; kept so that a repeated error
     * is not reported twice.
     */
    private var lastError: CameraState.StateError? = null

    private val stateObserver: Observer<CameraState> = Observer<CameraState> {
        updateState()
    }

    init {
        // Get initial camera state
        camera.cameraInfo.cameraState.value?.let { setRunning(it.type == CameraState.Type.OPEN) }

        // Observe any future changes in camera state
        camera.cameraInfo.cameraState.observeForever(stateObserver)
    }

    override fun close() {
        // Stop observing the camera state
        camera.cameraInfo.cameraState.removeObserver(stateObserver)
    }

    fun updateState() {
        val cameraState = camera.cameraInfo.cameraState.value

        val id = CameraInfoUtil.cameraId(camera.cameraInfo)
        val type = cameraState?.type
        val error = cameraState?.error
        Log.i(TAG, "Camera #$id State changed! Type: $type | Error: $error")

        // Update state monitor
        val isOpen = cameraState?.type == CameraState.Type.OPEN
        // Only OPEN counts as running: OPENING to OPEN sends onStarted, OPEN to CLOSING sends
        // onStopped, and CLOSING to CLOSED sends nothing.
        if (isRunning != isOpen) {
            if (!isRunning && isOpen) {
                listener.onStarted()
            } else if (isRunning && !isOpen) {
                listener.onStopped()
            }
            setRunning(isOpen)
        }

        // Update error state
        val stateError = cameraState?.error
        if (lastError != stateError) {
            if (stateError != null) {
                when (stateError.type) {
                    CameraState.ErrorType.RECOVERABLE -> listener.onRecoverableError()
                    CameraState.ErrorType.CRITICAL -> {
                        // Critical errors become an Error carrying a readable description and the
                        // original cause.
                        val error = Error(CameraErrors.describe(stateError), stateError.cause)
                        listener.onError(error)
                    }
                }
            } else if ((lastError?.type
                    ?: CameraState.ErrorType.RECOVERABLE) == CameraState.ErrorType.RECOVERABLE
            ) {
                // Cleared is reported only when the error that went away was recoverable; a
                // critical error clearing sends nothing.
                listener.onErrorCleared()
            }
            lastError = stateError
        }
    }
}
