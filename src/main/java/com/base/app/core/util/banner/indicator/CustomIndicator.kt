/*
 * Draws a row of rounded page markers for a banner, where the marker at currentIndex is wider and
 * darker than the rest. onPageChanged stores a new count and asks for both a new layout and a
 * redraw, because the measured width depends on the count. onPageSelected only moves the
 * highlight, so it just redraws. With one page or none, nothing is drawn and the default
 * measurement stays.
 */
package com.base.app.core.util.banner.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.util.DensityUtils

class CustomIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    var paint: Paint? = null

    var pageCount = 0
    var currentIndex = 0

    private val selectedWidth = DensityUtils.dpToPx(8f)
    private val dotSpacing = DensityUtils.dpToPx(4f)
    private val dotWidth = DensityUtils.dpToPx(4f)
    private val dotHeight = DensityUtils.dpToPx(4f)

    init {
        paint = Paint().apply {
            isAntiAlias = true
            color = Color.GRAY
        }
    }

    /** A new page count (the data changed): the dots are measured again, [index] is current. */
    fun onPageChanged(pageCount: Int, index: Int) {
        this.pageCount = pageCount
        currentIndex = index
        requestLayout()
        invalidate()
    }

    fun onPageSelected(index: Int) {
        currentIndex = index
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A single page needs no indicator, so zero or one page draws nothing.
        if (pageCount <= 1) return

        var xOffset = 0f
        for (i in 0 until pageCount) {
            // Nothing is drawn without a paint
            val paint = paint ?: continue
            // Markers are laid out left to right, with the selected one twice as wide. At density
            // 1 with 3 pages and index 0, the markers span 0–8, 12–16 and 20–24 px. If
            // currentIndex is outside 0 until pageCount, every marker is drawn narrow.
            val width = if (i == currentIndex) selectedWidth.toFloat() else dotWidth.toFloat()
            paint.color = if (i == currentIndex) Color.parseColor("#342526") else Color.parseColor("#8B8384")
            canvas.drawRoundRect(
                RectF(xOffset, 0f, xOffset + width, dotHeight.toFloat()),
                DensityUtils.dpToPx(2f).toFloat(),
                DensityUtils.dpToPx(2f).toFloat(),
                paint
            )
            xOffset += width + dotSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (pageCount <= 1) return
        // The width is one wide marker plus (n−1) narrow markers, each with a gap before it. At
        // density 1 with 3 pages this is 8 + 2·(4+4) = 24 px, the right edge of the last marker in
        // onDraw. The incoming measure specs are not applied here.
        val totalWidth = selectedWidth + (pageCount - 1) * (dotSpacing + dotWidth)
        setMeasuredDimension(totalWidth.toInt(), dotHeight)
    }
}
