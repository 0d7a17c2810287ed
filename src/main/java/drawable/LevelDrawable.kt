/*
 * Base for drawables that react to level changes by animating and draw nothing of their own, since
 * each instance delegates to an EmptyDrawable. Every level change calls animateLevel from the new
 * level toward 10000 before the delegate handles it. The image-event callbacks are accepted and
 * ignored.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import imaging.DelegatingDrawable
import listener.ImageEventListener

abstract class LevelDrawable : DelegatingDrawable(EmptyDrawable()), ImageEventListener {
    abstract fun animateLevel(src: Int, dst: Int)

    override fun onLevelChange(level: Int): Boolean {
        // 10000 is the maximum drawable level
        animateLevel(level, 10000)
        return super.onLevelChange(level)
    }

    class EmptyDrawable : Drawable() {
        override fun draw(canvas: Canvas) {
        }

        override fun setAlpha(alpha: Int) {
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
        }

        override fun getOpacity(): Int = PixelFormat.TRANSPARENT
    }

    override fun onResult(id: String, data: Any?) {
    }

    override fun onFailure(id: String, throwable: Throwable) {
    }

    override fun onRelease(id: String) {
    }
}
