/*
 * Converts between dp, sp and px using the system display metrics. Conversions to px truncate,
 * while conversions from px round by adding 0.5, so 45 px at density 3 gives 15 dp.
 */
package com.lib.app.core.extensions

import android.content.res.Resources
import android.util.TypedValue

/**
 * 相关单位转化的扩展函数
 *
 */

/**
 * dp 2 px
 */
val Float.dpToPx: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()

/**
 * Int versions widen to Float and reuse the Float conversion.
 */
val Int.dpToPx: Int
    get() = this.toFloat().dpToPx

/**
 * sp 2 px
 */
val Float.spToPx: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics).toInt()

val Int.spToPx: Int
    get() = this.toFloat().spToPx

/**
 * px 2 dp
 */
val Float.pxToDp: Int
    get() = ((this / Resources.getSystem().displayMetrics.density) + 0.5f).toInt()

val Int.pxToDp: Int
    get() = this.toFloat().pxToDp

/**
 * px 2 sp
 */
val Float.pxToSp: Int
    get() = ((this / Resources.getSystem().displayMetrics.scaledDensity) + 0.5f).toInt()

val Int.pxToSp: Int
    get() = this.toFloat().pxToSp
