/*
 * Steps camera constraints down to less demanding forms, checks each against one camera's CameraX
 * capabilities, and merges a list of them into one resolved configuration. simplify uses
 * toFallbackMode and toFallbackRange to build the next weaker constraint of the same kind, and
 * isSupported answers from the recorder, preview and image capture capability objects for the
 * given CameraInfo. Every fallback chain ends in null, so calling simplify again on its own result
 * always stops after a few steps.
 */
package camera.constraints

import androidx.camera.core.CameraInfo
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.video.Recorder
import app.camera.ConstraintResolver
import camera.mapping.toDynamicRange
import com.jalderix.nitro.camera.Constraint
import com.jalderix.nitro.camera.PreviewStabilizationModeConstraint
import com.jalderix.nitro.camera.TargetColorSpace
import com.jalderix.nitro.camera.TargetDynamicRange
import com.jalderix.nitro.camera.TargetDynamicRangeBitDepth
import com.jalderix.nitro.camera.TargetStabilizationMode
import com.jalderix.nitro.camera.VideoDynamicRangeConstraint
import com.jalderix.nitro.camera.VideoStabilizationModeConstraint

// Next less demanding dynamic range to try, or null if there is none.
fun TargetDynamicRange.toFallbackRange(): TargetDynamicRange? =
  when (colorSpace) {
    // For sRGB, 10 bits drops to 8 bits and keeps colorRange; 8-bit sRGB ends the chain.
    TargetColorSpace.SRGB -> when (bitDepth) {
      TargetDynamicRangeBitDepth.SDR_8_BIT -> null
      TargetDynamicRangeBitDepth.HDR_10_BIT -> TargetDynamicRange(
        TargetDynamicRangeBitDepth.SDR_8_BIT,
        TargetColorSpace.SRGB,
        colorRange
      )
    }
    // For P3_D65, 10 bits goes straight to 8-bit sRGB, leaving the P3 space in one step; 8-bit
    // P3_D65 ends the chain at once.
    TargetColorSpace.P3_D65 -> when (bitDepth) {
      TargetDynamicRangeBitDepth.SDR_8_BIT -> null
      TargetDynamicRangeBitDepth.HDR_10_BIT -> TargetDynamicRange(
        TargetDynamicRangeBitDepth.SDR_8_BIT,
        TargetColorSpace.SRGB,
        colorRange
      )
    }
    // These spaces keep bitDepth and change only the space. For example, 10-bit DOLBY_VISION goes
    // to 10-bit HLG_BT2020, then 10-bit SRGB, then 8-bit SRGB, then null.
    TargetColorSpace.HLG_BT2020 -> TargetDynamicRange(bitDepth, TargetColorSpace.SRGB, colorRange)
    TargetColorSpace.DOLBY_VISION -> TargetDynamicRange(bitDepth, TargetColorSpace.HLG_BT2020, colorRange)
    TargetColorSpace.APPLE_LOG -> TargetDynamicRange(bitDepth, TargetColorSpace.SRGB, colorRange)
    TargetColorSpace.APPLE_LOG_2 -> TargetDynamicRange(bitDepth, TargetColorSpace.SRGB, colorRange)
  }

// Next less demanding stabilization mode to try, or null if there is none.
fun TargetStabilizationMode.toFallbackMode(): TargetStabilizationMode? =
  when (this) {
    // OFF ends the chain, AUTO falls to OFF, and every other mode falls to AUTO. So a chain holds
    // at most three modes, for example CINEMATIC, then AUTO, then OFF.
    TargetStabilizationMode.OFF -> null
    TargetStabilizationMode.AUTO -> TargetStabilizationMode.OFF
    TargetStabilizationMode.STANDARD -> TargetStabilizationMode.AUTO
    TargetStabilizationMode.CINEMATIC -> TargetStabilizationMode.AUTO
    TargetStabilizationMode.CINEMATIC_EXTENDED -> TargetStabilizationMode.AUTO
    TargetStabilizationMode.PREVIEW_OPTIMIZED -> TargetStabilizationMode.AUTO
    TargetStabilizationMode.CINEMATIC_EXTENDED_ENHANCED -> TargetStabilizationMode.AUTO
    TargetStabilizationMode.LOW_LATENCY -> TargetStabilizationMode.AUTO
  }

/**
 * Only Second, Third and Fifth can be weakened, and each yields a new constraint of the same kind.
 * Null means either the kind has no fallback or its value is already at the end of its chain.
 */
fun Constraint.simplify(): Constraint? =
  when (this) {
    is Constraint.First -> null
    is Constraint.Second -> {
      val fallbackMode = value.videoStabilizationMode.toFallbackMode()
      if (fallbackMode != null) {
        Constraint.create(VideoStabilizationModeConstraint(fallbackMode))
      } else {
        null
      }
    }
    is Constraint.Third -> {
      val fallbackMode = value.previewStabilizationMode.toFallbackMode()
      if (fallbackMode != null) {
        Constraint.create(PreviewStabilizationModeConstraint(fallbackMode))
      } else {
        null
      }
    }
    is Constraint.Fourth -> null
    is Constraint.Fifth -> {
      val fallbackRange = value.videoDynamicRange.toFallbackRange()
      if (fallbackRange != null) {
        Constraint.create(VideoDynamicRangeConstraint(fallbackRange))
      } else {
        null
      }
    }
    is Constraint.Sixth -> null
    is Constraint.Seventh -> null
    is Constraint.Eigth -> null
  }

