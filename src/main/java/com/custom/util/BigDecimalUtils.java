package com.custom.util;

import java.math.BigDecimal;

public class BigDecimalUtils {
    /**
     * 提供 精确加法计算的 add方法
     *
     * @param value1 被加数
     * @param value2 加数
     * @return 两个参数的和
     */
    public static double addDouble(double value1, double value2) {
        // The plain sum stays the result if the BigDecimal path throws, for example on NaN or
        // infinite input.
        double res = value1 + value2;
        try {
            // Double.toString gives the shortest decimal form, so 0.1 plus 0.2 returns 0.3 rather
            // than 0.30000000000000004.
            BigDecimal b1 = new BigDecimal(Double.toString(value1));
            BigDecimal b2 = new BigDecimal(Double.toString(value2));
            res = b1.add(b2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Null or empty input returns 0. On failure the result falls back to the plain double sum of
     * all values.
     */
    public static double addDouble(double... val) {
        double result = 0;
        try {
            BigDecimal res = new BigDecimal(Double.toString(0));
            if (val != null)
                for (double v : val) {
                    res = res.add(new BigDecimal(Double.toString(v)));
                }
            result = res.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            if (val != null)
                for (double v : val) {
                    result += v;
                }
        }
        return result;
    }

    /**
     * 提供 精确减法运算的 sub 方法
     *
     * @param value1 被减数
     * @param value2 减数
     * @return 两个参数的差
     */
    public static double subDouble(double value1, double value2) {
        // NaN or infinite input throws NumberFormatException here, and there is no fallback.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.subtract(b2).doubleValue();
    }


    /**
     * 提供 精确 乘法运算的 mul 方法来进行乘法运算
     *
     * @param v1 乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, int v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数 指定精度，后面的四舍五入；
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 精度
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        // A negative scale is rejected, and a zero divisor throws ArithmeticException. Rounding is
        // half up, so 2 / 3 at scale 2 gives 0.67.
        if (scale < 0) {
            throw new IllegalArgumentException("Parameter error");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
