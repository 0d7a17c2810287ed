package ext

import android.content.res.TypedArray
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.custom.util.AppGlobals
import com.custom.util.DensityUtils
import me.jessyan.autosize.utils.AutoSizeUtils

// Helpers MyTextView and MyEditView import from package ext: attribute reads with defaults, text
// checks and size / colour conversions.

fun TypedArray.getBooleanOrDefault(index: Int, default: Boolean): Boolean = getBoolean(index, default)

fun TypedArray.getIntegerOrDefault(index: Int, default: Int): Int = getInteger(index, default)

/** The dimension in px, or default (px) when the attribute is absent. */
fun TypedArray.getDimensionFloat(index: Int, default: Int): Float = getDimension(index, default.toFloat())

fun TypedArray.getDimensionPixelSize2(index: Int, default: Int): Int = getDimensionPixelSize(index, default)

fun TypedArray.getStringOrDefault(index: Int, default: String): String = getString(index) ?: default

/** The colour attribute, or the "#RRGGBB" default parsed when it is absent. */
fun TypedArray.getColorOrDefault(index: Int, default: String): Int = getColor(index, Color.parseColor(default))

fun CharSequence?.isNotEmptyText(): Boolean = !isNullOrEmpty()

fun CharSequence?.isEmptyText(): Boolean = isNullOrEmpty()

/** color ("#RRGGBB" or "#AARRGGBB") with its alpha replaced by alpha (0..255). */
fun withAlphaString(alpha: Int, color: String): Int = ColorUtils.setAlphaComponent(Color.parseColor(color), alpha)

fun dpToPx(dp: Float): Float = DensityUtils.dpToPx(dp).toFloat()

fun spToPx(sp: Float): Int = AutoSizeUtils.sp2px(AppGlobals.requireApplication(), sp)
