// Stand-in for React Native's UIManagerHelper (com.facebook.react.uimanager). Without a JS instance there is
// no UI manager, so no event dispatcher and no surface id.
package com.facebook.react.uimanager;

import android.view.View;
import androidx.annotation.Nullable;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

public class UIManagerHelper {
    @Nullable
    public static EventDispatcher getEventDispatcherForReactTag(ReactContext context, int reactTag) {
        return null;
    }

    public static int getSurfaceId(View view) {
        return -1;
    }
}
