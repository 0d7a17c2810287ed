/*
 * Builds a title bar by inflating a fixed layout into this RelativeLayout and styling it from the
 * HsTitleBar XML attributes. Child views are found through lazy lookups that a private getter
 * casts on each use. The first read of a lookup caches whatever findViewById returned, so no
 * getter may run before initAttributes has inflated the layout. initAttributes reads the title,
 * subtitle, back-icon and right-icon settings once. The public setters then change text, icons,
 * visibility, listeners and background afterwards, and the alpha setters rely on the context and
 * root saved during inflation.
 */
package com.custom.widget.bar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import app.theme.ColorTokens
import app.theme.FeatureFlags
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.UiUtils
import com.custom.widget.R

import me.jessyan.autosize.AutoSizeCompat

class XmlTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Returns a Lazy that calls findViewById once, on first access, and then keeps that result. If
     * the id is absent at that moment, the cached result is null.
     */
    fun makeInitializeApplyScaled(id: Int) =
        lazy { findViewById<View>(id) }

    /**
     * Each field below pairs a cached lookup with a getter that casts it. A missing id or a view
     * of another type makes the cast throw the first time the getter is used.
     */
    private val ivBack = makeInitializeApplyScaled(R.id.iv_bar_back)
    private fun getIvBack() = ivBack.value as ImageView
    private val tvTitle = makeInitializeApplyScaled(R.id.mtv_bar_title)
    private fun getTvTitle() = tvTitle.value as TextView
    private val llTitle = makeInitializeApplyScaled(R.id.ll_title)
    private fun getLlTitle() = llTitle.value as LinearLayout
    private val tvSubTitle = makeInitializeApplyScaled(R.id.tv_sub_title)
    private fun getSubTitle() = tvSubTitle.value as TextView
    private val rightImgView = makeInitializeApplyScaled(R.id.iv_bar_right)
    private fun getRightImgView() = rightImgView.value as ImageView

    /**
     * Holds the view returned by inflate with this bar as root, which is the bar itself, so
     * background colours set through it cover the whole bar.
     */
    private var rootView: View? = null
    /**
     * Shadows the View's own context. setBgAlpha and setBarAlpha read it and do nothing while it
     * is still null.
     */
    private var context: Context? = null

    /**
     * Runs after the property initializers above, so every lazy delegate exists before
     * initAttributes calls the getters.
     */
    init {
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        // When the flag is on, AutoSize adjusts the resources' density before any dimension is
        // read, so the dp and sp defaults below use the adjusted metrics.
        if (FeatureFlags.isEnabled()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }

        this.context = context
        // Must come before the first getter call; otherwise the lazy lookups would cache null.
        rootView = LayoutInflater.from(context).inflate(R.layout.custom_title_bar_hs, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HsTitleBar)

        // Falls back to white when htb_bg is not set in XML.
        val backgroundColor = typedArray.getColor(
            R.styleable.HsTitleBar_htb_bg, Color.parseColor("#ffffff")
        )

        rootView?.setBackgroundColor(backgroundColor)

        // title
        val titleMargin = typedArray.getDimension(
            R.styleable.HsTitleBar_htb_title_margin,
            DensityUtils.dpToPxWithContext(context, 80f).toFloat()
        ).toInt()
        // The cast assumes ll_title sits in a RelativeLayout. The same margin goes on both sides;
        // for example, the default 80dp at density 3 gives 240px left and right.
        getLlTitle().layoutParams = (getLlTitle().layoutParams as LayoutParams).apply {
            setMargins(titleMargin, 0, titleMargin, 0)
        }

        val titleText = typedArray.getString(R.styleable.HsTitleBar_htb_title_context)
        val titleColor = typedArray.getColor(
            R.styleable.HsTitleBar_htb_title_color, Color.parseColor(ColorTokens.getBrownDark())
        )
        // The value is already resolved to whole pixels. The 16sp default is converted through
        // DensityUtils with this context.
        val titleSize = typedArray.getDimensionPixelSize(
            R.styleable.HsTitleBar_htb_title_size,
            DensityUtils.spToPxWithContext(context, 16f)
        ).toFloat()
        // Bold is the default unless htb_title_bold is false.
        val titleIsBold = typedArray.getBoolean(R.styleable.HsTitleBar_htb_title_bold, true)

        getTvTitle().apply {
            setTextColor(titleColor)
            // The unit is PX because titleSize is already in pixels; passing SP here would scale
            // it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            setTypeface(
                null, if (titleIsBold) Typeface.BOLD else Typeface.NORMAL
            )
        }
        // Routed through setTitle so a missing attribute shows an empty title instead of null.
        setTitle(titleText)

        // subTitle
        val subTitle = typedArray.getString(
            R.styleable.HsTitleBar_htb_sub_title_context
        )
        val subTitleColor = typedArray.getColor(
            R.styleable.HsTitleBar_htb_sub_title_color,
            Color.parseColor(ColorTokens.getGreyDeep2())
        )
        val subTitleSize = typedArray.getDimensionPixelSize(
            R.styleable.HsTitleBar_htb_sub_title_size,
            DensityUtils.spToPxWithContext(context, 12f)
        ).toFloat()
        getSubTitle().apply {
            setTextColor(subTitleColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize)
        }
        // setSubTitle also hides the subtitle row when no text is given.
        setSubTitle(subTitle)

        // back
        val backImg = typedArray.getDrawable(R.styleable.HsTitleBar_htb_back_img)
        val backPadding = typedArray.getDimension(
            R.styleable.HsTitleBar_htb_back_padding,
            DensityUtils.dpToPxWithContext(context, 12f).toFloat()
        ).toInt()
        // The back icon is shown unless htb_back_show is false.
        val isBackShow = typedArray.getBoolean(R.styleable.HsTitleBar_htb_back_show, true)

        getIvBack().apply {
            visibility = if (isBackShow) View.VISIBLE else View.GONE
            setPadding(backPadding, backPadding, backPadding, backPadding)
            // The layout's own drawable stays when htb_back_img is absent.
            backImg?.let { setImageDrawable(it) }
        }

        // right
        val isRightShow = typedArray.getBoolean(R.styleable.HsTitleBar_htb_right_show, false)
        // The right icon is hidden by default.
        getRightImgView().apply {
            visibility = if (isRightShow) View.VISIBLE else View.GONE
        }

        // Right image, padding and tint attributes are read only when the icon is shown; otherwise
        // they are ignored.
        if (isRightShow) {
            val rightImg = typedArray.getDrawable(R.styleable.HsTitleBar_htb_right_img)
            val rightPadding = typedArray.getDimension(
                R.styleable.HsTitleBar_htb_right_padding,
                DensityUtils.dpToPxWithContext(context, 12f).toFloat()
            ).toInt()
            getRightImgView().apply {
                setPadding(rightPadding, rightPadding, rightPadding, rightPadding)
                rightImg?.let { setImageDrawable(it) }
            }
            //是否tint
            val defTintResource = R.styleable.HsTitleBar_htb_right_img_is_tint
            val isTint = UiUtils.getBooleanOrDefault(
                typedArray, defTintResource, false
            )
            // Tint applies only when htb_right_img_is_tint is true, with the colour falling back
            // to a ColorTokens value.
            if (isTint) {
                val tintColorResource = R.styleable.HsTitleBar_htb_right_img_tint_color
                val tintColor = UiUtils.getColorOrDefault(
                    typedArray, tintColorResource, ColorTokens.getGreyDarkest2()
                )
                // ColorStateList.valueOf uses one colour for every state, so pressed and disabled
                // states are not tinted differently.
                getRightImgView().imageTintList = ColorStateList.valueOf(tintColor)
            }
        }
        // Recycled after the last attribute read; the typed array must not be used past this
        // point.
        typedArray.recycle()
    }

    /**
     * Returns the trimmed text, so surrounding spaces shown on screen are dropped from the result.
     */
    fun getTitle() = getTvTitle().text.toString().trim()

    fun setTitle(title: String?) {
        getTvTitle().text = if (StringUtils.isNotEmpty(title)) title else ""
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        getTvTitle().setTextColor(color)
    }

    fun setSubTitle(title: String?) {
        getSubTitle().apply {
            text = if (StringUtils.isNotEmpty(title)) title else ""
            visibility = if (StringUtils.isNotEmpty(title)) View.VISIBLE else View.GONE
        }

    }

    /**
     * Tints only the back icon; the right icon's tint is set solely in initAttributes.
     */
    fun setImageTintList(@ColorInt color: Int) {
        getIvBack().imageTintList = ColorStateList.valueOf(color)
    }

    fun setBackImgResource(@DrawableRes resId: Int) {
        getIvBack().setImageResource(resId)
    }

    fun setRightImgResource(@DrawableRes resId: Int) {
        getRightImgView().setImageResource(resId)
    }

    /**
     * A null listener is ignored, so the previous listener stays attached and cannot be cleared
     * through this method.
     */
    fun setBackClickListener(onClickListener: OnClickListener?) {
        onClickListener?.let { getIvBack().setOnClickListener(it) }
    }

    fun setRightClickListener(onClickListener: OnClickListener?) {
        onClickListener?.let { getRightImgView().setOnClickListener(it) }
    }

    fun setRightImgVisibility(visibility: Int) {
        getRightImgView().visibility = visibility
    }

    fun setBackImgVisibility(visibility: Int) {
        getIvBack().visibility = visibility
    }

    /**
     * The background colour comes from the white colour resource that ResourceHelper picks for
     * this alpha. Nothing happens before context is set.
     */
    fun setBgAlpha(alpha: Int) {
        context?.let {
            rootView?.setBackgroundColor(
                ContextCompat.getColor(
                    it, ResourceHelper.getWhiteColorRes(alpha, true)
                )
            )
        }
    }

    /**
     * Changes the background and the title colour together, using white and black resources chosen
     * for the same alpha.
     */
    fun setBarAlpha(alpha: Int) {
        context?.let {
            rootView?.setBackgroundColor(
                ContextCompat.getColor(
                    it, ResourceHelper.getWhiteColorRes(alpha, true)
                )
            )
            getTvTitle().setTextColor(
                ContextCompat.getColor(
                    context!!, ResourceHelper.getBlackColorRes(alpha, true)
                )
            )
        }

    }

    fun setBgColor(@ColorInt bgColor: Int) {
        rootView?.setBackgroundColor(bgColor)
    }
}
