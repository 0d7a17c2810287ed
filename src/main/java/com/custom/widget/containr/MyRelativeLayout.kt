/*
 * Draws a rounded, optionally dashed border and a rounded background fill behind the children of a
 * RelativeLayout, and can square off chosen corners. Attributes are read once during construction
 * into fields and two lazily created paints, and onDraw reads them on every pass. setBgColor and
 * setBorderColor later change only the paint colours and request a redraw, so width, radius, dash
 * and corner flags stay as the layout attributes set them.
 */
package com.custom.widget.containr

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.theme.ColorTokens
import ext.getBooleanOrDefault
import ext.getColorOrDefault
import ext.getDimensionFloat
import app.util.ResourceHelper.parseColorSafe
import com.custom.widget.R

/**
 * 完全圆角
 * 单侧、多侧圆角
 * 单侧、多侧 （直角等于圆角半径）
 * 边框宽度
 * 边框颜色
 * 设置背景颜色
 * 虚线边框
 * 不可继承
 */
internal class MyRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    //全部圆角半径
    private var radius = 0f

    /**
     * 单侧 每侧圆角
     */
    private var radiusLeftTop = false
    private var radiusLeftBottom = false
    private var radiusRightTop = false
    private var radiusRightBottom = false

    //边框宽度
    private var borderWidth = 0f
    /**
     * Stroke paint whose colour, width and optional dash effect are filled in by initAttributes;
     * setBorderColor later replaces only its colour.
     */
    private val borderPaint: Paint by lazy {
        val paint = Paint(
            Paint.ANTI_ALIAS_FLAG
        )
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
    }

    //背景色画笔
    private val bgPaint: Paint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.apply {
            borderPaint.isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    /**
     * A ViewGroup skips onDraw by default, so without setWillNotDraw(false) neither the fill nor
     * the border would appear.
     */
    init {
        setWillNotDraw(false)
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRelativeLayout)
        // A radius of 0, the value when the attribute is absent, turns every rounded shape below
        // into a plain rectangle.
        radius = typedArray.getDimensionFloat(R.styleable.MyRelativeLayout_mrl_radius, 0)
        radiusLeftTop =
            typedArray.getBooleanOrDefault(R.styleable.MyRelativeLayout_mrl_radius_left_top, false)
        radiusLeftBottom =
            typedArray.getBooleanOrDefault(R.styleable.MyRelativeLayout_mrl_radius_left_bottom, false)
        radiusRightTop =
            typedArray.getBooleanOrDefault(R.styleable.MyRelativeLayout_mrl_radius_right_top, false)
        radiusRightBottom =
            typedArray.getBooleanOrDefault(R.styleable.MyRelativeLayout_mrl_radius_right_bottom, false)

        borderWidth = typedArray.getDimensionFloat(R.styleable.MyRelativeLayout_mrl_border_width, 0)
        val borderColor = typedArray.getColorOrDefault(R.styleable.MyRelativeLayout_mrl_border_color, ColorTokens.transparent)
        val bgColor = typedArray.getColorOrDefault(R.styleable.MyRelativeLayout_mrl_bg_color, ColorTokens.transparent)
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth
        bgPaint.color = bgColor
        bgPaint.strokeWidth = borderWidth

        val isDashed = typedArray.getBooleanOrDefault(R.styleable.MyRelativeLayout_mrl_border_dashed, false)
        // Only the border is dashed and the fill stays solid; with these values a 100px edge shows
        // five dashes and five gaps.
        if (isDashed) {
            // 设置虚线边框的长度和间隔
            val dashWidth = 10f // 虚线的长度
            val dashGap = 10f // 虚线的间隔
            borderPaint.pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
        }

        typedArray.recycle()
    }

    /**
     * Drawing happens after super.onDraw, and children draw after onDraw, so children appear over
     * the border and fill. Order matters: rounded fill first, then the rounded border, then a
     * square over each flagged corner.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 确定画线区域
        val halfBorder = borderWidth / 2f
        // A stroke is centred on its path, so insetting by half the border width keeps the whole
        // stroke inside the view: with borderWidth 4 on a 100x50 view the rect runs from 2,2 to
        // 98,48 and the left stroke covers x 0 to 4.
        val rect = RectF(halfBorder, halfBorder, width - halfBorder, height - halfBorder)

        //将矩形的圆全部用背景色覆盖
        canvas.drawRoundRect(rect, radius, radius, bgPaint)
        //圆弧 to 中心点距离的x，y轴距离 圆弧 to 中心点距离的x，y轴距离 方向
        canvas.drawRoundRect(rect, radius, radius, borderPaint)
        // Each flagged corner gets a square drawn over the rounded corner, outlined with the
        // border paint and then filled with the background paint. For the left and top squares the
        // right and bottom edges are the radius value itself: with radius 20 and halfBorder 2 the
        // top-left square spans 2,2 to 20,20.
        if (radiusLeftTop) {
            //绘制矩形  左上角出现直角 ，使用此画笔在圆角绘制过后绘制直角矩形，将圆角覆盖在矩形里
            canvas.drawRect(rect.left, rect.top, radius, radius, borderPaint)
            //背景色
            canvas.drawRect(rect.left, rect.top, radius, radius, bgPaint)
        }
        if (radiusLeftBottom) {
            //左下角
            canvas.drawRect(rect.left, rect.bottom - radius, radius, rect.bottom, borderPaint)
            //背影色
            canvas.drawRect(rect.left, rect.bottom - radius, radius, rect.bottom, bgPaint)
        }
        // Right-side squares start radius pixels in from rect.right: on a 100-wide view with
        // halfBorder 2 and radius 20 the top-right square spans x 78 to 98 and y 2 to 20.
        if (radiusRightTop) {
            //右上角
            canvas.drawRect(rect.right - radius, rect.top, rect.right, radius, borderPaint)
            //背景色
            canvas.drawRect(rect.right - radius, rect.top, rect.right, radius, bgPaint)
        }
        if (radiusRightBottom) {
            //右下角
            canvas.drawRect(rect.right - radius, rect.bottom - radius, rect.right, rect.bottom, borderPaint)
            //背景色
            canvas.drawRect(rect.right - radius, rect.bottom - radius, rect.right, rect.bottom, bgPaint)
        }
        canvas.save()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * postInvalidate lets this be called from any thread; the new colour shows on the next draw
     * pass.
     */
    fun setBgColor(bgColor: String) {
        bgPaint.color = parseColorSafe(bgColor)
        postInvalidate()
    }

    fun setBorderColor(borderColor: String) {
        borderPaint.color = parseColorSafe(borderColor)
        postInvalidate()
    }
}
