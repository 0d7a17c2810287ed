// Stand-in for CameraX (androidx.camera), which no Maven registry here serves. The camera is a device
// that can't run here: binding succeeds, but no frame is ever delivered.
// One camera frame.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    Bitmap toBitmap();

    @Override
    void close();
}
