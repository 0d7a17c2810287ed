/*
 * Builds small icon views in code for placing next to text: an arrow, a warning mark and a row of
 * hotel star or diamond marks. Each method creates a new container with fixed sizes passed through
 * dp2px, adds one or more ImageViews to it, and returns the container for the caller to place. No
 * state is kept between calls, so every call returns new views.
 */
package com.lib.app.core.tool.text

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.custom.util.java.SizeJavaUtils.dp2px
import com.custom.widget.R

/**
 *@describe 文本工具
 */
object TextTools {
    /**
     * 图标-右箭头
     */
    fun buildImageRight(context: Context): LinearLayout {
        // The arrow is a 14 by 14 image inside a 20 by 20 horizontal LinearLayout. The outer box's
        // gravity only takes effect when its parent is a LinearLayout.
        val layout = LinearLayout(context)
        val params = LinearLayout.LayoutParams(
            dp2px(20F),
            dp2px(20F)
        )
        params.gravity = Gravity.CENTER
        layout.layoutParams = params
        layout.orientation = LinearLayout.HORIZONTAL
        val img = ImageView(context)
        img.setImageResource(R.mipmap.right_hs_type_4)
        img.layoutParams = LinearLayout.LayoutParams(
            dp2px(14F),
            dp2px(14F)
        )
        layout.addView(img)
        return layout
    }

    /**
     * This smaller arrow is a 12 by 12 image centred by CENTER_IN_PARENT inside a 14 by 14
     * RelativeLayout.
     */
    fun buildImageSmallRight(context: Context): RelativeLayout {
        val layout = RelativeLayout(context)
        val params = RelativeLayout.LayoutParams(dp2px(14F), dp2px(14F))
        layout.layoutParams = params
        val img = ImageView(context)
        img.setImageResource(R.mipmap.right_hs_type_4)
        val imgParams = RelativeLayout.LayoutParams(dp2px(12F),dp2px(12F))
        imgParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        img.layoutParams = imgParams
        layout.addView(img)
        return layout
    }

    /**
     * 图标-alert橙色
     */
    fun buildImageWarnOrange(context: Context): RelativeLayout {
        val layout = RelativeLayout(context)
        val params = RelativeLayout.LayoutParams(
            dp2px(22F),
            dp2px(16F)
        )
        layout.layoutParams = params
        val img = ImageView(context)
        img.setImageResource(com.lib.app.core.R.mipmap.warn_orange_type_2)
        val imgParams = RelativeLayout.LayoutParams(
            dp2px(16.0F),
            dp2px(16.0F)
        )
        // The left margin of 6 plus the image width of 16 fills the 22-wide container exactly, so
        // the icon sits flush right.
        imgParams.setMargins(dp2px(6.0F), 0, 0, 0)
        img.layoutParams = imgParams
        layout.addView(img)
        return layout
    }

    /**
     * 图标-酒店星级/钻级
     *
     * @param star             分数
     * @param hotelStarLicence 资质类型 0 钻级 1 星级
     */
    fun buildImageHotelStar(
        context: Context,
        star: Int? = 0,
        hotelStarLicence: Int? = 0
    ): LinearLayout {
        val layout = LinearLayout(context)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, 0)
        layout.layoutParams = params
        layout.orientation = LinearLayout.HORIZONTAL
        // Icons are added only for a positive star count and a licence of 0 or 1. Any other case,
        // null included, returns an empty row. For example, star 3 with licence 1 gives three
        // star_hs icons, licence 0 gives three drill_hs icons, and licence 2 gives none.
        if (star != null && (star > 0) && ((hotelStarLicence != null && hotelStarLicence == 0) || (hotelStarLicence != null && hotelStarLicence == 1))) {
            for (i in 0 until star) {
                val img = ImageView(context)
                img.setImageResource(if (hotelStarLicence != null && hotelStarLicence == 1) com.lib.app.core.R.mipmap.star_hs else com.lib.app.core.R.mipmap.drill_hs)
                val imgParams = LinearLayout.LayoutParams(
                    dp2px(12F),
                    dp2px(12F)
                )
                // Each icon gets a bottom margin of 4 and no side margins, so neighbouring icons
                // touch horizontally.
                imgParams.setMargins(0, 0, 0, dp2px(4.0F))
                img.layoutParams = imgParams
                layout.addView(img)
            }
        }
        return layout
    }
}
