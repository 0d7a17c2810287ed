// Stand-in for React Native's ReactActivityDelegate (com.facebook.react). Without the native runtime the
// page's surface holds no JS content: the activity shows a plain root view, and the activity's lifecycle
// is forwarded to the ReactHost as React Native does.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public class ReactActivityDelegate {
    @Nullable
    private final Activity activity;
    @Nullable
    private final String mainComponentName;

    public ReactActivityDelegate(@Nullable ReactActivity activity, @Nullable String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    @Nullable
    protected Bundle getLaunchOptions() {
        return null;
    }

    protected boolean isFabricEnabled() {
        return false;
    }

    @Nullable
    protected ReactHost getReactHost() {
        return null;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        ReactHost host = getReactHost();
        if (host != null && mainComponentName != null) {
            host.createSurface(activity, mainComponentName, getLaunchOptions());
        }
        // The surface made above is dropped and the page shows an empty FrameLayout, whereas React
        // Native shows the surface's view.
        activity.setContentView(new FrameLayout(activity));
    }

    public void onResume() {
        ReactHost host = getReactHost();
        if (host != null) host.onHostResume(activity, activity instanceof DefaultHardwareBackBtnHandler ? (DefaultHardwareBackBtnHandler) activity : null);
    }

    public void onPause() {
        ReactHost host = getReactHost();
        if (host != null) host.onHostPause(activity);
    }

    public void onDestroy() {
        ReactHost host = getReactHost();
        if (host != null) host.onHostDestroy(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ReactHost host = getReactHost();
        if (host != null) host.onActivityResult(activity, requestCode, resultCode, data);
    }
}
