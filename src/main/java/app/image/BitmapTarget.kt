/*
 * Glide bitmap target whose setResource passes each bitmap to setBitmap; a null bitmap or a failed
 * copy leaves the view unchanged.
 */
package app.image

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget

class BitmapTarget(view: ImageView) : ImageViewTarget<Bitmap?>(view) {
    override fun setResource(resource: Bitmap?) {
        this.setBitmap(resource)
    }

    // Shows a mutable copy of the loaded bitmap.
    fun setBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            // A bitmap with no known config is copied as ARGB_8888.
            val create: Bitmap? = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888,true)
            if (create != null) {
                view?.setImageBitmap(create)
            }
        }
    }
}
