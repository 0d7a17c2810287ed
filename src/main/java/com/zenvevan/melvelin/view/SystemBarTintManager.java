package com.zenvevan.melvelin.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Status and navigation bar tint of the old app's BaseActivity, missing from the tree; written from
 * its callers. BaseActivity makes the status bar translucent, so a view of the status bar's height
 * is laid over the top of the decor view and painted in the tint colour; the navigation bar is
 * painted by the window.
 */
public class SystemBarTintManager {

    private final Window window;
    private final View statusBarTintView;
    private boolean navigationBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        statusBarTintView = new View(activity);
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = Gravity.TOP;
        statusBarTintView.setLayoutParams(params);
        statusBarTintView.setVisibility(View.GONE);
        decorView.addView(statusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navigationBarTintEnabled = enabled;
    }

    public void setTintColor(int color) {
        statusBarTintView.setBackgroundColor(color);
        if (navigationBarTintEnabled) window.setNavigationBarColor(color);
    }
}
