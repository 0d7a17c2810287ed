// Stand-in for CameraX (androidx.camera), which no Maven registry here serves. The camera is a device
// that can't run here: binding succeeds, but no frame is ever delivered.
// A camera's description (only used as a type here).
package androidx.camera.core;

public interface CameraInfo {
}
