package com.custom.util;

import android.view.View;
import android.view.ViewGroup;

import com.custom.util.java.SizeJavaUtils;

/**
 * Stands in for the missing com.custom.util.SizeUtils, written from its callers: dp / sp to px
 * (SizeJavaUtils does the conversion), px to dp and a view's height.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return SizeJavaUtils.dp2px(dpValue);
    }

    public static int dp2px(int dpValue) {
        return SizeJavaUtils.dp2px(dpValue);
    }

    public static int dp2px(android.content.Context context, float dpValue) {
        return SizeJavaUtils.dp2px(context, dpValue);
    }

    public static int sp2px(float spValue) {
        return SizeJavaUtils.sp2px(spValue);
    }

    public static int sp2px(android.content.Context context, float spValue) {
        return SizeJavaUtils.sp2px(context, spValue);
    }

    public static int px2dp(float pxValue) {
        float density = AppGlobals.requireApplication().getResources().getDisplayMetrics().density;
        return Math.round(pxValue / density);
    }

    public static int px2dp(int pxValue) {
        return px2dp((float) pxValue);
    }

    /** The laid-out height, or the measured one for a view not laid out yet. */
    public static int getHeight(View view) {
        if (view == null) return 0;
        if (view.getHeight() > 0) return view.getHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }
}
