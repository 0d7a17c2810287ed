// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no Maven registry here
// serves. The detector is a device-like part that can't run here: it finds no face in any image.
package com.google.mlkit.vision.face;

public class FaceDetection {

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
