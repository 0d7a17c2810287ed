/*
 * Paints a flat, semi-transparent band along the bottom edge of a CardView to imitate a bottom
 * shadow. Colour and band height come from attributes at construction, onSizeChanged places the
 * band over the last shadowHeight pixels of the view, and onDraw fills it after the card's own
 * drawing.
 */
package com.custom.widget.containr

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.theme.ColorTokens
import ext.getColorOrDefault
import ext.getIntegerOrDefault
import com.custom.widget.R

/**
 * 底部阴影布局
 * 通过CardView 设置
 * 仅仅支持底部阴影
 * 通用
 */
class ShadowCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.cardview.R.attr.cardViewStyle
) : CardView(context, attrs, defStyleAttr) {

    private val shadowPaint: Paint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.apply {
            color = Color.BLACK
            alpha = 50 // 设置阴影的透明度
        }
    }
    private val shadowRect: RectF by lazy { RectF() }

    /**
     * Height in raw pixels, read as an integer rather than a dimension; 10 when the attribute is
     * absent.
     */
    private var shadowHeight = 10

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowCardView)
        val shadowColor = typedArray.getColorOrDefault(R.styleable.ShadowCardView_sdc_shadow_color, ColorTokens.greyMid4)
        shadowHeight = typedArray.getIntegerOrDefault(R.styleable.ShadowCardView_sdc_shadow_height, 10)
        shadowPaint.color = shadowColor
        // Alpha is set after the colour, so any alpha in the attribute colour is replaced by 50
        // out of 255.
        shadowPaint.alpha = 50 // 设置阴影的透明度
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制底部阴影
        canvas.drawRect(shadowRect, shadowPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 设置底部阴影的绘制区域
        shadowRect.set(0f, (h - shadowHeight).toFloat(), w.toFloat(), h.toFloat())
    }
}
