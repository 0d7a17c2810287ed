/*
 * An InputFilter that accepts only digits and dots, at most one dot, two digits after it, and
 * values up to Int.MAX_VALUE. Returning an empty string rejects the typed text, and returning
 * sourceText keeps it.
 */
package com.custom.util

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

/**
 * 小数过滤器(限制小数点后两位)
 */
class DecimalInputFilter : InputFilter {

    /**
     * 用于筛选输入内容的正则表达式
     */
    private var pattern: Pattern = Pattern.compile("([0-9]|\\.)*")

    companion object {
        /**
         * 限制小数点后两位
         */
        private const val MAX_DECIMAL_DIGITS = 2
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // 输入内容转 String 类型
        val sourceText = source.toString()
        // 输入框中原内容转 String 类型
        val destText = dest.toString()
        // 判断输入内容是否为空或者是否为 null
        if (TextUtils.isEmpty(sourceText)) return ""
        val matcher = pattern.matcher(source)
        // 已经输入小数点的情况下，只能输入数字，且只能输入两位小数
        if (destText.contains(".")) {
            if (!matcher.matches()) {
                return ""
            } else {
                // 不能输入两个.
                if ("." == source) {
                    return ""
                }
                // 限制小数点后两位
                val p = destText.indexOf(".")
                // Example: dest "3.14" gives 4 - 1 = 3 > 2, so a digit typed after the dot is
                // dropped, while one typed before it (dstart 0) is kept.
                if ((destText.length - p) > MAX_DECIMAL_DIGITS && p < dstart) {
                    return ""
                }
            }
        } else {
            // 没有输入小数点的情况下，只能输入小数点和数字，小数点后可以输入两位小数
            if (!matcher.matches()) {
                return ""
            } else if ("." == source && TextUtils.isEmpty(destText)) {
                return ""
            }
        }
        return if ((destText + sourceText).toDouble() > Int.MAX_VALUE) {
            // Returning dest's own replaced span leaves the text as it was when the value would
            // exceed Int.MAX_VALUE.
            dest.subSequence(dstart, dend) // 不修改
        } else {
            sourceText
        }
    }
}
