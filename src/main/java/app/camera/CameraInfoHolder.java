/*
 * Gives callers access to a CameraX CameraInfo held by the implementer.
 */
package app.camera;

import androidx.camera.core.CameraInfo;

public interface CameraInfoHolder {

    CameraInfo getCameraInfo();
}
