/*
 * Draws a horizontal two-thumb range selector and turns drags and taps into a stepped low/high
 * pair. onMeasure fixes the track edges and places both thumbs from leftValue and rightValue
 * through valueToPixel. Touch handling moves leftThumbX or rightThumbX in pixels, and
 * notifyRangeChanged snaps those pixels back to step values with pixelToValue before reporting
 * them. onDraw paints the selected and unselected track pieces and both thumbs, plus a value
 * bubble only while a thumb is dragged. setRange sets the step and the value ceiling that both
 * conversions and the reported values depend on.
 */
package com.custom.widget.slide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.toColorInt
import app.util.DensityUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DoubleSlideSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var minValue = 0
    /**
     * Top of the value scale. setRange replaces it with maxLimit plus one step, and a value at
     * this top is reported as the open-ended end.
     */
    private var maxValue = 100 + 1000
    private var leftValue = minValue
    /**
     * Selected values in value units. notifyRangeChanged rewrites them from the thumb pixels, and
     * every measure pass turns them back into pixels.
     */
    private var rightValue = maxValue

    private val thumbHeight = DensityUtils.dpToPx(20f)
    private val thumbWidth = DensityUtils.dpToPx(20f)
    private val sidePadding = DensityUtils.dpToPx(12f)
    private val bottomPadding = DensityUtils.dpToPx(12f)
    private val trackEndPadding = DensityUtils.dpToPx(12f)

    private var stepSize = 100 // 间隔值

    /**
     * Used until measureWidth derives the length from the measured width. Before and after
     * measuring it equals rightEdge minus leftEdge.
     */
    private var trackWidth = 400 // 轨道中值线长度
    /**
     * Vertical centre of the track and thumbs, set in onDraw. Touch hit tests read the value left
     * by the last draw.
     */
    private var trackY = 0

    private var leftEdge = sidePadding
    private var rightEdge = sidePadding + trackWidth

    /**
     * Thumb centres in pixels. Touch code moves them freely without snapping; only the reported
     * values are rounded to steps.
     */
    private var leftThumbX = leftEdge
    private var rightThumbX = rightEdge

    /**
     * A single ACTION_DOWN sets at most one of these flags. They pick which thumb ACTION_MOVE
     * moves and whether the bubble is drawn, and both clear on up or cancel.
     */
    private var leftDragging = false
    private var rightDragging = false

    /**
     * Receives (low, high) after each thumb change; notifyRangeChanged decides how the top end is
     * mapped.
     */
    private var rangeListener: ((left: Int, right: Int) -> Unit)? = null

    fun setOnRangeListener(onRangeListener: ((left: Int, right: Int) -> Unit)?) {
        rangeListener = onRangeListener
    }

    // 根据像素位置转换为间隔值
    private fun pixelToValue(pixel: Float): Int {
        // Scales the offset from leftEdge to the value span, divides by the step and rounds, so
        // the result is a multiple of stepSize before clamping. Example: span 1100, trackWidth
        // 400, step 100 and a pixel 200 past leftEdge give 1100*200/400/100 = 5.5, rounded to 6,
        // so 600.
        val value = Math.round((maxValue - minValue) * (pixel - leftEdge) / trackWidth / stepSize) * stepSize
        // Clamps to [minValue, maxValue], so positions left of leftEdge or right of rightEdge map
        // to the ends.
        return if(value < minValue) minValue else if(value < maxValue) value else maxValue
    }

    // 根据间隔值转换为像素位置
    private fun valueToPixel(value: Float): Int {
        // Inverse scaling, truncated to whole pixels. With span 1100 and trackWidth 400, value 600
        // gives 600/1100*400 = 218.18, which becomes 218 pixels right of leftEdge. The result is
        // then clamped to the track edges.
        val x = (value / (maxValue - minValue) * trackWidth).toInt() + leftEdge
        return if(x < leftEdge) leftEdge else if(x < rightEdge) x else rightEdge
    }

    /**
     * Draws the highlighted segment between the two thumb centres as a round-capped line along
     * trackY.
     */
    private fun drawSelectedTrack(canvas: Canvas) {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.strokeWidth = DensityUtils.dpToPx(3f).toFloat() // 线的宽度
        paint.color = "#F0182A".toColorInt() // 线的颜色
        paint.strokeCap = Paint.Cap.ROUND // 确保线帽是圆形的
        // 设置圆形按钮起点位置为水平中轴线中央
        val rectLeft: Float = leftThumbX.toFloat()
        val rectTop: Float = trackY.toFloat()
        val rectRight: Float = rightThumbX.toFloat()
        val rectBottom: Float = trackY.toFloat()

        canvas.drawLine(rectLeft, rectTop, rectRight, rectBottom, paint)
    }

    /**
     * Draws the left thumb as a white rounded square centred on (leftThumbX, trackY) with a soft
     * shadow. The corner radius is half of the 20dp side, so the shape is a circle. It is drawn
     * after the tracks, so it covers their ends.
     */
    private fun drawLeftThumb(canvas: Canvas) {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE

        // 设置圆弧大小
        val diameter: Int = DensityUtils.dpToPx(20f)  // 直径为20dp
        val radius = diameter / 2

        // 圆弧的圆心坐标（即要绘制的位置）
        val centerX: Int = leftThumbX
        val centerY: Int = trackY

        // 圆弧的半径（直径的一半）
        val circleRadius: Int = radius

        // 设置阴影的半径和偏移
        val shadowRadius = DensityUtils.dpToPx(10f)  // 阴影半径
        val shadowDx = 0f  // 阴影X偏移
        val shadowDy = 0f  // 阴影Y偏移
        val shadowColor = "#2E000000".toColorInt()  // 设置阴影颜色

        // 绘制圆弧，依据圆心坐标和圆半径
        val rectLeft = (centerX - circleRadius).toFloat()
        val rectTop = (centerY - circleRadius).toFloat()
        val rectRight = (centerX + circleRadius).toFloat()
        val rectBottom = (centerY + circleRadius).toFloat()

        // 绘制阴影（关键）
        paint.setShadowLayer(shadowRadius.toFloat(), shadowDx, shadowDy, shadowColor)
        // 绘制圆弧（带阴影）
        canvas.drawRoundRect(RectF(rectLeft, rectTop, rectRight, rectBottom), shadowRadius.toFloat(), shadowRadius.toFloat(), paint)
    }

    /**
     * Draws the grey unselected pieces from each track edge to the nearer thumb. Together with
     * drawSelectedTrack they cover leftEdge to rightEdge without overlap.
     */
    private fun drawTrack(canvas: Canvas) {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.strokeWidth = DensityUtils.dpToPx(3f).toFloat() // 线的宽度
        paint.color = "#EEEDED".toColorInt() // 线的颜色
        paint.strokeCap = Paint.Cap.ROUND // 确保线帽是圆形的

        canvas.drawLine(leftEdge.toFloat(), trackY.toFloat(), leftThumbX.toFloat(), trackY.toFloat(), paint)
        canvas.drawLine(rightThumbX.toFloat(), trackY.toFloat(), rightEdge.toFloat(), trackY.toFloat(), paint)
    }

    /**
     * Same shape and shadow as drawLeftThumb, centred on rightThumbX.
     */
    private fun drawRightThumb(canvas: Canvas) {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE

        // 设置右边圆弧大小
        val diameter: Int = DensityUtils.dpToPx(20f) // 直径为20dp
        val radius = diameter / 2

        // 圆弧的圆心坐标（即要绘制的位置）
        val centerX: Int = rightThumbX
        val centerY: Int = trackY

        // 圆弧的半径（直径的一半）
        val circleRadius: Int = radius

        // 设置阴影的半径和偏移
        val shadowRadius = DensityUtils.dpToPx(10f)  // 阴影半径
        val shadowDx = 0f  // 阴影X偏移
        val shadowDy = 0f  // 阴影Y偏移
        val shadowColor = "#2E000000".toColorInt()  // 设置阴影颜色

        // 绘制圆弧，依据圆心坐标和圆半径
        val rectLeft = (centerX - circleRadius).toFloat()
        val rectTop = (centerY - circleRadius).toFloat()
        val rectRight = (centerX + circleRadius).toFloat()
        val rectBottom = (centerY + circleRadius).toFloat()

        // 绘制阴影（关键）
        paint.setShadowLayer(shadowRadius.toFloat(), shadowDx, shadowDy, shadowColor)
        // 绘制圆弧（带阴影）
        canvas.drawRoundRect(RectF(rectLeft, rectTop, rectRight, rectBottom), shadowRadius.toFloat(), shadowRadius.toFloat(), paint)
    }

    // 在拖动中的按钮上方绘制数值气泡
    private fun drawBubble(canvas: Canvas) {
        val radius = DensityUtils.dpToPx(50f) / 2  // 气泡宽度的一半
        val bubbleHeight = DensityUtils.dpToPx(30f)  // 气泡的高度
        val bubbleRadius = DensityUtils.dpToPx(6f)  // 气泡圆角半径

        // 确保leftThumbX和rightThumbX的计算是基于当前拖动的thumb位置
        val thumbX = if (leftDragging) leftThumbX else rightThumbX

        // 调整气泡的位置，确保跟随thumb的拖动
        val rectLeft = (thumbX - radius).toFloat()
        val rectRight = (thumbX + radius).toFloat()
        // The bubble always starts at the top of the view, whatever trackY is.
        val rectTop = 0f
        val rectBottom = bubbleHeight.toFloat()

        // The dragged thumb's value, capped one step below maxValue. With setRange(100, 1000),
        // maxValue is 1100: a value of 900 shows "900", while 1100 is above 1000 and shows
        // "1000+".
        val currentValue = Math.min(maxValue - stepSize, if (leftDragging) leftValue else rightValue).toString()
        val bubbleText = if ((if (leftDragging) leftValue else rightValue) > maxValue - stepSize) (maxValue - stepSize).toString() + "+" else currentValue

        val bubblePaint = Paint().apply {
            isAntiAlias = true      // 抗锯齿
            isDither = true         // 防抖动
            shader = null
            color = Color.parseColor("#504344")  // 设置气泡颜色
        }

        // 绘制圆角矩形气泡
        canvas.drawRoundRect(RectF(rectLeft, rectTop, rectRight, rectBottom), bubbleRadius.toFloat(), bubbleRadius.toFloat(), bubblePaint)

        // 绘制小三角
        val triangleHeight = DensityUtils.dpToPx(8f)  // 三角形的高度
        val triangleWidth = DensityUtils.dpToPx(8f)  // 三角形宽度的一半
        val triangle = Path().apply {
            reset()
            // Downward triangle centred under the bubble, since rectLeft + radius equals thumbX.
            // Its base is twice triangleWidth and it is triangleHeight tall.
            moveTo(rectLeft + radius - triangleWidth, rectBottom)  // 起点
            lineTo(rectLeft + radius + triangleWidth, rectBottom)  // 右下角点
            lineTo(rectLeft + radius, rectBottom + triangleHeight)  // 顶点
            close()  // 结束路径
        }
        // 绘制三角形
        canvas.drawPath(triangle, bubblePaint)

        // 绘制文字
        val textSize = DensityUtils.spToPx(12f)  // 文字大小
        val text = "¥$bubbleText"
        val textPaint = Paint().apply {
            color = Color.WHITE  // 设置文字颜色
            this.textSize = textSize.toFloat()  // 设置文字大小
        }
        // The text is centred on thumbX by its measured width. The baseline is half the bubble
        // height plus half the text size, computed in integers.
        val textWidth = textPaint.measureText(text)

        // 使用 drawText 方法绘制文本
        canvas.drawText(
            text,
            rectLeft + radius - (textWidth / 2),  // 文字 X 坐标，居中
            (bubbleHeight / 2 + textSize / 2).toFloat(),  // 文字 Y 坐标，稍微调整
            textPaint
        )
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        // Minimum height is bottomPadding + thumbHeight + 10 px. An exact size is raised to at
        // least that, an at-most size is capped at it, and an unspecified size uses it.
        return if (mode == MeasureSpec.EXACTLY) {
            // 精确值
            size.coerceAtLeast(bottomPadding + thumbHeight + 10)
        } else {
            if (mode == MeasureSpec.UNSPECIFIED) bottomPadding + thumbHeight + 10 else size.coerceAtMost(bottomPadding + thumbHeight + 10)
        }
    }

    /**
     * The minimum width fits the side and end padding plus two thumb widths. EXACTLY is raised to
     * it, AT_MOST is capped at it and UNSPECIFIED uses it.
     */
    private fun measureWidth(widthMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        val width = if (mode == MeasureSpec.EXACTLY) {
            size.coerceAtLeast(sidePadding + trackEndPadding + thumbWidth * 2)
        } else {
            if (mode == MeasureSpec.UNSPECIFIED) sidePadding + trackEndPadding + thumbWidth * 2 else size.coerceAtMost(sidePadding + trackEndPadding + thumbWidth * 2)
        }
        // The track is one thumb width shorter than the content, so half a thumb fits at each end.
        // Example: width 300 with 36px paddings and a 60px thumb gives trackWidth 168, leftEdge 66
        // and rightEdge 234.
        trackWidth = width - sidePadding - trackEndPadding - thumbWidth // 线的长度
        rightEdge = sidePadding + trackWidth + thumbWidth / 2
        leftEdge = sidePadding + thumbWidth / 2
        // Every measure pass places both thumbs from the selected values, so values set before
        // measuring are kept.
        rightThumbX = valueToPixel(rightValue.toFloat())
        leftThumbX = valueToPixel(leftValue.toFloat())
        return width
    }
    
    /**
     * 设置Range
     * @param movingSize 间隔值
     * @param maxLimit 右拖拽的最大Range值，超过这个值最滑到最右，显示XXX+，如果是一个值的情况，就显示为：movingSize+
     */
    fun setRange(movingSize: Int, maxLimit: Int) {
        // maxValue gets one step above maxLimit to mean "more than maxLimit": the bubble shows it
        // as maxLimit+ and the listener reports it as -1. The right value resets to that top.
        // leftValue and both thumb pixels stay until the next measure pass places them again.
        stepSize = movingSize // 间隔值
        maxValue = maxLimit + movingSize
        rightValue = maxValue
        postInvalidate()
    }

    /**
     * 设置选中的Range
     * @param low 左拖拽的值，范围必须在setRange中设置的min max之间
     * @param big 右拖拽的值，-1代表最滑动到最右
     */
    fun setSelectedValues(low: Int, big: Int) {
        // low only gets a lower bound and big only an upper bound; big == -1 selects the open top.
        // The thumbs are placed from the current edges, and measureWidth places them again once
        // real sizes are known.
        leftValue = max(minValue, low)
        rightValue = min(maxValue, if(big == -1) maxValue else big)
        leftThumbX = valueToPixel(leftValue.toFloat())
        rightThumbX = valueToPixel(rightValue.toFloat())
        postInvalidate()
    }

    /**
     * Snaps both thumb pixels to step values, stores them, then reports them. A right value at
     * maxValue is reported as -1, matching setSelectedValues. A left value at maxValue is reported
     * as one step below the right value. The thumb pixels themselves are not moved to the snapped
     * position.
     */
    private fun notifyRangeChanged() {
        leftValue = pixelToValue(leftThumbX.toFloat())
        rightValue = pixelToValue(rightThumbX.toFloat())

        rangeListener?.let { listener ->
            listener(
                if(leftValue >= maxValue) (rightValue - stepSize) else leftValue, 
                if(rightValue >= maxValue) -1 else rightValue
            )
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Places the thumb centres half a thumb height above the bottom padding. It is recomputed
        // on every draw, so it follows height changes.
        trackY = height - bottomPadding - thumbHeight / 2

        // Tracks are drawn first, then the thumbs over their ends, then the bubble on top.
        drawSelectedTrack(canvas) // 绘制按钮距离中间选中的线
        drawTrack(canvas) // 绘制按钮距离两边未选中的线
        drawLeftThumb(canvas) // 绘制左边的按钮
        drawRightThumb(canvas) // 绘制右边的按钮

        if (leftDragging || rightDragging) {
            drawBubble(canvas)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The result of super is ignored. Returning true below keeps the move and up events of the
        // gesture coming to this view.
        super.onTouchEvent(event)
        val touchX = event.x
        val touchY = event.y
        val radius = thumbWidth / 2f
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The hit box is twice the thumb size: within thumbHeight vertically and
                // thumbWidth horizontally of the centre.
                val inLeftThumb: Boolean = abs(touchY - trackY) < thumbHeight && abs(touchX - leftThumbX) < thumbWidth
                val inRightThumb: Boolean = abs(touchY - trackY) < thumbHeight && abs(touchX - rightThumbX) < thumbWidth

                // When the thumbs are close enough that both boxes match, the left thumb is
                // chosen.
                if (inLeftThumb && inRightThumb) {  // 按钮太靠近这里左右按钮都显示判断上可能会出bug等处理
                    leftDragging = true  // 优先左滑吧
                } else if (inLeftThumb && abs(touchY - trackY) < thumbHeight) {
                    leftDragging = true
                } else if (inRightThumb && abs(touchY - trackY) < thumbHeight) {
                    rightDragging = true
                } else if (touchX >= leftEdge && touchX <= leftThumbX - thumbWidth && abs(touchY - trackY) < thumbHeight) {
                    leftThumbX = touchX.toInt() // 强制更新
                    notifyRangeChanged()
                    postInvalidate() // 立即重绘
                } else if (touchX <= rightEdge && touchX >= rightThumbX + thumbWidth && abs(touchY - trackY) < thumbHeight) {
                    rightThumbX = touchX.toInt() // 强制更新
                    notifyRangeChanged()
                    postInvalidate() // 立即重绘
                }
            }
            MotionEvent.ACTION_MOVE -> when {
                // Each thumb stops half a thumb width short of the other. Moves past the other
                // thumb are ignored, and moves past the track end are clamped to the edge.
                leftDragging -> if (touchX <= rightThumbX - radius) {
                    leftThumbX = touchX.toInt()
                    if (leftThumbX < leftEdge) leftThumbX = leftEdge
                    notifyRangeChanged()
                    postInvalidate() // 立即重绘
                }
                rightDragging -> if (touchX >= leftThumbX + radius) {
                    rightThumbX = touchX.toInt()
                    if (rightThumbX > rightEdge) rightThumbX = rightEdge
                    notifyRangeChanged()
                    postInvalidate() // 立即重绘
                }
            }
            // Ending the gesture clears both drags, so the redraw hides the bubble, and reports
            // the final snapped values.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                rightDragging = false
                leftDragging = false
                notifyRangeChanged()
                postInvalidate() // 立即重绘
            }
        }
        return true
    }
}
