/*
 * Static helpers that turn color strings, resource ids and styled attributes into Android values,
 * size views from the screen width, apply TextView changes only to non-null views, and build
 * rounded GradientDrawables. Color parsing falls back in steps: a string without '#' or one that
 * fails to parse gives the default, and the forms with no default end at the color in
 * Colors.transparent. String helpers read resources through XUtils.getHsApp and fill %a$ to %e$
 * placeholders by chained replaces, each overload delegating to the one with one fewer argument.
 * Sizing reads XUtils.getScreenWidth(1.0) and converts dp padding with SizeJavaUtils.dp2px.
 */
package com.custom.util.java;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.custom.constants.Colors;
import com.custom.util.XUtils;
import com.custom.widget.R;

import java.util.Objects;

public class ResJavaUtils {

    /**
     * Alpha is a percentage. It is scaled by 2.55 and rounded, so 50 gives 128 and 100 gives 255;
     * values above 100 are capped at 255.
     */
    public static int getColorArgb(int alpha, String pressedColor) {
        int color = ResJavaUtils.parseColor(pressedColor);
        return getColorArgb(alpha, color);
    }

    /**
     * Keeps the RGB channels of color and swaps in only the computed alpha.
     */
    private static int getColorArgb(int alpha, int color) {
        return Color.argb(Math.min(255, Math.round(alpha * 2.55f)),
                Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Only strings containing '#' reach Color.parseColor. An empty or '#'-less string, or one the
     * parser rejects, yields parseColor(_default), which itself falls back to transparent.
     */
    public static int parseColor(String _color, String _default) {
        try {
            if(StrJavaUtil.isNotEmpty(_color) && _color.contains("#")) {
                return Color.parseColor(_color);
            }
        } catch(Exception e) {
            return parseColor(_default);
        }

        return parseColor(_default);
    }

    /**
     * The fallback lines parse Colors.transparent outside the try, so that constant must be a
     * valid color string or the exception escapes.
     */
    public static int parseColor(String _color) {
        try {
            if(StrJavaUtil.isNotEmpty(_color) && _color.contains("#")) {
                return Color.parseColor(_color);
            }
        } catch(Exception e) {
            return Color.parseColor(Colors.transparent);
        }

        return Color.parseColor(Colors.transparent);
    }

    /**
     * RColor is a color resource id; ContextCompat resolves it through context whenever the string
     * is missing, has no '#', or fails to parse.
     */
    public static int getColor(String _color, Context context, int RColor) {
        try {
            if(StrJavaUtil.isNotEmpty(_color) && _color.contains("#")) {
                return Color.parseColor(_color);
            }
        } catch(Exception e) {
            return ContextCompat.getColor(context, RColor);
        }

        return ContextCompat.getColor(context, RColor);
    }

    /**
     * Writes layoutParams.height, not width. Padding is subtracted after scaling: with a 1080 px
     * screen, maxWidth 0.5 and 16 dp at 3x density (48 px), the height is 540 - 48 = 492. The view
     * must already have layout params or the assignment throws.
     */
    public static void initBannerWidth(View view, float maxWidth, int paddingHorizontalDp) {
        if(view != null) {
            int bannerHeight = (int) (XUtils.getScreenWidth(1.0) * maxWidth) -
                    (paddingHorizontalDp > 0 ? SizeJavaUtils.dp2px(paddingHorizontalDp) : 0);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = bannerHeight;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Padding 0 leaves height = screen width * maxHeight.
     */
    public static void initBannerHeight(View view, float maxHeight) {
        initBannerHeight(view, maxHeight, 0);
    }

    /**
     * Here padding is removed before scaling: with 1080 px, 48 px padding and 0.5 the height is
     * (1080 - 48) * 0.5 = 516, not 492.
     */
    public static void initBannerHeight(View view, float maxHeight, int paddingHorizontalDp) {
        if(view != null) {
            int bannerHeight = (int) ((XUtils.getScreenWidth(1.0)
                    - (paddingHorizontalDp > 0 ? SizeJavaUtils.dp2px(paddingHorizontalDp) : 0)) * maxHeight);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = bannerHeight;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Same formula as initBannerWidth: the dp value is converted and subtracted once after scaling
     * by the screen width.
     */
    public static void initReducebHeight(View view, float maxHeight, int paddingVerticalDp) {
        if(view != null) {
            int bannerHeight = (int) (XUtils.getScreenWidth(1.0) * maxHeight) -
                    (paddingVerticalDp > 0 ? SizeJavaUtils.dp2px(paddingVerticalDp) : 0);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = bannerHeight;
            view.setLayoutParams(layoutParams);
        }
    }

    public static void setRadioCheck(RadioButton radioView, boolean check) {
        if(radioView != null) radioView.setChecked(check);
    }

    /**
     * Bold when StrJavaUtil.isNotEmpty accepts the current text, normal otherwise, so it must be
     * called again after the text changes.
     */
    public static void setTypeface(TextView view) {
        if(view != null) {
            view.setTypeface(null, StrJavaUtil.isNotEmpty(view.getText().toString())
                    ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public static void setText(TextView view, String str) {
        if(view != null) {
            view.setText(str);
        }
    }

    /**
     * getDimen already returns pixels, so the PX unit stops Android from scaling again; a failed
     * lookup sets size 0.
     */
    public static void setTextSize(TextView view, int res) {
        if(view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(res));
        }
    }

    /**
     * Throws NullPointerException when XUtils.requireApp() returns null, unlike getStr, which
     * returns "".
     */
    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(Objects.requireNonNull(XUtils.requireApp()), id);
    }

    /**
     * The null-context check is outside the try, so it throws; a failed resource lookup is only
     * logged and yields 0. Values are rounded to whole pixels.
     */
    public static float getDimen(int res) {
        Context context = Objects.requireNonNull(XUtils.requireApp(), "Application context is null!");
        try {
            return context.getResources().getDimensionPixelSize(res);
        } catch(Exception e) {
            Log.e("TAG", "自定义错误描述", e);
        }
        return 0;
    }

    /**
     * Returns trimmed text, or "" for a null view or null text.
     */
    public static <T extends TextView> String getText(T view) {
        return view != null && view.getText() != null ?
                view.getText().toString().trim() : "";
    }

    public static <T extends TextView> void textNoEditing(T view) {
        textNoEditing(view, false);
    }

    /**
     * Disabling, dropping focus and clearing the key listener together stop input; the typeface
     * follows isBold.
     */
    public static <T extends TextView> void textNoEditing(T view, boolean isBold) {
        if(view != null) {
            view.setEnabled(false);
            view.setFocusable(false);
            view.setKeyListener(null);
            view.setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public static String getString(int id) {
        return getStr(id);
    }

    /**
     * Uses XUtils.getHsApp rather than requireApp, so with no application it returns "" instead of
     * throwing.
     */
    public static String getStr(int id) {
        Context app = XUtils.getHsApp();
        return app != null ? app.getResources().getString(id) : "";
    }

    /**
     * String.replace throws on a null replacement, so every caller passes values through here
     * first.
     */
    private static String convertStr(String str) {
        return str == null ? "" : str;
    }

    // Placeholders %a$ .. %e$ in the resource string are replaced in order
    public static String getIntX(int na, int a) {
        // replace is literal, not a regex, and swaps every %a$: resource text "x %a$ y" with a = 3
        // becomes "x 3 y".
        return getStr(na).replace("%a$", String.valueOf(a));
    }

    /**
     * Both arguments are string resource ids; the text of a fills %a$.
     */
    public static String getStrX(int na, int a) {
        return getStr(na).replace("%a$", getStr(a));
    }

    public static String getStrX(int na, String a) {
        return getStr(na).replace("%a$", convertStr(a));
    }

    /**
     * The int is turned into text before filling %a$; b then fills %b$.
     */
    public static String getStrXX(int na, int a, String b) {
        return getStrX(na, String.valueOf(a)).replace("%b$", convertStr(b));
    }

    /**
     * Placeholders are filled in order, so a value for %a$ that itself contains %b$ would also be
     * replaced in the next step.
     */
    public static String getStrXX(int na, String a, String b) {
        return getStrX(na, a).replace("%b$", convertStr(b));
    }

    public static String getStrXXX(int na, String a, String b, String c) {
        return getStrXX(na, a, b).replace("%c$", convertStr(c));
    }

    public static String getStrXXXX(int na, String a, String b, String c, String d) {
        return getStrXXX(na, a, b, c).replace("%d$", convertStr(d));
    }

    public static String getStrXXXXX(int na, String a, String b, String c, String d, String e) {
        return getStrXXXX(na, a, b, c, d).replace("%e$", convertStr(e));
    }

    /**
     * A missing attribute gives "" instead of null.
     */
    public static String getString(TypedArray typedArray, int res) {
        String value = typedArray.getString(res);
        return value == null ? "" : value;
    }

    /**
     * A missing attribute is replaced by the text of string resource defIRes.
     */
    public static String getString(TypedArray typedArray, int res, int defIRes) {
        String value = typedArray.getString(res);
        return value == null ? getStr(defIRes) : value;
    }

    /**
     * defValue is returned as given, so a null default yields null.
     */
    public static String getString(TypedArray typedArray, int res, String defValue) {
        String value = typedArray.getString(res);
        return value != null ? value : defValue;
    }

    /**
     * Returns the int pixel size widened to float.
     */
    public static float getDimensionPixelSize(TypedArray typedArray, int res, int defValue) {
        return typedArray.getDimensionPixelSize(res, defValue);
    }

    public static int getDimension(TypedArray typedArray, int res, int defValue) {
        return typedArray.getDimensionPixelSize(res, defValue);
    }

    /**
     * A null array yields 0, not defValue.
     */
    public static int getInteger(TypedArray typedArray, int res, int defValue) {
        return typedArray != null ? typedArray.getInteger(res, defValue) : 0;
    }

    /**
     * A null array yields false whatever defValue is.
     */
    public static boolean getBoolean(TypedArray typedArray, int res, boolean defValue) {
        return typedArray != null && typedArray.getBoolean(res, defValue);
    }

    /**
     * The default string is parsed first, so a default without '#' gives transparent; the
     * attribute, if set, wins.
     */
    public static int getColor(TypedArray typedArray, int res, String defValue) {
        return typedArray.getColor(res, ResJavaUtils.parseColor(defValue));
    }

    /**
     * The attribute is read as raw text, so a color value without '#' falls back to defValue.
     */
    public static int getStringColor(TypedArray typedArray, int res, String defValue) {
        return ResJavaUtils.parseColor(typedArray.getString(res), defValue);
    }

    /**
     * Returns a color resource id, not a color. Alpha 1 to 9 picks white_N, or white_(10-N) when
     * reversed: 3 gives white_3, or white_7 reversed; 5 is the same either way. Zero and negatives
     * keep the initial choice, white or transparent, and values above 9 give the opposite pair.
     */
    public static int getAlphaWhite(int alpha, boolean isReverse) {
        int textColor = isReverse ? R.color.transparent : R.color.white;
        switch(alpha) {
            case 1:
                textColor = isReverse ? R.color.white_9 : R.color.white_1;
                break;
            case 2:
                textColor = isReverse ? R.color.white_8 : R.color.white_2;
                break;
            case 3:
                textColor = isReverse ? R.color.white_7 : R.color.white_3;
                break;
            case 4:
                textColor = isReverse ? R.color.white_6 : R.color.white_4;
                break;
            case 5:
                textColor = R.color.white_5;
                break;
            case 6:
                textColor = isReverse ? R.color.white_4 : R.color.white_6;
                break;
            case 7:
                textColor = isReverse ? R.color.white_3 : R.color.white_7;
                break;
            case 8:
                textColor = isReverse ? R.color.white_2 : R.color.white_8;
                break;
            case 9:
                textColor = isReverse ? R.color.white_1 : R.color.white_9;
                break;
        }
        return alpha > 9 ? (isReverse ? R.color.white : R.color.transparent) : textColor;
    }

    /**
     * Same mapping as getAlphaWhite with black_0 in place of white: 2 gives black_2, or black_8
     * reversed.
     */
    public static int getAlphaBlack(int alpha, boolean isReverse) {
        int textColor = isReverse ? R.color.transparent : R.color.black_0;
        switch(alpha) {
            case 1:
                textColor = isReverse ? R.color.black_9 : R.color.black_1;
                break;
            case 2:
                textColor = isReverse ? R.color.black_8 : R.color.black_2;
                break;
            case 3:
                textColor = isReverse ? R.color.black_7 : R.color.black_3;
                break;
            case 4:
                textColor = isReverse ? R.color.black_6 : R.color.black_4;
                break;
            case 5:
                textColor = R.color.black_5;
                break;
            case 6:
                textColor = isReverse ? R.color.black_4 : R.color.black_6;
                break;
            case 7:
                textColor = isReverse ? R.color.black_3 : R.color.black_7;
                break;
            case 8:
                textColor = isReverse ? R.color.black_2 : R.color.black_8;
                break;
            case 9:
                textColor = isReverse ? R.color.black_1 : R.color.black_9;
                break;
        }
        return alpha > 9 ? (isReverse ? R.color.black_0 : R.color.transparent) : textColor;
    }

    /**
     * Draws a 0.5 dp border over a transparent fill.
     */
    public static Drawable buildDrawableBorder(int radius, int color) {
        return buildDrawableBorder(radius, 0.5f, color);
    }

    /**
     * Radius and stroke width are given in dp and converted; the fill has alpha 00, so only the
     * stroke shows. If the converted width is 0, buildDrawable adds no stroke.
     */
    public static Drawable buildDrawableBorder(int radius, float solidWidth, int color) {
        return ResJavaUtils.buildDrawable(SizeJavaUtils.dp2px(radius),
                Color.parseColor("#00FFFFFF"), SizeJavaUtils.dp2px(solidWidth), color);
    }

    /**
     * Radius is in dp; passing 0 width and color means no stroke is drawn.
     */
    public static Drawable buildDrawable(int radius, int bgColor) {
        return ResJavaUtils.buildDrawable(SizeJavaUtils.dp2px(radius), bgColor, 0, 0);
    }

    /**
     * Unlike the overloads above, radius and solidWidth are already pixels. A stroke is added only
     * when both width and color are non-zero, so color 0, which is fully transparent, draws no
     * border.
     */
    public static Drawable buildDrawable(int radius, int bgColor, int solidWidth, int solidColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(bgColor);
        if(solidWidth > 0 && solidColor != 0) {
            drawable.setStroke(solidWidth, solidColor);
        }
        return drawable;
    }

    /**
     * Separates label text and value with two tab characters.
     */
    public static String subAppend(int textRes, String value) {
        return ResJavaUtils.getStr(textRes) + "\t\t" + value;
    }

    public static String subColon(String value) {
        return ResJavaUtils.getStrX(R.string.Colon_x, value);
    }

    public static String subColon(int textRes, String value) {
        return subColon(ResJavaUtils.getStr(textRes), value);
    }

    /**
     * An empty name returns value alone with no colon; otherwise name fills %a$ and value fills
     * %b$ of Colon_x_x.
     */
    public static String subColon(String name, String value) {
        if(StrJavaUtil.isEmpty(name)) return value;
        return ResJavaUtils.getStrXX(R.string.Colon_x_x, name, value);
    }

    /**
     * An empty bracket returns value unchanged; otherwise both go into Bracket_x_x as %a$ and %b$.
     */
    public static String subBracket(String value, String bracket) {
        if(StrJavaUtil.isEmpty(bracket)) return value;
        return ResJavaUtils.getStrXX(R.string.Bracket_x_x, value, bracket);
    }

    public static String subTip(int textRes, String bracket) {
        return subTip(ResJavaUtils.getStr(textRes), bracket);
    }

    /**
     * Uses literal ASCII parentheses, not a resource: ("Total", "2") gives "Total(2)", and string
     * concatenation turns a null bracket into "null".
     */
    public static String subTip(String value, String bracket) {
        return value + "(" + bracket + ")";
    }

}
