// Stand-in for React Native's ThemedReactContext (com.facebook.react.uimanager): the context views of a surface get.
package com.facebook.react.uimanager;

import android.content.Context;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {
    public ThemedReactContext(Context base) {
        super(base);
    }
}
