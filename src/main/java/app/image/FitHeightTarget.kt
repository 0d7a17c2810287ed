package app.image

import android.graphics.Bitmap
import android.widget.ImageView

import t2.f

class FitHeightTarget(view: ImageView) : f<Bitmap?>(view) {
    override fun h(resource: Bitmap?) {
        fitHeightToBitmap(resource)
    }

    fun fitHeightToBitmap(bitmap: Bitmap?) {
        val imageView = this.a
        imageView.setImageBitmap(bitmap)
        if (bitmap != null) {
            // The 0.1 factors cancel, so the scale is view width over bitmap width. For example, a
            // view 540 wide and a 1080x720 bitmap give 0.5 and a height of 360.
            val scale = ((imageView.width.toFloat() * 0.1f) / (bitmap.width.toFloat() * 0.1f))
            val height = (bitmap.height.toFloat() * scale).toInt()

            val params = imageView.layoutParams
            params.height = height
            imageView.layoutParams = params
        }
    }

}
