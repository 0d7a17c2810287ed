/*
 * A RelativeLayout title bar that inflates custom_title_bar into itself and offers setters for the
 * back icon, title, subtitle, right icon, right text, background and bottom divider. Child views
 * are looked up lazily on first use through findLazyView, so they resolve only after init has
 * inflated the layout. init reads the TitleBar styled attributes once and applies their colors,
 * sizes, paddings and visibility. The alpha setters map an alpha value to color resources through
 * ResourceHelper and show the divider above a threshold. getResources is overridden so that
 * AutoSizeCompat adjusts the global density on every resource lookup.
 */
package com.custom.widget.bar

import android.content.Context
import android.content.res.Resources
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
import com.custom.widget.R
import com.custom.widget.text.MarqueeTextView
import app.theme.FeatureFlags
import me.jessyan.autosize.AutoSizeCompat
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils

class TitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Inflating with this as the parent attaches the layout and returns this view, so background
     * changes here apply to the bar itself.
     */
    private var rootView: View? = null
    /**
     * Each lazy lookup runs findViewById on first access and keeps the result, so no view may be
     * touched before inflation.
     */
    private val vLine: View by findLazyView(R.id.v_line)
    private val ivBack: ImageView by findLazyView(R.id.iv_bar_back)
    private val tvTitle: MarqueeTextView by findLazyView(R.id.mtv_bar_title)
    private val llTitle: LinearLayout by findLazyView(R.id.ll_title)
    private val subTitle: TextView by findLazyView(R.id.tv_sub_title)
    val rightImgView: ImageView by findLazyView(R.id.iv_bar_right)
    private val rightTextView: TextView by findLazyView(R.id.tv_bar_right)
    /**
     * Set in init; the alpha setters use it and do nothing while it is null.
     */
    private var context: Context? = null

    init {
        init(context, attrs)
    }

    /**
     * Wraps findViewById in lazy so the lookup waits until the property is first read.
     */
    fun <T: View> findLazyView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    /**
     * 获取标题
     *
     * @return 标题
     */
    fun getTitle(): String {
        // Returns the shown title with surrounding whitespace removed.
        return tvTitle.text.toString().trim()
    }

    /**
     * 设置返回点击事件
     *
     * @param listener 监听器
     */
    fun setBackClickListener(listener: OnClickListener?) {
        // A null listener is ignored, so any earlier listener stays attached.
        listener?.let { ivBack.setOnClickListener(it) }
    }

    /**
     * 设置返回图片资源
     */
    fun setBackImgResource(@DrawableRes resID: Int) {
        ivBack.run { setImageResource(resID) }
    }

    /**
     * 设置返回图片显示与隐藏
     */
    fun setBackImgVisibility(visibility: Int) {
        ivBack.setVisibility(visibility)
    }

    /**
     * 设置标题航透明度
     *
     * @param alpha 透明度
     */
    fun setBarAlpha(alpha: Int) {
        // Local copy of the nullable field so it can be used inside let.
        val context = context
        context?.let {
            // ResourceHelper maps alpha to a color resource ID, which ContextCompat.getColor
            // resolves; title and right text use the matching black resource.
            val bgAlpha = ResourceHelper.getWhiteColorRes(alpha, true)
            rootView?.setBackgroundColor(ContextCompat.getColor(it, bgAlpha))

            val titleColor = ResourceHelper.getBlackColorRes(alpha, true)
            tvTitle.setTextColor(ContextCompat.getColor(it, titleColor))


            val rightTV = rightTextView
            // Right text is recolored only when it has content.
            if (StringUtils.isNotEmpty(rightTV.text.toString()))
                rightTV.setTextColor(ContextCompat.getColor(it, ResourceHelper.getBlackColorRes(alpha, true)))

            // The divider shows for alpha 10 and above and hides at 9 or below.
            vLine.visibility = if (alpha > 9) VISIBLE else GONE
        }
    }

    /**
     * 设置标题航背景透明度
     *
     * @param alpha 透明度
     */
    fun setBgAlpha(alpha: Int) {
        // Same as setBarAlpha but changes only the background and the divider, leaving text colors
        // alone.
        val context = context
        context?.let {
            val bgAlpha = ResourceHelper.getWhiteColorRes(alpha, true)
            rootView?.setBackgroundColor (ContextCompat.getColor(it, bgAlpha))
            vLine.visibility = if (alpha > 9) VISIBLE else GONE
        }
    }

    /**
     * 设置Bar背景色
     */
    fun setBgColor(@ColorInt bgColor: Int) {
        rootView?.setBackgroundColor(bgColor)
    }

    /**
     * 设置右侧点击事件
     *
     * @param listener 监听器
     */
    fun setRightClickListener(listener: OnClickListener?) {
        // Both right views get the same listener; a null listener changes neither.
        listener?.let {
            rightImgView.setOnClickListener(it)
        }
        listener?.let {
            rightTextView.setOnClickListener(it)
        }
    }

    /**
     * 设置右图资源
     */
    fun setRightImgResource(@DrawableRes img: Int) {
        rightImgView.run { setImageResource(img) }
    }

    /**
     * 设置右图显示与隐藏
     */
    fun setRightImgVisibility(visibility: Int) {
        rightImgView.setVisibility(visibility)
    }

    /**
     * 设置顶标右文字
     *
     * @param text 说明
     */
    fun setRightText(text: String?) {
        rightTextView.run { setText(text) }
    }

    /**
     * 设置右文字显示与隐藏
     */
    fun setRightTextVisibility(visibility: Int) {
        rightTextView.setVisibility(visibility)
    }

    fun setSubTitle(title: String?) {
        // Null or empty input clears the subtitle and hides it with GONE, so it takes no space.
        subTitle.text = if(StringUtils.isNotEmpty(title)) title else ""
        subTitle.visibility = if(StringUtils.isNotEmpty(title)) VISIBLE else View.GONE
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    fun setTitle(title: String?) {
        // Null or empty input shows an empty title; the title view stays visible.
        tvTitle.text = if(StringUtils.isNotEmpty(title)) title else ""
    }

    /**
     * 设置标题颜色
     *
     * @param color 颜色
     */
    fun setTitleTextColor(@ColorInt color: Int) {
        tvTitle.setTextColor(color)
        // Also recolors the right text so it matches the title.
        rightTextView.setTextColor(color)
    }

    /**
     * Order matters: the layout is inflated before any lazy view is read, and the typed array is
     * recycled only after the last attribute read.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        if(FeatureFlags.isEnabled())
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        this.context = context

        rootView = LayoutInflater.from(context).inflate(R.layout.custom_title_bar, this)


        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)

        //Bar 底色
        val background = ta.getColor(R.styleable.TitleBar_bar_bg, Color.parseColor("#ffffff"))
        rootView?.setBackgroundColor(background)

        //title
        val titleMargin = ta.getDimension(R.styleable.TitleBar_bar_title_margin,
            DensityUtils.dpToPxWithContext(context, 80f).toFloat()).toInt()
        val lp = llTitle.layoutParams as RelativeLayout.LayoutParams
        lp.setMargins(titleMargin, 0, titleMargin, 0)
        llTitle.layoutParams = lp

        val titleText = ta.getString(R.styleable.TitleBar_bar_title_context)
        val titleColor = ta.getColor(R.styleable.TitleBar_bar_title_color, Color.parseColor("#291A1B"))
        // Size comes back in pixels and is applied with COMPLEX_UNIT_PX, so it is not scaled a
        // second time.
        val titleSize = ta.getDimensionPixelSize(R.styleable.TitleBar_bar_title_size,
            DensityUtils.spToPxWithContext(context, 16f)).toFloat()
        // Title is bold unless the attribute sets it to false.
        val titleBold = if(ta.getBoolean(R.styleable.TitleBar_bar_title_bold, true)) Typeface.BOLD else Typeface.NORMAL

        tvTitle.setTextColor(titleColor)
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        tvTitle.setTypeface(null, titleBold)
        setTitle(titleText)


        //subTitle
        val subText = ta.getString(R.styleable.TitleBar_bar_sub_title_context)
        val subColor = ta.getColor(R.styleable.TitleBar_bar_sub_title_color, Color.parseColor("#999999"))
        // Subtitle defaults to 9sp, converted to pixels.
        val subSize = ta.getDimensionPixelSize(R.styleable.TitleBar_bar_sub_title_size,
            DensityUtils.spToPxWithContext(context, 9f)).toFloat()
        subTitle.setTextColor(subColor)
        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subSize)
        setSubTitle(subText)


        //back
        val backImg = ta.getDrawable(R.styleable.TitleBar_bar_back_img)
        val backPadding =  ta.getDimension(
            R.styleable.TitleBar_bar_back_padding,
            DensityUtils.dpToPxWithContext(context, 13f).toFloat()
        ).toInt()
        // Back icon is shown by default; its padding defaults to 13dp on all four sides.
        val backShow = ta.getBoolean(R.styleable.TitleBar_bar_back_show, true)
        ivBack.visibility = if(backShow) VISIBLE else GONE
        ivBack.setPadding(backPadding, backPadding, backPadding, backPadding)
        // With no back_img attribute, the image from the layout stays in place.
        backImg?.let{ ivBack.setImageDrawable(it) }


        //right
        val rightText = ta.getString(R.styleable.TitleBar_bar_right_context)
        val rightColor = ta.getColor(R.styleable.TitleBar_bar_right_color, Color.parseColor("#000000"))
        // Right text size defaults to 14sp in pixels; the right text's visibility is not changed
        // here.
        val rightSize = ta.getDimension(R.styleable.TitleBar_bar_right_size,
            DensityUtils.spToPxWithContext(context, 14f).toFloat())

        rightTextView.setTextColor(rightColor)
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize)
        rightText?.let{ rightTextView.setText(it) }

        // Right icon is hidden by default, and its image and padding are read only when it is
        // shown.
        val rightShow = ta.getBoolean(R.styleable.TitleBar_bar_right_show, false)
        rightImgView.visibility = if(rightShow) VISIBLE else GONE
        if(rightShow) {
            val rightImg = ta.getDrawable(R.styleable.TitleBar_bar_right_img)
            val rightPadding =  ta.getDimension(
                R.styleable.TitleBar_bar_right_padding,
                DensityUtils.dpToPxWithContext(context, 20f).toFloat()
            ).toInt()
            rightImgView.setPadding(rightPadding, rightPadding, rightPadding, rightPadding)
            rightImg?.let {
                rightImgView.run { setImageDrawable(it) }
            }
        }

        //bottom
        val bottomLine = ta.getBoolean(R.styleable.TitleBar_bar_bottom_line, false)
        // Divider is hidden unless bar_bottom_line is true.
        vLine.visibility = if(!bottomLine) GONE else VISIBLE
        ta.recycle()
    }

    override fun getResources(): Resources {
        // Applies AutoSizeCompat's density change before returning the resources, so sizes resolve
        // with that density.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }
}
