/*
 * Builds styled text and small text-based views in code: stroke-thickened text, spannable strings
 * whose keyword matches become clickable, rows with one view per character, images and bordered
 * tag labels. The spannable builders resolve colours through the application held in XUtils.myApp.
 * The returning builder wraps the in-place one, so a failure still gives plain text. The view
 * builders give their results RelativeLayout params with CENTER_HORIZONTAL, a rule that only
 * applies inside a RelativeLayout parent.
 */
package com.lib.app.core.tool.text

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.XUtils
import com.custom.util.java.ResJavaUtils.buildDrawableBorder
import com.custom.util.java.SizeJavaUtils.dp2px
import com.custom.util.java.StrJavaUtil.isEmpty
import com.custom.util.java.StrJavaUtil.isNotEmpty
import com.custom.widget.R
import com.lib.app.core.listener.IMyCallback

import java.util.regex.Pattern

/**
 *@describe 文本工具
 */
object TextUtil {
    /**
     * 文本描边
     *
     * @param tv
     */
    fun setTextStyle(tv: TextView) {
        // Filling and stroking the glyphs makes them look bolder. The change is made on this
        // TextView's own Paint, so it stays on that view until it is reset.
        tv.paint.style = Paint.Style.FILL_AND_STROKE
        tv.paint.strokeWidth = 0.7f
    }

    /**
     * 文本描边
     *
     * @param tv
     * @param width 描边宽度
     */
    fun setTextStyle(tv: TextView, width: Float) {
        tv.paint.style = Paint.Style.FILL_AND_STROKE
        tv.paint.strokeWidth = width
    }


    /**
     * 构建 关键字变色且可点击的字符串
     *
     * @param origin     源字符串
     * @param keyValue   被变色的字符
     * @param colorRes   关键字颜色资源
     * @param callback   点击回调
     */
    fun builder(
        origin: String?,
        keyValue: String,
        colorRes: Int,
        callback: IMyCallback?
    ): SpannableStringBuilder {
        return try {
            // A null or empty origin becomes an empty builder, so the result is never null.
            val builder = SpannableStringBuilder(if (isNotEmpty(origin)) origin else "")
            builder(builder, keyValue, colorRes, callback)
            builder
        } catch (e: Exception) {
            // Any exception during styling is logged, and a fresh unstyled copy of the text is
            // returned instead of the partly styled builder.
            e.printStackTrace()
            SpannableStringBuilder(if (isNotEmpty(origin)) origin else "")
        }
    }

