// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no Maven registry here
// serves. The detector is a device-like part that can't run here: it finds no face in any image.
// The detector's settings, kept as given.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {

    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;
    public static final int LANDMARK_MODE_NONE = 1;
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CONTOUR_MODE_NONE = 1;
    public static final int CONTOUR_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;

    final int performanceMode;
    final int landmarkMode;
    final int contourMode;
    final int classificationMode;
    final float minFaceSize;
    final boolean trackingEnabled;

    private FaceDetectorOptions(Builder b) {
        performanceMode = b.performanceMode;
        landmarkMode = b.landmarkMode;
        contourMode = b.contourMode;
        classificationMode = b.classificationMode;
        minFaceSize = b.minFaceSize;
        trackingEnabled = b.trackingEnabled;
    }

    public static class Builder {
        private int performanceMode = PERFORMANCE_MODE_FAST;
        private int landmarkMode = LANDMARK_MODE_NONE;
        private int contourMode = CONTOUR_MODE_NONE;
        private int classificationMode = CLASSIFICATION_MODE_NONE;
        private float minFaceSize = 0.1f;
        private boolean trackingEnabled;

        public Builder setPerformanceMode(int mode) {
            performanceMode = mode;
            return this;
        }

        public Builder setLandmarkMode(int mode) {
            landmarkMode = mode;
            return this;
        }

        public Builder setContourMode(int mode) {
            contourMode = mode;
            return this;
        }

        public Builder setClassificationMode(int mode) {
            classificationMode = mode;
            return this;
        }

        public Builder setMinFaceSize(float size) {
            minFaceSize = size;
            return this;
        }

        public Builder enableTracking() {
            trackingEnabled = true;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
