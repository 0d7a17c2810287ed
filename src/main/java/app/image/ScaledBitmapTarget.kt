/*
 * Glide bitmap target that shows a cropped copy of each delivered bitmap, or clears the image when
 * the bitmap is null.
 */
package app.image

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget

class ScaledBitmapTarget(view: ImageView) : ImageViewTarget<Bitmap?>(view) {
    override fun setResource(resource: Bitmap?) {
        this.showScaled(resource)
    }

    // Crops the bitmap to its top-left 88% in both dimensions.
    fun scaleBitmap(bitmap: Bitmap?): Bitmap? {
        if (bitmap != null) {
            // E.g. a 1000x500 bitmap yields its top-left 880x440 region.
            return Bitmap.createBitmap(
                bitmap,
                0, 0,
                (bitmap.width * 0.88).toInt(),
                (bitmap.height * 0.88).toInt()
            )
        }
        return null
    }

    fun showScaled(bitmap: Bitmap?) {
        view.setImageBitmap(scaleBitmap(bitmap))
    }
}
