/*
 * Places content at the parent's top-left corner, shrinking it to fit but never enlarging it, and
 * is exposed as the shared INSTANCE scale mode named start_inside.
 */
package drawable

import android.graphics.Matrix
import android.graphics.Rect
import imaging.BaseScaleType
import imaging.ScaleMode

class StartInsideScale : BaseScaleType() {
    override fun computeTransform(
        outTransform: Matrix, parentRect: Rect,
        viewWidth: Int, viewHeight: Int,
        contentWidth: Float, contentHeight: Float,
        scaleX: Float, scaleY: Float
    ) {
        // Fit inside the parent without upscaling, anchored at its top-left corner
        val scale = minOf(scaleX, scaleY).coerceAtMost(1f)
        val dx = parentRect.left.toFloat()
        val dy = parentRect.top.toFloat()
        outTransform.apply {
            setScale(scale, scale)
            // The scale is applied first and the parent's offset is added after it, rounded to
            // whole pixels. For example, scaleX 2 and scaleY 0.5 give scale 0.5, while scaleX 3
            // and scaleY 2 give 1, so the content keeps its size.
            postTranslate(Math.round(dx).toFloat(), Math.round(dy).toFloat())
        }
    }

    override fun toString(): String = "start_inside"

    companion object {
        @JvmStatic
        val INSTANCE: ScaleMode = StartInsideScale()
    }
}
