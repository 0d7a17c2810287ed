/*
 * An InputFilter that builds the whole text after the edit and rejects it with an empty string
 * when it has two dots, has too many decimals or exceeds maxValue; returning null keeps the edit.
 */
package com.custom.util

import android.text.InputFilter
import android.text.Spanned
import java.math.BigDecimal

/**
 * 数值范围输入过滤器--指定输入值（整数、浮点数）范围，小数位数
 */
class DecimalRangeInputFilter(
    private val maxValue: Double = Int.MAX_VALUE.toDouble(),
    private val maxDecimalPlaces: Int = 2
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest.toString())
            .replace(dstart, dend, source.toString())
            .toString()

        // 内容为空或只有小数点时放行
        if (result.isEmpty() || result == ".") return null

        // 1. 检查多个小数点
        val dotCount = result.indexOf(".").takeIf { it != -1 }?.let {
            if (result.indexOf(".", it + 1) != -1) return ""
            // dotCount holds the index just past the dot, or -1 when there is none; "12.345" gives
            // 3, and "345" exceeds two places.
            it + 1
        } ?: -1

        // 2. 检查小数位数
        if (dotCount != -1 && result.substring(dotCount).length > maxDecimalPlaces) {
            return ""
        }

        // 3. 检查数值范围
        if (try {
                BigDecimal(result).compareTo(BigDecimal(maxValue.toString())) > 0 // 使用BigDecimal更精确
            } catch (e: NumberFormatException) {
                // Text that BigDecimal cannot parse, such as "-", is rejected.
                true
            }
        ) return ""

        return null
    }
}
