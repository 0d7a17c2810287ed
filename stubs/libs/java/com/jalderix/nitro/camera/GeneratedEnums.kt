// Stand-ins for the Nitro-generated enums of the camera library (com.jalderix.nitro.camera) that the project's
// generated specs name but don't hold. React Native's native runtime and the camera can't run here; the project uses
// these only as types, so no entries are listed. Each keeps the generated enums' form: the int value that crosses to
// native code.
package com.jalderix.nitro.camera

enum class FrameDroppedReason(val value: Int) { ; }

enum class MediaType(val value: Int) { ; }

enum class RecordingFinishedReason(val value: Int) { ; }

enum class MirrorMode(val value: Int) { ; }

enum class PixelFormat(val value: Int) { ; }

enum class PermissionStatus(val value: Int) { ; }

enum class OrientationSource(val value: Int) { ; }

enum class OutputStreamType(val value: Int) { ; }

enum class DeviceType(val value: Int) { ; }

enum class PhotoContainerFormat(val value: Int) { ; }

enum class PreviewImplementationMode(val value: Int) { ; }

enum class PreviewResizeMode(val value: Int) { ; }

enum class ScannedObjectType(val value: Int) { ; }

enum class TargetCameraPosition(val value: Int) { ; }

enum class VideoCodec(val value: Int) { ; }

/** The entries that the project's constraint code names, numbered in that order. */
enum class TargetStabilizationMode(val value: Int) {
    AUTO(0), CINEMATIC(1), CINEMATIC_EXTENDED(2), CINEMATIC_EXTENDED_ENHANCED(3), LOW_LATENCY(4), OFF(5),
    PREVIEW_OPTIMIZED(6), STANDARD(7);
}

/** The entries that the project's constraint code names, numbered in that order. */
enum class TargetColorSpace(val value: Int) {
    APPLE_LOG(0), APPLE_LOG_2(1), DOLBY_VISION(2), HLG_BT2020(3), P3_D65(4), SRGB(5);
}

/** The entries that the project's constraint code names, numbered in that order. */
enum class TargetDynamicRangeBitDepth(val value: Int) {
    HDR_10_BIT(0), SDR_8_BIT(1);
}
