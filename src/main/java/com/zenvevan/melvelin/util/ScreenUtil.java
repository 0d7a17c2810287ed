package com.zenvevan.melvelin.util;

import android.content.Context;

/**
 * Screen unit conversion of the old app, missing from the tree; written from its callers.
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
