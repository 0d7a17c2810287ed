/*
 * Lets any View stand in for a run of text. getSize measures and lays out the view at its natural
 * size and returns its width as the advance. draw later paints the view with the canvas moved to
 * the span's position, so it relies on the measurement getSize made. getSize leaves the font
 * metrics alone, so a tall view does not enlarge the line.
 */
package app.richtext

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View
import android.view.ViewGroup

/**
 * 自定义ReplacementSpan，用于在文本中显示View
 *
 * @param view 要显示的View
 * @param align 对齐方式（MIDDLE:居中, TOP:顶部, BOTTOM:底部）
 */
class ViewSpan(
    private val view: View,
    private val align: Int = MIDDLE
) : ReplacementSpan() {

    companion object {
        const val TOP = 0
        const val MIDDLE = 1
        const val BOTTOM = 2
    }

    /**
     * 测量并布局View
     */
    private fun measureAndLayout(view: View) {
        // Unspecified mode on both axes lets the view take its natural size.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        measureAndLayout(view)
        return view.measuredWidth
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val saveCount = canvas.save()
        try {
            canvas.translate(x, when (align) {
                TOP -> top.toFloat()
                // Centres the view on a point one descent above the baseline: baseline 100,
                // descent 8 and a 30 px view give a top of 77. Unknown align values fall back to
                // this same offset.
                MIDDLE -> (y - paint.descent().toInt() - view.measuredHeight / 2).toFloat()
                BOTTOM -> bottom - view.measuredHeight.toFloat()
                else -> (y - paint.descent().toInt() - view.measuredHeight / 2).toFloat()
            })
            view.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }
}
