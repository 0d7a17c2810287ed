// Stand-in for React Native's ReactContextBaseJavaModule (com.facebook.react.bridge).
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactApplicationContext = reactContext;
    }

    /**
     * May return null here, where React Native's version throws.
     */
    protected final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }
}
