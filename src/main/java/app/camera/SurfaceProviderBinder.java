/*
 * Attaches and detaches a CameraX Preview.SurfaceProvider, the object that supplies preview output
 * surfaces.
 */
package app.camera;

import androidx.camera.core.Preview;

public interface SurfaceProviderBinder {

    void bindSurfaceProvider(Preview.SurfaceProvider surfaceProvider);

    void unbindSurfaceProvider(Preview.SurfaceProvider surfaceProvider);
}
