/*
 * Static helpers that resolve colors, dimensions, strings and drawables through the application
 * from AppGlobals. String formatting loads a resource with getAppString and then literally
 * replaces the markers %a$, %b$ and so on, one after another; a null argument becomes an empty
 * string. Each higher-arity formatter calls the one below it and adds one more marker. Height
 * helpers derive a pixel value from AppGlobals.scaleWidth and DensityUtils.dpToPx and write it
 * into the view's existing layout params. Colors given as strings are parsed only when they
 * contain '#'; otherwise a fallback color is used.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.theme.ColorTokens;

import com.custom.util.AppGlobals;
import com.custom.widget.R;

import java.util.Objects;

public abstract class ResourceHelper {

    /* ---------- 颜色 ---------- */
    public static int parseColorOrResource(String c, Context ctx,
                                                int fallbackRes) {
        // Parses c only when it is non-empty (the text "null" counts as empty) and contains '#';
        // any other value, or a parse exception such as malformed hex, yields the color of
        // fallbackRes.
        try { return StringUtils.isNotEmpty(c) && c.contains("#") ?
                Color.parseColor(c) : ContextCompat.getColor(ctx, fallbackRes); }
        catch (Exception e) { return ContextCompat.getColor(ctx, fallbackRes); }
    }

    public static int withAlpha(int alphaPc, int color) {
        // alphaPc is a percentage scaled to 0–255 and capped at 255: 50 gives round(127.5) = 128,
        // and 120 gives 255; the RGB channels of color are kept.
        int a = Math.min(255, Math.round(alphaPc * 2.55f));
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int withAlpha(int alphaPc, String color) {
        // Strings without '#', or that fail to parse, fall back through parseColorSafe before the
        // alpha is applied.
        return withAlpha(alphaPc, parseColorSafe(color));
    }

    /* ---------- 尺寸 ---------- */
    public static float getDimensionPx(int dimenRes) {
        Application app = AppGlobals.requireApplication();
        Objects.requireNonNull(app, "Application context is null!");
        // Returns the resource size rounded to whole pixels; a failed lookup, such as an unknown
        // id, is logged and returns 0.
        try { return app.getResources()
                .getDimensionPixelSize(dimenRes); }
        catch (Exception e) { Log.e("TAG", "自定义错误描述", e); return 0; }
    }

    /* ---------- 尺寸（带 TypedArray） ---------- */
    public static int getDimensionPixelSize2(TypedArray ta, int index, int def) {
        return ta.getDimensionPixelSize(index, def);
    }

    public static float getDimensionFloat(TypedArray ta, int index, int def) {
        // Reads the attribute as a whole-pixel size, so the float result never has a fractional
        // part.
        return ta.getDimensionPixelSize(index, def);
    }

    /* ---------- 字符串拼接 ---------- */
    public static String formatColonLabel(String labelStr) {
        // Fills the %a$ marker of the Colon_x resource with labelStr.
        return formatResWithString(R.string.Colon_x, labelStr);
    }

    /* ---------- 视图高度 ---------- */
    public static void setHeightRatio(View v, float ratio) {
        // Same as the offset variant with no offset subtracted.
        setHeightSubtractingBeforeRatio(v, ratio, 0);
    }

    public static void setHeightSubtractingBeforeRatio(View v, float ratio, int offsetDp) {
        if (v == null) return;
        // The dp offset is subtracted before scaling: with scaleWidth(1.0) = 1080, an offset of 30
        // px and a ratio of 0.5, h = (1080 − 30) × 0.5 = 525. An offset of zero or less subtracts
        // nothing.
        int h = (int) ((AppGlobals.scaleWidth(1.0) - (offsetDp > 0 ? DensityUtils.dpToPx(offsetDp) : 0)) * ratio);
        // The view must already have layout params, because only their height is overwritten.
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = h;
        v.setLayoutParams(lp);
    }

    public static void setHeightRatioThenSubtract(View view, float ratio, int subtractDp) {
        if (view == null) return;
        // Here the ratio is applied first and the offset subtracted afterwards: 1080 × 0.5 = 540,
        // minus 30 px gives 510, compared with 525 from setHeightSubtractingBeforeRatio.
        int base = (int) (AppGlobals.scaleWidth(1.0) * ratio);
        int h = base - (subtractDp > 0 ? DensityUtils.dpToPx(subtractDp) : 0);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = h;
        view.setLayoutParams(lp);
    }

    public static void setHeightRatioThenSubtractDp(View view, float ratio, int subtractDp) {
        if (view == null) return;
        // Computes the same height as setHeightRatioThenSubtract.
        int base = (int) (AppGlobals.scaleWidth(1.0) * ratio);
        int h = base - (subtractDp > 0 ? DensityUtils.dpToPx(subtractDp) : 0);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = h;
        view.setLayoutParams(lp);
    }

    public static int parseColorSafe(String c) {
        try {
            // Only strings containing '#' are parsed; empty strings, the text "null" and malformed
            // values all fall through to the ColorTokens.transparent color.
            if (StringUtils.isNotEmpty(c) && c.contains("#")) return Color.parseColor(c);
        } catch (Exception ignore) {
        }
        return Color.parseColor(ColorTokens.transparent);
    }

    public static void setTextSizeRes(TextView v, int res) {
        // The dimension is applied as raw pixels; when the lookup fails, getDimensionPx returns 0
        // and the text size becomes 0.
        if (v != null) v.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPx(res));
    }

    /* ---------- 字符串拼接 ---------- */
    public static String nullToEmpty(String s) {
        return (s != null) ? s : "";
    }

    public static String appendBracketed(String headOrRaw, String tailOrNull) {
        // An empty tail, including the text "null", leaves headOrRaw unchanged; otherwise the two
        // parts fill the %a$ and %b$ markers of Bracket_x_x.
        return (StringUtils.isEmpty(tailOrNull)) ? headOrRaw : formatResWithTwoStrings(R.string.Bracket_x_x, headOrRaw, tailOrNull);
    }

    public static String formatLabelWithRes(int res, String v) {
        return joinWithColon(getAppString(res), v);
    }

    public static String joinWithColon(String a, String b) {
        // When a is empty, b is returned alone and no colon template is applied.
        return StringUtils.isEmpty(a) ? b : formatResWithTwoStrings(R.string.Colon_x_x, a, b);
    }

    public static int getBlackColorRes(int level, boolean invert) {
        // Levels 1–9 map to black_1 through black_9; invert mirrors them to black_(10 − level), so
        // 2 becomes black_8 while 5 stays black_5. Level 0 gives black_0, or transparent when
        // inverted.
        switch (level) {
            case 0:
                return invert ? R.color.transparent : R.color.black_0;
            case 1:
                return invert ? R.color.black_9 : R.color.black_1;
            case 2:
                return invert ? R.color.black_8 : R.color.black_2;
            case 3:
                return invert ? R.color.black_7 : R.color.black_3;
            case 4:
                return invert ? R.color.black_6 : R.color.black_4;
            case 5:
                return R.color.black_5;
            case 6:
                return invert ? R.color.black_4 : R.color.black_6;
            case 7:
                return invert ? R.color.black_3 : R.color.black_7;
            case 8:
                return invert ? R.color.black_2 : R.color.black_8;
            case 9:
                return invert ? R.color.black_1 : R.color.black_9;
            default:
                // Out-of-range levels: anything above 9 gives transparent (black_0 when inverted),
                // while negative levels behave like level 0.
                if (level > 9) {
                    return invert ? R.color.black_0 : R.color.transparent;
                }
                return invert ? R.color.transparent : R.color.black_0;
        }
    }

    public static int getWhiteColorRes(int level, boolean invert) {
        // Same mapping as getBlackColorRes, applied to the white shades, with plain white at level
        // 0.
        switch (level) {
            case 0:
                return invert ? R.color.transparent : R.color.white;
            case 1:
                return invert ? R.color.white_9 : R.color.white_1;
            case 2:
                return invert ? R.color.white_8 : R.color.white_2;
            case 3:
                return invert ? R.color.white_7 : R.color.white_3;
            case 4:
                return invert ? R.color.white_6 : R.color.white_4;
            case 5:
                return R.color.white_5;
            case 6:
                return invert ? R.color.white_4 : R.color.white_6;
            case 7:
                return invert ? R.color.white_3 : R.color.white_7;
            case 8:
                return invert ? R.color.white_2 : R.color.white_8;
            case 9:
                return invert ? R.color.white_1 : R.color.white_9;
            default:
                if (level > 9) {
                    return invert ? R.color.white : R.color.transparent;
                }
                return invert ? R.color.transparent : R.color.white;
        }
    }

    // ---------------------------------------------
    //     TypedArray 工具
    // ---------------------------------------------

    /**
     * 从 {@link android.content.res.TypedArray} 读取字符串。
     *
     * @param ta         属性数组
     * @param index      属性索引
     * @param defaultStr 默认值
     * @return ta 中的字符串或 defaultStr
     */
    public static String getStringOrDefault(TypedArray ta, int index, String defaultStr) {
        String v = ta.getString(index);
        return (v != null) ? v : defaultStr;
    }

    public static String getResString(int res) {
        // getResString, getStr and getString all delegate to getAppString, so they return the same
        // value.
        return getAppString(res);
    }

    public static String getStr(int res) {
        return getAppString(res);
    }

    public static String getString(int res) {
        return getAppString(res);
    }

    public static String getStrX(int res, String s) {
        // Fills the %a$ marker of res with s; a null s becomes empty.
        return formatResWithString(res, s);
    }

    /**
     * 安全地获取自定义属性字符串；若缺失则返回空字符串。
     */
    public static String getStringOrEmpty(TypedArray ta, int index) {
        String s = ta.getString(index);
        return (s == null) ? "" : s;
    }

    /**
     * 安全地获取自定义属性字符串；若缺失则回退到资源值。
     */
    public static String getStringOrResource(TypedArray ta, int index, int resId) {
        // Falls back to the resource only when the attribute is absent; an attribute set to an
        // empty string is returned as it is.
        String s = ta.getString(index);
        return (s == null) ? getAppString(resId) : s;
    }

    public static boolean getBooleanOrDefault(TypedArray a, int index, boolean def) {
        // A null array yields false even when def is true.
        return a != null && a.getBoolean(index, def);
    }

    public static String getTrimmedText(TextView tv) {
        // A null view or null text gives an empty string; otherwise leading and trailing
        // whitespace is trimmed.
        return (tv != null && tv.getText() != null)
                ? tv.getText().toString().trim()
                : "";
    }

    // ---------------------------------------------
    //     Drawable 工具
    // ---------------------------------------------

    /**
     * 根据传入的角半径（px）、填充颜色、边框宽度（px）、边框颜色，创建一个 GradientDrawable。
     *
     * @param radiusPx    圆角半径，单位 px
     * @param fillColor   填充颜色 (ARGB)
     * @param strokeWidth 边框宽度（px），< 0 或 0 视为不绘制边框
     * @param strokeColor 边框颜色，strokeWidth <= 0 时忽略
     * @return 产生好的 GradientDrawable
     */
    public static Drawable createGradientDrawable(int radiusPx, int fillColor, int strokeWidth, int strokeColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(radiusPx);
        gd.setColor(fillColor);
        // A stroke color of 0 also suppresses the border, even when strokeWidth is positive.
        if (strokeWidth > 0 && strokeColor != 0) {
            gd.setStroke(strokeWidth, strokeColor);
        }
        return gd;
    }

    public static Drawable createRoundedDrawable(int radiusDp, int fillColor) {
        // radiusDp is converted to pixels; the zero width and zero color skip the stroke.
        return createGradientDrawable(DensityUtils.dpToPx(radiusDp), fillColor, 0, 0);
    }

    /**
     * 创建带边框的圆角矩形背景，内部填充透明色，边框可自定义粗细（dp）与颜色。
     *
     * @param radiusDp  圆角半径（dp）
     * @param strokeDp  边框宽度（dp）
     * @param color     边框颜色
     */
    public static Drawable createStrokedDrawable(int radiusDp, float strokeDp, int color) {
        // Both the radius and the stroke width are converted from dp; the fill has alpha 00, so
        // only the border shows.
        return createGradientDrawable(DensityUtils.dpToPx(radiusDp), Color.parseColor("#00FFFFFF"), DensityUtils.dpToPx(strokeDp), color);
    }

    public static Drawable createDefaultStrokedDrawable(int radiusDp, int colorInt) {
        // Uses a 0.5 dp stroke; if that converts to 0 px, createGradientDrawable draws no border.
        return createStrokedDrawable(radiusDp, 0.5f, colorInt);
    }

    public static String formatResWithNumberAndString(int stringRes, int number, String text) {
        // The number fills %a$ first, then text fills %b$; a null text becomes empty.
        return formatResWithString(stringRes, String.valueOf(number)).replace("%b$", nullToEmpty(text));
    }

    public static String formatResWithNumber(int res, int num) {
        // Only %a$ is replaced, and every occurrence of it receives num.
        return getAppString(res).replace("%a$", String.valueOf(num));
    }

    public static String formatResWithRes(int mainRes, int subRes) {
        // The sub-resource string is substituted for every %a$ in the main string.
        return getAppString(mainRes).replace("%a$", getAppString(subRes));
    }

    public static String formatResWithTwoStrings(int resId, String a, String b) {
        // Markers are replaced in order, %a$ then %b$, each by a literal replace of all
        // occurrences; the text already put in for %a$ is therefore scanned again when %b$ is
        // replaced.
        return formatResWithString(resId, a).replace("%b$", nullToEmpty(b));
    }

    public static String formatResWithThreeStrings(int resId, String a, String b, String c) {
        // Adds %c$ on top of the two-string form; the four- and five-string forms add %d$ and %e$
        // the same way.
        return formatResWithTwoStrings(resId, a, b).replace("%c$", nullToEmpty(c));
    }

    public static String formatResWithFourStrings(int resId, String a, String b, String c, String d) {
        return formatResWithThreeStrings(resId, a, b, c).replace("%d$", nullToEmpty(d));
    }

    public static String formatResWithFiveStrings(int resId, String a, String b, String c, String d, String e) {
        return formatResWithFourStrings(resId, a, b, c, d).replace("%e$", nullToEmpty(e));
    }

    public static String formatResWithString(int res, String s) {
        // Core of the format family: loads res through getAppString and replaces %a$ with s. For a
        // template such as "%a$:" and s "Name", the result is "Name:".
        return getAppString(res).replace("%a$", nullToEmpty(s));
    }

    /**
     * 按下标读取整型值。
     *
     * @param ta         属性数组
     * @param index      属性索引
     * @param defaultInt 默认值
     * @return ta 中的整型或 defaultInt；ta 为 null 时返回 0
     */
    public static int getIntegerOrDefault(TypedArray ta, int index, int defaultInt) {
        return null != ta ? ta.getInteger(index, defaultInt) : 0;
    }

    public static int getColorOrDefault(TypedArray ta, int index, String defaultHex) {
        // defaultHex is parsed before the lookup and falls back to transparent when it lacks '#'.
        return ta.getColor(index, parseColorSafe(defaultHex));
    }

    public static String getAppString(int res) {
        Context app = AppGlobals.getAppContext();
        // Returns an empty string when AppGlobals.getAppContext() gives null, so every format
        // helper then works on an empty template.
        return (app != null) ? app.getResources().getString(res) : "";
    }

    public static Drawable getDrawableRes(int id) {
        Application app = AppGlobals.requireApplication();
        Objects.requireNonNull(app);
        return ContextCompat.getDrawable(app, id);
    }

}
