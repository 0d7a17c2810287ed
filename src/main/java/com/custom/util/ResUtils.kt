/*
 * A stateless singleton of Android UI helpers: it renders views into bitmaps, turns color strings
 * into ARGB ints with a transparent fallback, sizes banner views from the screen width, and wraps
 * TextView and RadioButton setters so that null is accepted. It also reads strings and dimensions
 * through the application context from XUtils, and fills string templates by plain text
 * replacement of tokens from "%a$" to "%e$". Each higher-arity getStr variant delegates to the one
 * below it and then replaces one more token. TypedArray readers fall back to defaults, color
 * resource ids are picked by a 0–9 level, and GradientDrawable shapes are built from radius, fill
 * and stroke.
 */
package com.custom.util

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.custom.constants.Colors
import com.custom.widget.R

object ResUtils {

    /**
     * 将一个View的所有内容转换成一个Bitmap
     *
     * @param view: View
     * @return Bitmap
     */
    fun viewToBitmapFixed(view: View?): Bitmap? {
        var bitmap: Bitmap? = null
        // Returns null when the view is null or has no layout params, because the measure specs
        // below are built from those params.
        if (view?.layoutParams == null) return bitmap
        try {
            // 创建对应大小的bitmap
            val widthSpec = View.MeasureSpec.makeMeasureSpec(view.layoutParams.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(view.layoutParams.height, View.MeasureSpec.EXACTLY)
            view.measure(widthSpec, heightSpec)
            // The view must be laid out at its measured bounds before draw, or its children would
            // draw at stale positions.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // Bitmap.createBitmap throws for a zero width or height, which the catch turns into a
            // null result.
            bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888) // 使用 ARGB_8888 格式确保兼容
            // 创建 canvas 并绘制 view
            val canvas = Canvas(bitmap)
            view.draw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
            bitmap = null
        }
        return bitmap
    }

    /**
     * 将View转换为Bitmap。
     * 该方法通过测量、布局和绘制View来创建一个Bitmap实例。
     */
    fun viewToBitmapCache(view: View?): Bitmap? {
        // 检查view是否为空
        if (view == null) return null
        // 初始化bitmap为null
        var bitmap: Bitmap? = null
        try {
            // 测量View的尺寸
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            // 获取View的测量宽度和高度
            val measuredWidth = view.measuredWidth
            val measuredHeight = view.measuredHeight
            // 检查测量的宽度和高度是否有效
            if (measuredWidth <= 0 || measuredHeight <= 0) return null
            // 创建一个与View尺寸相同的Bitmap
            bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888) // 使用 ARGB_8888 格式确保兼容
            // 创建一个与Bitmap关联的Canvas
            val canvas = Canvas(bitmap)
            // 设置Canvas的绘制标志
            canvas.setDrawFilter(PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
            // 布局View
            view.layout(0, 0, measuredWidth, measuredHeight)
            // 绘制View到Canvas上，从而创建Bitmap
            view.draw(canvas)
        } catch (e: Exception) {
            // 打印异常信息
            e.printStackTrace()
            bitmap = null
        }
        // 返回创建的Bitmap实例
        return bitmap
    }

    /* 获取color的ARGB值 */
    fun getColorArgb(alpha: Int?, colorKey: String?): Int {
        // alpha is a percentage: null means fully opaque (100), and other values are clamped to
        // 0–100.
        var a = 100
        if (alpha != null) a = alpha.coerceIn(0, 100)
        return getColorArgb(a, parseColor(colorKey))
    }

    private fun getColorArgb(alpha: Int, i: Int): Int {
        // Maps the percentage to 0–255 and truncates, so 50 gives 2.55 × 50 = 127.5, which becomes
        // 127.
        val alphaInt = (2.55f * alpha).toInt().coerceAtMost(255)
        return Color.argb(alphaInt, Color.red(i), Color.green(i), Color.blue(i))
    }