/**
 * OFF and AUTO stabilization, and the First, Fourth, Seventh and Eigth kinds, pass without any
 * query. Only the other cases read a capability object for this camera.
 */
fun Constraint.isSupported(info: CameraInfo): Boolean =
  when (this) {
    is Constraint.First -> true
    is Constraint.Second -> {
      val videoStabilizationMode = value.videoStabilizationMode
      when (videoStabilizationMode) {
        TargetStabilizationMode.OFF -> true
        TargetStabilizationMode.AUTO -> true
        // Every mode other than OFF and AUTO reads the same isStabilizationSupported flag. So on a
        // given camera, STANDARD and CINEMATIC always get the same answer.
        TargetStabilizationMode.STANDARD -> Recorder.getVideoCapabilities(info).isStabilizationSupported
        TargetStabilizationMode.CINEMATIC -> Recorder.getVideoCapabilities(info).isStabilizationSupported
        TargetStabilizationMode.CINEMATIC_EXTENDED -> Recorder.getVideoCapabilities(info).isStabilizationSupported
        TargetStabilizationMode.PREVIEW_OPTIMIZED -> Recorder.getVideoCapabilities(info).isStabilizationSupported
        TargetStabilizationMode.CINEMATIC_EXTENDED_ENHANCED -> Recorder.getVideoCapabilities(info).isStabilizationSupported
        TargetStabilizationMode.LOW_LATENCY -> Recorder.getVideoCapabilities(info).isStabilizationSupported
      }
    }
    is Constraint.Third -> {
      val previewStabilizationMode = value.previewStabilizationMode
      when (previewStabilizationMode) {
        TargetStabilizationMode.OFF -> true
        TargetStabilizationMode.AUTO -> true
        TargetStabilizationMode.STANDARD -> Preview.getPreviewCapabilities(info).isStabilizationSupported
        TargetStabilizationMode.CINEMATIC -> Preview.getPreviewCapabilities(info).isStabilizationSupported
        TargetStabilizationMode.CINEMATIC_EXTENDED -> Preview.getPreviewCapabilities(info).isStabilizationSupported
        TargetStabilizationMode.PREVIEW_OPTIMIZED -> Preview.getPreviewCapabilities(info).isStabilizationSupported
        TargetStabilizationMode.CINEMATIC_EXTENDED_ENHANCED -> Preview.getPreviewCapabilities(info).isStabilizationSupported
        TargetStabilizationMode.LOW_LATENCY -> Preview.getPreviewCapabilities(info).isStabilizationSupported
      }
    }
    is Constraint.Fourth -> true
    is Constraint.Fifth -> {
      val videoDynamicRange = value.videoDynamicRange
      // The target is turned into a CameraX dynamic range through toDynamicRange before the
      // lookup. A match therefore depends on that mapping producing a value equal to an entry in
      // the supported set.
      Recorder.getVideoCapabilities(info).supportedDynamicRanges.contains(videoDynamicRange.toDynamicRange())
    }
    is Constraint.Sixth -> {
      val photoHDR = value.photoHDR
      // A false photoHDR asks for nothing extra, so it always passes. Only true needs the output
      // format check.
      if (photoHDR) {
        // 1 is the Ultra HDR JPEG output format
        ImageCapture.getImageCaptureCapabilities(info).supportedOutputFormats.contains(1)
      } else {
        true
      }
    }
    is Constraint.Seventh -> true
    is Constraint.Eigth -> true
  }

/**
 * For each kind, takes the value from the first matching constraint in list order, so an earlier
 * duplicate wins. Kinds that are absent, and an empty list, give null fields. The first field of
 * the config is always null, and First, Fourth, Seventh and Eigth are not read.
 */
fun List<Constraint>.combine(): ConstraintResolver.ResolvedConfig {
  // The as? cast turns non-matching entries into null, which firstNotNullOfOrNull skips.
  val preview = this.firstNotNullOfOrNull { (it as? Constraint.Third)?.value }?.previewStabilizationMode
  val video = this.firstNotNullOfOrNull { (it as? Constraint.Second)?.value }?.videoStabilizationMode
  val dynamicRange = this.firstNotNullOfOrNull { (it as? Constraint.Fifth)?.value }?.videoDynamicRange
  val photoHDR = this.firstNotNullOfOrNull { (it as? Constraint.Sixth)?.value }?.photoHDR
  return ConstraintResolver.ResolvedConfig(
    null,
    preview,
    video,
    dynamicRange,
    photoHDR
  )
}
