// Stand-in for React Native's ReactContext (com.facebook.react.bridge). No JS instance ever runs here, so a
// context has no active instance and no JS modules; it holds the native modules its host made and the activity
// that the host last resumed, which those modules act on.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ReactContext extends ContextWrapper {
    private final List<NativeModule> nativeModules = new ArrayList<>();
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public ReactContext(Context base) {
        super(base);
    }

    @Nullable
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** The host's activity came to the front. */
    public void onHostResume(@Nullable Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /** The host's activity went away. */
    public void onHostDestroy() {
        currentActivity = new WeakReference<>(null);
    }

    /** The native modules of the host's packages, made once when the host starts. */
    public void addNativeModules(List<NativeModule> modules) {
        nativeModules.addAll(modules);
    }

    @Nullable
    public <T extends NativeModule> T getNativeModule(Class<T> type) {
        for (NativeModule module : nativeModules) if (type.isInstance(module)) return type.cast(module);
        return null;
    }

    public boolean hasActiveReactInstance() {
        return false;
    }

    /** Null while no JS instance is active (always, here). */
    public <T> T getJSModule(Class<T> jsInterface) {
        return null;
    }

    public void runOnUiQueueThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
