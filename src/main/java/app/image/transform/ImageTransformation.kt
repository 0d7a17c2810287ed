package app.image.transform

import android.graphics.Bitmap

/**
 * A change applied in place to a bitmap by [BitmapTransformer].
 */
interface ImageTransformation {
    fun requiresAlpha(): Boolean

    fun transform(bitmap: Bitmap)
}
