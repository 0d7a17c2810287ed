/*
 * Builds a tab item with a message badge. On construction it inflates its layout, reads the ft_
 * styled attributes into an FTabItem, and gives that item and the initial selected flag to the
 * base view. It then sets the badge from ft_msg_count. Later, setSelectItem reads the stored item
 * back to set the label, pixel text size, color and icon for the selected or normal state. When a
 * URL is present, a Glide-loaded image replaces the icon. setMsgCount can be called after
 * construction to update or hide the badge.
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
class FTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FTabBaseItemView(context, attrs, defStyleAttr) {

    // --- View Bindings ---
    private val imgTabIcon: ImageView by lazyFindView(R.id.img_tab_icon)
    /**
     * These delegates are declared above the init block so they exist when initAttributes runs.
     * Each finds its view on first use, which must come after inflate, and keeps the result.
     */
    private val tvTabName: TextView by lazyFindView(R.id.tv_tab_name)
    private val tvMsgCount: TextView by lazyFindView(R.id.tv_msg_count)

    private fun <T : View> lazyFindView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    /**
     * Created on first read; it drives applyAnimatedScale from 1 to 0.8 and back to 1 over 200 ms.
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

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (FeatureFlags.isEnabled()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }
        inflate(context, R.layout.custom_view_tab, this)
        val a = context.obtainStyledAttributes(attrs, R.styleable.FTabItemView)

        //Text name
        val textName = a.getString(R.styleable.FTabItemView_ft_text_name)
        //Text Size
        val textSize = a.getDimensionPixelSize(R.styleable.FTabItemView_ft_text_size, DensityUtils.dpToPxWithContext(context, 9f))
        // textSize is in pixels, taken from the attribute or from 9 dp converted by DensityUtils,
        // so the unit passed here is COMPLEX_UNIT_PX.
        tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        // normal
        val textNormalColor = a.getColor(R.styleable.FTabItemView_ft_normal_text_color, ContextCompat.getColor(context, R.color.color_hs_200))
        // Is 0 when no icon attribute is set, which leaves the icon without a drawable once
        // setSelectItem applies it.
        val iconNormal = a.getResourceId(R.styleable.FTabItemView_ft_normal_img, 0)

        //select
        val textSelectColor = a.getColor(R.styleable.FTabItemView_ft_select_text_color, ContextCompat.getColor(context, R.color.color_theme_300))
        val iconSelect = a.getResourceId(R.styleable.FTabItemView_ft_select_img, 0)
        val isSelected = a.getBoolean(R.styleable.FTabItemView_ft_is_selected, false)

        super.setSelect(isSelected)

        // The image URLs start empty, so the Glide branches in setSelectItem take effect only
        // after other data is supplied.
        val item = FTabItem(
            textName,
            iconNormal, iconSelect,
            "", ""
        )
        item.tabTextSize = textSize
        item.normalColor = textNormalColor
        item.selectedColor = textSelectColor

        super.setData(item)

        // msg count
        val number = a.getInteger(R.styleable.FTabItemView_ft_msg_count, 0)
        // Recycled only after the badge count is read, since a recycled TypedArray can no longer
        // be queried.
        a.recycle()
        // Runs after inflate, because setMsgCount reads tvMsgCount.
        setMsgCount(number)
    }

    /**
     * The text is always set from formatBadgeCount, but only a positive count shows the badge. For
     * example, 3 makes it visible, while 0 or -1 removes it from layout with GONE.
     */
    fun setMsgCount(count: Int) {
        tvMsgCount.text = StringUtils.formatBadgeCount(count)
        tvMsgCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun setSelectItem(isSelect: Boolean) {
        super.setSelect(isSelect)
        this.getTabBaseItemData()?.let { item ->
            tvTabName.text = item.tabName
            // textSize
            if (item.tabTextSize > 0) {
                // Reached only for a size above 0, for example 27 gives a 27 px label. Otherwise
                // the current text size stays.
                tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.tabTextSize.toFloat())
            }
            if (isSelect) {
                tvTabName.setTextColor(item.selectedColor)
                // Set before the Glide load, so the resource shows at once and serves as the error
                // image if the URL fails.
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
