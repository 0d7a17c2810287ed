package com.jalderix.nitro.camera.facedetector

import com.jalderix.nitro.camera.HybridFrameSpec

/**
 * The face detector that HybridFaceDetectorFactory hands out. ML Kit's detector is a device that can't run here
 * (its stand-in answers no face), so a frame holds no face.
 */
class HybridFaceDetector(private val options: FaceDetectorOptions) : HybridFaceDetectorSpec() {
    override fun detectFaces(frame: HybridFrameSpec): Array<HybridFaceSpec> = emptyArray()
}
