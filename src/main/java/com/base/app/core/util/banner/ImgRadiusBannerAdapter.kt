/*
 * Shows a list of image URLs as banner pages, one ImageView per page, loading each through XGlide
 * with rounded corners and an error placeholder. The constructors only store the corner radius and
 * which edges get rounding; onCreateHolder builds the view, and onBindView reads those stored
 * settings for every URL it binds.
 */
package com.base.app.core.util.banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.R
import com.lib.app.core.tool.glide.XGlide
import com.youth.banner.adapter.BannerAdapter

class ImgRadiusBannerAdapter : BannerAdapter<String, ImgRadiusBannerAdapter.ImageHolder> {
    private var radius = 0
    private var top = false
    private var bottom = false

    /**
     * Leaves radius at 0 and both edge flags false, unlike the other constructor, whose edge flags
     * default to true.
     */
    constructor(mDatas: MutableList<String>) : super(mDatas)

    constructor(
        mDatas: MutableList<String>,
        radius: Int = 0,
        top: Boolean = true,
        bottom: Boolean = true,

    ) : super(mDatas) {
        this.radius = radius
        this.top = top
        this.bottom = bottom
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
        XGlide.getDefault()
            .with(holder.imageView.context)
            .setDefaulImg(R.mipmap.hotel_error_big)
            .setRadius(radius, top, bottom).show(holder.imageView, data)
    }

    //自定义的viewholder，持有每个item的view
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast requires the holder's view to be an ImageView, which onCreateHolder provides.
         */
        var imageView: ImageView = view as ImageView
    }

}
