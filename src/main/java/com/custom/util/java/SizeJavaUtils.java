package com.custom.util.java;

import android.content.Context;
import android.util.TypedValue;

import com.custom.util.AppGlobals;

/**
 * dp / sp to pixel conversion for Java and Kotlin callers, with the application's display
 * metrics unless a Context is given.
 */
public final class SizeJavaUtils {

    private SizeJavaUtils() {
    }

    public static int dp2px(float dpValue) {
        return dp2px(AppGlobals.requireApplication(), dpValue);
    }

    public static int dp2px(int dpValue) {
        return dp2px((float) dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()));
    }

    public static int sp2px(float spValue) {
        return sp2px(AppGlobals.requireApplication(), spValue);
    }

    public static int sp2px(Context context, float spValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics()));
    }
}
