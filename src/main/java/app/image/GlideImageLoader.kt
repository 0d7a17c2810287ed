/*
 * Builder-style Glide loader: a caller gets a fresh instance from the companion, picks a request
 * manager with withContext or withView, can set a placeholder and corner rounding, then calls one
 * load method. Each load method turns the string into a model with resolveModel, builds request
 * options from the stored settings, and sends the result into the view directly or through one of
 * the custom bitmap targets. Loads do nothing while the request manager is null, so withContext or
 * withView has to come first.
 */
package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.custom.util.DensityUtils
import com.custom.util.StringUtils
import com.lib.app.core.R

import java.io.File

import kotlin.math.roundToInt

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class GlideImageLoader private constructor() {

    /**
     * Null until withContext or withView succeeds; every load call is skipped without error while
     * it stays null.
     */
    private var requestManager: RequestManager? = null
    private var placeholderResId = 0
    /**
     * Default error image; buildRequestOptions compares against it to decide whether a placeholder
     * applies.
     */
    private var errorResId = R.mipmap.img_error

    /**
     * Corner radius in pixels after dpToPx; 0 leaves images unrounded.
     */
    private var radius = 0
    private var roundTopLeft = false
    private var roundTopRight = false
    private var roundBottomRight = false
    private var roundBottomLeft = false

    /**
     * Sent as the Referer header on every http or https load built by resolveModel.
     */
    private val referer = "https://web.example"

    /**
     * Takes a request manager from the view itself, not the stored one, so it works before
     * withContext or withView.
     */
    fun clear(view: View) {
        Glide.with(view).clear(view)
    }

    fun buildRequestOptions(view: ImageView?): RequestOptions {
        val options = RequestOptions()
            .error(errorResId)

        // Rounding needs both a positive radius and a target view; the corner flags come from
        // roundAllCorners or roundCorners.
        if (radius > 0 && view != null) {
            val transform = RadiusTransform(radius.toFloat())
            transform.setCorners(
                roundTopLeft,
                roundTopRight,
                roundBottomRight,
                roundBottomLeft
            )
            options.transform(transform)
        }
        // Because placeholder() sets both ids, this holds only after placeholder was called with a
        // nonzero id other than the default error image; e.g. placeholder(R.mipmap.img_error) sets
        // no placeholder but keeps that error image.
        if (placeholderResId != 0 && errorResId != R.mipmap.img_error) {
            options.placeholder(placeholderResId)
        }
        return options
    }

    /**
     * Uses the same resource as both the error image and the loading placeholder.
     */
    fun placeholder(resId: Int): GlideImageLoader {
        this.errorResId = resId
        this.placeholderResId = resId
        return this
    }

    fun roundAllCorners(radiusDp: Int): GlideImageLoader {
        this.radius = DensityUtils.dpToPx(radiusDp.toFloat())
        this.roundTopLeft = true
        this.roundTopRight = true
        this.roundBottomRight = true
        this.roundBottomLeft = true
        return this
    }

    /**
     * top rounds both upper corners and bottom both lower ones; e.g. roundCorners(8, true, false)
     * rounds only the top edge.
     */
    fun roundCorners(radiusDp: Int, top: Boolean, bottom: Boolean): GlideImageLoader {
        this.radius = DensityUtils.dpToPx(radiusDp.toFloat())
        this.roundTopLeft = top
        this.roundTopRight = top
        this.roundBottomRight = bottom
        this.roundBottomLeft = bottom
        return this
    }

    fun loadResId(view: ImageView?, resId: Int?) {
        if (view == null) return
        requestManager?.load(resId)
            ?.apply(buildRequestOptions(view))
            ?.into(view)
    }

    fun loadUrl(view: ImageView?, url: String?) {
        if (view == null) return
        val model: Any? = resolveModel(url)
        requestManager?.load(model)
            ?.apply(buildRequestOptions(view))
            ?.into(view)
    }

    fun loadBitmapRes(view: ImageView?, resId: Int?) {
        if (view == null) return
        requestManager?.asBitmap()
            ?.load(resId)
            ?.apply(buildRequestOptions(view))
            ?.into(BitmapTarget(view))
    }

    fun loadBitmap(view: ImageView?, url: String?) {
        if (view == null) return
        val model: Any? = resolveModel(url)
        requestManager?.asBitmap()
            ?.load(model)
            ?.apply(buildRequestOptions(view))
            ?.into(BitmapTarget(view))
    }

    // Stretches the image to the view width and sizes the view height to keep the aspect ratio.
    fun loadAspectRatio(view: ImageView?, url: String?) {
        if (view == null) return
        val model: Any? = resolveModel(url)
        // Unlike the other loaders this skips buildRequestOptions, so no error image, placeholder
        // or rounding is applied.
        requestManager?.load(model)
            ?.transition(DrawableTransitionOptions.withCrossFade())
            ?.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirst: Boolean): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirst: Boolean
                ): Boolean {
                    view.scaleType = ImageView.ScaleType.FIT_XY
                    val layoutParams = view.layoutParams
                    val contentWidth = view.width - view.paddingLeft - view.paddingRight
                    // E.g. a content width of 1000 and a 500x300 drawable give ratio 2 and a
                    // height of 600 plus vertical padding.
                    val ratio = contentWidth.toFloat() / resource.intrinsicWidth.toFloat()
                    layoutParams.height =
                        (resource.intrinsicHeight * ratio).roundToInt() +
                            view.paddingTop +
                            view.paddingBottom
                    view.layoutParams = layoutParams
                    // Returning false lets Glide still put the drawable into the view after the
                    // height change.
                    return false
                }
            })
            ?.into(view)
    }

    fun loadScaledBitmap(view: ImageView?, url: String?) {
        if (view == null) return
        val model: Any? = resolveModel(url)
        requestManager?.asBitmap()
            ?.load(model)
            ?.apply(buildRequestOptions(view))
            ?.into(ScaledBitmapTarget(view))
    }

    fun loadDrawable(view: ImageView?, url: String?) {
        if (view == null) return
        val model: Any? = resolveModel(url)
        requestManager?.asDrawable()
            ?.load(model)
            ?.apply(buildRequestOptions(view))
            ?.into(view)
    }

    fun loadFitHeight(view: ImageView?, url: String?) {
        if (view == null) return
        val model: Any? = resolveModel(url)
        requestManager?.asBitmap()
            ?.load(model)
            ?.apply(buildRequestOptions(view))
            ?.into(FitHeightTarget(view))
    }

    fun withContext(context: Context?): GlideImageLoader {
        // Cleared first so a null context or a failed Glide.with leaves no manager from an earlier
        // call.
        requestManager = null
        if (context == null) return this
        requestManager = try {
            Glide.with(context)
        } catch (e: Exception) {
            null
        }
        return this
    }

    fun withView(view: View): GlideImageLoader {
        requestManager = null
        // Any exception from Glide.with leaves the manager null, which turns later load calls into
        // no-ops.
        requestManager = try {
            Glide.with(view)
        } catch (e: Exception) {
            null
        }
        return this
    }

    // Maps a string to a Glide model: web URL with Referer header, URI, local file or the raw string.
    fun resolveModel(url: String?): Any? {
        if (StringUtils.isBlankOrNull(url)) return null
        val value = url ?: return null
        return when {
            value.startsWith("http://", ignoreCase = true) ||
                value.startsWith("https://", ignoreCase = true) -> {
                GlideUrl(
                    value,
                    LazyHeaders.Builder()
                        .addHeader("Referer", referer)
                        .build()
                )
            }

            value.startsWith("content://", ignoreCase = true) ||
                value.startsWith("file://", ignoreCase = true) ||
                value.startsWith("android.resource://", ignoreCase = true) -> {
                Uri.parse(value)
            }

            // Any other string with a slash, such as /sdcard/a.jpg or a/b.png, is treated as a
            // file path; strings without one pass through unchanged.
            value.contains("/") -> File(value)
            else -> value
        }
    }

    /**
     * Each factory returns a new instance, so settings never carry over between callers.
     */
    companion object {
        @JvmStatic
        fun create(): GlideImageLoader = GlideImageLoader()

        // The names the callers use for create().
        @JvmStatic
        fun instance(): GlideImageLoader = create()

        @JvmStatic
        fun getInstance(): GlideImageLoader = create()
    }
}
