/*
 * Draws the whole layout, background and children, in grayscale or full colour. Each draw pass
 * renders into an offscreen layer, which is composited back through a saturation colour filter on
 * one shared Paint. The filter starts at saturation 0, so the layout is gray until setGray(false)
 * is called.
 */
package com.custom.widget.containr

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout

class GrayLinearLayout @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	/**
	 * 灰色 整个布局
	 */
	private val paint = Paint()

	init {
		initPaint(context, attrs)
	}

	fun initPaint(context: Context, attrs: AttributeSet?) {

		// ColorMatrix 用来灰度化
		val colorMatrix = ColorMatrix()
		colorMatrix.setSaturation(0f) // 0=灰，1=彩色
		paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
	}


	/**
	 * saveLayer sends everything super.draw paints into a layer, and restore blends that layer
	 * onto the canvas through the paint's filter.
	 */
	override fun draw(canvas: Canvas) {
		// 1) saveLayer 用来合成整个布局
		canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG)

		// 2) 调用父类绘制
		super.draw(canvas)

		// 3) 返回收尾
		canvas.restore()
	}

	fun setGray(isGray: Boolean) {
		val colorMatrix = ColorMatrix()

		// A saturation of 1 keeps the original colours.
		colorMatrix.setSaturation(if (isGray) 0f else 1f)
		paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
		// Changing the filter does not redraw on its own, so invalidate is needed.
		invalidate()
	}

}
