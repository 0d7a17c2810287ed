/*
 * Glide bitmap transformation that draws the source into an output bitmap clipped to a rounded
 * rectangle, rounding only the corners enabled through setCorners. The radius and corner flags
 * feed equals, hashCode and the disk cache key, so Glide caches each combination separately;
 * setCorners has to be called before the transform is used in a request.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Objects

class RadiusTransform(private val radius: Float) : BitmapTransformation() {

    private var topLeft = true
    private var topRight = true
    private var bottomLeft = true
    private var bottomRight = true

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        // With no radius or no corner enabled, the input is returned untouched and no new bitmap
        // is taken from the pool.
        if (radius <= 0f || (!topLeft && !topRight && !bottomLeft && !bottomRight)) {
            return toTransform
        }

        val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        // Alpha lets the corners outside the clip show as transparent.
        result.setHasAlpha(true)

        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        val rect = RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat())
        // Corner radii in Path order: top-left, top-right, bottom-right, bottom-left (x, y each).
        val radii = floatArrayOf(
            if (topLeft) radius else 0f,
            if (topLeft) radius else 0f,
            if (topRight) radius else 0f,
            if (topRight) radius else 0f,
            if (bottomRight) radius else 0f,
            if (bottomRight) radius else 0f,
            if (bottomLeft) radius else 0f,
            if (bottomLeft) radius else 0f,
        )
        val path = Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }

        canvas.clipPath(path)
        // A null source rect stretches the whole input to the output size, so a differing aspect
        // ratio distorts rather than crops.
        canvas.drawBitmap(toTransform, null, rect, paint)
        return result
    }

    fun setCorners(topLeft: Boolean, topRight: Boolean, bottomLeft: Boolean, bottomRight: Boolean) {
        this.topLeft = topLeft
        this.topRight = topRight
        this.bottomLeft = bottomLeft
        this.bottomRight = bottomRight
    }

    /**
     * Instances are equal when radius and corners match, and hashCode uses the same fields.
     */
    override fun equals(other: Any?): Boolean =
        other is RadiusTransform && other.radius == radius && other.topLeft == topLeft &&
            other.topRight == topRight && other.bottomLeft == bottomLeft && other.bottomRight == bottomRight

    override fun hashCode(): Int = Objects.hash(910488647, radius, topLeft, topRight, bottomLeft, bottomRight)

    /**
     * The disk cache key is the fixed bytes followed by the radius and corners.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(KEY_BYTES)
        // Each corner sets one bit; e.g. topLeft and bottomRight give 1 or 8 = 9.
        val corners = (if (topLeft) 1 else 0) or (if (topRight) 2 else 0) or
            (if (bottomLeft) 4 else 0) or (if (bottomRight) 8 else 0)
        // Eight bytes: four for the float radius and four for the corner bits.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(corners).array())
    }

    companion object {
        /**
         * Fixed prefix that keeps this transform's cache keys apart from those of other
         * transformations.
         */
        private val KEY_BYTES = "com.lib.app.core.tool.glide.RadiusTransform".toByteArray(Charsets.UTF_8)
    }
}
