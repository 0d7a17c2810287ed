// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no Maven registry here
// serves. The detector is a device-like part that can't run here: it finds no face in any image.
// A found face; the stand-in detector never makes one.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

public class Face {

    private final Rect boundingBox;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;
    private final Map<Integer, FaceLandmark> landmarks = new HashMap<>();

    Face(Rect boundingBox, Float leftEyeOpenProbability, Float rightEyeOpenProbability) {
        this.boundingBox = boundingBox;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    public FaceLandmark getLandmark(int landmarkType) {
        return landmarks.get(landmarkType);
    }
}
