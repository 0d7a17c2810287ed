/*
 * Hands out new RGB_565 bitmaps one pixel wide and adds each to a collection from j.b. Release
 * removes and recycles it.
 */
package image.pool

import android.graphics.Bitmap
import image.pool.i
import j4.j
import kotlin.math.ceil

class TrackingBitmapPool : i {
    private val trackedBitmaps = j.b<Bitmap>()

    override fun get(size: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(
            1,
            ceil(size.toDouble() / 2.0).toInt(),
            Bitmap.Config.RGB_565
        )
        trackedBitmaps.add(bitmap)
        return bitmap
    }

    override fun release(value: Bitmap) {
        recycleBitmap(value)
    }

    fun recycleBitmap(value: Bitmap) {
        trackedBitmaps.remove(value)
        value.recycle()
    }
}
