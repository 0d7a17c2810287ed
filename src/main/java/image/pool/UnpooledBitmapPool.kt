/*
 * Creates a new 1-pixel-wide RGB_565 bitmap for each request and keeps no reference to it.
 */
package image.pool

import android.graphics.Bitmap
import image.pool.i
import kotlin.math.ceil

class UnpooledBitmapPool : i {
    override fun get(size: Int): Bitmap {
        return Bitmap.createBitmap(
            1,
            ceil(size.toDouble() / 2.0).toInt(),
            Bitmap.Config.RGB_565,
        )
    }

    override fun release(value: Bitmap) {
        recycleBitmap(value)
    }

    fun recycleBitmap(value: Bitmap) {
        value.recycle()
    }
}
