package app.util

import android.content.res.TypedArray

/*
 * Kotlin forms of the helpers in DensityUtils and ResourceHelper, under the names that NullView
 * imports from this package.
 */

fun dpToPx(dpValue: Float): Int = DensityUtils.dpToPx(dpValue)

fun TypedArray.getStringOrEmpty(index: Int): String = ResourceHelper.getStringOrEmpty(this, index)

fun resString(res: Int): String = ResourceHelper.getResString(res)

fun getAppString(res: Int): String = ResourceHelper.getAppString(res)

@JvmName("appStringOf")
fun Int.getAppString(): String = ResourceHelper.getAppString(this)

fun CharSequence?.isNotEmpty(): Boolean = StringUtils.isNotEmpty(this?.toString())

fun String?.isEmptyStr(): Boolean = StringUtils.isEmpty(this)

fun String?.isNotEmptyStr(): Boolean = StringUtils.isNotEmpty(this)

fun String?.isNotEqualsStr(other: String?): Boolean = StringUtils.isNotEqualOrBothEmpty(this, other)

fun String?.equals2(other: String?): Boolean = StringUtils.equalsNullSafe(this, other)
