/*
 * Notified when a Surface becomes available and when it is no longer valid.
 */
package app.camera;

import android.view.Surface;

public interface SurfaceCallback {

    void onSurfaceAvailable(Surface surface);

    void onSurfaceInvalid();
}
