/*
 * Applies an ImageTransformation in place to the Bitmap inside a Glide Resource. It returns false
 * when either argument is null and true after transforming.
 */
package app.image.transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.Resource

/**
 * 简单的 Bitmap 变换实现。
 */
object BitmapTransformer {
    @JvmStatic
    fun applyTransformation(
        transformation: ImageTransformation?,
        resource: Resource<*>?
    ): Boolean {
        if (transformation == null || resource == null) return false
        val bitmap = resource.get() as Bitmap
        if (transformation.requiresAlpha()) {
            bitmap.setHasAlpha(true)
        }
        transformation.transform(bitmap)
        return true
    }
}
