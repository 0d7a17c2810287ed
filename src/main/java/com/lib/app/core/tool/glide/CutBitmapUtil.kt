/*
 * A Glide target that shows only the top-left 88% of each loaded bitmap's width and height.
 */
package com.lib.app.core.tool.glide

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget

class CutBitmapUtil(view: ImageView) :
    ImageViewTarget<Bitmap>(view) {
    override fun setResource(resource: Bitmap?) {
        val cutBitmap = cutBitmap(resource)
        view.setImageBitmap(cutBitmap)
    }

    //剪裁bitmap
    private fun cutBitmap(bm: Bitmap?): Bitmap?{
        return if(bm!=null){
            // Example: a 1000x500 bitmap becomes the 880x440 region starting at (0, 0). A null
            // resource sets a null bitmap, which clears the view.
            Bitmap.createBitmap(bm, 0, 0, (bm.width * 0.88).toInt(), (bm.height * 0.88).toInt())
        }else{
            null
        }

    }
}
