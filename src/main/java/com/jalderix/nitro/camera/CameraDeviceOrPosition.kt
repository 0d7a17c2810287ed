/*
 * Holds either a camera device (First) or a target position (Second) as a sealed two-way choice,
 * built through overloaded create factories and matched by subtype.
 */
package com.jalderix.nitro.camera

import annotations.GeneratedSpecAnnotation

/**
 * A specific camera device, or a target camera position
 */
@GeneratedSpecAnnotation
sealed class CameraDeviceOrPosition {
  @GeneratedSpecAnnotation
  data class First(@GeneratedSpecAnnotation val value: HybridCameraDeviceSpec): CameraDeviceOrPosition()
  @GeneratedSpecAnnotation
  data class Second(@GeneratedSpecAnnotation val value: TargetCameraPosition): CameraDeviceOrPosition()

  companion object {
    /**
     * The argument's static type picks the overload.
     */
    @JvmStatic
    @GeneratedSpecAnnotation
    fun create(value: HybridCameraDeviceSpec): CameraDeviceOrPosition = First(value)
    @JvmStatic
    @GeneratedSpecAnnotation
    fun create(value: TargetCameraPosition): CameraDeviceOrPosition = Second(value)
  }
}
