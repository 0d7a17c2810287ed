// Stand-in for CameraX (androidx.camera), which no Maven registry here serves. The camera is a device
// that can't run here: binding succeeds, but no frame is ever delivered.
// The base of what is bound to a camera.
package androidx.camera.core;

public abstract class UseCase {
}
