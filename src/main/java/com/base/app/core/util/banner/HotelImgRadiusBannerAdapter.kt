/*
 * Shows image URL strings as full-size center-cropped banner pages, loading each with
 * hotel_error_big as the placeholder and passing radius, roundTop and roundBottom to the loader's
 * roundCorners.
 */
package com.base.app.core.util.banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.GlideImageLoader as ImageLoader
import com.base.app.core.R
import com.youth.banner.adapter.BannerAdapter

class HotelImgRadiusBannerAdapter: BannerAdapter<String, HotelImgRadiusBannerAdapter.ImageHolder> {

    var radius: Int

    var roundTop: Boolean

    var roundBottom: Boolean

    /**
     * Defaults are radius 0, roundTop true and roundBottom false. The three fields are read on
     * each bind, so later changes reach only pages bound afterwards.
     */
    constructor(mDatas: List<String>?, radius: Int = 0, roundTop: Boolean = true, roundBottom:Boolean = false) : super(mDatas) {
        this.radius = radius
        this.roundTop = roundTop
        this.roundBottom = roundBottom
    }

    override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
        ImageLoader.getInstance().withView(holder.imageView)
            .placeholder(R.mipmap.hotel_error_big)
            .roundCorners(radius, roundTop, roundBottom)
            .loadUrl(holder.imageView, data)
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
         * The cast holds because onCreateHolder returns a bare ImageView as the item root.
         */
        var imageView: ImageView = view as ImageView
    }
}
