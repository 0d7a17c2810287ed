/*
 * Draws a straight dashed stroke through the centre of the view, running horizontally when the
 * width is at least the height and vertically otherwise. Colour and width are read from XML
 * attributes once, at construction. The path is rebuilt from the measured size on every draw.
 */
package com.custom.widget.view

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.custom.widget.R

/**
 * A dashed line through the middle of the view, along its longer side, in the Dashedline
 * styleable's lineColor and lineWidth (dp; dashes twice as long as the gaps).
 */
class DashedLine(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint()
    private val path = Path()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Dashedline)
        val lineColor = typedArray.getColor(R.styleable.Dashedline_lineColor, Color.GRAY)
        // lineWidth is read as a float in dp, defaults to 1, and is scaled to pixels below.
        val lineWidth = typedArray.getFloat(R.styleable.Dashedline_lineWidth, 1f)
        typedArray.recycle()

        val density = context.resources.displayMetrics.density
        val strokeWidth = lineWidth * density
        paint.style = Paint.Style.STROKE
        paint.color = lineColor
        paint.isAntiAlias = true
        paint.strokeWidth = strokeWidth
        // Dashes are twice the stroke width and gaps equal it; for example, lineWidth 1 at density
        // 3 gives a 3 px stroke, 6 px dashes and 3 px gaps.
        paint.pathEffect = DashPathEffect(floatArrayOf(strokeWidth * 2, strokeWidth), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clearing the path drops the previous draw's segment so that lines do not pile up.
        path.reset()
        if (measuredWidth >= measuredHeight) {
            path.moveTo(0f, measuredHeight / 2f)
            path.lineTo(measuredWidth.toFloat(), measuredHeight / 2f)
        } else {
            path.moveTo(measuredWidth / 2f, 0f)
            path.lineTo(measuredWidth / 2f, measuredHeight.toFloat())
        }
        canvas.drawPath(path, paint)
    }
}
