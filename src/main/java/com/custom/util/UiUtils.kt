/*
 * Gathers helpers for resource strings, colors, attribute reads and rendering views to bitmaps.
 * The string helpers all go through getStringOrEmpty and substitute the literal placeholders %a$
 * to %e$ with String.replace rather than Java formatting; each formatWith level adds one
 * placeholder on top of the previous one. The color helpers parse hex strings and fall back to the
 * ColorTokens.transparent value. The two bitmap helpers measure, lay out and draw a view onto an
 * ARGB_8888 bitmap, and return null on failure.
 */
package com.custom.util

import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.view.View
import androidx.annotation.StringRes
import com.custom.widget.R
import app.theme.ColorTokens

@Suppress("unused")
object UiUtils {
    /** Callers read the object through instance. */
    val instance = this
    fun getStringOrEmpty(@StringRes id: Int?): String {
        if (id != null) {
            // Returns empty when the id is null or no app context is available.
            AppGlobals.getAppContext()?.resources?.getString(id)?.let { return it }
        }
        return ""
    }

    fun getInt(@StringRes resId: Int, value: Int): String {
        // The number replaces the literal text %a$; a template "x%a$" with 3 gives "x3".
        return getStringOrEmpty(resId).replace("%a$", "$value")
    }

    /**
     * 便捷获取字符串
     *
     * @param resId 字符串资源 id
     * @return string
     */
    fun getString(@StringRes resId: Int): String {
        // Same result as getStringOrEmpty with a non-null id.
        return getStringOrEmpty(resId)
    }

    fun orEmpty(value: String?): String {
        return if (value == null) "" else value
    }

    /**
     * 格式化字符串
     *
     * @param label     标签
     * @param content   内容
     * @return string
     */
    fun formatLabel(label: String?, content: String?): String {
        // A blank label yields only the content, with no separator; otherwise the label fills %a$
        // and the content fills %b$ of R.string.Colon_x_x.
        return if (StringUtils.isBlankOrNull(label)) orEmpty(content)
        else formatWithTwo(R.string.Colon_x_x, label, content)
    }

    fun getColorOrDefault(array: TypedArray?, index: Int, defValue: String): Int {
        return if (array != null) {
            // The fallback is parsed even when the array holds the attribute.
            array.getColor(index, parseColorOrDefault(defValue))
        } else {
            parseColorOrDefault(defValue)
        }
    }

    fun getBooleanOrDefault(array: TypedArray?, index: Int, defValue: Boolean): Boolean {
        return array?.getBoolean(index, defValue) ?: defValue
    }

    fun parseColorOrDefault(color: String?): Int {
        return try {
            // Only strings containing # are parsed; anything else, and any parse failure, gives
            // the transparent token's color.
            if (StringUtils.hasText(color) && color != null && color.contains("#")) {
                Color.parseColor(color)
            } else Color.parseColor(ColorTokens.transparent)
        } catch (e: Exception) {
            Color.parseColor(ColorTokens.transparent)
        }
    }

    fun parseColorOr(color: String?, defColor: String?): Int {
        return try {
            if (StringUtils.hasText(color) && color != null && color.contains("#")) {
                // Falls back to defColor, which itself falls back to transparent when it is blank
                // or malformed.
                Color.parseColor(color)
            } else parseColorOrDefault(defColor)
        } catch (e: Exception) {
            Color.parseColor(ColorTokens.transparent)
        }
    }

    fun formatLabelForResource(@StringRes resId: Int, content: String?): String {
        val label = getStringOrEmpty(resId)
        return formatLabel(label, content)
    }

    /**
     * 测量View，并创建Bitmap
     *
     * @param view 测量View
     * @return bitmap
     */
    fun measureViewToBitmap(view: View?): Bitmap? {
        // Needs concrete pixel sizes in layoutParams, since they become EXACTLY specs; a zero
        // measured size makes createBitmap throw, and the catch turns that into null.
        if (view == null || view.layoutParams == null) return null
        try {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    view.layoutParams.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    view.layoutParams.height,
                    View.MeasureSpec.EXACTLY
                )
            )
            // Layout gives the view its bounds at the origin before it is drawn.
            view.layout(
                0,
                0,
                view.measuredWidth,
                view.measuredHeight
            )
            val it = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            view.draw(
                Canvas(
                    it
                )
            )
            return it
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 绘制View到Bitmap
     *
     * @param view view
     * @return bitmap
     */
    fun drawViewToBitmap(view: View?): Bitmap? {
        if (view == null) return null
        try {
            // UNSPECIFIED specs let the view report its own desired size, ignoring layoutParams.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            val viewWidth = view.measuredWidth
            val viewHeight = view.measuredHeight
            // A view that measures to zero in either dimension returns null without drawing.
            if (viewWidth > 0 && viewHeight > 0) {
                val it = Bitmap.createBitmap(
                    viewWidth,
                    viewHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(it)
                // The filter adds anti-aliasing and bitmap filtering to every paint used while
                // drawing on this canvas.
                canvas.drawFilter = PaintFlagsDrawFilter(
                    0,
                    Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                )
                view.layout(
                    0,
                    0,
                    viewWidth,
                    viewHeight
                )
                view.draw(canvas)
                return it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun formatWithResId(template: Int, @StringRes arg: Int): String {
        // The %a$ placeholder is filled with the string of the arg resource.
        return getStringOrEmpty(template)
            .replace("%a$", getStringOrEmpty(arg))
    }

    fun formatWithOne(@StringRes template: Int, arg1: String?): String {
        return getStringOrEmpty(template)
            .replace("%a$", orEmpty(arg1))
    }

    fun formatWithTwo(@StringRes template: Int, arg1: String?, arg2: String?): String {
        // Replacement runs in order, so a placeholder such as %b$ appearing inside arg1 is
        // replaced too; null arguments become empty.
        return formatWithOne(template, arg1).replace("%b$", orEmpty(arg2))
    }

    fun formatWithThree(@StringRes template: Int, arg1: String?, arg2: String?, arg3: String?): String {
        return formatWithTwo(
            template,
            arg1,
            arg2
        ).replace("%c$", orEmpty(arg3))
    }

    fun formatWithFour(
        @StringRes template: Int,
        arg1: String?,
        arg2: String?,
        arg3: String?,
        arg4: String?
    ): String {
        return formatWithThree(
            template,
            arg1,
            arg2,
            arg3
        ).replace("%d$", orEmpty(arg4))
    }

    fun formatWithFive(
        @StringRes template: Int,
        arg1: String?,
        arg2: String?,
        arg3: String?,
        arg4: String?,
        arg5: String?
    ): String {
        return formatWithFour(
            template,
            arg1,
            arg2,
            arg3,
            arg4
        ).replace("%e$", orEmpty(arg5))
    }

}
