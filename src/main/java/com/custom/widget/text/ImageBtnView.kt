/*
 * A compound button made of an icon and a text label, configured from XML attributes when it is
 * constructed. init inflates the layout, then applies the label text, size and color. When a
 * drawable is given, init also sets the icon and an optional tint; without one the icon is hidden.
 * The public setters afterwards change the icon, its tint and the label color directly.
 */
package com.custom.widget.text

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.custom.widget.R
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper

@SuppressLint("CustomViewStyleable")
class ImageBtnView : RelativeLayout {
    /**
     * Both views are looked up on first access, which happens in init after the layout is
     * inflated.
     */
    private val imgTabIcon by lazyFindView<ImageView>(R.id.img_tab_icon)
    private val tvTabName by lazyFindView<TextView>(R.id.tv_tab_name)

    fun <T : View> lazyFindView(@IdRes id: Int) = lazy { findViewById<T>(id) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * 初始化数据
     */
    fun init(
        context: Context,
        attrs: AttributeSet?
    ) {
        LayoutInflater.from(context).inflate(R.layout.custom_view_btn, this)
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.ImageBtnView
        )
        val name = ta.getString(R.styleable.ImageBtnView_ibv_text_name)
        // The size is applied in pixels below, so the 10sp default is converted to pixels here.
        val textSize = ResourceHelper.getDimensionFloat(
            ta, R.styleable.ImageBtnView_ibv_text_size,
            DensityUtils.spToPxWithContext(context, 10f)
        )
        val textColor = ResourceHelper.getColorOrDefault(
            ta, R.styleable.ImageBtnView_ibv_text_color,
            ColorTokens.instance.greyDarkest2
        )
        //设置文字
        tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tvTabName.setTextColor(textColor)
        tvTabName.text = name
        //设置图标
        val imgIcon = ta.getDrawable(R.styleable.ImageBtnView_ibv_img)
        if (imgIcon != null) {
            imgTabIcon.setImageDrawable(imgIcon)
            // Tinting is opt-in: unless ibv_is_tint is true, the icon keeps its own colors even
            // when ibv_img_tint is set.
            val isTint = ResourceHelper.getBooleanOrDefault(
                ta,
                R.styleable.ImageBtnView_ibv_is_tint,
                false
            )
            if (isTint) {
                imgTabIcon.imageTintList = ColorStateList.valueOf(
                    ResourceHelper.getColorOrDefault(
                        ta, R.styleable.ImageBtnView_ibv_img_tint,
                        ColorTokens.instance.greyDarkest2
                    )
                )
            }
            imgTabIcon.visibility = View.VISIBLE
        } else {
            // With no drawable attribute the icon takes no space; setImg does not change
            // visibility, so an image set later stays hidden.
            imgTabIcon.visibility = View.GONE
        }
        // The array is recycled only after the drawable and tint reads, which still need it.
        ta.recycle()
    }

    /**
     * 设置图片
     */
    fun setImg(@DrawableRes resId: Int) {
        imgTabIcon.setImageResource(resId)
    }

    /**
     * 设置图片颜色
     */
    fun setImgTint(tintColor: Int) {
        // Without a drawable this call is ignored, so it sets no tint for a later setImg.
        if (imgTabIcon.drawable != null) {
            imgTabIcon.imageTintList = ColorStateList.valueOf(tintColor)
        }
    }

    /**
     * 设置文字颜色
     */
    fun setTextColor(@ColorInt color: Int) {
        tvTabName.setTextColor(color)
    }

}
