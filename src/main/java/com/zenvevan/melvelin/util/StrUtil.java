/*
 * Null-tolerant emptiness checks for strings, collections and maps, and format checks that reject
 * null or empty input before passing the rest to RegexUtils. The remaining helpers format numbers,
 * join and split strings, and turn full-width characters into half-width ones.
 */
package com.zenvevan.melvelin.util;

import com.lib.app.core.tool.regex.RegexUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * String helpers of the old app, missing from the tree; written from its callers (checks delegate to
 * com.lib.app.core.tool.regex.RegexUtils).
 */
public class StrUtil {

    /**
     * Null and the empty sequence count as empty; a string of spaces does not.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /**
     * Two decimals at most, trailing zeros dropped: 12.50 gives "12.5", 12.0 gives "12".
     */
    public static String doubleFormat(double d) {
        // Going through String.valueOf keeps the decimal form shown for the double: 1.005 rounds
        // half up to 1.01, where the double's exact binary value would give 1.00.
        BigDecimal value = new BigDecimal(String.valueOf(d)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        // A result equal to zero, such as -0.001 rounded to 0.00, is written as "0".
        return value.compareTo(BigDecimal.ZERO) == 0 ? "0" : value.toPlainString();
    }

    public static String getNotNullString(String str) {
        return str == null ? "" : str;
    }

    public static boolean isMobileNO(String mobile) {
        return isNotEmpty(mobile) && RegexUtils.isValidMobile(mobile);
    }

    public static boolean isValidEMail(String email) {
        return isNotEmpty(email) && RegexUtils.isValidEMail(email);
    }

    public static boolean isPassengeName(String name) {
        return isNotEmpty(name) && RegexUtils.isPassengeName(name);
    }

    public static boolean checkAccountMark(String str) {
        return isNotEmpty(str) && RegexUtils.checkAccountMark(str);
    }

    public static boolean ignoreCaseEquals(String str1, String str2) {
        // Two nulls are equal; null and any string are not.
        return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
    }

    public static String joinString(String delimiter, List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            // The delimiter goes in only once the builder holds something, so ["a", "b"] with ","
            // gives "a,b".
            if (sb.length() > 0) {
                sb.append(delimiter);
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Splits a string joined with "|" (as the order table stores it) back into its parts.
     */
    public static List<String> splitString(String str) {
        if (isEmpty(str)) {
            return new ArrayList<>();
        }
        // The pipe is escaped because split takes a regex; trailing empty parts are dropped, so
        // "a|b|" gives [a, b], in a new mutable list.
        return new ArrayList<>(Arrays.asList(str.split("\\|")));
    }

    /**
     * Full-width to half-width characters, the full-width space included.
     */
    public static String toDBC(String input) {
        if (input == null) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space becomes an ordinary space.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
