/*
 * Builds display strings in Compose from string resources. resString reads a resource, or returns
 * an empty string when the id is null. The format helpers then replace the literal markers %a$ and
 * %b$ with plain, case-sensitive substring replacement that changes every occurrence. The colon
 * helpers go through the Colon_x and Colon_x_x format resources. Each method takes the Composer
 * and a changed bitmask, reshapes those bits before calling the next method, and wraps its work in
 * trace start and end calls that only run while tracing is on.
 */
package com.custom.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.custom.widget.R;

import kotlin.text.StringsKt;

/**
 * 字符串资源读取与占位符替换的轻量工具。
 * 说明：
 * - 支持直接读取字符串资源或与内容、字符串、资源结合替换占位符；
 * - 约定占位符：`%a$` 替换首个参数，`%b$` 替换第二个参数；
 * - 所有返回方法均考虑空字符串的兜底与默认值。
 */
public final class ResCompose {

    /**
     * 读取字符串资源，如果资源 ID 为空则返回空字符串。
     * @param resId 字符串资源 ID。
     * @return 字符串资源或空字符串。
     */
    public final String resString(
            Integer resId,
            Composer composer,
            int changed
    ) {
        // The replace group opened here has to be closed on every path, so both return branches
        // below call endReplaceGroup before they return.
        composer.startReplaceGroup(1307218075);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1307218075, changed, -1, "com.custom.util.ResCompose" +
                    ".str (ResCompose.kt:15)");
        }

        // A null id returns an empty string without reading any resources.
        if (resId != null) {
            String stringId = StringResources_androidKt.stringResource(resId.intValue(),
                    composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return stringId;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return "";
    }

    /**
     * 以给定字符串替换指定格式资源中的占位符 `%a$`。
     * @param value 待插入的字符串，空值将被替换为空字符串。
     * @param resId 含占位符的格式字符串资源。
     * @return 替换后的结果字符串。
     */
    public final String formatResWithString(
            int resId,
            String value,
            Composer composer,
            int changed
    ) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(133466084, changed, -1,
                    "com.custom.util.ResCompose.strX (ResCompose.kt:42)");
        }
        // The changed bits are rearranged for the callee. Bits 1-3 stay where they are and bits
        // 7-9 move down to bits 4-6. For example, changed 0x186 becomes 0x06 | 0x30 = 0x36.
        String resString = resString(Integer.valueOf(resId), composer, changed >> 3 & 0x70 | changed & 0x0e);
        // A null value is treated as an empty string, so the format "Hi %a$" with null gives "Hi
        // ". Every %a$ in the format is replaced.
        String result = StringsKt.replace(resString, "%a$", nullToEmpty(value), false);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }

    /**
     * 以两个字符串依次替换格式资源中的 `%a$`、`%b$`。
     * @param format 格式字符串资源。
     * @param a 首个参数。
     * @param b 第二个参数。
     * @return 替换后的结果字符串。
     */
    public final String formatResWithStrings(
            int format,
            String a,
            String b,
            Composer composer,
            int changed
    ) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-246289797, changed, -1,
                    "com.custom.util.ResCompose.strXX (ResCompose.kt:60)");
        }
        // First %a$ is replaced through formatResWithString, then %b$ is replaced here on that
        // result. If a itself contains the text %b$, that text is replaced by b as well.
        String resString = formatResWithString(format, a, composer, changed >> 3 & 0x380 | changed & 0x7e);
        String result = StringsKt.replace(resString, "%b$", nullToEmpty(b), false);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }

    /**
     * 以整型替换格式资源中的 `%a$`（内部转字符串）。
     * @param resId 含占位符的格式字符串资源。
     * @param value 待插入的整型值。
     * @return 替换后的结果字符串。
     */
    public final String formatResWithInt(
            int resId,
            int value,
            Composer composer,
            int changed
    ) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-94856177, changed, -1,
                    "com.custom.util.ResCompose.strIntX (ResCompose.kt:26)");
        }
        // The int is written in decimal, so the value -5 replaces %a$ with "-5".
        String valueOf = String.valueOf(value);
        String resString = resString(Integer.valueOf(resId), composer, changed >> 3 & 0x70 | changed & 0x0e);
        String result = StringsKt.replace(resString, "%a$", valueOf, false);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }

    /**
     * 以另一个字符串资源替换格式资源中的 `%a$`。
     * @param resId 含占位符的格式字符串资源。
     * @param value 用于替换的字符串资源 ID。
     * @return 替换后的结果字符串。
     */
    public final String formatResWithRes(
            int resId,
            int value,
            Composer composer,
            int changed
    ) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-865372319, changed, -1,
                    "com.custom.util.ResCompose.strIdX (ResCompose.kt:34)");
        }
        String resString = resString(Integer.valueOf(resId), composer, changed & 0xe | changed >> 3 & 0x70);
        // The second resource is read in full and inserted as plain text, and any markers inside
        // it are left unchanged.
        String resString2 = resString(Integer.valueOf(value), composer, changed >> 3 & 0x7e);
        String result = StringsKt.replace(resString, "%a$", resString2, false);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }

    /**
     * 将空值转换为安全字符串。
     * @param value 可能为空的字符串。
     * @return 规范化后的字符串，空值返回空字符串。
     */
    public final String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * 若给定字符串有内容则原样返回，否则使用指定默认字符串。
     * @param value 可能为空的字符串。
     * @param defaultStr 默认返回值。
     * @return 结果字符串，有内容返回原字符串，否则返回默认值。
     */
    public final String stringOrDefault(
            String value,
            String defaultStr,
            Composer composer,
            int changed,
            int mask
    ) {
        // When bit 2 of mask is set, the passed defaultStr is dropped and an empty string is used
        // instead. For example, mask 2 makes the fallback "".
        if ((mask & 2) != 0) {
            defaultStr = "";
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1550663013, changed, -1,
                    "com.custom.util.ResCompose.showStr (ResCompose.kt:90)");
        }
        // value is used only when hasText returns true. Otherwise defaultStr is returned exactly
        // as it is at this point.
        if (StringUtils.INSTANCE.hasText(value)) {
            defaultStr = nullToEmpty(value);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return defaultStr;
    }

    /**
     * 有值则返回原字符串；为空时用资源填充。
     * @param value 可能为空的字符串。
     * @param resId 空值时用于替换的字符串资源。
     * @return 规范化或替换后的字符串。
     */
    public final String showStrOr(
            String value,
            int resId,
            Composer composer,
            int changed
    ) {
        String strVal;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-433211761, changed, -1,
                    "com.custom.util.ResCompose.showStr (ResCompose.kt:85)");
        }
        StringUtils stringUtils = StringUtils.INSTANCE;
        if (stringUtils.hasText(value)) {
            // Each branch opens its own replace group, so the resource read keeps separate
            // composition slots when value switches between having text and not having it.
            composer.startReplaceGroup(565274826);
            strVal = nullToEmpty(value);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(295329821);
            // The resource is read only when value has no text, so resId is never looked up while
            // value is shown.
            strVal = resString(Integer.valueOf(resId), composer, changed >> 3 & 0x7e);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return strVal;
    }

    /**
     * 用 Colon_x 格式资源包装给定值。
     * @param value 值字符串，空值会被规范化为空字符串。
     * @return 格式化后的结果。
     */
    public final String stringWithColon(
            String value,
            Composer composer,
            int changed
    ) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2118165959, changed, -1,
                    "com.custom.util.ResCompose.subColon (ResCompose.kt:100)");
        }
        // changed << 3 & 0x3f0 moves the caller's bits 1-6 up to bits 4-9, because the callee's
        // first argument is the fixed Colon_x resource.
        String result = formatResWithString(R.string.Colon_x, value, composer, changed << 3 & 0x3f0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }

    /**
     * 将字符串资源作为标签，与值以冒号格式组合。
     * @param resId 标签字符串资源。
     * @param value 值字符串，空值按空字符串处理。
     * @return 组合后的结果字符串。
     */
    public final String resWithColon(
            int resId,
            String value,
            Composer composer,
            int changed
    ) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(186182556, changed, -1,
                    "com.custom.util.ResCompose.subColon (ResCompose.kt:111)");
        }
        // The label is read from resources first, and a null-safe join then decides whether the
        // Colon_x_x format is used at all.
        String resString = resString(Integer.valueOf(resId), composer, changed & 0xe | changed >> 3 & 0x70);
        String joined = joinWithColon(resString, value, composer, changed & 0x3f0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return joined;
    }

    /**
     * 将文本与值以冒号组合；若文本为空仅返回值。
     * @param text 标签文本，为空时将仅返回值。
     * @param value 值字符串，空值按空字符串处理。
     * @return 结果字符串。
     */
    public final String joinWithColon(
            String text,
            String value,
            Composer composer,
            int changed
    ) {
        // Unlike most of the format helpers, this method opens its own replace group, and both of
        // its return paths close it.
        composer.startReplaceGroup(-1798956012);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1798956012, changed, -1,
                    "com.custom.util.ResCompose.subColon (ResCompose.kt:122)");
        }
        StringUtils stringUtils = StringUtils.INSTANCE;
        // When isBlankOrNull returns true, Colon_x_x is skipped, so the text "  " with the value
        // "x" returns just "x".
        if (stringUtils.isBlankOrNull(text)) {
            String valStr = nullToEmpty(value);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return valStr;
        }
        // Colon_x_x gets the label as %a$ and the value as %b$ through formatResWithStrings, and a
        // null value becomes an empty string there.
        String result = formatResWithStrings(R.string.Colon_x_x, text, value, composer, changed << 3 & 0x1ff0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return result;
    }

    /** 单例实例。 */
    public static final ResCompose instance;

    public static final int defaultFlags = 0;

    static {
        // The single shared instance is created when the class loads. ResCompose has no instance
        // fields, so callers share no mutable state through it.
        instance = new ResCompose();
    }
}
