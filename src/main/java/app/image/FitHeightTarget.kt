/*
 * Glide bitmap target that shows the bitmap, then sets the view's height so the bitmap keeps its
 * aspect ratio at the view's current width.
 */
package app.image

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget

class FitHeightTarget(view: ImageView) : ImageViewTarget<Bitmap?>(view) {
    override fun setResource(resource: Bitmap?) {
        fitHeightToBitmap(resource)
    }

    fun fitHeightToBitmap(bitmap: Bitmap?) {
        val imageView = this.view
        imageView.setImageBitmap(bitmap)
        if (bitmap != null) {
            // The 0.1f factors cancel: a 1080 px wide view and a 540x400 bitmap give scale 2 and
            // height 800.
            val scale = ((imageView.width.toFloat() * 0.1f) / (bitmap.width.toFloat() * 0.1f))
            val height = (bitmap.height.toFloat() * scale).toInt()

            val params = imageView.layoutParams
            params.height = height
            imageView.layoutParams = params
        }
    }

}
