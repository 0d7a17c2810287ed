package com.zenvevan.melvelin.util;

import android.widget.Toast;

import com.custom.util.XUtils;

/**
 * Toasts of the old app, missing from the tree; written from its callers. They are shown on the
 * application context; an empty message shows nothing.
 */
public class ToastUtils {

    public static void showShort(CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showShort(int message) {
        if (XUtils.getHsApp() == null) return;
        show(XUtils.getHsApp().getString(message), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showLong(int message) {
        if (XUtils.getHsApp() == null) return;
        show(XUtils.getHsApp().getString(message), Toast.LENGTH_LONG);
    }

    private static void show(CharSequence message, int duration) {
        if (XUtils.getHsApp() == null || StrUtil.isEmpty(message)) return;
        Toast.makeText(XUtils.getHsApp(), message, duration).show();
    }
}
