/*
 * Masks personal identifiers such as ID numbers, phone numbers and email local parts by replacing
 * their middle characters with '*'. Every public method ends in the private buildMask(boolean,
 * String). The one-argument public buildMask always masks; the rest mask only while
 * SPUtil.isPrivacyProtect() is true and otherwise return the text unchanged. Empty input yields ""
 * or a caller-supplied default, and text already containing '*' is returned as it is.
 */
package com.lib.app.core.tool;

import com.custom.util.java.StrJavaUtil;
import com.lib.app.core.tool.regex.RegexUtils;

public class CodeUtil {
    /**
     * An empty code is returned as it was passed, which may be null.
     */
    public static String idCardMask(String code) {
        if (StrJavaUtil.isNotEmpty(code)) {
            code = buildMask(false, code);
        }
        return code;
    }

    public static String idCardMask(String code, String secondCode) {
        if (StrJavaUtil.isNotEmpty(code)) {
            code = buildMask(false, code);
        } else {
            // When the first code is empty, secondCode is returned without masking.
            return secondCode;
        }
        return code;
    }

    public static String phoneMaskCode(String countryCode, String phoneText) {
        return phoneMaskCode(countryCode, phoneText, "");
    }

    public static String phoneMaskCode(String countryCode, String phoneText, String defaultValue) {
        if (StrJavaUtil.isNotEmpty(countryCode) && StrJavaUtil.isNotEmpty(phoneText)) {
            // The country code is prefixed with a space, so with privacy on "+86" and
            // "13812345678" give "+86 138*****678".
            return countryCode + " " + phoneMask(phoneText, defaultValue);
        }
        return phoneMask(phoneText, defaultValue);
    }

    public static String phoneMask(String phone) {
        return phoneMask(phone, "");
    }

    private static String phoneMask(String content, String defaultValue) {
        String text;
        if (StrJavaUtil.isNotEmpty(content)) {
            text = buildMask(false, content);
        } else if (StrJavaUtil.isEmpty(content)) {
            text = defaultValue;
        } else {
            text = content;
        }
        return text;
    }

    public static String emailMask(String emailText) {
        return emailMask(emailText, "");
    }

    public static String emailMask(String emailText, String defaultValue) {
        String mail;
        if (StrJavaUtil.isNotEmpty(emailText) && RegexUtils.isValidEMail(emailText)) {
            int start = emailText.lastIndexOf("@");
            String emailEndWith = emailText.substring(start);
            String emailStart = emailText.substring(0, start);
            emailStart = buildMask(false, emailStart);
            mail = emailStart + emailEndWith;
        } else if (StrJavaUtil.isEmpty(emailText)) {
            mail = defaultValue;
        } else {
            mail = emailText;
        }
        return mail;
    }

    /**
     * Privacy-dependent like the phone and ID masks; empty content gives defaultValue.
     */
    public static String buildMask(String content, String defaultValue) {
        String text;
        if (StrJavaUtil.isNotEmpty(content)) {
            text = buildMask(false, content);
        } else if (StrJavaUtil.isEmpty(content)) {
            text = defaultValue;
        } else {
            text = content;
        }
        return text;
    }

    /**
     * Forces masking whatever the privacy setting says.
     */
    public static String buildMask(String content) {
        return buildMask(true, content);
    }

    private static String buildMask(boolean coerced, String targetContent) {
        // 是否隐藏
        boolean needHide = (coerced || SPUtil.isPrivacyProtect());
        // Empty input becomes "" even when masking is forced.
        if (StrJavaUtil.isEmpty(targetContent)) return "";
        if (!needHide) return targetContent;
        StringBuilder strBuilder = new StringBuilder(targetContent);
        //获取内容长度
        int strLength = strBuilder.length();
        // Text that already contains '*' is treated as masked and returned as is, so masking twice
        // changes nothing.
        if (targetContent.contains("*")) return targetContent;
        int beginIndex = 0;
        String result = "";  //最终遮盖后的字符串
        //将用户名超过6个字符的内容前3后三位显示，其余用*遮盖
        if (strLength > 6) beginIndex = 3;
        else if (strLength == 6) beginIndex = 2;
        else if (strLength > 3) beginIndex = 1;
        else if (strLength == 3) {
            // Lengths of 3 or fewer keep only the first character: "abc" gives "a**", "ab" gives
            // "a*" and one character gives "*".
            result = strBuilder.replace(1, strLength, "**").toString();
        } else if (strLength == 2) {
            result = strBuilder.replace(1, strLength, "*").toString();
        } else if (strLength == 1) {
            result = "*";
        }

        if (beginIndex > 0) {
            // Replaces one position at a time from beginIndex up to strLength - beginIndex - 1.
            // result is only set inside this loop, which always runs at least once for lengths 4
            // and above.
            for (int i = beginIndex; i < strLength - beginIndex; i++) {
                result = strBuilder.replace(i, i + 1, "*").toString();
            }
        }
        return result;
    }
}
