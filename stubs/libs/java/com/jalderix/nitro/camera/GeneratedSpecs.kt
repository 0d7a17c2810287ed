// Stand-ins for the Nitro-generated hybrid object specs of the camera library (com.jalderix.nitro.camera) that the
// project's generated specs name but don't hold. React Native's native runtime and the camera can't run here; the
// project uses these only as types (and the gesture controllers' CxxPart base).
package com.jalderix.nitro.camera

import com.jalderix.nitro.core.HybridObject

abstract class HybridFrameSpec : HybridObject()

abstract class HybridDepthSpec : HybridObject()

abstract class HybridMeteringPointSpec : HybridObject()

abstract class HybridCameraControllerSpec : HybridObject()

abstract class HybridCameraCalibrationDataSpec : HybridObject()

abstract class HybridCameraDepthFrameOutputSpec : HybridObject()

abstract class HybridFrameRendererSpec : HybridObject()

abstract class HybridGestureControllerSpec : HybridObject() {
    open class CxxPart(javaPart: HybridGestureControllerSpec) : HybridObject.CxxPart(javaPart)
}

/** A frame or a depth map, as the frame output's callback receives them. */
sealed class Variant_HybridFrameSpec_HybridDepthSpec {
    data class First(val value: HybridFrameSpec) : Variant_HybridFrameSpec_HybridDepthSpec()

    data class Second(val value: HybridDepthSpec) : Variant_HybridFrameSpec_HybridDepthSpec()
}

/** The frame renderer's view spec; React Native shows it as a view. */
abstract class HybridFrameRendererViewSpec : hybrid.view.HybridViewComponent()
