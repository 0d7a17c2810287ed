// Stand-in for React Native's ViewManager (com.facebook.react.uimanager): makes the plain Android views that
// a JS component names.
package com.facebook.react.uimanager;

import android.view.View;
import androidx.annotation.Nullable;
import java.util.Map;

public abstract class ViewManager<T extends View, C> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public void onDropViewInstance(T view) {
    }

    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }
}
