// Stand-in for React Native's ReactContext (com.facebook.react.bridge). No JS instance ever runs here, so a
// context has no active instance, no JS modules and no current activity of an instance.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;

public class ReactContext extends ContextWrapper {
    public ReactContext(Context base) {
        super(base);
    }

    @Nullable
    public Activity getCurrentActivity() {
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
