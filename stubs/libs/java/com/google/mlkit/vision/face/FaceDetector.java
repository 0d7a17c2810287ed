// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no Maven registry here
// serves. The detector is a device-like part that can't run here: it finds no face in any image.
// process answers a finished task holding an empty list; its listeners run on the main thread.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {

    private final FaceDetectorOptions options;
    private boolean closed;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        return Tasks.forResult(new ArrayList<Face>());
    }

    public void close() {
        closed = true;
    }
}
