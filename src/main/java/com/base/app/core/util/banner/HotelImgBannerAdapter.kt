/*
 * Shows a list of image URL strings as banner pages, each a full-size center-cropped ImageView
 * filled by the shared loader with hotel_error_big as the placeholder.
 */
package com.base.app.core.util.banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.GlideImageLoader as ImageLoader
import com.base.app.core.R
import com.youth.banner.adapter.BannerAdapter

class HotelImgBannerAdapter: BannerAdapter<String, HotelImgBannerAdapter.ImageHolder> {
    constructor(mDatas: List<String>?) : super(mDatas)

    override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
        // The loader is tied to the holder's own view and given the data string as the image to
        // load.
        ImageLoader.getInstance().withView(holder.imageView)
            .placeholder(R.mipmap.hotel_error_big)
            .loadScaledBitmap(holder.imageView, data)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = ImageView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(view)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast works only because onCreateHolder makes the ImageView itself the item root; any
         * other root would throw ClassCastException.
         */
        val imageView: ImageView = view as ImageView

    }
}
