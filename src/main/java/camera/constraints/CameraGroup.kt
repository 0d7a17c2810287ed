/*
 * Combines the open states of a concurrent session's cameras into one running flag for the outer
 * listener; each camera is watched by a CameraStateMonitor that reports back here, errors pass
 * straight through, and close unregisters every monitor.
 */
package camera.constraints

import androidx.camera.core.ConcurrentCamera
import java.io.Closeable

class CameraGroup(
    val camera: ConcurrentCamera,
    private val listener: CameraRunner.Listener
) : CameraRunner, CameraRunner.Listener, Closeable {
    val cameras = camera.cameras.map { CameraStateMonitor(it, this) }
    private var lastRunning = cameras.any { it.isRunning }

    override val isRunning: Boolean
        get() {
            // Returns true if any camera is running
            return cameras.isNotEmpty() && cameras.any { it.isRunning }
        }

    override fun onStarted() = updateRunningState()

    override fun onStopped() = updateRunningState()

    override fun onError(error: Throwable) = listener.onError(error)

    override fun onRecoverableError() = listener.onRecoverableError()

    override fun onErrorCleared() = listener.onErrorCleared()

    /**
     * Only group-level edges reach the listener: with two cameras, A opening sends onStarted, B
     * opening or A closing sends nothing, and B closing sends onStopped.
     */
    fun updateRunningState() {
        if (lastRunning != isRunning) {
            val nowRunning = isRunning
            if (!lastRunning && nowRunning) {
                listener.onStarted()
            } else if (lastRunning && !nowRunning) {
                listener.onStopped()
            }
            lastRunning = isRunning
        }
    }

    override fun close() {
        cameras.forEach { it.close() }
    }
}
