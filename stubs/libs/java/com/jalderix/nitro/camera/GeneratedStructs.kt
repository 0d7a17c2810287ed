// Stand-ins for the Nitro-generated structs of the camera library (com.jalderix.nitro.camera) that the project's
// generated specs name but don't hold. React Native's native runtime and the camera can't run here; the project uses
// these only as parameter and result types, so they carry no fields.
package com.jalderix.nitro.camera

class Point

class Size

class Range

class DynamicRange

class CapturePhotoSettings

class CapturePhotoCallbacks

class CameraSessionConnection

class Constraint

class FrameOutputOptions

class DepthFrameOutputOptions

class ObjectOutputOptions

class PhotoOutputOptions

class VideoOutputOptions

class VideoOutputSettings

class RecorderSettings

class PhotoFile

class TargetDynamicRange
