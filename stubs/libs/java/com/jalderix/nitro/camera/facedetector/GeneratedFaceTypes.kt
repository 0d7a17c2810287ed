// Stand-ins for the Nitro-generated types of the face-detector library (com.jalderix.nitro.camera.facedetector) that
// the project's generated specs name but don't hold. The camera can't run here; the project uses
// these only as types, so they carry no fields.
package com.jalderix.nitro.camera.facedetector

enum class PerformanceMode(val value: Int) { ; }

class Point

class Landmarks

class InputImage

class ImageFaceDetectorOptions
