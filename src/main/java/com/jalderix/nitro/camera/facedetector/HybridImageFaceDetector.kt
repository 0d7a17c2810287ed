package com.jalderix.nitro.camera.facedetector

/**
 * The image face detector that HybridImageFaceDetectorFactory hands out. ML Kit's detector is a device that can't run
 * here (its stand-in answers no face), so an image holds no face.
 */
class HybridImageFaceDetector(private val options: ImageFaceDetectorOptions) : HybridImageFaceDetectorSpec() {
    override fun detectFaces(image: InputImage): Array<HybridFaceSpec> = emptyArray()
}
