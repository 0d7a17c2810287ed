/*
 * Builds a horizontal tab item. On construction it inflates its layout, reads the hft_ styled
 * attributes into an FTabItem, and hands that item and the initial selected flag to the base view.
 * Later, setSelectItem reads the stored item back. It then sets the label text, pixel text size
 * and color, and the icon, for either the selected or the normal state. When a URL is present, it
 * loads a remote image over the resource icon. The view lookups are lazy and resolve only on first
 * access, so inflation must happen before either view is first read.
 */
package com.custom.widget.tabItem

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.custom.widget.R
import app.theme.FeatureFlags
import me.jessyan.autosize.AutoSizeCompat
import app.util.DensityUtils
import app.util.StringUtils

@SuppressLint("CustomViewStyleable")
class FTabItemHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FTabBaseItemView(context, attrs) {

    /**
     * Declared above the init block so the delegate already exists when initAttributes runs. The
     * lookup itself happens on first access and its result is kept, so that access must come after
     * inflate.
     */
    private val imgTabIcon: ImageView by lazyFindView(R.id.img_tab_icon)
    private val tvTabName: TextView by lazyFindView(R.id.tv_tab_name)

    fun <T : View> lazyFindView(id: Int) = lazy { findViewById<T>(id) }

    /**
     * Created only when first read; through applyAnimatedScale it scales the icon from 1 to 0.8
     * and back to 1 over 200 ms.
     */
    private val animator: ValueAnimator by lazy { createScaleAnimator() }

    private fun createScaleAnimator(): ValueAnimator {
        return ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
            duration = 200L
            addUpdateListener { anim -> applyAnimatedScale(anim) }
        }
    }

    private fun applyAnimatedScale(anim: ValueAnimator) {
        val scale = anim.animatedValue as Float
        imgTabIcon.scaleX = scale
        imgTabIcon.scaleY = scale
    }

    init {
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (FeatureFlags.isEnabled()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }
        // Attaches the layout to this view. This must run before the first read of tvTabName or
        // imgTabIcon, otherwise the lazy lookups would find nothing.
        inflate(context, R.layout.custom_view_tab_horizontal, this)
        val a = context.obtainStyledAttributes(attrs, R.styleable.FTabItemHorizontalView)

        //Text name
        val textName = a.getString(R.styleable.FTabItemHorizontalView_hft_text_name)
        //Text Size
        val textSize = a.getDimensionPixelSize(R.styleable.FTabItemHorizontalView_hft_text_size, DensityUtils.dpToPxWithContext(context, 14f))
        // textSize is already in pixels, taken from the attribute or from 14 dp converted by
        // DensityUtils, which is why COMPLEX_UNIT_PX is used here.
        tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        // normal
        val textNormalColor = a.getColor(R.styleable.FTabItemHorizontalView_hft_normal_text_color, ContextCompat.getColor(context, R.color.color_hs_500))
        // Is 0 when the attribute is missing, and setImageResource(0) in setSelectItem then leaves
        // the icon without a drawable.
        val iconNormal = a.getResourceId(R.styleable.FTabItemHorizontalView_hft_normal_img, 0)

        //select
        val textSelectColor = a.getColor(R.styleable.FTabItemHorizontalView_hft_select_text_color, ContextCompat.getColor(context, R.color.color_theme_300))
        val iconSelect = a.getResourceId(R.styleable.FTabItemHorizontalView_hft_select_img, 0)
        val isSelected = a.getBoolean(R.styleable.FTabItemHorizontalView_hft_is_selected, false)
        a.recycle()

        super.setSelect(isSelected)

        // Both image URLs start empty, so until other data is set, only the resource icons apply
        // in setSelectItem.
        val item = FTabItem(
            textName,
            iconNormal, iconSelect,
            "", ""
        )
        item.tabTextSize = textSize
        item.normalColor = textNormalColor
        item.selectedColor = textSelectColor

        super.setData(item)
    }

    /**
     * Redraws from the stored item on every call, so it also reflects data replaced after
     * construction. With no stored item, only the base selection state changes.
     */
    override fun setSelectItem(isSelect: Boolean) {
        super.setSelect(isSelect)
        this.getTabBaseItemData()?.let { item ->
            tvTabName.text = item.tabName
            // textSize
            if (item.tabTextSize > 0) {
                // Reached only for a size above 0, for example 42 gives a 42 px label. A size of 0
                // or less keeps the current text size.
                tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.tabTextSize.toFloat())
            }
            if (isSelect) {
                tvTabName.setTextColor(item.selectedColor)
                // The resource icon is set first, so it shows while Glide loads and also serves as
                // Glide's error fallback.
                imgTabIcon.setImageResource(item.selectedImageRes)
                if (StringUtils.isNotEmpty(item.selectedImageUrl)) {
                    Glide.with(context).load(item.selectedImageUrl).error(item.selectedImageRes)
                        .into(imgTabIcon)
                }
            } else {
                tvTabName.setTextColor(item.normalColor)
                imgTabIcon.setImageResource(item.normalImageRes)
                if (StringUtils.isNotEmpty(item.normalImageUrl)) {
                    Glide.with(context).load(item.normalImageUrl).error(item.normalImageRes).into(imgTabIcon)
                }
            }

        }
    }
}
