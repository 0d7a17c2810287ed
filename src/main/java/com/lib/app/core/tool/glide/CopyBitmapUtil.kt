/*
 * A Glide target that shows a mutable copy of the loaded bitmap instead of Glide's own instance,
 * using the source's config or ARGB_8888 when that config is null.
 */
package com.lib.app.core.tool.glide

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget

class CopyBitmapUtil(view: ImageView) :
    ImageViewTarget<Bitmap>(view) {
    override fun setResource(resource: Bitmap?) {
        //创建同样大小的新图片
        if (resource == null) return
        val config = resource.config ?: Bitmap.Config.ARGB_8888
        //新的视图
        val bitmap = resource.copy(config, true)
        //显示新的视图
        if (bitmap != null) {
            view.setImageBitmap(bitmap)
        }
    }
}
