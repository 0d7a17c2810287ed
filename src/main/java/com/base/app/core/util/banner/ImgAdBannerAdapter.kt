/*
 * Serves AdImgEntity banner pages, each a full-size FrameLayout wrapping a center-cropped
 * ImageView with the banner_img id that BannerViewHolder looks up again. The class is open and its
 * constructor is protected and passes a null data list to BannerAdapter, so only subclasses create
 * it.
 */
package com.base.app.core.util.banner

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.GlideImageLoader as ImageLoader
import com.base.hs.configlayer.data.AdImgEntity
import com.custom.util.AppGlobals
import com.custom.widget.R
import com.youth.banner.adapter.BannerAdapter

open class ImgAdBannerAdapter protected constructor() :
    BannerAdapter<AdImgEntity, ImgAdBannerAdapter.BannerViewHolder>(null) {

    /**
     * Radius for all four corners, read on every bind; it is 0 by default.
     */
    var cornerRadius = 0

    @SuppressLint("WrongConstant")
    override fun onBindView(holder: BannerViewHolder, data: AdImgEntity, position: Int, size: Int) {
        holder.imageView?.let {
            // The loader gets the activity that AppGlobals reports as current at bind time, not
            // the parent view's context.
            ImageLoader.getInstance()
                .withContext(AppGlobals.getCurrentActivity())
                .roundAllCorners(cornerRadius)
                .loadBitmap(it, data.picUrl)
        }

    }
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = ImageView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        view.id = R.id.banner_img

        val layout = FrameLayout(parent.context)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)

        layout.addView(view)
        return BannerViewHolder(layout)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView? = view.findViewById(R.id.banner_img)
    }
}
