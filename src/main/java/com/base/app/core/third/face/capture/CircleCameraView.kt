/*
 * Shows a camera preview through a circular window. setCameraPreview stores the preview, cancels
 * pending posts and schedules retryStartPreview on the main looper after 50 ms. That runnable
 * calls layoutPreview once a preview is present, or posts itself again every 50 ms until
 * maxRetryCount is reached. layoutPreview rebuilds all children as a fixed-width container clipped
 * to a circle, inside a zone whose negative margins let a taller preview overflow. releaseRelation
 * drops pending posts and the preview.
 */
package com.base.app.core.third.face.capture

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.lib.app.core.tool.LogUtils
import unnamed.CameraXCollector
import app.util.DensityUtils
import kotlin.math.max

/**
 * description：相机预览容器
 *
 */
class CircleCameraView : RelativeLayout {


    // 预览控件
    private var cameraPreview: CameraXCollector? = null
    // 圆形轮廓
    private var outlineProvider: ViewOutlineProvider = CircleOutlineProvider()   //圆裁切

    // 重试机制相关
    private val handler = Handler(Looper.getMainLooper())
    private var retryCount = 0
    /**
     * At 50 ms per retry, 100 retries give about 5 seconds.
     */
    private val maxRetryCount = 100 // 最大重试次数 ≈5秒(50ms*100)

    constructor(context: Context) : super(context) {
        initView(context, null, -1, -1)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, -1, -1)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr, -1)
    }

    fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    }


    // 重试逻辑
    private val retryStartPreview: Runnable = Runnable {
        val preview = cameraPreview
        if (preview != null) {
            layoutPreview()
            retryCount = 0
        } else {
            // The post-increment compares the old count, so at most 100 posts follow. The counter
            // is reset at the limit so that a later scheduleRetry starts from zero.
            if (retryCount++ < maxRetryCount) {
                handler.postDelayed(retryStartPreview, 50)
            } else {
                retryCount = 0
                LogUtils.logError(
                    "CircleCameraView",
                    "达到最大重试次数，cameraPreview 仍为 null"
                )
            }
        }
    }


    fun releaseRelation() {
        // A null token removes every pending post on this handler, including queued retries.
        handler.removeCallbacksAndMessages(null)
        retryCount = 0
        cameraPreview = null
    }


    /**
     * 布局预览，确保家长容器大小确定
     */
    fun layoutPreview() {
        // 目标尺寸
        val targetWidthPx = DensityUtils.dpToPx(250f)
        // 预览最优分辨率
        val optimalResolution = cameraPreview?.optimalResolution ?: Size(1280, 720)
        // Height is the width scaled by the resolution's long-to-short ratio. For example, the
        // default 1280x720 at 250 dp gives 1280/720 × 250 ≈ 444 dp, in pixels.
        val targetHeightPx =
            (optimalResolution.width.toFloat() / optimalResolution.height * targetWidthPx).toInt()
        //最低250dp
        val finalHeightPx = max(targetHeightPx, targetWidthPx)
        val outerPreviewContainer = FrameLayout(context)

        val wrapPreviewLp = LayoutParams((targetWidthPx), (finalHeightPx)).apply {
            addRule(CENTER_IN_PARENT)
        }
        outerPreviewContainer.layoutParams = wrapPreviewLp


        // 内部大小
        // 先移除预览组件本身的父容器
        if (cameraPreview?.parent != null) {
            val parent = cameraPreview?.parent
            if (parent is ViewGroup) {
                parent.removeView(cameraPreview)
            }
            LogUtils.logInfo("移除相机预览控件到容器")
        }
        outerPreviewContainer.addView(cameraPreview)

        // 设置圆形Outline
        outerPreviewContainer.outlineProvider = outlineProvider
        // The oval outline clips the preview to a circle.
        outerPreviewContainer.clipToOutline = true

        // 外部溢出预览容器
        val currentFaceCameraZone = RelativeLayout(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            // Disabling clipChildren lets the preview container draw past this zone's bounds.
            clipChildren = false
        }

        // 视线范围外一半
        val zoneHeightPx = finalHeightPx - targetWidthPx
        val offset = (zoneHeightPx / 2).toInt()

        val layoutParams = RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(CENTER_IN_PARENT)
            setMargins(0, -offset, 0, -offset)
        }

        currentFaceCameraZone.layoutParams = layoutParams
        currentFaceCameraZone.addView(outerPreviewContainer)

        // Clearing old children keeps repeated calls from stacking zones.
        removeAllViews()
        addView(currentFaceCameraZone)
    }


    fun setCameraPreview(
        cameraPreview: CameraXCollector
    ) {
        this.cameraPreview = cameraPreview
        // Cancelling earlier posts and resetting the counter makes each new preview start a fresh
        // 100-try cycle.
        handler.removeCallbacksAndMessages(null)
        retryCount = 0
        scheduleRetry()
    }

    fun scheduleRetry() {
        handler.postDelayed(retryStartPreview, 50)
    }


    // 圆轮廓类
    class CircleOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The oval is a width-sided square centred vertically. For example, a width of 250 and
            // a height of 444 give a top of 97 and a bottom of 347.
            outline.setOval(0, (view.height - view.width) / 2, view.width, (view.height - view.width) / 2 + view.width)
        }
    }

}
