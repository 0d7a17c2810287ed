package com.custom.util

import android.text.InputFilter
import android.text.Spanned

/**
 * 整数类型范围过滤器，在[min,max]区间
 */
class IntRangeInputFilter(
    private val min: Int,
    private val max: Int
) : InputFilter {
    /**
     * 是否在某一范围区间
     *
     * @param min   最小区间
     * @param max   最大区间
     * @param input 输入的值
     * @return 区间内：true，反之
     */
    private fun isInRange(min: Int, max: Int, input: Int): Boolean {
        return min <= input && input <= max
    }

    private fun canGrowIntoRange(input: Int): Boolean {
        if (input <= 0) return false
        var low = input.toLong()
        var high = input.toLong()
        while (low <= max) {
            if (high >= min) return true
            low *= 10
            high = high * 10 + 9
        }
        return false
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var result = ""
        try {
            // The candidate is dest with source put in place of dstart..dend. With min 1, max 100
            // and dest "10", typing "0" at the end gives 100 and is kept.
            val candidate = dest.subSequence(0, dstart).toString() +
                    source.subSequence(start, end) + dest.subSequence(dend, dest.length)
            if (candidate.isEmpty()) return null
            val input = candidate.toInt()
            if (isInRange(
                    min,
                    max,
                    input
                ) || canGrowIntoRange(input)
            ) {
                // Returning null keeps the input as typed.
                return null
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // An empty string drops the input, both when it is out of range and cannot grow into
        // it, and when it is not a number.
        return result
    }
}
