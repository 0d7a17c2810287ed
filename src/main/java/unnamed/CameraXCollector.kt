/*
 * A FrameLayout that shows the front camera preview and collects three face crops from analysis
 * frames that pass ML Kit checks, then hands them to onFaceCollected. Setup starts in init: when
 * the camera provider future completes on the main executor, the analysis use case is built and
 * bound to lifecycleOwner together with the preview. Each frame goes from handleFrameAnalysis to
 * detectFace (rotate, detect, crop) and then to detectEye (a second detection on the crop, plus
 * landmark and eye-open checks), which appends accepted crops to collectedFaces. isActive and the
 * size of collectedFaces gate frame handling; finishCollection stops it, and restartPreview clears
 * the crops and reattaches the analyzer. Failures become ErrorInfo records, which are turned into
 * JSON and passed to errorListener.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.widget.FrameLayout
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.custom.util.ToastUtils
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.FaceLandmark
import com.lib.app.core.tool.JsonUtil
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.util.StringUtils

/**
 * CameraX容器组件，使用 ML Kit 人脸检测
 */
@SuppressLint("UnsafeOptInUsageError")
class CameraXCollector(
    activity: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val lifecycleOwner: LifecycleOwner,
    private val onFaceCollected: ((List<Bitmap>) -> Unit)? = null,
    private val errorListener: ((String) -> Unit)? = null,  // 错误回调
    private val infoListener: ((String) -> Unit)? = null,    // 信息回调
) : FrameLayout(activity, attrs, defStyleAttr) {
    /**
     * Assigned only inside the provider-future listener in startCamera, so it stays unset until
     * that listener has run; release reads it inside its try block.
     */
    private lateinit var cameraProvider: ProcessCameraProvider
    private var camera: Camera? = null
    /**
     * Built in setupImageAnalysis; restartPreview checks whether it is initialized to choose
     * between reattaching the analyzer and a full startCamera.
     */
    private lateinit var imageAnalysis: ImageAnalysis
    private val previewView: PreviewView
    /**
     * One thread, so handleFrameAnalysis calls run one after another and never overlap; release
     * shuts it down.
     */
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Created on first use, and the same client serves both the full-frame detection and the
     * detection on the crop.
     */
    private val faceDetector: FaceDetector by lazy { createFaceDetector() }
    private var isCollecting = false
    private val collectedFaces = mutableListOf<Bitmap>()
    /**
     * Time at which the last handled frame finished submitting detection; frames within 500 ms of
     * it are dropped.
     */
    private var lastAnalysisTime = 0L
    /**
     * Counts second-stage detections that found a face; every fifth is reported to infoListener,
     * and finishCollection resets it.
     */
    private var detectionCount = 0
    private var lastMessageTime: Long = 0
    private var lastScene: String = ""
    /**
     * Set false by finishCollection and true by restartPreview; checked per frame and again before
     * a pending detection adds a crop.
     */
    private var isActive = true
    // 错误信息
    data class ErrorInfo(
        val timestamp: Long = System.currentTimeMillis(),
        val errorType: String,
        val errorMessage: String,
        val stackTrace: String? = null
    )
    /**
     * reportError flushes right after each add, so this list is emptied after every report.
     */
    private val errors = mutableListOf<ErrorInfo>()

    companion object {}

    init {
        previewView = PreviewView(activity).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
            implementationMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PreviewView.ImplementationMode.PERFORMANCE
            } else {
                PreviewView.ImplementationMode.COMPATIBLE
            }
        }
        addView(previewView)

        // Binding starts as soon as the view is constructed, so lifecycleOwner must already be
        // usable at that point.
        startCamera()
    }

    private fun startCamera() {
        try {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            // setupImageAnalysis must run before bindCamera, because bindCamera passes
            // imageAnalysis to bindToLifecycle; the outer catch covers only getInstance.
            cameraProviderFuture.addListener({
                try {
                    cameraProvider = cameraProviderFuture.get()
                    setupImageAnalysis()
                    bindCamera()
                } catch (e: Exception) {
                    reportError("获取相机提供者失败", e)
                }
            }, ContextCompat.getMainExecutor(context))
        } catch (e: Exception) {
            reportError("初始化相机失败", e)
        }
    }

    private fun setupImageAnalysis() {
        try {
            // With KEEP_ONLY_LATEST, frames that arrive while the analyzer is busy are dropped and
            // only the newest is delivered.
            imageAnalysis = ImageAnalysis.Builder().setTargetResolution(optimalResolution)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()

            imageAnalysis.setAnalyzer(analysisExecutor) { imageProxy ->
                handleFrameAnalysis(imageProxy)
            }
        } catch (e: Exception) {
            reportError("设置图像分析失败", e)
        }
    }

    /**
     * Recomputed on every read and used by both analysis and preview. Example: 1080x2340 at 440
     * dpi gives caps 960x1280; 85% gives 918 and 1989, and 1989 is capped to 1280; 918/1280 ≈
     * 0.717 < 0.75, so the height becomes 918/0.75 = 1224, giving 918x1224.
     */
    val optimalResolution: Size get() {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // Any dimension below 720x1280 or a density below 240 dpi selects the smaller 640x854
        // caps.
        val isLongScreen = (screenWidth < 720 || screenHeight < 1280 || displayMetrics.densityDpi < 240)
        val maxWidth = if (isLongScreen) 640 else 960
        val maxHeight = if (isLongScreen) 854 else 1280

        var previewWidth = (screenWidth * 0.85).toInt().coerceAtMost(maxWidth)
        var previewHeight = (screenHeight * 0.85).toInt().coerceAtMost(maxHeight)

        val targetRatio = 3f / 4f
        val currentRatio = previewWidth / previewHeight.toFloat()

        // A size narrower than 3:4 loses height to width/0.75, otherwise it loses width to
        // height*0.75; the 320x427 floors below apply afterwards.
        if (currentRatio < targetRatio) {
            previewHeight = (previewWidth / targetRatio).toInt().coerceAtMost(maxHeight)
        } else {
            previewWidth = (previewHeight * targetRatio).toInt().coerceAtMost(maxWidth)
        }

        previewWidth = previewWidth.coerceAtLeast(320)
        previewHeight = previewHeight.coerceAtLeast(427)

        return Size(previewWidth, previewHeight)
    }

    private fun bindCamera() {
        try {
            val preview = Preview.Builder().setTargetResolution(optimalResolution).build()
                .also {
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }

            // If no front camera exists, bindToLifecycle throws, and the inner catch reports the
            // error.
            val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build()

            try {
                // Unbinding first lets a rebind (for example restartPreview calling startCamera)
                // replace use cases that were bound before.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(
                        lifecycleOwner, cameraSelector, preview, imageAnalysis
                )
            } catch (e: Exception) {
                reportError("相机绑定失败", e)
            }
        } catch (e: Exception) {
            reportError("绑定相机用例失败", e)
        }
    }

    /**
     * 创建 ML Kit 人脸检测器配置。
     */
    private fun createFaceDetector(): FaceDetector {
        // Accurate mode with all landmarks and classification is needed because detectEye reads
        // eye-open probabilities and three landmarks.
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE) // 更高精度
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)           // 保留关键部位位置
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL) // 保留眼睛闭合概率
            .setMinFaceSize(0.4f)                // 提高最小脸部比例，避免过小脸部
            .enableTracking()                       // 启用跟踪功能
            .build()

        return FaceDetection.getClient(options)
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun detectFace(imageProxy: ImageProxy) {
        try {
            val bitmap = imageProxy.toBitmap()
            val matrix = Matrix().apply {
                // 根据设备方向调整
                setRotate(270f) // 旋转270度，假设竖屏
                postScale(-1f, 1f) // 水平翻转以修正镜像问题
            }

            // Rotating by 270 swaps the dimensions, so a 640x480 frame becomes a 480x640 bitmap.
            val rotatedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, imageProxy.width, imageProxy.height, matrix, false
            )
            bitmap.recycle() // 释放原始位图

            val inputImage = InputImage.fromBitmap(rotatedBitmap, 0) // 使用0旋转，因为已经手动旋转了

            // The task runs asynchronously; its listeners carry no executor and run on the main
            // thread, not on analysisExecutor.
            val detectionTask = faceDetector.process(inputImage)

            // Each branch recycles rotatedBitmap exactly when it is done with it: after cropping,
            // when no face is found, or on failure.
            detectionTask.addOnSuccessListener { faces ->
                if (faces != null && faces.isNotEmpty()) {
                    // Only the first face in the list is used; any other faces are ignored.
                    val face = faces[0]
                    val boundingBox = face.boundingBox

                    // 裁剪人脸
                    val faceBitmap = cropFace(rotatedBitmap, boundingBox)
                    // A null crop means cropFace bailed out (and reported any exception), so this
                    // frame is abandoned.
                    if (faceBitmap == null) {
                        rotatedBitmap.recycle()
                        return@addOnSuccessListener
                    }
                    rotatedBitmap.recycle()

                    // 眼睛状态检测
                    val faceImage = InputImage.fromBitmap(faceBitmap, 0)
                    // A second detection runs on the 300x400 crop, and its result, not the first
                    // one, decides landmarks and eye state.
                    val eyeDetectionTask = faceDetector.process(faceImage)

                    detectEye(faceBitmap, eyeDetectionTask)
                } else {
                    // 未检测到人脸
                    showUserHint("请将人脸对准屏幕", "no_face")
                    Log.d("CameraXFaceCollector", "未检测到人脸1")
                    rotatedBitmap.recycle()
                }
            }.addOnFailureListener { e ->
                // 初步检测失败
                reportError("初步人脸检测失败", e)
                rotatedBitmap.recycle()
            }
        } catch (e: Exception) {
            reportError("处理检测到的人脸失败", e)
        }
    }

    /**
     * 解析ML Kit人脸检测结果
     */
    private fun detectEye(faceBitmap: Bitmap, detectionTask: Task<MutableList<Face>>) {
        // 使用ML Kit进行人脸检测
        detectionTask.addOnSuccessListener { faces ->
            if (faces != null && faces.isNotEmpty()) {
                // Ownership of faceBitmap passes to collectedFaces only when the crop is accepted;
                // every other branch recycles it.
                val face = faces[0]
                detectionCount++
                if (detectionCount % 5 == 0) {
                    infoListener?.invoke("人脸检测次数${detectionCount}")
                }

                // 检查关键点数据（眼睛、鼻子）和眼睛开合状态
                val leftEyeOpenProb = face.leftEyeOpenProbability ?: 0f
                // A missing probability counts as 0, so the eye is treated as closed.
                val rightEyeOpenProb = face.rightEyeOpenProbability ?: 0f

                val hasLandmarks = hasAllLandmarks(face)
                // Both values must be strictly above 0.5; for example 0.9 and 0.5 is rejected.
                val eyesOpen = leftEyeOpenProb > 0.5f && rightEyeOpenProb > 0.5f

                if (hasLandmarks && eyesOpen) {
                    // ✅ 符合要求
                    if (!isActive) {
                        faceBitmap.recycle()
                        return@addOnSuccessListener
                    }
                    collectedFaces.add(faceBitmap)

                    isCollecting = true
                    Log.d("CameraXFaceCollector", "已收集 ${collectedFaces.size}/3 张")

                    // The third accepted crop triggers finishCollection.
                    if (collectedFaces.size >= 3) {
                        isCollecting = false
                        finishCollection()
                    }
                } else {
                    // 不符合要求
                    if (!eyesOpen) {
                        // Closed eyes take priority over missing landmarks when choosing the hint.
                        val message = "请不要闭眼"
                        showUserHint(message, "eye_closed")
                    } else {
                        val message = "请将人脸对准屏幕"
                        showUserHint(message, "no_face")

                    }

                    Log.d(
                        "CameraXFaceCollector",
                        "检测到人脸但质量不佳（眼睛可能闭合）"
                    )

                    faceBitmap.recycle()
                }
            } else {
                // 未检测到人脸
                Log.d("CameraXFaceCollector", "未检测到人脸2")
                showUserHint("请将人脸对准屏幕", "no_face")
                faceBitmap.recycle()
            }
        }.addOnFailureListener { exception ->
            // 人脸检测失败处理
            reportError("人脸检测失败", exception)
            showUserHint("人脸检测异常，请重试", "detect_failure")
            faceBitmap.recycle()
        }
    }

    private fun cropFace(bitmap: Bitmap?, faceRect: Rect?): Bitmap? {
        // A null or recycled input returns null without reporting anything.
        if (bitmap == null || bitmap.isRecycled) return null

        val width = bitmap.width
        val height = bitmap.height
        // Crop windows are limited to the top-left 90% of the bitmap. Example: 480x640 gives
        // 432x576, ratio 0.75, so the crop is 432x576; a face centre at (240,300) gives left 24
        // and top 12, both clamped to 0.
        val previewWidth = (width * 0.9).toInt()
        val previewHeight = (height * 0.9).toInt()
        try {
            // 按 3:4 比例计算裁剪尺寸
            val targetRatio = 3f / 4f
            var cropWidth = previewWidth
            var cropHeight = previewHeight
            if (cropWidth.toFloat() / cropHeight < targetRatio) {
                // 按宽度计算高度
                cropHeight = (cropWidth / targetRatio).toInt()
            } else {
                // 按高度计算宽度
                cropWidth = (cropHeight * targetRatio).toInt()
            }

            // Floors of 150x200 hold the crop size even on tiny bitmaps.
            cropWidth = cropWidth.coerceAtMost(previewWidth).coerceAtLeast(150)
            cropHeight = cropHeight.coerceAtMost(previewHeight).coerceAtLeast(200)
            var left: Int
            var top: Int
            if (faceRect != null) {
                val faceCenter = faceRect.centerX()
                val faceCenterY = faceRect.centerY()

                // 以人脸中心为基准向四周分散
                left = faceCenter - cropWidth / 2
                top = faceCenterY - cropHeight / 2

                // 确保不超出裁剪区域边界
                left = left.coerceAtLeast(0).coerceAtMost(previewWidth - cropWidth)
                top = top.coerceAtLeast(0).coerceAtMost(previewHeight - cropHeight)
            } else {
                // 如果没有检测到人脸矩形，居中裁剪
                left = (previewWidth - cropWidth) / 2
                top = (previewHeight - cropHeight) / 2
            }

            // The crop is scaled to a fixed 300x400 (3:4) and the intermediate crop is recycled;
            // any exception is reported and null is returned.
            return Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight).let { cropped ->
                val resized = Bitmap.createScaledBitmap(cropped, 300, 400, true)
                cropped.recycle()
                resized
            }
        } catch (e: Exception) {
            reportError("裁剪异常", e)
        }
        return null
    }

    /**
     * 检查是否有所有必需的关键点（眼睛、鼻子）
     */
    private fun hasAllLandmarks(face: Face): Boolean {
        // 检查关键点：眼睛（左眼、右眼）、鼻子
        var requiredLandmarks = listOf(
            FaceLandmark.LEFT_EYE,
            FaceLandmark.RIGHT_EYE,
            FaceLandmark.NOSE_BASE    // 使用鼻底点作为鼻子位置
        )

        // Returns true only when left eye, right eye and nose base are all present.
        var foundLandmarks = 0
        for (landmarkType in requiredLandmarks) {
            if (face.getLandmark(landmarkType) != null) {
                foundLandmarks++
            }
        }

        // 判断是否找到所有必需的关键点
        return foundLandmarks == requiredLandmarks.size
    }

    /**
     * 统一错误上报（直接存储错误对象）
     */
    private fun reportError(type: String, throwable: Exception?) {
        // A null throwable yields a fallback message and a null stack trace.
        val message = throwable?.message ?: "未知错误"
        val stackTrace = throwable?.stackTraceToString()
        var errorInfo = ErrorInfo(
            timestamp = System.currentTimeMillis(),
            errorType = type,
            errorMessage = message,
            stackTrace = stackTrace
        )
        errors.add(errorInfo)
        Log.e("CameraXFaceCollector", "错误类型: $type, 错误信息: $message")
        if (throwable != null) {
            Log.e("CameraXFaceCollector", "堆栈信息:", throwable)
        }
        // 有错误即上报
        if (errors.size >= 1) {
            // Since an entry was just added, the size check always passes and each error is
            // flushed immediately.
            flushErrors()
        }
    }

    /**
     * 批量上报错误
     */
    private fun flushErrors() {
        if (errors.size > 0) {
            // The whole list is serialized and then cleared, even when errorListener is null.
            var jsonError = JsonUtil.toJson3(errors)
            errorListener?.invoke(jsonError)
            errors.clear()
        }
    }

    /**
     * 完成人脸采集
     */
    private fun finishCollection() {
        // Cleared first so new frames and pending detections stop adding crops.
        isActive = false
        detectionCount = 0
        try {
            ContextCompat.getMainExecutor(context).execute {
                // The callback receives collectedFaces itself; restartPreview and release later
                // recycle and clear this same list.
                onFaceCollected?.invoke(collectedFaces)
            }
            // Detaching the analyzer stops frame delivery until restartPreview sets it again.
            imageAnalysis.clearAnalyzer()
        } catch (e: Exception) {
            reportError("完成人脸收集失败", e)
        }
    }

    /**
     * 统一的图像帧处理
     */
    private fun handleFrameAnalysis(imageProxy: ImageProxy) {
        if (!isActive || collectedFaces.size >= 3) {
            // Closing is required so that analysis can deliver the next frame.
            imageProxy.close()
            return
        }
        // 降采样
        val currentTime = System.currentTimeMillis()
        // Example: after a frame at t=1000, a frame at t=1200 is dropped and one at t=1500 is
        // handled.
        if (currentTime - lastAnalysisTime < 500) {
            imageProxy.close()
            return
        }
        try {
            detectFace(imageProxy)
        } catch (e: IOException) {
            reportError("IO 异常", e)
        } catch (e: Exception) {
            reportError("图像分析异常", e)
        } finally {
            // detectFace has already copied the pixels with toBitmap before returning, so
            // detection goes on after the frame is closed.
            imageProxy.close()
        }
        // Stamped after detection is submitted, not after it completes.
        lastAnalysisTime = System.currentTimeMillis()
    }

    /**
     * 释放资源
     */
    fun release() {
        try {
            analysisExecutor.shutdown()
            cameraProvider.unbindAll()
            // If no frame was ever analyzed, touching faceDetector here first creates it.
            faceDetector.close()
            for (bitmap in collectedFaces) {
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
            collectedFaces.clear()
            // 释放前批量上报错误
            if (errors.size > 0) {
                flushErrors()
            }
        } catch (e: Exception) {
            // Any failure here is only logged and never passed to errorListener.
            Log.e("CameraXFaceCollector", "释放资源失败", e)
        }
    }

    /**
     * 显示用户提示（带扩展节流）
     */
    private fun showUserHint(message: String, scene: String) {
        // The interval is 5000 ms for eye_closed or no_face when lastScene is non-empty by
        // StringUtils.isEmpty, else 3000 ms. Example: after a hint at t=0, no_face at t=4000 is
        // suppressed but detect_failure is shown; suppressed hints are not queued.
        val interval = if (!StringUtils.isEmpty(lastScene) && (scene == "eye_closed" || scene == "no_face")) 5000L else 3000L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastMessageTime < interval) {
            return
        }
        ToastUtils.showText(message)
        lastMessageTime = currentTime
        lastScene = scene
    }

    /**
     * 重新开始人脸检测
     */
    fun restartPreview() {
        try {
            // 释放位图（回收）
            for (bitmap in collectedFaces) {
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }

            collectedFaces.clear()
            // Zero lets the first frame after a restart pass the 500 ms throttle.
            lastAnalysisTime = 0L

            // 重置活动状态
            isActive = true
            // Because lastScene becomes empty, hints are held back for the first 3000 ms after a
            // restart.
            lastMessageTime = System.currentTimeMillis()
            lastScene = ""

            // 重新设置图像分析器
            if (::imageAnalysis.isInitialized) {
                imageAnalysis.setAnalyzer(analysisExecutor) { imageProxy ->
                    handleFrameAnalysis(imageProxy)
                }
            } else {
                // 如果图像分析尚未设置，重新启动相机
                startCamera()
            }
        } catch (e: Exception) {
            reportError("重新开始预览失败", e)
        }
    }
}
