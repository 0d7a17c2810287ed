/*
 * Chains start from the shared default, whose loader is null, so setters and show calls on it do
 * nothing. with(context) returns a new XGlide around the loader that
 * GlideImageLoader.create().withContext(context) gives. The setters configure that loader and
 * return the same XGlide, and a show call ends the chain.
 */
package com.lib.app.core.tool.glide

import android.content.Context
import android.widget.ImageView
import app.image.GlideImageLoader

/**
 * The image loader under the names its callers use (getDefault().with(context).setRadius(dp)
 * .setDefaulImg(res).show(view, url)); the loading itself is app.image.GlideImageLoader's.
 */
class XGlide private constructor(private val loader: GlideImageLoader?) {

    /**
     * The receiver's own loader is ignored, so this works on the default or on any configured
     * instance alike.
     */
    fun with(context: Context?): XGlide = XGlide(GlideImageLoader.create().withContext(context))

    fun setRadius(radiusDp: Int): XGlide = apply { loader?.roundAllCorners(radiusDp) }

    fun setRadius(radiusDp: Int, top: Boolean, bottom: Boolean): XGlide =
        apply { loader?.roundCorners(radiusDp, top, bottom) }

    fun setDefaulImg(resId: Int): XGlide = apply { loader?.placeholder(resId) }

    fun setDefaultImg(resId: Int): XGlide = setDefaulImg(resId)

    fun show(view: ImageView?, url: String?) {
        loader?.loadUrl(view, url)
    }

    fun show(view: ImageView?, resId: Int) {
        loader?.loadResId(view, resId)
    }

    /** Shows a mutable copy of the loaded bitmap. */
    fun showCopyBitmap(view: ImageView?, url: String?) {
        loader?.loadBitmap(view, url)
    }

    fun showCopyBitmap(view: ImageView?, resId: Int) {
        loader?.loadBitmapRes(view, resId)
    }

    fun showScaleBitmap(view: ImageView?, url: String?) {
        loader?.loadScaledBitmap(view, url)
    }

    companion object {
        /**
         * Built once on first use; its null loader makes it only a starting point for with().
         */
        private val instance by lazy { XGlide(null) }

        @get:JvmName("defaultInstance")
        val default: XGlide get() = instance

        @JvmStatic
        fun getDefault(): XGlide = instance
    }
}