    /* 解析颜色值，防止异常 */
    fun parseColor(s: String?, defaultId: String?): Int {
        return try {
            when {
                // Only strings containing '#' are parsed. Others fall back to defaultId through
                // the one-argument parseColor, and any parse failure yields Colors.transparent.
                StrUtil.isNotEmpty(s) && s?.contains("#") == true -> Color.parseColor(s)
                else -> parseColor(defaultId)
            }
        } catch (e: Exception) {
            Color.parseColor(Colors.transparent)
        }
    }

    fun parseColor(s: String?): Int {
        return try {
            when {
                StrUtil.isNotEmpty(s) && s?.contains("#") == true -> Color.parseColor(s)
                else -> Color.parseColor(Colors.transparent)
            }
        } catch (e: Exception) {
            Color.parseColor(Colors.transparent)
        }
    }

    /* 设置或读取color的资源值 */
    fun getColor(s: String?, context: Context, defaultId: Int): Int {
        return try {
            when {
                // A non-empty string containing '#' wins. Otherwise the color comes from the
                // resource defaultId.
                StrUtil.isNotEmpty(s) && s?.contains("#") == true -> Color.parseColor(s)
                else -> ContextCompat.getColor(context, defaultId)
            }
        } catch (e: Exception) {
            ContextCompat.getColor(context, defaultId)
        }
    }

    /**
     * Sets the view's height, not its width: screen width × scale, minus SizeUtils.dp2px(r) when r
     * > 0. Null scale means 0, which gives height 0 minus any reduction.
     */
    fun initBannerWidth(view: View?, scale: Float?, reducebHeight: Float?) {
        val t = scale ?: 0f
        val r = reducebHeight ?: 0f
        view ?: return
        val screenWidth = XUtils.getScreenWidth(1.0)
        val realHeight = (screenWidth * t).toInt() - (if (r > 0) SizeUtils.dp2px(r) else 0)
        // The view must already have layout params, because their height is written directly.
        val layoutParams = view.layoutParams
        layoutParams.height = realHeight
        view.setLayoutParams(layoutParams)
    }

    fun initBannerHeight(view: View?, scale: Float) {
        // Delegates with no reduction, so the height is simply screen width × scale.
        initBannerHeight(view, scale, 0f)
    }

    fun initBannerHeight(view: View?, scale: Float, reducebHeight: Float = 0f) {
        view ?: return
        // The reduction is taken off the width before scaling. With width 1000, scale 0.5 and a
        // dp2px result of 100, the height is (1000 − 100) × 0.5 = 450.
        val screenWidth = XUtils.getScreenWidth(1.0) - if (reducebHeight > 0) SizeUtils.dp2px(reducebHeight) else 0
        val realHeight = (screenWidth * scale).toInt()
        val layoutParams = view.layoutParams
        layoutParams.height = realHeight
        view.setLayoutParams(layoutParams)
    }

    fun initReducebHeight(view: View?, scale: Float, reducebHeight: Float) {
        view ?: return
        val screenWidth = XUtils.getScreenWidth(1.0)
        // The reduction is taken off after scaling. With the same numbers, 1000 × 0.5 − 100 = 400.
        val realHeight = (screenWidth * scale).toInt() - (if (reducebHeight > 0) SizeUtils.dp2px(reducebHeight) else 0)
        val layoutParams = view.layoutParams
        layoutParams.height = realHeight
        view.setLayoutParams(layoutParams)
    }

    fun setRadioCheck(cb: RadioButton?, isCheck: Boolean?) {
        cb ?: return
        // A null check state unchecks the button.
        cb.isChecked = isCheck ?: false
    }

    fun setTypeface(tv: TextView?) {
        tv ?: return
        val style = when {
            // Bold when the current text is non-empty per StrUtil, normal otherwise. The style
            // therefore depends on the text being set before this call.
            StrUtil.isNotEmpty(tv.text.toString()) -> Typeface.BOLD
            else -> Typeface.NORMAL
        }
        tv.setTypeface(null, style)
    }

