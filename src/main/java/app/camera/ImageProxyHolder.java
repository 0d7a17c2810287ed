/*
 * Gives callers access to a CameraX ImageProxy held by the implementer.
 */
package app.camera;

import androidx.camera.core.ImageProxy;

public interface ImageProxyHolder {

    ImageProxy getImage();
}
