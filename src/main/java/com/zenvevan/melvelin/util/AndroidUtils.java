package com.zenvevan.melvelin.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Written from its caller (CreateWidgetUtil): dp to pixels on the context's display.
 */
public class AndroidUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
