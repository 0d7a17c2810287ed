package app.image

import android.graphics.Bitmap
import android.widget.ImageView

import t2.f

class BitmapTarget(view: ImageView) : f<Bitmap?>(view) {
    override fun h(resource: Bitmap?) {
        this.setBitmap(resource)
    }

    // Shows a mutable copy of the loaded bitmap.
    fun setBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            val create: Bitmap? = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888,true)
            if (create != null) {
                a?.setImageBitmap(create)
            }
        }
    }
}
