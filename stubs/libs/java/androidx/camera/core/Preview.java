// Stand-in for CameraX (androidx.camera), which no Maven registry here serves. The camera is a device
// that can't run here: binding succeeds, but no frame is ever delivered.
// The preview use case: it would ask its surface provider for a surface to draw frames on.
package androidx.camera.core;

import android.util.Size;

public class Preview extends UseCase {

    // Gives the preview a surface; with no frames here, it is never asked.
    public interface SurfaceProvider {
    }

    private final Size targetResolution;
    private SurfaceProvider surfaceProvider;

    private Preview(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static class Builder {
        private Size targetResolution;

        public Builder setTargetResolution(Size size) {
            targetResolution = size;
            return this;
        }

        public Preview build() {
            return new Preview(targetResolution);
        }
    }
}
