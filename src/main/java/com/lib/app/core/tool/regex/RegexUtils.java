/*
 * Static regex checks for form input: email, passenger names, mobile numbers, letters only, digits
 * only, letters or digits, and password strength. Each method calls Pattern.matches, so the whole
 * string must match and the ^ and $ anchors add nothing.
 */
package com.lib.app.core.tool.regex;

import com.custom.util.java.StrJavaUtil;

import java.util.regex.Pattern;

/**
 * 描述        正则表达式的工具类
 */
public class RegexUtils {
    /**
     * 检查是否是合法的邮箱地址
     *
     * @param emailStr 邮箱地址
     * @return boolean
     */
    public static boolean isValidEMail(String emailStr) {
        return java.util.regex.Pattern
                .matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", emailStr);
    }

    /**
     * 验证乘机人姓名
     */
    public static boolean isPassengeName(String nameStr) {
        // Accepts three shapes: only CJK ideographs, one or two ideographs followed by Latin
        // letters, or Latin letters, a slash and Latin letters, optionally followed by one
        // whitespace and more letters.
        return java.util.regex.Pattern
                .matches("^[\\u4e00-\\u9fa5]+$|^[\\u4e00-\\u9fa5]{1,2}[a-zA-Z]+$|[a-zA-Z]+/[a-zA-Z]+\\s?[a-zA-Z]*", nameStr);
    }

    /**
     * 验证手机号码
     *
     * @param phoneStr 手机号码
     * @return 如果验证成功返回true，失败方法返回fasle
     */
    public static boolean isValidMobile(String phoneCode, String phoneStr) {
        // An empty code or +86 requires a 1 followed by exactly ten digits, eleven digits in all;
        // any other code returns true without looking at phoneStr.
        if (StrJavaUtil.isEmpty(phoneCode) || StrJavaUtil.equals(phoneCode, "+86")) {
            return java.util.regex.Pattern
                    .matches("^[1][0-9]{10}$", phoneStr);
        } else {
            return true;
        }
    }

    public static boolean isValidMobile(String phoneStr) {
        // The empty code sends the number through the +86 rule.
        return isValidMobile("", phoneStr);
    }



    /**
     * 纯英文
     */
    public static boolean checkEnglish(String str) {
        if (StrJavaUtil.isNotEmpty(str)) {
            // Spaces and slashes are stripped first, so AB/CD EF is checked as ABCDEF and passes.
            str = str.replace(" ", "").replace("/", "");
            return java.util.regex.Pattern.matches("^[a-zA-Z]+$", str);
        } else {
            return false;
        }
    }

    /**
     * 纯数字
     */
    public static boolean checkNumber(String str) {
        return java.util.regex.Pattern.matches("^[0-9]+$", str);
    }

    /**
     * 英文或数字
     */
    public static boolean checkAccountMark(String str) {
        return java.util.regex.Pattern.matches("^[a-zA-Z0-9]+$", str);
    }

    /**
     * 正则规则：至少8位,必须包含字母和数字
     *
     * @param pwdStr
     * @return boolean
     */
    public static boolean checkPwd(String pwdStr) {
        // Because the lookaheads can sit at position zero, this needs at least eight non-newline
        // characters, a digit and a Latin letter; abcdefg1 passes, abcdefgh fails.
        return java.util.regex.Pattern.matches("^.*(?=.{8,})(?=.*[0-9])(?=.*[a-zA-Z]).*$", pwdStr);
    }

    /**
     * 至少6位,必须包含字母和数字
     */
    public static boolean checkTrainPwd(String pwdStr) {
        // Same rule as checkPwd with six characters as the minimum, so abcde1 passes.
        return java.util.regex.Pattern.matches("^.*(?=.{6,})(?=.*[0-9])(?=.*[a-zA-Z]).*$", pwdStr);
    }
}