    fun setText(tv: TextView?, str: String?) {
        tv ?: return
        tv.text = str ?: ""
    }

    fun setTextSize(tv: TextView?, dimenId: Int) {
        tv ?: return
        // getDimen already resolves to pixels, so the size is set in PX units to avoid a second
        // density scaling.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(dimenId))
    }

    fun <T : TextView?> getText(view: T): String {
        // Null views or text yield an empty string, and the result is trimmed.
        return view?.text?.toString()?.trim() ?: ""
    }

    fun <T : TextView?> textNoEditing(tv: T) {
        textNoEditing(tv, false)
    }

    /**
     * Disabling, removing focus and dropping the key listener leave the TextView display-only. The
     * typeface is reset to normal unless isBold is set.
     */
    fun <T : TextView?> textNoEditing(tv: T, isBold: Boolean) {
        tv ?: return
        tv.isEnabled = false
        tv.isFocusable = false
        tv.setKeyListener(null)
        tv.setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }

    fun getDrawable(imgId: Int): Drawable? {
        val context = getAppContext() ?: return null
        return ContextCompat.getDrawable(context, imgId)
    }

    /**
     * Yields 0f when the id is null, when no context is available (a non-local return), or when
     * the resource lookup throws.
     */
    fun getDimen(dimenId: Int?): Float {
        return dimenId?.let { id ->
            val context = getAppContext() ?: return 0f
            try {
                context.resources.getDimensionPixelSize(id).toFloat()
            } catch (e: Exception) {
                Log.e("ResUtils", "获取尺寸资源失败", e)
                0f
            }
        } ?: 0f
    }

    private fun convertStr(str: String?): String {
        // Null becomes an empty string, so null template arguments vanish instead of printing
        // "null".
        return if (str == null) "" else str
    }

    fun getString(id: Int): String {
        return getStr(id)
    }

    fun getStr(id: Int?): String {
        return id?.let {
            // An empty string is returned when the id is null or XUtils.getMyApp() gives no app.
            XUtils.getMyApp()?.resources?.getString(it)
        } ?: ""
    }

    fun getIntX(id: Int, a: Int): String {
        // A literal (non-regex) replacement of the "%a$" token with the number as text.
        return getStr(id).replace("%a$", "$a")
    }

    fun getStrX(id: Int, a: Int): String {
        // Here a is a second string resource id, and its text is substituted.
        return getStr(id).replace("%a$", getStr(a))
    }

    fun getStrX(id: Int, a: String?): String {
        return getStr(id).replace("%a$", convertStr(a))
    }

    fun getStrXX(id: Int, a: Int, b: String?): String {
        // The chain fills the template one token at a time. For the template "%a$:%b$" with a = 3
        // and b = null, the result is "3:".
        return getStrX(id, "$a").replace("%b$", convertStr(b))
    }

    fun getStrXX(id: Int, a: String?, b: String?): String {
        return getStrX(id, a).replace("%b$", convertStr(b))
    }

    fun getStrXXX(id: Int, a: String?, b: String?, c: String?): String {
        return getStrXX(id, a, b).replace("%c$", convertStr(c))
    }

    fun getStrXXXX(id: Int, a: String?, b: String?, c: String?, d: String?): String {
        return getStrXXX(id, a, b, c).replace("%d$", convertStr(d))
    }

    fun getStrXXXXX(id: Int, a: String?, b: String?, c: String?, d: String?, e: String?): String {
        return getStrXXXX(id, a, b, c, d).replace("%e$", convertStr(e))
    }

    fun getString(attrs: TypedArray?, index: Int): String {
        // An attribute that is absent or null gives an empty string.
        return attrs?.getString(index) ?: ""
    }

    fun getString(attrs: TypedArray?, index: Int, defaultId: Int): String {
        return attrs?.getString(index) ?: getStr(defaultId)
    }

    fun getString(attrs: TypedArray?, index: Int, defaultValue: String?): String {
        return attrs?.getString(index) ?: (defaultValue ?: "")
    }

