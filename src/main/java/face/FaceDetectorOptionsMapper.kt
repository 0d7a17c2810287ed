/*
 * Three entry points convert differently typed option objects into one ML Kit face-detector
 * configuration. Each reads the same six fields and passes them to buildOptions. A missing or
 * false flag turns the matching feature off, so null behaves like false, and an unset minimum face
 * size falls back to 0.15.
 */
package face

import com.google.mlkit.vision.face.FaceDetectorOptions
import com.jalderix.nitro.camera.facedetector.FaceDetectorOutputOptions
import com.jalderix.nitro.camera.facedetector.ImageFaceDetectorOptions
import com.jalderix.nitro.camera.facedetector.FaceDetectorOptions as NitroFaceDetectorOptions

/*
 * 将 Nitro 生成的人脸检测选项转换为 ML Kit 的 FaceDetectorOptions。
 */

/**
 * 从 Nitro 人脸检测选项构建 ML Kit 的 FaceDetectorOptions。
 */
fun fromFaceDetectorOptions(options: NitroFaceDetectorOptions): FaceDetectorOptions = buildOptions(
    options.performanceMode,
    options.runLandmarks,
    options.runContours,
    options.runClassifications,
    options.minFaceSize,
    options.trackingEnabled,
)

/**
 * 从输出选项构建 ML Kit 的 FaceDetectorOptions。
 */
fun fromOutputOptions(options: FaceDetectorOutputOptions) = buildOptions(
    options.performanceMode,
    options.runLandmarks,
    options.runContours,
    options.runClassifications,
    options.minFaceSize,
    options.trackingEnabled,
)

/**
 * 从图片检测选项构建 ML Kit 的 FaceDetectorOptions。
 */
fun fromImageOptions(options: ImageFaceDetectorOptions) = buildOptions(
    options.performanceMode,
    options.runLandmarks,
    options.runContours,
    options.runClassifications,
    options.minFaceSize,
    options.trackingEnabled,
)

/**
 * 根据性能模式、特征选项、最小脸部尺寸和是否启用跟踪的标志，构建 ML Kit 的 FaceDetectorOptions 实例。
 */
private fun buildOptions(
    performanceMode: Any?,
    runLandmarks: Boolean?,
    runContours: Boolean?,
    runClassifications: Boolean?,
    minFaceSize: Double?,
    trackingEnabled: Boolean?,
): FaceDetectorOptions {
    // A performance mode whose string form is not exactly "accurate", including null, selects the
    // fast mode.
    val performance =
        if (performanceMode?.toString() == "accurate") FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE
        else FaceDetectorOptions.PERFORMANCE_MODE_FAST
    val landmark =
        if (runLandmarks == true) FaceDetectorOptions.LANDMARK_MODE_ALL
        else FaceDetectorOptions.LANDMARK_MODE_NONE
    val contour =
        if (runContours == true) FaceDetectorOptions.CONTOUR_MODE_ALL
        else FaceDetectorOptions.CONTOUR_MODE_NONE
    val classification =
        if (runClassifications == true) FaceDetectorOptions.CLASSIFICATION_MODE_ALL
        else FaceDetectorOptions.CLASSIFICATION_MODE_NONE

    // The minimum face size is a Double narrowed to Float: null becomes 0.15f and 0.3 becomes
    // 0.3f.
    val builder = FaceDetectorOptions.Builder()
        .setPerformanceMode(performance)
        .setLandmarkMode(landmark)
        .setContourMode(contour)
        .setClassificationMode(classification)
        .setMinFaceSize((minFaceSize ?: 0.15).toFloat())
    // Tracking is switched on only for an explicit true, and enableTracking is not called for null
    // or false.
    if (trackingEnabled == true) {
        builder.enableTracking()
    }
    // Each call builds a new options object, and nothing is cached between calls.
    return builder.build()
}
