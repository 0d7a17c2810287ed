package ranges

/**
 * Range helper the widgets import: the smaller of two values.
 */
object RangeUtils {
    @JvmStatic
    fun min(a: Int, b: Int): Int = minOf(a, b)
}
