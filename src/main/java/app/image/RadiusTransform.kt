package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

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
        // With no radius or no rounded corner, the input is returned as is and no pooled bitmap is
        // taken.
        if (radius <= 0f || (!topLeft && !topRight && !bottomLeft && !bottomRight)) {
            return toTransform
        }

        // The pooled bitmap has alpha, so pixels outside the rounded path stay transparent after
        // clipping.
        val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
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

        // The clip must be set before drawing, or the corners would be painted square.
        canvas.clipPath(path)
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
     * Every instance is equal, so hashCode must be a constant to stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean = other is RadiusTransform

    override fun hashCode(): Int = 910488647

    /**
     * The disk cache key is the same fixed bytes for every instance, whatever the radius or
     * corners.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(KEY_BYTES)
    }

    companion object {
        private val KEY_BYTES = "com.lib.app.core.tool.glide.RadiusTransform".toByteArray(Charsets.UTF_8)
    }
}
