// Stand-in for React Native's DefaultReactActivityDelegate (com.facebook.react.defaults).
package com.facebook.react.defaults;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class DefaultReactActivityDelegate extends ReactActivityDelegate {
    private final boolean fabricEnabled;

    public DefaultReactActivityDelegate(ReactActivity activity, String mainComponentName, boolean fabricEnabled) {
        super(activity, mainComponentName);
        // isFabricEnabled still gives false, unlike React Native's, which returns this flag.
        this.fabricEnabled = fabricEnabled;
    }
}