    /**
     * 构建 带点击事件的字符串
     *
     * @param builder    源字符
     * @param key        被变色的
     * @param colorRes   关键字颜色资源
     * @param callback   点击回调
     */
    fun builder(
        builder: SpannableStringBuilder,
        key: String?,
        colorRes: Int,
        callback: IMyCallback?
    ) {
        try {
            var key = key
            // A null key becomes an empty string, which then has to pass the isNotEmpty check
            // below before anything is styled.
            if (key == null) {
                key = ""
            }
            val string = builder.toString()
            val myApp: Application? = XUtils.myApp
            // Both the contains check and the matching ignore case.
            if (myApp != null && isNotEmpty(string) && isNotEmpty(key) && string.contains(key, ignoreCase = true)) {
                // Quoting the key makes characters such as '.' or '*' match literally. Without
                // Pattern.quote, the key "a.b" would also match "axb".
                val pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE)
                val matcher = pattern.matcher(builder)
                // Every occurrence gets its own span. For example, "Call call" with the key "call"
                // gets spans over 0..4 and 5..9. When myApp is null, no span is added and the text
                // is left as it is.
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = start + key.length


                    // The span takes the click action, the key colour from colorRes and a
                    // transparent colour, both resolved against myApp. SPAN_EXCLUSIVE_EXCLUSIVE
                    // keeps text inserted at either edge outside the span.
                    builder.setSpan(
                        Clickable(
                            {
                                // The callback runs through ClickDelayUtils.isFastDoubleClick
                                // rather than being called directly. A null callback leaves the
                                // click with no effect.
                                ClickDelayUtils.isFastDoubleClick {
                                    if (callback != null) {
                                        callback.callback()
                                    }
                                }
                            }, ContextCompat.getColor(
                                myApp,
                                colorRes
                            ), ContextCompat.getColor(myApp, R.color.transparent)
                        ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 文本逐字添加到 FlexboxLayout，换行时可与前面插入的图标同行
     */
    fun addFlexboxStr(
        context: Context,
        container: ViewGroup,
        str: String?,
        textColor: Int = R.color.text_default,
        textSize: Int = 16
    ) {
        // Each character becomes its own TextView, so a wrapping container can break the line
        // between any two characters. For example, "Hi" adds two views, and a null string adds
        // none.
        str?.forEach { container.addView(buildTextView(context, textColor, textSize).apply { text = it.toString() }) }
    }

    /**
     * 文本View初始化
     * @param context
     * @param textColor
     * @param textSize
     */
    fun buildTextView(
        context: Context,
        textColor: Int = R.color.text_default,
        textSize: Int = 16
    ): TextView {
        val tv = TextView(context)

        val tvParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tv.layoutParams = tvParams
        tv.gravity = Gravity.CENTER
        tv.setTextColor(ContextCompat.getColor(context, textColor))
        if (textSize > 0) {
            // The dp2px result is set as a raw pixel size, so TextView adds no scaling of its own.
            // A size of zero or less keeps the TextView's default size.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(textSize.toFloat()).toFloat())
        }
        // Without font padding, the view's height follows the glyph extents more closely.
        tv.includeFontPadding = false
        return tv
    }


    /**
     * 添加图片
     */
    fun addImage(context: Context, resId: Int, width: Float, height: Float): ImageView {
        val img = ImageView(context)
        img.setImageResource(resId)

        val imgParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // These explicit sizes, passed through dp2px with the given context, replace the
        // WRAP_CONTENT values set above.
        imgParams.width = dp2px(context, width)
        imgParams.height = dp2px(context, height)
        imgParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        img.layoutParams = imgParams
        return img
    }

    /**
     * 构建 带描边的Tag View
     */
    fun buildTag(
        context: Context,
        tag: String?,
        bottom: Float = 0f,
        callback: IMyCallback? = null
    ): TextView {
        val tag = tag
        val tv = TextView(context)

        val tvParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // A right margin of 6 separates consecutive tags. The bottom margin comes from the bottom
        // argument, which is 0 by default.
        tvParams.setMargins(0, 0, dp2px(6f), dp2px(bottom))


        tv.setPadding(
            dp2px(4.0f),
            dp2px(1.0f),
            dp2px(4.0f),
            dp2px(1.0f)
        )
        tv.gravity = Gravity.CENTER
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(10.0f).toFloat())
        tv.setTextColor(Color.parseColor(Colors.color_text_20))

        tv.background =
            buildDrawableBorder(2, Color.parseColor(Colors.color_theme_600))
        tv.layoutParams = tvParams
        tv.text = tag
        // A listener is always set, which also makes the tag clickable. With a null callback, a
        // click does nothing.
        tv.setOnClickListener { v: View? ->
            if (callback != null) {
                callback.callback()
            }
        }

        return tv
    }

    /**
     * 酒店星级/钻级: adds the star (licence 1) or diamond (licence 0) icons to the container.
     */
    fun setHotelStar(context: Context, container: ViewGroup, star: Int?, hotelStarLicence: Int?) {
        container.addView(TextTools.buildImageHotelStar(context, star, hotelStarLicence))
    }

    /**
     * 构建 带描边的RecommendTag View
     */
    fun buildHotelTag(context: Context, tag: String?): TextView {
        val tag = tag
        val tv = TextView(context)

        val tvParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tvParams.setMargins(0, dp2px(6f), dp2px(4f), 0)


        // This padding is given in raw pixels rather than through dp2px, unlike in buildTag.
        tv.setPadding(
            12,
            3,
            12,
            3
        )
        tv.gravity = Gravity.CENTER
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(10.0f).toFloat())
        tv.setTextColor(Color.parseColor(Colors.color_text_20))

        tv.background =
            buildDrawableBorder(2, Color.parseColor(Colors.color_theme_600))
        tv.layoutParams = tvParams
        tv.text = tag


        return tv
    }

    /**
     * 构建 带描边的RecommendTag View
     */
    fun buildHotelTag(
        context: Context,
        tag: String?,
        colorStr: String?
    ): TextView {
        val tag = tag
        val tv = TextView(context)

        val tvParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // The right margin of 15 is in raw pixels, while the top margin goes through dp2px.
        tvParams.setMargins(0, dp2px(6f), 15, 0)
        tv.setPadding(
            12,
            3,
            12,
            3
        )

        tv.gravity = Gravity.CENTER
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(10.0f).toFloat())
        // The fallback #FF720C is used when isEmpty reports colorStr as empty or it has no '#'.
        // For example, "red" falls back, while "#00AA00" is kept. A string that has '#' but is not
        // a valid colour makes Color.parseColor throw.
        val color = if (isEmpty(colorStr) || colorStr != null && (!colorStr.contains("#"))) "#FF720C" else colorStr
        tv.setTextColor(Color.parseColor(color))

        // Inserting "B3" after '#' adds an alpha byte. For example, a six-digit "#FF720C" becomes
        // "#B3FF720C", the same hue at alpha 0xB3 of 0xFF. An eight-digit color keeps its own alpha.
        tv.background = buildDrawableBorder(2, Color.parseColor(if (color?.length == 9) color else color?.replace("#", "#B3")))
        tv.layoutParams = tvParams
        tv.text = tag

        return tv
    }
}