    fun getDimensionPixelSize(attrs: TypedArray?, index: Int, defaultSizePx: Int): Float {
        // TypedArray applies defaultSizePx when the attribute is missing, and a null array also
        // yields it.
        return attrs?.getDimensionPixelSize(index, defaultSizePx)?.toFloat() ?: defaultSizePx.toFloat()
    }

    fun getDimension(attrs: TypedArray?, index: Int, defaultSizePx: Int): Int {
        return attrs?.getDimensionPixelSize(index, defaultSizePx) ?: defaultSizePx
    }

    fun getInteger(attrs: TypedArray?, index: Int, defValue: Int): Int {
        return attrs?.getInteger(index, defValue) ?: defValue
    }

    fun getBoolean(attrs: TypedArray?, index: Int, defValue: Boolean): Boolean {
        return attrs?.getBoolean(index, defValue) ?: defValue
    }

    fun getColor(attrs: TypedArray?, index: Int, defValue: String): Int {
        // The default color string goes through parseColor, so a default without '#' becomes
        // transparent.
        return attrs?.getColor(index, parseColor(defValue)) ?: parseColor(defValue)
    }

    fun getStringColor(attrs: TypedArray?, index: Int, defValue: String): Int {
        // Reads the attribute as text, then parses it, so a color reference or a value without '#'
        // ends up transparent rather than resolved.
        return parseColor(getString(attrs, index, defValue))
    }

    /**
     * Maps a level to a white color resource id. Descending maps level n to white_n; ascending
     * reverses this, so n maps to white_(10−n), and level 3 ascending gives white_7. Level 5 gives
     * white_5 either way.
     */
    fun getAlphaWhite(alpha: Int?, isAscending: Boolean?): Int {
        val mAlpha = alpha ?: 0
        val ascending = isAscending ?: false
        var def = when {
            // Level 0 (and any negative level) gives transparent when ascending and white when
            // descending.
            ascending -> R.color.transparent
            else -> R.color.white
        }
        def = when (mAlpha) {
            0 -> def
            1 -> when {
                ascending -> R.color.white_9
                else -> R.color.white_1
            }

            2 -> when {
                ascending -> R.color.white_8
                else -> R.color.white_2
            }

            3 -> when {
                ascending -> R.color.white_7
                else -> R.color.white_3
            }

            4 -> when {
                ascending -> R.color.white_6
                else -> R.color.white_4
            }

            5 -> R.color.white_5
            6 -> when {
                ascending -> R.color.white_4
                else -> R.color.white_6
            }

            7 -> when {
                ascending -> R.color.white_3
                else -> R.color.white_7
            }

            8 -> when {
                ascending -> R.color.white_2
                else -> R.color.white_8
            }

            9 -> when {
                ascending -> R.color.white_1
                else -> R.color.white_9
            }

            else -> def
        }
        // Levels above 9 flip the ends: white when ascending, transparent when descending.
        return if (mAlpha > 9) when {
            ascending -> R.color.white
            else -> R.color.transparent
        } else def
    }

    /**
     * Mirrors getAlphaWhite using the black_0…black_9 resources. Level n gives black_n descending
     * and black_(10−n) ascending; level 0 is transparent or black_0, and levels above 9 swap those
     * two.
     */
    fun getAlphaBlack(alpha: Int?, isAscending: Boolean?): Int {
        val mAlpha = alpha ?: 0
        val ascending = isAscending ?: false
        var def = when {
            ascending -> R.color.transparent
            else -> R.color.black_0
        }
        def = when (mAlpha) {
            0 -> def
            1 -> when {
                ascending -> R.color.black_9
                else -> R.color.black_1
            }

            2 -> when {
                ascending -> R.color.black_8
                else -> R.color.black_2
            }

            3 -> when {
                ascending -> R.color.black_7
                else -> R.color.black_3
            }

            4 -> when {
                ascending -> R.color.black_6
                else -> R.color.black_4
            }

            5 -> R.color.black_5
            6 -> when {
                ascending -> R.color.black_4
                else -> R.color.black_6
            }

            7 -> when {
                ascending -> R.color.black_3
                else -> R.color.black_7
            }

            8 -> when {
                ascending -> R.color.black_2
                else -> R.color.black_8
            }

            9 -> when {
                ascending -> R.color.black_1
                else -> R.color.black_9
            }

            else -> def
        }

        return if (mAlpha > 9) when {
            ascending -> R.color.black_0
            else -> R.color.transparent
        } else def
    }

