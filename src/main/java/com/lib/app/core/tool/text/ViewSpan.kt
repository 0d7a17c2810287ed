/*
 * Draws an arbitrary View inline in text, as a span that replaces the characters it covers.
 * getSize measures the view and lays it out at its wrapped size, then reports its width as the
 * span's width. draw then paints the view at that size, moved to the span's x and to a vertical
 * offset chosen by verticalAlign.
 */
package com.lib.app.core.tool.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View
import android.view.ViewGroup

class ViewSpan(
    private val view: View,
    private val verticalAlign: Int = ALIGN_CENTER
) : ReplacementSpan() {

    companion object {
        const val ALIGN_TOP = 0
        const val ALIGN_CENTER = 1
        const val ALIGN_BOTTOM = 2
    }

    /**
     * The font metrics are not changed, so the view does not change the line height.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        measureView(view)
        return view.measuredWidth
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int,
        bottom: Int, paint: Paint
    ) {
        val saveCount = canvas.save()
        try {
            val transY: Int
            // draw reads the measuredHeight set by getSize. Example for the centre case: baseline
            // y 40, descent 8 and height 20 give transY = 40 - 8 - 10 = 22.
            when (verticalAlign) {
                ALIGN_TOP -> transY = top
                ALIGN_BOTTOM -> transY = bottom - view.measuredHeight
                // any other value is treated as centered
                else -> transY = y - paint.descent().toInt() - view.measuredHeight / 2
            }
            canvas.translate(x, transY.toFloat())
            view.draw(canvas)
        } finally {
            // Restoring to the saved count undoes the translate even if view.draw throws.
            canvas.restoreToCount(saveCount)
        }
    }

    private fun measureView(view: View) {
        val spec = View.MeasureSpec.makeMeasureSpec(
            ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED
        )
        val width = View.MeasureSpec.makeMeasureSpec(
            ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED
        )
        view.measure(width, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
