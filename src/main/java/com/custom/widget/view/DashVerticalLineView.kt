/*
 * Draws one dashed vertical line down the horizontal centre of the view, from the top edge to the
 * bottom edge. Colour and width come from XML, and the dash pattern is derived from the width once
 * at construction and reused on every draw.
 */
package com.custom.widget.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.custom.widget.R

@StabilityInferred(parameters = 0)
class DashVerticalLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint by lazy { Paint() }
    private val path by lazy { Path() }
    private var dashEffect: PathEffect

    fun dpToPx(context: Context, dpValue: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; for example,
        // 4dp at density 2.75 gives 11.0 + 0.5, which truncates to 11.
        return (dpValue * density + 0.5f).toInt()
    }

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.DashVerticalLineView)

        val lineColor: Int = typedArray.getColor(R.styleable.Dashedline_lineColor, Color.BLACK)
        // The width is read as a float in dp, defaulting to 4.
        val lineWidth: Float = typedArray.getFloat(R.styleable.Dashedline_lineWidth, 4f)

        typedArray.recycle()

        paint.style = Paint.Style.STROKE
        paint.color = lineColor
        paint.isAntiAlias = true
        paint.strokeWidth = dpToPx(context, lineWidth).toFloat()

        // Each dash is twice the line width and each gap equals it; with the default 4dp at
        // density 2, the stroke is 8px, dashes 16px and gaps 8px.
        val dashLength = dpToPx(context, lineWidth * 2)
        val gapLength = dpToPx(context, lineWidth)

        dashEffect = DashPathEffect(floatArrayOf(dashLength.toFloat(), gapLength.toFloat()), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Resetting makes each draw start from an empty path instead of appending another segment.
        path.reset()

        val startX = measuredWidth / 2f
        val startY = 0f
        val endX = measuredWidth / 2f
        val endY = measuredHeight.toFloat()

        path.moveTo(startX, startY)
        path.lineTo(endX, endY)

        paint.pathEffect = dashEffect

        canvas.drawPath(path, paint)
    }
}
