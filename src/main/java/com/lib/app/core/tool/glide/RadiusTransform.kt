/*
 * A Glide transformation that rounds chosen corners of an image by clipping it to a
 * rounded-rectangle path on a pooled ARGB_8888 bitmap. The radius is fixed at construction, and
 * corner flags come from setExceptCorner; all four default to true. equals, hashCode and the disk
 * cache key all include the radius and the four flags, so differently set instances are cached
 * apart. Flags should therefore be set before the instance is given to Glide.
 */
package com.lib.app.core.tool.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class RadiusTransform : BitmapTransformation {
    private var leftTop = true;
    private var rightTop = true;
    private var leftBottom = true;
    private var rightBottom = true;

    private var radius: Float = 0.0f

    constructor(radius: Float){
        this.radius = radius
    }

    /**
     * A true flag rounds that corner, and false leaves it square.
     */
    fun setExceptCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean){
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The input is returned untouched when the radius is not positive or no corner is
        // selected.
        if(radius <= 0 || !(leftTop || rightTop || leftBottom || rightBottom)) return toTransform

        val bitmap = pool[outWidth, outHeight, Bitmap.Config.ARGB_8888]
        // Alpha is required so the clipped-off corners stay transparent.
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        //设置抗锯齿 以及 抖动
        paint.isAntiAlias = true
        paint.isDither = true
        val rect = RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat())
        val path = Path()
        // topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
        path.addRoundRect(rect,
            floatArrayOf(
                (if(leftTop) radius else 0).toFloat(), (if(leftTop) radius else 0).toFloat(),(if(rightTop) radius else 0).toFloat(), (if(rightTop) radius else 0).toFloat(),(if(rightBottom) radius else 0).toFloat(), (if(rightBottom) radius else 0).toFloat(),(if(leftBottom) radius else 0).toFloat(),(if(leftBottom) radius else 0).toFloat()),
            Path.Direction.CW)
        // The clip limits drawing to the rounded path. The whole source is stretched into outWidth
        // x outHeight, so its aspect ratio is not kept.
        canvas.clipPath(path)
        canvas.drawBitmap(toTransform, null, rect, paint)
        return bitmap
    }

    //设置重写equals
    override fun equals(other: Any?): Boolean {
        // Equal only with the same radius and corner flags, matching hashCode.
        return other is RadiusTransform && other.radius == radius && other.leftTop == leftTop &&
            other.rightTop == rightTop && other.leftBottom == leftBottom && other.rightBottom == rightBottom
    }

    override fun hashCode(): Int {
        // The hash starts from a fixed constant and mixes in the same fields equals compares,
        // which keeps the two consistent.
        return java.util.Objects.hash(910488647, radius, leftTop, rightTop, leftBottom, rightBottom)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The disk cache key holds the class ID, the radius and the corners.
        messageDigest.update(ID_BYTES)
        // Example: radius 8 with every corner set appends "8.0truetruetruetrue" after the class ID
        // bytes.
        messageDigest.update("$radius$leftTop$rightTop$leftBottom$rightBottom".toByteArray())
    }

    companion object {
        /**
         * The fully qualified class name serves as the stable ID that prefixes every disk cache
         * key.
         */
        private const val ID = "com.lib.app.core.tool.glide.RadiusTransform"
        private val ID_BYTES = ID.toByteArray()
    }
}
