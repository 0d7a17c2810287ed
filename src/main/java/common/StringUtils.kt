package common

import com.custom.util.StrUtil

/**
 * String helpers that TravelUtils and the apply-code views import from this package, which had no
 * file. Missing from the tree; written from those callers. The members that app.util.StringUtils
 * and StrUtil already hold are handed on to them.
 */
object StringUtils {

    @JvmStatic
    fun isEmpty(str: String?): Boolean = app.util.StringUtils.isEmpty(str)

    @JvmStatic
    fun isNotEmpty(str: String?): Boolean = app.util.StringUtils.isNotEmpty(str)

    @JvmStatic
    fun equalsNullSafe(str1: String?, str2: String?): Boolean = app.util.StringUtils.equalsNullSafe(str1, str2)

    @JvmStatic
    fun concatNonEmpty(vararg params: String?): String = app.util.StringUtils.concatNonEmpty(*params)

    @JvmStatic
    fun parseIntSafe(str: String?): Int = app.util.StringUtils.parseIntSafe(str)

    @JvmStatic
    fun copyToClipboard(str: String?): Boolean = app.util.StringUtils.copyToClipboard(str)

    @JvmStatic
    fun showPriceToStr(symbol: String?, price: Double, isNegative: Boolean): String =
        StrUtil.showPriceToStr(symbol, price, isNegative)

    /**
     * True when the dotted version remote is higher than local, part by part ("6.10.1" > "6.9").
     * An empty remote is never newer; an empty local is older than any remote.
     */
    @JvmStatic
    fun isNewerVersion(remote: String?, local: String?): Boolean {
        if (isEmpty(remote)) return false
        if (isEmpty(local)) return true
        val r = remote!!.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val l = local!!.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(r.size, l.size)) {
            val a = r.getOrElse(i) { 0 }
            val b = l.getOrElse(i) { 0 }
            if (a != b) return a > b
        }
        return false
    }
}
