/*
 * A LinearLayout that paints a rounded, filled background and a border stroke before its children
 * are drawn. Per-corner flags square off the rounding. Radius, border width, dash style and
 * colours come from XML attributes in initAttrs, run once from init. setBgColor and setBorderColor
 * then change only the colours, from strings, and request a redraw.
 */
package com.custom.widget.containr

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import app.theme.ColorTokens
import app.util.ResourceHelper
import com.custom.widget.R

class MyLinearLayout @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	/**
	 * The lazy paints are created when initAttrs first touches them during construction.
	 */
	private val borderPaint by lazy { createBorderPaint() }

	private val bgPaint by lazy { createBgPaint(this) }

	/**
	 * These defaults are declared above the init block, so they are set before initAttrs
	 * overwrites them with the attribute values.
	 */
	private var radius = 0f
	private var radiusLeftTop = false
	private var radiusLeftBottom = false
	private var radiusRightTop = false
	private var radiusRightBottom = false
	private var borderWidth = 0f

	init {
		// This turns onDraw back on; a LinearLayout with no background would otherwise skip it.
		setWillNotDraw(false)
		initAttrs(context, attrs)
	}

	fun initAttrs(context: Context, attrs: AttributeSet?) {
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyLinearLayout)

		// A radius of 0 means the rounded rect is drawn as a plain rectangle.
		radius = ResourceHelper.getDimensionFloat(typedArray, R.styleable.MyLinearLayout_mll_radius, 0)

		// A true corner flag makes onDraw cover that corner's arc with a square.
		radiusLeftTop =
			ResourceHelper.getBooleanOrDefault(typedArray, R.styleable.MyLinearLayout_mll_radius_left_top, false)

		radiusLeftBottom =
			ResourceHelper.getBooleanOrDefault(typedArray, R.styleable.MyLinearLayout_mll_radius_left_bottom, false)

		radiusRightTop =
			ResourceHelper.getBooleanOrDefault(typedArray, R.styleable.MyLinearLayout_mll_radius_right_top, false)

		radiusRightBottom =
			ResourceHelper.getBooleanOrDefault(
				typedArray, R.styleable.MyLinearLayout_mll_radius_right_bottom, false
			)

		// The border width sets both the stroke width and the inset of the drawing rect. A width
		// of 0 draws a hairline stroke.
		borderWidth = ResourceHelper.getDimensionFloat(typedArray, R.styleable.MyLinearLayout_mll_border_width, 0)
		val borderColor = ResourceHelper.getColorOrDefault(
			typedArray, R.styleable.MyLinearLayout_mll_border_color, ColorTokens.transparent
		)
		val bgColor = ResourceHelper.getColorOrDefault(
			typedArray, R.styleable.MyLinearLayout_mll_bg_color, ColorTokens.transparent
		)

		borderPaint.color = borderColor
		borderPaint.strokeWidth = borderWidth

		bgPaint.color = bgColor
		bgPaint.strokeWidth = borderWidth


		val isDashed =
			ResourceHelper.getBooleanOrDefault(typedArray, R.styleable.MyLinearLayout_mll_border_dashed, false)
		if (isDashed) {
			// The dash pattern is 10px drawn, then 10px skipped.
			borderPaint.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
		}
		typedArray.recycle()
	}


	/**
	 * The inset of half the border width keeps the centred stroke inside the view. For example,
	 * with a height of 50 and a border of 2, the rect spans 1 to 49 vertically. The fill is drawn
	 * before the stroke.
	 */
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// 绘制边框
		val rect = RectF(borderWidth / 2, borderWidth / 2, width - borderWidth / 2, height - borderWidth / 2)
		// 绘制背景
		canvas.drawRoundRect(rect, radius, radius, bgPaint)
		canvas.drawRoundRect(rect, radius, radius, borderPaint)

		/**
		 * 删除边框圆角 矩形
		 */
		if (radiusLeftTop) {
			// Each square extends from the rect edge to the absolute position radius. With radius
			// 10 and a border of 2, the top-left square spans (1,1) to (10,10) and hides the
			// rounded arc there.
			canvas.drawRect(rect.left, rect.top, radius, radius, borderPaint)
			canvas.drawRect(rect.left, rect.top, radius, radius, bgPaint)
		}
		if (radiusLeftBottom) {
			canvas.drawRect(rect.left, rect.bottom - radius, radius, rect.bottom, borderPaint)
			canvas.drawRect(rect.left, rect.bottom - radius, radius, rect.bottom, bgPaint)
		}
		if (radiusRightTop) {
			canvas.drawRect(rect.right - radius, rect.top, rect.right, radius, borderPaint)
			canvas.drawRect(rect.right - radius, rect.top, rect.right, radius, bgPaint)
		}
		if (radiusRightBottom) {
			canvas.drawRect(rect.right - radius, rect.bottom - radius, rect.right, rect.bottom, borderPaint)
			canvas.drawRect(rect.right - radius, rect.bottom - radius, rect.right, rect.bottom, bgPaint)
		}

		canvas.save()
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
	}

	/**
	 * 设置颜色
	 */
	fun setBgColor(bgColor: String) {

		// Setting the colour alone does not repaint, so postInvalidate queues a redraw, which is
		// allowed from any thread.
		bgPaint.color = ResourceHelper.parseColorSafe(bgColor)
		postInvalidate()
	}

	/**
	 * 设置边框颜色
	 */
	fun setBorderColor(borderColor: String) {
		borderPaint.color = ResourceHelper.parseColorSafe(borderColor)
		postInvalidate()
	}


	companion object {
		private fun createBorderPaint(): Paint {
			return Paint(Paint.ANTI_ALIAS_FLAG).apply {
				isAntiAlias = true
				style = Paint.Style.STROKE
			}
		}

		private fun createBgPaint(v: MyLinearLayout): Paint {
			return Paint(Paint.ANTI_ALIAS_FLAG).apply {
				v.borderPaint.isAntiAlias = true
				style = Paint.Style.FILL
			}
		}
	}

}
