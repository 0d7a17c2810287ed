/*
 * Gives callers access to a CameraX SessionConfig held by the implementer.
 */
package app.camera;

import androidx.camera.core.SessionConfig;

public interface SessionConfigHolder {

    SessionConfig getSessionConfig();
}
