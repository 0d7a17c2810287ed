/*
 * Reports whether the app may draw overlay windows. canDrawOverlays uses the platform Settings
 * check except on API 26, where it probes by actually adding a throwaway overlay view through
 * canDrawOverlaysLegacy.
 */
package com.lib.app.core.tool;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

/**
 * 悬浮窗权限判定工具类
 */
public abstract class OverlayPermission {

    /**
     * 尝试添加并移除一个悬浮窗来判断权限
     */
    public static boolean canDrawOverlaysLegacy(Context context) {
        try {
            WindowManager manager = (WindowManager) (context.getSystemService(Context.WINDOW_SERVICE));
            if (null == manager) return false;

            View root = new View(context);
            // A 0x0 transparent window that takes neither touch nor focus, typed as an application
            // overlay from API 26 and as a system alert before, so the probe stays invisible.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0,
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT),
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT);
            root.setLayoutParams(params);
            // Without permission addView throws, which the catch turns into false; on success the
            // view is removed at once.
            manager.addView(root, params);
            manager.removeView(root);
            return true;
        } catch (Exception e) {
            LogUtils.logError("hasPermissionForO e:" + e.toString());
            return false;
        }
    }

    /**
     * true: has permission
     * false: needs to apply for this either through settings or programmatically
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return canDrawOverlaysLegacy(context);
        } else {
            return Settings.canDrawOverlays(context);
        }
    }
}
