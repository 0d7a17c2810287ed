package numeric

import kotlin.math.roundToInt

/**
 * Rounding helper the widgets import: Kotlin's roundToInt as a static call.
 */
object MathUtils {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()
}
