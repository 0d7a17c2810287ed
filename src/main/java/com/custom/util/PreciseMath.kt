/*
 * Adds doubles through a BigDecimal built from each value's string form, and falls back to plain
 * double addition when that fails.
 */
package com.custom.util

import java.math.BigDecimal

/**
 * 浮点型双精度运算工具
 */
object PreciseMath {
    /**
     * 两数相加
     *
     * @param value1 value1
     * @param value2 value2
     * @return double
     */
    @JvmStatic
    fun add2(value1: Double, value2: Double): Double {
        try {
            // Using toString gives the shortest decimal form, so 0.1 + 0.2 yields 0.3 rather than
            // 0.30000000000000004.
            val b1 = BigDecimal(
                value1.toString()
            )
            val b2 = BigDecimal(
                value2.toString()
            )
            return b1.add(b2).toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when BigDecimal rejects a value such as NaN or Infinity, whose string forms are
        // not decimals.
        return value1 + value2
    }

    /**
     * 多个双精度数字求和
     *
     * @param numArr numbers
     * @return double
     */
    @JvmStatic
    fun sum(vararg numArr: Double): Double {
        try {
            var decimal = BigDecimal("0")
            for (num in numArr) {
                decimal = decimal.add(
                    BigDecimal(num.toString())
                )
            }
            return decimal.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var total: Double = 0.0
        for (num in numArr) {
            total += num
        }
        return total
    }
}