    /* 构建边框图形图 */
    fun buildDrawableBorder(radius: Int?, strokeColor: Int?): Drawable {
        // Uses a default stroke of 0.5 dp.
        return buildDrawableBorder(radius, 0.5f, strokeColor)
    }

    /* 构建边框图形图 */
    fun buildDrawableBorder(radius: Int?, strokeWidth: Float?, strokeColor: Int?): Drawable {
        // Radius and stroke width are converted from dp here, and the fill is fully transparent. A
        // null stroke color becomes 0, and buildDrawable then draws no stroke.
        return buildDrawable(SizeUtils.dp2px(radius ?: 0), Color.parseColor("#00FFFFFF"), SizeUtils.dp2px(strokeWidth ?: 0f), strokeColor ?: 0)
    }

    /* 构建填充图形图 */
    fun buildDrawable(radius: Int?, solidColor: Int?): Drawable {
        // Passing a zero stroke width and color means the shape is filled only.
        return buildDrawable(radius, solidColor, 0, 0)
    }

    /* 构建图形图 */
    fun buildDrawable(radius: Int?, solidColor: Int?, strokeWidth: Int?, strokeColor: Int?): Drawable {
        // This overload takes radius and stroke width in pixels, unlike buildDrawableBorder. Null
        // arguments become 0, so a null fill color gives a fully transparent fill.
        val mRadius = radius ?: 0
        val mSolidColor = solidColor ?: 0
        val mStrokeWidth = strokeWidth ?: 0
        val mStrokeColor = strokeColor ?: 0
        val drawable = GradientDrawable()
        //设置半径
        drawable.setCornerRadius(mRadius.toFloat())
        //填充颜色
        drawable.setColor(mSolidColor)
        //边框
        if (mStrokeWidth > 0 && mStrokeColor != 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor)
        }
        return drawable
    }

    fun subAppend(title: Int?, value: String?): String {
        // Joins the title string and the value with two tab characters, turning a null value into
        // empty text.
        return getStr(title) + "\t\t" + convertStr(value)
    }

    fun subColon(title: String?): String {
        // Fills the Colon_x template's "%a$" token with the title.
        return getStrX(R.string.Colon_x, title)
    }

    fun subColon(title: Int, value: String?): String {
        return subColon(getStr(title), value)
    }

    fun subColon(title: String?, value: String?): String {
        return when {
            // An empty title drops the template and returns just the value.
            StrUtil.isEmpty(title) -> convertStr(value)
            else -> getStrXX(R.string.Colon_x_x, title, value)
        }
    }

    fun subBracket(title: String?, value: String?): String {
        return when {
            // An empty value drops the template and returns just the title.
            StrUtil.isEmpty(value) -> convertStr(title)
            else -> getStrXX(R.string.Bracket_x_x, title, value)
        }
    }

    fun subTip(id: Int, name: String?): String {
        return subTip(getStr(id), name)
    }

    fun subTip(content: String?, name: String?): String {
        // Produces "content(name)", with null parts rendered as empty text.
        return convertStr(content) + "(" + convertStr(name) + ")"
    }

    /* 获取mContext，防止为null */
    private fun getAppContext(): Context? {
        return try {
            // Tries XUtils.getMyApp() first, then XUtils.requireApp(), and maps any exception to
            // null so callers can fall back to defaults.
            XUtils.getMyApp() ?: XUtils.requireApp()
        } catch (e: Exception) {
            null
        }
    }


}
