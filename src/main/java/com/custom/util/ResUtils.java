/*
 * Static helpers for Android views and resources: color parsing with fallbacks, sizing a view's
 * height from the screen width, null-guarded TextView setters, string lookup with placeholder
 * substitution, TypedArray reads with defaults, and GradientDrawable builders. Strings and
 * dimensions come from the resources of XUtils.getApp(). The getStrX family builds up in layers:
 * each level calls the one below, which fills "%a$" and so on, then replaces its own marker. The
 * color parsers hand only strings containing '#' to Color.parseColor and catch any failure,
 * falling back instead of throwing.
 */
package com.custom.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.custom.constants.Colors;
import com.custom.widget.R;

import java.util.Objects;

/**
 * Holds no state; every member is static, so calls need no instance and no set-up order.
 */
public class ResUtils {

    public static Bitmap viewToBitmap(View view) {
        try {
            // UNSPECIFIED with size 0 lets the view choose its own size; that measured size then
            // drives layout, and the view's drawing cache is returned. Any exception gives null.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.buildDrawingCache();
            return view.getDrawingCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * alpha is a percentage: 2.55 times it, rounded and capped at 255. For example, 40 gives 102,
     * 100 gives 255 and 120 gives 306, capped to 255.
     */
    public static int getColorArgb(int alpha, String color) {
        return getColorArgb(alpha, parseColor(color));
    }

    private static int getColorArgb(int alpha, int color) {
        // Only the RGB channels of color are kept; its own alpha is replaced.
        return Color.argb(Math.min(255, Math.round(2.55F * alpha)), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int parseColor(String colorString, String next) {
        try {
            // Only strings containing '#' are parsed, so a named color such as "red" takes the
            // fallback even though Color.parseColor would accept it. A malformed hex string
            // throws, and the catch also falls back to next, which in turn falls back to
            // Colors.transparent.
            return StrUtil.isNotEmpty(colorString) && colorString.contains("#")
                    ? Color.parseColor(colorString) : parseColor(next);
        } catch (Exception e) {
            e.printStackTrace();
            return parseColor(next);
        }
    }

    public static int parseColor(String colorString) {
        try {
            return StrUtil.isNotEmpty(colorString) && colorString.contains("#")
                    ? Color.parseColor(colorString) : Color.parseColor(Colors.transparent);
        } catch (Exception e) {
            e.printStackTrace();
            return Color.parseColor(Colors.transparent);
        }
    }

    /**
     * The catch path calls ContextCompat.getColor again, so a bad colorRes still throws out of
     * this method.
     */
    public static int getColor(String colorString, Context context, int colorRes) {
        try {
            return StrUtil.isNotEmpty(colorString) && colorString.contains("#")
                    ? Color.parseColor(colorString) : ContextCompat.getColor(context, colorRes);
        } catch (Exception e) {
            e.printStackTrace();
            return ContextCompat.getColor(context, colorRes);
        }
    }

    public static void initBannerWidth(View viewPager) {
        initBannerWidth(viewPager, 0.656F, 0);
    }

    public static void initBannerWidth(View viewPager, int i) {
        initBannerWidth(viewPager, 0.656F, i);
    }

    /**
     * The dp margin is subtracted after scaling. For example, with a width of 1080 from
     * XUtils.getScreenWidth, scale 0.656 and dp2px(16) giving 48, the height is 708 - 48 = 660.
     */
    public static void initBannerWidth(View viewPager, float scale, int widthMar) {
        if (viewPager == null)
            return;
        int height = (int) (scale * XUtils.getScreenWidth(1.0D)) - (widthMar > 0 ? SizeUtils.dp2px(widthMar) : 0);
        // The view must already have layout params, for example from its parent, because the
        // height is written into them directly.
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = height;
        viewPager.setLayoutParams(layoutParams);
    }

    public static void initBannerHeight(View viewPager, float scale) {
        initBannerHeight(viewPager, scale, 0);
    }

    public static void initBannerHeight(View viewPager, float scale, int widthMar) {
        if (viewPager == null)
            return;
        // Unlike initBannerWidth, the margin is subtracted before scaling. With width 1080, scale
        // 0.5 and a margin of 48 px the height is 0.5 * 1032 = 516, where initBannerWidth would
        // give 540 - 48 = 492.
        int height = (int) (scale * (XUtils.getScreenWidth(1.0D) - (widthMar > 0 ? SizeUtils.dp2px(widthMar) : 0)));
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = height;
        viewPager.setLayoutParams(layoutParams);
    }

    public static void initReducebHeight(View viewPager, float scale, int widthMar) {
        if (viewPager == null)
            return;
        // Same formula as the three-argument initBannerWidth: scale first, then subtract the
        // margin.
        int height = (int) (scale * XUtils.getScreenWidth(1.0D)) - (widthMar > 0 ? SizeUtils.dp2px(widthMar) : 0);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = height;
        viewPager.setLayoutParams(layoutParams);
    }

    public static void setRadioCheck(RadioButton radioButton, boolean isCheck) {
        if (radioButton != null)
            radioButton.setChecked(isCheck);
    }

    public static void setTypeface(TextView tvTitle) {
        if (tvTitle != null) {
            // Style 1 is bold and 0 is normal, so the text is bold only while it is non-empty. A
            // null typeface selects the default family in that style.
            tvTitle.setTypeface(null, StrUtil.isNotEmpty(tvTitle.getText().toString()) ? 1 : 0);
        }
    }

    public static void setText(TextView editInput, String value) {
        if (editInput != null)
            editInput.setText(value);
    }

    public static void setTextSize(TextView tvTabContent, int order) {
        if (tvTabContent != null)
            tvTabContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(order));
    }

    public static Drawable getDrawable(int resId) {
        return Objects.requireNonNull(XUtils.getApp()).getResources().getDrawable(resId);
    }

    public static float getDimen(int resId) {
        // getDimensionPixelSize rounds to whole pixels; the int is only widened to float.
        return Objects.requireNonNull(XUtils.getApp()).getResources().getDimensionPixelSize(resId);
    }

    public static <T extends TextView> String getText(T textView) {
        // Returns trimmed text, or "" when the view or its text is null.
        return textView != null && textView.getText() != null ? textView.getText().toString().trim() : "";
    }

    public static <T extends TextView> void textNoEditing(T textView) {
        textNoEditing(textView, false);
    }

    public static <T extends TextView> void textNoEditing(T textView, boolean typeface) {
        if (textView != null) {
            textView.setEnabled(false);
            textView.setFocusable(false);
            // A null key listener stops keyboard input; with enabled and focusable both off, the
            // view cannot be focused or edited.
            textView.setKeyListener(null);
            textView.setTypeface(null, typeface ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public static String getString(int resId) {
        return getStr(resId);
    }

    public static String getStr(int resId) {
        // Gives "" when no application is available instead of throwing.
        return XUtils.getApp() != null ? XUtils.getApp().getResources().getString(resId) : "";
    }

    public static String getIntX(int res, int replace) {
        // String.replace is literal and replaces every occurrence of "%a$", so these markers are
        // not Java format specifiers.
        return ResUtils.getStr(res).replace("%a$", String.valueOf(replace));
    }

    public static String getStrX(int res, int replace) {
        return ResUtils.getStr(res).replace("%a$", ResUtils.getStr(replace));
    }

    public static String getStrX(int res, String replace) {
        return ResUtils.getStr(res).replace("%a$", convertStr(replace));
    }

    public static String getStrXX(int res, int replace1, String replace2) {
        // %a$ is filled first, then %b$. Template "%a$ of %b$" with 3 and "10" gives "3 of 10".
        // Because the steps run in sequence, a value inserted for %a$ that contains "%b$" is
        // itself replaced in the next step.
        return ResUtils.getStrX(res, String.valueOf(replace1)).replace("%b$", convertStr(replace2));
    }

    public static String getStrXX(int res, String replace1, String replace2) {
        return ResUtils.getStrX(res, replace1).replace("%b$", convertStr(replace2));
    }

    public static String getStrXXX(int res, String replace1, String replace2, String replace3) {
        // A null replacement becomes "" through convertStr, so no "null" text appears.
        return ResUtils.getStrXX(res, replace1, replace2).replace("%c$", convertStr(replace3));
    }

    public static String getStrXXXX(int res, String replace1, String replace2, String replace3, String replace4) {
        return ResUtils.getStrXXX(res, replace1, replace2, replace3).replace("%d$", convertStr(replace4));
    }

    public static String getStrXXXXX(int res, String replace1, String replace2, String replace3, String replace4, String replace5) {
        return ResUtils.getStrXXXX(res, replace1, replace2, replace3, replace4).replace("%e$", convertStr(replace5));
    }

    @NonNull
    public static String getString(TypedArray typedArray, int access) {
        // A missing attribute gives "" rather than null.
        String str = typedArray.getString(access);
        return str != null ? str : "";
    }

    public static String getString(TypedArray typedArray, int access, int resId) {
        String str = typedArray.getString(access);
        return str != null ? str : getStr(resId);
    }

    public static String getString(TypedArray typedArray, int access, String value) {
        String str = typedArray.getString(access);
        return str != null ? str : value;
    }

    public static float getDimensionPixelSize(TypedArray typedArray, int access, int defaultSize) {
        // Same call as getDimension; this overload only widens the result to float.
        return typedArray.getDimensionPixelSize(access, defaultSize);
    }

    public static int getDimension(TypedArray typedArray, int access, int defaultSize) {
        return typedArray.getDimensionPixelSize(access, defaultSize);
    }

    public static int getInteger(TypedArray typedArray, int access, int defaultSize) {
        // A null typedArray gives 0, not defaultSize.
        return typedArray != null ? typedArray.getInteger(access, defaultSize) : 0;
    }

    public static boolean getBoolean(TypedArray typedArray, int access, boolean defaultValue) {
        // A null typedArray gives false, whatever defaultValue is.
        return typedArray != null && typedArray.getBoolean(access, defaultValue);
    }

    public static int getColor(TypedArray typedArray, int access, String defaultValue) {
        // The default string goes through parseColor, so a default without '#' yields
        // Colors.transparent.
        return typedArray.getColor(access, parseColor(defaultValue));
    }

    public static int getStringColor(TypedArray typedArray, int access, String defaultValue) {
        // The attribute is read as a string and parsed with the same '#' rule. When the attribute
        // is missing, defaultValue is parsed instead.
        return parseColor(getString(typedArray, access, defaultValue));
    }

    private static String convertStr(String str) {
        return str == null ? "" : str;
    }

    public static int getAlphaWhite(int alpha, boolean recede) {
        // Levels 1 to 9 map to white_N. recede picks the mirrored white_(10-N): alpha 3 gives
        // white_3, or white_7 with recede; 5 gives white_5 either way. Above 9 gives transparent,
        // or white with recede. Below 1, including negatives, gives white, or transparent with
        // recede.
        return alpha > 9 ? recede ? R.color.white : R.color.transparent : alpha == 9 ? recede ?
                R.color.white_1 : R.color.white_9
                : alpha == 8 ? recede ?
                R.color.white_2 : R.color.white_8 : alpha == 7 ?
                recede ? R.color.white_3 : R.color.white_7 : alpha == 6 ?
                recede ? R.color.white_4 : R.color.white_6 : alpha == 5 ?
                recede ? R.color.white_5 : R.color.white_5 : alpha == 4 ?
                recede ? R.color.white_6 : R.color.white_4 : alpha == 3 ?
                recede ? R.color.white_7 : R.color.white_3 : alpha == 2 ?
                recede ? R.color.white_8 : R.color.white_2 : alpha == 1 ?
                recede ? R.color.white_9 : R.color.white_1 : recede ? R.color.transparent : R.color.white;
    }

    public static int getAlphaBlack(int alpha, boolean recede) {
        // Same ladder as getAlphaWhite over black_N, with black_0 at the opaque end.
        return alpha > 9 ? recede ? R.color.black_0 : R.color.transparent : alpha == 9 ? recede ?
                R.color.black_1 : R.color.black_9
                : alpha == 8 ? recede ?
                R.color.black_2 : R.color.black_8 : alpha == 7 ?
                recede ? R.color.black_3 : R.color.black_7 : alpha == 6 ?
                recede ? R.color.black_4 : R.color.black_6 : alpha == 5 ?
                recede ? R.color.black_5 : R.color.black_5 : alpha == 4 ?
                recede ? R.color.black_6 : R.color.black_4 : alpha == 3 ?
                recede ? R.color.black_7 : R.color.black_3 : alpha == 2 ?
                recede ? R.color.black_8 : R.color.black_2 : alpha == 1 ?
                recede ? R.color.black_9 : R.color.black_1 : recede ? R.color.transparent : R.color.black_0;
    }

    public static Drawable buildDrawableBorder(int radius, int color) {
        // Uses a default stroke of 0.5 dp.
        return buildDrawableBorder(radius, 0.5F, color);
    }

    public static Drawable buildDrawableBorder(int radius, float strokeWidth, int color) {
        // The fill has zero alpha, so only the stroke is visible. Radius and stroke width are
        // converted from dp here.
        return buildDrawable(SizeUtils.dp2px(radius), Color.parseColor("#00FFFFFF"), SizeUtils.dp2px(strokeWidth), color);
    }

    public static Drawable buildDrawable(int radius, int color) {
        return buildDrawable(SizeUtils.dp2px(radius), color, 0, 0);
    }

    /**
     * radius and strokeWidth are in pixels. A stroke is added only when its width is positive and
     * its color is non-zero, so a fill-only shape passes 0, 0.
     */
    public static Drawable buildDrawable(int radius, @ColorInt int color, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        if (strokeWidth > 0 && strokeColor != 0)
            drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    public static Drawable buildDrawable(Context context, int radius, int colorId, int strokeColorId) {
        // colorId and strokeColorId are color resource ids. The stroke is always 0.5 dp.
        return buildDrawable(SizeUtils.dp2px(radius), ContextCompat.getColor(context, colorId), SizeUtils.dp2px(0.5F), ContextCompat.getColor(context, strokeColorId));
    }

    public static String subAppend(int colon, String value) {
        // The label and the value are separated by two tab characters.
        return ResUtils.getStr(colon) + "\t\t" + value;
    }

    public static String subColon(String colon) {
        // colon fills %a$ of the R.string.Colon_x template.
        return ResUtils.getStrX(R.string.Colon_x, colon);
    }

    public static String subColon(int colon, String value) {
        return subColon(ResUtils.getStr(colon), value);
    }

    public static String subColon(String colon, String value) {
        // An empty label returns value alone, without the colon template.
        return StrUtil.isEmpty(colon) ? value : ResUtils.getStrXX(R.string.Colon_x_x, colon, value);
    }

    public static String subBracket(String value, String bracket) {
        // An empty bracket returns value unchanged; otherwise value fills %a$ and bracket fills
        // %b$ of R.string.Bracket_x_x.
        return StrUtil.isEmpty(bracket) ? value : ResUtils.getStrXX(R.string.Bracket_x_x, value, bracket);
    }

    public static String subTip(int value, String tip) {
        return subTip(ResUtils.getStr(value), tip);
    }

    public static String subTip(String value, String tip) {
        // Plain concatenation with literal parentheses; a null tip appears as "null".
        return value + "(" + tip + ")";
    }

}
