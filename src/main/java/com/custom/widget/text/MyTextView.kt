/*
 * Extends TextView so that typeface, weight and size follow whether the trimmed text is empty. The
 * constructor reads the attributes and registers the view as its own TextWatcher. Every later
 * change calls updateStyle, which picks the custom font or the bold state and then the text or
 * hint size. Long text can also drop to a smaller minimum size.
 */
package com.custom.widget.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import com.custom.widget.R

import ext.dpToPx
import ext.getBooleanOrDefault
import ext.getColorOrDefault
import ext.getDimensionFloat
import ext.getIntegerOrDefault
import ext.getStringOrDefault
import ext.isNotEmptyText
import ext.withAlphaString

import numeric.MathUtils

import ranges.RangeUtils

import app.theme.ColorTokens

/**
 * 自定义 TextView，根据是否有值切换字体、粗体和字号
 */
@SuppressLint("AppCompatCustomView")
class MyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs), TextWatcher {
    private var textListener: ((String) -> Unit)? = null
    private var bold: Boolean = false
    private var hintBold: Boolean = false //无值时也加粗
    /**
     * When above zero, this size replaces the normal size once the trimmed text is longer than
     * minLength characters.
     */
    private var minTextSize: Float = 0f
    private var minLength: Int = 9
    private var textSize: Float = 0f
    private var hintSize: Float = 0f
    private var customTypeface: Typeface? = null

    init {
        initAttrs(context, attrs)
    }

    /**
     * Reads every attribute before registering the watcher and calling updateStyle, because
     * styling depends on all of them.
     */
    fun initAttrs(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.MyTextView).also {
            bold = it.getBooleanOrDefault(R.styleable.MyTextView_mtx_is_bold, false)
            hintBold = it.getBooleanOrDefault(R.styleable.MyTextView_mtx_hint_bold, false)
            textSize = it.getDimensionFloat(R.styleable.MyTextView_mtx_text_size, 0)
            minTextSize = it.getDimensionFloat(R.styleable.MyTextView_mtx_text_min_size, 0)
            minLength = it.getIntegerOrDefault(R.styleable.MyTextView_mtx_text_min_length, 9)
            hintSize = it.getDimensionFloat(R.styleable.MyTextView_mtx_hint_size, textSize.toInt())
            val textColor = it.getStringOrDefault(R.styleable.MyTextView_mtx_text_color, "")
            if (textColor.isNotEmptyText()) {
                val textAlpha = it.getIntegerOrDefault(R.styleable.MyTextView_mtx_text_alpha, 100)
                // Turns the percentage into an alpha byte capped at 255: 40 gives 102, and 120
                // gives 306, which the cap brings to 255.
                val alpha = RangeUtils.min(255, MathUtils.roundToInt(textAlpha * 2.55f)) //百分比转成透明度
                setTextColor(withAlphaString(alpha, textColor))
            }

            //提示文字颜色
            val hintColor = it.getColorOrDefault(R.styleable.MyTextView_mtx_hint_color, ColorTokens.instance.getGreyPale())
            setHintTextColor(hintColor)

            // Only the weights 400 to 900 load a font file; any other value, including the default
            // 0, leaves customTypeface null.
            when (it.getInt(R.styleable.MyTextView_mtx_font, 0)) {
                400 -> customTypeface = Typeface.createFromAsset(context.assets, "fonts/D-DIN-PRO-400-Regular.otf")
                500 -> customTypeface = Typeface.createFromAsset(context.assets, "fonts/D-DIN-PRO-500-Medium.otf")
                600 -> customTypeface = Typeface.createFromAsset(context.assets, "fonts/D-DIN-PRO-600-SemiBold.otf")
                700 -> customTypeface = Typeface.createFromAsset(context.assets, "fonts/D-DIN-PRO-700-Bold.otf")
                800 -> customTypeface = Typeface.createFromAsset(context.assets, "fonts/D-DIN-PRO-800-ExtraBold.otf")
                900 -> customTypeface = Typeface.createFromAsset(context.assets, "fonts/D-DIN-PRO-900-Heavy.otf")
            }

            // Dropping the font padding keeps the line height down to the glyph metrics.
            includeFontPadding = false

            addTextChangedListener(this)
            updateStyle()
            it.recycle()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        textListener?.invoke(s.toString().trim()) //输入框文本被改变
        updateStyle()
    }

    /**
     * 根据是否有值显示粗体和 textSize
     */
    fun updateStyle() {
        val hasValue = text.toString().trim().isNotEmptyText()

        // The custom font applies only when there is a value; empty text falls back to the default
        // typeface with a bold or normal style.
        if (this.customTypeface != null && hasValue) {
            typeface = customTypeface
        } else {
            // hintBold makes the text bold whether or not it has a value; bold alone needs a
            // value.
            val isBold = (this.bold && hasValue) || this.hintBold
            setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
        }

        if (textSize > 0 && hintSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, if (hasValue) textSize else hintSize)
        // Runs after the size above, so it wins: with minLength 9, text "1234567890" has 10
        // characters and switches to minTextSize.
        if (minTextSize > 0 && hasValue && text.toString().trim().length > minLength) setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
    }

    fun setBold(isBold: Boolean) {
        this.bold = isBold
        updateStyle()
    }

    /**
     * 重新设置字号
     */
    fun setFontSize(size: Float) {
        // The argument is treated as dp, and the hint is given the same size.
        textSize = dpToPx(size)
        hintSize = textSize
        updateStyle()
    }
}
