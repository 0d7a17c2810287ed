/*
 * Rasterises any drawable into a bitmap-backed toolbar icon that is 24dp tall. The height is
 * converted to pixels using the toolbar's display metrics, and the width follows the source aspect
 * ratio when that ratio is known.
 */
package app.ui.toolbar

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.graphics.drawable.toBitmap
import com.google.android.material.appbar.MaterialToolbar

object ToolbarDrawables {
    fun toToolbarIcon(toolbar: MaterialToolbar, source: Drawable): Drawable {
        // At a display density of 3.0, 24dp becomes 72px.
        val targetHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            toolbar.resources.displayMetrics
        ).toInt()

        // Keep the source aspect ratio when its intrinsic size is known
        val intrinsicWidth = source.intrinsicWidth
        val intrinsicHeight = source.intrinsicHeight
        // A 48x24 source at 72px tall becomes 144px wide. Drawables that report no intrinsic size,
        // such as -1, fall back to a square.
        val targetWidthPx = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            (targetHeightPx * (intrinsicWidth.toFloat() / intrinsicHeight.toFloat())).toInt()
        } else {
            targetHeightPx
        }

        return source.toBitmap(width = targetWidthPx, height = targetHeightPx).apply {
            // Setting the bitmap density to the screen density makes the BitmapDrawable's
            // intrinsic size equal the bitmap's pixel size, so it is not rescaled.
            density = toolbar.resources.displayMetrics.densityDpi
        }.let { BitmapDrawable(toolbar.resources, it) }
    }
}
